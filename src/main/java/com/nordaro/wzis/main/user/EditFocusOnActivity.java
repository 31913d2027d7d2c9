/*
 * Shows a fixed five-row list under the R.string.focus title. onCreate sets the layout, binds the
 * views and then builds the RecyclerView in initRv, which depends on the bound rvEditFocusOn.
 */
package com.nordaro.wzis.main.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordaro.wzis.R;
import com.nordaro.wzis.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class EditFocusOnActivity extends BaseActivity {
    ImageView ivBack;
    TextView tvTitle;
    RecyclerView rvEditFocusOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_focus_on);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout. Without it, rvEditFocusOn is still null when initRv runs.
        ButterKnife.bind(this);
        setTitle(R.string.focus);
        initRv();
    }

    private void initRv() {
        // The list holds the strings "0" through "4", so the adapter reports five rows.
        List<String> items = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            items.add(i + "");
        }
        rvEditFocusOn.setLayoutManager(new LinearLayoutManager(this));
        rvEditFocusOn.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_item_edit_focus_on, items) {
            // convert is empty, and the onBindViewHolder override below replaces the adapter's
            // binding step, so each row keeps its layout exactly as inflated.
            @Override
            protected void convert(BaseViewHolder helper, String item) {

            }

            // Items are left unbound on purpose
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {

            }
        });
    }

    /**
     * Overrides the BaseActivity wakeup hook with no action, whatever reLogin is.
     */
    @Override
    protected void wakeup(boolean reLogin) {

    }
}
