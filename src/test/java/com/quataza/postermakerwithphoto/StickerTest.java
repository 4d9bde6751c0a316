/*
 * Opens the sticker picker from the creative editor and checks each category's grid against its
 * asset folder and the extras the picker returns. It also checks that a picked sticker is drawn on
 * the editor's flEditor layer and can be dragged, enlarged from a corner, and deleted from a
 * corner. stickers() must run first: it fills the editor field that pick and colour use.
 */
package com.quataza.postermakerwithphoto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import will.soft.Stickerview.Will_Soft_StickerView;

/** Sticker categories, a tapped sticker on the poster, dragged, resized and deleted. */
@RunWith(RobolectricTestRunner.class)
public class StickerTest {

    // Love and flag sticker0 colours; a 120px sticker in the 320x332 flEditor sits at (100,106)-(220,226).
    static final int LOVE = 0xffd81b60, FLAG = 0xffad1457;
    /**
     * Set by stickers() and read by pick and colour; it is null until stickers() runs.
     */
    Activity editor;

    Will_Soft_Stickers_btn_Activity stickers() {
        // Cleared because the static field would otherwise carry a view left by an earlier editor
        // into this one.
        Will_Soft_Creative_Pic_item_Activity.mCurrentView = null;
        editor = Screens.openEditor(Will_Soft_Creative_Pic_Activity.class, Will_Soft_Creative_Pic_item_Activity.class, 0, Screens.photo());
        return Screens.open(editor, R.id.sticker, Will_Soft_Stickers_btn_Activity.class);
    }

    /** Taps the category's first sticker and hands the result to the editor. */
    FrameLayout pick(Activity stickers) {
        ((GridView) stickers.findViewById(R.id.grid_view2)).performItemClick(null, 0, 0);
        // Tapping a sticker must end the picker with a result.
        assertTrue(stickers.isFinishing());
        Screens.answer(editor, shadowOf(stickers).getResultCode(), shadowOf(stickers).getResultIntent());
        // Runs work posted while the result was handled, so the sticker view is in place before
        // flEditor is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return editor.findViewById(R.id.flEditor);
    }

    int colour(int x, int y) {
        // Draws the relate view into a fresh bitmap and reads one pixel.
        return Screens.draw(editor.findViewById(R.id.relate)).getPixel(x, y);
    }

    @Test
    public void tappedStickerIsDrawnAndCanBeDraggedAndResized() throws Exception {
        Activity stickers = stickers();
        GridView grid = stickers.findViewById(R.id.grid_view2);
        // The grid starts on the extra_st category.
        assertEquals(stickers.getAssets().list("extra_st").length, grid.getCount());
        assertEquals("assets://extra_st/sticker1.png", grid.getItemAtPosition(1));
        stickers.findViewById(R.id.love).performClick();
        assertEquals(stickers.getAssets().list("love_st").length, grid.getCount());
        assertEquals("assets://love_st/sticker1.png", grid.getItemAtPosition(1));

        FrameLayout fl = pick(stickers);
        assertTrue(fl.getChildAt(0) instanceof Will_Soft_StickerView);
        // (160,166) is the centre of the sticker's first position, (100,106)-(220,226).
        assertEquals(LOVE, colour(160, 166));
        // Moving 80 to the right places the sticker at (180,106)-(300,226), so (240,166) is
        // covered and (120,166) is not.
        Screens.drag(fl, 160, 166, 240, 166);
        assertEquals(LOVE, colour(240, 166));
        assertNotEquals(LOVE, colour(120, 166));
        // y=95 lies above the top edge at 106.
        assertNotEquals(LOVE, colour(240, 95));
        // Dragging the bottom-right corner at (300,226) by 30 in each direction is expected to
        // enlarge the sticker until it covers (240,95).
        Screens.drag(fl, 300, 226, 330, 256);
        assertEquals(LOVE, colour(240, 95));
    }

    @Test
    public void otherCategoryReturnsItsFolderAndFileNames() throws Exception {
        Activity stickers = stickers();
        stickers.findViewById(R.id.flag).performClick();
        ((GridView) stickers.findViewById(R.id.grid_view2)).performItemClick(null, 1, 1);
        Intent result = shadowOf(stickers).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(stickers).getResultCode());
        assertEquals(1, result.getIntExtra("position", -1));
        assertEquals("flag_st", result.getStringExtra("folderName"));
        // The result carries the tapped index, the category folder and that folder's full file
        // list.
        assertArrayEquals(stickers.getAssets().list("flag_st"), result.getStringArrayExtra("filepath"));
    }

    @Test
    public void deleteHandleRemovesTheSticker() {
        Activity stickers = stickers();
        stickers.findViewById(R.id.flag).performClick();
        FrameLayout fl = pick(stickers);
        assertEquals(FLAG, colour(160, 166));
        // A drag that never moves, placed on the top-left corner (100,106), acts as a tap on the
        // delete handle.
        Screens.drag(fl, 100, 106, 100, 106);
        assertEquals(0, fl.getChildCount());
        assertNotEquals(FLAG, colour(160, 166));
    }
}
