/*
 * Resolves the effective formatting of the text span at one document position, for callers that
 * walk spans in order. init points the object at a position, loading that span's own properties
 * and its end, and pushes the previous span's properties onto a stack so continuity checks can
 * compare neighbours. Each property lookup tries the span's own properties, then its character
 * style, then its paragraph style, and finally the base class default. Both styles load lazily,
 * and the paragraph style stays cached while later positions move forward inside the same
 * paragraph.
 */
package com.lanrobex.office.wio.docmodel.properties;

import com.lanrobex.office.wio.docmodel.ITextDocument;
import com.lanrobex.office.wio.docmodel.IWordDocument;
import com.lanrobex.office.wio.docmodel.impl.IRangesIterator;
import com.lanrobex.office.wio.docmodel.style.Style;

import java.util.Stack;

/**
 * This class is pretty ugly: 1) it looks up styles when required 2) it takes
 * properties from different sources This class is not thread safe, some of the
 * methods modify the state of the object and you cannot simultaneously call any
 * of the methods on the same object.
 */
public final class SpanPropertiesGetter extends SpanPropertiesGetterBase {
	private static final boolean DEBUG = false;

	/**
	 * Character style of the current span, meaningful only while _stylePropsLoaded is true; it may
	 * be null.
	 */
	private Style _spanStyle;
	/**
	 * Properties set directly on the current span; most getters dereference it, so init must run
	 * before any of them.
	 */
	public ElementProperties _spanProperties;
	/**
	 * _parEnd and _spanEnd are inclusive last positions: the length reported from the start
	 * position, plus that position, minus 1; e.g. position 10 and length 40 give 49.
	 */
	private int _parEnd;
	private int _spanEnd;
	private boolean _stylePropsLoaded;
	private Style _parStyle;
	/**
	 * Unlike _stylePropsLoaded, this flag survives init as long as the new position moves forward
	 * inside the cached paragraph.
	 */
	private boolean _parStylePropsLoaded;
	private int _position;
	private ITextDocument _textDoc;
	/**
	 * Cache for isRightToLeft; init clears both flags, so each span computes the value at most
	 * once.
	 */
	private boolean _rightToLeft = false;
	private boolean _rightToLeftLoaded = false;

	/**
	 * Uses the lookup chain of getSpecificProperty and falls back to the base class default only
	 * when no level sets the id.
	 */
	private Property getMergedProperty(int id) {
		Property property = getSpecificProperty(id);
		if (property == null) {
			property = getDefaultSpanProperty(id);
		}
		return property;
	}

	/**
	 * Loads the style of the paragraph containing _position and records where that paragraph ends,
	 * so init can tell whether a later position still belongs to it.
	 */
	private final void loadParagraphStyle() {
		ElementProperties paragraphProperties = _textDoc.getPropertiesAt(
				_position, ElementPropertiesType.paragraphProperties);
		_parEnd = _textDoc.howLongIsElementAt(_position,
				ElementPropertiesType.paragraphProperties)
				+ _position - 1;
		// Property 0 of the paragraph is read as its style id; when it is absent, the document's
		// default paragraph style is used.
		IntProperty styleId = (IntProperty) paragraphProperties
				.getProperty(0);
		IWordDocument wordDoc = _wordDoc;
		Style style = null;
		// Without a styles collection the style stays null, and later lookups pass that null style
		// to getSpanPropertyFromStyle.
		if (wordDoc.getStyles() != null) {
			if (styleId == null) {
				style = wordDoc.getStyles().getDefaultParagraphStyle();
			} else {
				style = wordDoc.getStyles().getStyle(
						styleId.getValue());
			}
		}
		_parStyle = style;
		_parStylePropsLoaded = true;
	}

