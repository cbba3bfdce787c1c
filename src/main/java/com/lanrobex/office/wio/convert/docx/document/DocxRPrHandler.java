/*
 * Builds the character formatting of one run-properties element from a DOCX document into a
 * SpanProperties object and hands it to an observer when the element closes. The constructor maps
 * each child element name to a handler. Simple on/off and numeric children reach small nested
 * consumer classes that write into the shared _characterSettings. Fonts, underline, border,
 * shading, highlight, insert/delete marks and revision changes call back through the observer
 * interfaces this class implements. StartParsingTag creates a fresh SpanProperties; OnTagEnd first
 * resets properties against any recorded revision, then delivers the result. Several children
 * write the same property id, so their order inside the element decides the stored value.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.DrawML.theme.DrawMLTheme;
import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLSequenceHandler;
import com.lanrobex.office.OOXML.values.OOXMLBooleanValue;
import com.lanrobex.office.OOXML.values.OOXMLIntegerValue;
import com.lanrobex.office.OOXML.values.OOXMLStringValue;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;
import com.lanrobex.office.wio.convert.docx.document.DocxBorderHandler.IDocxBorderObserver;
import com.lanrobex.office.wio.convert.docx.document.DocxColorHandler.IColorValueConsumer;
import com.lanrobex.office.wio.convert.docx.document.DocxDelHandler.IDelObserver;
import com.lanrobex.office.wio.convert.docx.document.DocxInsHandler.IInsObserver;
import com.lanrobex.office.wio.convert.docx.document.DocxRFontsHandler.DocxRFontsObserver;
import com.lanrobex.office.wio.convert.docx.document.DocxRPrChangeHandler.IRPrChangeObserver;
import com.lanrobex.office.wio.convert.docx.document.DocxShadeHandler.IDocxShadeObserver;
import com.lanrobex.office.wio.convert.docx.document.DocxUnderlineHandler.DocxUnderlineObserver;
import com.lanrobex.office.wio.convert.docx.ooxml.values.DocxColorValue;
import com.lanrobex.office.wio.convert.docx.ooxml.values.DocxHighlightValueHandler;
import com.lanrobex.office.wio.convert.docx.ooxml.values.DocxHighlightValueHandler.IHighlightConsumer;
import com.lanrobex.office.wio.convert.docx.ooxml.values.DocxSequenceDescriptor;
import com.lanrobex.office.wio.convert.docx.valueHandlers.BooleanValueHandler;
import com.lanrobex.office.wio.convert.docx.valueHandlers.BooleanValueHandler.IBooleanValueConsumer;
import com.lanrobex.office.wio.convert.docx.valueHandlers.IntegerValueHandler;
import com.lanrobex.office.wio.convert.docx.valueHandlers.IntegerValueHandler.IIntegerValueConsumer;
import com.lanrobex.office.wio.convert.docx.valueHandlers.StringValueHandler;
import com.lanrobex.office.wio.convert.docx.valueHandlers.StringValueHandler.IStringValueConsumer;
import com.lanrobex.office.wio.convert.docx.valueHandlers.WeakConsumer;
import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.BorderProperty;
import com.lanrobex.office.wio.docmodel.properties.ColorProperty;
import com.lanrobex.office.wio.docmodel.properties.ContainerProperty;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.HighlightProperty;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.RevisionsProperties;
import com.lanrobex.office.wio.docmodel.properties.SpanProperties;
import com.lanrobex.office.wio.docmodel.properties.StringProperty;
import com.lanrobex.office.wio.docmodel.properties.ThemeFontProperty;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;

/**
 * Child handlers call back into this instance through the implemented interfaces, so every
 * callback lands in the same _characterSettings as the nested consumers.
 */
public class DocxRPrHandler extends OOXMLSequenceHandler implements DocxRFontsObserver, DocxUnderlineObserver, IDocxBorderObserver, IDocxShadeObserver, IHighlightConsumer, IDelObserver, IInsObserver, IRPrChangeObserver
{
	/**
	 * Receives the finished properties; OnTagEnd calls it once per element, passing the object
	 * created by the matching StartParsingTag.
	 */
	public interface IDocxRPrObserver
	{
		public void OnRPrFinished(SpanProperties properties) throws OOXMLException;
	}
	
	/**
	 * Left null when the constructor gets a null document; font and theme lookups dereference it
	 * without a check, while the style consumer skips its work when it is null.
	 */
	protected WeakReference<IDocxDocument> _docx;
	
