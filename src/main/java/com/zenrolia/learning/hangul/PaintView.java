/*
 * Records finger strokes into one Path and draws it with paint on every redraw. A touch down
 * starts a new contour at that point and notifies the listener; moves and the lift extend it with
 * straight lines; clear() empties it. The constructor leaves paint at its defaults, so init() must
 * be called to get the styled stroke.
 */
package com.zenrolia.learning.hangul;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A surface that draws the strokes of a finger; clear() erases them. The listener hears when a
 * stroke starts.
 */
public class PaintView extends View {

    public interface OnPaintListener {
        void onPaintStart();
    }

    /**
     * All strokes share this one path, so earlier strokes stay visible until clear().
     */
    public final Path path = new Path();
    public final Paint paint = new Paint();
    public OnPaintListener listener;

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // 12 dp in pixels: 24 px at density 2.0.
        paint.setStrokeWidth(12 * getResources().getDisplayMetrics().density);
    }

    public void setOnPaintListener(OnPaintListener listener) {
        this.listener = listener;
    }

    public void clear() {
        path.reset();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // moveTo starts a separate contour, so a new stroke is not joined to the end of
                // the last one.
                path.moveTo(event.getX(), event.getY());
                if (listener != null) listener.onPaintStart();
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                path.lineTo(event.getX(), event.getY());
                break;
            default:
                // Other actions, such as cancel, are not consumed, and the view is not redrawn.
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }
}
