/*
 * Moves itself by the raw screen distance of each drag step and keeps its position inside its
 * parent. Down and move events store the raw point, so each move adds only the step since the
 * event before it. Consuming the down event lets the move events arrive, and any other action goes
 * to ImageView.
 */
package com.sydalix.camerayq.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * An ImageView that follows a drag and stays inside its parent.
 */
public class TouchMoveView extends ImageView {
    private float lastX, lastY;

    public TouchMoveView(Context context) {
        super(context);
    }

    public TouchMoveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                View parent = (View) getParent();
                // With x at 250, a step of 100, a 400-wide parent and a 100-wide view, min(350,
                // 300) gives 300; max holds the view at 0 on the left.
                setX(Math.max(0, Math.min(getX() + event.getRawX() - lastX, parent.getWidth() - getWidth())));
                setY(Math.max(0, Math.min(getY() + event.getRawY() - lastY, parent.getHeight() - getHeight())));
                break;
            default:
                return super.onTouchEvent(event);
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }
}
