package com.nordaro.wzis.main.securityloop;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import com.nordaro.wzis.AppHost;
import com.nordaro.wzis.R;
import com.nordaro.wzis.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class ScratchRelogTest {
    @Test
    public void relog() throws Exception {
        AppHost host = SecurityLoopTest.circleTab();
        Method m = MainActivity.class.getDeclaredMethod("wakeup", boolean.class);
        m.setAccessible(true);
        m.invoke(host.top(), true);
        host.settle();
        ViewPager vp = host.view(R.id.vp);
        System.out.println("DBG2 count=" + vp.getAdapter().getCount() + " vpkids=" + vp.getChildCount());
        RecyclerView rv = SecurityLoopTest.page(host, 0);
        System.out.println("DBG2 rv attached=" + rv.isAttachedToWindow() + " kids=" + rv.getChildCount() + " titles=" + SecurityLoopTest.titles(rv));
        for (int i = 0; i < vp.getChildCount(); i++) System.out.println("DBG2 vpchild " + vp.getChildAt(i));
        host.click(R.id.iv_camera);
        host.type(R.id.et_essay_title, "T" + System.nanoTime()).type(R.id.et_essay_text, "x").click(R.id.tv_essay_publish);
        System.out.println("DBG2 top=" + host.top());
        vp = host.view(R.id.vp);
        for (int i = 0; i < vp.getChildCount(); i++) {
            if (vp.getChildAt(i) instanceof RecyclerView) System.out.println("DBG2 shown rv " + SecurityLoopTest.titles((RecyclerView) vp.getChildAt(i)));
        }
    }
}
