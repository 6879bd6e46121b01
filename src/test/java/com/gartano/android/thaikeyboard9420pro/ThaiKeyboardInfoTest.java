/*
 * Checks the specs that ThaiKeyboardInfo.loadKeyboardSpec builds under Robolectric. Each case sets
 * the screen qualifiers, loads a fresh instance through the helper, and reads specs per
 * orientation and slot, turning layout resource ids into entry names.
 */
package com.gartano.android.thaikeyboard9420pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThaiKeyboardInfoTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Only the arguments named by the parameters vary; every other int argument is zero, so each
     * case changes just the choice it is about.
     */
    private ThaiKeyboardInfo load(int portraitThai, int portraitSymbol, boolean arabic, float portraitScale, float landscapeScale) {
        ThaiKeyboardInfo info = new ThaiKeyboardInfo();
        info.loadKeyboardSpec(context, 0, portraitThai, portraitSymbol, 0, 0, 0, 0, 0, arabic, portraitScale, landscapeScale);
        return info;
    }

    private String layout(ThaiKeyboardInfo info, boolean portrait, int slot) {
        // Comparing resource entry names rather than raw ids keeps the expected values readable
        // and independent of the generated id values.
        return context.getResources().getResourceEntryName(info.getKbSpec(portrait, slot).xResId);
    }

    @Test
    public void deviceProfileOverridesLayoutsAndSetsSpaceBarMode() {
        // screen size, portrait Thai for a requested 5, landscape English, landscape Thai, portrait space bar mode
        String[][] profiles = {
            {"small", "sp6_3thai", "sp8land_1english", "sp6land_3thai", "1"},
            {"normal", "sp5_3thai", "spaland_1english", "spaland_3thai", "0"},
            {"large", "sp6_3thai", "spaland_1english", "spaland_3thai", "0"},
        };
        for (String[] p : profiles) {
            // The qualifiers are set before each load because the profile is read when the spec
            // loads.
            RuntimeEnvironment.setQualifiers(p[0]);
            ThaiKeyboardInfo info = load(5, 0, false, 1f, 1f);
            assertEquals(p[0], p[1], layout(info, true, 2));
            assertEquals(p[0], p[2], layout(info, false, 0));
            assertEquals(p[0], p[3], layout(info, false, 2));
            for (int slot = 0; slot < 7; slot++) {
                // Worked example: on a small screen, portrait slots 0 to 5 expect bar mode 1, slot
                // 6 expects 0, and every landscape slot expects 0.
                int expected = slot < 6 ? Integer.parseInt(p[4]) : 0;
                assertEquals(p[0] + " portrait " + slot, expected, info.getKbSpec(true, slot).xXSPBarMode);
                assertEquals(p[0] + " landscape " + slot, 0, info.getKbSpec(false, slot).xXSPBarMode);
            }
        }
        // On a normal screen a requested 0 gives sp6_3thai while 5 gives sp5_3thai, so this
        // profile follows the request; small and large screens give sp6_3thai even for 5.
        RuntimeEnvironment.setQualifiers("normal");
        assertEquals("sp6_3thai", layout(load(0, 0, false, 1f, 1f), true, 2));
    }

    @Test
    public void onlySymbolLayoutFourPicksTheSp5Symbols() {
        // Symbol value 4 switches portrait slots 4 and 5 to sp5 layouts, while value 3 keeps sp4.
        // The landscape slot 4 stays sp4land even with 4.
        ThaiKeyboardInfo sp5 = load(0, 4, false, 1f, 1f);
        assertEquals("sp5_5symbols", layout(sp5, true, 4));
        assertEquals("sp5_6symbols_sh_nothai", layout(sp5, true, 5));
        assertEquals("sp4land_5symbols", layout(sp5, false, 4));
        ThaiKeyboardInfo sp4 = load(0, 3, false, 1f, 1f);
        assertEquals("sp4_5symbols", layout(sp4, true, 4));
        assertEquals("sp4_6symbols_sh_nothai", layout(sp4, true, 5));
    }

    @Test
    public void arabicNumbersReachOnlyTheThaiSlots() {
        ThaiKeyboardInfo info = load(0, 0, true, 1f, 1f);
        for (int slot = 0; slot < 7; slot++) {
            // Only slots 2 and 3 should carry the arabic flag, in both orientations.
            boolean thai = slot == 2 || slot == 3;
            assertEquals("portrait " + slot, thai, info.getKbSpec(true, slot).xUseArabicOnThKb);
            assertEquals("landscape " + slot, thai, info.getKbSpec(false, slot).xUseArabicOnThKb);
        }
    }

    @Test
    public void eachScaleFactorReachesItsOwnOrientation() {
        // Using different scales for the two orientations shows that each one reaches only its own
        // spec. The last assertion checks that loading also updates the shared static portrait
        // ratio, which then persists past this test.
        ThaiKeyboardInfo info = load(0, 0, false, 1.5f, 0.5f);
        assertEquals(1.5f, info.getKbSpec(true, 3).xHeightScalingComputed, 0f);
        assertEquals(0.5f, info.getKbSpec(false, 3).xHeightScalingComputed, 0f);
        assertEquals(1.5f, ThaiKeyboard_9420.PREFS_KBLayout_XHighRatioActive_Portrait, 0f);
    }

    @Test
    public void outOfRangeSlotGivesSlotZero() {
        ThaiKeyboardInfo info = load(0, 0, false, 1f, 1f);
        // assertSame requires the identical spec object, so an out-of-range slot such as 7 or -1
        // falls back to slot 0 itself, not to a copy.
        assertSame(info.getKbSpec(true, 0), info.getKbSpec(true, 7));
        assertSame(info.getKbSpec(false, 0), info.getKbSpec(false, -1));
    }
}
