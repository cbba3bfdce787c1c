package com.lanrobex.office.awt;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Base of Graphics2D: the canvas it draws on and the paint it fills with.
 */
public abstract class Graphics {

	protected Canvas canvas;
	protected Paint painter;
}
