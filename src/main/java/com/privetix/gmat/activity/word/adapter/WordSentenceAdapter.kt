/*
 * Binds example sentences as a play button, a highlighted English line and its Chinese
 * translation, and turns a tapped English word into a bubble popup with the word's looked-up
 * entry. Tapping ivPlay builds a voice URL from the English sentence and passes it to
 * MediaPlayerHelp. Tapping a word fires onClick1, which requests the word through WordHttpUtils.
 * On a usable result, show() fills one shared bubble and anchors it above the sentence view. An
 * empty or failed lookup clears the word's selection instead.
 */
package com.privetix.gmat.activity.word.adapter

import android.graphics.Rect
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.common.utils.HighLightKeyWordUtil
import com.privetix.common.utils.LGWToastUtils
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.word.WordDetailInfo
import com.privetix.factory.data.word.WordInfoBean
import com.privetix.factory.data.word.WordQueryData
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.WordHttpUtils
import com.privetix.lgwietls.R
import com.privetix.lgwietls.view.font.MySelectTextView
import com.privetix.lgwvideo.audio.helper.MediaPlayerHelp
import com.privetix.lgwietls.word.pop.BubblePopupWindow
import com.privetix.lgwietls.word.pop.WordSentencePopView

class WordSentenceAdapter : QuikRecyclerAdapter<WordDetailInfo.Sentence>(R.layout.item_word_detail_word_sentence) {

    //自定义PopupWindow
    var leftTopWindow: BubblePopupWindow? = null
    /**
     * This is the content view inside leftTopWindow. Both are created together on the first show()
     * and reused for every later lookup in this adapter.
     */
    var popContentView: WordSentencePopView? = null

    override fun convert(helper: BaseViewHolder, item: WordDetailInfo.Sentence) {
        helper.setText(R.id.tvChineseSentence, item.chinese)
        helper.getView<ImageView>(R.id.ivPlay).setOnClickListener {
            val url = "http://dict.youdao.com/dictvoice?audio=" + item.english
            playAudio(url)
        }
        val text = helper.getView<MySelectTextView>(R.id.tvEnglishSentence)
        // Colors occurrences of item.word within item.english with fontAccent before the text is
        // set.
        val spannable = HighLightKeyWordUtil.getHighLightKeyWord(com.privetix.video.R.color.fontAccent, item.english, item.word, false)
        text.setText(spannable, true)
        text.setWordClickListener(object : MySelectTextView.OnWordClickListener {
            override fun onClick(word: String?, rect: Rect?) {
                Log.d("测试测试", "点击了改单词onClick1onClick")
            }

            override fun onClick1(word: String, rect: Rect) {
                Log.d("测试测试", "点击了改单词onClick1")
                val iv = helper.getView<View>(R.id.tvEnglishSentence)
                // rect.left is the tapped word's horizontal offset, and it becomes the popup's
                // position along the sentence view.
                getWordInfo(iv, word, rect.left, text)
            }

        })
    }
    //音频播放
    private fun playAudio(phoneticUs: String) {
        MediaPlayerHelp.getInstance().setPath(phoneticUs, true)
    }

    /**
     * 展示pop
     * @param view
     * @param content
     */
    private fun show(view: View, content: WordInfoBean, position: Int, selectView: MySelectTextView) {

        // The bubble and its content view are built once. Later calls only refresh the content and
        // the dismiss listener.
        if (leftTopWindow == null) {
            leftTopWindow = BubblePopupWindow(context)
            popContentView = WordSentencePopView(context)
            leftTopWindow!!.setBubbleView(popContentView)
        }
        popContentView!!.setKeyWords(content)
        // The listener is replaced on every show, so dismissing the bubble clears the selection in
        // the sentence view that opened it.
        leftTopWindow!!.setBubbleViewDismissListener {
            selectView.dismissSelected()
        }
        leftTopWindow!!.show(view, Gravity.TOP, position)
    }

    /**
     * 请求改单词的pop
     */
    private fun getWordInfo(view: View, content: String, position: Int, selectView: MySelectTextView) {
        WordHttpUtils.getWordInfo(content).subscribe(object : BaseObserver<BaseResult<WordQueryData>>() {
            override fun onSuccess(t: BaseResult<WordQueryData>) {
                val info: WordQueryData? = t.data
                // The popup needs both the success flag and non-null data. Otherwise the user gets
                // a toast and the selection is cleared.
                if (t.isSuccess && info != null) {
                    show(view, info.words, position, selectView)
                } else {
                    LGWToastUtils.showShort("没有查询到改单词的释译")
                    selectView.dismissSelected()
                }

            }

            // On a network error the selection is cleared, so the tapped word does not stay
            // highlighted without a popup.
            override fun onError(e: Throwable) {
                super.onError(e)
                selectView.dismissSelected()
            }

        })
    }
}
