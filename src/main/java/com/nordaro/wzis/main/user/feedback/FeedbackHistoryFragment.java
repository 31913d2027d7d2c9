/*
 * Lists the user's past feedback, content and time per row. The adapter is created with the
 * fragment and bound to mList; onCreateView attaches it to a fresh RecyclerView and calls
 * reloadData, which posts with the token header and, on success, swaps the list contents and
 * notifies the adapter. Errors are shown as toasts and leave the previous rows in place.
 */
package com.nordaro.wzis.main.user.feedback;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
 * FeedbackHistoryFragment 反馈记录：本人提交过的意见，新的在前
 */
public class FeedbackHistoryFragment extends BaseFragment {

    /**
     * The same list object the adapter reads; it is refilled in place and never reassigned.
     */
    private List<FeedbackListBean.DataBean> mList = new ArrayList<>();
    /**
     * Built with the list, not the view, so reloadData works whenever the host asks.
     */
    private BaseQuickAdapter<FeedbackListBean.DataBean, BaseViewHolder> adapter =
            new BaseQuickAdapter<FeedbackListBean.DataBean, BaseViewHolder>(R.layout.layout_item_feedback_history, mList) {
                @Override
                protected void convert(BaseViewHolder helper, FeedbackListBean.DataBean item) {
                    helper.setText(R.id.tv_feedback_content, item.getContent());
                    helper.setText(R.id.tv_feedback_time, item.getCreateTime());
                }
            };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback_history, container, false);
        RecyclerView rvFeedbackHistory = view.findViewById(R.id.rv_feedback_history);
        rvFeedbackHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFeedbackHistory.setAdapter(adapter);
        // Each time the view is created the history is fetched again, so coming back to this page
        // shows the latest rows.
        reloadData();
        return view;
    }

    /**
     * Loads the history again; FeedbackActivity calls it after a feedback is sent.
     */
    public void reloadData() {
        // this is passed as the filter, so a 401 reply reaches the fragment's filter with
        // "token404".
        OkGo.<FeedbackListBean>post("https://api.vendor.example/SafetySubject/Feedback/GetFeedbackList")
                .headers(getTokenHeader())
                .tag(getClass().getSimpleName())
                .execute(new NordaRoCallBack<FeedbackListBean>(FeedbackListBean.class, this) {
                    @Override
                    public void onSuccess(Response<FeedbackListBean> response) {
                        FeedbackListBean bean = response.body();
                        if (bean.isSuccess()) {
                            // Clearing before adding keeps repeated reloads from stacking the same
                            // entries.
                            mList.clear();
                            mList.addAll(bean.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            toast(bean.getErrors());
                        }
                    }

                    @Override
                    public void onError(Response<FeedbackListBean> response) {
                        super.onError(response);
                        // The base call runs first so its logging and 401 handling are not
                        // skipped.
                        toast(R.string.net_err_hint);
                    }
                });
    }
}
