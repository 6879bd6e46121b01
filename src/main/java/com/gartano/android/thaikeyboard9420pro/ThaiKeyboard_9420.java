/*
 * Runs as an Android input method. Each time the system asks for an input view, it reloads the
 * keyboard spec with default arguments and shows the layout for slot 0 of the current orientation
 * in a new KeyboardView, with the service as the key listener. Each key press is committed as one
 * character. The static height ratios and getProfileDevice hold process-wide state that any code
 * can read without an instance.
 */
package com.gartano.android.thaikeyboard9420pro;

import android.content.Context;
import android.content.res.Configuration;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;

/**
 * The Thai soft keyboard: the input method service that shows the keyboards ThaiKeyboardInfo
 * specifies, and the device profile and height ratios those specs are built from.
 */
public class ThaiKeyboard_9420 extends InputMethodService implements KeyboardView.OnKeyboardActionListener {
    // Active height ratio of each orientation: the base ratio 1.0 times its scale factor
    public static float PREFS_KBLayout_XHighRatioActive_Portrait = 1.0f;
    public static float PREFS_KBLayout_XHighRatioActive_Landscape = 1.0f;

    private final ThaiKeyboardInfo mKeyboardInfo = new ThaiKeyboardInfo();

    /*
     * Device profile from the screen size: 0 small, 1 normal, 2 any other size
     */
    public static int getProfileDevice(Context pEnv) {
        // screenLayout packs other flags beside the size, so the mask keeps only the size bits;
        // large, xlarge and undefined sizes all return 2.
        switch (pEnv.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                return 0;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                return 1;
            default:
                return 2;
        }
    }

    /*
     * Sets one orientation's height ratio; the other orientation's stays as it is
     */
    public static void setKBScaling(boolean pIsPortrait, float pScaleFactor) {
        if (pIsPortrait) {
            // The stored ratio is just the scale factor, so 1.5 gives 1.5. The field is static, so
            // every service and spec load shares it.
            PREFS_KBLayout_XHighRatioActive_Portrait = 1.0f * pScaleFactor;
        } else {
            PREFS_KBLayout_XHighRatioActive_Landscape = 1.0f * pScaleFactor;
        }
    }

    @Override
    public View onCreateInputView() {
        // The spec is reloaded on every call, so a new view follows the current configuration,
        // such as the screen size or orientation.
        mKeyboardInfo.loadKeyboardSpec(this, 0, 0, 0, 0, 0, 0, 0, 0, false, 1.0f, 1.0f);
        // Any orientation other than landscape, including undefined, is treated as portrait.
        final boolean isPortrait = getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
        final KeyboardView kbView = new KeyboardView(this, null);
        // Only slot 0 is shown here; the other slots are never reached from this method.
        kbView.setKeyboard(new Keyboard(this, mKeyboardInfo.getKbSpec(isPortrait, 0).xResId));
        kbView.setOnKeyboardActionListener(this);
        return kbView;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // The primary code is cast to one UTF-16 char, and the cursor moves to just after the
        // committed text.
        getCurrentInputConnection().commitText(String.valueOf((char) primaryCode), 1);
    }

    /**
     * The remaining callbacks are empty, so presses, releases, onText and swipes do nothing.
     */
    @Override public void onPress(int primaryCode) {}
    @Override public void onRelease(int primaryCode) {}
    @Override public void onText(CharSequence text) {}
    @Override public void swipeLeft() {}
    @Override public void swipeRight() {}
    @Override public void swipeDown() {}
    @Override public void swipeUp() {}
}
