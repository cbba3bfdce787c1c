/*
 * Resolves the formatting of the span that starts at a character position in a text shape, and
 * copies it onto a GraphicsContext font. init must run before any getter: it loads the span's own
 * properties, the paragraph's list level and the span's end index. Lookups fall from the span's
 * own properties, to the list style at that level, to SpanProperties.DEFAULTS.
 */
package com.lanrobex.office.powerpoint.properties.getter;

import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.model.shape.ITextShape;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.SpanProperties;
import com.lanrobex.office.powerpoint.properties.ext.ElementPropertiesType;
import com.lanrobex.office.powerpoint.properties.ext.SpecialSpanEnum;
import com.lanrobex.office.powerpoint.view.context.Font;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;

import javax.annotation.Nonnull;

public class SpanPropertiesGetter extends SpanPropertiesGetterBase {

	private ListPropertiesGetter list;
	private SpanProperties def = SpanProperties.DEFAULTS;
	private SpanProperties props;
	private int level;
	private int spanEnd;
	private int position;

	public SpanPropertiesGetter(ListPropertiesGetter list) {
		this.list = list;
	}

	@Override
	protected Property getProperty(int name) {
		// props is null until init runs, so calling a getter first throws NullPointerException.
		Property p = props.getProperty(name);
		if (p == null) {
			p = list.getSpanProperty(level, name);
		}
		if (p == null) {
			p = def.getProperty(name);
		}
		return p;
	}

	public void init(ITextShape textShape, ParagraphPropertiesGetter paragraphPropertiesGetter, int characterPosition) {
		props = (SpanProperties) textShape.getPropertiesAt(characterPosition, ElementPropertiesType.SpanProperties);
		level = paragraphPropertiesGetter.getListLevel();
		// spanEnd is inclusive. A span of length 5 starting at 10 ends at 14.
		spanEnd = characterPosition
				+ textShape.howLongIsElementAt(characterPosition, ElementPropertiesType.SpanProperties) - 1;
		position = characterPosition;
	}

	public int getSpanEnd() {
		return spanEnd;
	}

	public void setSpanPropsInGc(GraphicsContext gc, ColorScheme colorScheme) {
		Font font = gc.getFont();
		// The baseline is stored in per-mille units and divided by 1000 and then by 100. For
		// example, 30000 becomes 0.3f.
		font.setBaselineType(((float) getBaseline()) / 1000 / 100);
		font.setBold(isBold());
		font.setCaps(getCapsType());
		font.setItalic(isItalic());
		font.setStriked(getStrikeThroughType());
		font.setTextColor(getTextColor(colorScheme));
		// The font size is in points; gc converts it to pixels for the font.
		font.setTextSize(gc.getPixelInPoint(getFontSize()));
		font.setTypeface(getLatinFontName());
		font.setUnderline(getUnderlineType());
		font.setUnderlineColor(getUnderlineColor(colorScheme));
	}

	public int getBackColor() {
		return 0;
	}

	public int getPosition() {
		return position;
	}

	@Nonnull
	public boolean isSpecialSpan() {
		// The special type is read only from the span's own properties, bypassing the list and
		// default fallbacks. An absent property means the span is not special.
		Property specialSpan = props.getProperty(SpanProperties.SpecialType);
		if(specialSpan == null) {
			return false;
		}
		@SuppressWarnings("unchecked")
		EnumProperty<SpecialSpanEnum> p = (EnumProperty<SpecialSpanEnum>) specialSpan;
		if (p.getValue() != SpecialSpanEnum.None) {
			return true;
		} else {
			return false;
		}
	}

	@Nonnull
	public SpecialSpanEnum getSpecialSpanType() {
		Property specialSpan = props.getProperty(SpanProperties.SpecialType);
		if(specialSpan == null) {
			return SpecialSpanEnum.None;
		}
		@SuppressWarnings("unchecked")
		EnumProperty<SpecialSpanEnum> p = (EnumProperty<SpecialSpanEnum>) specialSpan;
		return p.getValue();
	}

}
