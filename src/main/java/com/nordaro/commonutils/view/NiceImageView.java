/*
 * Image view whose drawing is clipped to the largest circle centred in its bounds.
 */
package com.nordaro.commonutils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆形 ImageView（头像、logo）：绘制时裁成内切圆
 */
public class NiceImageView extends AppCompatImageView {

    private final Path mClipPath = new Path();

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // The path is reused across draws, so it must be reset first or the circles would
        // accumulate. For example, a 100 by 60 view gives centre (50, 30) and radius 30.
        mClipPath.reset();
        mClipPath.addCircle(w / 2, h / 2, Math.min(w, h) / 2, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
