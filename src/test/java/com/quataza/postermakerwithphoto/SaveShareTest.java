/*
 * Drives the creative editor's save button and checks what it writes to the external-storage
 * folder: one PNG that holds the photo's colours under the frame. It also checks the toast and the
 * share screen that save opens. The failure tests cover having no photo and having a plain file in
 * the folder's place. The share test follows the saved file through the chooser's SEND intent and
 * reads it back by its content URI.
 */
package com.quataza.postermakerwithphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;

import com.quataza.postermakerwithphoto.java.Will_Soft_Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Jobs 13 and 14: the editor's save writes the poster as a PNG and opens the share screen, which shares it. */
@RunWith(RobolectricTestRunner.class)
public class SaveShareTest {

    private final File dir = new File(Environment.getExternalStorageDirectory(), "Poster_maker_with_photo");

    /** Opens the creative editor on frame 0 with the test photo and presses save. */
    private static Activity save() {
        // mCurrentView is static, so it is cleared to stop a view left by an earlier editor from
        // carrying into this one.
        Will_Soft_Creative_Pic_item_Activity.mCurrentView = null;
        Activity editor = Screens.openEditor(Will_Soft_Creative_Pic_Activity.class, Will_Soft_Creative_Pic_item_Activity.class, 0, Screens.photo());
        editor.findViewById(R.id.save).performClick();
        return editor;
    }

    @Test
    public void saveWritesPosterPngWithPhotoAndFrameThenOpensShare() throws Exception {
        Activity editor = save();
        // Exactly one file must be written per save.
        File[] files = dir.listFiles();
        assertEquals(1, files.length);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        Bitmap png = BitmapFactory.decodeFile(files[0].getPath(), opts);
        // outMimeType is read from the file's bytes, which confirms real PNG data rather than just
        // a .PNG name.
        assertEquals("image/png", opts.outMimeType);
        int[] px = new int[png.getWidth() * png.getHeight()];
        png.getPixels(px, 0, png.getWidth(), 0, 0, png.getWidth(), png.getHeight());
        Set<Integer> colours = new HashSet<>();
        for (int p : px) {
            colours.add(p);
        }
        // All four quarter colours appearing shows that the whole photo was drawn into the poster.
        assertTrue(colours.containsAll(Arrays.asList(Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW)));
        Bitmap frame = BitmapFactory.decodeStream(editor.getAssets().open("creative_thumb/frame0.png"));
        // The top-left pixel must match frame0.png's, so the frame is drawn over the photo at that
        // corner.
        assertEquals(frame.getPixel(0, 0), png.getPixel(0, 0));
        assertEquals("Saved Successfully!!!", ShadowToast.getTextOfLatestToast());
        Activity share = Screens.next(editor, Will_Soft_Share_image_pip_pic_Activity.class);
        assertEquals("From_Activity_pic_item", share.getIntent().getStringExtra("Uniqid"));
    }

    @Test
    public void withoutPhotoNothingIsSavedAndToastAsksForOne() {
        // The static photo is cleared and frame 0 chosen, and the editor is then started directly,
        // without a chooser, so no photo is present.
        Will_Soft_Utils.bit_effect = null;
        Will_Soft_Utils.pos_frame = 0;
        Activity editor = Screens.start(Will_Soft_Creative_Pic_item_Activity.class, null);
        editor.findViewById(R.id.save).performClick();
        // Passes if the folder is missing or empty.
        assertFalse(dir.exists() && dir.list().length > 0);
        assertEquals("Please First Select the Image!!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void folderThatCannotBeMadeGivesNoSuccessAndNoShare() throws Exception {
        // A plain file at the folder's path makes creating the folder impossible; assertTrue
        // confirms the file did not already exist.
        assertTrue(dir.createNewFile());
        Activity editor = save();
        assertEquals("The Image could not be saved!!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void shareShowsSavedPosterAndSendsItsPngThroughChooser() throws Exception {
        Activity share = Screens.next(save(), Will_Soft_Share_image_pip_pic_Activity.class);
        // The only file save wrote must match what the share screen shows.
        Bitmap saved = BitmapFactory.decodeFile(dir.listFiles()[0].getPath());
        assertTrue(saved.sameAs(Screens.shown(share, R.id.poster)));
        share.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is shared as a content URI, not a file path, and it must resolve to the same
        // image.
        assertEquals("content", uri.getScheme());
        try (InputStream in = share.getContentResolver().openInputStream(uri)) {
            assertTrue(saved.sameAs(BitmapFactory.decodeStream(in)));
        }
        share.findViewById(R.id.back).performClick();
        assertTrue(share.isFinishing());
    }
}
