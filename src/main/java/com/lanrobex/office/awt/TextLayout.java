/*
 * Keeps the text layout calls without doing any work: the constructor ignores its arguments,
 * outline and bounds are null and the advance is zero.
 */
package com.lanrobex.office.awt;

import java.text.AttributedCharacterIterator;

public class TextLayout {

    /**
     * Placeholder layout; no text is measured or rendered.
     */
    public TextLayout(AttributedCharacterIterator string, FontRenderContext frc) {
    }

    public Object getOutline(AffineTransform shapeTransform) {
        return null;
    }

    public Object getBounds() {
        return null;
    }

    public int getAdvance() {
	    return 0;
    }

}
