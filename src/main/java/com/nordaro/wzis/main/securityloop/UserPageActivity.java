/*
 * Fills a name label and loads an avatar with Glide from intent extras, with no requests of its
 * own and nothing to do on wakeup.
 */
package com.nordaro.wzis.main.securityloop;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nordaro.wzis.R;
import com.nordaro.wzis.base.BaseActivity;

/**
 * UserPageActivity 用户主页：显示传入的名字（key_usr_name）和头像（key_usr_head_url）
 */
public class UserPageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_page);
        setTitle(R.string.user_page);
        TextView tvUsrName = findViewById(R.id.tv_usr_name);
        ImageView ivUsrAvatar = findViewById(R.id.iv_usr_avatar);
        // A missing name extra leaves the label empty, since setText(null) shows nothing.
        tvUsrName.setText(getIntent().getStringExtra("key_usr_name"));
        // The default avatar serves both as the placeholder while loading and as the image when
        // loading fails, so a failed load still shows an avatar.
        Glide.with(this).load(getIntent().getStringExtra("key_usr_head_url"))
                .apply(new RequestOptions()
                        .error(R.drawable.avatar_default)
                        .placeholder(R.drawable.avatar_default))
                .into(ivUsrAvatar);
    }

    @Override
    protected void wakeup(boolean reLogin) {

    }
}
