/*
 * Builds two seven-slot tables of keyboard specifications, one for portrait and one for landscape,
 * and returns single entries by orientation and slot. loadKeyboardSpec first asks
 * ThaiKeyboard_9420 for a device profile, which overrides several of the requested layout numbers.
 * It then picks an XML layout resource for each slot through switch statements and wraps it in an
 * immutable KeyboardSpec with a height ratio, a space bar parameter and flags. getKbSpec only
 * reads the tables, so it must be called after loadKeyboardSpec, and each load call rewrites all
 * fourteen entries.
 */
package com.gartano.android.thaikeyboard9420pro;

import android.content.Context;

/**
 * Holds the Metadata (Specification) of the Soft Keyboards, for portrait and landscape.
 * A metadata specify :
 *  Keyboard Layout 's xml resource 's ID (R.xml file)
 *
 */
public class ThaiKeyboardInfo {
    /**
     * Immutable value holder: all seven fields are final and set once in the constructor, so a
     * spec cannot change after it is built. Callers use the newInstance overloads, which differ
     * only in how many of the trailing flags they take.
     */
    public static class KeyboardSpec {
        public final float xHeightScalingComputed;
        public final int xCurMapTapFormation;
        public final int xResId;
        public final int xXSPBarMode;
        public final boolean xUseArabicOnThKb;
        public final boolean xIAmSymbolKb;
        public final boolean xIAmAdvEng2Kb;
        /**
         * Protected, so code outside the package and its subclasses must go through newInstance.
         * It copies each argument into the matching field without checks, so any resource id or
         * scaling value is kept exactly as given.
         */
        protected KeyboardSpec(float pHeightScalingComputed, int pCurMapTapFormation, int pResId, int pXSPBarMode, boolean pUseArabicOnThKb,
                boolean pIAmSymbolKb, boolean pIAmAdvEng2Kb) {
            this.xHeightScalingComputed = pHeightScalingComputed;
            this.xCurMapTapFormation = pCurMapTapFormation;
            this.xResId = pResId;
            this.xXSPBarMode = pXSPBarMode;
            this.xUseArabicOnThKb = pUseArabicOnThKb;
            this.xIAmSymbolKb = pIAmSymbolKb;
            this.xIAmAdvEng2Kb = pIAmAdvEng2Kb;
        }
        /**
         * Shortest form: the Arabic-digit, symbol and advanced-English flags all default to false,
         * as used for the plain English slots.
         */
        public static final KeyboardSpec newInstance(float pHeightScaling, int pCurMapTapFormation, int pResId, int pXSPBarMode) {
            return new KeyboardSpec(pHeightScaling, pCurMapTapFormation, pResId, pXSPBarMode, false, false, false);
        }
        /**
         * Used for the Thai slots, where the Arabic-digit flag comes from the caller and the
         * symbol and advanced-English flags stay false.
         */
        public static final KeyboardSpec newInstance(float pHeightScaling, int pCurMapTapFormation, int pResId, int pXSPBarMode, boolean pUseArabicOnThKb) {
            return new KeyboardSpec(pHeightScaling, pCurMapTapFormation, pResId, pXSPBarMode, pUseArabicOnThKb, false, false);
        }
        /**
         * Adds the symbol flag, while the advanced-English flag stays false.
         */
        public static final KeyboardSpec newInstance(float pHeightScaling, int pCurMapTapFormation, int pResId, int pXSPBarMode, boolean pUseArabicOnThKb,
                boolean pIAmSymbolKb) {
            return new KeyboardSpec(pHeightScaling, pCurMapTapFormation, pResId, pXSPBarMode, pUseArabicOnThKb, pIAmSymbolKb, false);
        }
        /**
         * Full form that passes every flag through; used where a flag other than the Arabic-digit
         * one must be set, such as the symbol slots and landscape English layout 4.
         */
        public static final KeyboardSpec newInstance(float pHeightScaling, int pCurMapTapFormation, int pResId, int pXSPBarMode, boolean pUseArabicOnThKb,
                boolean pIAmSymbolKb, boolean pIAmAdvEng2Kb) {
            return new KeyboardSpec(pHeightScaling, pCurMapTapFormation, pResId, pXSPBarMode, pUseArabicOnThKb, pIAmSymbolKb, pIAmAdvEng2Kb);
        }
    }
    /**
     * Slot order is shared by both tables and by getKbSpec: 0 and 1 hold the english resources, 2
     * and 3 the thai ones, 4 and 5 the symbols ones (flagged as symbol keyboards), and 6 holds
     * b_phone1_nothai.
     */
    protected KeyboardSpec[] mArrayKeyboardSpecP = new KeyboardSpec[7]; // Portrait
    /**
     * Uses the same slot layout as the portrait table; entries stay null until loadKeyboardSpec
     * runs.
     */
    protected KeyboardSpec[] mArrayKeyboardSpecL = new KeyboardSpec[7]; // Landscape

