/*
 * Shows three contact lines with their phone numbers coloured, and dials the one tapped. A click
 * on a value view stores its number in mPhone. checkPermission then either calls at once or asks
 * for CALL_PHONE, and onRequestPermissionsResult places the call if the grant came back. mPhone is
 * the only state carried between those steps.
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

public class ContactActivity extends BaseActivity {
    /**
     * Package-private so the binder in this package can assign and clear them; they are null
     * before ButterKnife.bind and after unbind.
     */
    TextView tv;
    TextView tvNameVal5;
    TextView tvName6;
    TextView tvNameVal6;
    TextView tvName7;
    TextView tvNameVal7;
    TextView tvName5;
    TextView tvNameVal3;
    TextView tvName3;
    TextView tvNameVal2;
    TextView tvName2;
    TextView tvNameVal1;
    TextView tvName1;
    TextView tvFocus;
    ImageView ivBack;
    TextView tvTitle;
    ImageView ivSetting;
    TextView tvTitleRightTopTxt;
    /**
     * Number picked by the last click; call reads it both directly and after the permission
     * prompt.
     */
    private String mPhone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout shared with Contact_ComplaintActivity; it must be set before bind so the view
        // lookups find their ids.
        setContentView(R.layout.activity_contact__complaint);
        // Must precede spanNums, which writes into tvNameVal5 to tvNameVal7, all null until bound.
        ButterKnife.bind(this);

        setTitle("联系方式");

        // Start offsets count the characters before the digits (16 here, 13 and 11 below), so the
        // span begins at the first digit and runs to length().
        spanNums("温州市人民防空办公室值班室电话:0577-88018700", 16, tvNameVal5);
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
        // Ids other than these three leave mPhone unchanged; the binder wires only these three
        // views, so each click sets it.
        switch (view.getId()) {
            case R.id.tv_name_val5:
                mPhone = "057788018700";
                break;
            case R.id.tv_name_val6:
                mPhone = "057788926372";
                break;
            case R.id.tv_name_val7:
                mPhone = "057788018712";
                break;
        }

        checkPermission();
    }

    private void checkPermission() {
        int hasCallPhonePermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE);
        // Without the grant nothing is dialled here; the call then happens only in
        // onRequestPermissionsResult.
        if (hasCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
            requestPermission(new String[]{Manifest.permission.CALL_PHONE});
        } else {
            call(mPhone);
        }
    }

    private void call(String phone) {
        // ACTION_CALL places the call directly instead of opening the dialer, which is why it
        // needs CALL_PHONE and sits behind the checks.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // requestCode is not checked, only the first permission and first result; empty arrays
        // from an interrupted request fall through to the toast.
        if (permissions.length > 0 && permissions[0].equals(Manifest.permission.CALL_PHONE) &&
                grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            call(mPhone);
        } else {
            Toast.makeText(ContactActivity.this, R.string.you_have_to_agree_phone_permission, Toast.LENGTH_SHORT).show();
        }
    }
}
