/*
 * Map key for BitmapCache made of the shape key and target width and height. equals and hashCode
 * compare all three, the floats by their bit patterns, so the 0×0 unscaled entry never matches a
 * scaled size.
 */
package com.lanrobex.office.powerpoint;

import com.lanrobex.office.powerpoint.util.Key;

/**
 * HashMap位图资源键
 */
final class BitmapKey {
	float width, height;
	Key shape;

	@Override
	public final int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + Float.floatToIntBits(height);
		result = prime * result + ((shape == null) ? 0 : shape.hashCode());
		result = prime * result + Float.floatToIntBits(width);
		return result;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BitmapKey other = (BitmapKey) obj;
		if (Float.floatToIntBits(height) != Float.floatToIntBits(other.height))
			return false;
		if (shape == null) {
			if (other.shape != null)
				return false;
		} else if (!shape.equals(other.shape))
			return false;
		if (Float.floatToIntBits(width) != Float.floatToIntBits(other.width))
			return false;
		return true;
	}
}
