/*
 * Reads one rPr element into a fresh SpanProperties, a map of integer keys to property values. The
 * constructor builds a table that maps each child tag name to a value handler. Each handler
 * reports back either through a small nested consumer or through one of the observer methods
 * implemented here, and both routes write into _characterSettings. StartParsingTag must run first,
 * because it creates the map that every later write goes into. OnTagEnd passes the finished map to
 * the observer, and because strike/dstrike and the outline/shadow/emboss/imprint group share keys,
 * the stored value depends on the order of those children.
 */
package com.lanrobex.office.wio.convert.docx.RevisionsChange;

import com.lanrobex.office.OOXML.DrawML.theme.DrawMLTheme;
import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLSequenceHandler;
import com.lanrobex.office.OOXML.values.OOXMLBooleanValue;
import com.lanrobex.office.OOXML.values.OOXMLIntegerValue;
import com.lanrobex.office.OOXML.values.OOXMLStringValue;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;
import com.lanrobex.office.wio.convert.docx.document.DocxBorderHandler;
import com.lanrobex.office.wio.convert.docx.document.DocxColorHandler;
import com.lanrobex.office.wio.convert.docx.document.DocxDelHandler;
import com.lanrobex.office.wio.convert.docx.document.DocxInsHandler;
import com.lanrobex.office.wio.convert.docx.document.DocxRFontsHandler;
import com.lanrobex.office.wio.convert.docx.document.DocxShadeHandler;
import com.lanrobex.office.wio.convert.docx.document.DocxUnderlineHandler;
import com.lanrobex.office.wio.convert.docx.ooxml.values.DocxColorValue;
import com.lanrobex.office.wio.convert.docx.ooxml.values.DocxHighlightValueHandler;
import com.lanrobex.office.wio.convert.docx.ooxml.values.DocxSequenceDescriptor;
import com.lanrobex.office.wio.convert.docx.valueHandlers.BooleanValueHandler;
import com.lanrobex.office.wio.convert.docx.valueHandlers.IntegerValueHandler;
import com.lanrobex.office.wio.convert.docx.valueHandlers.StringValueHandler;
import com.lanrobex.office.wio.convert.docx.valueHandlers.WeakConsumer;
import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.BorderProperty;
import com.lanrobex.office.wio.docmodel.properties.ColorProperty;
import com.lanrobex.office.wio.docmodel.properties.HighlightProperty;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.SpanProperties;
import com.lanrobex.office.wio.docmodel.properties.ThemeFontProperty;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;

/**
 * Serves both as the parser node for rPr and as the callback target for the font, underline,
 * border, shade, highlight and del/ins child handlers, so that every child writes into the same
 * SpanProperties.
 */
