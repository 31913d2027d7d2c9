/*
 * Shows one circle post passed in through the intent: its title, author, time, read count, content
 * blocks and comments, with follow, like, share and comment actions. onCreate binds the views,
 * sets up two RecyclerViews backed by mListContent and mListComment, and reads the post into
 * mDataBean. initData then starts four separate POST requests whose callbacks fill the lists and
 * set the follow and like state. isFocus and isLike mirror the state last confirmed by the server;
 * focus and like choose the request from them and change them only after a successful reply.
 * changeFocusState and changeViewLike repaint the controls from that state, and every callback
 * touches bound views, so binding must come first.
 */
package com.nordaro.wzis.main.securityloop;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.nordaro.commonutils.DateUtils;
import com.nordaro.commonutils.view.ScreenUtils;
import com.nordaro.wzis.R;
import com.nordaro.wzis.base.BaseActivity;
import com.nordaro.wzis.base.BaseBean;
import com.nordaro.wzis.main.console.securityreport.CommandListBean;
import com.nordaro.wzis.net.NordaRoCallBack;
import com.nordaro.wzis.net.NordaRoNet;
import com.nordaro.wzis.utils.RecyclerViewItemDecoration;
import com.nordaro.wzis.utils.manager.SSPMgr;
import com.nordaro.wzis.utils.manager.UmengMng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentActivity extends BaseActivity {
    private String TAG = "ContentActivity";
    /**
     * Held so that anonymous callbacks and Glide can use the activity as a context without writing
     * ContentActivity.this.
     */
    private Activity mActivity = this;
    /**
     * Package-visible rather than private because the view binder assigns these fields directly;
     * they are null before binding and after unbind.
     */
    ImageView ivBlankNoComment;
    ImageView ivBack;
    TextView tvTitle;
    ImageView ivSetting;
    TextView tvTitleRightTopTxt;
    WebView webView;
    TextView tvFocus;
    TextView tvPageTitle;
    CheckBox ckFocus;
    LinearLayout llContainer;
    TextView tvValReadNum;
    TextView tvValCommentsNum;
    RecyclerView rv;
    EditText etValInputComments;
    TextView tvUsername;
    TextView tvTime;
    ImageView ivHeart;
    ImageView ivShare;
    /**
     * Backing list passed to mCommentAdapter. It is cleared and refilled in place and never
     * reassigned, because the adapter keeps this same list instance.
     */
    List<CommandListBean.DataBean> mListComment = new ArrayList<>();
    BaseQuickAdapter mCommentAdapter;
    ImageView ivHead;
    RecyclerView rvContent;
    /**
     * Backing list for mContentAdapter, updated in place for the same reason as mListComment.
     */
    List<GetSubjectContentBean> mListContent = new ArrayList<>();
    BaseQuickAdapter mContentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        // Must run before the two init calls below, which dereference rvContent and rv.
        ButterKnife.bind(this);

        initRvForContent();
        initRvForComment();
        // The post must arrive as a serializable extra named data; the rest of the screen
        // dereferences mDataBean without a null check.
        mDataBean = (UserCircleBean.DataBean) getIntent().getSerializableExtra("data");
        getIntent().getStringExtra("key_title");
        getIntent().getStringExtra("key_fid");
        String headUrl = getIntent().getStringExtra("key_head_url");
        // A failed avatar load shows the default avatar drawable, which also serves as the
        // placeholder while loading.
        Glide.with(mActivity).load(headUrl)
                .apply(new RequestOptions().placeholder(R.drawable.avatar_default).error(R.drawable.avatar_default))
                .into(ivHead);
        // Compares ids ignoring case. When the current user wrote the post, both follow controls
        // are hidden, though loadIsFocus still runs and restyles them.
        if (SSPMgr.getInstance().getCurrentUser().getId().equalsIgnoreCase(mDataBean.getOptorCode())) {
            //如果我就是发表人,那么不能关注了
            ckFocus.setVisibility(View.GONE);
            tvFocus.setVisibility(View.GONE);
        }
        // The keyboard's send action submits a comment. Every branch returns false, so the event
        // is never reported as consumed.
        etValInputComments.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // Empty input is rejected here with one message; addOneComment repeats the
                    // check with a different message.
                    if (TextUtils.isEmpty(etValInputComments.getText().toString())) {
                        toast(R.string.comment_not_null);
                        return false;
                    }
                    addOneComment();
                }
                return false;
            }
        });
        initData();
    }

    @Override
    protected void wakeup(boolean reLogin) {
    }

    /**
     * One loading dialog covers four requests. requestLikeState, initDataContent and
     * initDataComments each cancel it in their callbacks, so it closes when the first of them
     * answers, not the last. Tapping the empty-comments image calls this again and reloads
     * everything.
     */
    private void initData() {
        showLoadingDialog();
        requestLikeState(mDataBean.getId());
        loadIsFocus();
        initDataContent(mDataBean.getId());
        initDataComments();
    }

    /**
     * Fetches the comment list for the post and replaces mListComment with it. The header count is
     * the size of the returned list, sent with pageCount 10 and pageSize 0, and no further pages
     * are requested.
     */
    private void initDataComments() {
        Log.d(TAG, "initDataComments: ---");
        String entityId = mDataBean.getId();
        int pageCount = 10;
        int pageSize = 0;
        OkGo.<CommandListBean>post("https://api.example/SafetySubject/Subject/GetCommentList")
                .params("entityId", entityId)
                .params("pageSize", pageSize)
                .params("pageCount", pageCount)
                .headers(getTokenHeader())
                .execute(new NordaRoCallBack<CommandListBean>(CommandListBean.class) {
                    @Override
                    public void onSuccess(Response<CommandListBean> response) {
                        cancelLoadingDialog();
                        // A missing or unsuccessful body leaves the list, count and blank image as
                        // they were; only a successful reply replaces them.
                        if (response != null && response.body() != null) {
                            if (response.body().isSuccess()) {
                                mListComment.clear();
                                List<CommandListBean.DataBean> data = response.body().getData();
                                mListComment.addAll(data);
                                tvValCommentsNum.setText("全部评论  (" + mListComment.size() + ")");
                                mCommentAdapter.notifyDataSetChanged();
                                // The blank image doubles as the retry control: it shows only when
                                // the list is empty, and tapping it reruns initData.
                                if (mListComment.size() > 0) {
                                    ivBlankNoComment.setVisibility(View.GONE);
                                } else {
                                    ivBlankNoComment.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<CommandListBean> response) {
                        super.onError(response);
                        cancelLoadingDialog();
                    }
                });
    }

    /**
     * Loads the full post by id, fills the header texts, and parses the post's content string into
     * the blocks shown by rvContent.
     */
    private void initDataContent(String entityId) {
        Log.d(TAG, "initDataContent: ----");
        OkGo.<GetSubjectBean>post("https://api.example/SafetySubject/Subject/GetSubjectForId")
                .params("id", entityId)
                .headers(getTokenHeader())
                .execute(new NordaRoCallBack<GetSubjectBean>(GetSubjectBean.class) {
                    @Override
                    public void onSuccess(Response<GetSubjectBean> response) {
                        cancelLoadingDialog();
                        GetSubjectBean body = response.body();
                        if (body.isSuccess()) {
                            GetSubjectBean.DataBean.SubjectBean data = body.getData().getSubject();
                            // The top title bar shows the author name, the same value as
                            // tvUsername.
                            tvTitle.setText(data.getOptor());
                            tvPageTitle.setText(data.getTitle());
                            tvUsername.setText(data.getOptor());
                            tvTime.setText(data.getCreateTime());
                            tvValReadNum.setText("阅读 " + data.getViewCount());
                            String content = data.getContent();
                            Gson gson = new Gson();
                            // Gson reads the content string as a JSON array, one
                            // GetSubjectContentBean per element. Each element's type and content
                            // are what the content adapter renders.
                            GetSubjectContentBean[] blockArray = gson.fromJson(content, GetSubjectContentBean[].class);
                            List<GetSubjectContentBean> blocks = Arrays.asList(blockArray);
                            // An empty array leaves the previous blocks on screen instead of
                            // clearing them.
                            if (!blocks.isEmpty()) {
                                mListContent.clear();
                                mListContent.addAll(blocks);
                                mContentAdapter.notifyDataSetChanged();
                            }

                        } else
                            toast(body.getErrors());
                    }
                });

    }

    /**
     * Content blocks share one row layout and switch between two views. For a text type the row
     * shows tv_content with the text. For an img type it loads content as an image into
     * iv_content. Any other type sets nothing, so the row keeps whatever visibility its recycled
     * holder last had. Type matching ignores case.
     */
    private void initRvForContent() {
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        mContentAdapter = new BaseQuickAdapter<GetSubjectContentBean, BaseViewHolder>(R.layout.layout_item_content_content, mListContent) {
            @Override
            protected void convert(BaseViewHolder helper, GetSubjectContentBean item) {
                if ("text".equalsIgnoreCase(item.getType())) {
                    helper.setVisible(R.id.iv_content, false).setVisible(R.id.tv_content, true)
                            .setText(R.id.tv_content, item.getContent());
                } else if ("img".equalsIgnoreCase(item.getType())) {
                    helper.setVisible(R.id.iv_content, true).setVisible(R.id.tv_content, false);
                    ImageView ivContent = helper.getView(R.id.iv_content);
                    Glide.with(mActivity).load(item.getContent()).apply(
                            new RequestOptions()
                                    .error(R.drawable.mine_blank_opinion_d)
                                    .placeholder(R.drawable.mine_blank_opinion_d)
                    ).into(ivContent);
                }
            }
        };
        rvContent.setAdapter(mContentAdapter);
        // The decoration gets 1 dp converted to pixels for the current screen; the comment list
        // uses 10 dp.
        rvContent.addItemDecoration(new RecyclerViewItemDecoration(ScreenUtils.dp2px(this, 1f)));
    }


    /**
     * Each comment row shows the user name, a relative time built by compareCurrentTime, and the
     * comment text.
     */
    private void initRvForComment() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        mCommentAdapter = new BaseQuickAdapter<CommandListBean.DataBean, BaseViewHolder>(R.layout.layout_item_content_command, mListComment) {
            @Override
            protected void convert(BaseViewHolder helper, CommandListBean.DataBean item) {
                helper.setText(R.id.tv_username, item.getUserName())
                        .setText(R.id.tv_time, compareCurrentTime(item.getCreateTime()))
                        .setText(R.id.tv_content, item.getContent())
                ;
            }
        };
        rv.setAdapter(mCommentAdapter);
        rv.addItemDecoration(new RecyclerViewItemDecoration(ScreenUtils.dp2px(this, 10f)));
    }

    /**
     * Turns a yyyy-MM-dd HH:mm:ss timestamp into a display label, testing from the narrowest
     * period outward. A time in the current minute gives the just-now label; otherwise, within the
     * current hour, it gives a minutes label; otherwise, today, it gives an hours label. Any other
     * day this year gives MM-dd, and any other year gives yyyy-MM-dd. For example, 10:05 checked
     * at 10:47 on the same day fails the minute test, passes the hour test and takes the minutes
     * branch.
     */
    private String compareCurrentTime(String createTime) {
        Date date = DateUtils.converToDate(createTime, "yyyy-MM-dd HH:mm:ss");
        Date currentDate = new Date();
        String result;
        if (DateUtils.isThisYear(date)) {
            //本年
            if (DateUtils.isThisMinutes(date)) {//一分钟内的
                result = "刚刚";
            } else {//一分钟外的
                if (DateUtils.isThisHour(date)) {//同一个小时
                    // The unit passed is one minute, 60 000 ms; the hour branch below passes 3 600
                    // 000 ms. Both fit in an int before widening to long.
                    long offset = DateUtils.getOffsetTime(date.getTime(), currentDate.getTime(), 1000 * 60);
                    result = offset + "分钟前";
                } else {//不同小时
                    if (DateUtils.isToday(date)) {//同一天
                        long offset = DateUtils.getOffsetTime(date.getTime(), currentDate.getTime(), 1000 * 60 * 60);
                        result = offset + "小时前";
                    } else {//不同一天
                        result = DateUtils.getFormat(date, "MM-dd");
                    }
                }
            }
        } else {
            //不同年
            result = DateUtils.getFormat(date, "yyyy-MM-dd");
        }
        return result;
    }

    /**
     * One click target for every listener the binder sets, chosen by view id. iv_head is also
     * routed here but has no case, so its clicks change nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_blank_no_comment:
                // Reloads like state, follow state, content and comments, and shows the loading
                // dialog again.
                initData();
                break;
            case R.id.tv_focus:
            case R.id.ck_focus:
                focus();
                break;
            case R.id.iv_heart:
                // Requests the opposite of the current like state; isLike itself flips only when
                // the server confirms.
                like(mDataBean.getId(), !isLike);
                break;
            case R.id.iv_share:
                share();
                break;
        }
    }


    /**
     * Set once in onCreate from the intent; every request reads its id or author code.
     */
    private UserCircleBean.DataBean mDataBean;
    /**
     * Follow state as last confirmed by the server; it stays false until loadIsFocus answers.
     */
    boolean isFocus;

    /**
     * Picks unfollow or follow from the last confirmed state, so a tap before loadIsFocus answers
     * always tries to follow.
     */
    private void focus() {
        if (isFocus) {
            cancelFocus();
        } else {
            addfocus();
        }
    }

    /**
     * Follows the post's author. A null body, an unsuccessful reply or a network error leaves
     * isFocus and the controls unchanged and shows a toast.
     */
    private void addfocus() {
        OkGo.<BaseBean>post("https://api.example/SafetySubject/Circle/SetFollowUser")
                .headers("TwiAuth", SSPMgr.getInstance().getUserToken())
                .params("followUser", mDataBean.getOptorCode())
                .execute(new NordaRoCallBack<BaseBean>(BaseBean.class, this) {
                    @Override
                    public void onSuccess(Response<BaseBean> response) {
                        if (response.body() == null) {
                            Toast.makeText(ContentActivity.this, R.string.operate_failure, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (!response.body().isSuccess()) {
                            Toast.makeText(ContentActivity.this, response.body().getErrors(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // changeFocusState's flag means show the follow prompt, so after a
                        // successful follow it gets false, and isFocus then records true.
                        changeFocusState(false);
                        isFocus = true;
                    }

                    @Override
                    public void onError(Response<BaseBean> response) {
                        super.onError(response);
                        Toast.makeText(ContentActivity.this, R.string.operate_failure, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Mirrors addfocus. Success repaints the controls with the follow prompt and clears isFocus;
     * any failure leaves both as they were.
     */
    private void cancelFocus() {
        OkGo.<BaseBean>post("https://api.example/SafetySubject/Circle/RemoveFollowUser")
                .headers("TwiAuth", SSPMgr.getInstance().getUserToken())
                .params("followUser", mDataBean.getOptorCode())
                .execute(new NordaRoCallBack<BaseBean>(BaseBean.class, this) {
                    @Override
                    public void onSuccess(Response<BaseBean> response) {
                        if (response.body() == null) {
                            Toast.makeText(ContentActivity.this, R.string.operate_failure, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (!response.body().isSuccess()) {
                            Toast.makeText(ContentActivity.this, response.body().getErrors(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        changeFocusState(true);
                        isFocus = false;
                    }

                    @Override
                    public void onError(Response<BaseBean> response) {
                        super.onError(response);
                        Toast.makeText(ContentActivity.this, R.string.operate_failure, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Reads whether the current user follows the author. The reply data must equal the string 1 to
     * count as following; any other value means not following. The controls get the inverse,
     * because changeFocusState's flag means show the follow prompt.
     */
    private void loadIsFocus() {
        Log.d(TAG, "loadIsFocus: -----------");
        OkGo.<BaseBean>post("https://api.example/SafetySubject/Circle/GetCircleFollow")
                .headers("TwiAuth", SSPMgr.getInstance().getUserToken())
                .params("id", mDataBean.getOptorCode())
                .execute(new NordaRoCallBack<BaseBean>(BaseBean.class, this) {
                    @Override
                    public void onSuccess(Response<BaseBean> response) {
                        if (response.body() != null) {
                            if (response.body().isSuccess()) {
                                isFocus = response.body().getData().equals("1");
                                changeFocusState(!isFocus);
                            } else {
                                Toast.makeText(ContentActivity.this, response.body().getErrors(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ContentActivity.this, R.string.operate_failure, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<BaseBean> response) {
                        super.onError(response);
                        Toast.makeText(ContentActivity.this, R.string.operate_failure, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Keeps ckFocus and tvFocus in step. True gives the follow prompt: follow text, an unchecked
     * box, and red text on the red shape. False gives the followed text, a checked box, and gray
     * text on the gray shape.
     */
    private void changeFocusState(boolean isAddFocus) {
        if (isAddFocus) {
            ckFocus.setText(R.string.add_focus);
            ckFocus.setChecked(false);
            tvFocus.setText(R.string.add_focus);
            tvFocus.setTextColor(ContextCompat.getColor(this, R.color.red));
            tvFocus.setBackground(getResources().getDrawable(R.drawable.shape_red_solid_conor2));
        } else {
            ckFocus.setText(R.string.focused);
            ckFocus.setChecked(true);
            tvFocus.setText(R.string.focused);
            tvFocus.setTextColor(ContextCompat.getColor(this, R.color.gray_text_light));
            tvFocus.setBackground(getResources().getDrawable(R.drawable.shape_gray_solod_conor2));
        }
    }

    /**
     * Like state as last confirmed by the server; it stays false until requestLikeState replies.
     */
    boolean isLike = false;

    /**
     * Any nonzero data counts as liked: 0 gives false, while 1 or 2 give true. The result sets the
     * heart's selected state.
     */
    void requestLikeState(String id) {
        OkGo.<GetPraiseBean>post("https://api.example/SafetySubject/Circle/GetCirclePraise")
                .headers("TwiAuth", SSPMgr.getInstance().getUserToken())
                .params("id", id)
                .execute(new NordaRoCallBack<GetPraiseBean>(GetPraiseBean.class) {
                    @Override
                    public void onSuccess(Response<GetPraiseBean> response) {
                        GetPraiseBean body = response.body();
                        cancelLoadingDialog();
                        if (body.isSuccess()) {
                            if (body.getData() == 0) {
                                isLike = false;
                            } else {
                                isLike = true;
                            }
                            changeViewLike(isLike);
                        } else
                            toast(body.getErrors());
                    }

                    @Override
                    public void onError(Response<GetPraiseBean> response) {
                        super.onError(response);
                        cancelLoadingDialog();
                        toast(R.string.net_err_hint);
                    }
                });
    }

    /**
     * Sends the wanted state as value and, on success, toggles isLike rather than assigning value.
     * The two agree because the one caller, onViewClicked, passes !isLike.
     */
    private void like(String id, boolean value) {
        showLoadingDialog();
        OkGo.<SetPraiseBean>post("https://api.example/SafetySubject/Circle/SetPraise")
                .headers("TwiAuth", SSPMgr.getInstance().getUserToken())
                .params("id", id)
                .params("value", value)
                .execute(new NordaRoCallBack<SetPraiseBean>(SetPraiseBean.class) {
                    @Override
                    public void onSuccess(Response<SetPraiseBean> response) {
                        SetPraiseBean body = response.body();
                        cancelLoadingDialog();
                        if (body.isSuccess()) {
                            isLike = !isLike;
                            changeViewLike(isLike);
                        } else
                            toast(body.getErrors());
                    }

                    @Override
                    public void onError(Response<SetPraiseBean> response) {
                        super.onError(response);
                        cancelLoadingDialog();
                        toast(R.string.net_err_hint);
                    }
                });
    }


    private void changeViewLike(boolean selected) {
        // The selected state is the only way the heart shows liked or not liked; nothing else
        // changes on the view.
        ivHeart.setSelected(selected);
    }

    /**
     * Builds a share link from the post data and passes it, with the title, description and image,
     * to the sharing manager. The user name falls back to the phone when there is no nickname. The
     * description starts as the creation time.
     */
    private void share() {
        Log.d(TAG, "share: -------");
        String entityId = mDataBean.getId();
        String shareUrl = "https://h5.example/#/console/newssharedetails";
        String title = mDataBean.getTitle();
        String content = mDataBean.getContent();
        String userName = mDataBean.getNiceName() == null ? mDataBean.getPhone() : mDataBean.getNiceName();
        String imgUrl = mDataBean.getImgUrl();
        String headUrl = mDataBean.getHeadUrl();
        String description = mDataBean.getCreateTime();
        try {
            // the share description is the last text block of the content
            JSONArray jsonArray = new JSONArray(content);
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String type = jsonObject.optString("type");
                    if ("text".equalsIgnoreCase(type)) {
                        description = jsonObject.optString("content");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Each call takes the URL built so far, so the three keys are added in the order entityId,
        // userName, avatarUrl.
        shareUrl = NordaRoNet.checkUrlKeyValue(shareUrl, "entityId", entityId);
        shareUrl = NordaRoNet.checkUrlKeyValue(shareUrl, "userName", userName);
        shareUrl = NordaRoNet.checkUrlKeyValue(shareUrl, "avatarUrl", headUrl);

        UmengMng.getInstance().shareWeb(mActivity, shareUrl, title, description, imgUrl);
    }

    /**
     * Posts the comment text for the post. On success it clears the input and reloads the whole
     * comment list rather than inserting locally, so the count and order come from the server. A
     * null body, an unsuccessful reply or a network error all show the same failed message and
     * keep the typed text.
     */
    private void addOneComment() {
        String content = etValInputComments.getText().toString();
        if (TextUtils.isEmpty(content)) {
            toast(R.string.please_fill_in_content);
            return;
        }
        OkGo.<BaseBean>post("https://api.example/SafetySubject/Circle/AddComment")
                .headers("TwiAuth", SSPMgr.getInstance().getUserToken())
                .params("id", mDataBean.getId())
                .params("content", content)
                .execute(new NordaRoCallBack<BaseBean>(BaseBean.class, this) {
                    @Override
                    public void onSuccess(Response<BaseBean> response) {
                        if (response.body() != null && response.body().isSuccess()) {
                            etValInputComments.setText(null);
                            initDataComments();
                            toast(R.string.comment_success);
                        } else {
                            toast(R.string.comment_failed);
                        }
                    }

                    @Override
                    public void onError(Response<BaseBean> response) {
                        super.onError(response);
                        toast(R.string.comment_failed);
                    }
                });
    }
}
