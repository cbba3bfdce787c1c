package com.lanrobex.office.powerpoint;

/**
 * Told by the presentation view about pinch zoom: whether a scale may be reached, and the scale
 * reached.
 */
public interface MultiTouchScaleListener {

	boolean isValidateScaling(float scaling);

	void onMultiTouchScaling(float scaling);
}
