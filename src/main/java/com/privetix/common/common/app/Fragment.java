/*
 * Base fragment that keeps its inflated root view for the life of the instance and calls subclass
 * hooks in a set order. initArgs runs on attach with the arguments bundle. initBefore runs once,
 * when the root is first inflated. onFirstInit runs once, on the first onViewCreated. initWidget
 * and initData run on every onViewCreated. Subclasses supply only the layout id and override
 * whichever hooks they need.
 */
package com.privetix.common.common.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privetix.common.utils.LogUtil;

public abstract class Fragment extends androidx.fragment.app.Fragment {

    /**
     * 布局根
     */
    protected View mRoot;
    protected boolean mIsFirstInitData = true;

    public Fragment() {
        super();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initArgs(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LogUtil.logI(getClass().getSimpleName(),"onCreateView:");
        // The root is cached, so later onCreateView calls return the same view and skip
        // initBefore.
        if (mRoot == null) {
            int layoutId = getContentLayoutId();
            //初始化当前的跟布局，但是不在创建时就添加打container里
            View root = inflater.inflate(layoutId, container, false);
            mRoot = root;
            initBefore(root);
        }
        return mRoot;
    }

    protected void initBefore(View root){

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        LogUtil.logI(getClass().getSimpleName(),"onViewCreated:");
        super.onViewCreated(view, savedInstanceState);
        // 当View创建完成后初始化数据
        if (mIsFirstInitData){
            mIsFirstInitData = false;
            onFirstInit();
        }
        // These two run every time the view is created, including when the cached root is reused,
        // so their work must be safe to repeat.
        initWidget(view);
        initData();
    }

    /**
     * 获取当前界面的布局资源文件
     *
     * @return 布局资源文件的ID
     */
    @LayoutRes
    protected abstract int getContentLayoutId();

    /**
     * 初始化相关参数
     *
     * @param bundle 参数Bundle
     */
    protected void initArgs(Bundle bundle){}


    /**
     * 初始化控件
     *
     * @param root 布局的根布局
     */
    protected void initWidget(View root){

    }

    /**
     * 初始化数据，只执行一次
     */
    protected void onFirstInit(){

    }

    /**
     * 完成了基本的数据初始化
     */
    protected void initData(){

    }

    /**
     * 返回按键触发时调用
     *
     * @return 返回True代表我已处理返回逻辑，Activity不用自己再finish。
     * 返回False代表我没有处理逻辑，Activity自己走自己的逻辑
     */
    public boolean onBackPressed() {
        // The default false lets the Activity handle the back press itself.
        return false;
    }
}
