/*
 * Starts the real service under Robolectric and checks two things: that the input view shows the
 * first layout of the current orientation, and that pressing its first key commits that key's code
 * through a bound input connection.
 */
package com.gartano.android.thaikeyboard9420pro;

import static org.junit.Assert.assertEquals;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputBinding;
import android.view.inputmethod.InputMethod;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThaiKeyboard_9420Test {
    /**
     * Each call builds a new view and so reloads the spec for the qualifiers in force at that
     * moment.
     */
    private static Keyboard.Key firstKey(ThaiKeyboard_9420 service) {
        return ((KeyboardView) service.onCreateInputView()).getKeyboard().getKeys().get(0);
    }

    @Test
    public void inputViewShowsTheOrientationsFirstKeyboardAndAKeyCommitsItsText() {
        ThaiKeyboard_9420 service = Robolectric.setupService(ThaiKeyboard_9420.class);
        Keyboard.Key key = firstKey(service);
        // With no qualifiers set, the configuration is portrait, so slot 0 gives the layout whose
        // first key is labelled sp8_1english.
        assertEquals("sp8_1english", key.label);

        BaseInputConnection connection = new BaseInputConnection(new View(service), true);
        ((InputMethod) service.onCreateInputMethodInterface()).bindInput(new InputBinding(connection, null, 0, 0));
        service.onKey(key.codes[0], key.codes);
        // The first key's primary code commits a single space into the editable.
        assertEquals(" ", connection.getEditable().toString());

        // A new service is set up after the qualifier change, so its view is built for landscape.
        RuntimeEnvironment.setQualifiers("land");
        assertEquals("spaland_1english", firstKey(Robolectric.setupService(ThaiKeyboard_9420.class)).label);
    }
}