	/**
	 * Left null when no observer is given; OnTagEnd then delivers nothing.
	 */
	protected WeakReference<IDocxRPrObserver> _observer;
	/**
	 * Replaced by a new object at every StartParsingTag, so the instance handed to the observer is
	 * not overwritten by the next element.
	 */
	protected SpanProperties _characterSettings;
	
	/**
	 * Set only by setRPrChangeEnd and cleared in OnTagEnd, so a revision seen in one element is
	 * never compared against a later one.
	 */
	protected RevisionsProperties revisionsProperties;
	
	/**
	 * Builds the child handlers once; the same instances serve every element this handler parses,
	 * and each nested consumer reaches this handler through its inherited _consumer reference.
	 */
	public DocxRPrHandler(IDocxRPrObserver observer, IDocxDocument docx)
	{
		super("rPr");
		
		if(observer != null)
			_observer = new WeakReference<IDocxRPrObserver>(observer);
		
		if(docx != null)
			_docx = new WeakReference<IDocxDocument>(docx);
			
        // Each entry pairs a child element name with its parser; color, underline, border and
        // shading handlers also get the document theme so they can resolve theme colors.
        OOXMLSequenceDescriptor[] sequenceDescription = 
        {
            new DocxSequenceDescriptor("del", new DocxDelHandler(this)),
            new DocxSequenceDescriptor("ins", new DocxInsHandler(this)),
            new DocxSequenceDescriptor("rStyle", new StringValueHandler("rStyle", new SetStyleIDConsumer(this))),
            new DocxSequenceDescriptor("rFonts", new DocxRFontsHandler(this)),
            new DocxSequenceDescriptor("b", new BooleanValueHandler("b", new SetBoldConsumer(this))),
            new DocxSequenceDescriptor("i", new BooleanValueHandler("i", new SetItalicConsumer(this))),
            new DocxSequenceDescriptor("caps", new BooleanValueHandler("caps", new SetCapsConsumer(this))),
            new DocxSequenceDescriptor("smallCaps", new BooleanValueHandler("smallCaps", new SetSmallCapsConsumer(this))),
            new DocxSequenceDescriptor("strike", new BooleanValueHandler("strike", new SetStrikeConsumer(this))),
            new DocxSequenceDescriptor("dstrike", new BooleanValueHandler("dstrike", new SetDStrikeConsumer(this))),
            new DocxSequenceDescriptor("outline", new BooleanValueHandler("outline", new SetOutlineConsumer(this))),
            new DocxSequenceDescriptor("shadow", new BooleanValueHandler("shadow", new SetShadowConsumer(this))),
            new DocxSequenceDescriptor("emboss", new BooleanValueHandler("emboss", new SetEmbossConsumer(this))),
            new DocxSequenceDescriptor("imprint", new BooleanValueHandler("imprint", new SetEngraveConsumer(this))),
            new DocxSequenceDescriptor("vanish", new BooleanValueHandler("vanish", new SetVanishConsumer(this))),
            new DocxSequenceDescriptor("color", new DocxColorHandler("color", new SetColorConsumer(this), docx.getTheme())),
            new DocxSequenceDescriptor("spacing", new IntegerValueHandler("spacing", new SetSpacingConsumer(this))),
            new DocxSequenceDescriptor("w", new IntegerValueHandler("w", new SetCharacterScaleConsumer(this))),
            new DocxSequenceDescriptor("position", new IntegerValueHandler("position", new SetTextPositionConsumer(this))),
            new DocxSequenceDescriptor("sz", new IntegerValueHandler("sz", new SetSizeConsumer(this))),
            new DocxSequenceDescriptor("highlight", new DocxHighlightValueHandler("highlight", this)),
            new DocxSequenceDescriptor("u", new DocxUnderlineHandler(this, docx.getTheme())),
            new DocxSequenceDescriptor("bdr", new DocxBorderHandler(this, docx.getTheme())),
            new DocxSequenceDescriptor("shd", new DocxShadeHandler(this, docx.getTheme())),
            new DocxSequenceDescriptor("vertAlign", new StringValueHandler("vertAlign", new SetVertAlignConsumer(this))),
            new DocxSequenceDescriptor("rtl", new BooleanValueHandler("rtl", new RtlConsumer(this))),
            
            new DocxSequenceDescriptor("rPrChange", new DocxRPrChangeHandler(docx, this)),
            
        };
        
        // Assigned after every handler has been built, so the inherited field never holds a
        // partial table.
        this._sequenceDescription = sequenceDescription;
	}

	
	/**
	 * Looks up the font name in the document's font table; a result of -1 is stored as id 0. For
	 * example, a name missing from the table gives -1, so IntProperty 0 is written to the slot.
	 */
	private void setCharacterFont(String font, int propertyId) {
        int id = _docx.get().getFontID(font);
        if(id == -1)
        	id = 0;
         
        _characterSettings.setProperty(propertyId, IntProperty.create(id));
	}
	/**
	 * Resolves a theme reference to a real font name through the document theme, looks up its id
	 * (-1 becomes 0), and stores it together with the theme index from getThemeFontID. For
	 * example, "minorHAnsi" stores the resolved font's id with theme index 7. Without a theme
	 * nothing is written, so the slot keeps any earlier value.
	 */
	private void setCharacterThemeFont(String theme, int propertyID) {
		DrawMLTheme drawMLTheme = _docx.get().getTheme();
		if (drawMLTheme != null) {
			String font = drawMLTheme.getFontName(theme);
			int fontID = _docx.get().getFontID(font);
			if (fontID == -1) {
				fontID = 0;
			}
			int themeFontID = getThemeFontID(theme);
			_characterSettings.setProperty(propertyID, new ThemeFontProperty(
					fontID, themeFontID));
		}
	}

