package com.lanrobex.office.powerpoint.layout;

import com.lanrobex.office.powerpoint.properties.ParagraphGetter;
import com.lanrobex.office.powerpoint.view.text.TextHost;

/**
 * Holds three spacing values with their types. LineLayouter uses the first to scale line height,
 * the second above a paragraph's first line and the third below its last.
 */
final class SpacingMetrics {
	private int firstSpacing;
	private int secondSpacing;
	private int thirdSpacing;
	private int firstSpacingType;
	private int secondSpacingType;
	private int thirdSpacingType;

	public SpacingMetrics(ParagraphGetter paragraphProperties) {
		this.firstSpacing = paragraphProperties.getLineSpacingType();
		this.firstSpacingType = paragraphProperties.getLineSpacingValue();
		this.secondSpacing = paragraphProperties.getSpaceBeforeType();
		this.secondSpacingType = paragraphProperties.getSpaceBeforeValue();
		this.thirdSpacing = paragraphProperties.getSpaceAfterType();
		this.thirdSpacingType = paragraphProperties.getSpaceAfterValue();
		System.out.println(toString());
	}

	public final float firstSpacingFor(float height,
			TextHost measurer) {
		return resolveSpacing(height, this.firstSpacing,
				this.firstSpacingType, measurer);
	}

	public final float secondSpacingFor(float height,
			TextHost measurer) {
		return resolveSpacing(height, this.secondSpacing,
				this.secondSpacingType, measurer);
	}

	public final float thirdSpacingFor(float height,
			TextHost measurer) {
		return resolveSpacing(height, this.thirdSpacing,
				this.thirdSpacingType, measurer);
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
