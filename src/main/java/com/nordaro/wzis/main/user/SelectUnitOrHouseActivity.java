/*
 * Reuses the community picker for units or houses: a boolean extra read in onCreate chooses the
 * endpoint, the parent id sent with it, the title, and which SSPMgr keys onPicked writes.
 */
package com.nordaro.wzis.main.user;

import android.content.Intent;
import android.os.Bundle;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.nordaro.wzis.R;
import com.nordaro.wzis.utils.manager.SSPMgr;

/**
 * SelectUnitOrHouseActivity 选择楼栋（key_select_mode_unit_page=true，key_community_id）或房号（key_unit_id）；
 * 点选后存入 SSPMgr，带 key_unit / key_house 以 0x3db 返回
 */
public class SelectUnitOrHouseActivity extends SelectCommunityActivity {

    private boolean isUnitMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must be read before super.onCreate, which already calls listRequest through initData;
        // read afterwards, the unit page would load houses.
        isUnitMode = getIntent().getBooleanExtra("key_select_mode_unit_page", false);
        super.onCreate(savedInstanceState);
        // Set after super so it replaces the community title the parent sets.
        setTitle(isUnitMode ? R.string.select_unit : R.string.select_house);
    }

    @Override
    protected void onPicked(SelectListBean.DataBean item, Intent data) {
        if (isUnitMode) {
            SSPMgr.getInstance().setUnitId(item.getId());
            SSPMgr.getInstance().setUnitName(item.getName());
            data.putExtra("key_unit", item.getName());
        } else {
            // In house mode the list name is saved as the house number next to its id; this
            // override does not call super, so the community id is not changed.
            SSPMgr.getInstance().setHouseNumber(item.getName());
            SSPMgr.getInstance().setHouseId(item.getId());
            data.putExtra("key_house", item.getName());
        }
    }

    @Override
    protected PostRequest<SelectListBean> listRequest() {
        if (isUnitMode) {
            return OkGo.<SelectListBean>post("https://api.vendor.example/User/UserManage/GetUnitList")
                    .params("communityId", getIntent().getStringExtra("key_community_id"));
        }
        return OkGo.<SelectListBean>post("https://api.vendor.example/User/UserManage/GetHouseList")
                .params("unitId", getIntent().getStringExtra("key_unit_id"));
    }
}
