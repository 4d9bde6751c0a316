package com.quataza.postermakerwithphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.function.BooleanSupplier;

/** Steps the screen tests share: screens started as the app starts them, results handed back. */
final class Screens {

    private Screens() {
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Starts the screen that {@code from} asked for last, which must be of {@code type}. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent sent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), sent.getComponent().getClassName());
        return start(type, sent);
    }

    /** Presses {@code button} of {@code from} and starts the screen it asked for, which must be {@code type}. */
    static <T extends Activity> T open(Activity from, int button, Class<T> type) {
        from.findViewById(button).performClick();
        Intent sent = shadowOf(from).peekNextStartedActivity();
        assertEquals(type.getName(), sent.getComponent().getClassName());
        return start(type, sent);
    }

    /** The bitmap the ImageView {@code id} shows. */
    static Bitmap shown(Activity screen, int id) {
        return ((BitmapDrawable) ((ImageView) screen.findViewById(id)).getDrawable()).getBitmap();
    }

    /** Runs the main looper until the condition holds, for five seconds at most. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** A 40x20 photo in four coloured quarters: red, blue over green, yellow. */
    static Bitmap photo() {
        Bitmap bmp = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.clipRect(0, 0, 20, 10);
        canvas.drawColor(Color.RED);
        canvas = new Canvas(bmp);
        canvas.clipRect(20, 0, 40, 10);
        canvas.drawColor(Color.BLUE);
        canvas = new Canvas(bmp);
        canvas.clipRect(0, 10, 20, 20);
        canvas.drawColor(Color.GREEN);
        canvas = new Canvas(bmp);
        canvas.clipRect(20, 10, 40, 20);
        canvas.drawColor(Color.YELLOW);
        return bmp;
    }

    /** Answers the request that {@code from} started last with {@code resultCode} and {@code data}. */
    static void answer(Activity from, int resultCode, Intent data) {
        shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivity(), resultCode, data);
    }

    /** The camera's answer: the photo in the "data" extra. */
    static Intent camera(Bitmap photo) {
        return new Intent().putExtra("data", photo);
    }

    /** Taps frame {@code frame} of a frame-choice screen and picks camera in the dialog. */
    static void pickFrame(Activity chooser, int frame) {
        GridView grid = chooser.findViewById(R.id.PipGrid);
        grid.performItemClick(grid.getChildAt(frame), frame, frame);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.cameraid).performClick();
    }

    /** Opens an editor the user's way: a frame of its chooser screen, then a camera photo. */
    static <T extends Activity> T openEditor(Class<? extends Activity> chooser, Class<T> editor, int frame, Bitmap photo) {
        Activity screen = start(chooser, null);
        pickFrame(screen, frame);
        answer(screen, Activity.RESULT_OK, camera(photo));
        return next(screen, editor);
    }

    /** Sends one touch event at (x, y) in the view's own coordinates. */
    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** One finger put down at (x0, y0), moved to (x1, y1) and lifted. */
    static void drag(View view, float x0, float y0, float x1, float y1) {
        touch(view, MotionEvent.ACTION_DOWN, x0, y0);
        touch(view, MotionEvent.ACTION_MOVE, x1, y1);
        touch(view, MotionEvent.ACTION_UP, x1, y1);
    }

    /** What the view shows, drawn into a bitmap. */
    static Bitmap draw(View view) {
        Bitmap bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bmp));
        return bmp;
    }
}
