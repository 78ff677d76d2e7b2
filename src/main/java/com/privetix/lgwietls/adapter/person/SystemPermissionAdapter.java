package com.privetix.lgwietls.adapter.person;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.factory.data.person.PermissionBean;
import com.privetix.lgwietls.R;

import org.jetbrains.annotations.NotNull;

/**
 * Rows of the system permission list: what the permission is, what it is used for, and whether it
 * is granted now.
 */
public class SystemPermissionAdapter extends BaseQuickAdapter<PermissionBean, BaseViewHolder> {

    public SystemPermissionAdapter() {
        super(R.layout.item_system_permission_layout);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, PermissionBean item) {
        helper.setText(R.id.tv_permission_title, item.getTitle());
        helper.setText(R.id.tv_permission_second_title, item.getSecondTitle());
        helper.setText(R.id.tv_permission_state, item.isAllow() ? "已开启" : "去设置");
    }
}
