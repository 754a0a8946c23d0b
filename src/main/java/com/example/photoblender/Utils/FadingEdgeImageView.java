package com.example.photoblender.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose picture fades out to transparent toward its four edges over the fade size in
 * pixels. A fade size of 0 draws the picture unchanged.
 */
public class FadingEdgeImageView extends AppCompatImageView {
    private final Paint maskPaint = new Paint();
    private int fadeSize;

    public FadingEdgeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public void setFadeSize(int fadeSize) {
        this.fadeSize = fadeSize;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (fadeSize <= 0 || getDrawable() == null) {
            super.onDraw(canvas);
            return;
        }
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        // Where the picture is drawn: each of its edges keeps the alpha that a gradient from
        // transparent at the edge to opaque at fadeSize pixels in gives it.
        RectF box = new RectF(getDrawable().getBounds());
        getImageMatrix().mapRect(box);
        box.offset(getPaddingLeft(), getPaddingTop());
        float[][] edges = {{box.left, 0, box.left + fadeSize, 0}, {box.right, 0, box.right - fadeSize, 0},
                {0, box.top, 0, box.top + fadeSize}, {0, box.bottom, 0, box.bottom - fadeSize}};
        for (float[] edge : edges) {
            maskPaint.setShader(new LinearGradient(edge[0], edge[1], edge[2], edge[3],
                    Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
        }
        canvas.restoreToCount(layer);
    }
}
