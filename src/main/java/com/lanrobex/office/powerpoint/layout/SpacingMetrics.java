package com.lanrobex.office.powerpoint.layout;

import com.lanrobex.office.powerpoint.properties.ParagraphGetter;
import com.lanrobex.office.powerpoint.view.text.TextHost;

/**
 * Holds three spacing values with their types. LineLayouter uses the line spacing to scale line
 * height, the space before above a paragraph's first line and the space after below its last.
 */
final class SpacingMetrics {
	private int lineSpacingType;
	private int spaceBeforeType;
	private int spaceAfterType;
	private int lineSpacingValue;
	private int spaceBeforeValue;
	private int spaceAfterValue;

	public SpacingMetrics(ParagraphGetter paragraphProperties) {
		this.lineSpacingType = paragraphProperties.getLineSpacingType();
		this.lineSpacingValue = paragraphProperties.getLineSpacingValue();
		this.spaceBeforeType = paragraphProperties.getSpaceBeforeType();
		this.spaceBeforeValue = paragraphProperties.getSpaceBeforeValue();
		this.spaceAfterType = paragraphProperties.getSpaceAfterType();
		this.spaceAfterValue = paragraphProperties.getSpaceAfterValue();
		System.out.println(toString());
	}

	public final float lineSpacingFor(float height,
			TextHost measurer) {
		return resolveSpacing(height, this.lineSpacingType,
				this.lineSpacingValue, measurer);
	}

	public final float spaceBeforeFor(float height,
			TextHost measurer) {
		return resolveSpacing(height, this.spaceBeforeType,
				this.spaceBeforeValue, measurer);
	}

	public final float spaceAfterFor(float height,
			TextHost measurer) {
		return resolveSpacing(height, this.spaceAfterType,
				this.spaceAfterValue, measurer);
	}

	// a mode of 3 means an absolute value, anything else a percentage of the height
	private static float resolveSpacing(float height, int mode,
			int value, TextHost measurer) {
		if (mode == 3) {
			return measurer.unitsToPixels(value);
		}

		// Percent values are scaled by 100000. For example, 150000 applied to 20 px gives 30 px.
		return height * (value / 100000.0F);
	}
}
