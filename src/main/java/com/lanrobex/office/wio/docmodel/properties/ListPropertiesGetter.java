/*
 * Resolves numbering and character formatting for one level of a list in a word document, for the
 * list id and level given to init. Level data is looked up in the list's own definition, then in
 * its abstract list, then in LvlProperties.DEFAULTS. It is loaded lazily, once per init, into the
 * _lvl fields. Character properties come from the level's span container, then from the span
 * properties passed to init, then from the level's paragraph style, and last from the inherited
 * default span lookup. init must run before any getter, and clear drops the document and the
 * caches so the getter can be reused.
 */
package com.lanrobex.office.wio.docmodel.properties;

import com.lanrobex.office.wio.docmodel.IWordDocument;
import com.lanrobex.office.wio.docmodel.style.NumberingStyle;
import com.lanrobex.office.wio.docmodel.style.Style;

public class ListPropertiesGetter extends SpanPropertiesGetterBase
{

	private ElementProperties _listProperties;
	private ElementProperties _abstractListProperties;
	/**
	 * These are the span properties handed to init; getSpecificProperty falls back to them for
	 * every id except 106 and 113.
	 */
	private ElementPropertiesBase _lastSpanPropeties;
	Style _listSpanStyle;
	boolean _stylePropsLoaded;
	int _listId;
	int _listLevel;
	
	// level properties
	private boolean _lvlPropertiesLoaded;
	private ElementProperties _lvlProperties;
	private ElementProperties _lvlSpanProperties;
	private ElementProperties _lvlParagraphProperties;
	private Style _lvlParStyle;

	public ListPropertiesGetter()
	{
	}
	
	/**
	 * Resets the document and every cache that is filled lazily; the list properties, the abstract
	 * list properties, the list id and the level stay until the next init overwrites them.
	 */
	public void clear()
	{
		_wordDoc = null;
		_lastSpanPropeties = null;
		_stylePropsLoaded = false;
		_listSpanStyle = null;
		_lvlPropertiesLoaded = false;
		_lvlProperties = null;
		_lvlSpanProperties = null;
		_lvlParagraphProperties = null;
		_lvlParStyle = null;
	}
	
	/**
	 * When the list has property 803, this style's base list is read, and if that list carries
	 * property 800 the list with that id is returned instead. For example, list 5 with 803 = 12
	 * leads to the base list of style 12, say 7; if list 7 has 800 = 3, list 3 is returned. A list
	 * without 803 is returned as read.
	 */
	private ElementProperties getAbstractListProperties(int absListId) {
		ElementProperties lpr = _wordDoc.getListProperties(absListId);
		int numStyle = lpr.getIntProperty(803, -1);
		if (numStyle != -1) {
			// The style id must name a NumberingStyle, or the cast throws ClassCastException.
			NumberingStyle ns = (NumberingStyle)_wordDoc.getStyles().getStyle(numStyle);
			int styleListId = ns.getBaseListId();
			lpr = _wordDoc.getListProperties(styleListId);
			absListId = lpr.getIntProperty(800, -1);
			if (absListId != -1)
				lpr = _wordDoc.getListProperties(absListId);
		}
		return lpr;
	}
	
	public int getAlignment()
	{
		return ((IntProperty)(getLevelProperty (LvlProperties.Alignment))).getValue();
	}

	public int getBackColor()
	{
		// Order: a highlight with a nonzero value wins, then a non-auto property 109 color.
		// Otherwise the inverse of the non-auto property 108 color is used, else -1.
		HighlightProperty highlightproperty = (HighlightProperty) getListSpanProperty(119);
		int i;
		if (highlightproperty != null && highlightproperty.getHighlight() != 0)
			i = highlightproperty.getHighlightColor();
		else
		{
			ColorProperty colorproperty = (ColorProperty) getListSpanProperty(109);
			if (colorproperty == null)
				colorproperty = (ColorProperty) SpanProperties.DEFAULTS.getProperty(109);
			if (!colorproperty.isAuto())
			{
				i = colorproperty.getARGB();
			} else
			{
				// Because ^ binds tighter than |, the RGB value is complemented first and the
				// alpha is then forced to opaque, so 0x123456 gives 0xFFEDCBA9.
				colorproperty = (ColorProperty) getListSpanProperty(108);
				if (!colorproperty.isAuto())
					i = 0xff000000 | -1 ^ colorproperty.getRGB();
				else
					i = -1;
			}
		}
		return i;
	}