	// Properties set in the previous revision but missing now are reset to their defaults.
	private void compareToRevision() {
		// The previous properties come from the container stored under 1805; when it is absent,
		// nothing changes. Each check writes only when the old set had the id and this element did
		// not. For example, old bold (105) with no b child gives 105 = FALSE. Values written in
		// this element are never touched. Ids not listed, such as 115, 127 and 128, are not
		// compared.
		ContainerProperty p2 = (ContainerProperty) revisionsProperties
				.getProperty(1805);
		if(p2 != null){
			ElementProperties propertiesOld = p2.getProperties();
			
			if (propertiesOld.getProperty(104) != null
					&& _characterSettings.getProperty(104) == null) {
				_characterSettings.setProperty(
						104,
						BooleanProperty.FALSE);
			}
			if(propertiesOld.getProperty(105) != null
					&& _characterSettings.getProperty(105) == null) {
				_characterSettings.setProperty(
						105,
						BooleanProperty.FALSE);
				
			}
			// Underline type goes back to 0 here, and the underline color (113) below gets
			// 0xffffffff.
			if (propertiesOld.getProperty(106) != null
					&& _characterSettings.getProperty(106) == null) {
				_characterSettings.setProperty(
						106, IntProperty
								.create(0));

			}
			if(propertiesOld.getProperty(113) != null
					&& _characterSettings.getProperty(113) == null) {
				_characterSettings.setProperty(
						113,
						new ColorProperty( 0xffffffff));				
			}
			// The size written by sz is reset to 21, not 0.
			if (propertiesOld.getProperty(107) != null
					&& _characterSettings.getProperty(107) == null) {
				_characterSettings.setProperty(
						107, IntProperty
								.create(21));
			}
			if (propertiesOld.getProperty(108) != null
					&& _characterSettings.getProperty(108) == null) {
				_characterSettings.setProperty(
						108,
						new ColorProperty(0xffffffff));
			}
			// Vertical alignment is reset to 0, the same value SetVertAlignConsumer stores for
			// anything other than subscript or superscript.
			if (propertiesOld.getProperty(112) != null
					&& _characterSettings.getProperty(112) == null) {
				_characterSettings.setProperty(
						112,
						IntProperty.create(0));
			}
			// Strike and dstrike share this id, so resetting it to 0 clears both at once.
			if(propertiesOld.getProperty(114) != null
					&& _characterSettings.getProperty(114) == null) {
				_characterSettings.setProperty(
						114,
						IntProperty.create(0));
				
			}
			if(propertiesOld.getProperty(116) != null
					&& _characterSettings.getProperty(116) == null) {
				_characterSettings.setProperty(
						116,
						BooleanProperty.FALSE);				
			}
			if(propertiesOld.getProperty(117) != null
					&& _characterSettings.getProperty(117) == null) {
				_characterSettings.setProperty(
						117,
						IntProperty.create(0));
			}
			if(propertiesOld.getProperty(119) != null
					&& _characterSettings.getProperty(119) == null) {
				_characterSettings.setProperty(
						119,
						HighlightProperty.None);
			}
			if(propertiesOld.getProperty(123) != null
					&& _characterSettings.getProperty(123) == null) {
				_characterSettings.setProperty(
						123,
						BooleanProperty.FALSE);
			}
			// Character scale written by the w element is reset to 100 rather than 0.
			if(propertiesOld.getProperty(129) != null
					&& _characterSettings.getProperty(129) == null) {
				_characterSettings.setProperty(
						129,
						IntProperty.create(100));
			}
			if(propertiesOld.getProperty(130) != null
					&& _characterSettings.getProperty(130) == null) {
				_characterSettings.setProperty(
						130,
						IntProperty.create(0));
			}
			
		}
	}
	
