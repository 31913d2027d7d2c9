/*
 * Shows two app dialogs. The privacy dialog fills its title, content and button texts from
 * resource ids and sends clicks to one caller listener, which tells the click sources apart by the
 * clicked view's id. The help dialogs turn either the server's list or the fixed DEFAULT_SOS table
 * into name and number rows. showSosDialog then builds one clickable entry per row that opens the
 * dialer.
 */
package com.nordaro.wzis;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordaro.wzis.main.home.SeekHelpBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 公共对话框：隐私政策、一键求助
 */
public class Dialogs {

    /**
     * 服务器没有给出求助电话时用的默认列表
     */
    private static final String[][] DEFAULT_SOS = {
            {"报警电话", "110"},
            {"火警电话", "119"},
            {"急救电话", "120"},
            {"交通事故", "122"},
    };

    /**
     * 隐私政策对话框。左右按钮点击后关闭对话框；右按钮（同意，dialog2_btn_right）、左按钮（dialog2_btn_left）
     * 和政策链接（privacy_policy）的点击都交给 listener。
     */
    public static void showDialogForPrivacy(Activity activity, int titleRes, int contentRes, int rightBtnRes,
                                            int leftBtnRes, final View.OnClickListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_privacy, null);
        ((TextView) view.findViewById(R.id.tv_dialog_title)).setText(titleRes);
        ((TextView) view.findViewById(R.id.tv_dialog_content)).setText(contentRes);
        TextView btnRight = view.findViewById(R.id.dialog2_btn_right);
        TextView btnLeft = view.findViewById(R.id.dialog2_btn_left);
        btnRight.setText(rightBtnRes);
        btnLeft.setText(leftBtnRes);
        // The dialog is not cancelable, so back presses and outside taps do nothing and only the
        // two buttons close it.
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(view)
                .setCancelable(false)
                .create();
        View.OnClickListener buttonListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        };
        btnRight.setOnClickListener(buttonListener);
        btnLeft.setOnClickListener(buttonListener);
        // The policy link forwards its click without dismissing, so the dialog stays open behind
        // whatever the listener opens.
        view.findViewById(R.id.privacy_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        dialog.show();
    }

    /**
     * 一键求助：服务器返回的求助电话
     */
    public static void showOneKeyHelpDialog(Activity activity, SeekHelpBean bean) {
        List<String[]> rows = new ArrayList<>();
        // Each server item becomes {name, mobile}, the same shape as a DEFAULT_SOS row.
        for (SeekHelpBean.DataBean item : bean.getData()) {
            rows.add(new String[]{item.getName(), item.getMobile()});
        }
        showSosDialog(activity, rows);
    }

    /**
     * 一键求助：默认求助电话
     */
    public static void showOneKeyHelpDialog(Activity activity) {
        List<String[]> rows = new ArrayList<>();
        for (String[] row : DEFAULT_SOS) {
            rows.add(row);
        }
        showSosDialog(activity, rows);
    }

    /*每行一个求助电话，点一下进入拨号界面*/
    private static void showSosDialog(final Activity activity, List<String[]> rows) {
        // Returns silently when there is no live activity to host the dialog.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_one_key_help, null);
        LinearLayout llSosList = view.findViewById(R.id.ll_sos_list);
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.one_key_help_title)
                .setView(view)
                .setNegativeButton(R.string.sos_cancel, null)
                .create();
        for (String[] row : rows) {
            // The item is inflated with the list as parent but not attached, so it takes
            // LinearLayout layout params and is added by hand below.
            View item = LayoutInflater.from(activity).inflate(R.layout.item_one_key_help, llSosList, false);
            ((TextView) item.findViewById(R.id.tv_sos_name)).setText(row[0]);
            ((TextView) item.findViewById(R.id.tv_sos_mobile)).setText(row[1]);
            // Copied into a final local so the anonymous listener can use it.
            final String mobile = row[1];
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // ACTION_DIAL only fills in the number in the dialer and the user still places
                    // the call, so no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
                    activity.startActivity(intent);
                }
            });
            llSosList.addView(item);
        }
        // An empty row list still shows the dialog, with only its title and cancel button.
        dialog.show();
    }
}