	public int getBaselineType()
	{
		return ((IntProperty) getListSpanProperty(112)).getValue();
	}

	public String getFontName()
	{
		IntProperty intproperty = (IntProperty) getListSpanProperty(100);
		return _wordDoc.getFontName(intproperty.getValue());
	}

	/**
	 * Returns the list's own properties as read in init, not those of a level; it is null when the
	 * document has no list with that id.
	 */
	public final ElementProperties getLevelProperties()
	{
		return _listProperties;
	}
	
	/**
	 * A definition whose container holds null properties counts as absent, and the final fallback
	 * means the result is never null. level must be a valid index into ListProperties.Lvl.
	 */
	private final ElementProperties getLevelProperties (int level) 
	{
		ElementProperties lvlProps = null;

		if (_listProperties != null) {
			LvlDefinitionProperty lvlProp = (LvlDefinitionProperty) 
					(_listProperties.getProperty(ListProperties.Lvl[level]));
			if (lvlProp != null)
				lvlProps = lvlProp.getProperties();
			if (lvlProps == null && _abstractListProperties != null) {
				lvlProp = (LvlDefinitionProperty) 
						(_abstractListProperties.getProperty(ListProperties.Lvl[level]));
				if (lvlProp != null)
					lvlProps = lvlProp.getProperties();
			}
			if (lvlProps == null)
				lvlProps = LvlProperties.DEFAULTS;
		} else {
			lvlProps = LvlProperties.DEFAULTS;
		}
		return lvlProps;
	}
	
	/**
	 * Ids that DEFAULTS also lacks, such as NumberingText, still come back null.
	 */
	private final Property getLevelProperty (ElementProperties lvlProps, int propId)
	{
		Property prop = lvlProps.getProperty(propId);
		if (prop == null)
			prop = LvlProperties.DEFAULTS.getProperty(propId);
		return prop;
	}
	
	private final Property getLevelProperty (int propId)
	{
		loadLvlProperties();
		return getLevelProperty (_lvlProperties, propId);
	}


	/**
	 * This is the chain used for all span reads, including getPropertyImpl: the specific-property
	 * chain first, then the inherited default span property.
	 */
	public Property getListSpanProperty(int propId)
	{
		Property prop = null;

		prop = getSpecificProperty(propId);
		if (prop == null)
			prop = getDefaultSpanProperty(propId);

		return prop;
	}

	public int getNumberingFormat()
	{
		return ((IntProperty)(getLevelProperty (LvlProperties.NumberingFormat))).getValue();
	}

	/**
	 * Reads any level of the same list without touching the cached level that was set by init.
	 */
	public int getNumberingFormat (int level) 
	{
		return ((IntProperty)(getLevelProperty (
				getLevelProperties (level), LvlProperties.NumberingFormat))).getValue();
	}

	public StringProperty getNumberingText()
	{
		// Loads the level data first if no level getter has run since init.
		loadLvlProperties();
		// Reads straight from the level definition with no DEFAULTS fallback, so a level without
		// numbering text yields null.
		return (StringProperty)(_lvlProperties.getProperty (LvlProperties.NumberingText));
	}

	/**
	 * Returns null when neither the level's paragraph container nor its paragraph style has
	 * propId.
	 */
	public Property getParagraphProperty(int propId)
	{
		Property prop = null;
		loadLvlProperties();

		if (_lvlParagraphProperties != null)
			prop = _lvlParagraphProperties.getProperty(propId);

		if (prop == null && _lvlParStyle != null)
			prop = getParagraphPropertyFromStyle(_lvlParStyle, propId);

		return prop;
	}

	@Override
	public Property getPropertyImpl(int propId)
	{
		return getListSpanProperty(propId);
	}

	public int getRestartNumber()
	{
		return ((IntProperty)(getLevelProperty (LvlProperties.LevelRestart))).getValue();
	}