	/**
	 * Resolves the current span's character style the same way loadParagraphStyle does for
	 * paragraphs, except for the Hyperlink case below.
	 */
	private final void loadStyleProperties() {
		IntProperty styleID = (IntProperty) _spanProperties
				.getProperty(0);
		IWordDocument wordDoc = _wordDoc;
		Style style = null;

		if (wordDoc.getStyles() != null) {
			if (styleID == null) {
				style = wordDoc.getStyles().getDefaultSpanStyle();
			} else {
				style = wordDoc.getStyles().getStyle(
						styleID.getValue());
				if(style != null && style.getName().equals("Hyperlink")){
					/**
					 * A Hyperlink style inside a TOC field is treated as if
					 * the span had the default span style.
					 */
					boolean isTOCField = false;
					// The field lookup and the iteration both run under the document's fields
					// lock; the loop stops at the first field whose property 700, trimmed, begins
					// with FieldProperties.TOCFieldName.
					synchronized(_textDoc.getFieldsLock()){
						IRangesIterator iter = _textDoc.getFieldsAtPosition(_position);
						while(iter.hasNext()&&!isTOCField){
							ElementProperties props = (ElementProperties) iter.next();
							isTOCField = props.getStringProperty(700, "").trim().startsWith(FieldProperties.TOCFieldName);
						}
					}
					if(isTOCField){
						style = (Style) wordDoc.getStyles().getDefaultSpanStyle();
					}
				}
			}
		}
		_spanStyle = style;
		_stylePropsLoaded = true;
	}

	/**
	 * Resets the object for reuse: it empties the previous-span stack, so getLastSpan returns
	 * null, and forgets both cached styles; _spanProperties becomes null, so init must run again
	 * before any getter.
	 */
	public void clear() {
		_position = -1;
		_wordDoc = null;
		_textDoc = null;
		_spanProperties = null;
		_spanStyle = null;
		_parStyle = null;
		_parStylePropsLoaded = false;
		_stylePropsLoaded = false;
		spanProperties.removeAllElements();
	}

	/**
	 * Picks a background in priority order: a nonzero highlight wins, then an explicit back color,
	 * then the inverse of an explicit text color, and 0xffffffff when both colors are auto.
	 */
	public int getBackColor() {
		HighlightProperty highlightProperty = (HighlightProperty) getMergedProperty(SpanProperties.Highlight);
		int result;
		if (highlightProperty.getHighlight() != 0) {
			result = highlightProperty.getHighlightColor();
		} else {
			ColorProperty backColor = (ColorProperty) getMergedProperty(SpanProperties.BackColor);
			if (!backColor.isAuto()) {
				result = backColor.getARGB();
			} else {
				ColorProperty textColor = (ColorProperty) getMergedProperty(SpanProperties.Color);
				if (!textColor.isAuto()) {
					// XOR with 0xffffffff flips every bit of the RGB value and the OR forces the
					// top byte to 0xff; e.g. getRGB() 0x00FF0000 gives 0xFF00FFFF.
					result = 0xff000000 | (0xffffffff ^ textColor.getRGB());
				} else {
					result = 0xffffffff;
				}
			}
		}
		return result;
	}

	public int getBaselineType() {
		return ((IntProperty) getMergedProperty(SpanProperties.Baseline))
				.getValue();
	}

	public int getFontSize() {
		return ((IntProperty) getMergedProperty(SpanProperties.Size))
				.getValue();
	}

	/**
	 * Reads ImageSize from the span itself only, not from styles, and returns -1 when the span has
	 * none; getImageWidth works the same way.
	 */
	public int getImageHeight() {
		SizeProperty imagePropertySize = (SizeProperty) _spanProperties
				.getProperty(SpanProperties.ImageSize);
		if (imagePropertySize == null)
			return -1;
		return imagePropertySize.getHeight();
	}

	/**
	 * -1 means the span carries no Image id; isImageSpan relies on the same sentinel.
	 */
	public int getImageId() {
		return _spanProperties.getIntProperty(SpanProperties.Image, -1);
	}

	public int getImageWidth() {
		SizeProperty imagePropertySize = (SizeProperty) _spanProperties
				.getProperty(SpanProperties.ImageSize);
		if (imagePropertySize == null)
			return -1;
		return imagePropertySize.getWidth();
	}

	public int getPosition() {
		return _position;
	}

	/**
	 * Builds a fresh map holding the merged value of each requested id; a repeated id just
	 * overwrites its earlier entry.
	 */
	public HashMapElementProperties getProperties(int[] propertiesIds) {
		HashMapElementProperties properties = new HashMapElementProperties();
		for (int i = 0; i < propertiesIds.length; ++i) {
			int prop = propertiesIds[i];
			properties.setProperty(prop, getMergedProperty(prop));
		}
		return properties;
	}

