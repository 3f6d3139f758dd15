/*
 * Holds the app's resource ids as public static int fields in nested classes, one per resource
 * kind, with no methods and nothing else, so code reads them directly, as in
 * ResourceIds.StringIds.stringId001F. In every group each field name ends in a four-digit hex
 * suffix, and the value minus that suffix is the same number for all fields of the group, so the
 * suffix alone fixes each value relative to the others.
 */
package com.briridor.app;

/**
 * Android resource ids of the app, grouped by resource type.
 */
public final class ResourceIds {

    /**
     * The suffixes are not contiguous: 004F to 0057 map one by one to 2131230799 to 2131230807,
     * then the list jumps to 007E.
     */
    public static final class IntegerIds {
        public static int integerId004F = 2131230799;
        public static int integerId0050 = 2131230800;
        public static int integerId0051 = 2131230801;
        public static int integerId0052 = 2131230802;
        public static int integerId0053 = 2131230803;
        public static int integerId0054 = 2131230804;
        public static int integerId0055 = 2131230805;
        public static int integerId0056 = 2131230806;
        public static int integerId0057 = 2131230807;
        /**
         * 007E is 47 past 004F (0x7E − 0x4F = 126 − 79 = 47), and 2131230846 − 2131230799 is also
         * 47.
         */
        public static int integerId007E = 2131230846;
    }

    /**
     * Three consecutive suffixes, 001C to 001E, give three consecutive values ending at
     * 2131492894.
     */
    public static final class AnimationIds {
        public static int animationId001C = 2131492892;
        public static int animationId001D = 2131492893;
        public static int animationId001E = 2131492894;
    }

    /**
     * A single field; with suffix 0000 its value equals the constant that the value-minus-suffix
     * rule gives for this group.
     */
    public static final class StyleIds {
        public static int styleId0000 = 2131886080;
    }

    /**
     * 0006 and 00A4 differ by 0xA4 − 0x06 = 164 − 6 = 158, matching 2131755172 − 2131755014; 00A5
     * is one more again.
     */
    public static final class ColorIds {
        public static int colorId0006 = 2131755014;
        public static int colorId00A4 = 2131755172;
        public static int colorId00A5 = 2131755173;
    }

    /**
     * Two adjacent ids, 0000 and 0001, one apart in value as well.
     */
    public static final class DrawableIds {
        public static int drawableId0000 = 2131558400;
        public static int drawableId0001 = 2131558401;
    }

    /**
     * One unbroken run of 55 fields, 001F to 0055, each value one more than the last, so
     * 2131689557 − 2131689503 = 54 = 0x55 − 0x1F.
     */
    public static final class StringIds {
        public static int stringId001F = 2131689503;
        public static int stringId0020 = 2131689504;
        public static int stringId0021 = 2131689505;
        public static int stringId0022 = 2131689506;
        public static int stringId0023 = 2131689507;
        public static int stringId0024 = 2131689508;
        public static int stringId0025 = 2131689509;
        public static int stringId0026 = 2131689510;
        public static int stringId0027 = 2131689511;
        public static int stringId0028 = 2131689512;
        public static int stringId0029 = 2131689513;
        public static int stringId002A = 2131689514;
        public static int stringId002B = 2131689515;
        public static int stringId002C = 2131689516;
        public static int stringId002D = 2131689517;
        public static int stringId002E = 2131689518;
        public static int stringId002F = 2131689519;
        public static int stringId0030 = 2131689520;
        public static int stringId0031 = 2131689521;
        public static int stringId0032 = 2131689522;
        public static int stringId0033 = 2131689523;
        public static int stringId0034 = 2131689524;
        public static int stringId0035 = 2131689525;
        public static int stringId0036 = 2131689526;
        public static int stringId0037 = 2131689527;
        public static int stringId0038 = 2131689528;
        public static int stringId0039 = 2131689529;
        public static int stringId003A = 2131689530;
        public static int stringId003B = 2131689531;
        public static int stringId003C = 2131689532;
        public static int stringId003D = 2131689533;
        public static int stringId003E = 2131689534;
        public static int stringId003F = 2131689535;
        public static int stringId0040 = 2131689536;
        public static int stringId0041 = 2131689537;
        public static int stringId0042 = 2131689538;
        public static int stringId0043 = 2131689539;
        public static int stringId0044 = 2131689540;
        public static int stringId0045 = 2131689541;
        public static int stringId0046 = 2131689542;
        public static int stringId0047 = 2131689543;
        public static int stringId0048 = 2131689544;
        public static int stringId0049 = 2131689545;
        public static int stringId004A = 2131689546;
        public static int stringId004B = 2131689547;
        public static int stringId004C = 2131689548;
        public static int stringId004D = 2131689549;
        public static int stringId004E = 2131689550;
        public static int stringId004F = 2131689551;
        public static int stringId0050 = 2131689552;
        public static int stringId0051 = 2131689553;
        public static int stringId0052 = 2131689554;
        public static int stringId0053 = 2131689555;
        public static int stringId0054 = 2131689556;
        public static int stringId0055 = 2131689557;
    }

    /**
     * Several runs with gaps between them: 004F–005D, 007E alone, 0091–0097, 00AD–00B3, 00C3 alone
     * and 0104–010B; across every gap the value still equals the suffix plus the group's constant.
     */
    public static final class ViewIds {
        public static int viewId004F = 2131296335;
        public static int viewId0050 = 2131296336;
        public static int viewId0051 = 2131296337;
        public static int viewId0052 = 2131296338;
        public static int viewId0053 = 2131296339;
        public static int viewId0054 = 2131296340;
        public static int viewId0055 = 2131296341;
        public static int viewId0056 = 2131296342;
        public static int viewId0057 = 2131296343;
        public static int viewId0058 = 2131296344;
        public static int viewId0059 = 2131296345;
        public static int viewId005A = 2131296346;
        public static int viewId005B = 2131296347;
        public static int viewId005C = 2131296348;
        public static int viewId005D = 2131296349;
        /**
         * After 005D (2131296349) the suffix jumps by 0x7E − 0x5D = 33, and so does the value, to
         * 2131296382.
         */
        public static int viewId007E = 2131296382;
        public static int viewId0091 = 2131296401;
        public static int viewId0092 = 2131296402;
        public static int viewId0093 = 2131296403;
        public static int viewId0094 = 2131296404;
        public static int viewId0095 = 2131296405;
        public static int viewId0096 = 2131296406;
        public static int viewId0097 = 2131296407;
        /**
         * 00AD sits 0xAD − 0x97 = 22 above 0097, matching 2131296429 − 2131296407.
         */
        public static int viewId00AD = 2131296429;

        public static int viewId00AE = 2131296430;
        public static int viewId00AF = 2131296431;

        public static int viewId00B0 = 2131296432;
        public static int viewId00B1 = 2131296433;
        public static int viewId00B2 = 2131296434;
        public static int viewId00B3 = 2131296435;
        /**
         * 00C3 is 16 past 00B3, and 2131296451 − 2131296435 = 16.
         */
        public static int viewId00C3 = 2131296451;

        /**
         * The suffix reaches three hex digits here, 0x104 = 260, and the value follows: 2131296516
         * is 65 above 00C3's 2131296451.
         */
        public static int viewId0104 = 2131296516;
        public static int viewId0105 = 2131296517;
        public static int viewId0106 = 2131296518;
        public static int viewId0107 = 2131296519;
        public static int viewId0108 = 2131296520;
        public static int viewId0109 = 2131296521;
        public static int viewId010A = 2131296522;
        public static int viewId010B = 2131296523;
    }
}