    /**
     * Revision resets must run before delivery; otherwise the observer would receive properties
     * without the defaults filled in.
     */
    @Override
    public void OnTagEnd(OOXMLParser parser) throws OOXMLException
    {
    	if (revisionsProperties != null) {
			compareToRevision();
			// Cleared so the next element, which may have no rPrChange, does not reuse this
			// revision.
			revisionsProperties = null;
		}

    	// The observer is reached through a weak reference and receives the same object this
    	// handler built, not a copy.
    	if(_observer != null)
        	_observer.get().OnRPrFinished(_characterSettings);
    }
    
    /**
     * SetFont and SetAsciiThemeFont both write property 100; the later call wins, leaving either a
     * plain IntProperty or a ThemeFontProperty. Null names are ignored.
     */
    @Override
    public void SetAsciiThemeFont(String asciiThemeFont) {
    	if (asciiThemeFont != null) {
			setCharacterThemeFont(asciiThemeFont,
					100);
		}
	}

    /**
     * SetCSFont and SetCSThemeFont share property 101; a null name leaves the slot unchanged.
     */
    @Override
    public void SetCSFont(String csFont) {
    	if(csFont != null)
    		setCharacterFont(csFont, 101);
    }
    @Override
    public void SetCSThemeFont(String csThemeFont) {
    	if(csThemeFont != null)
			setCharacterThemeFont(csThemeFont, 101);
    }
    /**
     * SetEastAsiaFont and SetEastAsiaThemeFont share property 102 under the same last-write rule.
     */
    @Override
    public void SetEastAsiaFont(String eastAsiaFont) {
    	if(eastAsiaFont != null)
    		setCharacterFont(eastAsiaFont, 102);
    }
    @Override
    public void SetEastAsiaThemeFont(String eastAsiaThemeFont) {
    	if(eastAsiaThemeFont != null)
			setCharacterThemeFont(eastAsiaThemeFont, 102);
    }
    @Override
    public void SetFont(String font) {
    	if(font != null)
    		setCharacterFont(font, 100);
    }
    /**
     * SetHAnsiFont and SetHAnsiThemeFont share property 103.
     */
    @Override
    public void SetHAnsiFont(String hAnsiFont) {
    	if(hAnsiFont != null)
    		setCharacterFont(hAnsiFont, 103);
    }
    @Override
    public void SetHAnsiThemeFont(String hAnsiThemeFont) {
    	if(hAnsiThemeFont != null)
    		setCharacterThemeFont(hAnsiThemeFont, 103);
    }
    
    /**
     * Must run before any child callback, because every consumer and observer method writes into
     * _characterSettings without a null check.
     */
    @Override
    public void StartParsingTag(String TagName, Attributes Atts, OOXMLParser parser) throws OOXMLException
    {
    	super.StartParsingTag(TagName, Atts, parser);
    	
    	// Created after the base call, so nothing from a previous element carries over into this
    	// one.
    	_characterSettings = new SpanProperties();
    }
    
	/**
	 * Turns a style name into the document's style id and stores it in property 0. A value flagged
	 * as default is rejected with OOXMLException. With no document, nothing is stored.
	 */
	static class SetStyleIDConsumer extends WeakConsumer<DocxRPrHandler> implements IStringValueConsumer
	{
        public SetStyleIDConsumer(DocxRPrHandler handler)
        {
        	super(handler);
		}

