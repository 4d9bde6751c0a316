/*
 * Drives the photo editors through the same route a user takes: chooser screen, frame tap, camera
 * answer. It then checks one-finger moves, two-finger zoom, the frame strip, camera and gallery
 * replacement, and the flip buttons. Images are read back through Screens.shown. The four-coloured
 * test photo from Screens.photo makes every flip visible as a colour change at a known pixel.
 */
package com.quataza.postermakerwithphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 6-9: the editor's photo moves and zooms, frame strip, photo change, flips. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /**
     * Opens the creative editor on frame 0 holding the four-quarter test photo.
     */
    private static Activity creative() {
        return Screens.openEditor(Will_Soft_Creative_Pic_Activity.class, Will_Soft_Creative_Pic_item_Activity.class, 0, Screens.photo());
    }

    /** Sends a two-finger event with fingers at (x0, y) and (x1, y). */
    private static void touch2(View view, int action, float x0, float x1, float y) {
        // Pointer ids 0 and 1 mark two separate fingers, so the view sees a pinch rather than one
        // finger reported twice.
        PointerProperties[] props = {new PointerProperties(), new PointerProperties()};
        PointerCoords[] coords = {new PointerCoords(), new PointerCoords()};
        for (int i = 0; i < 2; i++) {
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i].x = i == 0 ? x0 : x1;
            coords[i].y = y;
        }
        // Downtime and eventtime are 0, pointer count is 2, and precision is 1; the other meta,
        // button, device, edge, source and flag fields are left at 0.
        MotionEvent event = MotionEvent.obtain(0, 0, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        // The event goes back to the shared pool and is not touched after dispatch.
        event.recycle();
    }

    @Test
    public void photoMovesWithOneFingerAndZoomsWithTwo() {
        View photo = creative().findViewById(R.id.bgimg_iv);
        // Dragging from (10,10) to (30,25) is a shift of 20 in x and 15 in y, which is exactly the
        // translation expected.
        Screens.drag(photo, 10, 10, 30, 25);
        assertEquals(20f, photo.getTranslationX(), 0.01f);
        assertEquals(15f, photo.getTranslationY(), 0.01f);

        // The scale is read before the pinch so that the check is relative to whatever scale the
        // editor started with.
        float scale = photo.getScaleX();
        Screens.touch(photo, MotionEvent.ACTION_DOWN, 10, 10);
        // The pointer index 1 is packed into the action's index bits, so this event means the
        // second finger landed, at x=30, with the two fingers 20 apart.
        touch2(photo, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 30, 10);
        // The fingers move to x=0 and x=40, 40 apart, which doubles their spacing from 20; the
        // scale must therefore double.
        touch2(photo, MotionEvent.ACTION_MOVE, 0, 40, 10);
        assertEquals(2 * scale, photo.getScaleX(), 0.01f);
    }

    @Test
    public void layoutButtonTogglesTheModesFrameStripWhoseTapChangesTheFrame() throws Exception {
        Activity editor = Screens.openEditor(Will_Soft_Poster_Pip_Activity.class, Will_Soft_Poster_Pip_item_Activity.class, 0, Screens.photo());
        RecyclerView strip = editor.findViewById(R.id.frame_recycle_bg);
        editor.findViewById(R.id.layout).performClick();
        // Idling the main looper runs work the click posted, such as the strip's adapter and
        // layout, before its state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, strip.getVisibility());
        // The strip holds one item per file in the poster_thumb asset folder.
        assertEquals(editor.getAssets().list("poster_thumb").length, strip.getAdapter().getItemCount());

        // Child 1 is frame1.png, so the frame ImageView must then show a bitmap equal pixel for
        // pixel to that asset.
        strip.getChildAt(1).performClick();
        Bitmap frame1 = BitmapFactory.decodeStream(editor.getAssets().open("poster_thumb/frame1.png"));
        assertTrue(Screens.shown(editor, R.id.frame_iv).sameAs(frame1));
        // A second press of the same button hides the strip again.
        editor.findViewById(R.id.layout).performClick();
        assertEquals(View.GONE, strip.getVisibility());
    }

    @Test
    public void cameraAndGalleryReplaceThePhoto() {
        Activity editor = creative();
        Bitmap snap = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        editor.findViewById(R.id.camera).performClick();
        // peek leaves the camera intent queued, so Screens.answer can take it off the queue and
        // reply to it.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(editor).peekNextStartedActivity().getAction());
        Screens.answer(editor, Activity.RESULT_OK, Screens.camera(snap));
        // assertSame requires the editor to show the exact bitmap the camera returned, not a copy
        // of it.
        assertSame(snap, Screens.shown(editor, R.id.bgimg_iv));

        editor.findViewById(R.id.gallery).performClick();
        // The gallery answer carries only a content URI; the bitmap the editor loads from it is
        // checked to be 100x100.
        Screens.answer(editor, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Bitmap picked = Screens.shown(editor, R.id.bgimg_iv);
        assertEquals(100, picked.getWidth());
        assertEquals(100, picked.getHeight());
    }

    @Test
    public void flipsMirrorThePhotoAndASecondPressUndoes() {
        Activity editor = creative();
        // {button, colour top-left after flip, colour at the second corner after flip, its x, y}
        int[][] cases = {{R.id.flip_vertical, Color.GREEN, Color.YELLOW, 35, 5},
                {R.id.flip_horizontal, Color.BLUE, Color.YELLOW, 5, 15}};
        // Test photo quarters: red at the top left, blue at the top right, green at the bottom
        // left, yellow at the bottom right. After a vertical flip, (5,5) reads green and (35,5)
        // reads yellow; after a horizontal flip, (5,5) reads blue and (5,15) reads yellow.
        for (int[] c : cases) {
            editor.findViewById(c[0]).performClick();
            Bitmap flipped = Screens.shown(editor, R.id.bgimg_iv);
            assertEquals(c[1], flipped.getPixel(5, 5));
            assertEquals(c[2], flipped.getPixel(c[3], c[4]));
            // Pressing the same button a second time must bring back the red top-left quarter.
            editor.findViewById(c[0]).performClick();
            assertEquals(Color.RED, Screens.shown(editor, R.id.bgimg_iv).getPixel(5, 5));
        }
        // A photo left flipped does not turn the next editor's first press into an unflip.
        editor.findViewById(R.id.flip_vertical).performClick();
        // A fresh editor is opened over the same chooser route while the photo is still flipped in
        // the previous one.
        Activity next = creative();
        next.findViewById(R.id.flip_vertical).performClick();
        assertEquals(Color.GREEN, Screens.shown(next, R.id.bgimg_iv).getPixel(5, 5));
    }
}
