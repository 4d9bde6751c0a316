package will.soft.sticker;

import android.content.Context;

/**
 * A clip art box; it behaves like Will_Soft_TextArt.
 */
public class Will_Soft_ClipArt extends Will_Soft_TextArt {

    public Will_Soft_ClipArt(Context context) {
        super(context);
    }
}