		@Override
		public void consumeValue(OOXMLStringValue value) throws OOXMLException {
	        if (value.IsDefault() == false)
	        {
	        	if(_consumer.get()._docx != null) {
		            int styleID = _consumer.get()._docx.get().getStyleId(value.GetValue());	            
		            
		            // Unknown style: fall back to the default character style
		            if(styleID == -1)
		            {
		            	// The fallback lookup's result is stored as it comes back, without a
		            	// further check.
		            	styleID = _consumer.get()._docx.get().getStyleId("DefaultParagraphFont");
		            }
		            
		            _consumer.get()._characterSettings.setProperty(0, IntProperty.create(styleID));
	        	}
	        }
	        else
	        {
	        	throw new OOXMLException();
	        }			
		}
	}
	/**
	 * Stores bold in 105 for true and for false, so an explicit false overrides an inherited true
	 * instead of being dropped.
	 */
	static class SetBoldConsumer extends WeakConsumer<DocxRPrHandler> implements IBooleanValueConsumer
	{
        public SetBoldConsumer(DocxRPrHandler handler)
        {
        	super(handler);
		}

		@Override
		public void consumeValue(OOXMLBooleanValue value) throws OOXMLException {
			_consumer.get()._characterSettings.setProperty(105, BooleanProperty.create(value.GetValue()));
		}		
	}
	/**
	 * Italic goes to 104; false is stored too.
	 */
	static class SetItalicConsumer extends WeakConsumer<DocxRPrHandler> implements IBooleanValueConsumer
	{
        public SetItalicConsumer(DocxRPrHandler handler)
        {
        	super(handler);
		}

		@Override
		public void consumeValue(OOXMLBooleanValue value) throws OOXMLException {
			_consumer.get()._characterSettings.setProperty(104, BooleanProperty.create(value.GetValue()));
		}
	}
	/**
	 * Caps goes to 128; compareToRevision does not reset this id.
	 */
	static class SetCapsConsumer extends WeakConsumer<DocxRPrHandler> implements IBooleanValueConsumer
	{
        public SetCapsConsumer(DocxRPrHandler handler)
        {
        	super(handler);
		}

		@Override
		public void consumeValue(OOXMLBooleanValue value) throws OOXMLException {
			_consumer.get()._characterSettings.setProperty(128, BooleanProperty.create(value.GetValue()));
		}
	}
	/**
	 * Small caps goes to 127; compareToRevision does not reset this id either.
	 */
	static class SetSmallCapsConsumer extends WeakConsumer<DocxRPrHandler> implements IBooleanValueConsumer
	{
        public SetSmallCapsConsumer(DocxRPrHandler handler)
        {
        	super(handler);
		}

		@Override
		public void consumeValue(OOXMLBooleanValue value) throws OOXMLException {
			_consumer.get()._characterSettings.setProperty(127, BooleanProperty.create(value.GetValue()));
			
		}
	}
	/**
	 * Writes 1 or 0 into the shared property 114 unconditionally. For example, if dstrike stored 2
	 * and strike off is processed afterwards, 114 becomes 0.
	 */
	static class SetStrikeConsumer extends WeakConsumer<DocxRPrHandler> implements IBooleanValueConsumer
	{
        public SetStrikeConsumer(DocxRPrHandler handler)
        {
        	super(handler);
		}
	
		@Override
		public void consumeValue(OOXMLBooleanValue value) throws OOXMLException {

			int strikeValue = 0;
			
			if(value.GetValue()) {
				strikeValue = 1;
			}
			
			IntProperty strikeProperty = IntProperty.create(strikeValue);
			
			_consumer.get()._characterSettings.setProperty(114, strikeProperty);		
		}
	}
	static class SetDStrikeConsumer extends WeakConsumer<DocxRPrHandler> implements IBooleanValueConsumer
	{
        public SetDStrikeConsumer(DocxRPrHandler handler)
        {
        	super(handler);
		}
	
		@Override
		public void consumeValue(OOXMLBooleanValue value) throws OOXMLException {

			int strikeValue = 0;
			
			if(value.GetValue()) {
				strikeValue = 2;
			}
			
			IntProperty strikeProperty = IntProperty.create(strikeValue);
			
			// Strike and dstrike share property 114: strike on gives 1 and dstrike on gives 2. A
			// later dstrike set to false writes 0 only when nothing is stored yet. For example,
			// strike on then dstrike off stays at 1.
			IntProperty oldValue = (IntProperty)_consumer.get()._characterSettings.getProperty(114);
			if(strikeValue == 0 && oldValue != null)
				return;
			_consumer.get()._characterSettings.setProperty(114, strikeProperty);		
		}		
	}
	
