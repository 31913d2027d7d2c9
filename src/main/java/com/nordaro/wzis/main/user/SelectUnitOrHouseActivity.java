package com.nordaro.wzis.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.nordaro.wzis.R;
import com.nordaro.wzis.base.BaseActivity;
import com.nordaro.wzis.net.NordaRoCallBack;
import com.nordaro.wzis.utils.manager.SSPMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * SelectUnitOrHouseActivity 选择楼栋（key_select_mode_unit_page=true，key_community_id）或房号（key_unit_id）；
 * 点选后存入 SSPMgr，带 key_unit / key_house 以 0x3db 返回
 */
public class SelectUnitOrHouseActivity extends BaseActivity {

    private boolean isUnitMode;
    private List<SelectListBean.DataBean> mList = new ArrayList<>();
    private BaseQuickAdapter<SelectListBean.DataBean, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_list);
        isUnitMode = getIntent().getBooleanExtra("key_select_mode_unit_page", false);
        setTitle(isUnitMode ? R.string.select_unit : R.string.select_house);
        RecyclerView rvSelectList = findViewById(R.id.rv_select_list);
        rvSelectList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<SelectListBean.DataBean, BaseViewHolder>(R.layout.layout_item_select, mList) {
            @Override
            protected void convert(BaseViewHolder helper, SelectListBean.DataBean item) {
                helper.setText(R.id.tv_select_name, item.getName());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                SelectListBean.DataBean item = mList.get(position);
                Intent data = new Intent();
                if (isUnitMode) {
                    SSPMgr.getInstance().setUnitId(item.getId());
                    SSPMgr.getInstance().setUnitName(item.getName());
                    data.putExtra("key_unit", item.getName());
                } else {
                    SSPMgr.getInstance().setHouseNumber(item.getName());
                    SSPMgr.getInstance().setHouseId(item.getId());
                    data.putExtra("key_house", item.getName());
                }
                setResult(0x3db, data);
                finish();
            }
        });
        rvSelectList.setAdapter(adapter);
        initData();
    }

    private void initData() {
        String url;
        String key;
        String id;
        if (isUnitMode) {
            url = "https://api.vendor.example/User/UserManage/GetUnitList";
            key = "communityId";
            id = getIntent().getStringExtra("key_community_id");
        } else {
            url = "https://api.vendor.example/User/UserManage/GetHouseList";
            key = "unitId";
            id = getIntent().getStringExtra("key_unit_id");
        }
        OkGo.<SelectListBean>post(url)
                .headers(getTokenHeader())
                .tag(getClass().getSimpleName())
                .params(key, id)
                .execute(new NordaRoCallBack<SelectListBean>(SelectListBean.class, this) {
                    @Override
                    public void onSuccess(Response<SelectListBean> response) {
                        SelectListBean bean = response.body();
                        if (bean.isSuccess()) {
                            mList.clear();
                            mList.addAll(bean.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            toast(bean.getErrors());
                        }
                    }

                    @Override
                    public void onError(Response<SelectListBean> response) {
                        super.onError(response);
                        toast(R.string.net_err_hint);
                    }
                });
    }

    @Override
    protected void wakeup(boolean ifRefresh) {
        initData();
    }
}
