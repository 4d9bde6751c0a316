package com.quataza.postermakerwithphoto.photoeditor_MultiTouch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that drags a view with one finger and scales and turns it with two. Fingers are
 * tracked in parent coordinates, so the view's own transform does not disturb them.
 */
public class Will_Soft_MultiTouchListener implements View.OnTouchListener {

    // Ids of the tracked fingers (-1 when none) and their last positions in parent coordinates.
    private int id0 = -1, id1 = -1;
    private final float[] last = new float[4];

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                anchor(v, e, -1);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                anchor(v, e, e.getActionIndex());
                break;
            case MotionEvent.ACTION_MOVE:
                move(v, e);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                id0 = id1 = -1;
                break;
        }
        return true;
    }

    /** Tracks the first two fingers, leaving out the one at index skip. */
    private void anchor(View v, MotionEvent e, int skip) {
        id0 = id1 = -1;
        for (int i = 0, n = 0; i < e.getPointerCount() && n < 2; i++) {
            if (i == skip) continue;
            map(v, e.getX(i), e.getY(i), last, 2 * n);
            if (n++ == 0) id0 = e.getPointerId(i); else id1 = e.getPointerId(i);
        }
    }

    private void move(View v, MotionEvent e) {
        int i0 = id0 < 0 ? -1 : e.findPointerIndex(id0);
        if (i0 < 0) return;
        int i1 = id1 < 0 ? -1 : e.findPointerIndex(id1);
        float[] cur = new float[4];
        map(v, e.getX(i0), e.getY(i0), cur, 0);
        if (i1 < 0) {
            v.setTranslationX(v.getTranslationX() + cur[0] - last[0]);
            v.setTranslationY(v.getTranslationY() + cur[1] - last[1]);
        } else {
            map(v, e.getX(i1), e.getY(i1), cur, 2);
            float px = last[2] - last[0], py = last[3] - last[1];
            float cx = cur[2] - cur[0], cy = cur[3] - cur[1];
            double pd = Math.hypot(px, py), cd = Math.hypot(cx, cy);
            if (pd > 0 && cd > 0) {
                float s = (float) (cd / pd);
                double a = Math.atan2(cy, cx) - Math.atan2(py, px);
                // Where the view's origin must go: turned and scaled about the fingers' midpoint.
                float[] o = new float[2];
                map(v, 0, 0, o, 0);
                float ox = o[0] - (last[0] + last[2]) / 2, oy = o[1] - (last[1] + last[3]) / 2;
                float cos = (float) Math.cos(a) * s, sin = (float) Math.sin(a) * s;
                float tx = cos * ox - sin * oy + (cur[0] + cur[2]) / 2;
                float ty = sin * ox + cos * oy + (cur[1] + cur[3]) / 2;
                v.setScaleX(v.getScaleX() * s);
                v.setScaleY(v.getScaleY() * s);
                v.setRotation(v.getRotation() + (float) Math.toDegrees(a));
                map(v, 0, 0, o, 0);
                v.setTranslationX(v.getTranslationX() + tx - o[0]);
                v.setTranslationY(v.getTranslationY() + ty - o[1]);
            }
        }
        System.arraycopy(cur, 0, last, 0, i1 < 0 ? 2 : 4);
    }

    /** Maps the view point (x, y) to parent coordinates, into out[i] and out[i + 1]. */
    private static void map(View v, float x, float y, float[] out, int i) {
        float[] p = {x, y};
        v.getMatrix().mapPoints(p);
        out[i] = p[0] + v.getLeft();
        out[i + 1] = p[1] + v.getTop();
    }
}
