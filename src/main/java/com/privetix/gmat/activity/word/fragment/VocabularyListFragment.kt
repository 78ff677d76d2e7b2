/*
 * Shows one category's vocabulary in a RecyclerView, fetched through WordHttpUtils once the view
 * is ready. catId and type go through instance() into the arguments Bundle and come back in
 * initArgs, which must run before initData because getWordData reads both. A tap on a row's play
 * icon plays that word's audio, a tap elsewhere on the row opens its detail screen, and getIdList
 * gives a host the ids currently loaded.
 */
package com.privetix.gmat.activity.word.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.word.WordListData
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.WordHttpUtils
import com.privetix.gmat.activity.word.adapter.WordListAdapter
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseFragment
import com.privetix.lgwvideo.audio.helper.MediaPlayerHelp
import com.privetix.lgwietls.word.content.WordDetailActivity

class VocabularyListFragment : BaseFragment<BaseContract.Presenter>() {
    private var type = 0
    private var catId: String = ""
    private val wordListAdapter = WordListAdapter()

    companion object {
        fun instance(catId: String, type: Int): VocabularyListFragment {
            val bundle = Bundle()
            val vocabularyListFragment = VocabularyListFragment()
            bundle.putString("catId", catId)
            bundle.putInt("type", type)
            vocabularyListFragment.arguments = bundle
            return vocabularyListFragment
        }
    }

    override fun initArgs(bundle: Bundle?) {
        super.initArgs(bundle)
        if (bundle != null) {
            type = bundle.getInt("type")
            // Throws if the bundle has no "catId" string; instance() always puts one.
            catId = bundle.getString("catId")!!
        }
    }

    override fun initData() {
        super.initData()
        // Needs the fragment's created view, and the !! throws if initData runs before that view
        // exists.
        view?.findViewById<RecyclerView>(R.id.recycler)!!.layoutManager =
            LinearLayoutManager(activity);
        view?.findViewById<RecyclerView>(R.id.recycler)!!.adapter = wordListAdapter
        wordListAdapter.addChildClickViewIds(R.id.ivPlay)
        wordListAdapter.setOnItemChildClickListener { _, _, position ->
            wordListAdapter.getItem(position)?.apply {
                // Uses the stored US audio URL, and only when that is null or empty builds one
                // from a dictionary voice service with the word as the query.
                if (!TextUtils.isEmpty(us_audio)) {
                    playAudio(us_audio)
                } else {
                    playAudio("http://dict.youdao.com/dictvoice?audio=${word}")
                }
            }
        }
        wordListAdapter.setOnItemClickListener { _, _, position ->
            WordDetailActivity.show(requireContext(), arrayListOf(wordListAdapter.getItem(position).id.toString()))
        }
        getWordData()
    }

    private fun playAudio(phoneticUs: String) {
        MediaPlayerHelp.getInstance().setPath(phoneticUs, true)
    }

    private fun getWordData() {
        WordHttpUtils.getVocabList(catId, type).subscribe(object : BaseObserver<BaseResult<WordListData>>() {
            override fun onSuccess(t: BaseResult<WordListData>) {
                val words = t.data.words
                // A null or empty list keeps the rows already shown instead of clearing them.
                if (!words.isNullOrEmpty()) {
                    wordListAdapter.setList(words)
                }
            }
        })
    }

    override fun getContentLayoutId(): Int {
        return R.layout.base_recycler_view
    }

    fun getIdList(): ArrayList<String> {
        val arrayList = arrayListOf<String>()
        // Returns ids as strings in row order, and an empty list until a fetch has succeeded.
        wordListAdapter.data.forEach {
            arrayList.add(it.id.toString())
        }
        return arrayList
    }
}
