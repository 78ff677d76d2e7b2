/*
 * Lists the files in the app's download directory and opens a file when it is tapped. initBefore
 * creates the RxPermissions helper, initWidget sets up the RecyclerView with its empty view, and
 * initData then asks for storage permission. Only after the permission is granted does
 * loadFileData scan the directory on a new thread and hand the list to the adapter on the main
 * thread.
 */
package com.privetix.lgwietls.my.fragment

import android.Manifest
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.FileUtil
import com.privetix.common.utils.LGWToastUtils
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseFragment
import com.privetix.lgwietls.my.adapter.CourseFileAdapter
import com.privetix.lgwietls.utlis.OpenFileUtil
import com.tbruyelle.rxpermissions3.RxPermissions

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

class MyCourseFileFragment : BaseFragment<BaseContract.Presenter>() {
    var fileAdapter: CourseFileAdapter? = null
    var rxPermissions: RxPermissions? = null
    override fun initBefore(root: View) {
        super.initBefore(root)
        rxPermissions = RxPermissions(this)
    }

    override fun initWidget(root: View) {
        super.initWidget(root)
        fileAdapter = CourseFileAdapter()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = fileAdapter
        val view =
            LayoutInflater.from(context).inflate(R.layout.lay_empty, null)
        // The empty layout stays visible whenever the adapter has no items, including when nothing
        // is ever loaded.
        fileAdapter!!.setEmptyView(view)

        fileAdapter!!.setOnItemClickListener { adapter, view, position ->
            val data = fileAdapter!!.data[position] as File
            OpenFileUtil.openFile(data, context);
        }
    }

    override fun initData() {
        super.initData()
        // rxPermissions must already have been created in initBefore; the `!!` throws if initData
        // runs first. If the user denies the permission, only a toast appears and the list stays
        // empty.
        rxPermissions!!.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe({
            if (it) {
                loadFileData();
            } else {
                LGWToastUtils.showShort("请先允许权限");
            }
        })
    }

    /**
     * The directory is read off the main thread. setList then replaces the whole list on the main
     * thread.
     */
    private fun loadFileData() {
        Observable.create<List<File>> { emitter: ObservableEmitter<List<File>> ->
            val file = File(FileUtil.getDownloadPath())
            if (file.exists()) {
                val files = file.listFiles()
                // listFiles() returns null when the path is not a readable directory. In that
                // case, or when the directory is empty, nothing is emitted and the adapter keeps
                // its current contents.
                if (files != null && files.isNotEmpty()) {
                    val files1: MutableList<File> = ArrayList()
                    files.forEach { f ->
                        files1.add(f)
                        Log.e("文件列表", f.name + ": " + f.absolutePath)
                    }
                    emitter.onNext(files1)
                }
            }
        }.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribe { files -> fileAdapter?.setList(files) }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_course_file_layout
    }

    companion object {
        fun getInstacne() = MyCourseFileFragment()
    }
}