    // Base value of the space bar size mode
    public final static char PREFS_SpaceBarSize_Default = 'a';

    /*
     * Returns the constructed specification (Metadata) of one keyboard;
     * an out-of-range index falls back to the first keyboard
     */
    public KeyboardSpec getKbSpec(boolean pIsPortrait, int pWhichKb) {
        KeyboardSpec[] lookIn = pIsPortrait?mArrayKeyboardSpecP:mArrayKeyboardSpecL;
        if (pWhichKb < 0 || pWhichKb >= lookIn.length) { pWhichKb = 0; }
        // Before loadKeyboardSpec has run, this returns null because the array slots start empty.
        // After a load every slot is filled, since each layout switch ends in a default branch.
        // Example: getKbSpec(false, 9) clamps the index to 0 and returns the landscape English
        // spec.
        return lookIn[pWhichKb];
    }

    /**
     * Takes layout numbers per orientation and keyboard type, the Arabic-digit flag for the Thai
     * slots and one scale factor per orientation. The device profile may replace several layout
     * numbers before they are used, so the values a caller passes are not always the ones that
     * take effect.
     */
    public void loadKeyboardSpec(Context xEnv
            , int Portrait_EngLayout, int Portrait_ThaiLayout, int Portrait_SymbolLayout, int Portrait_PhoneLayout
            , int Landscape_EngLayout, int Landscape_ThaiLayout, int Landscape_SymbolLayout, int Landscape_PhoneLayout
            , boolean ThKb_IncludeArabicNumber
            , float PortraitScaleFactor, float LandscapeScaleFactor ) {
        /*
         * recalculate parameter by Device profile
         * Keyboard Spec is adjusted wrt device
         */
        final int dvcProfile = ThaiKeyboard_9420.getProfileDevice(xEnv);
        // Each profile fixes the space bar size letter and overrides layout numbers. Profile 0
        // gives 'b', portrait Thai 6, landscape English 5 and landscape Thai 2. Profile 1 keeps a
        // portrait Thai value of 5 and otherwise forces 6, with landscape English 6 and Thai 4.
        // Any other profile value forces 6, 6 and 4.
        char spBarSize;
        switch (dvcProfile) {
            case 0:
                spBarSize             = 'b';
                Portrait_ThaiLayout   = 6;
                Landscape_EngLayout   = 5;
                Landscape_ThaiLayout  = 2;
                break;
            case 1:
                spBarSize             = PREFS_SpaceBarSize_Default;
                // Only 5 survives this check; for example, a caller's 3 becomes 6, so the sp6 Thai
                // resources load instead of sp3.
                if (Portrait_ThaiLayout != 5) { Portrait_ThaiLayout = 6; }
                Landscape_EngLayout   = 6;
                Landscape_ThaiLayout  = 4;
                break;
            default:
                spBarSize             = PREFS_SpaceBarSize_Default;
                Portrait_ThaiLayout   = 6;
                Landscape_EngLayout   = 6;
                Landscape_ThaiLayout  = 4;
        }
        // Converts the size letter to a zero-based offset: 'a' minus 'a' gives 0, and profile 0's
        // 'b' gives 1. Only portrait slots 0 to 5 receive this value; the portrait phone slot and
        // every landscape slot pass 0.
        final int SpBarParam = spBarSize - PREFS_SpaceBarSize_Default;
        { // Portrait mode
            // The scaling call runs before the height ratio is read. Each spec stores the float as
            // read here, so later changes to the static ratio do not reach specs already built.
            ThaiKeyboard_9420.setKBScaling(true, PortraitScaleFactor);
            final float useHeightRatio = ThaiKeyboard_9420.PREFS_KBLayout_XHighRatioActive_Portrait;
            mArrayKeyboardSpecP[0] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.sp8_1english, SpBarParam);
            mArrayKeyboardSpecP[1] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.sp38_2english_sh, SpBarParam);
            // Values with no case of their own, such as 7, 12 or negative numbers, land in the
            // default branch and load the sp5 Thai resources, as case 5 does. The default label
            // sits in the middle of the switch, but Java still matches the later cases 6 and 8 to
            // 11 first.
            switch (Portrait_ThaiLayout) {
            case 0:
                // no break // fall-through --> case 1:
            case 1:
                // Only the Thai slots carry the caller's Arabic-digit flag; the symbol and phone
                // slots always pass false.
                mArrayKeyboardSpecP[2] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.sp1_3thai, SpBarParam, ThKb_IncludeArabicNumber);
                mArrayKeyboardSpecP[3] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.sp1_4thai_sh, SpBarParam, ThKb_IncludeArabicNumber);
                break;
            case 2:
                mArrayKeyboardSpecP[2] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.sp2_3thai, SpBarParam, ThKb_IncludeArabicNumber);
                mArrayKeyboardSpecP[3] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.sp2_4thai_sh, SpBarParam, ThKb_IncludeArabicNumber);
                break;
            case 3:
                mArrayKeyboardSpecP[2] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.sp3_3thai, SpBarParam, ThKb_IncludeArabicNumber);
                mArrayKeyboardSpecP[3] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.sp3_4thai_sh, SpBarParam, ThKb_IncludeArabicNumber);
                break;
            case 4:
                mArrayKeyboardSpecP[2] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.sp4_3thai, SpBarParam, ThKb_IncludeArabicNumber);
                mArrayKeyboardSpecP[3] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.sp4_4thai_sh, SpBarParam, ThKb_IncludeArabicNumber);
                break;
            case 5:
                // no break // fall-through --> default:
            default:
                mArrayKeyboardSpecP[2] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.sp5_3thai, SpBarParam, ThKb_IncludeArabicNumber);
                mArrayKeyboardSpecP[3] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.sp5_4thai_sh, SpBarParam, ThKb_IncludeArabicNumber);
                break;
            // Profiles other than 1 always reach this case, and profile 1 does unless the caller
            // asked for 5, giving sp6_3thai and sp6_4thai_sh.
            case 6:
                mArrayKeyboardSpecP[2] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.sp6_3thai, SpBarParam, ThKb_IncludeArabicNumber);
                mArrayKeyboardSpecP[3] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.sp6_4thai_sh, SpBarParam, ThKb_IncludeArabicNumber);
                break;
            case 8:
                mArrayKeyboardSpecP[2] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.tab1_3thai, SpBarParam, ThKb_IncludeArabicNumber);
                mArrayKeyboardSpecP[3] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.tab1_4thai_sh, SpBarParam, ThKb_IncludeArabicNumber);
                break;
            case 9:
                mArrayKeyboardSpecP[2] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.tab2_3thai, SpBarParam, ThKb_IncludeArabicNumber);
                mArrayKeyboardSpecP[3] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.tab2_4thai_sh, SpBarParam, ThKb_IncludeArabicNumber);
                break;
            case 10:
                mArrayKeyboardSpecP[2] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.tab3_3thai, SpBarParam, ThKb_IncludeArabicNumber);
                mArrayKeyboardSpecP[3] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.tab3_4thai_sh, SpBarParam, ThKb_IncludeArabicNumber);
                break;
            case 11:
                mArrayKeyboardSpecP[2] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.tab4_3thai, SpBarParam, ThKb_IncludeArabicNumber);
                mArrayKeyboardSpecP[3] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.tab4_4thai_sh, SpBarParam, ThKb_IncludeArabicNumber);
                break;
            } // end switch
            // Symbol layout 4 picks the sp5 symbol resources, and every other value, including 0
            // or negatives, picks the sp4 ones. Both branches set the symbol flag on slots 4 and
            // 5.
            final boolean useAdvSymbolKb = Portrait_SymbolLayout == 4;
            if (useAdvSymbolKb) {
                mArrayKeyboardSpecP[4] = KeyboardSpec.newInstance(useHeightRatio, 0
                        , R.xml.sp5_5symbols, SpBarParam, false, true, false);
                mArrayKeyboardSpecP[5] = KeyboardSpec.newInstance(useHeightRatio, 0
                        , R.xml.sp5_6symbols_sh_nothai, SpBarParam, false, true, false);
            }else {
                mArrayKeyboardSpecP[4] = KeyboardSpec.newInstance(useHeightRatio, 0
                        , R.xml.sp4_5symbols, SpBarParam, false, true, false);
                mArrayKeyboardSpecP[5] = KeyboardSpec.newInstance(useHeightRatio, 0
                        , R.xml.sp4_6symbols_sh_nothai, SpBarParam, false, true, false);
            }
            // The phone slot is built with space bar parameter 0 regardless of the profile's size
            // letter.
            mArrayKeyboardSpecP[6] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.b_phone1_nothai, 0, false, false, false);
        } // end of portrait mode keyboard spec

        { // Landscape mode
            // Same order as in portrait: apply the scaling first, then read the landscape ratio
            // that every landscape spec stores.
            ThaiKeyboard_9420.setKBScaling(false, LandscapeScaleFactor);
            final float useHeightRatio = ThaiKeyboard_9420.PREFS_KBLayout_XHighRatioActive_Landscape;
            // Profile 0 arrives here with 5 and loads sp8land_1english with sp38land_2english_sh.
            // Other profiles arrive with 6 and load spaland_1english with sp9aland_2english_sh.
            // Unlisted values such as 7 or 12 fall to the default sp4land pair.
            switch (Landscape_EngLayout) {
            case 0:
                // no break // fall-through --> case 1:
            case 1:
                mArrayKeyboardSpecL[0] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.sp1land_1english, 0);
                mArrayKeyboardSpecL[1] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.sp146land_2english_sh, 0);
                break;
            case 2:
                mArrayKeyboardSpecL[0] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.sp3land_1english, 0);
                mArrayKeyboardSpecL[1] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.sp38land_2english_sh, 0);
                break;
            case 13:
                mArrayKeyboardSpecL[0] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.sp9land_1english, 0);
                mArrayKeyboardSpecL[1] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.sp9aland_2english_sh, 0);
                break;
            case 3:
                // no break // fall-through --> default:
            default:
                mArrayKeyboardSpecL[0] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.sp4land_1english, 0);
                mArrayKeyboardSpecL[1] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.sp146land_2english_sh, 0);
                break;
            case 4:
                // This is the only place where the tap-formation value is 1 and the
                // advanced-English flag is true; both the unshifted and shifted specs carry them.
                mArrayKeyboardSpecL[0] = KeyboardSpec.newInstance(useHeightRatio, 1, R.xml.sp6land_1english, 0, false, false, true);
                mArrayKeyboardSpecL[1] = KeyboardSpec.newInstance(useHeightRatio, 1, R.xml.sp146land_2english_sh, 0, false, false, true);
                break;
            case 5:
                mArrayKeyboardSpecL[0] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.sp8land_1english, 0);
                mArrayKeyboardSpecL[1] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.sp38land_2english_sh, 0);
                break;
            case 6:
                mArrayKeyboardSpecL[0] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.spaland_1english, 0);
                mArrayKeyboardSpecL[1] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.sp9aland_2english_sh, 0);
                break;
            case 8:
                mArrayKeyboardSpecL[0] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.tab1land_1english, 0);
                mArrayKeyboardSpecL[1] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.tab1land_2english_sh, 0);
                break;
            case 9:
                mArrayKeyboardSpecL[0] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.tab2land_1english, 0);
                mArrayKeyboardSpecL[1] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.tab2land_2english_sh, 0);
                break;
            case 10:
                mArrayKeyboardSpecL[0] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.tab3land_1english, 0);
                mArrayKeyboardSpecL[1] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.tab3land_2english_sh, 0);
                break;
            case 11:
                mArrayKeyboardSpecL[0] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.tab4land_1english, 0);
                mArrayKeyboardSpecL[1] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.tab4land_2english_sh, 0);
                break;
            } // end switch
            // Profile 0 arrives with 2, which shares the default branch and loads the sp6land Thai
            // pair. The other profiles arrive with 4 and load spaland_3thai with
            // sp9aland_4thai_sh. Values such as 0, 5 or 6 also end in the default.
            switch (Landscape_ThaiLayout) {
            case 1:
                mArrayKeyboardSpecL[2] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.sp1_3thai, 0, ThKb_IncludeArabicNumber);
                mArrayKeyboardSpecL[3] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.sp1land_4thai_sh, 0, ThKb_IncludeArabicNumber);
                break;
            case 2:
                // no break // fall-through --> default:
            default:
                mArrayKeyboardSpecL[2] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.sp6land_3thai, 0, ThKb_IncludeArabicNumber);
                mArrayKeyboardSpecL[3] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.sp6land_4thai_sh, 0, ThKb_IncludeArabicNumber);
                break;
            case 3:
                mArrayKeyboardSpecL[2] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.sp9land_3thai, 0, ThKb_IncludeArabicNumber);
                mArrayKeyboardSpecL[3] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.sp9aland_4thai_sh, 0, ThKb_IncludeArabicNumber);
                break;
            case 4:
                mArrayKeyboardSpecL[2] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.spaland_3thai, 0, ThKb_IncludeArabicNumber);
                mArrayKeyboardSpecL[3] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.sp9aland_4thai_sh, 0, ThKb_IncludeArabicNumber);
                break;
            case 7:
                mArrayKeyboardSpecL[2] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.tab0land_3thai, 0, ThKb_IncludeArabicNumber);
                mArrayKeyboardSpecL[3] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.tab0land_4thai_sh, 0, ThKb_IncludeArabicNumber);
                break;
            case 8:
                mArrayKeyboardSpecL[2] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.tab1land_3thai, 0, ThKb_IncludeArabicNumber);
                mArrayKeyboardSpecL[3] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.tab1land_4thai_sh, 0, ThKb_IncludeArabicNumber);
                break;
            case 9:
                mArrayKeyboardSpecL[2] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.tab2land_3thai, 0, ThKb_IncludeArabicNumber);
                mArrayKeyboardSpecL[3] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.tab2land_4thai_sh, 0, ThKb_IncludeArabicNumber);
                break;
            case 10:
                mArrayKeyboardSpecL[2] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.tab3land_3thai, 0, ThKb_IncludeArabicNumber);
                mArrayKeyboardSpecL[3] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.tab3land_4thai_sh, 0, ThKb_IncludeArabicNumber);
                break;
            case 11:
                mArrayKeyboardSpecL[2] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.tab4land_3thai, 0, ThKb_IncludeArabicNumber);
                mArrayKeyboardSpecL[3] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.tab4land_4thai_sh, 0, ThKb_IncludeArabicNumber);
                break;
            } // end switch
            // The landscape symbol slots use one fixed resource pair, with the symbol flag set and
            // the Arabic-digit flag off.
            mArrayKeyboardSpecL[4] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.sp4land_5symbols, 0, false, true, false);
            mArrayKeyboardSpecL[5] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.sp4land_6symbols_sh_nothai, 0, false, true, false);

            // Last write of the load: the landscape table is complete only after this line, while
            // the portrait table was finished earlier.
            mArrayKeyboardSpecL[6] = KeyboardSpec.newInstance(useHeightRatio, 0, R.xml.b_phone1_nothai, 0, false, false, false);
        }// end of Landscape mode keyboard spec
    }
}
