/*
 * Resolves character-level properties for the span at a text offset and pushes them into the
 * view's text measurer. readProperties stores the span's own property set, the paragraph level and
 * the span bounds. findProperty then looks each id up in the span set first, then in the style
 * chain at that level, then in fixed defaults. applyStyle reads values through getters inherited
 * from the base class. It must run after readProperties, because findProperty dereferences
 * spanProperties.
 */
package com.lanrobex.office.powerpoint.tablestyle;

import com.lanrobex.office.powerpoint.properties.types.ElementPropertiesType;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.PresetProperties;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.text.ParagraphProperties;
import com.lanrobex.office.powerpoint.text.element.TextAccessor;
import com.lanrobex.office.powerpoint.view.text.TextMeasurer;
import com.lanrobex.office.powerpoint.view.text.ViewContext;

public final class SpanPropertiesGetter extends SpanPropertiesGetterBase {

	private LevelStyleChain styleChain;
	private PresetProperties spanProperties;
	/**
	 * Last resort for an id that neither the span nor the style chain supplies.
	 */
	private PresetProperties defaults = PresetProperties.DEFAULT;
	private int startOffset;
	private int endOffset;
	private int paragraphLevel;

	public SpanPropertiesGetter(LevelStyleChain styleChain) {
		this.styleChain = styleChain;
	}

	public final int getEndOffset() {
		return endOffset;
	}

	@Override
	protected final Property findProperty(int id) {
		Property property = this.spanProperties.getProperty(id);
		if (property == null) {
			// Uses the level captured by the last readProperties, not a fresh lookup.
			property = styleChain.findSpanProperty(paragraphLevel, id);
		}
		if (property == null) {
			property = defaults.getProperty(id);
		}
		return property;
	}

	public final void applyStyle(ViewContext ctx, ParagraphProperties paragraph) {
		TextMeasurer textGraphics = ctx.getTextMeasurer();
		// Divides by 1000 and then by 100. For example, 30000 becomes 0.3.
		textGraphics.setBaseline((double) (this.getBaseline2() / 1000.0F / 100.0F));
		textGraphics.setBold(this.isBold2());
		textGraphics.setCaps(this.getCapsType2());
		textGraphics.setItalic(this.isItalic2());
		textGraphics.setStrikeThrough(this.getStrikeThroughType2());
		textGraphics.setColor(this.measure(paragraph, ColorValue.opaqueBlack));
		textGraphics.setFontSize(ctx.convertFontSize(this.getFontSize2()));
		textGraphics.setFontName(this.getLatinFontName2());
		textGraphics.setUnderline(this.getUnderlineType2());
		// The outline color uses the 112 fill but falls back to the 107 fill through
		// measureWithFallback.
		textGraphics.setOutlineColor(this.measureWithFallback(paragraph,
				ColorValue.opaqueBlack));

	}

	/**
	 * paragraphGetter must already hold its paragraph set, because getLevel resolves through it.
	 */
	public final void readProperties(TextAccessor textAccessor,
			ParagraphPropertiesGetter paragraphGetter, int cpOffset) {
		this.spanProperties = (PresetProperties) textAccessor.getProperties(cpOffset,
				ElementPropertiesType.SpanProperties);
		// Read once here. Every later style-chain lookup in findProperty reuses this level until
		// the next readProperties.
		this.paragraphLevel = paragraphGetter.getLevel();
		// endOffset is inclusive, the last character of the span. For example, offset 10 with
		// length 5 gives 14. A length of 0 gives cpOffset - 1.
		this.endOffset = cpOffset
				+ textAccessor.getLength(cpOffset, ElementPropertiesType.SpanProperties)
				- 1;
		// This is the offset passed in, not a run start looked up through getStart as the
		// paragraph getter does. It can therefore lie inside the span.
		this.startOffset = cpOffset;
	}

	public final int getStartOffset() {
		return startOffset;
	}
}
