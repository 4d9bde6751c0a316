/*
 * Taps each of the six home tiles in turn and checks which screen each one asks to start.
 */
package com.quataza.postermakerwithphoto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each home tile opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void eachTileOpensItsScreen() {
        Activity home = Screens.start(Will_Soft_MainActivity.class, null);
        // tiles and screens are parallel arrays: tile i must start screen i.
        int[] tiles = {R.id.mycreationpic, R.id.pippic, R.id.mobilepic, R.id.posterpic, R.id.magazinepic, R.id.creativepic};
        Class<?>[] screens = {Will_Soft_Save_Mycreation_Activity.class, Will_Soft_Pip_pic_Activity.class,
                Will_Soft_Mobile_pic_Activity.class, Will_Soft_Poster_Pip_Activity.class,
                Will_Soft_Magazine_Activity.class, Will_Soft_Creative_Pic_Activity.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // start caused by its own click.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
