/*
 * Shows three review-range choices (all, fuzzy, wrong), each with a count label, and tracks which
 * one is chosen. Every constructor inflates the layout, binds the child views, wires click
 * handlers and selects index 0. A click on a row calls setSelectUI with that row's index, which
 * sets the selected flag on the matching text view. getSelectRange reads those flags back, so the
 * selection is held only in the views' isSelected state. setDataSource fills the count labels and
 * leaves the selection unchanged.
 */
package com.privetix.lgwietls.word.review.wedgit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.privetix.lgwietls.R

class ReviewRangeView : FrameLayout {


    /**
     * These row containers are the click targets, while the selected state is shown on the text
     * views inside them.
     */
    private lateinit var layoutReviewAll: LinearLayout
    private lateinit var layoutReviewFuzzy: LinearLayout
    private lateinit var layoutReviewWrong: LinearLayout

    /**
     * 全部
     */
    private lateinit var txtReviewAll: TextView

    /**
     * 模糊
     */
    private lateinit var txtReviewFuzzy: TextView

    /**
     * 错误
     */
    private lateinit var txtReviewWrong: TextView
    /**
     * The count labels are written only by setDataSource.
     */
    private lateinit var txtReviewAllNum: TextView
    private lateinit var txtReviewFuzzyNum: TextView
    private lateinit var txtReviewWrongNum: TextView

    constructor(context: Context) : super(context) {
        // The layout must be inflated before the lookups below, because every bound view comes
        // from this layout.
        LayoutInflater.from(context).inflate(R.layout.layout_word_review_range, this)

        layoutReviewAll = findViewById(R.id.layout_review_all)
        layoutReviewFuzzy = findViewById(R.id.layout_review_fuzzy)
        layoutReviewWrong = findViewById(R.id.layout_review_wrong)

        txtReviewAll = findViewById(R.id.txt_review_all)
        txtReviewFuzzy = findViewById(R.id.txt_review_fuzzy)
        txtReviewWrong = findViewById(R.id.txt_review_wrong)


        txtReviewAllNum = findViewById(R.id.txt_review_all_num)
        txtReviewFuzzyNum = findViewById(R.id.txt_review_fuzzy_num)
        txtReviewWrongNum = findViewById(R.id.txt_review_wrong_num)

        addListener()
        // Starts on index 0, so a new view reports range 0 before any click.
        setSelectUI(0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_word_review_range, this)

        layoutReviewAll = findViewById(R.id.layout_review_all)
        layoutReviewFuzzy = findViewById(R.id.layout_review_fuzzy)
        layoutReviewWrong = findViewById(R.id.layout_review_wrong)

        txtReviewAll = findViewById(R.id.txt_review_all)
        txtReviewFuzzy = findViewById(R.id.txt_review_fuzzy)
        txtReviewWrong = findViewById(R.id.txt_review_wrong)


        txtReviewAllNum = findViewById(R.id.txt_review_all_num)
        txtReviewFuzzyNum = findViewById(R.id.txt_review_fuzzy_num)
        txtReviewWrongNum = findViewById(R.id.txt_review_wrong_num)
        addListener()
        setSelectUI(0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.layout_word_review_range, this)

        layoutReviewAll = findViewById(R.id.layout_review_all)
        layoutReviewFuzzy = findViewById(R.id.layout_review_fuzzy)
        layoutReviewWrong = findViewById(R.id.layout_review_wrong)

        txtReviewAll = findViewById(R.id.txt_review_all)
        txtReviewFuzzy = findViewById(R.id.txt_review_fuzzy)
        txtReviewWrong = findViewById(R.id.txt_review_wrong)



        txtReviewAllNum = findViewById(R.id.txt_review_all_num)
        txtReviewFuzzyNum = findViewById(R.id.txt_review_fuzzy_num)
        txtReviewWrongNum = findViewById(R.id.txt_review_wrong_num)

        addListener()
        setSelectUI(0)
    }

    /**
     * Each row maps to a fixed index: all is 0, fuzzy is 1 and wrong is 2. This matches the values
     * that getSelectRange returns.
     */
    private fun addListener() {
        layoutReviewAll.setOnClickListener {
            setSelectUI(0)
        }
        layoutReviewFuzzy.setOnClickListener {
            setSelectUI(1)
        }
        layoutReviewWrong.setOnClickListener {
            setSelectUI(2)
        }
    }

    /**
     * The counts are wrapped in parentheses as given, so "12" shows as "(12)". The strings are not
     * parsed or checked.
     */
    fun setDataSource(all: String, fuzzy: String, wrong: String) {
        txtReviewAllNum.text = "($all)"
        txtReviewFuzzyNum.text = "($fuzzy)"
        txtReviewWrongNum.text="($wrong)"
    }

    /**
     * For an index from 0 to 2, exactly one label is selected and the other two are cleared. Any
     * other value would clear all three.
     */
    private fun setSelectUI(position: Int) {
        txtReviewAll.isSelected = position == 0
        txtReviewFuzzy.isSelected = position == 1
        txtReviewWrong.isSelected = position == 2
    }

    /**
     * Fuzzy is checked before wrong, and 0 is the fallback. Because setSelectUI keeps exactly one
     * label selected, an all-selected view returns 0 and a wrong-selected view returns 2.
     */
    fun getSelectRange(): Int {
        var range = 0
        if (txtReviewFuzzy.isSelected) range = 1
        else if (txtReviewWrong.isSelected) range = 2
        return range
    }
}
