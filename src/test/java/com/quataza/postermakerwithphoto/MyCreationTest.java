/*
 * Covers the My Creation screen, which lists PNGs from a folder on external storage, and the
 * preview it opens. Posters are written straight to that folder, and the screen is then reached
 * from the home tile. Tests check the empty case, that names are listed in descending order, that
 * a tap sends the path list and index to the preview, and that both back routes restart the right
 * screen and finish.
 */
package com.quataza.postermakerwithphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** Jobs 3 and 4: My Creation lists saved posters last name first, a tap previews one; back from each. */
@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {

    private final File dir = new File(Environment.getExternalStorageDirectory(), "Poster_maker_with_photo");
    /**
     * The names are given out of order, so only a sort by the screen can produce the descending
     * 3000, 2000, 1000 listing.
     */
    private final String[] names = {"1000.PNG", "3000.PNG", "2000.PNG"};

    /** Saves one 2x2 PNG per name, each of its own colour. */
    private void savePosters() throws Exception {
        dir.mkdirs();
        for (int i = 0; i < names.length; i++) {
            // Red is 80 * i, giving 1000.PNG (0,0,255), 3000.PNG (80,0,255) and 2000.PNG
            // (160,0,255), so each file can be told apart by colour.
            int c = Color.rgb(80 * i, 0, 255);
            try (FileOutputStream out = new FileOutputStream(new File(dir, names[i]))) {
                Bitmap.createBitmap(new int[] {c, c, c, c}, 2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static Activity openFromHome() {
        Activity home = Screens.start(Will_Soft_MainActivity.class, null);
        home.findViewById(R.id.mycreationpic).performClick();
        // next fails unless the tile started Will_Soft_Save_Mycreation_Activity, and then starts
        // it with the same intent.
        return Screens.next(home, Will_Soft_Save_Mycreation_Activity.class);
    }

    /** Taps the second cell, which must be 2000.PNG. */
    private static Activity tapSecond(Activity creation) {
        GridView grid = creation.findViewById(R.id.grid_view1);
        // Position 1 in the descending list is 2000.PNG.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        return creation;
    }

    /** Presses the back control (way 0) or the system back, then checks {@code to} was started and the screen ends. */
    private static void back(Activity screen, int way, Class<?> to) {
        if (way == 0) {
            screen.findViewById(R.id.back).performClick();
        } else {
            screen.onBackPressed();
        }
        // Back does more than finish: it also explicitly starts the screen given as to.
        assertEquals(to.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void tapOpensPreviewOfThatPosterAndBackGoesHome() throws Exception {
        savePosters();
        Activity creation = tapSecond(openFromHome());
        Intent sent = shadowOf(creation).getNextStartedActivity();
        assertEquals(Will_Soft_Save_Preview_Activity.class.getName(), sent.getComponent().getClassName());
        // The preview gets the full path list plus an index; the entry at that index must be
        // 2000.PNG.
        assertEquals(new File(dir, "2000.PNG").getPath(), sent.getStringArrayListExtra("filepath").get(sent.getIntExtra("position", -1)));
        // way 0 uses the back button and way 1 uses system back; both must return home.
        for (int way = 0; way < 2; way++) {
            back(openFromHome(), way, Will_Soft_MainActivity.class);
        }
    }

    @Test
    public void noFolderGivesEmptyGridAndPostersAreListedLastNameFirst() throws Exception {
        // The folder must not exist yet, so the empty-grid case is the one with no folder at all.
        assertFalse(dir.exists());
        assertEquals(0, ((GridView) openFromHome().findViewById(R.id.grid_view1)).getCount());
        savePosters();
        GridView grid = openFromHome().findViewById(R.id.grid_view1);
        // All three posters are laid out as children, not just counted by the adapter.
        assertEquals(3, grid.getChildCount());
        String[] order = {"3000.PNG", "2000.PNG", "1000.PNG"};
        for (int i = 0; i < 3; i++) {
            assertEquals(new File(dir, order[i]).getPath(), grid.getItemAtPosition(i));
        }
    }

    @Test
    public void previewShowsTappedPosterAndBackReopensMyCreation() throws Exception {
        savePosters();
        for (int way = 0; way < 2; way++) {
            // A new My Creation and preview are built for each back route, since back finishes the
            // preview.
            Activity preview = Screens.next(tapSecond(openFromHome()), Will_Soft_Save_Preview_Activity.class);
            Bitmap shown = Screens.shown(preview, R.id.poster);
            assertTrue(shown.sameAs(BitmapFactory.decodeFile(new File(dir, "2000.PNG").getPath())));
            back(preview, way, Will_Soft_Save_Mycreation_Activity.class);
        }
    }
}