	@Override
	public Property getPropertyImpl(int propertyId) {
		return getMergedProperty(propertyId);
	}

	public int getSpanEnd() {
		return _spanEnd;
	}

	public ElementProperties getSpanProperties() {
		return _spanProperties;
	}

	/**
	 * Lookup chain without the final default: the span's own properties, then its character style,
	 * then its paragraph style. Each style loads only on the first miss that needs it, so a span
	 * whose own properties answer every query never touches the styles.
	 */
	@Override
	public Property getSpecificProperty(int id) {
		Property property = _spanProperties.getProperty(id);
		if (property == null) {
			if (!_stylePropsLoaded) {
				loadStyleProperties();
			}
			property = getSpanPropertyFromStyle(_spanStyle, id);
			if (property == null) {
				if (!_parStylePropsLoaded) {
					loadParagraphStyle();
				}
				property = getSpanPropertyFromStyle(_parStyle, id);
			}
		}
		return property;
	}

	/**
	 * Counts bold as 1 and italic as 2 and adds them: plain 0, bold 1, italic 2, both 3.
	 */
	public int getStyle() {
		byte styleValue;
		if (!isBold()) {
			if (!isItalic())
				styleValue = 0;
			else
				styleValue = 2;
		} else if (!isItalic())
			styleValue = 1;
		else
			styleValue = 3;
		return styleValue;
	}

	/**
	 * Mirror of getBackColor: an explicit text color wins, otherwise the inverse of an explicit
	 * back color, otherwise 0xff000000; e.g. back color RGB 0x00FFFFFF yields 0xFF000000.
	 */
	public int getTextColor() {
		ColorProperty fontColor = (ColorProperty) getMergedProperty(SpanProperties.Color);
		int retval;
		if (!fontColor.isAuto()) {
			retval = fontColor.getARGB();
		} else {
			ColorProperty backColor = (ColorProperty) getMergedProperty(SpanProperties.BackColor);
			if (!backColor.isAuto()) {
				retval = 0xff000000 | (0xffffffff ^ backColor.getRGB());
			} else {
				retval = 0xff000000;
			}
		}
		return retval;
	}

	public int getUnderline() {
		return ((IntProperty) getMergedProperty(SpanProperties.Underline))
				.getValue();
	}

	/**
	 * A missing or auto underline color falls back to the resolved text color, so underlines
	 * follow getTextColor.
	 */
	public int getUnderlineColor() {
		ColorProperty underlineColor = (ColorProperty) getMergedProperty(SpanProperties.UnderlineColor);
		if (underlineColor == null || underlineColor.isAuto())
			return getTextColor();
		else
			return underlineColor.getARGB();
	}

	/**
	 * Moves the getter to position cp. The previous span's properties are pushed before being
	 * replaced; getLastSpan and the continuity checks read them from there.
	 */
	public void init(IWordDocument wordDoc, ITextDocument textDoc, int cp) {

		if (_spanProperties != null)
			spanProperties.push(_spanProperties);

		_rightToLeft = false;
		_rightToLeftLoaded = false;

		_spanProperties = textDoc.getPropertiesAt(cp,
				ElementPropertiesType.spanProperties);
		// Inclusive end of the span: cp 10 with a length of 5 gives _spanEnd 14.
		_spanEnd = textDoc.howLongIsElementAt(cp,
				ElementPropertiesType.spanProperties)
				+ cp - 1;

		_stylePropsLoaded = false;
		// drop the cached paragraph style when cp leaves the cached paragraph
		if (_parStylePropsLoaded && (_position >= cp || cp > _parEnd)) {
			// E.g. with the style cached at position 10 and _parEnd 49, cp 30 keeps it, while cp
			// 50, cp 5 or cp 10 again drops it.
			_parStylePropsLoaded = false;
		}
		// _position is updated only after the comparison above, because that comparison needs the
		// old value.
		_position = cp;
		_wordDoc = wordDoc;
		_textDoc = textDoc;
	}

