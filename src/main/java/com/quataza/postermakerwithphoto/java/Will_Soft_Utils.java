package com.quataza.postermakerwithphoto.java;

import android.graphics.Bitmap;

/**
 * State shared between screens: the chosen frame and font indexes, the working bitmaps, and the
 * path of the last saved poster.
 */
public class Will_Soft_Utils {
    /** Index of the chosen frame in the editor's frame list. */
    public static int pos_frame;
    /** The picked photo, replaced by the poster bitmap when one is saved. */
    public static Bitmap bit_utils;
    /** Photo the editor and effects screen work on; the effects screen writes its result here. */
    public static Bitmap bit_effect;
    /** Absolute path of the last saved poster. */
    public static String save_img;
    /** Index into Will_Soft_AddText_Activity.fontFromAsset of the chosen font. */
    public static int pos_typeface;
}
