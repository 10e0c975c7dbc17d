/*
 * Checks the colour matrix that ColorMatrixFilters.createColorMatrix builds by running single RGB
 * triples through it. The neutral call 0, 0, 1, 1, 0, 0, 0, 1, 0 must leave colours unchanged, and
 * each other test changes one argument of it.
 */
package app.gallery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.ColorMatrix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorMatrixFiltersTest {

    /**
     * Applies the first three rows of the row-major 4x5 matrix to (r, g, b) and adds each row's
     * offset at index 4, 9 or 14; the alpha input is left out, as if it were zero.
     */
    private static float[] apply(ColorMatrix matrix, float r, float g, float b) {
        float[] m = matrix.getArray();
        return new float[]{
                m[0] * r + m[1] * g + m[2] * b + m[4],
                m[5] * r + m[6] * g + m[7] * b + m[9],
                m[10] * r + m[11] * g + m[12] * b + m[14]};
    }

    @Test
    public void neutralSettingsKeepColours() {
        ColorMatrix matrix = ColorMatrixFilters.createColorMatrix(0, 0, 1, 1, 0, 0, 0, 1, 0);
        assertArrayEquals(new float[]{200, 100, 50}, apply(matrix, 200, 100, 50), 0.01f);
    }

    @Test
    public void contrastSpreadsAroundMidGrey() {
        ColorMatrix matrix = ColorMatrixFilters.createColorMatrix(0, 0, 1, 2, 0, 0, 0, 1, 0);
        assertEquals(127.5f, apply(matrix, 127.5f, 127.5f, 127.5f)[0], 0.01f);
        // A 2 as fourth argument doubles the distance from 127.5: 127.5 + 2 × (100 − 127.5) =
        // 72.5, while 127.5 itself stays put.
        assertEquals(72.5f, apply(matrix, 100, 100, 100)[0], 0.01f);
    }

    @Test
    public void noSaturationGivesGrey() {
        float[] grey = apply(ColorMatrixFilters.createColorMatrix(0, 0, 1, 1, 0, 0, 0, 0, 0), 200, 100, 50);
        // With the eighth argument at 0 all three output channels must match, whatever the input
        // colour.
        assertEquals(grey[0], grey[1], 0.01f);
        assertEquals(grey[1], grey[2], 0.01f);
    }
}
