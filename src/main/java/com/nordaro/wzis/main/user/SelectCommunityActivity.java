/*
 * Shows a list of names fetched from the server and returns the one the user taps. onCreate binds
 * the list to an adapter that shares mList, then initData posts the request built by listRequest
 * with the token header, and a successful reply replaces mList's contents. A tap hands the picked
 * entry to onPicked, sets result code 0x3db with the filled Intent and finishes. listRequest and
 * onPicked are the two hooks a subclass overrides to change which list is loaded and what is
 * saved.
 */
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
import com.lzy.okgo.request.PostRequest;
import com.nordaro.wzis.R;
import com.nordaro.wzis.base.BaseActivity;
import com.nordaro.wzis.net.NordaRoCallBack;
import com.nordaro.wzis.utils.manager.SSPMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * SelectCommunityActivity 选择小区：点选后保存小区 id，带 key_community（小区名）以 0x3db 返回
 */
public class SelectCommunityActivity extends BaseActivity {

    /**
     * Shared with the adapter, so refilling it and notifying redraws the rows; click positions
     * index straight into it.
     */
    private final List<SelectListBean.DataBean> mList = new ArrayList<>();
    private BaseQuickAdapter<SelectListBean.DataBean, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_list);
        setTitle(R.string.select_community);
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
                Intent data = new Intent();
                onPicked(mList.get(position), data);
                // The caller must test for this exact result code; which extras the Intent holds
                // depends on which onPicked ran.
                setResult(0x3db, data);
                finish();
            }
        });
        rvSelectList.setAdapter(adapter);
        // Runs only after the adapter exists, because the reply handler fills mList and notifies
        // that adapter.
        initData();
    }

    /*点选：保存小区 id，返回小区名*/
    protected void onPicked(SelectListBean.DataBean community, Intent data) {
        SSPMgr.getInstance().setManagerFacePassCommunityId(community.getId());
        data.putExtra("key_community", community.getName());
    }

    /*列表的请求*/
    protected PostRequest<SelectListBean> listRequest() {
        return OkGo.<SelectListBean>post("https://api.vendor.example/User/UserManage/GetCommunityList");
    }

    private void initData() {
        // Passing this as the filter routes an HTTP 401 on this request to this screen's filter
        // with "token404".
        listRequest()
                .headers(getTokenHeader())
                .tag(getClass().getSimpleName())
                .execute(new NordaRoCallBack<SelectListBean>(SelectListBean.class, this) {
                    @Override
                    public void onSuccess(Response<SelectListBean> response) {
                        SelectListBean bean = response.body();
                        if (bean.isSuccess()) {
                            // The old rows are dropped first, so a reload never duplicates
                            // entries; on failure the list is left as it was.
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

    /**
     * Reloads the list each time it is called; the reLogin flag is not used.
     */
    @Override
    protected void wakeup(boolean reLogin) {
        initData();
    }
}
