package dorleto.roketworks.com.dorleto.Helper;

import android.support.v4.graphics.ColorUtils;

/**
 * Colour arithmetic: how far apart two colours look, and the colour schemes built around one.
 */
public class Colour {

    public enum ColorScheme {
        ColorSchemeComplementary
    }

    /**
     * The CIE76 distance in L*a*b* space: 0 for the same colour, larger as they look further apart.
     */
    public static double distanceBetweenColors(int color1, int color2) {
        double[] lab1 = new double[3];
        double[] lab2 = new double[3];
        ColorUtils.colorToLAB(color1, lab1);
        ColorUtils.colorToLAB(color2, lab2);
        return ColorUtils.distanceEuclidean(lab1, lab2);
    }

    /**
     * Four colours around the given one. Complementary: the colour lightened, then its complement
     * (the hue turned half way round), lightened and darkened.
     */
    public static int[] colorSchemeOfType(int color, ColorScheme scheme) {
        float[] hsl = new float[3];
        ColorUtils.colorToHSL(color, hsl);
        float complement = (hsl[0] + 180) % 360;
        float lighter = Math.min(1f, hsl[2] + 0.2f);
        float darker = Math.max(0f, hsl[2] - 0.2f);

        return new int[]{
                ColorUtils.HSLToColor(new float[]{hsl[0], hsl[1], lighter}),
                ColorUtils.HSLToColor(new float[]{complement, hsl[1], hsl[2]}),
                ColorUtils.HSLToColor(new float[]{complement, hsl[1], lighter}),
                ColorUtils.HSLToColor(new float[]{complement, hsl[1], darker})
        };
    }
}