	/**
	 * The top of the stack is the span handled just before the current one; the result is null
	 * when nothing has been pushed since construction or the last clear.
	 */
	public ElementProperties getLastSpan() {
		if(!spanProperties.isEmpty()){
			return spanProperties.peek();
		}
		return null;
	}
	
	/**
	 * True when the previous and current spans both carry a Deleted entry, or both carry an Insert
	 * entry, whatever the values; it needs a previous span, since getLastSpan() is dereferenced
	 * directly.
	 */
	public boolean isContinuouslySpanText() {
		if(getLastSpan().getProperty(SpanProperties.Deleted)!=null &&
				_spanProperties.getProperty(SpanProperties.Deleted)!=null){
			return true;
		}
		if(getLastSpan().getProperty(SpanProperties.Insert)!=null &&
				_spanProperties.getProperty(SpanProperties.Insert)!=null){
			return true;
		}
		return false;
	}
	/**
	 * Decides whether the current span continues the previous one with respect to CWall
	 * containers. No previous span gives false, a current span without CWall gives true, and a
	 * current CWall with none on the previous span gives false.
	 */
	public boolean isContinuouslySpan() {

		if (getLastSpan() != null) {
			
			ContainerProperty containerLastProperty = (ContainerProperty) getLastSpan().getProperty(SpanProperties.CWall);
			ContainerProperty containerProperty=(ContainerProperty) _spanProperties.getProperty(SpanProperties.CWall);
			
			if(containerProperty!=null){
				if(containerLastProperty==null){
					return false;
				}
				
				RevisionsProperties lastSpanRevsionSpan=(RevisionsProperties) containerLastProperty.getProperties();
				RevisionsProperties revisionsProperties=(RevisionsProperties) containerProperty.getProperties();
				
				// Each CWall holds revision properties whose entry 1805 is read as a container
				// wrapping SpanProperties; if either side lacks that entry, the spans count as
				// continuous.
				ContainerProperty containerProperty2=(ContainerProperty) lastSpanRevsionSpan.getProperty(1805);
				ContainerProperty containerProperty3=(ContainerProperty) revisionsProperties.getProperty(1805);
		
				if(containerProperty2 ==null|| containerProperty3 ==null){
					return true;
				}
				
				SpanProperties spanPropertieslast=(SpanProperties) containerProperty2.getProperties();
				SpanProperties spanPropertiesCurrent=(SpanProperties) containerProperty3.getProperties();
				
				// Each span is compared with its own wrapped properties, and the two results are
				// then compared with each other; a null or empty final result means continuous,
				// and any remaining entry means not.
				HashMapElementProperties newSpanPropertieslast=getLastSpan().compareTo(spanPropertieslast);
				HashMapElementProperties newSpanPropertiesCurrent=_spanProperties.compareTo(spanPropertiesCurrent);
			
				if(newSpanPropertieslast ==null|| newSpanPropertiesCurrent ==null){
					return true;
				}
				
				HashMapElementProperties hashMapElementProperties=newSpanPropertiesCurrent.compareTo(newSpanPropertieslast);
				if(hashMapElementProperties == null ||hashMapElementProperties.isEmpty())
					return true;
				else {
					if(hashMapElementProperties._properties.size()==0){
						return true;
					}else{
						return false;
					}
				}

			}
			return true;

		}
		return false;
	}
	
	public boolean isBold() {
		return ((BooleanProperty) getMergedProperty(SpanProperties.Bold))
				.getBooleanValue();
	}

	public boolean isEndNoteSpan() {
		if (getProperty(SpanProperties.EndnoteID) == null)
			return false;
		return true;
	}

	/**
	 * Looks only at the span's own EndnoteID and treats -1 as absent; isFootnote does the same
	 * with FootnoteID.
	 */
	public boolean isEndnote() {
		if (_spanProperties.getIntProperty(SpanProperties.EndnoteID, -1) == -1)
			return false;
		return true;
	}

	public boolean isFootNoteSpan() {
		if (getProperty(SpanProperties.FootnoteID) == null)
			return false;
		return true;
	}

	public boolean isFootnote() {
		if (_spanProperties.getIntProperty(SpanProperties.FootnoteID, -1) == -1)
			return false;
		return true;
	}

