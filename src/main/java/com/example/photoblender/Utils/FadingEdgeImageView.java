package com.example.photoblender.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose picture fades out to transparent toward all four edges over the fade size
 * in pixels. A fade size of 0 draws the picture unchanged.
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
        if (fadeSize <= 0) {
            super.onDraw(canvas);
            return;
        }
        int width = getWidth();
        int height = getHeight();
        int layer = canvas.saveLayer(0, 0, width, height, null);
        super.onDraw(canvas);
        // Each edge keeps the alpha that a gradient from transparent at the edge to opaque at
        // fadeSize pixels in gives it.
        float[][] edges = {{0, 0, fadeSize, 0}, {width, 0, width - fadeSize, 0},
                {0, 0, 0, fadeSize}, {0, height, 0, height - fadeSize}};
        for (float[] edge : edges) {
            maskPaint.setShader(new LinearGradient(edge[0], edge[1], edge[2], edge[3],
                    Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, width, height, maskPaint);
        }
        canvas.restoreToCount(layer);
    }
}