	/**
	 * Writes 4 or 0 into 115 unconditionally, so outline on replaces an earlier shadow, emboss or
	 * imprint value. For example, shadow on (1) followed by outline on gives 4.
	 */
	static class SetOutlineConsumer extends WeakConsumer<DocxRPrHandler> implements IBooleanValueConsumer
	{
        public SetOutlineConsumer(DocxRPrHandler handler)
        {
        	super(handler);
		}
	
		@Override
		public void consumeValue(OOXMLBooleanValue value) throws OOXMLException {
	
			int outlineValue = 0;
			
			if(value.GetValue()) {
				outlineValue = 4;
			}
			
			_consumer.get()._characterSettings.setProperty(115, IntProperty.create(outlineValue));
		}
	}
	
	static class SetShadowConsumer extends WeakConsumer<DocxRPrHandler> implements IBooleanValueConsumer
	{
        public SetShadowConsumer(DocxRPrHandler handler)
        {
        	super(handler);
		}
	
		@Override
		public void consumeValue(OOXMLBooleanValue value) throws OOXMLException {
			// Outline, shadow, emboss and imprint all write property 115, so the later element
			// normally wins. The exception is here: shadow after outline turns 4 into 5. Examples:
			// outline on then shadow on gives 5, and shadow alone gives 1. Shadow off leaves
			// whatever is stored; outline off writes 0, and emboss or imprint off write 0 only
			// when nothing is stored yet.
			IntProperty oldValue = (IntProperty)_consumer.get()._characterSettings.getProperty(115);
			
			// Outline combined with shadow becomes effect 5
			if(oldValue != null && oldValue.getValue() == 4)
			{
				if(value.GetValue())
				{
					_consumer.get()._characterSettings.setProperty(
							115, IntProperty.create(5));
				}
			}
			else if(value.GetValue())
			{
				_consumer.get()._characterSettings.setProperty(
						115, IntProperty.create(1));
			}	
		}
	}
	
	/**
	 * Writes 2 into the shared property 115 when on; emboss on overwrites any earlier outline or
	 * shadow value.
	 */
	static class SetEmbossConsumer extends WeakConsumer<DocxRPrHandler> implements IBooleanValueConsumer
	{
        public SetEmbossConsumer(DocxRPrHandler handler)
        {
        	super(handler);
		}
	
		@Override
		public void consumeValue(OOXMLBooleanValue value) throws OOXMLException {
			
			int engraveValue = 0;
			
			if(value.GetValue()) {
				engraveValue = 2;
			}
			
			// When off, 0 is written only if no outline or shadow value was stored earlier in this
			// element. Imprint below behaves the same way.
			IntProperty oldValue = (IntProperty)_consumer.get()._characterSettings.getProperty(115);
			if(engraveValue == 0 && oldValue != null)
				return;
			_consumer.get()._characterSettings.setProperty(115, IntProperty.create(engraveValue));
		}
	}
	
	/**
	 * Registered for the imprint element; it writes 3 into 115 when on and follows the same off
	 * rule as emboss.
	 */
	static class SetEngraveConsumer extends WeakConsumer<DocxRPrHandler> implements IBooleanValueConsumer
	{
        public SetEngraveConsumer(DocxRPrHandler handler)
        {
        	super(handler);
		}
	
		@Override
		public void consumeValue(OOXMLBooleanValue value) throws OOXMLException {
			
			int engraveValue = 0;
			
			if(value.GetValue()) {
				engraveValue = 3;
			}
			
			IntProperty oldValue = (IntProperty)_consumer.get()._characterSettings.getProperty(115);
			if(engraveValue == 0 && oldValue != null)
				return;
			
			_consumer.get()._characterSettings.setProperty(115, IntProperty.create(engraveValue));
		}
	}
	/**
	 * Hidden text flag goes to 116 for true and false alike.
	 */
	static class SetVanishConsumer extends WeakConsumer<DocxRPrHandler> implements IBooleanValueConsumer
	{
        public SetVanishConsumer(DocxRPrHandler handler)
        {
        	super(handler);
		}
	
