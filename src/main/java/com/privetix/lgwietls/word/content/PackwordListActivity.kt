/*
 * Lists the words of one package category and lets the user adopt it as the current study package.
 * The catId extra, set by show, is read in initArgs; getWordData uses it to load the vocabulary
 * into WordListAdapter, and the review button uses it to add the package. Word rows open details,
 * their play icon plays audio, and the read button passes every loaded word id to
 * ReadAloudActivity.
 */
package com.privetix.lgwietls.word.content

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ActivityUtils
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.factory.data.word.WordInfoBean
import com.privetix.factory.data.word.WordListData
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.WordHttpUtils
import com.privetix.factory.sp.IdentSPUtil
import com.privetix.factory.base.BaseResult
import com.privetix.gmat.activity.word.adapter.WordListAdapter
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseTabActivity
import com.privetix.lgwietls.word.WordPackageActivity
import com.privetix.lgwvideo.audio.helper.MediaPlayerHelp
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_pack_word_list.*

import java.util.ArrayList

class PackwordListActivity : BaseTabActivity<BaseContract.Presenter?>() {
    /**
     * Null when the activity starts without the extra, in which case no list loads and the review
     * button does nothing.
     */
    private var catId: String? = null
    private val wordListAdapter: WordListAdapter = WordListAdapter()
    override fun initArgs(extras: Bundle?): Boolean {/**
     * 从intent中取参数
     */
        catId = this.intent.getStringExtra("catId")
        return super.initArgs(extras)
    }

    override fun initWidget() {
        super.initWidget()
        tv_title.text = "词汇表"
        // idList is evaluated at click time, so it holds whatever words have loaded by then,
        // possibly none.
        tvRead.setOnClickListener(View.OnClickListener { ReadAloudActivity.Companion.show(this@PackwordListActivity, idList) })
        tvReview.setOnClickListener(View.OnClickListener {
            catId?.let {
                WordHttpUtils.addWordPackage(it.toInt()).subscribe(Consumer {
                    // This check runs before the id is saved, so the word home screen is opened
                    // only when no category was stored yet; when a package is being changed, the
                    // screen simply closes.
                    if (TextUtils.isEmpty(IdentSPUtil.getWordCategoryId())){
                        WordHomeActivity.start(this)
                    }
                    IdentSPUtil.setWordCategoryId(catId.toString())
                    // The package catalogue is closed as well, so going back does not return to it
                    // after a package is chosen.
                    ActivityUtils.finishActivity(WordPackageActivity::class.java)
                    finish()
                }, Consumer<Throwable> { })
            }
        })
        wordListRv.layoutManager = LinearLayoutManager(this)
        wordListRv.adapter = wordListAdapter
        // Routes taps on ivPlay to the child-click listener below rather than to the row click.
        wordListAdapter.addChildClickViewIds(R.id.ivPlay)
        wordListAdapter.setOnItemChildClickListener { adapter, view, position ->
            val wordInfoBean: WordInfoBean? = wordListAdapter.getItem(position)
            wordInfoBean?.let {
                // Uses the stored US audio when present, and otherwise builds a dictionary speech
                // URL from the word text.
                if (!TextUtils.isEmpty(it.us_audio)) {
                    playAudio(it.us_audio)
                } else {
                    playAudio("http://dict.youdao.com/dictvoice?audio=" + it.word)
                }
            }
        }
        // Opens details for only the tapped word, passed as a one-element id list.
        wordListAdapter.setOnItemClickListener { adapter, view, position ->
            WordDetailActivity.show(this@PackwordListActivity, arrayListOf(
                wordListAdapter.getItem(
                    position
                ).id.toString()
            )
            )
        }
    }

    override fun initData() {
        super.initData()
        getWordData()
    }

    private fun playAudio(phoneticUs: String) {
        // Each call hands a new path to the shared MediaPlayerHelp instance.
        MediaPlayerHelp.getInstance().setPath(phoneticUs, true)
    }

    private fun getWordData() {
        catId?.let {
            WordHttpUtils.getVocabList(it, 0).subscribe(object : BaseObserver<BaseResult<WordListData>>() {
                override fun onSuccess(baseResult: BaseResult<WordListData>) {
                    // A null or empty word list leaves the adapter's current contents unchanged.
                    if (baseResult.data.words != null && baseResult.data.words.isNotEmpty()) {
                        wordListAdapter.setList(baseResult.data.words)
                    }
                }
            })
        }
    }

    /**
     * Rebuilt on every read from the adapter's current data, so each caller gets a fresh list of
     * ids in display order.
     */
    val idList: ArrayList<String>
        get() {
            val list: ArrayList<String> = ArrayList()
            wordListAdapter.data.map {
                list.add(it.id.toString())
            }
            return list
        }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_pack_word_list
    }

    companion object {
        fun show(context: Context, catId: String) {
            val intent = Intent(context, PackwordListActivity::class.java)
            // The key must match the "catId" read in initArgs.
            intent.putExtra("catId", catId)
            context.startActivity(intent)
        }
    }
}
