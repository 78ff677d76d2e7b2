/*
 * Lets the user pick a target total and four sub-scores through InfoSetScoreDialog, and keeps them
 * only as the text of five TextViews. Tapping setScoreLL passes the current texts to the dialog,
 * and its callback writes the chosen values back. checkInfo later reads the same texts to build a
 * FillInfoBeanV2, so the views are the only state the two paths share.
 */
package com.privetix.lgwietls.activity.login.fragment.info

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.factory.data.FillInfoBeanV2
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseFragment
import com.privetix.lgwietls.view.dialog.InfoSetScoreDialog

/**
 * 目标分数fragment
 */
class TargetScoreFragment : BaseFragment<BaseContract.Presenter>() {
	override fun initWidget(root: View) {
		super.initWidget(root)

		requireView().findViewById<LinearLayout>(R.id.setScoreLL).setOnClickListener {
			showSetScoreDialog()
		}
	}

	/**
	 * The current texts, label strings included, are the dialog's starting values. The tag "score"
	 * names the dialog in childFragmentManager.
	 */
	private fun showSetScoreDialog() {
		val totalScore = requireView().findViewById<TextView>(R.id.totalScore).text.toString()//总
		val spokenScore = requireView().findViewById<TextView>(R.id.spokenScore).text.toString()//口
		val writeScore = requireView().findViewById<TextView>(R.id.writeScore).text.toString()//写
		val listenScore = requireView().findViewById<TextView>(R.id.listenScore).text.toString()//听
		val readScore = requireView().findViewById<TextView>(R.id.readScore).text.toString()//阅

		InfoSetScoreDialog(totalScore, spokenScore, writeScore, listenScore, readScore,
			object :
				InfoSetScoreDialog.getWheelScoreListener {
				// Runs after the dialog returns and writes each value into its own view.
				// requireView needs the fragment's view to still exist at that point.
				override fun getScore(
					totalScore: String,
					spokenScore: String,
					writeScore: String,
					listenScore: String,
					readScore: String
				) {
					requireView().findViewById<TextView>(R.id.totalScore).text = totalScore//总
					requireView().findViewById<TextView>(R.id.spokenScore).text = spokenScore//口
					requireView().findViewById<TextView>(R.id.writeScore).text = writeScore//写
					requireView().findViewById<TextView>(R.id.listenScore).text = listenScore//听
					requireView().findViewById<TextView>(R.id.readScore).text = readScore//阅
				}

			}).show(childFragmentManager, "score")
	}

	/**
	 * Returns errorCode 3 with no score fields set when any view's text still equals its label
	 * string, for example totalScore showing "总分". Otherwise errorCode is 0 and targetScore is the
	 * total text. scoreDetail then lists totalScore, listenScore, readScore, writeScore and
	 * spokenScore in that order, e.g. "总分6.5,听力7.0,阅读6.5,写作6.0,口语6.0".
	 */
	fun checkInfo(): FillInfoBeanV2 {
		val fillInfoBeanV2 = FillInfoBeanV2()
		//校验成绩
		val totalScore =
			requireView().findViewById<TextView>(R.id.totalScore).text.toString()//总
		val spokenScore =
			requireView().findViewById<TextView>(R.id.spokenScore).text.toString()//口
		val writeScore =
			requireView().findViewById<TextView>(R.id.writeScore).text.toString()//写
		val listenScore =
			requireView().findViewById<TextView>(R.id.listenScore).text.toString()//听
		val readScore = requireView().findViewById<TextView>(R.id.readScore).text.toString()//阅
		if (totalScore == "总分" || spokenScore == "口语" || writeScore == "写作" || listenScore == "听力" || readScore == "阅读") {
			fillInfoBeanV2.errorCode = 3
			return fillInfoBeanV2
		}
		// The builder reads the views again instead of the locals above. Both read the same texts.
		val stringBuilder = StringBuilder()
		stringBuilder.append("总分")
			.append(requireView().findViewById<TextView>(R.id.totalScore).text)//总
			.append(",听力")
			.append(requireView().findViewById<TextView>(R.id.listenScore).text)//听
			.append(",阅读")
			.append(requireView().findViewById<TextView>(R.id.readScore).text)//阅
			.append(",写作")
			.append(requireView().findViewById<TextView>(R.id.writeScore).text)//写
			.append(",口语")
			.append(requireView().findViewById<TextView>(R.id.spokenScore).text)//口
		fillInfoBeanV2.scoreDetail = stringBuilder.toString()
		fillInfoBeanV2.targetScore = requireView().findViewById<TextView>(R.id.totalScore).text.toString()//总
		fillInfoBeanV2.errorCode = 0
		return fillInfoBeanV2
	}

	override fun getContentLayoutId(): Int {
		return R.layout.fragment_fill_info_score_layout
	}

}
