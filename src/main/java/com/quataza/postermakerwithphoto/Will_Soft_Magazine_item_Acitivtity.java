package com.quataza.postermakerwithphoto;

/**
 * Poster editor of the Magazine mode: the creative editor on the magazine_pic_thumb frames, applying the font
 * that the text screen flags with flag_mag.
 */
public class Will_Soft_Magazine_item_Acitivtity extends Will_Soft_Creative_Pic_item_Activity {

    {
        frame_folder = "magazine_pic_thumb";
    }

    @Override
    protected boolean takeFontFlag() {
        boolean flag = Will_Soft_AddText_Activity.flag_mag;
        Will_Soft_AddText_Activity.flag_mag = false;
        return flag;
    }
}
