/*
 * One fragment class serves four lists of the user's practice items (exercise records, wrong
 * questions, notes and collections), picked by fragmentType, for one skill picked by askType; both
 * are read from the arguments in initArgs. fragmentType then decides the row adapter in
 * getBaseAdapter, the request and how its response is unwrapped in bindData, the empty-view tip,
 * and the screen opened when a row's operatTv is clicked. getBaseAdapter also sets title from
 * askType, and the empty view's practice button sends that title later. Until initArgs runs, the
 * field defaults (listening, record list) apply to all of these choices.
 */
package com.privetix.lgwietls.my.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.factory.constant.PracticeConstant
import com.privetix.factory.data.person.MyWrongData
import com.privetix.factory.data.person.WrongBean
import com.privetix.factory.net.HttpUtil
import com.privetix.factory.net.PersonHttpUtil
import com.privetix.lgwietls.R
import com.privetix.lgwietls.activity.study.QuestionNoteActivity
import com.privetix.lgwietls.adapter.person.DoRecorderAdapter
import com.privetix.lgwietls.base.BaseListFragment
import com.privetix.lgwietls.kaoya.adapter.MyQuestionCollectAdapter
import com.privetix.lgwietls.kaoya.adapter.MyQuestionNoteAdapter
import com.privetix.lgwietls.kaoya.adapter.MyWrongAdapter
import io.reactivex.Observable

//我的做题记录、错题、笔记、收藏列表
class MyQuestionListCommonFragment : BaseListFragment<WrongBean>() {
    /**
     * Defaults used before initArgs runs. title is rewritten only in getBaseAdapter, so the
     * practice button carries the skill's title only once the adapter has been built.
     */
    var askType = PracticeConstant.PRACTICE_TYPE_LISTEN
    var title = "剑雅听力"
    var fragmentType = PracticeConstant.FRAGMENT_QUESTION_RECORD

    override fun initArgs(arguments: Bundle?) {
        super.initArgs(arguments)
        // Throws if the fragment has no arguments. newInstance always supplies them, with
        // listening and the record type as the read defaults.
        askType = arguments!!.getInt("type", PracticeConstant.PRACTICE_TYPE_LISTEN)
        fragmentType = arguments.getInt("fragmentType", PracticeConstant.FRAGMENT_QUESTION_RECORD)
    }

    override fun initData() {
        super.initData()
        val emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_my_practice, null)
        val tip = emptyView.findViewById<TextView>(R.id.tv_tip)
        // Any fragmentType other than record, wrong or note falls to the collection tip, the same
        // as the else branches in the other methods.
        when (fragmentType) {
            PracticeConstant.FRAGMENT_QUESTION_RECORD -> {
                tip.text = "暂无做题记录"
            }
            PracticeConstant.FRAGMENT_QUESTION_WRONG_RECORD -> {
                tip.text = "暂无错题记录"
            }
            PracticeConstant.FRAGMENT_QUESTION_NOTE -> {
                tip.text = "暂无笔记记录"
            }
            else -> {
                tip.text = "暂无收藏记录"
            }
        }

