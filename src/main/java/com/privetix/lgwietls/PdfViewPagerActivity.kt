/*
 * Shows a PDF file page by page in a ViewPager, with the file given as a directory and a file name
 * in the launching intent. The extras must be read in initBefore before initWidget opens the file,
 * because openFile builds the path from them. The pageTag view shows the current page and the
 * total as "current/total". It starts at page 1 and is refreshed as the pager scrolls. The adapter
 * is kept in a field so onDestroy can close it.
 */
package com.privetix.lgwietls

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.viewpager.widget.ViewPager
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.LGWToastUtils
import com.privetix.lgwietls.base.BaseActivity
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter
import kotlinx.android.synthetic.main.activity_pdf_vp_layout.*
import java.io.File

class PdfViewPagerActivity : BaseActivity<BaseContract.Presenter>() {

    companion object {
        /**
         * Puts the directory and name under the keys "fileDir" and "fileName", which initBefore
         * reads back, so the keys must match on both sides.
         */
        fun start(c: Context, fileDir: String, fileName: String) {
            val intent = Intent(c, PdfViewPagerActivity::class.java)
            intent.putExtra("fileDir", fileDir)
            intent.putExtra("fileName", fileName)
            c.startActivity(intent)
        }
    }

    var mFileDir: String=""
    var mFileName: String=""
    var pdfAdapter: PDFPagerAdapter?=null
    override fun initBefore() {
        super.initBefore()
        // The activity must be started through start, because a missing extra makes this cast
        // fail.
        mFileDir = intent.getStringExtra("fileDir") as String
        mFileName = intent.getStringExtra("fileName") as String
    }

    override fun initWidget() {
        super.initWidget()
        close.setOnClickListener { finish() }
        openFile()

    }

    private fun openFile() {
        // The directory and name are joined here. When the file is missing, no adapter is created
        // and pdfAdapter stays null.
        val file = File(mFileDir, mFileName)
        if (file.exists()) {
            pdfAdapter = PDFPagerAdapter(this, file.absolutePath)
            pdfViewPager.adapter = pdfAdapter
            pdfViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // position is zero-based, so the first page of 12 shows "1/12". The label is
                    // refreshed on scroll callbacks rather than in onPageSelected.
                    pageTag.text = "${position + 1}/${pdfAdapter!!.count}"
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageSelected(position: Int) {
                }
            })

            // Sets the label before any scroll event arrives, for example "1/5" for a five-page
            // file.
            pageTag.text = "1/${pdfAdapter!!.count}"
        } else {
            Log.e("文档不存在", "openFile: ${file.absolutePath}")
            LGWToastUtils.showShort("文档不存在,加载失败")
        }
    }

    override fun onDestroy() {
        // pdfAdapter is set only when the file existed, so this check skips closing in the
        // missing-file case.
        if (pdfAdapter!=null) {
            pdfAdapter!!.close()
        }
        super.onDestroy()

    }

    override fun getContentLayoutId(): Int = R.layout.activity_pdf_vp_layout

    override fun getToolBarLayoutId(): Int =0
}
