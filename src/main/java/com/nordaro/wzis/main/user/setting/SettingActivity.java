/*
 * Shows the settings screen and sends the user to the system app settings, the notification
 * settings or the app store page, depending on which of three rows is tapped.
 */
package com.nordaro.wzis.main.user.setting;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordaro.commonutils.os.UriIntentUtils;
import com.nordaro.wzis.R;
import com.nordaro.wzis.base.BaseActivity;

public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding has to follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        setTitle(R.string.settting);
    }

    @Override
    protected void wakeup(boolean reLogin) {

    }

    @OnClick({R.id.tv_software_setting, R.id.tv_notify, R.id.tv_score})
    public void onViewClicked(View view) {
        // An id outside these three cases falls through the switch without any action.
        switch (view.getId()) {
            case R.id.tv_software_setting:
                UriIntentUtils.jumpAppSettingView(this);
                break;
            case R.id.tv_notify:
                UriIntentUtils.jumpNotificationSettingView(this);
                break;
            case R.id.tv_score:
                UriIntentUtils.viewAppStore(this);
                break;
        }
    }
}
