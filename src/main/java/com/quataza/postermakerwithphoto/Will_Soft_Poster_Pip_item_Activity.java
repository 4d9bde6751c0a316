package com.quataza.postermakerwithphoto;

/**
 * Poster editor of the Poster mode: the creative editor on the poster_thumb frames, applying the font
 * that the text screen flags with flag_poster.
 */
public class Will_Soft_Poster_Pip_item_Activity extends Will_Soft_Creative_Pic_item_Activity {

    {
        frame_folder = "poster_thumb";
    }

    @Override
    protected boolean takeFontFlag() {
        boolean flag = Will_Soft_AddText_Activity.flag_poster;
        Will_Soft_AddText_Activity.flag_poster = false;
        return flag;
    }
}
