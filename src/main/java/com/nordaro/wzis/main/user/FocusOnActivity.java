/*
 * Loads a follow list from the server using the stored user token, and shows each entry's name and
 * avatar. Tapping a row opens UserPageActivity. onCreate first builds the adapter over mList in
 * initRv, then requests data in initData. The callback refills mList in place and notifies the
 * adapter. ivBlank is shown whenever mList ends up empty, and tapping it calls onViewClicked,
 * which repeats the request.
 */
package com.nordaro.wzis.main.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.nordaro.wzis.R;
import com.nordaro.wzis.base.BaseActivity;
import com.nordaro.wzis.main.securityloop.UserPageActivity;
import com.nordaro.wzis.main.user.focus.FollowBean;
import com.nordaro.wzis.net.NordaRoCallBack;
import com.nordaro.wzis.utils.manager.SSPMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * FocusOnActivity 关注界面
 */

public class FocusOnActivity extends BaseActivity {
    TextView tvTitleRightTopTxt;
    ImageView ivBlank;
    ImageView ivBack;
    TextView tvTitle;
    RecyclerView rvFocusOn;
    ImageView ivSetting;
    /**
     * Captured so the adapter's anonymous class can hand this activity to Glide.
     */
    private Activity mActivity = this;

    BaseQuickAdapter adapter;
    /**
     * initRv passes this same list to the adapter. Only in-place changes (clear, then addAll)
     * reach the screen, and they must be followed by notifyDataSetChanged.
     */
    List<FollowBean.DataBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_focus_on);
        ButterKnife.bind(this);
        setTitle(R.string.focus);
        initRv();
        // Must come after initRv, because the success callback calls adapter.notifyDataSetChanged.
        initData();

    }

    private void initData() {
        // Both onSuccess and onError close this dialog as their first UI step.
        showLoadingDialog();
        // The request sends the user token in a TwiAuth header. It is tagged with the simple class
        // name, which lets OkGo cancel it by that tag.
        OkGo.<FollowBean>post("https://api.example/SafetySubject/Circle/GetFollowUserList")
                .headers("TwiAuth", SSPMgr.getInstance().getUserToken())
                .tag(getClass().getSimpleName())
                .execute(new NordaRoCallBack<FollowBean>(FollowBean.class) {
                    @Override
                    public void onSuccess(Response<FollowBean> response) {
                        cancelLoadingDialog();
                        FollowBean followBean = response.body();
                        if (followBean.isSuccess()) {
                            List<FollowBean.DataBean> data = followBean.getData();
                            // Only a non-empty list replaces mList. An empty successful result
                            // leaves the earlier rows in place, and the check below then decides
                            // ivBlank from what remains.
                            if (!data.isEmpty()) {
                                mList.clear();
                                mList.addAll(data);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            toast(followBean.getErrors());
                        }
                        // On a first load an empty result leaves the size at 0 and shows ivBlank.
                        // After an earlier load, the old rows stay and ivBlank stays hidden.
                        if (mList.size() == 0) {
                            ivBlank.setVisibility(View.VISIBLE);
                        } else {
                            ivBlank.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response<FollowBean> response) {
                        super.onError(response);
                        cancelLoadingDialog();
                        toast(R.string.net_err_hint);
                        // A failed request leaves mList as it was, so ivBlank appears only if
                        // nothing has loaded yet.
                        if (mList.size() == 0) {
                            ivBlank.setVisibility(View.VISIBLE);
                        } else {
                            ivBlank.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void initRv() {
        rvFocusOn.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<FollowBean.DataBean, BaseViewHolder>(R.layout.layout_item_focus_on, mList) {
            @Override
            protected void convert(BaseViewHolder helper, FollowBean.DataBean item) {
                Log.d(TAG, "convert: item " + item);
                String followerName = item.getFollowerName();
                String followerPhone = item.getFollowerPhone();
                // Numbers of eight or more characters keep the first three characters and
                // everything from index 7, with four asterisks in between. For example,
                // 12345678901 becomes 123****8901. Shorter numbers are shown unchanged.
                if (followerPhone.length() >= 8) {
                    followerPhone = followerPhone.substring(0, 3) + "****" + followerPhone.substring(7);
                }
                // An empty or null follower name falls back to the masked phone number.
                helper.setText(R.id.tv_follower_name, TextUtils.isEmpty(followerName) ? followerPhone : followerName);
                // The default avatar shows while the image loads and again if the head URL fails.
                Glide.with(mActivity).load(item.getHeadUrl())
                        .apply(new RequestOptions()
                                .error(R.drawable.avatar_default)
                                .placeholder(R.drawable.avatar_default))
                        .into((ImageView) helper.getView(R.id.iv_follower_avatar));
            }
        };
        rvFocusOn.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(FocusOnActivity.this, UserPageActivity.class);
                intent.putExtra("data", mList.get(position).getFollowerId());
                intent.putExtra("key_usr_head_url", mList.get(position).getHeadUrl());
                FollowBean.DataBean dataBean = mList.get(position);
                String followerName = dataBean.getFollowerName();
                // The name fallback here uses the unmasked phone number, unlike the masked text
                // shown in the row.
                followerName = TextUtils.isEmpty(followerName) ? dataBean.getFollowerPhone() : followerName;
                intent.putExtra("key_usr_name", followerName);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void wakeup(boolean reLogin) {

    }

    /**
     * Repeats the whole request, including the loading dialog; the blank image is what triggers
     * it.
     */
    public void onViewClicked() {
        initData();
    }
}
