/*
 * Binds NoteData posts into topic-list rows and turns taps on follow and like into immediate local
 * changes plus calls on the optional actionCallBack. followUser and addLike change the bound item
 * in place, so a later rebind reads the flipped isFollow, islike and liked values. Topic labels
 * and images are rebuilt on every bind, and a tap on the image grid routes to the note detail page
 * by id.
 */
package com.privetix.found.adapter

import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.common.utils.JsonUtil
import com.privetix.common.utils.TimeUtil
import com.privetix.common.utils.glide.GlideUtil
import com.privetix.factory.data.community.MultiImageItem
import com.privetix.found.R
import com.privetix.found.bean.NoteData
import com.privetix.found.callback.ContentActionCallBack
import com.privetix.found.wedgit.image.MultiImageBrowseView
import com.privetix.found.wedgit.label.LabelView

class NoteContentAdapter : QuikRecyclerAdapter<NoteData>(R.layout.item_topic_list) {
  /**
   * Receives follow and like events; while it is null, taps change only local state.
   */
  var actionCallBack :ContentActionCallBack?= null
  override fun convert(holder: BaseViewHolder, item: NoteData) {
    holder.setText(R.id.tpUserName,item.nickname)
    // createTime is in seconds; times 1000 gives milliseconds for TimeUtil.
    holder.setText(R.id.tpSubTime,TimeUtil.longToString(item.createTime.toLong()*1000,TimeUtil.YYYY_MM_DD))
    // Hidden when markDay is 0, though its text is still set.
    holder.setVisible(R.id.tpSignLabel,item.markDay != 0 )
    holder.setText(R.id.tpSignLabel,"已打卡"+item.markDay+"天")
    GlideUtil.loadUserHead(holder.getView(R.id.tpUserHead),"https://ielts.exam-notes.example"+item.userImage)
    holder.setText(R.id.tpContent,item.content)
    val recyclerView = holder.getView<LabelView>(R.id.tpLableRecycler)
    // Topic names are copied into a string list for LabelView; a null or empty topic list hides
    // it.
    if(null != item.topic && item.topic!!.isNotEmpty()){
      recyclerView.visibility = View.VISIBLE
      val list = ArrayList<String>()
      for (topic in item.topic!!) {
        list.add(topic.name)
      }
      recyclerView?.setDataSource(list)
    }else {
      recyclerView.visibility = View.GONE
    }

    val multiImg = holder.getView<MultiImageBrowseView>(R.id.multiImg)
    // image is a JSON array of path strings, each prefixed with the host. On any exception in parsing
    // or binding the images and the tap handler are cleared.
    try {
      val jsonToList = JsonUtil.jsonToList(item.image, String::class.java)
      val list = ArrayList<MultiImageItem>()
      for (str in jsonToList) {
        list.add(MultiImageItem("https://ielts.exam-notes.example$str",0))
      }
      multiImg?.setDataSource(list)

      multiImg?.onClickListener = object :MultiImageBrowseView.OnClickVoidListener{
        override fun onClickVoid() {
          ARouter.getInstance().build("/app/note/detail").withString("id",item.id).navigation()
        }
      }
    }catch (e:Exception){
      multiImg?.setDataSource(ArrayList<MultiImageItem>())
      multiImg?.onClickListener = null
    }

    holder.setText(R.id.tpSubscribeStatus,if(item.isFollow == 1) "已关注" else "关注")
    holder.getView<TextView>(R.id.tpSubscribeStatus).isSelected =item.isFollow == 1
    holder.getView<TextView>(R.id.tpSubscribeStatus).setOnClickListener {
      // Local follow state flips first, and the flipped isFollow picks the callback: 1 adds the
      // author by userId, 0 cancels it.
      followUser(item,it as TextView)
        if (item.isFollow == 1)
        actionCallBack?.onFollowAdd(it, item.userId)
      else
        actionCallBack?.onFollowCancel(it,item.userId)
    }

    holder.setText(R.id.tpShareNum,item.shared)
    holder.setText(R.id.tpDiscussNum,item.discussCount.toString())
    holder.setText(R.id.tpLikeNum,item.liked)
    holder.getView<TextView>(R.id.tpLikeNum).isSelected =item.islike == 1

    holder.getView<TextView>(R.id.tpLikeNum).setOnClickListener {
      // item.id is parsed as Int for the like calls but is passed as a string to the detail route.
      addLike(item.id.toInt(),it as TextView,item)
      }
  }


  private fun followUser(item:NoteData,tv:TextView){

    // Toggles between 0 and 1; any value other than 0 becomes 0.
    item.isFollow = if(item.isFollow == 0) 1 else 0
    tv.text = if(item.isFollow == 1) "已关注" else "关注"
    tv.isSelected =item.isFollow == 1

  }

  /**
   * The callback is chosen from the state before the flip: a liked item gets onLikeCancel, any
   * other gets onLikeAdd. Then islike toggles, and the count is read from the view's current text,
   * so a shown 12 becomes 13 on like or 11 on unlike. The new count is written back to both the
   * view and item.liked.
   */
  private fun addLike(itemId:Int,tv:TextView,item: NoteData){

    if(item.islike == 1){
      actionCallBack?.onLikeCancel(tv,itemId)
    }else {
      actionCallBack?.onLikeAdd(tv,itemId)
    }
    item.islike = if(item.islike == 0) 1 else 0
    tv.isSelected =item.islike == 1
    var num = tv.text.toString().toInt()
    if(item.islike ==1){
      num ++
    }else num --
    tv.text = num.toString()
    item.liked = num.toString()
  }


}
