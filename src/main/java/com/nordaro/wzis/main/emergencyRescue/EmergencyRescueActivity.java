/*
 * Displays an emergency contact screen whose number text views place a phone call when tapped.
 * `onCreate` inflates the layout, lets Butter Knife run the generated binder, then posts a request
 * authenticated with the stored user token. The response fills four name/number rows by list
 * position. A tap checks the CALL_PHONE permission: if granted it calls straight away; otherwise
 * it requests the permission and remembers the tapped view id in `mCurrentClickId` for
 * `onRequestPermissionsResult`. `call` reads the number from the view's current text and starts a
 * direct call.
 */
package com.nordaro.wzis.main.emergencyRescue;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.nordaro.wzis.R;
import com.nordaro.wzis.base.BaseActivity;
import com.nordaro.wzis.net.NordaRoCallBack;
import com.nordaro.wzis.utils.manager.SSPMgr;

import java.util.List;

public class EmergencyRescueActivity extends BaseActivity {

    /**
     * View fields are package-private rather than private because the binder in the same package
     * assigns and clears them directly.
     */
    ImageView ivBack;
    TextView tvTitle;
    ImageView ivSetting;
    TextView tvTitleRightTopTxt;
    TextView tvFocus;
    TextView tvHint;

    TextView tvFireAlarmNum;
    RelativeLayout fireAlarm;
    TextView tvRescueNum;
    RelativeLayout rescue;
    TextView tvPublicSecurityNum;
    TextView tvTrafficNum;
    RelativeLayout traffic;
    TextView tvCheckNumberNum;
    RelativeLayout publicSecurity;
    RelativeLayout checkNumber;
    TextView tvWeatherNum;
    RelativeLayout weather;
    TextView tvCoOrganizer;
    RelativeLayout coOrganizer;
    TextView tvEmergencyManagement;
    RelativeLayout emergencyManagement;
    TextView tvDarkHorseRescueTeam;
    RelativeLayout darkHorseRescueTeam;
    TextView tvBlueRescueTeam;
    RelativeLayout blueRescueTeam;

    TextView tvCo_organizerNum;

    TextView tvEmergencyManagementNum;

    TextView tvDarkHorseRescueTeamNum;

    TextView tvBlueRescueTeamNum;

    /**
     * Id of the number view tapped while the permission was missing. It is 0 until the first such
     * tap and is read only after a permission result.
     */
    private int mCurrentClickId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_rescue);
        // Binding must follow `setContentView`, since the required lookups search the inflated
        // layout and would fail on an empty one.
        ButterKnife.bind(this);
        setTitle(R.string.emergency_rescue);
        // Runs after binding because the success callback writes into the bound text views.
        load();
    }

    @Override
    protected void wakeup(boolean reLogin) {

    }

    private void load() {
        String url = "https://proapi.rescue-service.example/SafetySubject/Shelters/GetHelpMobile";
        // The token header comes from `SSPMgr` at request time, so the request carries whatever
        // token is stored when the screen opens.
        OkGo.<Bean>post(url)
                .headers("TwiAuth", SSPMgr.getInstance().getUserToken())
                .execute(new NordaRoCallBack<Bean>(Bean.class, EmergencyRescueActivity.this) {

                    @Override
                    public void onSuccess(Response<Bean> response) {
                        Bean body = response.body();
                        // An unsuccessful body leaves the rows untouched and shows no message;
                        // only transport errors reach `onError`.
                        if (body.isSuccess()) {
                            List<Bean.DataBean> data = body.getData();
                            // List position decides the row: 0 co-organizer, 1 emergency
                            // management, 2 dark horse team, 3 blue team. Items past index 3 are
                            // ignored. A two-item list fills only the first two rows, leaving the
                            // others with their layout text.
                            for (int i = 0; i < data.size(); i++) {
                                Bean.DataBean dataBean = data.get(i);
                                if (i == 0) {
                                    tvCoOrganizer.setText(dataBean.getName());
                                    tvCo_organizerNum.setText(dataBean.getMobile());
                                }
                                if (i == 1) {
                                    tvEmergencyManagement.setText(dataBean.getName());
                                    tvEmergencyManagementNum.setText(dataBean.getMobile());
                                }
                                if (i == 2) {
                                    tvDarkHorseRescueTeam.setText(dataBean.getName());
                                    tvDarkHorseRescueTeamNum.setText(dataBean.getMobile());
                                }
                                if (i == 3) {
                                    tvBlueRescueTeam.setText(dataBean.getName());
                                    tvBlueRescueTeamNum.setText(dataBean.getMobile());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<Bean> response) {
                        super.onError(response);
                        // Runs after the base callback's own error handling and adds a short
                        // failure toast.
                        Toast.makeText(EmergencyRescueActivity.this, "请求失败!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    // Click handler for the phone number views, wired up by the view binder.
    public void onViewClicked(View view) {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // The tap is not acted on now. The id is stored so the permission result can place the
            // call for this view.
            requestPermission(new String[]{Manifest.permission.CALL_PHONE});
            mCurrentClickId = view.getId();
        } else {
            // Only the ten listed number views lead to a call; any other id is ignored.
            switch (view.getId()) {
                case R.id.tv_fire_alarm_num:
                case R.id.tv_rescue_num:
                case R.id.tv_public_security_num:
                case R.id.tv_traffic_num:
                case R.id.tv_check_number_num:
                case R.id.tv_weather_num:
                case R.id.tv_co_organizer_num:
                case R.id.tv_emergency_management_num:
                case R.id.tv_dark_horse_rescue_team_num:
                case R.id.tv_blue_rescue_team_num:
                    call(view.getId());
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks only the first entry, since this screen requests just CALL_PHONE. An empty
        // result, as when the request is interrupted, falls through to the toast.
        if (permissions.length > 0 && grantResults.length > 0
                && permissions[0].equals(Manifest.permission.CALL_PHONE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Uses the id remembered from the tap that triggered the request.
            call(mCurrentClickId);
        } else {
            Toast.makeText(this, R.string.you_have_to_agree_phone_permission, Toast.LENGTH_SHORT).show();
        }
    }

    private void call(int id) {
        // The number is taken from the text shown at call time. The four server-filled rows
        // therefore call whatever `load` last set, or the layout's text if the response has not
        // arrived yet.
        String num = ((TextView) findViewById(id)).getText().toString();
        // An empty number does nothing, with no feedback to the user.
        if (!TextUtils.isEmpty(num)) {
            // `ACTION_CALL` dials directly without a dialer confirmation, which is why the
            // CALL_PHONE permission is checked before reaching here.
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + num);
            intent.setData(data);
            startActivity(intent);
        }

    }
}