	/**
	 * isInsertText, isDeleteText and isSpanCWall test only whether the entry exists; its stored
	 * value is not inspected.
	 */
	public boolean isInsertText(){
		if(_spanProperties.getProperty(SpanProperties.Insert)!=null){
			return true;
		}
		return false;
	}
	public boolean isDeleteText(){
		if(_spanProperties.getProperty(SpanProperties.Deleted)!=null){
			return true;
		}
		return false;
	}
	public boolean isSpanCWall(){
		if(_spanProperties.getProperty(SpanProperties.CWall)!=null){
			return true;
		}
		return false;
	}
	
	/**
	 * True when the span's CWall revision data wraps SpanProperties whose compareTo result with
	 * the span's own properties still holds an id not above TextPosition; differences in higher
	 * ids, such as Deleted or RsidText, are discarded.
	 */
	public boolean isRevisionSpan() {
		HashMapElementProperties spanProperties=new HashMapElementProperties();
		_spanProperties.copyPropertiesTo(spanProperties);

		ContainerProperty containerProperty=(ContainerProperty) spanProperties.getProperty(SpanProperties.CWall);
		if(containerProperty!=null){
			RevisionsProperties revisionsProperties=(RevisionsProperties) containerProperty.getProperties();
			if(revisionsProperties!=null){
				ContainerProperty containerProperty2=(ContainerProperty) revisionsProperties.getProperty(1805);
				if(containerProperty2!=null){
					SpanProperties newSpanProperties=(SpanProperties) containerProperty2.getProperties();
					if(newSpanProperties!=null){
						HashMapElementProperties hashMapElementProperties2=new HashMapElementProperties();
						hashMapElementProperties2=spanProperties.compareTo(newSpanProperties);
						int size = hashMapElementProperties2._properties.size();
						int removeCont=0;
						// keep only the formatting properties (ids up to TextPosition)
						for (int i = 0; i < size; i++) {
							// Each removal shifts later entries down by one index, so i -
							// removeCont addresses the entry that sat at index i before any
							// removal; e.g. with three entries where the second is removed, the
							// third is then read at index 1.
							int key=hashMapElementProperties2._properties.keyAt(i-removeCont);
							if(key>SpanProperties.TextPosition){
								hashMapElementProperties2.removeProperty(key);
								removeCont++;
							}
						}
						
						if(hashMapElementProperties2.isEmpty()){
							return false;
						}else{
							return true;
						}
					}
				}
				
			}
		}
		
		return false;
	}