		@Override
		public void consumeValue(OOXMLBooleanValue value) throws OOXMLException {
			_consumer.get()._characterSettings.setProperty(116, BooleanProperty.create(value.GetValue()));
		}
	}
	
	/**
	 * Receives the color already parsed by DocxColorHandler. A default value becomes
	 * ColorProperty.AUTOCOLOR instead of leaving 108 unset, so it still overrides an inherited
	 * color.
	 */
	static class SetColorConsumer extends WeakConsumer<DocxRPrHandler> implements IColorValueConsumer
	{
        public SetColorConsumer(DocxRPrHandler handler)
        {
        	super(handler);
		}
		
		@Override
		public void consumeValue(DocxColorValue value) throws OOXMLException {
			if (value.IsDefault() == false) {
				_consumer.get()._characterSettings.setProperty(
						108, 
						value.GetValue());
			}
			else {
				_consumer.get()._characterSettings.setProperty(
						108, 
						ColorProperty.AUTOCOLOR);
			}
		}
	}
	
	/**
	 * Stores the parsed integer in 117 as it is; no unit conversion or range check happens here.
	 */
	static class SetSpacingConsumer extends WeakConsumer<DocxRPrHandler> implements IIntegerValueConsumer
	{
        public SetSpacingConsumer(DocxRPrHandler handler)
        {
        	super(handler);
		}
		
		@Override
		public void consumeValue(OOXMLIntegerValue value) throws OOXMLException {
			_consumer.get()._characterSettings.setProperty(117, IntProperty.create(value.GetValue()));
		}
	}
	
	/**
	 * Character scale from the w element goes to 129 unchanged; compareToRevision resets it to
	 * 100.
	 */
	static class SetCharacterScaleConsumer extends WeakConsumer<DocxRPrHandler> implements IIntegerValueConsumer
	{
        public SetCharacterScaleConsumer(DocxRPrHandler handler)
        {
        	super(handler);
		}
		
		@Override
		public void consumeValue(OOXMLIntegerValue value) throws OOXMLException {
			_consumer.get()._characterSettings.setProperty(129, IntProperty.create(value.GetValue()));
		}
	}
	
	/**
	 * Position goes to 130 unchanged; negative values pass through as they are.
	 */
	static class SetTextPositionConsumer extends WeakConsumer<DocxRPrHandler> implements IIntegerValueConsumer
	{
        public SetTextPositionConsumer(DocxRPrHandler handler)
        {
        	super(handler);
		}
		
		@Override
		public void consumeValue(OOXMLIntegerValue value) throws OOXMLException {
			_consumer.get()._characterSettings.setProperty(130, IntProperty.create(value.GetValue()));
		}
	}
	
	/**
	 * The sz value goes to 107 unchanged.
	 */
	static class SetSizeConsumer extends WeakConsumer<DocxRPrHandler> implements IIntegerValueConsumer
	{
        public SetSizeConsumer(DocxRPrHandler handler)
        {
        	super(handler);
		}
		
		@Override
		public void consumeValue(OOXMLIntegerValue value) throws OOXMLException {
			_consumer.get()._characterSettings.setProperty(107, IntProperty.create(value.GetValue()));
		}
	}
	
	/**
	 * Highlight goes to 119; compareToRevision uses HighlightProperty.None as its reset value.
	 */
	@Override
	public void consumeHighlight(HighlightProperty highlight) {
		_characterSettings.setProperty(119, highlight);
	}


	/**
	 * Underline type goes to 106 and its color to 113 in the next method; each is stored only when
	 * the underline handler calls it.
	 */
	@Override
	public void setUnderline(IntProperty underline) {
		_characterSettings.setProperty(106, underline);
	}


	@Override
	public void setUnderlineColor(ColorProperty color) {
		_characterSettings.setProperty(113, color);		
	}


	/**
	 * Shading uses three ids: fill 109, color 110, pattern 111.
	 */
	@Override
	public void setShadeFill(ColorProperty color) {
		_characterSettings.setProperty(109, color);
	}


	@Override
	public void setShadePattern(IntProperty value) {
		_characterSettings.setProperty(111, value);
	}


	@Override
	public void setShadeColor(ColorProperty color) {
		_characterSettings.setProperty(110, color);
	}


	/**
	 * The border name is not used; every border writes 120, so the last one reported replaces
	 * earlier ones.
	 */
	@Override
	public void setBorder(String name, BorderProperty border) {
		_characterSettings.setProperty(120, border);
	}


