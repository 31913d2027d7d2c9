/*
 * Shows and edits the signed-in user's profile: name, phone, community, building and room, plus a
 * combined preview line. initView fills the views from the current user held by SSPMgr. It also
 * seeds SSPMgr's community and unit ids, which the building and room rows read. Taps on the three
 * rows open picker activities for a result, and onActivityResult copies the chosen names back from
 * SSPMgr. A new community clears the fields that depend on it. Save checks phone, building and
 * room, then posts a JSON body built from the views and SSPMgr ids through OkGo, and closes the
 * screen on a successful reply.
 */
package com.nordaro.wzis.main.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.nordaro.commonutils.os.PermissionMng;
import com.nordaro.wzis.R;
import com.nordaro.wzis.base.BaseActivity;
import com.nordaro.wzis.base.commonbean.UserInfoBean;
import com.nordaro.wzis.net.NordaRoCallBack;
import com.nordaro.wzis.utils.RegularUtils;
import com.nordaro.wzis.utils.manager.SSPMgr;

import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoActivity extends BaseActivity {

    /**
     * These request codes tell the three picker results apart in onActivityResult, so each must
     * stay distinct.
     */
    private static final int request_code_intent_community = 0x4a;
    private static final int request_code_intent_unit = 0x4b;
    private static final int request_code_intent_house = 0x4c;
    private String TAG = "UserInfoActivity";
    private Activity mActivity = this;

    EditText tvNameVal;
    TextView tvPhoneVal;
    TextView tvCommunityVal;
    TextView tvBuildVal;
    TextView tvRoomVal;
    TextView tvPreviewVal;
    TextView tvUnderReview;
    TextView tvUnderReviewVal;
    LinearLayout llUnderReview;
    TextView tvSave;
    String currentCid;


    @Override
    protected void wakeup(boolean reLogin) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);

        setTitle(R.string.userinfo);
        initView();
        initData();
    }

    private void initView() {

        UserInfoBean.UserInfo currentUser = SSPMgr.getInstance().getCurrentUser();
        String name = currentUser.getRealName();
        tvNameVal.setText(name);

        String phone = currentUser.getPhoneNum();
        tvPhoneVal.setText(phone);

        String community = currentUser.getComplex();
        // Seeds the shared community id from the stored user, so the building row can open its
        // picker before any community has been chosen; the building row and saveUsrInfo read this
        // same SSPMgr entry.
        SSPMgr.getInstance().setManagerFacePassCommunityId(SSPMgr.getInstance().getCurrentUser().getComplexId());
        tvCommunityVal.setText(community);


        // Seeds the unit id in the same way; the room row refuses to open its picker while this
        // entry is empty.
        String allowareaId = SSPMgr.getInstance().getCurrentUser().getAllowareaId();
        SSPMgr.getInstance().setUnitId(allowareaId);
        String build = currentUser.getAllowarea();
        tvBuildVal.setText(build);
        String room = currentUser.getBur();
        tvRoomVal.setText(room);
        // The preview joins the three names with hyphens, e.g. "Park-3-101"; onActivityResult
        // rebuilds it the same way from the views.
        tvPreviewVal.setText(currentUser.getComplex() + "-" + currentUser.getAllowarea() + "-" + currentUser.getBur());
        tvUnderReviewVal.setText(currentUser.getFaceStateMsg());
    }

    private void initData() {

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_community:
                Log.d(TAG, "onViewClicked:  小区 is onclick");
                // The community picker opens only after location permission is granted; if
                // permission is refused, nothing happens.
                PermissionMng.getInstance().requestLocationPermission(mActivity, new PermissionMng.OnPermissionMngResultCallbackListener() {
                    @Override
                    public void passPermissons() {
                        Intent communityIntent = new Intent(mActivity, SelectCommunityActivity.class);
                        startActivityForResult(communityIntent, request_code_intent_community);
                    }

                    @Override
                    public void forbitPermissons() {

                    }
                });
                break;
            case R.id.ll_build:
                Intent unitIntent = new Intent(mActivity, SelectUnitOrHouseActivity.class);
                // This boolean extra separates the building launch from the room launch, which
                // opens the same activity without it.
                unitIntent.putExtra("key_select_mode_unit_page", true);
                String communityId = SSPMgr.getInstance().getManagerFacePassCommunityId();
                // A building can be picked only while SSPMgr holds a community id; otherwise the
                // user is asked to set the community first.
                if (!TextUtils.isEmpty(communityId)) {
                    unitIntent.putExtra("key_community_id", communityId);
                    startActivityForResult(unitIntent, request_code_intent_unit);
                } else {
                    toast(R.string.please_set_your_complex_first);
                }

                break;
            case R.id.ll_room:
                Intent houseIntent = new Intent(mActivity, SelectUnitOrHouseActivity.class);
                String unitId = SSPMgr.getInstance().getUnitId();
                // A room can be picked only while SSPMgr holds a unit id, which a community change
                // empties.
                if (!TextUtils.isEmpty(unitId)) {
                    houseIntent.putExtra("key_unit_id", unitId);
                    startActivityForResult(houseIntent, request_code_intent_house);
                } else {
                    toast(R.string.please_set_your_unit_first);
                }

                break;
            case R.id.tv_save:
                // The checks run in the order phone, building, room and stop at the first failure
                // with its own toast; the name is not checked.
                String phone = tvPhoneVal.getText().toString();
                if (!RegularUtils.getInstance().isPhoneNum(phone)) {
                    toast(R.string.err_phone);
                    return;
                }
                String build = tvBuildVal.getText().toString();
                if (TextUtils.isEmpty(build)) {
                    toast(R.string.please_select_unit);
                    return;
                }
                String room = tvRoomVal.getText().toString();
                if (TextUtils.isEmpty(room)) {
                    toast(R.string.please_select_house);
                    return;
                }

                saveUsrInfo();
                break;
        }
    }

    private void saveUsrInfo() {
        showLoadingDialog();
        JSONObject jsonObject = new JSONObject();
        try {
            String managerFacePassCommunityId = SSPMgr.getInstance().getManagerFacePassCommunityId();
            // Falls back to the stored user's ids when SSPMgr holds none, e.g. an empty community
            // id sends the current user's complex id. houseid below follows the same rule.
            jsonObject.put("complexid", TextUtils.isEmpty(managerFacePassCommunityId) ?
                    SSPMgr.getInstance().getCurrentUser().getComplexId() : managerFacePassCommunityId);
            jsonObject.put("realname", tvNameVal.getText().toString());
            jsonObject.put("phonenum", tvPhoneVal.getText().toString());
            jsonObject.put("bur", tvRoomVal.getText().toString());
            String houseId = SSPMgr.getInstance().getHouseId();
            jsonObject.put("houseid", TextUtils.isEmpty(houseId) ? SSPMgr.getInstance().getCurrentUser().getHouseId() : houseId);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d(TAG, "saveUsrInfo: exception is " + e.getMessage());
        }
        String saveInfo = jsonObject.toString();
        // The request carries the stored user token and a client header, is tagged with the class
        // name, and sends the JSON string as the raw body.
        OkGo.<SaveUsrInfoBean>post("https://api.vendor.example/User/UserManage/SaveUserInfo")
                .headers("TwiAuth", SSPMgr.getInstance().getUserToken())
                .tag(this.getClass().getSimpleName())
                .headers("Twi_Client", "app")
                .upString(saveInfo, MediaType.parse("application/json"))
                .execute(new NordaRoCallBack<SaveUsrInfoBean>(SaveUsrInfoBean.class) {
                    @Override
                    public void onSuccess(Response<SaveUsrInfoBean> response) {
                        // The loading dialog is closed before branching, so it is dismissed for
                        // both outcomes; only a successful body closes the screen.
                        cancelLoadingDialog();
                        SaveUsrInfoBean saveUsrInfoBean = response.body();
                        if (saveUsrInfoBean.isSuccess()) {
                            toast("保存成功!");
                            finish();
                        } else {
                            toastSeverErr(saveUsrInfoBean.getErrors());
                        }
                    }

                    @Override
                    public void onError(Response<SaveUsrInfoBean> response) {
                        super.onError(response);
                        // A transport error also dismisses the dialog and shows a generic network
                        // message, while the screen stays open for another try.
                        cancelLoadingDialog();
                        toast(R.string.net_err_hint);
                    }
                });

    }

    /**
     * These hold the most recent names taken from the pickers.
     */
    private String selectCommunity;
    private String selectUnit;
    private String selectHouse;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other code, including a cancelled picker, are ignored and leave the
        // views and preview unchanged.
        if (resultCode == 0x3db) {
            switch (requestCode) {
                case request_code_intent_community:
                    String community = data.getStringExtra("key_community");
                    Log.d(TAG, "onActivityResult: key_community " + community);
                    // A new community invalidates building and room: their views and SSPMgr's unit
                    // and house entries are emptied, so the room row stays blocked until a new
                    // building is picked.
                    if (!TextUtils.isEmpty(community)) {
                        selectCommunity = community;
                        tvCommunityVal.setText(community);
                        tvBuildVal.setText("");
                        tvRoomVal.setText("");
                        SSPMgr.getInstance().setUnitId("");
                        SSPMgr.getInstance().setUnitName("");
                        SSPMgr.getInstance().setHouseNumber("");
                        SSPMgr.getInstance().setHouseId("");
                    }
                    break;
                case request_code_intent_unit:
                    // The extra is only logged. The displayed names come from SSPMgr, and an empty
                    // name leaves the current text in place.
                    String unit = data.getStringExtra("key_unit");
                    Log.d(TAG, "onActivityResult: key_unit " + unit);
                    String unitName = SSPMgr.getInstance().getUnitName();
                    String houseNumber = SSPMgr.getInstance().getHouseNumber();
                    if (!TextUtils.isEmpty(unitName)) {
                        tvBuildVal.setText(unitName);
                        selectUnit = unitName;
                    }
                    if (!TextUtils.isEmpty(houseNumber)) {
                        tvRoomVal.setText(houseNumber);
                    }
                    break;
                case request_code_intent_house:
                    String house = data.getStringExtra("key_house");
                    Log.d(TAG, "onActivityResult: key_house " + house);
                    // A house pick can also change the building text, because the building shown
                    // follows whatever unit name SSPMgr holds.
                    String houseName = SSPMgr.getInstance().getHouseNumber();
                    String houseUnitName = SSPMgr.getInstance().getUnitName();
                    selectHouse = houseName;
                    if (!TextUtils.isEmpty(houseName)) {
                        tvRoomVal.setText(houseName);
                    }
                    if (!TextUtils.isEmpty(houseUnitName)) {
                        tvBuildVal.setText(houseUnitName);
                        selectUnit = houseUnitName;
                    }
                    break;
            }
            // The preview is rebuilt after every accepted result; after a community change both
            // other views are empty, so "Park" yields "Park--".
            tvPreviewVal.setText(tvCommunityVal.getText() + "-" + tvBuildVal.getText() + "-" + tvRoomVal.getText());
        }
    }
}