public class DocxRevisionsRPrHandler extends OOXMLSequenceHandler implements
		DocxRFontsHandler.DocxRFontsObserver,
		DocxUnderlineHandler.DocxUnderlineObserver,
		DocxBorderHandler.IDocxBorderObserver,
		DocxShadeHandler.IDocxShadeObserver,
		DocxHighlightValueHandler.IHighlightConsumer,
		DocxDelHandler.IDelObserver,
		DocxInsHandler.IInsObserver {

	/**
	 * Gets the SpanProperties built for one rPr element when that element's end tag is reached.
	 */
	public static interface IDocxRPrObserver {
		public void OnRPrFinished(SpanProperties spanProperties) throws OOXMLException;
	}
	
	/**
	 * Turns an rStyle name into a style id stored under key 0; a name the document does not know
	 * falls back to the id looked up for "DefaultParagraphFont".
	 */
	static class SetStyleIDConsumer extends WeakConsumer<DocxRevisionsRPrHandler> implements StringValueHandler.IStringValueConsumer {

		public SetStyleIDConsumer(DocxRevisionsRPrHandler documentRPrHandler) {
			super(documentRPrHandler);
		}

		@Override
		public void consumeValue(OOXMLStringValue val) throws OOXMLException {
			// An rStyle element without a value aborts parsing with OOXMLException instead of
			// storing a default id.
			if( val.IsDefault() )
				throw new OOXMLException();
			else
			{
				// With no document reference nothing is stored, and key 0 stays unset.
				if( _consumer.get()._docx != null ) {
					int id = _consumer.get()._docx.get().getStyleId(val.GetValue());
					if (id == -1) {
						// This second lookup is stored as returned, so if it also gives -1 then -1
						// is what ends up in key 0.
						id = _consumer.get()._docx.get().getStyleId("DefaultParagraphFont");
					}
					_consumer.get()._characterSettings.setProperty(0, IntProperty.create(id));
				}
			}
		}
	}
	
	static class SetBoldConsumer extends WeakConsumer<DocxRevisionsRPrHandler> implements BooleanValueHandler.IBooleanValueConsumer {

		public SetBoldConsumer(DocxRevisionsRPrHandler documentRPrHandler) {
			super(documentRPrHandler);
		}
		
		@Override
		public void consumeValue(OOXMLBooleanValue val) throws OOXMLException {
			// The boolean is stored as given, so an explicit false records false under key 105
			// instead of leaving the key unset.
			_consumer.get()._characterSettings.setProperty(105, BooleanProperty.create(val.GetValue()));
		}
	}
	
	static class SetItalicConsumer extends WeakConsumer<DocxRevisionsRPrHandler> implements BooleanValueHandler.IBooleanValueConsumer {

		public SetItalicConsumer(DocxRevisionsRPrHandler documentRPrHandler) {
			super(documentRPrHandler);
		}
		
		@Override
		public void consumeValue(OOXMLBooleanValue val) throws OOXMLException {
			_consumer.get()._characterSettings.setProperty(104, BooleanProperty.create(val.GetValue()));
		}
	}
	
	static class SetCapsConsumer extends WeakConsumer<DocxRevisionsRPrHandler> implements BooleanValueHandler.IBooleanValueConsumer {

		public SetCapsConsumer(DocxRevisionsRPrHandler documentRPrHandler) {
			super(documentRPrHandler);
		}
		
		@Override
		public void consumeValue(OOXMLBooleanValue val) throws OOXMLException {
			// Caps and smallCaps (key 127 below) go to separate keys, so both can be true at the
			// same time.
			_consumer.get()._characterSettings.setProperty(128, BooleanProperty.create(val.GetValue()));
		}
	}
	
	static class SetSmallCapsConsumer extends WeakConsumer<DocxRevisionsRPrHandler> implements BooleanValueHandler.IBooleanValueConsumer {

		public SetSmallCapsConsumer(DocxRevisionsRPrHandler documentRPrHandler) {
			super(documentRPrHandler);
		}
		
		@Override
		public void consumeValue(OOXMLBooleanValue val) throws OOXMLException {
			_consumer.get()._characterSettings.setProperty(127, BooleanProperty.create(val.GetValue()));
		}
	}
	
	static class SetStrikeConsumer extends WeakConsumer<DocxRevisionsRPrHandler> implements BooleanValueHandler.IBooleanValueConsumer {

		public SetStrikeConsumer(DocxRevisionsRPrHandler documentRPrHandler) {
			super(documentRPrHandler);
		}
		
		@Override
		public void consumeValue(OOXMLBooleanValue val) throws OOXMLException {
			// Strike and dstrike share key 114: strike writes 1, dstrike writes 2. A false strike
			// writes 0; a false dstrike writes 0 only when nothing is stored yet.
			int result = 0;
			if( val.GetValue()==true)
				result = 1;
			IntProperty prop = IntProperty.create(result);
			_consumer.get()._characterSettings.setProperty(114, prop);
		}
	}
	
	static class SetDStrikeConsumer extends WeakConsumer<DocxRevisionsRPrHandler> implements BooleanValueHandler.IBooleanValueConsumer {

		public SetDStrikeConsumer(DocxRevisionsRPrHandler documentRPrHandler) {
			super(documentRPrHandler);
		}
		
		@Override
		public void consumeValue(OOXMLBooleanValue val) throws OOXMLException {
			int result = 0;
			if( val.GetValue()==true)
				result = 2;
			// Worked trace: strike true stores 1, and a later dstrike false finds key 114 set and
			// keeps 1. A later dstrike true replaces it with 2. If strike false then follows, it
			// writes 0 and clears that 2.
			if( result == 0 && _consumer.get()._characterSettings.getProperty(114) != null)
				return;
			IntProperty prop = IntProperty.create(result);
			_consumer.get()._characterSettings.setProperty(114, prop);
		}
	}
	
	static class SetOutlineConsumer extends WeakConsumer<DocxRevisionsRPrHandler> implements BooleanValueHandler.IBooleanValueConsumer {

		public SetOutlineConsumer(DocxRevisionsRPrHandler documentRPrHandler) {
			super(documentRPrHandler);
		}
		
		@Override
		public void consumeValue(OOXMLBooleanValue val) throws OOXMLException {
			// Outline writes 4 or 0 unconditionally, so outline false clears any shadow, emboss or
			// imprint value already held in key 115.
			int result = 0;
			if( val.GetValue()==true)
				result = 4;
			
			_consumer.get()._characterSettings.setProperty(115, IntProperty.create(result));
		}
	}
	
	static class SetShadowConsumer extends WeakConsumer<DocxRevisionsRPrHandler> implements BooleanValueHandler.IBooleanValueConsumer {

		public SetShadowConsumer(DocxRevisionsRPrHandler documentRPrHandler) {
			super(documentRPrHandler);
		}
		
		@Override
		public void consumeValue(OOXMLBooleanValue val) throws OOXMLException {
			// An existing outline (4) combined with shadow becomes 5
			IntProperty prop = (IntProperty)_consumer.get()._characterSettings.getProperty(115);
			// Shadow false writes nothing in either branch. Shadow true after outline gives 5,
			// shadow true alone gives 1, and shadow true after emboss (2) overwrites it with 1.
			if( prop != null && prop.getValue() == 4 ) {
				if( val.GetValue()==true)
					_consumer.get()._characterSettings.setProperty(115, IntProperty.create(5));
			}
			else {
				if( val.GetValue()==true)
					_consumer.get()._characterSettings.setProperty(115, IntProperty.create(1));
			}
		}
	}
	
	static class SetEmbossConsumer extends WeakConsumer<DocxRevisionsRPrHandler> implements BooleanValueHandler.IBooleanValueConsumer {

		public SetEmbossConsumer(DocxRevisionsRPrHandler documentRPrHandler) {
			super(documentRPrHandler);
		}
		
		@Override
		public void consumeValue(OOXMLBooleanValue val) throws OOXMLException {
			// Overwrites key 115 outright, including a combined outline-and-shadow value of 5. A
			// false value writes 0 only when nothing is stored yet.
			int result = 0;
			if( val.GetValue()==true)
				result = 2;
			if( result == 0 && _consumer.get()._characterSettings.getProperty(115) != null)
				return;
			
			_consumer.get()._characterSettings.setProperty(115, IntProperty.create(result));
		}
	}
	
	static class SetEngraveConsumer extends WeakConsumer<DocxRevisionsRPrHandler> implements BooleanValueHandler.IBooleanValueConsumer {

		public SetEngraveConsumer(DocxRevisionsRPrHandler documentRPrHandler) {
			super(documentRPrHandler);
		}
		
		@Override
		public void consumeValue(OOXMLBooleanValue val) throws OOXMLException {
			// Follows the same rule as emboss but uses 3. For example, key 115 holding 5 becomes 3
			// when imprint is true, and stays 5 when imprint is false.
			int result = 0;
			if( val.GetValue()==true)
				result = 3;
			if( result == 0 && _consumer.get()._characterSettings.getProperty(115) != null)
				return;
			
			_consumer.get()._characterSettings.setProperty(115, IntProperty.create(result));
		}
	}
	
	static class SetVanishConsumer extends WeakConsumer<DocxRevisionsRPrHandler> implements BooleanValueHandler.IBooleanValueConsumer {

		public SetVanishConsumer(DocxRevisionsRPrHandler documentRPrHandler) {
			super(documentRPrHandler);
		}
		
		@Override
		public void consumeValue(OOXMLBooleanValue val) throws OOXMLException {
			// Stored as a plain boolean under key 116, so an explicit false is recorded as well.
			_consumer.get()._characterSettings.setProperty(116, BooleanProperty.create(val.GetValue()));
		}
	}
	
	static class SetColorConsumer extends WeakConsumer<DocxRevisionsRPrHandler> implements DocxColorHandler.IColorValueConsumer {

		public SetColorConsumer(DocxRevisionsRPrHandler documentRPrHandler) {
			super(documentRPrHandler);
		}
		
		@Override
		public void consumeValue(DocxColorValue val) throws OOXMLException {
			// A color element that yields no value is stored as the automatic color rather than
			// being skipped, so key 108 is always written once color is seen.
			if( !val.IsDefault() )
				_consumer.get()._characterSettings.setProperty(108, val.GetValue());
			else
				_consumer.get()._characterSettings.setProperty(108, ColorProperty.AUTOCOLOR);
		}
	}
	
	static class SetSpacingConsumer extends WeakConsumer<DocxRevisionsRPrHandler> implements IntegerValueHandler.IIntegerValueConsumer {

		public SetSpacingConsumer(DocxRevisionsRPrHandler documentRPrHandler) {
			super(documentRPrHandler);
		}
		
		@Override
		public void consumeValue(OOXMLIntegerValue val) throws OOXMLException {
			// The parsed integer is stored unchanged under key 117, with no unit conversion in
			// this handler; the scale, position and size consumers below do the same.
			_consumer.get()._characterSettings.setProperty(117, IntProperty.create(val.GetValue()));
		}
	}
	
	static class SetCharacterScaleConsumer extends WeakConsumer<DocxRevisionsRPrHandler> implements IntegerValueHandler.IIntegerValueConsumer {

		public SetCharacterScaleConsumer(DocxRevisionsRPrHandler documentRPrHandler) {
			super(documentRPrHandler);
		}
		
		@Override
		public void consumeValue(OOXMLIntegerValue val) throws OOXMLException {
			_consumer.get()._characterSettings.setProperty(129, IntProperty.create(val.GetValue()));
		}
	}
	
	static class SetTextPositionConsumer extends WeakConsumer<DocxRevisionsRPrHandler> implements IntegerValueHandler.IIntegerValueConsumer {

		public SetTextPositionConsumer(DocxRevisionsRPrHandler documentRPrHandler) {
			super(documentRPrHandler);
		}
		
		@Override
		public void consumeValue(OOXMLIntegerValue val) throws OOXMLException {
			_consumer.get()._characterSettings.setProperty(130, IntProperty.create(val.GetValue()));
		}
	}
	
	static class SetSizeConsumer extends WeakConsumer<DocxRevisionsRPrHandler> implements IntegerValueHandler.IIntegerValueConsumer {

		public SetSizeConsumer(DocxRevisionsRPrHandler documentRPrHandler) {
			super(documentRPrHandler);
		}
		
		@Override
		public void consumeValue(OOXMLIntegerValue val) throws OOXMLException {
			// The raw sz value goes to key 107 as parsed, so any conversion to points has to
			// happen wherever key 107 is read.
			_consumer.get()._characterSettings.setProperty(107, IntProperty.create(val.GetValue()));
		}
	}
	
	static class SetVertAlignConsumer extends WeakConsumer<DocxRevisionsRPrHandler> implements StringValueHandler.IStringValueConsumer {

		public SetVertAlignConsumer(DocxRevisionsRPrHandler documentRPrHandler) {
			super(documentRPrHandler);
		}
		
		@Override
		public void consumeValue(OOXMLStringValue val) throws OOXMLException {
			// As with rStyle, a vertAlign element without a value throws instead of storing a
			// default.
			if( val.IsDefault() )
				throw new OOXMLException();

			int result = 0;
			String resultstr = val.GetValue();
			// The comparison is exact and case-sensitive. "subscript" maps to 2 and "superscript"
			// to 1, and any other string, for example "baseline", stores 0.
			if( resultstr.compareTo("subscript")==0 )
				result = 2;
			else if( resultstr.compareTo("superscript")==0 )
				result = 1;
			_consumer.get()._characterSettings.setProperty(112, IntProperty.create(result));
		}
	}
	
	static class RtlConsumer extends WeakConsumer<DocxRevisionsRPrHandler> implements BooleanValueHandler.IBooleanValueConsumer {

		public RtlConsumer(DocxRevisionsRPrHandler documentRPrHandler) {
			super(documentRPrHandler);
		}
		
		@Override
		public void consumeValue(OOXMLBooleanValue val) throws OOXMLException {
			// The direction flag is stored as given under key 123.
			_consumer.get()._characterSettings.setProperty(123, BooleanProperty.create(val.GetValue()));
		}
	}
	
	/**
	 * Set only when the constructor receives a non-null observer; when it is unset, OnTagEnd
	 * reports nothing.
	 */
	protected WeakReference<IDocxRPrObserver> _observer;
	/**
	 * Used for style and font id lookups and for the theme in theme font resolution.
	 */
	protected WeakReference<IDocxDocument> _docx;
	
	/**
	 * Replaced with a new instance on every StartParsingTag, so each rPr element gets its own map.
	 * Writes before the first start tag would find it null.
	 */
	protected SpanProperties _characterSettings;
	
	/**
	 * The table below calls docx.getTheme() for color, u, bdr and shd, so in practice the docx
	 * argument must be non-null.
	 */
	public DocxRevisionsRPrHandler(IDocxRPrObserver observer, IDocxDocument docx) {
        super("rPr");

        if (observer != null) {
            _observer = new WeakReference<IDocxRPrObserver>(observer);
        }
        
        if (docx != null) {
        	_docx = new WeakReference<IDocxDocument>(docx);
        }

        // Each descriptor pairs a child tag name with a handler whose callbacks lead back to this
        // instance. The theme is fetched once here and given to the color, underline, border and
        // shade handlers.
        _sequenceDescription = new OOXMLSequenceDescriptor[]{
                new DocxSequenceDescriptor("del", new DocxDelHandler(DocxRevisionsRPrHandler.this)),
                new DocxSequenceDescriptor("rStyle", new StringValueHandler("rStyle", new SetStyleIDConsumer(DocxRevisionsRPrHandler.this))),
                new DocxSequenceDescriptor("rFonts", new DocxRFontsHandler(DocxRevisionsRPrHandler.this)),
                new DocxSequenceDescriptor("b", new BooleanValueHandler("b", new SetBoldConsumer(DocxRevisionsRPrHandler.this))),
                new DocxSequenceDescriptor("i", new BooleanValueHandler("i", new SetItalicConsumer(DocxRevisionsRPrHandler.this))),
                new DocxSequenceDescriptor("caps", new BooleanValueHandler("caps", new SetCapsConsumer(DocxRevisionsRPrHandler.this))),
                new DocxSequenceDescriptor("smallCaps", new BooleanValueHandler("smallCaps", new SetSmallCapsConsumer(DocxRevisionsRPrHandler.this))),
                new DocxSequenceDescriptor("strike", new BooleanValueHandler("strike", new SetStrikeConsumer(DocxRevisionsRPrHandler.this))),
                new DocxSequenceDescriptor("dstrike", new BooleanValueHandler("dstrike", new SetDStrikeConsumer(DocxRevisionsRPrHandler.this))),
                new DocxSequenceDescriptor("outline", new BooleanValueHandler("outline", new SetOutlineConsumer(DocxRevisionsRPrHandler.this))),
                new DocxSequenceDescriptor("shadow", new BooleanValueHandler("shadow", new SetShadowConsumer(DocxRevisionsRPrHandler.this))),
                new DocxSequenceDescriptor("emboss", new BooleanValueHandler("emboss", new SetEmbossConsumer(DocxRevisionsRPrHandler.this))),
                new DocxSequenceDescriptor("imprint", new BooleanValueHandler("imprint", new SetEngraveConsumer(DocxRevisionsRPrHandler.this))),
                new DocxSequenceDescriptor("vanish", new BooleanValueHandler("vanish", new SetVanishConsumer(DocxRevisionsRPrHandler.this))),
                new DocxSequenceDescriptor("color", new DocxColorHandler("color", new SetColorConsumer(DocxRevisionsRPrHandler.this), docx.getTheme())),
                new DocxSequenceDescriptor("spacing", new IntegerValueHandler("spacing", new SetSpacingConsumer(DocxRevisionsRPrHandler.this))),
                new DocxSequenceDescriptor("w", new IntegerValueHandler("w", new SetCharacterScaleConsumer(DocxRevisionsRPrHandler.this))),
                new DocxSequenceDescriptor("position", new IntegerValueHandler("position", new SetTextPositionConsumer(DocxRevisionsRPrHandler.this))),
                new DocxSequenceDescriptor("sz", new IntegerValueHandler("sz", new SetSizeConsumer(DocxRevisionsRPrHandler.this))),
                new DocxSequenceDescriptor("highlight", new DocxHighlightValueHandler("highlight", DocxRevisionsRPrHandler.this)),
                new DocxSequenceDescriptor("u", new DocxUnderlineHandler(DocxRevisionsRPrHandler.this, docx.getTheme())),
                new DocxSequenceDescriptor("bdr", new DocxBorderHandler(DocxRevisionsRPrHandler.this, docx.getTheme())),
                new DocxSequenceDescriptor("shd", new DocxShadeHandler(DocxRevisionsRPrHandler.this, docx.getTheme())),
                new DocxSequenceDescriptor("vertAlign", new StringValueHandler("vertAlign", new SetVertAlignConsumer(DocxRevisionsRPrHandler.this))),
                new DocxSequenceDescriptor("rtl", new BooleanValueHandler("rtl", new RtlConsumer(DocxRevisionsRPrHandler.this)))
        };
	}
	
	/**
	 * Font names the document does not know map to font id 0, so a font key is always written when
	 * a non-null name arrives.
	 */
	private void setCharacterFont(String fontName, int toset) {
		int fontID = _docx.get().getFontID(fontName);
		if( fontID == -1 )
			fontID = 0;
		_characterSettings.setProperty(toset, IntProperty.create(fontID));
	}
	
	/**
	 * Resolves a theme reference such as "minorHAnsi" to a real font name through the theme, looks
	 * up that name's id (0 if unknown), and stores it together with the theme slot number. Without
	 * a theme, nothing is stored for this key.
	 */
	private void setCharacterThemeFont(String fontName, int toset) {
		
		DrawMLTheme theme = _docx.get().getTheme();
		
		if( theme != null ) {
			String realFontName = theme.getFontName(fontName);
			int fontID = _docx.get().getFontID(realFontName);
			if( fontID == -1 )
				fontID = 0;
			int selection = this.getThemeFontID(fontName);
			_characterSettings.setProperty(toset, new ThemeFontProperty(fontID, selection));
		}
	}

	@Override
	public void OnTagEnd(OOXMLParser xmlPullParser)
			throws OOXMLException {
		// The map handed over is the current instance; the next StartParsingTag assigns a new one
		// instead of clearing this one.
		if( _observer != null) {
			_observer.get().OnRPrFinished(_characterSettings);
		}
	}

	/**
	 * Plain and theme font setters for the same script share a key: ascii 100, cs 101, eastAsia
	 * 102 and hAnsi 103. Whichever callback arrives last wins, and null names are ignored.
	 */
	@Override
	public void SetAsciiThemeFont(String val) {
		if( val != null )
			this.setCharacterThemeFont(val, 100);
	}

	@Override
	public void SetCSFont(String val) {
		if( val != null )
			this.setCharacterFont(val, 101);
	}

	@Override
	public void SetCSThemeFont(String val) {
		if( val != null )
			this.setCharacterThemeFont(val, 101);
	}

	@Override
	public void SetEastAsiaFont(String val) {
		if( val != null )
			this.setCharacterFont(val, 102);
	}

	@Override
	public void SetEastAsiaThemeFont(String val) {
		if( val != null )
			this.setCharacterThemeFont(val, 102);
	}

	/**
	 * SetFont targets the same key 100 as SetAsciiThemeFont, so a plain ascii font and a theme
	 * ascii font overwrite each other.
	 */
	@Override
	public void SetFont(String val) {
		if( val != null )
			this.setCharacterFont(val, 100);
	}

	@Override
	public void SetHAnsiFont(String val) {
		if( val != null )
			this.setCharacterFont(val, 103);
	}

	@Override
	public void SetHAnsiThemeFont(String val) {
		if( val != null )
			this.setCharacterThemeFont(val, 103);
	}
	
	@Override
	public void StartParsingTag(String tagname, Attributes attributes,
			OOXMLParser parser) throws OOXMLException {
		// The base class runs first, then the map is reset, so every child handler that fires
		// afterwards writes into this element's own map.
		super.StartParsingTag(tagname, attributes, parser);
		_characterSettings = new SpanProperties();
	}

	// Maps a theme font reference (e.g. "minorHAnsi") to its theme font index
	public int getThemeFontID(String str) {
		// Strings that do not match an exact name keep 2. Traces: "majorBidi" gives 1,
		// "minorAscii" gives 6, "minorEastAsia" gives 4, and "minorFoo" gives 2 even though it
		// starts with "minor".
		int result = 2;
		if( str.startsWith("major") ) {
			if( str.compareTo("majorAscii") == 0 )
				result = 2;
			if( str.compareTo("majorHAnsi") == 0 )
				result = 3;
			if( str.compareTo("majorBidi") == 0 )
				result = 1;
			if( str.compareTo("majorEastAsia") == 0 )
				result = 0;
		}
		else if( str.startsWith("minor") ) {
			if( str.compareTo("minorAscii") == 0 )
				result = 6;
			if( str.compareTo("minorHAnsi") == 0 )
				result = 7;
			if( str.compareTo("minorBidi") == 0 )
				result = 5;
			if( str.compareTo("minorEastAsia") == 0 )
				result = 4;
		}
		return result;
	}

	@Override
	public void setBorder(String name, BorderProperty borderproperty) {
		// The border name is not used, so every border reported for this run lands in key 120, and
		// the last one wins.
		_characterSettings.setProperty(120, borderproperty);
	}
	
	@Override
	public void setShadeColor(ColorProperty val) {
		// Shading is split across three keys: color 110, fill 109 and pattern 111. Each is written
		// only when its handler reports it.
		_characterSettings.setProperty(110, val);
	}

	@Override
	public void setShadeFill(ColorProperty val) {
		_characterSettings.setProperty(109, val);
	}

	@Override
	public void setShadePattern(IntProperty val) {
		_characterSettings.setProperty(111, val);
	}
	
	@Override
	public void setUnderline(IntProperty val) {
		// Underline style (106) and underline color (113) are kept apart, so a color can be
		// recorded even when no style value was reported.
		_characterSettings.setProperty(106, val);
	}

	@Override
	public void setUnderlineColor(ColorProperty val) {
		_characterSettings.setProperty(113, val);
	}
	

	@Override
	public void consumeHighlight(HighlightProperty val) {
		// The highlight value produced by the highlight handler is stored unchanged under key 119.
		_characterSettings.setProperty(119, val);
	}

	@Override
	public void setDeleted() {
		// Deletion and insertion only ever set their keys (131 and 132) to TRUE; when the element
		// is absent, the key is left unset rather than written as false.
		_characterSettings.setProperty(131, BooleanProperty.TRUE);
	}
	
	@Override
	public void setInsert() {
		_characterSettings.setProperty(132, BooleanProperty.TRUE);
	}
}