	// It'll be slow to remove ALL the none properties from a merged
	// properties.
	private HashMapElementProperties clearNoneProperties(
			HashMapElementProperties p) {

		// Removes in place each listed property that holds its plain value, then returns the same
		// map. The compared values match SpanProperties.DEFAULTS, except UnderlineColor, which
		// DEFAULTS leaves unset and which is checked against 0xff000000, and Highlight, which is
		// checked by a zero highlight value.
		IntProperty fontname = (IntProperty) p.getProperty(SpanProperties.FontName);
		if (fontname != null && fontname.getValue() == 0) {
			p.removeProperty(SpanProperties.FontName);
		}

		BooleanProperty italic = (BooleanProperty) p.getProperty(SpanProperties.Italic);
		if (italic != null && !italic.getBooleanValue()) {
			p.removeProperty(SpanProperties.Italic);
		}

		BooleanProperty bold = (BooleanProperty) p.getProperty(SpanProperties.Bold);
		if (bold != null && !bold.getBooleanValue()) {
			p.removeProperty(SpanProperties.Bold);
		}

		IntProperty underline = (IntProperty) p.getProperty(SpanProperties.Underline);
		if (underline != null && underline.getValue() == 0) {
			p.removeProperty(SpanProperties.Underline);
		}

		IntProperty size = (IntProperty) p.getProperty(SpanProperties.Size);
		if (size != null && size.getValue() == 24) {
			p.removeProperty(SpanProperties.Size);
		}

		ColorProperty color = (ColorProperty) p.getProperty(SpanProperties.Color);
		if (color != null && color.getARGB() == 0xff000000) {
			p.removeProperty(SpanProperties.Color);
		}

		ColorProperty shadeFill = (ColorProperty) p.getProperty(SpanProperties.BackColor);
		if (shadeFill != null && shadeFill.getARGB() == 0xffffffff) {
			p.removeProperty(SpanProperties.BackColor);
		}

		ColorProperty shadeForegroundColor = (ColorProperty) p.getProperty(SpanProperties.ShadeForegroundColor);
		if (shadeForegroundColor != null
				&& shadeForegroundColor.getARGB() == 0xff000000) {
			p.removeProperty(SpanProperties.ShadeForegroundColor);
		}

		IntProperty shadePattern = (IntProperty) p.getProperty(SpanProperties.ShadePattern);
		if (shadePattern != null && shadePattern.getValue() == 0) {
			p.removeProperty(SpanProperties.ShadePattern);
		}

		IntProperty baseLine = (IntProperty) p.getProperty(SpanProperties.Baseline);
		if (baseLine != null && baseLine.getValue() == 0) {
			p.removeProperty(SpanProperties.Baseline);
		}

		ColorProperty underlineColor = (ColorProperty) p.getProperty(SpanProperties.UnderlineColor);
		if (underlineColor != null && underlineColor.getARGB() == 0xff000000) {
			p.removeProperty(SpanProperties.UnderlineColor);
		}

		IntProperty strikeThrough = (IntProperty) p.getProperty(SpanProperties.StrikeThrough);
		if (strikeThrough != null && strikeThrough.getValue() == 0) {
			p.removeProperty(SpanProperties.StrikeThrough);
		}

		IntProperty textDecoration = (IntProperty) p.getProperty(SpanProperties.TextDecoration);
		if (textDecoration != null && textDecoration.getValue() == 0) {
			p.removeProperty(SpanProperties.TextDecoration);
		}

		BooleanProperty hidden = (BooleanProperty) p.getProperty(SpanProperties.Hidden);
		if (hidden != null && !hidden.getBooleanValue()) {
			p.removeProperty(SpanProperties.Hidden);
		}

		IntProperty characterSpacing = (IntProperty) p.getProperty(SpanProperties.CharacterSpacing);
		if (characterSpacing != null && characterSpacing.getValue() == 0) {
			p.removeProperty(SpanProperties.CharacterSpacing);
		}

		HighlightProperty highlight = (HighlightProperty) p.getProperty(SpanProperties.Highlight);
		if (highlight != null && highlight.getHighlight() == 0) {
			p.removeProperty(SpanProperties.Highlight);
		}

		BorderProperty bord = (BorderProperty) p.getProperty(SpanProperties.Border);
		// Border is compared with equals, not identity, so a separate instance equal to NIL_BORDER
		// is removed too.
		if (bord != null && bord.equals(BorderProperty.NIL_BORDER)) {
			p.removeProperty(SpanProperties.Border);
		}

		BooleanProperty rightToLeft = (BooleanProperty) p.getProperty(SpanProperties.RightToLeft);
		if (rightToLeft != null && !rightToLeft.getBooleanValue()) {
			p.removeProperty(SpanProperties.RightToLeft);
		}

		BooleanProperty specialSymbolSpan = (BooleanProperty) p.getProperty(SpanProperties.SpecialSymbolSpan);
		if (specialSymbolSpan != null && !specialSymbolSpan.getBooleanValue()) {
			p.removeProperty(SpanProperties.SpecialSymbolSpan);
		}

		BooleanProperty smallCaps = (BooleanProperty) p.getProperty(SpanProperties.SmallCaps);
		if (smallCaps != null && !smallCaps.getBooleanValue()) {
			p.removeProperty(SpanProperties.SmallCaps);
		}

		BooleanProperty allCaps = (BooleanProperty) p.getProperty(SpanProperties.AllCaps);
		if (allCaps != null && !allCaps.getBooleanValue()) {
			p.removeProperty(SpanProperties.AllCaps);
		}

		IntProperty characterScale = (IntProperty) p.getProperty(SpanProperties.CharacterScale);
		if (characterScale != null && characterScale.getValue() == 100) {
			p.removeProperty(SpanProperties.CharacterScale);
		}

		IntProperty textPosition = (IntProperty) p.getProperty(SpanProperties.TextPosition);
		if (textPosition != null && textPosition.getValue() == 0) {
			p.removeProperty(SpanProperties.TextPosition);
		}

		return p;
	}

