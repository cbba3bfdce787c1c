/*
 * Holds no state; its constructor takes AWT-style rendering arguments and ignores them.
 */
package com.lanrobex.office.awt;

public class FontRenderContext {

	@SuppressWarnings("unused")
    public FontRenderContext(Object transform, boolean isAntiAliased,
			boolean usesFractionalMetrics) {
	}
}
