package com.privetix.common.common.app;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

/**
 * Base activity: reads the extras, sets the content (with the toolbar layout above it), then runs
 * initBefore, initToolbar, initWidget and initData in that order.
 */
public abstract class Activity extends AppCompatActivity {

    protected Toolbar mToolbar;
    protected LinearLayout ll_title_right;
    protected TextView tv_title;
    protected TextView tv_right;
    protected TextView tv_left;
    protected View appBarLayout;
    protected ImageView ivRight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras that a screen can't take finish it before any view is built.
        if (initArgs(getIntent().getExtras())) {
            setContentView();
            initBefore();
            if (getToolBarLayoutId() != 0) {
                initToolbar();
            }
            registerRxBus();
            initWidget();
            initData();
        } else {
            finish();
        }
    }

    /**
     * @return true when the extras are fine and the screen can be shown
     */
    protected boolean initArgs(Bundle bundle) {
        return true;
    }

    protected void setContentView() {
    }

    @LayoutRes
    protected abstract int getContentLayoutId();

    /**
     * @return the toolbar layout put above the content, or 0 for none
     */
    @LayoutRes
    protected int getToolBarLayoutId() {
        return 0;
    }

    protected void initBefore() {
    }

    protected void initToolbar() {
    }

    protected void registerRxBus() {
    }

    protected void initWidget() {
    }

    protected void initData() {
    }

    protected void setBackIcon(@DrawableRes int icon) {
        if (mToolbar != null) {
            mToolbar.setNavigationIcon(icon);
        }
    }

    protected void setToolBarBgColor(int color) {
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(ContextCompat.getColor(this, color));
        }
    }

    /**
     * The toolbar's back button.
     */
    protected void backClick() {
        onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }
}
