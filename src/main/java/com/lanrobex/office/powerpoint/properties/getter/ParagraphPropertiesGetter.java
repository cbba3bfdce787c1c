/*
 * Resolves paragraph formatting at a character position of a text shape, falling back to the
 * list-level properties for the paragraph's level. The init call binds this getter and its
 * first-span getter to a position and records the paragraph's character range; the other queries
 * depend on that state. The class derives bullet color, size and typeface from either the bullet
 * settings or the first span. It computes tab widths and supplies a nested measurer that turns
 * margins, indent and bullet width into pixel row widths and starts.
 */
package com.lanrobex.office.powerpoint.properties.getter;

import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.model.ColorSchemeTextColorOverride;
import com.lanrobex.office.powerpoint.model.shape.ITextShape;
import com.lanrobex.office.powerpoint.properties.ColorProperty;
import com.lanrobex.office.powerpoint.properties.ContainerProperty;
import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.properties.ParagraphProperties;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.SpanProperties;
import com.lanrobex.office.powerpoint.properties.TabElement;
import com.lanrobex.office.powerpoint.properties.ext.ElementPropertiesType;
import com.lanrobex.office.powerpoint.properties.ext.SpanStyle;
import com.lanrobex.office.powerpoint.view.context.Font;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;

import java.util.List;

import javax.annotation.CheckForNull;
import javax.annotation.Nullable;

public class ParagraphPropertiesGetter extends ParagraphPropertiesGetterBase {

	private ListPropertiesGetter list;
	private ParagraphProperties props;
	/**
	 * Getter for the span at the init position, shared with the same list getter; the bullet
	 * computations take text size, color and font from it.
	 */
	private SpanPropertiesGetter firstSpanProps;

	private int beginOfParagraph;
	private int endOfParagraph;

	public ParagraphPropertiesGetter(ListPropertiesGetter list) {
		this.list = list;
		// Created once and re-initialized by each init call, so one instance serves many queries.
		this.firstSpanProps = new SpanPropertiesGetter(list);
	}

	/**
	 * init for new query
	 */
	public void init(ITextShape textShape, int charPosition) {
		// Must be called before any other query, because getProperty dereferences props.
		props = (ParagraphProperties) textShape.getPropertiesAt(charPosition, ElementPropertiesType.ParagraphProperties);
		firstSpanProps.init(textShape, this, charPosition);
		beginOfParagraph = textShape.getBeginingOfElementAt(charPosition, ElementPropertiesType.ParagraphProperties);
		// End is exclusive: a paragraph beginning at 10 with length 5 gives end 15.
		endOfParagraph = beginOfParagraph
				+ textShape.howLongIsElementAt(beginOfParagraph, ElementPropertiesType.ParagraphProperties);
	}

	/**
	 * unit is EMU
	 * 
	 * this method extract the space in every new line of the paragraph.
	 * 
	 */
	public static class ParagraphIndentMeasurer {

		private int leftMargin;
		private int rightMargin;
		private int firstLineIndent;

		/**
		 * Null until a non-null width is set; while it is null, the first line reserve ignores
		 * bullets.
		 */
		private Integer textBulletWidth;
		private int firstLineReserveSpace;
		private int otherLineReserveSpace;

		public ParagraphIndentMeasurer(ParagraphPropertiesGetter ppg) {
			// Reads the margins and indent once, so later changes to the paragraph require a new
			// measurer.
			this.leftMargin = ppg.getLeftMargin();
			this.rightMargin = ppg.getRightMargin();
			this.firstLineIndent = ppg.getFirstLineIndent();
			recalculateWidth();
		}

		public void setTextBulletWidth(@Nullable Integer width) {
			// A null width never clears an existing bullet width; the reserves are recomputed only
			// when the value actually changes.
			if (textBulletWidth == null) {
				if (width != null) {
					textBulletWidth = width;
					recalculateWidth();
				}
			} else {
				if (width != null && !textBulletWidth.equals(width)) {
					textBulletWidth = width;
					recalculateWidth();
				}
			}
		}

