package com.lanrobex.office.word.clipboard.export;

import android.text.style.LeadingMarginSpan;
import android.util.DisplayMetrics;

import com.lanrobex.office.util.UnitConverter;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.ParagraphPropertiesGetter;

/**
 * Groups the paragraph indentation and first line indentation properties,
 * matching the two values taken by {@link LeadingMarginSpan.Standard}.
 */
final class LeadingMarginProperty {
	// Class members
	private IntProperty _indent;
	private IntProperty _flIndent;
	
	// Static methods
	
	/**
	 * Creates a new LeadingMarginProperty from a pPropsGetter.
	 * 
	 * @return Returns <code>null</code> when both the indentation and the first line
	 *  indentation are zero, to avoid a span generation for an empty property.
	 */
	public static LeadingMarginProperty create(ParagraphPropertiesGetter pPropsGetter) {
		int indentName;
		// Right-to-left paragraphs take the base indent from property 201 instead of 200. The
		// first-line offset always comes from 202.
		if (!pPropsGetter.isRightToLeft()) {
			indentName = 200;
		} else {
    		indentName = 201;
		}
		IntProperty indent = (IntProperty) pPropsGetter.getSpecificProperty(indentName);
		IntProperty flIndent = (IntProperty) pPropsGetter.getSpecificProperty(202);
		LeadingMarginProperty result = null;
		// The OR is non-zero if either value is non-zero. For example, indent 720 with offset -720
		// gives a first line of 0 and still creates a property.
		if ((getIndentValue(indent) | (getFLIndentValue(indent, flIndent))) != 0) {
			result = new LeadingMarginProperty();
			result._indent = indent;
			result._flIndent = flIndent;
		}
		return result;
	}
	
	/**
	 * Gets the "first line" indent value from the properties.
	 * 
	 * @param indent Indentation property, may be <code>null</code>.
	 * @param flIndent First line indentation property, may be <code>null</code>.
	 * @return The first line indentation, calculated as
	 * <br/>
	 * 	indent_value + fl_indent_value
	 */
	protected static int getFLIndentValue(IntProperty indent, IntProperty flIndent) {
		// The first-line offset is relative to the base indent and may be negative. For example,
		// indent 720 with offset -360 gives 360.
		int result = getIndentValue(indent);
		if (flIndent != null) {
			result += flIndent.getValue();
		}
		return result;
	}
	
	/**
	 * Gets the value of an indentation.
	 * 
	 * @param indent Indentation property, may be <code>null</code>.
	 * @return The indentation value, or 0 when there is no property.
	 */
	protected static int getIndentValue(IntProperty indent) {
		int result = 0;
		if (indent != null) {
			result = indent.getValue();
		}
		return result;
	}
	
	/**
	 * Makes a conversion from twips to pixels.
	 * 
	 * @param twips Value in twips.
	 * @return The value in pixels.
	 */
	protected static int unitsConv(int twips) {
		DisplayMetrics dm = UnitConverter.getDisplayMetrics();
		// The cast truncates toward zero. For example, a converted value of 36.5 at density 1.5
		// gives 54 pixels.
		return (int)(UnitConverter.Twips20ToFontSize(twips) * dm.density);
	}
	
	/**
	 * Compares the derived numbers rather than the property objects, so different property pairs
	 * that resolve to the same indents are equal.
	 */
	@Override
	public boolean equals(Object pOther) {
		// Optimization
		if (pOther == this) {
			return true;
		}
		
		if (pOther instanceof LeadingMarginProperty) {
			LeadingMarginProperty lmp = (LeadingMarginProperty) pOther;
			// Equal when both the indentation and the first line indentation match
			if (getIndentValue() == lmp.getIndentValue() && getFLIndentValue() == lmp.getFLIndentValue()) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Like {@link #getFLIndentValue(IntProperty, IntProperty)} but using the @this class' members.
	 * 
	 * @return Indentation of the first line.
	 */
	protected int getFLIndentValue() {
		return getFLIndentValue(_indent, _flIndent);
	}
	
	/**
	 * Like {@link #getIndentValue(IntProperty)} but using the @this class' members.
	 * 
	 * @return Base indentation.
	 */
	protected int getIndentValue() {
		return getIndentValue(_indent);
	}
	
	/**
	 * Returns a new {@link LeadingMarginSpan.Standard} for this property.
	 * 
	 * @return A new {@link LeadingMarginSpan.Standard} for this property.
	 */
	public LeadingMarginSpan.Standard getSpan() {
		int indentValue = getIndentValue();
		// LeadingMarginSpan.Standard takes the first-line margin first and the margin for the
		// remaining lines second.
		return new LeadingMarginSpan.Standard(unitsConv(getFLIndentValue()),
				unitsConv(indentValue));
	}
	
}
