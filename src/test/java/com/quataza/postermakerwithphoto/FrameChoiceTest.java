/*
 * For each of five modes, checks that the chooser grid lists every file in that mode's asset
 * folder. It then taps frame 1, answers the camera, and checks that the editor opens with the
 * photo behind that frame. A second test checks that a cancelled camera pick starts nothing and
 * leaves Will_Soft_Utils.bit_effect unset.
 */
package com.quataza.postermakerwithphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;

import com.quataza.postermakerwithphoto.java.Will_Soft_Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** In each mode, frames listed from its folder, a photo opens its editor under that frame. */
@RunWith(RobolectricTestRunner.class)
public class FrameChoiceTest {

    @Test
    public void eachModeOpensItsEditorWithThePhotoUnderTheTappedFrame() throws Exception {
        // Each row gives the chooser class, the editor class it must open, and the asset folder
        // its frames come from.
        Object[][] modes = {
                {Will_Soft_Pip_pic_Activity.class, Will_Soft_Pip_pic_item_Activty.class, "pip_photo_thumb"},
                {Will_Soft_Mobile_pic_Activity.class, Will_Soft_Mobile_pic_item_Activity.class, "mobile_pic_thumb"},
                {Will_Soft_Poster_Pip_Activity.class, Will_Soft_Poster_Pip_item_Activity.class, "poster_thumb"},
                {Will_Soft_Magazine_Activity.class, Will_Soft_Magazine_item_Acitivtity.class, "magazine_pic_thumb"},
                {Will_Soft_Creative_Pic_Activity.class, Will_Soft_Creative_Pic_item_Activity.class, "creative_thumb"}};
        for (Object[] mode : modes) {
            Activity chooser = Screens.start(((Class<?>) mode[0]).asSubclass(Activity.class), null);
            GridView grid = chooser.findViewById(R.id.PipGrid);
            String folder = (String) mode[2];
            // The grid has one entry per file in the folder.
            assertEquals(chooser.getAssets().list(folder).length, grid.getCount());
            assertEquals("assets://" + folder + "/frame1.png", grid.getItemAtPosition(1));
            ImageView cell = (ImageView) grid.getChildAt(1);
            // The cell's image is not set during layout, so the test sleeps and runs the main
            // looper for up to five seconds until it appears.
            Screens.await(() -> cell.getDrawable() != null);

            Bitmap photo = Screens.photo();
            Screens.pickFrame(chooser, 1);
            Screens.answer(chooser, Activity.RESULT_OK, Screens.camera(photo));
            Activity editor = Screens.next(chooser, ((Class<?>) mode[1]).asSubclass(Activity.class));
            // The editor must show the camera's bitmap instance itself behind the frame.
            assertSame(photo, ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.bgimg_iv)).getDrawable()).getBitmap());
            Bitmap frame = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.frame_iv)).getDrawable()).getBitmap();
            // The frame view must equal frame1.png decoded straight from the same folder.
            assertTrue(frame.sameAs(BitmapFactory.decodeStream(chooser.getAssets().open(folder + "/frame1.png"))));
        }
    }

    @Test
    public void cancelledPickOpensNothing() {
        Activity chooser = Screens.start(Will_Soft_Creative_Pic_Activity.class, null);
        // The static field is cleared first, so the final assertion shows that the cancelled
        // answer did not set it.
        Will_Soft_Utils.bit_effect = null;
        Screens.pickFrame(chooser, 0);
        Screens.answer(chooser, Activity.RESULT_CANCELED, null);
        // A cancelled pick must not queue any editor start.
        assertNull(shadowOf(chooser).getNextStartedActivity());
        assertNull(Will_Soft_Utils.bit_effect);
    }
}
