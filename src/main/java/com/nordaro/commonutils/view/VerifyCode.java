/*
 * Builds a captcha image and remembers its text in a static field. createBitmap picks four
 * characters from CHARS and draws each in a random colour with every channel below 150 on a 200 by
 * 80 white bitmap. It then adds three lines in fully random colours. getCode returns the text of
 * the latest bitmap, or null before the first one.
 */
package com.nordaro.commonutils.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 本地图形验证码：createBitmap 生成 4 位（数字和大写字母）验证码图片，getCode 取得它的文字
 */
public class VerifyCode {

    private static final String CHARS = "0123456789ABCDEFGHJKLMNPQRSTUVWXYZ";
    private static final int WIDTH = 200;
    private static final int HEIGHT = 80;
    private static final int LENGTH = 4;
    private static final Random RANDOM = new Random();
    private static String mCode;

    public static Bitmap createBitmap() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        mCode = sb.toString();

        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(HEIGHT * 0.6f);
        paint.setFakeBoldText(true);
        for (int i = 0; i < LENGTH; i++) {
            paint.setColor(Color.rgb(RANDOM.nextInt(150), RANDOM.nextInt(150), RANDOM.nextInt(150)));
            // Characters are placed at x 20, 64, 108 and 152, with text size 48 and the baseline
            // at y 56.
            canvas.drawText(String.valueOf(mCode.charAt(i)), 20 + i * 44, HEIGHT * 0.7f, paint);
        }
        // 干扰线
        for (int i = 0; i < 3; i++) {
            paint.setColor(Color.rgb(RANDOM.nextInt(256), RANDOM.nextInt(256), RANDOM.nextInt(256)));
            canvas.drawLine(RANDOM.nextInt(WIDTH), RANDOM.nextInt(HEIGHT), RANDOM.nextInt(WIDTH), RANDOM.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    public static String getCode() {
        return mCode;
    }
}
