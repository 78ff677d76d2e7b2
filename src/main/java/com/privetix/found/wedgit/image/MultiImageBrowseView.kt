/*
 * Shows picked images in a three-column grid and lets the user add more or view them full screen.
 * Each constructor inflates a RecyclerView, attaches the shared ImageAdapter and wires two click
 * paths: tapping the add tile opens ChooseCameraDialog and reports the choice to
 * selectImageListener, while tapping any other tile opens an XPopup viewer over the non-empty
 * paths. Data comes in through setDataSource, addDataSource or showDefaultImg, and getImageData
 * reads the paths back out. Finger-up touches on the list itself go to onClickListener.
 */
package com.privetix.found.wedgit.image

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.privetix.common.utils.LGWToastUtils
import com.privetix.factory.data.community.MultiImageItem
import com.privetix.found.R
import com.privetix.found.common.ChooseCameraDialog
import com.privetix.found.common.ImageLoadXpopup
import com.lxj.xpopup.XPopup

class MultiImageBrowseView : RelativeLayout {
    /**
     * Created on first use, which happens inside whichever constructor runs, so every path below
     * shares this one adapter.
     */
    val imgAdapter: ImageAdapter by lazy { ImageAdapter() }
    var recyclerView: RecyclerView? = null
    /**
     * Receives the camera-or-album choice along with the remaining count; this view does no
     * picking itself.
     */
    var selectImageListener: OnSelectImageListener? = null

    /**
     * Called on each finger-up that reaches the RecyclerView's own touch listener.
     */
    var onClickListener: OnClickVoidListener? = null

    /**
     * The three constructors repeat the same setup, so a change to it has to be made in each.
     */
    constructor(context: Context) : super(context) {
        recyclerView = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, this).findViewById(R.id.recyclerView)
        var gridLayoutManager = GridLayoutManager(context, 3)
        recyclerView?.layoutManager = gridLayoutManager
        recyclerView?.adapter = imgAdapter
        imgAdapter.addChildClickViewIds(R.id.ivImage)
        imgAdapter.setOnItemChildClickListener { adapter, view, position ->
            var bean = imgAdapter.getItem(position)
            if (bean.isAdd) {
                // The data size counts the add tile, so nine real images plus the tile give 0;
                // with two images the list has three items and limit is 7.
                val limit = 10 - imgAdapter.data.size
                if (limit == 0) {
                    LGWToastUtils.showShort("最多支持9张图片上传哦")
                } else {
                    selectImage(limit)
                }

            } else {
                // Items without a path, such as the add tile, are left out of the viewer list.
                var list = mutableListOf<String>()

                imgAdapter.data.forEach {
                    var path = it.imagePath
                    if (path?.isNotEmpty() == true) {
                        list.add(path!!)
                    }
                    LogUtils.dTag("图片浏览", it.imagePath)
                }
                // position is the tapped adapter index and is passed on unchanged as the viewer's
                // start page.
                showImageViewPop(list, position)
            }
        }

