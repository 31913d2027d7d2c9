/*
 * Lets the user write a post and publishes it. On create it fetches the circle types and keeps the
 * first type's id. Publish checks both inputs and that id, wraps the text in a one-element JSON
 * array and posts it with the token header. A success hands RESULT_OK back and closes the screen;
 * a server failure shows its message, and a transport failure shows the generic network hint.
 */
package com.nordaro.wzis.main.essayediter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.nordaro.wzis.R;
import com.nordaro.wzis.base.BaseActivity;
import com.nordaro.wzis.main.console.securityreport.SecurityLoopTypeBean;
import com.nordaro.wzis.net.NordaRoCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发帖: a title and a text, published to the first circle type; RESULT_OK back to SecurityLoopFragment (986)
 */
public class EditEssayActivity extends BaseActivity {
    private String TAG = "EditEssayActivity";
    EditText etEssayTitle;
    EditText etEssayText;
    // 第一个类型
    private String typeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_essay);
        setTitle(R.string.circle_edit_essay);
        etEssayTitle = findViewById(R.id.et_essay_title);
        etEssayText = findViewById(R.id.et_essay_text);
        findViewById(R.id.tv_essay_publish).setOnClickListener(this);
        // The types are fetched once here with no retry, so until the answer arrives typeId stays
        // null and publish refuses.
        loadType();
    }

    @Override
    protected void wakeup(boolean reLogin) {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_essay_publish) {
            publish();
        } else {
            super.onClick(v);
        }
    }

    private void loadType() {
        OkGo.<SecurityLoopTypeBean>post("https://api.safetyapp.example/SafetySubject/Circle/GetCircleType")
                .headers(getTokenHeader())
                .execute(new NordaRoCallBack<SecurityLoopTypeBean>(SecurityLoopTypeBean.class, this) {
                    @Override
                    public void onSuccess(Response<SecurityLoopTypeBean> response) {
                        SecurityLoopTypeBean body = response.body();
                        // A failed answer or an empty list leaves typeId null, so publish keeps
                        // showing the network hint.
                        if (body.isSuccess() && !body.getData().isEmpty()) {
                            typeId = body.getData().get(0).getId();
                        }
                    }
                });
    }

    private void publish() {
        String title = etEssayTitle.getText().toString();
        String text = etEssayText.getText().toString();
        // Whitespace-only input passes, because TextUtils.isEmpty only rejects null or length
        // zero.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(text)) {
            toast(R.string.please_fill_in_content);
            return;
        }
        if (typeId == null) {
            toast(R.string.net_err_hint);
            return;
        }
        // content: [{"type":"text","content":...}]
        JSONArray content = new JSONArray();
        try {
            // JSONObject.put throws only for a null name or a non-finite number, and neither can
            // occur with these string values.
            content.put(new JSONObject().put("type", "text").put("content", text));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d(TAG, "publish: " + content);
        // The dialog is closed in both onSuccess and onError, so every answer dismisses it.
        showLoadingDialog();
        OkGo.<AddCircleBean>post("https://api.example/SafetySubject/Circle/AddCircle")
                .headers(getTokenHeader())
                .params("typeId", typeId)
                .params("title", title)
                .params("content", content.toString())
                .execute(new NordaRoCallBack<AddCircleBean>(AddCircleBean.class, this) {
                    @Override
                    public void onSuccess(Response<AddCircleBean> response) {
                        cancelLoadingDialog();
                        // Only this path sets RESULT_OK; backing out leaves the default cancelled
                        // result for the caller.
                        if (response.body().isSuccess()) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            // The server's error text is shown as it is, and the screen stays open
                            // with the inputs kept for another try.
                            toast(response.body().getErrors());
                        }
                    }

                    @Override
                    public void onError(Response<AddCircleBean> response) {
                        super.onError(response);
                        cancelLoadingDialog();
                        // A transport failure also keeps the inputs, so the user can publish
                        // again.
                        toast(R.string.net_err_hint);
                    }
                });
    }

    /**
     * AddCircle answer; its data (the new post) is not read.
     */
    public static class AddCircleBean {
        private boolean success;
        private String errors;

        public boolean isSuccess() {
            return success;
        }

        public String getErrors() {
            return errors;
        }
    }
}