		public float getTextBulletStart(GraphicsContext gc) {
			// A positive indent keeps the bullet at the left margin; zero or negative indent hangs
			// it left of the margin by that amount.
			if (firstLineIndent > 0) {
				return gc.getPixelInEMUSExtract(leftMargin);
			} else {
				return gc.getPixelInEMUSExtract(leftMargin + firstLineIndent);
			}
		}

		private void recalculateWidth() {

			if (textBulletWidth != null) {
				int bulletWidth = textBulletWidth;
				// Worked example: left 100, right 50, indent -30. A bullet of 40 gives
				// 100+40-30+50=160. A bullet of 20 gives -30+20<0, so the reserve is 150. A bullet
				// of 10 with indent 30 gives 100+30+50=180.
				if (bulletWidth <= firstLineIndent) {
					firstLineReserveSpace = leftMargin + firstLineIndent + rightMargin;
				} else {
					if (firstLineIndent >= 0) {
						firstLineReserveSpace = leftMargin + bulletWidth + rightMargin;
					} else { // bullet width > first line indent
						if (firstLineIndent + bulletWidth >= 0) // space >= 0
							firstLineReserveSpace = leftMargin + bulletWidth + firstLineIndent + rightMargin;
						else
							// space < 0 , need set space to 0
							firstLineReserveSpace = leftMargin + rightMargin;
					}
				}
			} else {
				firstLineReserveSpace = leftMargin + firstLineIndent + rightMargin;
			}
			// Later lines reserve only the margins; indent and bullet affect the first line alone.
			otherLineReserveSpace = leftMargin + rightMargin;
		}

		/**
		 * 
		 * @param wrapWidth
		 *            pix
		 * @param gc
		 * @return pix
		 */
		public float getFirstRowWidth(float wrapWidth, GraphicsContext gc) {
			return wrapWidth - gc.getPixelInEMUSExtract(firstLineReserveSpace);
		}

		/**
		 * pix
		 * 
		 * note: the return value cannot use the firstLineIndent information due
		 * to the automatic indent
		 */
		public float getFirstRowStart(GraphicsContext gc) {
			// Subtracts the right margin from the first line reserve to leave the left offset of
			// the first line's text in pixels.
			return gc.getPixelInEMUSExtract(firstLineReserveSpace - rightMargin);
		}

		/**
		 * pix
		 */
		public float getOtherRowWidth(float wrapWidth, GraphicsContext gc) {
			return wrapWidth - gc.getPixelInEMUSExtract(otherLineReserveSpace);
		}

		/**
		 * pix
		 */
		public float getOtherRowStart(GraphicsContext gc) {
			return gc.getPixelInEMUSExtract(otherLineReserveSpace - rightMargin);
		}

		/**
		 * pix
		 */
		public float getRightSpacing(GraphicsContext gc) {
			return gc.getPixelInEMUSExtract(rightMargin);
		}

	}

	@Override
	@CheckForNull
	public SpanProperties getDefaultSpanProperties() {
		@SuppressWarnings("unchecked")
		ContainerProperty<SpanProperties> p = (ContainerProperty<SpanProperties>) props.getProperty(ParagraphProperties.DefaultSpanProperties);
		if (p != null)
			return p.getProperties();
		else
			return null;
	}

	@Override
	protected Property getProperty(int name) {
		Property p = props.getProperty(name);
		if (p == null) {
			// Falls back to the list getter at the paragraph's ListLevel, which defaults to 0 when
			// unset and is clamped to 0 when negative.
			int level = 0;
			IntProperty levelProp = (IntProperty) props.getProperty(ParagraphProperties.ListLevel);
			if (levelProp != null) {
				level = levelProp.getValue();
				if (level < 0)
					level = 0;
			}
			return list.getParagraphProperty(level, name);
		} else
			return p;
	}

	public int computeTextBulletColor(ColorScheme cs) {
		// Wraps the scheme so the first span's text color acts as the text color when resolving
		// the bullet color.
		cs = new ColorSchemeTextColorOverride(cs, ColorProperty.formARGBBase(firstSpanProps.getTextColor(cs)));
		return getTextBulletColor(cs);
	}

