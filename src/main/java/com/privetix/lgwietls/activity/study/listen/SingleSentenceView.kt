/*
 * Shows one sentence in English with an optional Chinese line, plus two buttons for playback
 * settings. The loop button flips isLoop, and the interval button steps stepTime through 1, 3 and
 * 5. Each button updates its own label and reports the new value to the one registered
 * OnSentencePlaySettingListener. The view only holds these settings and passes them on to the
 * listener. Each constructor inflates the layout and wires the buttons before any setter can run.
 */
package com.privetix.lgwietls.activity.study.listen

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.privetix.lgwietls.R

/**
 * 单句跟读
 */
class SingleSentenceView:RelativeLayout {

    private lateinit var btnSort:TextView
    private lateinit var btnTime:TextView
    private lateinit var tvEn:TextView
    private lateinit var tvCn:TextView

    constructor(context: Context):super(context){
        // Inflates into this and keeps the four child views; all three constructors repeat the
        // same wiring.
        LayoutInflater.from(context).inflate(R.layout.layout_listen_sentence,this).let {
            btnSort = it.findViewById(R.id.tv_single_play_sort)
            btnTime = it.findViewById(R.id.tv_single_play_stop_time)
            tvEn = it.findViewById(R.id.tv_single_en)
            tvCn = it.findViewById(R.id.tv_single_cn)
            // Each click flips the flag, then refreshes the label and selection before telling the
            // listener, which receives the new value.
            btnSort.setOnClickListener {
                isLoop = !isLoop
                setLoopStatus(isLoop)
                mOnSentencePlaySettingListener?.isLoop(isLoop)
            }
            btnTime.setOnClickListener {
                // Cycles the interval: 1 becomes 3, 3 becomes 5, and 5 (not below 5) goes back to
                // 1, so only 1, 3 and 5 ever occur.
                if(stepTime < 5){
                    stepTime += 2
                }else{
                    stepTime = 1
                }
                btnTime.text = if(stepTime == 1) "无间隔" else "间隔${stepTime}秒"
                // A stored 1 means no interval, so the listener receives 0, 3 or 5 seconds.
                mOnSentencePlaySettingListener?.stepTime( if(stepTime == 1) 0 else stepTime)        // 这个参数要秒
            }

            // The Chinese line starts hidden until showTranslate(true) is called.
            tvCn.visibility = View.GONE
        }


    }

    constructor(context: Context, attrs: AttributeSet):super(context,attrs){
        LayoutInflater.from(context).inflate(R.layout.layout_listen_sentence,this).let {
            btnSort = it.findViewById(R.id.tv_single_play_sort)
            btnTime = it.findViewById(R.id.tv_single_play_stop_time)
            tvEn = it.findViewById(R.id.tv_single_en)
            tvCn = it.findViewById(R.id.tv_single_cn)
            btnSort.setOnClickListener {
                isLoop = !isLoop
                setLoopStatus(isLoop)
                mOnSentencePlaySettingListener?.isLoop(isLoop)
            }
            btnTime.setOnClickListener {
                if(stepTime < 5){
                    stepTime += 2
                }else{
                    stepTime = 1
                }
                btnTime.text = if(stepTime == 1) "无间隔" else "间隔${stepTime}秒"
                mOnSentencePlaySettingListener?.stepTime( if(stepTime == 1) 0 else stepTime)        // 这个参数要秒
            }

            tvCn.visibility = View.GONE
        }
    }

    constructor(context: Context, attrs: AttributeSet,defStyleAttr:Int):super(context,attrs,defStyleAttr){
        LayoutInflater.from(context).inflate(R.layout.layout_listen_sentence,this).let {
            btnSort = it.findViewById(R.id.tv_single_play_sort)
            btnTime = it.findViewById(R.id.tv_single_play_stop_time)
            tvEn = it.findViewById(R.id.tv_single_en)
            tvCn = it.findViewById(R.id.tv_single_cn)
            btnSort.setOnClickListener {
                isLoop = !isLoop
                setLoopStatus(isLoop)
                mOnSentencePlaySettingListener?.isLoop(isLoop)
            }
            btnTime.setOnClickListener {
                if(stepTime < 5){
                    stepTime += 2
                }else{
                    stepTime = 1
                }
                btnTime.text = if(stepTime == 1) "无间隔" else "间隔${stepTime}秒"
                mOnSentencePlaySettingListener?.stepTime( if(stepTime == 1) 0 else stepTime)        // 这个参数要秒
            }


            tvCn.visibility = View.GONE
        }
    }

    private fun setLoopStatus(isLoop:Boolean){
        if(isLoop){
            btnSort.text = "单句循环"
        }else{
            btnSort.text = "顺序播放"
        }
        // The selected state follows the flag, so the button's state-based styling can show the
        // loop mode.
        btnSort.isSelected = isLoop
    }

    /**
     * Holds 1, 3 or 5, where 1 stands for no interval and is reported as 0.
     */
    private var stepTime:Int = 1

    private var isLoop = false

    /**
     * 设置数据
     */
    fun setData(en:String,cn:String){
        // Only sets the text; whether the Chinese line shows still depends on showTranslate.
        tvEn.text = en
        tvCn.text = cn
    }

    /**
     * 设置是否显示中文
     */
    fun showTranslate(isShow:Boolean){
        if(isShow){
            tvCn.visibility = View.VISIBLE
        }else{
            tvCn.visibility = View.GONE
        }
    }

    private var mOnSentencePlaySettingListener: OnSentencePlaySettingListener?= null

    fun addSentencePlaySettingListener(listener: OnSentencePlaySettingListener){
        // Replaces any earlier listener. The new one is not told the current settings, only the
        // changes made by later clicks.
        mOnSentencePlaySettingListener = listener
    }

    interface OnSentencePlaySettingListener {
        fun isLoop(isLoop:Boolean)
        // 播放间隔（秒），0 表示无间隔
        fun stepTime(time:Int)
    }

}
