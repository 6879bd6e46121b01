/*
 * Creates the service under Robolectric with screen qualifiers taken from a system property, then
 * prints every key label of the view that the service builds, so a single run inspects one screen
 * configuration.
 */
package com.gartano.android.thaikeyboard9420pro;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the keyboard as Android would, under Robolectric (not run by mvn test):
 * mvn test -Dtest=StartKeyboard [-Dqualifiers=small-land]
 * prints the labels of the keys that the input view shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartKeyboard {
    @Test
    public void start() {
        RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers", ""));
        ThaiKeyboard_9420 service = Robolectric.setupService(ThaiKeyboard_9420.class);
        // onCreateInputView is called directly, so no window or input connection is needed just to
        // read the labels.
        for (Keyboard.Key key : ((KeyboardView) service.onCreateInputView()).getKeyboard().getKeys()) {
            System.out.println(key.label);
        }
    }
}
