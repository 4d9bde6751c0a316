package com.quataza.postermakerwithphoto;

/**
 * Poster editor of the Mobile mode: the creative editor on the mobile_pic_thumb frames, applying the font
 * that the text screen flags with flag_mobile.
 */
public class Will_Soft_Mobile_pic_item_Activity extends Will_Soft_Creative_Pic_item_Activity {

    {
        frame_folder = "mobile_pic_thumb";
    }

    @Override
    protected boolean takeFontFlag() {
        boolean flag = Will_Soft_AddText_Activity.flag_mobile;
        Will_Soft_AddText_Activity.flag_mobile = false;
        return flag;
    }
}