        // Opens the practice list for this fragment's skill, using the title chosen in
        // getBaseAdapter; for example, askType reading sends "剑雅阅读" with the reading type.
        emptyView.findViewById<TextView>(R.id.tv_go_practice).setOnClickListener {
            ARouter.getInstance().build("/study/practice/ListActivity")
                    .withString("title", title)
                    .withInt("type", askType)
                    .navigation()
        }
        adapter.setEmptyView(emptyView)
    }

    /**
     * Set only in getBaseAdapter; while it is null, onResume skips the reload.
     */
    private var mAdapter: QuikRecyclerAdapter<WrongBean>?= null

    override fun onResume() {
        super.onResume()
        // The first resume can come before the adapter exists. After that, each resume reloads the
        // list, for example on returning from a question screen opened by a row click.
        if (mAdapter != null)
            setBaseListRefresh()
    }

    override fun getBaseAdapter(): QuikRecyclerAdapter<WrongBean> {
        // An askType outside these four leaves title at its current value, which starts as the
        // listening title.
        if (askType == PracticeConstant.PRACTICE_TYPE_LISTEN) {
            title = "剑雅听力"
        } else if (askType == PracticeConstant.PRACTICE_TYPE_SPEAKING) {
            title = "剑雅口语"
        } else if (askType == PracticeConstant.PRACTICE_TYPE_READING) {
            title = "剑雅阅读"
        } else if (askType == PracticeConstant.PRACTICE_TYPE_WRITING) {
            title = "剑雅写作"
        }
        val mAdapter = when (fragmentType) {
            PracticeConstant.FRAGMENT_QUESTION_RECORD -> {
                DoRecorderAdapter()
            }
            PracticeConstant.FRAGMENT_QUESTION_WRONG_RECORD -> {
                MyWrongAdapter()
            }
            PracticeConstant.FRAGMENT_QUESTION_NOTE -> {
                MyQuestionNoteAdapter()
            }
            else -> {
                MyQuestionCollectAdapter()
            }
        }
        // Stored in the field so that onResume can tell the adapter now exists.
        this.mAdapter = mAdapter
        // Registers operatTv for child-click events, which reach setOnListItemChildClickListener
        // below.
        mAdapter.addChildClickViewIds(R.id.operatTv)
        return mAdapter
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Exercise records arrive as a plain list in data, while the other three lists arrive wrapped
     * in MyWrongData and are unwrapped to its inner list. The casts are unchecked, so a response
     * of another shape throws inside map and ends the Observable with an error.
     */
    override fun bindData(page: Int): Observable<List<WrongBean>> {
        return when (fragmentType) {
            PracticeConstant.FRAGMENT_QUESTION_RECORD -> {
                PersonHttpUtil.getExerciseList(askType, page).map { it.data as List<WrongBean> }
            }
            PracticeConstant.FRAGMENT_QUESTION_WRONG_RECORD -> {
                HttpUtil.myWrongQuestion(askType, page).map { (it.data as MyWrongData).data }
            }
            PracticeConstant.FRAGMENT_QUESTION_NOTE -> {
                HttpUtil.myNoteQuestion(askType, page).map { (it.data as MyWrongData).data }
            }
            else -> {
                HttpUtil.myCollectQuestion(askType, page).map { (it.data as MyWrongData).data }
            }
        }

    }

    override fun setOnListItemChildClickListener(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.setOnListItemChildClickListener(adapter, view, position)
        // position indexes the adapter's current data list, so the row clicked maps straight to
        // its WrongBean.
        val data = adapter.data[position] as WrongBean
        when (fragmentType) {
            PracticeConstant.FRAGMENT_QUESTION_RECORD -> {
                questionRecordJump(data)
            }
            PracticeConstant.FRAGMENT_QUESTION_WRONG_RECORD -> {
                questionWrongJump(data)
            }
            PracticeConstant.FRAGMENT_QUESTION_NOTE -> {
                questionNoteJump(data)
            }
            else -> {
                questionCollectionJump(data)
            }
        }
    }

    /**
     * Listening and reading pass type 3 when isCheck is nonzero and 4 when it is 0. Speaking
     * instead passes flag true only when isCheck is exactly 1, and writing passes no type. Reading
     * takes its title and id from name and catId, while the others use showName and id. Any other
     * askType opens nothing.
     */
    private fun questionRecordJump(data: WrongBean) {
        //做题记录
        if (askType == PracticeConstant.PRACTICE_TYPE_LISTEN) {
            //听力
            ARouter.getInstance().build("/app/practice/listen").withString("title", data.showName).withString("id", data.id)
                    .withInt("type", if (data.isCheck != 0) 3 else 4).navigation()

        } else if (askType == PracticeConstant.PRACTICE_TYPE_SPEAKING) {
            ARouter.getInstance().build("/app/practice/spoken").withString("title", data.showName).withString("id", data.id)
                    .withInt("type", 1).withBoolean("flag", data.isCheck == 1).navigation()

        } else if (askType == PracticeConstant.PRACTICE_TYPE_READING) {
            //阅读
            ARouter.getInstance().build("/app/practice/read").withString("title", data.name)
                    .withString("id", data.catId).withInt("type", if (data.isCheck != 0) 3 else 4).navigation()

        } else if (askType == PracticeConstant.PRACTICE_TYPE_WRITING) {
            ARouter.getInstance().build("/study/practice/write")
                    .withString("title", data.showName).withString("id", data.id)
                    .navigation()
        }
    }

    /**
     * Only listening and reading are routed, both with type 3, so a click in a speaking or writing
     * wrong list does nothing. Listening uses pid as the id and a fixed title.
     */
    private fun questionWrongJump(data: WrongBean) {
        //错题
        if (askType == PracticeConstant.PRACTICE_TYPE_LISTEN) {
            //听力
            ARouter.getInstance().build("/app/practice/listen").withString("title","错题详情").withString("id", data.pid)
                    .withInt("type", 3).navigation()

        } else if (askType == PracticeConstant.PRACTICE_TYPE_READING) {
            //阅读
            ARouter.getInstance().build("/app/practice/read").withString("title", data.name)
                    .withString("id", data.catId).withInt("type", 3).navigation()

        }
    }

    private fun questionNoteJump(data: WrongBean) {
        // The note screen gets the question's pid, catId and saved remark along with the skill,
        // and the trailing argument is always 0 here.
        QuestionNoteActivity.show(requireActivity(), data.pid, data.catId, data.remark, askType, 0)
    }

    /**
     * Every branch sends type 1. Titles and ids come from catName and pid, except reading, which
     * uses name and catId as in the other jumps. Speaking always passes flag false.
     */
    private fun questionCollectionJump(data: WrongBean) {
        //收藏
        if (askType == PracticeConstant.PRACTICE_TYPE_LISTEN) {
            //听力
            ARouter.getInstance().build("/app/practice/listen").withString("title", data.catName)
                    .withString("id", data.pid).withInt("type", 1).navigation()

        } else if (askType == PracticeConstant.PRACTICE_TYPE_SPEAKING) {
            ARouter.getInstance().build("/app/practice/spoken").withString("title", data.catName)
                    .withString("id", data.pid).withInt("type", 1).withBoolean("flag", false).navigation()

        } else if (askType == PracticeConstant.PRACTICE_TYPE_READING) {
            //阅读
            ARouter.getInstance().build("/app/practice/read").withString("title", data.name)
                    .withString("id", data.catId).withInt("type", 1).navigation()

        } else if (askType == PracticeConstant.PRACTICE_TYPE_WRITING) {
            ARouter.getInstance().build("/study/practice/write")
                    .withString("title", data.catName).withString("id", data.pid).navigation()
        }
    }

    companion object {
        /**
         * Both values go into the arguments, so a fragment the system recreates reads them again
         * in initArgs.
         */
        fun newInstance(fragmentType: Int, type: Int): MyQuestionListCommonFragment {
            val fragment = MyQuestionListCommonFragment()
            val bundle = Bundle()
            bundle.putInt("fragmentType", fragmentType)
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

}
