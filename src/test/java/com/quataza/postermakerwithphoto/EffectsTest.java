/*
 * Covers the effects screen opened from the creative editor: its thumbnail strip, applying the
 * snow effect, and how the result travels back to the editor on save or on back. The last test
 * calls applySnowEffect directly on a black-and-white bitmap. The editor and the effects screen
 * are joined only through the result code and intent, which are handed back by Screens.answer.
 */
package com.quataza.postermakerwithphoto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The effects screen's thumbnails, the snow effect chosen and shown in the editor. */
@RunWith(RobolectricTestRunner.class)
public class EffectsTest {

    @Test
    public void chosenSnowEffectShowsInTheEditor() {
        Bitmap grey = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        // A single mid-grey makes it easy to tell snow pixels apart, since any pure-white pixel
        // must come from the effect.
        grey.eraseColor(Color.rgb(200, 200, 200));
        Activity editor = Screens.openEditor(Will_Soft_Creative_Pic_Activity.class, Will_Soft_Creative_Pic_item_Activity.class, 0, grey);
        Activity effects = Screens.open(editor, R.id.effect, Will_Soft_Effects_Activity.class);
        RecyclerView strip = effects.findViewById(R.id.filter_recycler);
        // The strip must offer 15 effects. At least three thumbnails must be laid out so that
        // child 2 exists for the tap below.
        assertEquals(15, strip.getAdapter().getItemCount());
        assertTrue(strip.getChildCount() > 2);
        for (int i = 0; i < strip.getChildCount(); i++) {
            assertNotNull(((ImageView) strip.getChildAt(i)).getDrawable());
        }

        // Child 2 is the snow thumbnail; its result is read from the preview ImageView.
        strip.getChildAt(2).performClick();
        Bitmap snow = Screens.shown(effects, R.id.imageView_effect);
        int white = 0;
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 20; y++) {
                white += snow.getPixel(x, y) == Color.WHITE ? 1 : 0;
            }
        }
        // The image has 40 × 20 = 800 pixels, so snow must whiten some of them but not all of
        // them.
        assertTrue(white > 0 && white < 800);
        effects.findViewById(R.id.save_effect).performClick();
        assertTrue(effects.isFinishing());
        // The effects screen's result code and intent are passed to the editor as its activity
        // result.
        Screens.answer(editor, shadowOf(effects).getResultCode(), shadowOf(effects).getResultIntent());
        // The editor must show the very bitmap the effects screen produced.
        assertSame(snow, Screens.shown(editor, R.id.bgimg_iv));
    }

    @Test
    public void backWithoutChoosingKeepsThePhoto() {
        Bitmap photo = Screens.photo();
        Activity editor = Screens.openEditor(Will_Soft_Creative_Pic_Activity.class, Will_Soft_Creative_Pic_item_Activity.class, 0, photo);
        Activity effects = Screens.open(editor, R.id.effect, Will_Soft_Effects_Activity.class);
        effects.findViewById(R.id.back).performClick();
        // Whatever back sets as a result, possibly none, must leave the editor's photo instance
        // unchanged.
        Screens.answer(editor, shadowOf(effects).getResultCode(), shadowOf(effects).getResultIntent());
        assertSame(photo, Screens.shown(editor, R.id.bgimg_iv));
    }

    @Test
    public void snowKeepsPureWhiteAndPureBlack() {
        // 200x100 image: the left 100 columns are black and the rest white, so every pixel is one
        // of the two extremes.
        Bitmap src = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        src.eraseColor(Color.WHITE);
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 100; y++) {
                src.setPixel(x, y, Color.BLACK);
            }
        }
        Bitmap snow = Will_Soft_Effects_Activity.applySnowEffect(src);
        assertEquals(200, snow.getWidth());
        assertEquals(100, snow.getHeight());
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 100; y++) {
                // Every pixel must match its source pixel, so snow may not alter pure black or
                // pure white at all.
                assertEquals(src.getPixel(x, y), snow.getPixel(x, y));
            }
        }
    }
}
