/*
 * Launches the app the way a tap on its icon does and checks that the home screen comes up with
 * all six tiles visible and a working Settings menu item. It then renders the window into a PNG
 * file. The launch intent comes from the package manager, not from a named class, so the test
 * follows whatever activity the manifest marks as the launcher.
 */
package com.quataza.postermakerwithphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as a tap on its icon does: the manifest's launcher activity, resolved through the
 * package manager. Writes the home screen to target/screens/home.png.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensHomeScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage resolves the manifest's MAIN/LAUNCHER entry; if no activity is
        // marked, it returns null and the next line fails with a NullPointerException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launcher component is not an Activity, so a
        // wrong manifest entry fails here.
        Class<? extends Activity> home = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs the activity through create, start, resume and visible, so its views are
        // laid out before they are queried.
        Activity activity = Robolectric.buildActivity(home, launch).setup().get();

        assertEquals(Will_Soft_MainActivity.class, home);
        for (int id : new int[] {R.id.mycreationpic, R.id.pippic, R.id.mobilepic, R.id.posterpic, R.id.magazinepic, R.id.creativepic}) {
            // isShown is true only when the view and every ancestor are visible and attached,
            // which is a stronger check than findViewById returning a view.
            assertTrue(activity.findViewById(id).isShown());
        }
        // RoboMenu is a menu held in memory; onCreateOptionsMenu must add action_settings to it,
        // or findItem returns null and the title check throws.
        Menu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        MenuItem settings = menu.findItem(R.id.action_settings);
        assertEquals("Settings", settings.getTitle());
        assertTrue(activity.onOptionsItemSelected(settings));

        View decor = activity.getWindow().getDecorView();
        // The decor view has a real size only after setup; a zero width or height would make
        // createBitmap throw IllegalArgumentException.
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File out = new File("target/screens/home.png");
        // The relative path resolves against the working directory; mkdirs creates target/screens
        // so that opening the stream does not fail.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality of 100 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
