package com.quataza.postermakerwithphoto;

/**
 * Poster editor of the Photo mode: the creative editor on the pip_photo_thumb frames, applying the font
 * that the text screen flags with flag_pic.
 */
public class Will_Soft_Pip_pic_item_Activty extends Will_Soft_Creative_Pic_item_Activity {

    {
        frame_folder = "pip_photo_thumb";
    }

    @Override
    protected boolean takeFontFlag() {
        boolean flag = Will_Soft_AddText_Activity.flag_pic;
        Will_Soft_AddText_Activity.flag_pic = false;
        return flag;
    }
}
