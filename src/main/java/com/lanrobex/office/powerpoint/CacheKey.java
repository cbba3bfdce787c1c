/*
 * Key for ImageCache entries: a record Key plus a target width and height, with equals and
 * hashCode agreeing on all three.
 */
package com.lanrobex.office.powerpoint;

import com.lanrobex.office.powerpoint.layout.Key;

final class CacheKey {
    Key recordKey;
    /**
     * The target width and height for scaled entries, both 0 for unscaled.
     */
    float width;
    float height;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        CacheKey other = (CacheKey) obj;
        // Floats compare by bit pattern, so 0.0 and -0.0 differ and NaN equals NaN; recordKey may
        // be null on both sides.
        if (Float.floatToIntBits(this.height) != Float.floatToIntBits(other.height)) {
            return false;
        }
        if (recordKey == null) {
            if (other.recordKey != null) {
                return false;
            }
        } else if (!recordKey.equals(other.recordKey)) {
            return false;
        }
        return Float.floatToIntBits(width) == Float.floatToIntBits(other.width);
    }

    @Override
    public final int hashCode() {
        int heightBits = Float.floatToIntBits(this.height);
        int recordKeyHash;

        if (this.recordKey == null) {
            recordKeyHash = 0;
        } else {
            recordKeyHash = this.recordKey.hashCode();
        }
        // Mixes the same three fields that equals checks, using factor 31, so equal keys always
        // hash alike.
        return (recordKeyHash + (heightBits + 31) * 31) * 31 + Float.floatToIntBits(this.width);
    }
}
