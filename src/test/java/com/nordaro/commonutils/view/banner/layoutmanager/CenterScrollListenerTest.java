package com.nordaro.commonutils.view.banner.layoutmanager;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CenterScrollListenerTest {
    private final List<String> events = new ArrayList<>();
    private RecyclerView recyclerView;
    private OverFlyingLayoutManager layoutManager;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        recyclerView = new RecyclerView(activity);
        layoutManager = new OverFlyingLayoutManager(RecyclerView.HORIZONTAL);
        layoutManager.setOnPageChangeListener(new OverFlyingLayoutManager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                events.add(state == RecyclerView.SCROLL_STATE_IDLE ? "idle" : "moving");
            }

            @Override
            public void onPageSelected(int position) {
                events.add("selected " + position);
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(200, 100));
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 5;
            }
        });
        recyclerView.addOnScrollListener(new CenterScrollListener());
        activity.setContentView(recyclerView, new ViewGroup.LayoutParams(400, 300));
        shadowOf(getMainLooper()).idle();
    }

    private void flingBy(int dx) {
        recyclerView.smoothScrollBy(dx, 0);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void offCentreStopScrollsOnToCentreThenSelects() {
        flingBy(260);   // stops 60 px past item 1
        assertEquals("[moving, idle, moving, idle, selected 1]", events.toString());
        assertEquals(0, layoutManager.getOffsetToCenter());
        assertEquals(100, layoutManager.findViewByPosition(1).getLeft());   // (400 - 200) / 2
    }

    @Test
    public void centredStopSelectsAtOnce() {
        flingBy(400);
        assertEquals("[moving, idle, selected 2]", events.toString());
        assertEquals(2, layoutManager.getCurrentPosition());
    }
}
