/*
 * Abstract base for laying out one text shape into a box tree: subclasses implement wrapTextShape
 * using the shape given at construction, which they read back through getTextShape.
 */
package com.lanrobex.office.powerpoint.wrapper;

import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.model.shape.ITextShape;
import com.lanrobex.office.powerpoint.properties.ext.ElementPropertiesType;
import com.lanrobex.office.powerpoint.properties.getter.ListPropertiesGetter;
import com.lanrobex.office.powerpoint.view.screenbox.BaseBox;

public abstract class DocumentWrapper {
	private ITextShape textShape;

	public DocumentWrapper(ITextShape textShape) {
		this.textShape = textShape;
	}
	public abstract void wrapTextShape(BaseBox root, ColorScheme cs,
			ListPropertiesGetter listPropGetter);
	protected final ITextShape getTextShape() {
		return this.textShape;
	}
	/**
	 * Asks the shape where the paragraph-properties element covering charPosition begins, so
	 * callers can start wrapping from a paragraph boundary.
	 */
	protected final int getBeginingOfParagraph(int charPosition) {
		return getTextShape().getBeginingOfElementAt(charPosition,
				ElementPropertiesType.ParagraphProperties);
	}
}
