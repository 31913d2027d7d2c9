/*
 * Shows the shared plain layout under the my-community title and nothing else; wakeup is empty, so
 * no work follows a re-login.
 */
package com.nordaro.wzis.main.myCommunity;

import android.os.Bundle;

import com.nordaro.wzis.R;
import com.nordaro.wzis.base.BaseActivity;

/**
 * 我的社区: the plain screen with the title bar.
 */
public class MyCommunityActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        setTitle(R.string.main_title_my_community);
    }

    @Override
    protected void wakeup(boolean reLogin) {

    }
}
