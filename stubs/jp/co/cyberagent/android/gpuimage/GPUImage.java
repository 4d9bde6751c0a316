/*
 * Stand-in for the GPUImage renderer. The real class renders its filter with OpenGL ES, which no
 * machine here has, and a renderer is not rebuilt: this one hands back the picture it is given.
 * The filter classes themselves are the real ones from gpuimage-library 1.3.0; the build leaves
 * that library's own GPUImage class out.
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

public class GPUImage {

    public GPUImage(Context context) {
    }

    /** The filter is kept by the real renderer only; nothing here draws with it. */
    public void setFilter(GPUImageFilter filter) {
    }

    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        return bitmap;
    }
}
