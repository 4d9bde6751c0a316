package will.soft.Stickerview;

import android.content.Context;

/**
 * A sticker for bubble text; it adds nothing to Will_Soft_StickerView.
 */
public class Will_Soft_BubbleTextView extends Will_Soft_StickerView {

    public Will_Soft_BubbleTextView(Context context) {
        super(context);
    }
}
