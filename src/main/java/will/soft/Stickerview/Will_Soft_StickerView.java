package will.soft.Stickerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bitmap sticker that fills its parent and draws the bitmap through a Matrix. In edit mode it
 * frames the bitmap, with a delete handle at the bitmap's top-left corner and a resize/turn handle
 * at its bottom-right corner. Touches that miss the sticker are left to the views beneath.
 */
public class Will_Soft_StickerView extends View {

    public interface OperationListener {
        void onDeleteClick();
        void onEdit(Will_Soft_StickerView stickerView);
        void onTop(Will_Soft_StickerView stickerView);
    }

    private static final int NONE = 0, DRAG = 1, RESIZE = 2;

    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    // Drawn handle radius; a touch within twice this of a handle centre hits the handle.
    private final float radius;
    private boolean inEdit, placed;
    private int mode = NONE;
    private float lastX, lastY;
    private OperationListener listener;

    public Will_Soft_StickerView(Context context) {
        super(context);
        radius = 12 * getResources().getDisplayMetrics().density;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        place();
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        place();
    }

    /** Once the view has a size, centres the bitmap, scaled down to fit half the smaller side. */
    private void place() {
        int w = getWidth(), h = getHeight();
        if (placed || bitmap == null || w == 0 || h == 0) return;
        int bw = bitmap.getWidth(), bh = bitmap.getHeight();
        float s = Math.min(1f, Math.min(w, h) / 2f / Math.max(bw, bh));
        matrix.setScale(s, s);
        matrix.postTranslate((w - bw * s) / 2, (h - bh * s) / 2);
        placed = true;
    }

    /** The bitmap's corners in view coordinates: top-left, top-right, bottom-right, bottom-left. */
    private float[] corners() {
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float[] p = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(p);
        return p;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        paint.setColor(Color.BLACK);
        canvas.drawBitmap(bitmap, matrix, paint);
        if (!inEdit) return;
        float[] p = corners();
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(radius / 6);
        for (int i = 0; i < 8; i += 2) {
            canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], paint);
        }
        drawHandle(canvas, p[0], p[1], Color.RED, true);
        drawHandle(canvas, p[4], p[5], Color.BLUE, false);
    }

    /** A filled circle with a white cross (delete) or a white diagonal stroke (resize). */
    private void drawHandle(Canvas canvas, float x, float y, int color, boolean cross) {
        paint.setColor(color);
        canvas.drawCircle(x, y, radius, paint);
        paint.setColor(Color.WHITE);
        float d = radius / 2;
        canvas.drawLine(x - d, y - d, x + d, y + d, paint);
        if (cross) canvas.drawLine(x - d, y + d, x + d, y - d, paint);
    }

    private boolean near(float x, float y, float hx, float hy) {
        return Math.hypot(x - hx, y - hy) <= 2 * radius;
    }

    private boolean inside(float x, float y) {
        Matrix inverse = new Matrix();
        float[] p = {x, y};
        if (!matrix.invert(inverse)) return false;
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (bitmap == null) return false;
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] p = corners();
                mode = NONE;
                if (inEdit && near(x, y, p[0], p[1])) {
                    if (listener != null) listener.onDeleteClick();
                } else if (inEdit && near(x, y, p[4], p[5])) {
                    mode = RESIZE;
                } else if (inside(x, y)) {
                    mode = DRAG;
                    if (listener != null) {
                        listener.onTop(this);
                        if (!inEdit) listener.onEdit(this);
                    }
                } else {
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == RESIZE) {
                    // Scale and turn about the bitmap centre, following the finger around it.
                    float[] c = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
                    matrix.mapPoints(c);
                    float d0 = (float) Math.hypot(lastX - c[0], lastY - c[1]);
                    float d1 = (float) Math.hypot(x - c[0], y - c[1]);
                    if (d0 >= 1 && d1 >= 1) {
                        double a = Math.atan2(y - c[1], x - c[0]) - Math.atan2(lastY - c[1], lastX - c[0]);
                        matrix.postScale(d1 / d0, d1 / d0, c[0], c[1]);
                        matrix.postRotate((float) Math.toDegrees(a), c[0], c[1]);
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
