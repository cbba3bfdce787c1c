/*
 * Resolves paragraph formatting for the text at a character offset and applies it to a view's text
 * measurer. readProperties must run first: it loads the paragraph properties at the offset, primes
 * the span getter and records the paragraph's start and end. findProperty checks the paragraph's
 * own set and then falls back to the level style chain. The base-class getters, getTabOffset and
 * applyStyle all read through it.
 */
package com.lanrobex.office.powerpoint.tablestyle;

import android.util.Log;

import com.lanrobex.office.powerpoint.properties.types.ArrowType;
import com.lanrobex.office.powerpoint.properties.types.CapsMode;
import com.lanrobex.office.powerpoint.properties.types.ElementPropertiesType;
import com.lanrobex.office.powerpoint.properties.types.EmphasisStyle;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.IntValue;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.ShapeProperties;
import com.lanrobex.office.powerpoint.properties.TabAlignment;
import com.lanrobex.office.powerpoint.properties.TabStop;
import com.lanrobex.office.powerpoint.text.ParagraphProperties;
import com.lanrobex.office.powerpoint.text.element.TextAccessor;
import com.lanrobex.office.powerpoint.view.text.TextMeasurer;
import com.lanrobex.office.powerpoint.view.text.ViewContext;

import java.util.ArrayList;
import java.util.List;

public final class ParagraphPropertiesGetter extends ParagraphPropertiesGetterBase {

	private SpanPropertiesGetter spanGetter;
	private LevelStyleChain styleChain;

	private ShapeProperties paragraphProperties;
	private int endOffset;
	private int indentLevel;

	public ParagraphPropertiesGetter(LevelStyleChain styleChain) {
		this.styleChain = styleChain;
		this.spanGetter = new SpanPropertiesGetter(styleChain);
	}

	/**
	 * Returns the distance in pixels from position to the next tab stop, using the list held by
	 * the property with id 219.
	 */
	public final float getTabOffset(float position, ViewContext ctx) {
		ShapeProperties.getDefaultId();
		@SuppressWarnings("unchecked")
		List<TabStop> list = (ArrayList<TabStop>) this.getLineBreaks().getValue();
		if (list == null) {
			float tabRight = 0F;
			int pos = 0;
			// This is the default step in document units. With the loop below, position 10 px and
			// a step converting to 48 px give tabRight 48 and a result of 38.
			int tabSize = 376300;

			// no tab stops: advance by the default tab width
			while (position > tabRight) {
				pos += tabSize;
				tabRight = ctx.toPixels(pos);
			}

			return tabRight - position;
		} else {
			float tabLeft = 0F;
			TabStop element;
			float tabRight;
			int idx = 0;
			int nb = list.size();
			// Walks the stops in list order until one lies beyond position. Past the end of the
			// list, each further step adds the default width to the previous stop's position.
			do {
				if (idx >= nb) {
					// past the last tab stop: continue with the default tab width
					element = null;
					tabRight = tabLeft + ctx.toPixels(376300);
				} else {
					element = list.get(idx);
					tabRight = ctx.toPixels(element.getPosition());
				}
				idx++;
				tabLeft = tabRight;
			} while (position > tabRight);

			tabRight = tabRight - position;
			// A left or centered stop or a default step yields at least this width. Any other
			// alignment always yields exactly this width.
			float font = ctx.toPixels(ShapeProperties.getDefaultId());
			if (element == null || element.getAlignment() == TabAlignment.Center
					|| element.getAlignment() == TabAlignment.Left) {
				if (tabRight < font) {
					return font;
				} else {
					return tabRight;
				}
			} else {
				return font;
			}
		}
	}

	public final int getIndentLevel() {
		return indentLevel;
	}

	@Override
	protected final Property findProperty(int id) {
		// Reads from the paragraph's own properties first; when none are loaded, every id goes to
		// the style chain.
		Property property = this.paragraphProperties == null ? null
				: this.paragraphProperties.getProperty(id);
		if (property == null) {
			// The level for the fallback comes from id 203 of the paragraph's own set. A negative
			// value is raised to 0, and a missing value counts as 0.
			IntValue propLevel = paragraphProperties == null ? null
					: (IntValue) paragraphProperties.getProperty(203);
			int level;

			if (propLevel != null) {
				level = propLevel.getValue();
				if (level < 0)
					level = 0;
			} else {
				level = 0;
			}
			property = styleChain.findParagraphProperty(level, id);
		}
		return property;
	}

	public final void readProperties(TextAccessor textAccessor, int cpOffset) {
		this.paragraphProperties = (ShapeProperties) textAccessor
				.getProperties(cpOffset, ElementPropertiesType.ParagraphProperties);
		if (paragraphProperties == null) {
			Log.e("stop here!", "stop here");
		}

		this.spanGetter.readProperties(textAccessor, this, cpOffset);
		// indentLevel receives the start offset of the paragraph run containing cpOffset, and
		// endOffset is that start plus its length. For example, start 40 and length 12 give an
		// endOffset of 52.
		this.indentLevel = textAccessor.getStart(cpOffset, ElementPropertiesType.ParagraphProperties);
		int length = textAccessor.getLength(this.indentLevel,
				ElementPropertiesType.ParagraphProperties);
		this.endOffset = this.indentLevel + length;
	}

	public final void applyStyle(ViewContext ctx, ParagraphProperties paragraph) {
		TextMeasurer textGraphics = ctx.getTextMeasurer();
		// Baseline, bold, caps, italic and strike-through are reset to plain values before color
		// and font are set from this paragraph.
		textGraphics.setBaseline(0.0);
		textGraphics.setBold(false);
		textGraphics.setCaps(CapsMode.None);
		textGraphics.setItalic(false);
		textGraphics.setStrikeThrough(ArrowType.None);
		int measured;
		// When hasTabStops reports the id 215 value as auto, the color comes from the span
		// getter's id 107 fill, with opaque black standing in for the style color. Otherwise the
		// color is resolved from id 215 itself.
		if (this.hasTabStops()) {
			measured = this.spanGetter.measure(paragraph,
					ColorValue.opaqueBlack);
		} else {
			measured = this.getTabWidth(paragraph);
		}

		textGraphics.setColor(measured);
		String bulletText;
		if (this.hasCustomBullet()) {
			bulletText = this.spanGetter.getLatinFontName2();
		} else {
			bulletText = this.getBulletText();
		}

		textGraphics.setFontName(bulletText);
		textGraphics.setUnderline(EmphasisStyle.NONE);
		textGraphics.setOutlineColor(0);

	}
}
