/*
 * Collects four answers for this step from RecyclerView option chips: whether the exam was taken,
 * the last score, a target score and a planned exam time. Values passed to getInstance before the
 * view exists are shown as the selection once initWidget builds the lists. Every chip click stores
 * the chosen string in a public field and then runs setBtnType. setBtnType reports through
 * btnEnabledListener whether all required answers are present. clearData resets the fields and
 * list state, and it needs the fragment's view to exist.
 */
package com.privetix.lgwietls.activity.login.fragment.info

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.lgwietls.R
import com.privetix.lgwietls.activity.login.adapter.FillInfoAdapter
import com.privetix.lgwietls.activity.login.adapter.FillInfoTimeAdapter
import com.privetix.lgwietls.activity.login.pop.FillInfoChooseTimePop
import com.privetix.lgwietls.base.BaseFragment
import com.privetix.lgwietls.callback.OnNormalCallBack
import java.util.Calendar

/**
 * 目标分数fragment
 */
class TargetScoreAndTimeFragment : BaseFragment<BaseContract.Presenter>() {
	//是否考过、考场成绩、目标总分、计划考试时间
	var isExamed = "没考过"
	/**
	 * An empty string means not chosen. lastScore is only required when isExamed is "考过".
	 */
	var lastScore = ""
	var targetScore = ""
	var planTime = ""

	//按钮显示监听
	var btnEnabledListener: OnNormalCallBack<Boolean>? = null

	/**
	 * The adapters are created with the fragment, so clearData can use them. initRecycle attaches
	 * them to their RecyclerViews.
	 */
	private var isExamedAdapter = FillInfoAdapter()
	private var lastScoreAdapter = FillInfoAdapter()
	private var targetScoreAdapter = FillInfoAdapter()
	private var planTimeAdapter = FillInfoTimeAdapter()

	override fun initWidget(root: View) {
		super.initWidget(root)

		initRecycle()
	}

	private fun initRecycle() {
		isExamedAdapter = FillInfoAdapter()
		// Two columns hold the two exam-status options. The score lists below use three columns,
		// so their six options fill two rows.
		requireView().findViewById<RecyclerView>(R.id.recycler_is_exam).layoutManager =
			GridLayoutManager(requireContext(), 2)
		requireView().findViewById<RecyclerView>(R.id.recycler_is_exam).adapter = isExamedAdapter

		requireView().findViewById<RecyclerView>(R.id.recycler_last_score).layoutManager =
			GridLayoutManager(requireContext(), 3)
		requireView().findViewById<RecyclerView>(R.id.recycler_last_score).adapter =
			lastScoreAdapter

		requireView().findViewById<RecyclerView>(R.id.recycler_score).layoutManager =
			GridLayoutManager(requireContext(), 3)
		requireView().findViewById<RecyclerView>(R.id.recycler_score).adapter =
			targetScoreAdapter

		// Plan-time chips flow left to right and wrap, because their texts differ in length.
		val manager = FlexboxLayoutManager(requireContext())
		manager.flexDirection = FlexDirection.ROW
		manager.flexWrap = FlexWrap.WRAP
		manager.justifyContent = JustifyContent.FLEX_START
		requireView().findViewById<RecyclerView>(R.id.recycler_plan_time).layoutManager =
			manager
		requireView().findViewById<RecyclerView>(R.id.recycler_plan_time).adapter =
			planTimeAdapter

		isExamedAdapter.setNewInstance(getIsExamData())
		lastScoreAdapter.setNewInstance(getLastScoreData())
		targetScoreAdapter.setNewInstance(getTargetScoreData())
		planTimeAdapter.setNewInstance(getPlanTimeData())

		// Choosing "考过" shows the last-score row and any other choice hides it. A lastScore picked
		// earlier is kept, but setBtnType then no longer requires it.
		isExamedAdapter.setOnItemClickListener { adapter, view, position ->
			val key = adapter.data[position] as String
			isExamedAdapter.setSelectKey(key)
			isExamed = key
			setLastScoreVisible()
			setBtnType()
		}

		lastScoreAdapter.setOnItemClickListener { adapter, view, position ->
			val key = adapter.data[position] as String
			lastScoreAdapter.setSelectKey(key)
			lastScore = key
			setBtnType()
		}

		targetScoreAdapter.setOnItemClickListener { adapter, view, position ->
			val key = adapter.data[position] as String
			targetScoreAdapter.setSelectKey(key)
			targetScore = key
			setBtnType()
		}

		planTimeAdapter.setOnItemClickListener { adapter, view, position ->
			val key = adapter.data[position] as String
			// Entries containing "以后" or "确定" (the "及以后" and "没确定" items) are final answers. A
			// bare year entry opens a month picker instead.
			if (key.contains("以后") || key.contains("确定")) {
				planTimeAdapter.setSelectKey(key)
				planTime = key
				setBtnType()
			} else {
				// For a key "Y年", or one already refined to "Y年3月", the text before the first "年"
				// is Y. Clicking a refined chip again therefore reopens the picker for the same
				// year.
				val year = key.split("年")[0]

				FillInfoChooseTimePop(requireContext(), object : OnNormalCallBack<Int> {
					override fun onSuccess(t: Int) {
						// Month t = 3 with year Y gives "Y年3月". That text replaces the clicked
						// entry in the adapter's list, so the chip carries the month, and it
						// becomes the selection.
						val month = "${year}年${t}月"
						planTimeAdapter.data[position] = month
						planTime = month
						planTimeAdapter.setSelectKey(planTime)
						setBtnType()
					}
					// Nothing changes on cancel, so the previous planTime and selection stay.
					override fun onFail() {

					}
				}).setYear(year).showPop()
			}
		}

		//用于回显
		isExamedAdapter.setSelectKey(isExamed)
		lastScoreAdapter.setSelectKey(lastScore)
		targetScoreAdapter.setSelectKey(targetScore)
		planTimeAdapter.setSelectKey(planTime)
		// Shows or hides the last-score row to match the isExamed value that was just echoed.
		setLastScoreVisible()
	}

