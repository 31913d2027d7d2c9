package com.nordaro.wzis;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordaro.wzis.utils.manager.Cache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * The start: runs the app from the manifest's LAUNCHER activity on its host (Robolectric) with the
 * backend stand-in, and plays a plain-text script of what a person does, one step a line:
 * <pre>
 * type ID TEXT     type into the view of that id name ($PIC = the picture code of this device,
 *                  $SMS:PHONE = the SMS code sent to PHONE, both as the backend stand-in logged them)
 * click ID [TEXT] click the view of that id name (in a showing dialog or the screen), the one showing
 *                  TEXT when given; a view that is not clickable passes the tap to its clickable parent
 * send ID          press the keyboard's send key in the field of that id name
 * locate LAT LNG CITY  carry the device there: its last known location, and CITY from its geocoder
 * wechat CODE      WeChat answers the auth request with CODE (WXEntryActivity gets it)
 * grant | deny     answer the pending permission request
 * back             press the back key
 * wait [SECONDS]   let that much time pass (default none), then wait for the network
 * show NAME        print the screen and save it as target/screens/NAME.png
 * </pre>
 * Run: mvn -B test -Dtest=AppRunner -Dscript=FILE
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = AppHost.DeviceGeocoder.class)
public class AppRunner {

    @Test
    public void run() throws Exception {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app);
        AppHost host = AppHost.launch(launcher);
        for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            String[] step = line.split("\\s+", 3);
            switch (step[0]) {
                case "type":
                    host.type(id(step[1]), fill(step.length > 2 ? step[2] : ""));
                    break;
                case "click":
                    host.click(id(step[1]), step.length > 2 ? step[2] : null);
                    break;
                case "send":
                    host.send(id(step[1]));
                    break;
                case "locate":
                    String[] place = line.split("\\s+", 4);
                    AppHost.locate(Double.parseDouble(place[1]), Double.parseDouble(place[2]), place[3]);
                    break;
                case "wechat":
                    host.wechat(step[1]);
                    break;
                case "grant":
                case "deny":
                    host.grant(step[0].equals("grant"));
                    break;
                case "back":
                    host.back();
                    break;
                case "wait":
                    if (step.length > 1) {
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(step[1])));
                    }
                    host.settle();
                    break;
                case "show":
                    show(host, step[1]);
                    break;
                default:
                    throw new IllegalArgumentException("unknown step: " + line);
            }
        }
    }

    private static int id(String name) {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", app);
        if (id == 0) {
            throw new IllegalArgumentException("no id " + name);
        }
        return id;
    }

    private static String fill(String text) {
        if (text.contains("$PIC")) {
            text = text.replace("$PIC", AppHost.picCode(Cache.UUID));
        }
        if (text.startsWith("$SMS:")) {
            text = AppHost.smsCode(text.substring(5));
        }
        return text;
    }

    private static void show(AppHost host, String name) throws Exception {
        Activity top = host.top();
        Dialog dialog = host.dialog();
        StringBuilder out = new StringBuilder("== screen " + name + ": " + top.getClass().getSimpleName() + "\n");
        texts(top.getWindow().getDecorView(), out);
        if (dialog != null) {
            out.append("-- dialog\n");
            texts(dialog.getWindow().getDecorView(), out);
        }
        out.append("-- toast: ").append(AppHost.lastToast()).append('\n');
        if (host.permissionPending()) {
            out.append("-- permission request showing\n");
        }
        if (!host.external.isEmpty()) {
            Intent last = host.external.get(host.external.size() - 1);
            out.append("-- last intent out of the app: ").append(last).append('\n');
            Intent shared = last.getParcelableExtra(Intent.EXTRA_INTENT);
            if (shared != null) {
                out.append("   sharing: ").append(shared.getStringExtra(Intent.EXTRA_TEXT)).append('\n');
            }
        }
        View root = top.getWindow().getDecorView();
        int w = root.getResources().getDisplayMetrics().widthPixels;
        int h = root.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(root, canvas, w, h);
        if (dialog != null) {
            canvas.drawARGB(0x80, 0, 0, 0);
            View box = dialog.getWindow().getDecorView();
            canvas.translate(w / 10f, h / 4f);
            draw(box, canvas, w * 8 / 10, View.MeasureSpec.UNSPECIFIED);
        }
        File png = new File("target/screens/" + name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        out.append("-- saved ").append(png.getAbsolutePath());
        System.out.println(out);
    }

    private static void draw(View view, Canvas canvas, int w, int h) {
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                h == View.MeasureSpec.UNSPECIFIED ? View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        : View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.draw(canvas);
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = view.getId() > 0x00FFFFFF ? view.getResources().getResourceEntryName(view.getId()) : "";
            out.append("  [").append(id).append("] ").append(((TextView) view).getText())
                    .append(view.isEnabled() ? "" : " (disabled)").append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