	/**
	 * Image and ShapeId are read from the span only, with -1 meaning absent, so a style cannot
	 * make a span an image or shape span.
	 */
	public boolean isImageSpan() {
		if (_spanProperties.getIntProperty(SpanProperties.Image, -1) == -1)
			return false;
		return true;
	}

	public boolean isShapeSpan() {
		if (_spanProperties.getIntProperty(SpanProperties.ShapeId, -1) == -1)
			return false;
		return true;
	}

	public int getShapeId() {
		return _spanProperties.getIntProperty(SpanProperties.ShapeId, -1);
	}

	public boolean isItalic() {
		return ((BooleanProperty) getMergedProperty(SpanProperties.Italic))
				.getBooleanValue();
	}

	/**
	 * Resolved once per init; a null merged value leaves the cached answer false.
	 */
	public boolean isRightToLeft() {
		if (!_rightToLeftLoaded) {
			_rightToLeftLoaded = true;
			_rightToLeft = false;
			BooleanProperty rightToLeftProperty = (BooleanProperty) getMergedProperty(SpanProperties.RightToLeft);
			if (rightToLeftProperty != null) {
				_rightToLeft = rightToLeftProperty.getBooleanValue();
				return _rightToLeft;
			} else
				return _rightToLeft;
		} else
			return _rightToLeft;
	}

	public int striked() {
		return ((IntProperty) getMergedProperty(SpanProperties.StrikeThrough))
				.getValue();
	}

	/**
	 * Any of the five markers makes the span special; the footnote and endnote checks here go
	 * through getProperty, unlike isFootnote and isEndnote, which read only the span itself.
	 */
	@Override
	public boolean isSpecialSpan() {
		return (isSpecialSymbolSpan() || isImageSpan() || isFootNoteSpan()
				|| isEndNoteSpan() || isShapeSpan());
	}

	public boolean isSpecialSymbolSpan() {
		return getBooleanProperty(SpanProperties.SpecialSymbolSpan, false);
	}

	/**
	 * The font is stored as an int id under FontName, not as a name string.
	 */
	public int getFontId() {
		IntProperty fontId = (IntProperty) getMergedProperty(SpanProperties.FontName);
		return fontId.getValue();
	}

	/**
	 * isShadow, isEmboss, isEngrave and isOutline each test one TextDecoration value (1, 2, 3 or
	 * 4), so at most one of them is true for a span, and a missing value gives false.
	 */
	public boolean isShadow() {
		final IntProperty decoration = (IntProperty) getMergedProperty(SpanProperties.TextDecoration);
		if (decoration == null) {
			return false;
		}
		if (decoration.getValue() == 1) {
			return true;
		}
		return false;
	}

	public boolean isEmboss() {
		final IntProperty decoration = (IntProperty) getMergedProperty(SpanProperties.TextDecoration);
		if (decoration == null) {
			return false;
		}
		if (decoration.getValue() == 2) {
			return true;
		}
		return false;
	}

	public boolean isEngrave() {
		final IntProperty decoration = (IntProperty) getMergedProperty(SpanProperties.TextDecoration);
		if (decoration == null) {
			return false;
		}
		if (decoration.getValue() == 3) {
			return true;
		}
		return false;
	}

	public boolean isOutline() {
		final IntProperty decoration = (IntProperty) getMergedProperty(SpanProperties.TextDecoration);
		if (decoration == null) {
			return false;
		}
		if (decoration.getValue() == 4) {
			return true;
		}
		return false;
	}

	public boolean isSmallCaps() {
		return ((BooleanProperty) getMergedProperty(SpanProperties.SmallCaps))
				.getBooleanValue();
	}

	public boolean isAllCaps() {
		return ((BooleanProperty) getMergedProperty(SpanProperties.AllCaps))
				.getBooleanValue();
	}

	
	/**
	 * Properties of earlier spans, pushed by init and emptied by clear; the field is public, so
	 * outside code can also read or change it.
	 */
	public Stack<ElementProperties> spanProperties = new Stack<ElementProperties>();

}