	/**
	 * 是否显示考场成绩
	 */
	private fun setLastScoreVisible() {
		requireView().findViewById<LinearLayout>(R.id.ly_last_score).visibility =
			if (isExamed == "考过") View.VISIBLE else View.GONE
	}

	/**
	 * 设置下一步按钮类型
	 */
	private fun setBtnType() {
		// Checks run in form order and stop at the first gap: exam status, last score only for
		// "考过", target score, then plan time. onSuccess(true) is sent only when all of them pass.
		// For example, "没考过" with target "6.5" and plan "没确定" enables the button even though
		// lastScore is empty.
		if (isExamed.isEmpty()) {
			btnEnabledListener?.onFail()
			return
		}

		if (isExamed == "考过" && lastScore.isEmpty()) {
			btnEnabledListener?.onFail()
			return
		}

		if (targetScore.isEmpty()) {
			btnEnabledListener?.onFail()
			return
		}

		if (planTime.isEmpty()) {
			btnEnabledListener?.onFail()
			return
		}

		btnEnabledListener?.onSuccess(true)
	}

	private fun getIsExamData(): MutableList<String> {
		return mutableListOf("考过", "没考过")
	}

	private fun getLastScoreData(): MutableList<String> {
		return mutableListOf("≦5", "5.5", "6.0", "6.5", "7.0", "≧7.5")
	}

	private fun getTargetScoreData(): MutableList<String> {
		return mutableListOf("5.5", "6.0", "6.5", "7.0", "7+", "还没确定")
	}

	/**
	 * With current year Y the list is "Y年", "Y+1年", "Y+2年及以后", "没确定". Only the first two open the
	 * month picker when clicked.
	 */
	private fun getPlanTimeData(): MutableList<String> {
		val dataList: MutableList<String> = mutableListOf()
		val year = Calendar.getInstance().get(Calendar.YEAR)
		dataList.add("${year}年")
		dataList.add("${year+1}年")
		dataList.add("${year+2}年及以后")
		dataList.add("没确定")
		return dataList
	}

	/**
	 * Resets the answers to the defaults used at construction and refreshes the selections.
	 * requireView throws IllegalStateException if this is called while the fragment has no view.
	 */
	fun clearData(){
		//是否考过、考场成绩、目标总分、计划考试时间
		isExamed = "没考过"
		lastScore = ""
		targetScore = ""
		planTime = ""

		// Rebuilding the plan-time list turns entries that were refined to a month back into bare
		// years.
		planTimeAdapter.setNewInstance(getPlanTimeData())
		requireView().findViewById<LinearLayout>(R.id.ly_last_score).visibility =
			View.GONE
		//用于回显
		isExamedAdapter.setSelectKey(isExamed)
		lastScoreAdapter.setSelectKey(lastScore)
		targetScoreAdapter.setSelectKey(targetScore)
		planTimeAdapter.setSelectKey(planTime)
	}

	companion object {
		/**
		 * Only stores the values. They reach the adapters when initWidget runs initRecycle.
		 */
		fun getInstance(isExamed:String,lastScore:String,targetScore:String,planTime:String): TargetScoreAndTimeFragment {
			val fragment = TargetScoreAndTimeFragment()
			fragment.isExamed = isExamed
			fragment.lastScore = lastScore
			fragment.targetScore = targetScore
			fragment.planTime = planTime
			return fragment
		}
	}

	override fun getContentLayoutId(): Int {
		return R.layout.fragment_target_score_and_time
	}

}
