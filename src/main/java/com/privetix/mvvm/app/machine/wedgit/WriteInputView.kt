/*
 * Provides a composite input view for a writing answer, with a live word count under the EditText
 * and an ad image. It has two states: an editable draft state and a locked state that shows a
 * finished answer. setAnswer switches to the locked state, while setRecord and practiceAgain make
 * the text editable again. isInputState reports the state by reading whether the EditText is
 * enabled, and getInputAnswer returns the current text.
 */
package com.privetix.mvvm.app.machine.wedgit

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.privetix.common.helper.AppHelper
import com.privetix.mvvm.app.R

class WriteInputView : FrameLayout {

    private lateinit var txtInputCount: TextView
    private lateinit var txtInput: EditText

    private lateinit var ivAd:ImageView

    /**
     * All three constructors repeat the same setup, so any change to the inflation, the text
     * watcher or the ad image must be made in each of them.
     */
    constructor(context: Context) : super(context) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_write_input, this)
        txtInputCount = view.findViewById(R.id.tvWriteCountNum)
        txtInput = view.findViewById(R.id.et_input)
        ivAd=view.findViewById(R.id.iv_ad)
        txtInput.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Runs after every edit, including the setText calls in setAnswer, setRecord and
            // practiceAgain, so the count is always rebuilt from the whole text rather than
            // updated step by step.
            override fun afterTextChanged(p0: Editable?) {
                p0?.let {
                    txtInputCount.text ="Word Count\uff1a${countWords(it.toString())}"
                }
            }

        })
        // The ad image starts hidden and is only shown by setAnswer; tapping it calls
        // AppHelper.goToMiniProgramConsult with this view's context.
        ivAd.visibility= GONE
        ivAd.setOnClickListener{
            AppHelper.goToMiniProgramConsult(context)
        }

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_write_input, this)
        txtInputCount = view.findViewById(R.id.tvWriteCountNum)
        txtInput = view.findViewById(R.id.et_input)
        ivAd=view.findViewById(R.id.iv_ad)
        txtInput.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                p0?.let {
                    txtInputCount.text ="Word Count\uff1a${countWords(it.toString())}"
                }
            }

        })
        ivAd.visibility= GONE
        ivAd.setOnClickListener{
            AppHelper.goToMiniProgramConsult(context)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
        attrs, defStyleAttr) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_write_input, this)
        txtInputCount = view.findViewById(R.id.tvWriteCountNum)
        txtInput = view.findViewById(R.id.et_input)
        ivAd=view.findViewById(R.id.iv_ad)
        txtInput.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                p0?.let {
                    txtInputCount.text ="Word Count\uff1a${countWords(it.toString())}"
                }
            }

        })
        ivAd.visibility= GONE
        ivAd.setOnClickListener{
            AppHelper.goToMiniProgramConsult(context)
        }
    }

    /**
     * Any whitespace separates words. Empty pieces are dropped, so "  a  b " gives 2, "a\nb" gives
     * 2 and "" gives 0.
     */
    fun countWords(inputString: String): Int {
        val allJoin = mutableListOf<String>()
        // Leading whitespace makes split return an empty first piece, for example " a b" gives
        // ["", "a", "b"], and the check below skips it so the result is 2.
        val total = inputString.split("\\s+".toRegex())
        total.forEach {
            if (it!=""){
                allJoin.add(it)
            }
        }
        return allJoin.size
    }

    /**
     * Disabling the EditText here is also what makes isInputState return false afterwards.
     */
    fun setAnswer(answer:String){
        txtInput.setText(answer)
        txtInput.isEnabled = false
        txtInputCount.visibility= GONE
        ivAd.visibility= VISIBLE
    }

    /**
     * Restores a saved draft as editable text; the counter and ad visibility stay as they were,
     * and the watcher recounts the new text.
     */
    fun setRecord(answer:String){
        txtInput.setText(answer)
        txtInput.isEnabled = true
    }

    /**
     * Returns the view to a blank draft. setText("") fires the watcher afterwards, which rewrites
     * the counter text with a count of 0.
     */
    fun practiceAgain(){
        ivAd.visibility= GONE
        txtInputCount.text ="Word Count\uff1a"
        txtInput.setText("")
        txtInput.isEnabled = true
        txtInputCount.visibility= VISIBLE
    }

    fun getInputAnswer():String{
        return txtInput.text.toString()
    }

    /**
     * True while the answer can be edited (the initial state, after setRecord and after
     * practiceAgain) and false after setAnswer.
     */
    fun isInputState():Boolean{
        return txtInput.isEnabled
    }

}
