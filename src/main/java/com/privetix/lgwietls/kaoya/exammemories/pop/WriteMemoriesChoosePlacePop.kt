/*
 * Shows a bottom sheet with two lists, the cities and the schools of the selected city, and
 * reports the chosen pair through callBack. getData loads the city and school data from HttpUtil
 * into cityData and mapPlace, which both adapters and both click handlers read. Tapping a city
 * fills the school list from mapPlace and clears any chosen school. Tapping a school looks up its
 * name under chooseCity. Confirm needs both choices and passes them as [city, school] before
 * closing.
 */
package com.privetix.lgwietls.kaoya.exammemories.pop

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.privetix.common.utils.LGWToastUtils
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.kaoya.WriteMemoriesChoosePlaceBean
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.HttpUtil
import com.privetix.lgwietls.R
import com.privetix.lgwietls.callback.OnNormalCallBack
import com.privetix.lgwietls.kaoya.exammemories.adapter.ChoosePlaceCityAdapter
import com.privetix.lgwietls.kaoya.exammemories.adapter.ChoosePlaceSchoolAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView

/**
 * Describe: 写回忆选择地点
 */
class WriteMemoriesChoosePlacePop(context: Context, private val callBack: OnNormalCallBack<List<String>>) : BottomPopupView
(context) {
    private val cityAdapter = ChoosePlaceCityAdapter()
    private val schoolAdapter = ChoosePlaceSchoolAdapter()
    // City names in the order the server sends them; positions here match the city adapter's
    // positions.
    private val cityData: MutableList<String> = mutableListOf()
    private var placeList: List<WriteMemoriesChoosePlaceBean> = mutableListOf()
    // Maps each city to its schools. The linked map keeps insertion order, and a city name that
    // appears twice keeps only its last school list.
    private val mapPlace: MutableMap<String, MutableList<String>> = linkedMapOf()

    // An empty string means nothing has been chosen yet; confirm checks both with
    // TextUtils.isEmpty.
    private var chooseCity: String = ""
    private var chooseSchool: String = ""

    override fun getImplLayoutId(): Int {
        return R.layout.pop_write_memories_choose_place
    }

    override fun initPopupContent() {
        super.initPopupContent()

        findViewById<RecyclerView>(R.id.recycler_city).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recycler_school).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recycler_city).adapter = cityAdapter
        findViewById<RecyclerView>(R.id.recycler_school).adapter = schoolAdapter

        // Tapping the city that is already selected does nothing. A different city resets
        // chooseSchool to empty and the school selection to -1, so a school must be picked again.
        cityAdapter.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
            if (cityAdapter.getSelectPosition() != position) {
                adapter.getViewByPosition(position, R.id.tv_content)?.isSelected = true
                cityAdapter.setSelectPosition(position)
                chooseCity = cityData.get(position)
                chooseSchool = ""
                schoolAdapter.setList(mapPlace.get(cityData.get(position)))
                schoolAdapter.setSelectPosition(-1)
            }
        })
        schoolAdapter.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
            if (schoolAdapter.getSelectPosition() != position) {
                adapter.getViewByPosition(position, R.id.tv_content)?.isSelected = true
                schoolAdapter.setSelectPosition(position)
                // Looks up the school under chooseCity at the tapped position. This matches
                // because the school adapter was filled from that same list.
                chooseSchool = mapPlace.get(chooseCity)!!.get(position)
            }
        })
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            when {
                TextUtils.isEmpty(chooseCity) -> {
                    LGWToastUtils.showShort("请选择城市")
                }
                TextUtils.isEmpty(chooseSchool) -> {
                    LGWToastUtils.showShort("请选择学校")
                }
                else -> {
                    callBack.onSuccess(mutableListOf(chooseCity, chooseSchool))
                    dismiss()
                }
            }
        }
        // Closes without calling callBack.
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        // Loading starts after the adapters and listeners are attached, so the result arrives in
        // lists that are already set up.
        getData()
    }

    private fun getData() {
        HttpUtil.getWriteMemoriesSchool()
            .subscribe(object : BaseObserver<BaseResult<List<WriteMemoriesChoosePlaceBean>>>() {
                // A result that is not successful changes nothing. After success, the first city
                // is preselected and its schools shown. Empty data leaves no city preselected.
                override fun onSuccess(t: BaseResult<List<WriteMemoriesChoosePlaceBean>>) {
                    if (t.isSuccess) {
                        placeList = t.data
                        placeList.forEach {
                            cityData.add(it.city)
                            mapPlace.put(it.city, it.school)
                        }
                        cityAdapter.setList(cityData)
                        // The first city becomes chooseCity, but no school is chosen, so confirm
                        // still asks for one.
                        if (cityData.isNotEmpty()) {
                            schoolAdapter.setList(mapPlace.get(cityData[0]))
                            chooseCity = cityData[0]
                        }
                    }
                }

            })
    }

    var show: BasePopupView? = null
    fun showPop() {
        // The first call builds a popup that closes on an outside touch or the back key. Later
        // calls show this same instance again.
        if (show == null) {
            show = XPopup.Builder(context)
                .dismissOnTouchOutside(true) //点击外部消失
                .dismissOnBackPressed(true) //点击返回键消失
                .asCustom(this) //自定义弹框
                .show()
        } else {
            show()
        }
    }


}