	/**
	 * Maps the vertAlign value to an integer in property 112. A value flagged as default throws
	 * OOXMLException.
	 */
	static class SetVertAlignConsumer extends WeakConsumer<DocxRPrHandler> implements IStringValueConsumer
	{
        public SetVertAlignConsumer(DocxRPrHandler handler)
        {
        	super(handler);
		}
		
		@Override
		public void consumeValue(OOXMLStringValue value) throws OOXMLException {
			
	        if (value.IsDefault() == false)
	        {
		    	int vertAlignValue = 0;
		    	String vertAlignStr = value.GetValue();
		    	
		    	// compareTo is an exact, case-sensitive match. For example, "subscript" gives 2,
		    	// "superscript" gives 1, and "baseline" or "Subscript" give 0.
		    	if(vertAlignStr.compareTo("subscript") == 0) {
		    		vertAlignValue = 2;
		    	}
		    	else if(vertAlignStr.compareTo("superscript") == 0) {
		    		vertAlignValue = 1;	    		
		    	}
		    			    	
		    	_consumer.get()._characterSettings.setProperty(112, IntProperty.create(vertAlignValue));
	        }
	        else
	        {
	        	throw new OOXMLException();
	        }			
		}
	}
	
	/**
	 * The right-to-left flag goes to 123 for true and false alike.
	 */
	static class RtlConsumer extends WeakConsumer<DocxRPrHandler> implements IBooleanValueConsumer
	{
		public RtlConsumer(DocxRPrHandler handler)
        {
        	super(handler);
		}
		
		@Override
		public void consumeValue(OOXMLBooleanValue value) throws OOXMLException {
			_consumer.get()._characterSettings.setProperty(123, BooleanProperty.create(value.GetValue()));
		}
	}
	
	// Maps a theme font reference such as "minorHAnsi" to its theme font index
	public int getThemeFontID(String fontName) {
		// Starts at 2, which is also the result for any name not matched below. For example,
		// "majorBidi" gives 1, "minorEastAsia" gives 4, and "other" stays 2. Major names map into
		// 0 to 3 and minor names into 4 to 7.
		int themeFontId = 2;

		if (fontName.startsWith("major")) {
			if (fontName.compareTo("majorAscii") == 0) {
				themeFontId = 2;
			}
			if (fontName.compareTo("majorHAnsi") == 0) {
				themeFontId = 3;
			}
			if (fontName.compareTo("majorBidi") == 0) {
				themeFontId = 1;
			}
			if (fontName.compareTo("majorEastAsia") == 0) {
				themeFontId = 0;
			}
		}

		if (fontName.startsWith("minor")) {
			if (fontName.compareTo("minorAscii") == 0) {
				themeFontId = 6;
			}
			if (fontName.compareTo("minorHAnsi") == 0) {
				themeFontId = 7;
			}
			if (fontName.compareTo("minorBidi") == 0) {
				themeFontId = 5;
			}
			if (fontName.compareTo("minorEastAsia") == 0) {
				themeFontId = 4;
			}
		}

		return themeFontId;
	}


	/**
	 * Only ever writes TRUE to 131; nothing in this class sets it back to false.
	 */
	@Override
	public void setDeleted() {
		_characterSettings.setProperty(131, BooleanProperty.TRUE);
	}


	/**
	 * The insert mark goes to 132 as TRUE, with the same one-way rule as the deletion mark.
	 */
	@Override
	public void setInsert() {
		_characterSettings.setProperty(132, BooleanProperty.TRUE);
	}


	/**
	 * The revision date goes to 197 and the author to 198 in the next method, each stored as
	 * received.
	 */
	@Override
	public void setRPrChangeDateObserver(StringProperty date) {
		_characterSettings.setProperty(197, date);
	}


	@Override
	public void setRPrChangeAuthorObserver(StringProperty author) {
		_characterSettings.setProperty(198, author);
	}


	/**
	 * Keeps the previous properties for OnTagEnd and also stores them, wrapped in a container,
	 * under 138 in the current settings, so the observer receives both the new and the old
	 * formatting.
	 */
	@Override
	public void setRPrChangeEnd(RevisionsProperties properties) {
		revisionsProperties = properties;
		ContainerProperty cp = new ContainerProperty(properties);
		_characterSettings.setProperty(138, cp);
	}
}
