/*
 * Hosts two MySubscribeFragment pages, followed users and fans, in a tab pager above a nickname
 * search box. Each edit of the box sends a user search, and the results go into whichever page is
 * showing when the reply arrives. An RxBus event tagged "NOTITY_DATA_FOLLOW" rewrites the first
 * tab's title with the count it carries. A flag equal to PageFlagConstant.Flag_My_Followed opens
 * on the fans page.
 */
package com.privetix.lgwietls.my.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import com.blankj.rxbus.RxBus
import com.privetix.common.common.app.Fragment
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.factory.base.BaseResult
import com.privetix.factory.constant.PageFlagConstant
import com.privetix.factory.data.person.FansBean
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.PersonHttpUtil
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseTabActivity
import com.privetix.lgwietls.my.fragment.MySubscribeFragment

class MySubscribeActivity : BaseTabActivity<BaseContract.Presenter>() {

    @JvmField
    var flag: String? = ""

    /**
     * Order matters: indexes 0 and 1 must line up with the tab titles passed in initWidget and
     * with the pager position search uses.
     */
    val fragment by lazy {
        mutableListOf<Fragment>(
            MySubscribeFragment.getInstance(PageFlagConstant.Flag_My_Subscribe),
            MySubscribeFragment.getInstance(PageFlagConstant.Flag_My_Followed)
        )
    }

    override fun initToolbar() {
        super.initToolbar()
        tv_title.text = "我的关注"
    }

    override fun initWidget() {
        super.initWidget()
        addSub()
        addSerachEvent()
        viewPager = findViewById(R.id.viewPager_subscribe)
        tabLayout = findViewById(R.id.tabLayout_subscribe)
        initViewPager(fragment, mutableListOf("关注", "粉丝"))
        // Index 1 is the second entry of fragment, the Flag_My_Followed page.
        if (flag == PageFlagConstant.Flag_My_Followed)
            viewPager?.currentItem = 1

    }


    private fun addSerachEvent() {
        findViewById<EditText>(R.id.etNickname).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Every change, clearing the box included, starts a new search request.
                search(s.toString())
            }

        })
    }

    private fun search(nickname: String) {
        PersonHttpUtil.searchUser(nickname).subscribe(object : BaseObserver<BaseResult<List<FansBean>>>() {
            override fun onSuccess(t: BaseResult<List<FansBean>>) {
                // The position is read when the reply arrives, so switching tabs during a request
                // sends the results to the newly shown page.
                val position = findViewById<ViewPager>(R.id.viewPager_subscribe).currentItem
                (fragment[position] as MySubscribeFragment).adapter.setReplaceData(t.data, 1)
            }
        })
    }

    private fun addSub() {
        RxBus.getDefault().subscribe(this, "NOTITY_DATA_FOLLOW", object : RxBus.Callback<Int>() {
            override fun onEvent(t: Int?) {
                // A null count shows as the text "null" after the title, since string templates
                // print null that way.
                tabLayout?.getTabAt(0)?.text = "关注${t}"
            }
        })

    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_my_subscribe
    }
}