	/**
	 * Unlike getSpecificProperty, it skips the last span and uses getProperty on the level's span
	 * container.
	 */
	public Property getSpanProperty(int propId)
	{
		Property prop = null;
		loadLvlProperties();

		if (_lvlSpanProperties != null)
			prop = _lvlSpanProperties.getProperty(propId);
		
		if (prop == null && _lvlParStyle != null)
			prop = getSpanPropertyFromStyle(_lvlParStyle, propId);

		return prop;
	}

	@Override
	public Property getSpecificProperty(int propId)
	{
		Property prop = null;
		loadLvlProperties();

		if (_lvlSpanProperties != null)
			prop = _lvlSpanProperties.getSpecificProperty(propId);

		// properties 106 and 113 are not taken over from the last span
		if (prop == null && !(propId == 106 || propId == 113))
			prop = _lastSpanPropeties.getSpecificProperty(propId);
		
		if (prop == null && _lvlParStyle != null)
			prop = getSpanPropertyFromStyle(_lvlParStyle, propId);

		return prop;
	}

	public int getStart()
	{
		return ((IntProperty)(getLevelProperty (LvlProperties.Start))).getValue();
	}

	public int getStart (int level) 
	{
		return ((IntProperty)(getLevelProperty (
				getLevelProperties(level), LvlProperties.Start))).getValue();
	}
	
	public int getSuffix()
	{
		return ((IntProperty)(getLevelProperty (LvlProperties.Suffix))).getValue();
		
	}

	public int getTextColor()
	{
		return ((ColorProperty)getListSpanProperty(108)).getARGB();
	}
	

	public int getUnderline()
	{
		return ((IntProperty) getListSpanProperty(106)).getValue();
	}

	/**
	 * Since 113 is never taken from the last span, an underline color comes only from the level or
	 * its style; an absent or auto color falls back to the text color.
	 */
	public int getUnderlineColor()
	{
		ColorProperty colorproperty = (ColorProperty) getListSpanProperty(113);
		if (colorproperty != null && !colorproperty.isAuto())
			return colorproperty.getARGB();
		
		return getTextColor();
	}

	/**
	 * Must be called before any getter. If the list carries property 800, the abstract list is
	 * resolved through getAbstractListProperties; otherwise it is null.
	 */
	public void init(IWordDocument wordDoc, int listId, int listLevel, ElementPropertiesBase lastSpanProps)
	{
		_wordDoc = wordDoc;
		_lastSpanPropeties = lastSpanProps;
		_listId = listId;
		_listLevel = listLevel;
		_listProperties = _wordDoc.getListProperties(listId);
		
		if (null != _listProperties) {
			int absListId = _listProperties.getIntProperty(800, -1);
			if (absListId != -1)
				_abstractListProperties = getAbstractListProperties(absListId);
			else
				_abstractListProperties = null;
		} else
			_abstractListProperties = null;
				
		
		//clear old props
		_stylePropsLoaded = false;
		_listSpanStyle = null;

		// Clearing the flag makes the next getter reload the level data for the new list and
		// level.
		_lvlPropertiesLoaded = false;
		_lvlProperties = null;
		_lvlSpanProperties = null;
		_lvlParagraphProperties = null;
		_lvlParStyle = null;
	}

	@Override
	public boolean isSpecialSpan()
	{
		return false;
	}

	/**
	 * Runs once per init. A container that is absent leaves its field null, and a ParagraphStyle
	 * of -1 leaves _lvlParStyle null.
	 */
	private final void loadLvlProperties()
	{
		if (_lvlPropertiesLoaded)
			return;
		
		_lvlProperties = getLevelProperties(_listLevel);
		if (_lvlProperties != null)
		{
			ContainerProperty containerproperty = (ContainerProperty) _lvlProperties.getProperty(LvlProperties.ParagraphProperties);
			if (containerproperty != null)
				_lvlParagraphProperties = containerproperty.getProperties();
			containerproperty = (ContainerProperty) _lvlProperties.getProperty(LvlProperties.SpanProperties);
			if (containerproperty != null)
				_lvlSpanProperties = containerproperty.getProperties();

			int styleId = _lvlProperties.getIntProperty(LvlProperties.ParagraphStyle, -1);
			if (styleId != -1)
				_lvlParStyle = _wordDoc.getStyles().getStyle(styleId);
		}
		
		_lvlPropertiesLoaded = true;
	}
	
	public int getFontSize() {
		return ((IntProperty)this.getProperty(107)).getValue();
	}
	
}
