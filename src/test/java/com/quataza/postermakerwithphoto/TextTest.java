/*
 * Drives the poster editors and the text screen through Robolectric, checking that typed text, a
 * chosen font and two picked colours arrive on the editor's canvas as a text box. Each test opens
 * an editor, uses textScreen to open the text screen and type, and done to press done and hand the
 * result back to the editor. The private helpers share no state, but the screen's statics are
 * reset before each test. Fonts are compared by measured text width, because the test reads no
 * typeface name.
 */
package com.quataza.postermakerwithphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.quataza.postermakerwithphoto.java.Will_Soft_Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import will.soft.sticker.Will_Soft_TextArt;

/** The text screen's text, font and colours reach the poster as a movable, selectable, closable text box. */
@RunWith(RobolectricTestRunner.class)
public class TextTest {

    @Before
    public void reset() {
        // These are static fields, so values set by one test could otherwise carry into the next;
        // both are cleared and the font position is set back to the first entry.
        Will_Soft_AddText_Activity.flag_mag = Will_Soft_AddText_Activity.flag_creative = false;
        Will_Soft_Utils.pos_typeface = 0;
    }

    @Test
    public void textGoesOnThePosterInItsFontAndBackgroundAndCanBeDraggedSelectedAndClosed() throws Exception {
        Activity editor = Screens.openEditor(Will_Soft_Magazine_Activity.class, Will_Soft_Magazine_item_Acitivtity.class, 0, Screens.photo());
        Activity screen = textScreen(editor, "Hello");
        TextView entry = screen.findViewById(R.id.searchText);
        screen.findViewById(R.id.text_style).performClick();
        GridView fonts = screen.findViewById(R.id.grid_viewfont);
        // The font grid has one cell for each file in the app's fonts asset folder.
        assertEquals(screen.getAssets().list("fonts").length, fonts.getCount());
        fonts.performItemClick(null, 1, 1);
        // Tapping cell 1 must give the entry the same width for "Hello" as fonts/font01.ttf does,
        // so cell 1 is taken to be that file.
        assertEquals(inFont1(entry), width(entry, null), 0.01f);
        int text = pick(screen, R.id.text_color, 4), bg = pick(screen, R.id.text_bg_color, 13);
        assertEquals(text, entry.getCurrentTextColor());
        Will_Soft_TextArt art = done(editor, screen, "Hello");
        assertEquals("Hello", art.textViewArt.getText().toString());
        assertEquals(inFont1(art.textViewArt), width(art.textViewArt, null), 0.01f);
        // This guards the width check: font01 must measure differently from the default typeface,
        // or the equal widths above would prove nothing.
        assertNotEquals(inFont1(art.textViewArt), width(art.textViewArt, Typeface.DEFAULT), 0.01f);
        assertEquals(bg, ((ColorDrawable) art.textViewArt.getBackground()).getColor());
        assertEquals(text, art.textViewArt.getCurrentTextColor());

        // Dragging from (10,10) to (60,70) should move the box by the difference, 60-10=50 across
        // and 70-10=60 down.
        Screens.drag(art, 10, 10, 60, 70);
        assertEquals(50, art.getTranslationX(), 0.01f);
        assertEquals(60, art.getTranslationY(), 0.01f);

        Will_Soft_TextArt other = done(editor, textScreen(editor, "Bye"), "Bye");
        // Tapping the first box selects it, so its second child shows and the newer box's second
        // child is hidden; clicking that child detaches the first box and leaves the other on the
        // canvas.
        Screens.touch(art, MotionEvent.ACTION_DOWN, 10, 10);
        Screens.touch(art, MotionEvent.ACTION_UP, 10, 10);
        assertEquals(View.VISIBLE, art.getChildAt(1).getVisibility());
        assertNotEquals(View.VISIBLE, other.getChildAt(1).getVisibility());
        art.getChildAt(1).performClick();
        assertNull(art.getParent());
        assertEquals(other.getParent(), editor.findViewById(R.id.relate));
    }

    @Test
    public void emptyEntryBecomesAbcAndCloseAddsNothing() {
        Activity editor = Screens.openEditor(Will_Soft_Creative_Pic_Activity.class, Will_Soft_Creative_Pic_item_Activity.class, 0, Screens.photo());
        // Pressing done with an empty entry sends the text "abc".
        done(editor, textScreen(editor, ""), "abc");
        ViewGroup relate = editor.findViewById(R.id.relate);
        int count = relate.getChildCount();
        Activity screen = textScreen(editor, "x");
        screen.findViewById(R.id.close).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertNull(shadowOf(screen).getResultIntent());
        // The cancelled result, with no intent, is handed to the editor, and the canvas must keep
        // its child count.
        Screens.answer(editor, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals(count, relate.getChildCount());
    }

    @Test
    public void emptyTextIsRemovedWhenAllAreDeselected() {
        Activity editor = Screens.openEditor(Will_Soft_Creative_Pic_Activity.class, Will_Soft_Creative_Pic_item_Activity.class, 0, Screens.photo());
        Will_Soft_TextArt art = done(editor, textScreen(editor, "x"), "x");
        // Emptying a placed box's text and then adding another box deselects it, and the emptied
        // box is dropped from the canvas.
        art.textViewArt.setText("");
        done(editor, textScreen(editor, ""), "abc");
        assertNull(art.getParent());
    }

    /** Opens the text screen from the editor's text button and types {@code text}. */
    private static Activity textScreen(Activity editor, String text) {
        Activity screen = Screens.open(editor, R.id.addtext, Will_Soft_AddText_Activity.class);
        ((TextView) screen.findViewById(R.id.searchText)).setText(text);
        return screen;
    }

    /** Taps the colour button, then cell {@code cell} of its grid; returns that colour. */
    private static int pick(Activity screen, int button, int cell) {
        screen.findViewById(button).performClick();
        // The colour grid is looked up as the first child of the shared grid container, so the
        // same code serves both colour buttons.
        GridView grid = (GridView) ((ViewGroup) screen.findViewById(R.id.grid_linear)).getChildAt(0);
        grid.performItemClick(null, cell, cell);
        // Each grid item is an Integer colour, which is returned to compare with the text colour
        // and the background.
        return (Integer) grid.getItemAtPosition(cell);
    }

    /** Presses done, checks the result carries {@code text}, hands it to the editor; returns the new text box. */
    private static Will_Soft_TextArt done(Activity editor, Activity screen, String text) {
        screen.findViewById(R.id.done).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(text, shadowOf(screen).getResultIntent().getStringExtra("text"));
        Screens.answer(editor, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        ViewGroup relate = editor.findViewById(R.id.relate);
        // The newest text box is taken to be the last child of the canvas.
        return (Will_Soft_TextArt) relate.getChildAt(relate.getChildCount() - 1);
    }

    private static float width(TextView view, Typeface font) {
        // The view's paint is copied so that swapping the typeface here leaves the view's own
        // paint unchanged.
        Paint paint = new Paint(view.getPaint());
        if (font != null) paint.setTypeface(font);
        // The fixed string "Hello" is measured whatever the view's text, so widths from different
        // views can be compared.
        return paint.measureText("Hello");
    }

    private static float inFont1(TextView view) {
        return width(view, Typeface.createFromAsset(view.getContext().getAssets(), "fonts/font01.ttf"));
    }
}
