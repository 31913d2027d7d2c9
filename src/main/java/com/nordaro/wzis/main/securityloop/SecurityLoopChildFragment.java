/*
 * Lists the posts of one circle type, given as the typeId argument: onCreateView sets up a
 * RecyclerView adapter over mList, then posts typeId to the circle-list endpoint with the token
 * header. A successful reply replaces the contents of mList and refreshes the adapter; a failed
 * reply toasts its errors text, and a network error toasts a generic hint. Tapping a row opens
 * ContentActivity with the post and its author's head image URL. A RESULT_OK result forwarded to
 * onActivityResult reloads the list.
 */
package com.nordaro.wzis.main.securityloop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.nordaro.wzis.R;
import com.nordaro.wzis.base.BaseFragment;
import com.nordaro.wzis.net.NordaRoCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 安全圈: one type's posts (a page of SecurityLoopFragment)
 */
public class SecurityLoopChildFragment extends BaseFragment {
    private static final String TAG = "SecurityLoopChild";
    private static final String KEY_TYPE_ID = "typeId";

    private String typeId;
    RecyclerView rvCircle;
    BaseQuickAdapter mAdapter;
    /**
     * The adapter keeps this same list instance, so loads must change it in place rather than
     * assign a new list.
     */
    List<UserCircleBean.DataBean> mList = new ArrayList<>();

    /**
     * The type id travels in the arguments Bundle so that it survives the system recreating the
     * fragment.
     */
    public static SecurityLoopChildFragment newInstance(String typeId) {
        SecurityLoopChildFragment fragment = new SecurityLoopChildFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TYPE_ID, typeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_security_loop_child, container, false);
        // typeId is read before loadData, which sends it as the request parameter.
        typeId = getArguments().getString(KEY_TYPE_ID);
        rvCircle = view.findViewById(R.id.rv_circle);
        initRv();
        loadData();
        return view;
    }

    private void initRv() {
        rvCircle.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new BaseQuickAdapter<UserCircleBean.DataBean, BaseViewHolder>(R.layout.layout_item_circle, mList) {
            @Override
            protected void convert(BaseViewHolder helper, UserCircleBean.DataBean item) {
                // Example: with niceName null and a phone set, the phone is shown as the author,
                // while an empty nickname is still shown as it is.
                helper.setText(R.id.tv_circle_title, item.getTitle())
                        .setText(R.id.tv_circle_author, item.getNiceName() == null ? item.getPhone() : item.getNiceName())
                        .setText(R.id.tv_circle_time, item.getCreateTime());
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mList directly, which matches the rows because the adapter was
                // built on the same list.
                UserCircleBean.DataBean dataBean = mList.get(position);
                Intent intent = new Intent(getActivity(), ContentActivity.class);
                // DataBean is Serializable, which is what lets it travel as an intent extra.
                intent.putExtra("data", dataBean);
                intent.putExtra("key_head_url", dataBean.getHeadUrl());
                startActivity(intent);
            }
        });
        rvCircle.setAdapter(mAdapter);
    }

    private void loadData() {
        Log.d(TAG, "loadData: typeId " + typeId);
        // The request is tagged with the class's simple name so that OkGo can cancel it by that
        // tag.
        OkGo.<UserCircleBean>post("https://api.example/SafetySubject/Circle/GetCircleList")
                .headers(getTokenHeader())
                .params("typeId", typeId)
                .tag(getClass().getSimpleName())
                .execute(new NordaRoCallBack<UserCircleBean>(UserCircleBean.class, this) {
                    @Override
                    public void onSuccess(Response<UserCircleBean> response) {
                        UserCircleBean body = response.body();
                        if (body.isSuccess()) {
                            // Clearing before adding makes each load a full replace, so a reload
                            // after a new post does not duplicate rows.
                            mList.clear();
                            mList.addAll(body.getData());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            toast(body.getErrors());
                        }
                    }

                    @Override
                    public void onError(Response<UserCircleBean> response) {
                        // super is called first so the base callback's onError still runs before
                        // the hint is shown.
                        super.onError(response);
                        toast(R.string.net_err_hint);
                    }
                });
    }

    /**
     * Forwarded by SecurityLoopFragment (request 986, EditEssayActivity): a post was published.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any RESULT_OK delivered here reloads; the adapter check
        // skips reloading before onCreateView has run, since the reply updates mAdapter.
        if (resultCode == Activity.RESULT_OK && mAdapter != null) {
            loadData();
        }
    }
}
