/*
 * Collects one feedback text and posts it with the token header. The send button trims the input,
 * rejects it when empty, shows the loading dialog and posts; both callbacks close the dialog. On
 * success the box is cleared and the host activity is asked to scroll back to the history page.
 */
package com.nordaro.wzis.main.user.feedback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.nordaro.wzis.R;
import com.nordaro.wzis.base.BaseBean;
import com.nordaro.wzis.base.BaseFragment;
import com.nordaro.wzis.main.user.FeedbackActivity;
import com.nordaro.wzis.net.NordaRoCallBack;

/**
 * FeedbackFragment 意见反馈：提交后切到反馈记录页
 */
public class FeedbackFragment extends BaseFragment {

    private EditText etFeedback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);
        etFeedback = view.findViewById(R.id.et_feedback);
        view.findViewById(R.id.tv_feedback_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendFeedback();
            }
        });
        return view;
    }

    private void sendFeedback() {
        // Trimmed first, so input of only spaces counts as empty and the text sent has no outer
        // blanks.
        String content = etFeedback.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            toast(R.string.feedback_not_null);
            return;
        }
        // Shown only after validation passes; each callback path below cancels it.
        showLoadingDialog();
        // this is passed as the filter, so a 401 on the post reaches the fragment's filter with
        // "token404".
        OkGo.<BaseBean>post("https://api.vendor.example/SafetySubject/Feedback/AddFeedback")
                .headers(getTokenHeader())
                .tag(getClass().getSimpleName())
                .params("content", content)
                .execute(new NordaRoCallBack<BaseBean>(BaseBean.class, this) {
                    @Override
                    public void onSuccess(Response<BaseBean> response) {
                        cancelLoadingDialog();
                        BaseBean bean = response.body();
                        if (bean.isSuccess()) {
                            toast(R.string.feedback_send_success);
                            // The cast after this line requires the host activity to be
                            // FeedbackActivity.
                            etFeedback.setText("");
                            ((FeedbackActivity) getActivity()).smoothScrollBackHistory();
                        } else {
                            toast(bean.getErrors());
                        }
                    }

                    @Override
                    public void onError(Response<BaseBean> response) {
                        // The base handler runs first, so the error is logged and a 401 reaches
                        // the filter before the dialog closes.
                        super.onError(response);
                        cancelLoadingDialog();
                        toast(R.string.net_err_hint);
                    }
                });
    }
}