	public int computeTextBulletSize() {
		if (isTextBulletSizeFollowText()) {
			return firstSpanProps.getFontSize();
		} else {
			int type = getTextBulletSizeType();
			// Type 3 is an absolute size. Type 1 scales the first span's size, e.g. font 1800 with
			// bullet size 150000 gives 1800*150000/1000/100=2700. Any other type throws
			// IllegalArgumentException.
			if (type == 3) {
				return getTextBulletSize();
			} else if (type == 1) {
				return firstSpanProps.getFontSize() * getTextBulletSize() / 1000
						/ 100;
			} else {
				// won't happen, may be some problems
				throw new IllegalArgumentException();
			}
		}
	}

	@CheckForNull
	public String computeTextBulletTypeface() {
		if (isTextBulletTypefaceFollowText()) {
			// When the bullet follows the text, it takes the first span's Latin font; the result
			// may be null.
			return firstSpanProps.getLatinFontName();
		} else {
			return getTextBulletTypeface();
		}
	}

	/**
	 * set text bullet prop into gc
	 * 
	 * @param gc
	 * @param cs
	 */
	public void setListSpanPropsInGc(GraphicsContext gc, ColorScheme cs) {
		// Resets bold, italic, caps, strike-through, underline and baseline so the bullet never
		// inherits span decorations, then applies the computed color, size and typeface.
		Font font = gc.getFont();
		font.setBaselineType(0);
		font.setBold(false);
		font.setCaps(SpanStyle.CapsType.None);
		font.setItalic(false);
		font.setStriked(SpanStyle.StrikeThroughType.None);
		font.setTextColor(computeTextBulletColor(cs));
		font.setTextSize(gc.getPixelInPoint(computeTextBulletSize()));
		font.setTypeface(computeTextBulletTypeface());
		font.setUnderline(SpanStyle.UnderlineType.NONE);
		font.setUnderlineColor(0);
	}

	private float getTabWidth(float tabPos, GraphicsContext gc, int deafault) {
		// Without a tab list, the width steps in default-width increments until it passes tabPos.
		// If the increments convert to 10, 20 and 30 pixels, a tabPos of 25 gives 30-25=5.
		List<TabElement> tabs = getTabList().getArrayCopy();
		if (tabs == null) {
			float pixWidth = 0;
			for (int emfWidth = 0; tabPos > pixWidth;) {
				emfWidth += deafault;
				pixWidth = gc.getPixelInEMUSExtract(emfWidth);
			}
			return pixWidth - tabPos;
		} else {
			float width = 0;
			TabElement tab = null;
			int i = 0;
			int len = tabs.size();
			// past the last tab stop, advance by the default width
			do {
				if (i >= len) {
					tab = null;
					width += gc.getPixelInEMUSExtract(deafault);
				} else {
					tab = tabs.get(i);
					width = gc.getPixelInEMUSExtract(tab.getPosition());
				}
				i++;
			} while (tabPos > width);
			width = width - tabPos; // width for this item;

			float minTabSpace = gc.getPixelInEMUSExtract(ParagraphProperties.getDefaultTabWidth());
			// Landing on a stop that is neither left nor centered yields exactly the minimum tab
			// space. A left or centered stop, or a position past the list, keeps the distance but
			// raises it to at least the minimum.
			if (tab != null && tab.getAlignment() != TabElement.Alignment.Center
					&& tab.getAlignment() != TabElement.Alignment.Left) {
				width = minTabSpace;
			} else {
				if (width < minTabSpace) {
					width = minTabSpace;
				}
			}
			return width;
		}
	}

	public float getTabWidth(float tabPos, GraphicsContext gc) {
		// Uses the paragraph default tab width for positions beyond the explicit stops.
		return getTabWidth(tabPos, gc, ParagraphProperties.getDefaultTabWidth());
	}

	public int getParagraphBegin() {
		return beginOfParagraph;
	}

	public int getParagraphEnd() {
		return endOfParagraph;
	}

	/**
	 * test textOffset is paragraph start char
	 * 
	 * @param textOffset
	 * @return true if textOffset is paragraph start char
	 */
	public boolean isParagraphStart(int textOffset) {
		// Compares against the begin recorded by the last init call, so the result reflects only
		// the current paragraph.
		if (beginOfParagraph == textOffset) // paragraph start
			return true;
		else
			return false;
	}

}
