package listener;

/**
 * Told when the soft keyboard shows or hides, with its height in pixels.
 */
public interface SoftKeyboardListener {
    void OnSoftKeyboardStateChangedListener(boolean isKeyboardShow, int keyboardHeight);
}
