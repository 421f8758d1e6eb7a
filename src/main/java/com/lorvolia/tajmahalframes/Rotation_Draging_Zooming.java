package com.lorvolia.tajmahalframes;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Touch listener for an ImageView with scaleType matrix: one finger drags the image, two fingers
 * pinch to zoom and turn to rotate it about their midpoint.
 */
public class Rotation_Draging_Zooming implements View.OnTouchListener {
    public static final int NONE = 0;
    public static final int DRAG = 1;
    public static final int ZOOM = 2;

    public final Matrix matrix = new Matrix();
    public final Matrix savedMatrix = new Matrix();
    public final PointF start = new PointF();
    public final PointF mid = new PointF();
    /**
     * Only DRAG and ZOOM change the matrix on a move. NONE ignores moves until the next down.
     */
    public int mode = NONE;
    public float oldDist = 1f;
    public float oldRotation = 0f;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture restarts from savedMatrix, so every move replaces the last one's
                // effect instead of adding to it.
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                savedMatrix.set(matrix);
                oldDist = spacing(event);
                oldRotation = rotation(event);
                // The pivot is fixed at the second finger's down. Later moves scale and turn about
                // this point even if the fingers drift.
                mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                mode = ZOOM;
                break;
            case MotionEvent.ACTION_UP:
            // Lifting any finger ends the gesture, and the remaining finger does not resume
            // dragging.
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    // Uses the total offset since the down. For example, a down at (100, 100) and
                    // a move to (150, 130) translate by (50, 30).
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                } else if (mode == ZOOM && event.getPointerCount() > 1) {
                    matrix.set(savedMatrix);
                    // Fingers closer than 10 px give no reliable ratio, so only rotation applies.
                    if (oldDist > 10f) {
                        float scale = spacing(event) / oldDist;
                        matrix.postScale(scale, scale, mid.x, mid.y);
                    }
                    // Uses the turn since the second finger came down. An angle going from 180 to
                    // -90 degrees gives -270, which is the same turn as 90.
                    matrix.postRotate(rotation(event) - oldRotation, mid.x, mid.y);
                }
                break;
        }
        // Set on every event, even those that changed nothing.
        view.setImageMatrix(matrix);
        return true;
    }

    /** Distance between the first two fingers. */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /** Angle in degrees of the line from the second finger to the first. */
    private float rotation(MotionEvent event) {
        double x = event.getX(0) - event.getX(1);
        double y = event.getY(0) - event.getY(1);
        return (float) Math.toDegrees(Math.atan2(y, x));
    }
}
