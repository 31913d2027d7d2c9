/*
 * Shows three complaint contact lines with coloured numbers and dials the tapped one.
 * onViewClicked stores the chosen number in mPhone. checkPermission calls immediately or asks for
 * CALL_PHONE, and onRequestPermissionsResult completes the call on a grant. mPhone is the state
 * that links those steps.
 */
package com.nordaro.wzis.main.organization;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.nordaro.wzis.R;
import com.nordaro.wzis.base.BaseActivity;

public class Contact_ComplaintActivity extends BaseActivity {
    /**
     * Package-private so the binder in this package can fill and clear them; they are null outside
     * the bound period.
     */
    ImageView ivBack;
    TextView tvTitle;
    ImageView ivSetting;
    TextView tvTitleRightTopTxt;
    TextView tvFocus;
    TextView tvName1;
    TextView tvNameVal1;
    TextView tvName2;
    TextView tvNameVal2;
    TextView tvName3;
    TextView tvNameVal3;
    TextView tvName5;
    TextView tvNameVal5;
    TextView tvName6;
    TextView tvNameVal6;
    TextView tvName7;
    TextView tvNameVal7;
    TextView tv;
    /**
     * Last chosen number; call reads it directly or after the permission prompt.
     */
    private String mPhone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as ContactActivity; it must be set before bind so the lookups resolve.
        setContentView(R.layout.activity_contact__complaint);
        // Needed before spanNums, whose target views stay null until bound.
        ButterKnife.bind(this);

        setTitle("投诉咨询");

        // Offsets equal the characters preceding the digits (8 here, 13 and 11 below), so each
        // span starts at the first digit and ends at length().
        spanNums("市人防办值班室：0577-88018700", 8, tvNameVal5);
        spanNums("人防工程建设管理咨询电话：0577-88926372", 13, tvNameVal6);
        spanNums("人防法律政策咨询电话：0577-88018712", 11, tvNameVal7);
    }

    @Override
    protected void wakeup(boolean reLogin) {

    }

    // Colors the text from start to the end (the phone number) blue.
    void spanNums(String allString, int start, TextView tv) {
        SpannableString spannableString = new SpannableString(allString);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#0000CC"));
        spannableString.setSpan(foregroundColorSpan, start, allString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }

    public void onViewClicked(View view) {
        // Ids other than these three leave mPhone as it was; only these views are wired here, so
        // each click sets it.
        switch (view.getId()) {
            case R.id.tv_name_val5:
                // Numbers here keep their hyphens and go unchanged into the tel: URI built by
                // call.
                mPhone = "0577-88018700";
                break;
            case R.id.tv_name_val6:
                mPhone = "0577-88926372";
                break;
            case R.id.tv_name_val7:
                mPhone = "0577-88018712";
                break;
        }

        checkPermission();
    }

    private void checkPermission() {
        int hasCallPhonePermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE);
        // Without the grant nothing is dialled here; dialling then depends on
        // onRequestPermissionsResult.
        if (hasCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
            requestPermission(new String[]{Manifest.permission.CALL_PHONE});
        } else {
            call(mPhone);
        }
    }

    private void call(String phone) {
        // ACTION_CALL dials without opening the dialer first, so it needs CALL_PHONE and is
        // reached only after the checks.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // requestCode is ignored, and only the first entries are tested; empty arrays from an
        // interrupted request show the toast.
        if (permissions.length > 0 && permissions[0].equals(Manifest.permission.CALL_PHONE) &&
                grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            call(mPhone);
        } else {
            Toast.makeText(Contact_ComplaintActivity.this, R.string.you_have_to_agree_phone_permission, Toast.LENGTH_SHORT).show();
        }
    }


}
