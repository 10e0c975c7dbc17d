/*
 * Builds a 4x5 Android color matrix from a filter number and tuning values, and returns it as a
 * raw ColorMatrix, wrapped in a ColorMatrixColorFilter, or set on a new Paint. createColorFilter
 * and createPaint both delegate to createColorMatrix, so all three give the same color mapping for
 * the same arguments. Each pixel passes through three stages in order: a per-filter saturation,
 * tint and offset stage, then contrast, then hue rotation. No state is kept between calls, and
 * every call allocates fresh matrices.
 */
package app.gallery;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public abstract class ColorMatrixFilters {

	/**
	 * Returns a new filter on each call; holding one avoids rebuilding the four matrices.
	 */
	public static ColorFilter createColorFilter(final int pickedFilter,
			final float brightness, final float intensity, final float contrast,
			final float redOffset, final float greenOffset, final float blueOffset,
			final float saturation, final float hue) {
		final ColorMatrix matrix = createColorMatrix(pickedFilter, brightness,
				intensity, contrast, redOffset, greenOffset, blueOffset, saturation, hue);
		return new ColorMatrixColorFilter(matrix);
	}

	public static ColorMatrix createColorMatrix(final int pickedFilter,
			final float brightness, final float intensity, final float contrast,
			final float redOffset, final float greenOffset, final float blueOffset,
			final float saturation, final float hue) {
		final ColorMatrix cm = new ColorMatrix();
		final ColorMatrix bc = new ColorMatrix();
		final ColorMatrix cc = new ColorMatrix();
		final ColorMatrix hc = new ColorMatrix();
		// The luminance weights sum to 1, so every row below (before tinting) sums to 1 and greys
		// stay grey. With saturation 1 the weights vanish and the diagonal is 1 (identity); with
		// saturation 0 every row is the weights, giving greyscale.
		final float colorSaturation = 1.0f
				- saturation;
		final float clrLumR = colorSaturation * 0.212671f;
		final float clrLumG = colorSaturation * 0.71516f;
		final float clrLumB = colorSaturation * 0.072169f;
		// Any value outside 0..9 leaves bc as the identity from its constructor, so brightness,
		// the offsets and saturation are ignored and only contrast and hue apply.
		switch (pickedFilter) {
		case 0:
			// Column 4 of each row adds brightness plus that channel's offset to the 0..255
			// channel value.
			bc.set(new float[] { clrLumR + saturation, clrLumG,
					clrLumB, 0, brightness + redOffset, clrLumR,
					clrLumG + saturation, clrLumB, 0,
					brightness + greenOffset, clrLumR, clrLumG,
					clrLumB + saturation, 0, brightness
							+ blueOffset, 0, 0, 0, 1, 0 });
			break;
		case 1:
			// At intensity 1, each of cases 1 to 7 reduces to case 0; here all three diagonals
			// scale, so intensity 1.2 with saturation 1 gives 1.2 on each.
			bc.set(new float[] { (clrLumR + saturation) * intensity, clrLumG,
					clrLumB, 0, brightness + redOffset, clrLumR,
					(clrLumG + saturation) * intensity, clrLumB, 0,
					brightness + greenOffset, clrLumR, clrLumG,
					(clrLumB + saturation) * intensity, 0, brightness
							+ blueOffset, 0, 0, 0, 1, 0 });
			break;
		case 2: {
			// Applies half the intensity change to red and green: intensity 1.4 gives 1.2.
			final float orangeLevel = ((intensity - 1) / 2.0f) + 1.0f;
			bc.set(new float[] { (clrLumR + saturation) * orangeLevel,
					clrLumG, clrLumB, 0, brightness + redOffset,
					clrLumR, (clrLumG + saturation) * orangeLevel,
					clrLumB, 0, brightness + greenOffset, clrLumR,
					clrLumG, clrLumB + saturation, 0, brightness
							+ blueOffset, 0, 0, 0, 1, 0 });
			break;
		}
		case 3: {
			// Splits the change 80/20 between red and green: intensity 1.5 gives red 1.4 and green
			// 1.1.
			final float yellowLevel = ((intensity - 1) * 0.8f) + 1;
			final float orangeLevel = ((intensity - 1) * 0.2f) + 1;
			bc.set(new float[] { (clrLumR + saturation) * yellowLevel,
					clrLumG, clrLumB, 0, brightness + redOffset,
					clrLumR, (clrLumG + saturation) * orangeLevel,
					clrLumB, 0, brightness + greenOffset, clrLumR,
					clrLumG, clrLumB + saturation, 0, brightness
							+ blueOffset, 0, 0, 0, 1, 0 });
			break;
		}
		case 4: {
			final float purpleLevel = ((intensity - 1) / 2.0f) + 1.0f;
			bc.set(new float[] { (clrLumR + saturation) * purpleLevel,
					clrLumG, clrLumB, 0, brightness + redOffset,
					clrLumR, clrLumG + saturation, clrLumB, 0,
					brightness + greenOffset, clrLumR, clrLumG,
					(clrLumB + saturation) * purpleLevel, 0, brightness
							+ blueOffset, 0, 0, 0, 1, 0 });
			break;
		}
		// Only the blue diagonal takes the full intensity.
		case 5:
			bc.set(new float[] { clrLumR + saturation, clrLumG,
					clrLumB, 0, brightness + redOffset, clrLumR,
					clrLumG + saturation, clrLumB, 0,
					brightness + greenOffset, clrLumR, clrLumG,
					(clrLumB + saturation) * intensity, 0, brightness
							+ blueOffset, 0, 0, 0, 1, 0 });
			break;
		case 6: {
			final float greenLevel = ((intensity - 1) / 2.0f) + 1.0f;
			bc.set(new float[] { clrLumR + saturation, clrLumG,
					clrLumB, 0, brightness + redOffset, clrLumR,
					(clrLumG + saturation) * greenLevel, clrLumB, 0,
					brightness + greenOffset, clrLumR, clrLumG, (clrLumB + saturation)
							* greenLevel, 0, brightness + blueOffset, 0, 0,
					0, 1, 0 });
			break;
		}
		case 7:
			bc.set(new float[] { clrLumR + saturation, clrLumG,
					clrLumB, 0, brightness + redOffset, clrLumR,
					(clrLumG + saturation) * intensity, clrLumB, 0,
					brightness + greenOffset, clrLumR, clrLumG,
					clrLumB + saturation, 0, brightness
							+ blueOffset, 0, 0, 0, 1, 0 });
			break;
		case 8:
			// The fixed ratios shrink all three diagonals even at intensity 1: with saturation 1
			// they are 0.9, 0.7 and 0.4.
			bc.set(new float[] { (clrLumR + saturation) * 0.9f * intensity,
					clrLumG, clrLumB, 0, brightness + redOffset,
					clrLumR, (clrLumG + saturation) * 0.7f * intensity,
					clrLumB, 0, brightness + greenOffset, clrLumR,
					clrLumG, (clrLumB + saturation) * 0.4f * intensity, 0,
					brightness + blueOffset, 0, 0, 0, 1, 0 });
			break;
		case 9: {
			// Every output channel gets the same weighted sum, so the result is grey; saturation
			// is ignored and intensity scales only the red weight.
			final float r = 0.298912f * intensity;
			final float g = 0.586611f;
			final float bb = 0.114478f;
			bc.set(new float[] { r, g, bb, 0, brightness + redOffset,
					r, g, bb, 0, brightness + greenOffset, r, g, bb, 0,
					brightness + blueOffset, 0, 0, 0, 1, 0 });
			break;
		}
		}
		// Hue rotation: channel weights from cosines 120 degrees apart
		double wavex = 2 * Math.PI * (hue / 360f);
		// Three cosines 120 degrees apart always include one of at least 0.5, so sum stays
		// positive after clamping. With hue 0, r is 1 and g and bb clamp to 0, so hc is identity.
		float r = (float) Math.cos(wavex);
		float g = (float) Math.cos((hue - 120f) / 360f * 2f
				* Math.PI);
		float bb = (float) Math.cos((hue - 240f) / 360f * 2f
				* Math.PI);
		r = Math.max(0, r);
		g = Math.max(0, g);
		bb = Math.max(0, bb);
		final float sum = r + g + bb;
		// Each row is a cyclic shift of the normalised weights, so every row sums to 1. Hue 120
		// gives r 0, g 1, bb 0, so red takes green, green takes blue and blue takes red.
		hc.set(new float[] { r / sum, g / sum, bb / sum, 0, 0, bb / sum,
				r / sum, g / sum, 0, 0, g / sum, bb / sum, r / sum, 0, 0, 0, 0,
				0, 1, 0 });

		// Contrast scaled around mid-grey
		final float valueForCc = -0.5f * contrast + 0.5f;
		// The offset keeps 127.5 fixed: contrast 2 gives offset -127.5, so 200 maps to 272.5 and
		// 127.5 stays put; contrast 0 turns every channel to 127.5; contrast 1 is identity. Alpha
		// is untouched.
		cc.set(new float[] { contrast, 0, 0, 0, 255f * valueForCc, 0,
				contrast, 0, 0, 255f * valueForCc, 0, 0, contrast, 0,
				255f * valueForCc, 0, 0, 0, 1, 0 });

		// postConcat(m) makes cm equal m times cm, so after these calls cm is hc·cc·bc and colors
		// pass through bc first, then contrast, then hue.
		cm.reset();
		cm.postConcat(bc);
		cm.postConcat(cc);
		cm.postConcat(hc);
		return cm;
	}

	/**
	 * Builds a fresh Paint with dithering, bitmap filtering and anti-aliasing on, plus the same
	 * color filter as createColorFilter.
	 */
	public static Paint createPaint(final int pickedFilter,
			final float brightness, final float intensity, final float contrast,
			final float redOffset, final float greenOffset, final float blueOffset,
			final float saturation, final float hue) {
		final Paint imagePaint = new Paint();
		imagePaint.setDither(true);
		imagePaint.setFilterBitmap(true);
		imagePaint.setAntiAlias(true);
		final ColorMatrix matrix = createColorMatrix(pickedFilter, brightness,
				intensity, contrast, redOffset, greenOffset, blueOffset, saturation, hue);
		imagePaint.setColorFilter(new ColorMatrixColorFilter(matrix));
		return imagePaint;
	}
}