        // Returning true consumes every event delivered to this listener, so the RecyclerView's
        // own onTouchEvent never runs for them.
        recyclerView?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                onClickListener?.onClickVoid()
            }

            //拦截事件 等同于vivivew clickable true
            LogUtils.dTag("测试点击", "空白")

            true
        }

    }

    /**
     * Builds an XPopup image viewer starting at position, with a new unattached ImageView as its
     * source view, an empty source-update callback and ImageLoadXpopup loading the pages; back
     * press closes it.
     */
    private fun showImageViewPop(data: MutableList<String>, position: Int) {


        XPopup.Builder(context).dismissOnBackPressed(true).asImageViewer(
                ImageView(context),
                position, data,
                { popupView, position ->

                }, ImageLoadXpopup()).show()


    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        recyclerView = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, this).findViewById(R.id.recyclerView)
        var gridLayoutManager = GridLayoutManager(context, 3)
        recyclerView?.layoutManager = gridLayoutManager
        recyclerView?.adapter = imgAdapter
        imgAdapter.addChildClickViewIds(R.id.ivImage)
        imgAdapter.setOnItemChildClickListener { adapter, view, position ->
            var bean = imgAdapter.getItem(position)
            if (bean.isAdd) {
                val limit = 10 - imgAdapter.data.size
                if (limit == 0) {
                    LGWToastUtils.showShort("最多支持9张图片上传哦")
                } else {
                    selectImage(limit)
                }

            } else {
                var list = mutableListOf<String>()

                imgAdapter.data.forEach {
                    var path = it.imagePath
                    if (path?.isNotEmpty() == true) {
                        list.add(path!!)
                    }
                    LogUtils.dTag("图片浏览", it.imagePath)
                }
                showImageViewPop(list, position)
            }
        }
        recyclerView?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                onClickListener?.onClickVoid()
            }
            //拦截事件 等同于vivivew clickable true
            LogUtils.dTag("测试点击", "空白")

            true
        }

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        recyclerView = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, this).findViewById(R.id.recyclerView)
        var gridLayoutManager = GridLayoutManager(context, 3)
        recyclerView?.layoutManager = gridLayoutManager
        recyclerView?.adapter = imgAdapter
        imgAdapter.addChildClickViewIds(R.id.ivImage)
        imgAdapter.setOnItemChildClickListener { adapter, view, position ->
            var bean = imgAdapter.getItem(position)
            if (bean.isAdd) {
                val limit = 10 - imgAdapter.data.size
                if (limit == 0) {
                    LGWToastUtils.showShort("最多支持9张图片上传哦")
                } else {
                    selectImage(limit)
                }

            } else {
                var list = mutableListOf<String>()

                imgAdapter.data.forEach {
                    var path = it.imagePath
                    if (path?.isNotEmpty() == true) {
                        list.add(path!!)
                    }
                    LogUtils.dTag("图片浏览", it.imagePath)
                }
                showImageViewPop(list, position)
            }
        }
        recyclerView?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                onClickListener?.onClickVoid()
            }
            //拦截事件 等同于vivivew clickable true
            LogUtils.dTag("测试点击", "空白")

            true
        }
    }


    /**
     * Replaces all current items, including any add tile, with the given list.
     */
    fun setDataSource(imgPaths: MutableList<MultiImageItem>) {
        imgAdapter.setList(imgPaths)

    }

    /**
     * Inserts the new items at index 0, ahead of everything already shown, so an existing add tile
     * stays at the end.
     */
    fun addDataSource(imgPaths: MutableList<MultiImageItem>) {
        imgAdapter.addData(0, imgPaths)
    }

    /**
     * Resets the grid to a single add tile that carries only a drawable resource and no path.
     */
    fun showDefaultImg() {
        var listO = mutableListOf<MultiImageItem>()
        listO.add(MultiImageItem(R.mipmap.icon_select_imae_empty, true))
        imgAdapter.setList(listO)
    }

    /**
     * Counts every adapter item, the add tile included.
     */
    fun getImageSize(): Int {
        return imgAdapter.data.size
    }

    /**
     * Returns only non-empty paths in adapter order; drawable-only items such as the add tile are
     * skipped.
     */
    fun getImageData(): MutableList<String> {
        var listImg = mutableListOf<String>()
        imgAdapter.data.forEach {
            var path = it.imagePath
            if (path?.isNotEmpty() == true) {
                listImg.add(path!!)
            }

        }
        return listImg
    }


    /**
     * Both dialog choices forward the same limit; true means camera, false means album.
     */
    private fun selectImage(limit: Int) {
        var dialog = ChooseCameraDialog(context)
        dialog.clickListener = object : ChooseCameraDialog.cameraClickListener {
            override fun goTakePhoto() {
                selectImageListener?.onSelect(true, limit)
            }

            override fun goPhotoAlbum() {
                selectImageListener?.onSelect(false, limit)
            }

        }
        dialog.showPop()
    }

    interface OnSelectImageListener {
        fun onSelect(isShowCamera: Boolean, limt: Int)
    }

    interface OnClickVoidListener {
        fun onClickVoid()
    }

}
