package will.soft.Stickerview;

/** Placeholder for the bubble text input dialog; the editor only declares a field of it. */
public class Will_Soft_BubbleInputDialog {
}
