package will.soft.sticker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A movable text box. While selected it shows a frame and a close button at its top-right corner.
 * Dragging moves it; a tap clicks it and then selects it. Its inner views carry no ids, because
 * the editor finds text boxes by their own ids.
 */
public class Will_Soft_TextArt extends FrameLayout {

    public interface OnCloseListener {
        void close();
    }

    public TextView textViewArt;
    private final TextView closeButton;
    private final GradientDrawable frame = new GradientDrawable();
    private final int slop;
    private OnCloseListener closeListener;
    private boolean moved;
    private float downX, downY, offX, offY;

    public Will_Soft_TextArt(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (24 * density);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        frame.setStroke((int) (2 * density), Color.GRAY);

        // The margins leave room for the close button at the frame's corner.
        textViewArt = new TextView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(size / 2, size / 2, size / 2, size / 2);
        addView(textViewArt, lp);

        closeButton = new TextView(context);
        closeButton.setText("X");
        closeButton.setTextColor(Color.WHITE);
        closeButton.setGravity(Gravity.CENTER);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.RED);
        closeButton.setBackground(circle);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getParent() instanceof ViewGroup) {
                    ((ViewGroup) getParent()).removeView(Will_Soft_TextArt.this);
                }
                if (closeListener != null) closeListener.close();
            }
        });
        addView(closeButton, new LayoutParams(size, size, Gravity.TOP | Gravity.RIGHT));
        select();
    }

    public void setText(String text) {
        textViewArt.setText(text);
    }

    public void setTypeface(Typeface typeface) {
        textViewArt.setTypeface(typeface);
    }

    public void setBackgroundcolor(int color) {
        textViewArt.setBackgroundColor(color);
    }

    public void setOnCloseListner(OnCloseListener listener) {
        closeListener = listener;
    }

    /** Leaves edit: hides the frame and the close button. */
    public void disableAll() {
        setBackground(null);
        closeButton.setVisibility(INVISIBLE);
    }

    private void select() {
        setBackground(frame);
        closeButton.setVisibility(VISIBLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // The finger in parent coordinates, which the box's own movement does not change.
        float x = e.getX() + getX(), y = e.getY() + getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                offX = getTranslationX() - x;
                offY = getTranslationY() - y;
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                moved |= Math.hypot(x - downX, y - downY) > slop;
                if (moved) {
                    setTranslationX(offX + x);
                    setTranslationY(offY + y);
                }
                break;
            case MotionEvent.ACTION_UP:
                // The click lets the editor deselect every box first; then this one is selected.
                if (!moved) {
                    performClick();
                    select();
                }
                break;
        }
        return true;
    }
}
