package com.quataza.postermakerwithphoto.java;

/** Colour grid for the text background; same palette as Will_Soft_ColorPicker. */
public class Will_Soft_ColorPicker_text extends Will_Soft_ColorPicker {
}
