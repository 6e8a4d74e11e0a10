package com.lannoro.vis.car;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.shapes.Shape;
import android.view.View;

/**
 * The toast's background: a translucent dark rounded rectangle with corners of half the view's
 * content height.
 */
public final class ToastBackgroundShape extends Shape {
    final View view;
    final Context context;

    public ToastBackgroundShape(View view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        paint.setColor(0xCC333333);
        paint.setAntiAlias(true);
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, paint);
    }
}
