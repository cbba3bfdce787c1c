/*
 * Parses one font element of a font table into a FontProperties set and gives it to the document
 * loader when the element ends. StartParsingTag creates a new property set named from the name
 * attribute, plus an empty list of unknown elements. Children are then routed through the sequence
 * descriptors to nested consumers, each writing one property into the shared _fprops; sig goes to
 * FontSignatureHandler. The four embed elements are not interpreted: they are re-written through
 * the saver and recorded by position and length. OnTagEnd attaches that record list and calls
 * addFont, so every child must be handled between the start and the end of the tag.
 */
package com.lanrobex.office.wio.convert.docx.fonts;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLSequenceHandler;
import com.lanrobex.office.OOXML.values.OOXMLBooleanValue;
import com.lanrobex.office.OOXML.values.OOXMLStringValue;
import com.lanrobex.office.util.HexConverter;
import com.lanrobex.office.wio.convert.docx.DocxUnknownProperties;
import com.lanrobex.office.wio.convert.docx.ooxml.values.DocxSequenceDescriptor;
import com.lanrobex.office.wio.convert.docx.valueHandlers.BooleanValueHandler;
import com.lanrobex.office.wio.convert.docx.valueHandlers.StringValueHandler;
import com.lanrobex.office.wio.convert.docx.valueHandlers.WeakConsumer;
import com.lanrobex.office.wio.docmodel.IDocumentLoader;
import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.FontProperties;
import com.lanrobex.office.wio.docmodel.properties.FontSignatureProperty;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.PanoseProperty;
import com.lanrobex.office.wio.docmodel.properties.StringProperty;
import com.lanrobex.office.wio.docmodel.properties.UnknownDataArrayProperty;
import com.lanrobex.office.wio.docmodel.properties.UnknownDataElement;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.xml.sax.Attributes;

public class DocxFontHandler extends OOXMLSequenceHandler 
	implements FontSignatureHandler.IFontSignatureConsumer {
	
	static class AltNameConsumer extends WeakConsumer<DocxFontHandler> 
		implements StringValueHandler.IStringValueConsumer {
		public AltNameConsumer(DocxFontHandler consumer) {
			super(consumer);
		}

		public void consumeValue(OOXMLStringValue val) throws OOXMLException {
			// A default value leaves AlternativeName unset, unlike family and pitch, which are
			// always written.
			if (val.IsDefault()) {
				return;
			}
			_consumer.get()._fprops.setProperty(FontProperties.AlternativeName,
					new StringProperty(val.GetValue()));
		}
	}
	
	static class PanoseConsumer extends WeakConsumer<DocxFontHandler> 
		implements StringValueHandler.IStringValueConsumer {
		public PanoseConsumer(DocxFontHandler consumer) {
			super(consumer);
		}

		public void consumeValue(OOXMLStringValue val) throws OOXMLException {
			if (val.IsDefault()) {
				return;
			}
			String aStrValue = val.GetValue();
			// The value must be exactly 20 hex digits, two per byte; any other length is ignored.
			// Byte 0 comes from substring(0,2), byte 1 from substring(2,4), and so on up to byte 9
			// from substring(18,20).
			if (aStrValue.length() != 20) {
				return;
			}
			byte[] panose = new byte[10];
			for (int i = 0; i < 10; i++) {
				// The byte cast keeps only the low 8 bits, so any parsed value above 127 is stored
				// as a negative byte.
				panose[i] = (byte) HexConverter.getHexUByte(aStrValue.substring(
						i * 2, 2 + i * 2));
			}
			_consumer.get()._fprops.setProperty(FontProperties.Panose,
					new PanoseProperty(panose));
		}

	}

	static class CharsetConsumer extends WeakConsumer<DocxFontHandler> 
		implements StringValueHandler.IStringValueConsumer {

		public CharsetConsumer(DocxFontHandler consumer) {
			super(consumer);
		}

		public void consumeValue(OOXMLStringValue val) throws OOXMLException {
			if (val.IsDefault()) {
				return;
			}

			// The charset value is parsed as a hex byte string and stored as an int property.
			int charset = HexConverter.getHexUByte(val.GetValue());
			_consumer.get()._fprops.setProperty(FontProperties.Charset,
					IntProperty.create(charset));
		}
	}

	static class FamilyConsumer extends WeakConsumer<DocxFontHandler> 
		implements StringValueHandler.IStringValueConsumer {
		public FamilyConsumer(DocxFontHandler consumer) {
			super(consumer);
		}

		public void consumeValue(OOXMLStringValue val) throws OOXMLException {
			// Matching is case-insensitive because of the lowercasing: decorative 5, modern 3,
			// roman 1, script 4, swiss 2. A default value or an unrecognised name leaves 0, and
			// the property is set in every case.
			int family = 0;
			if (!val.IsDefault()) {
				String familyStr = val.GetValue().toLowerCase();
				if (familyStr.compareTo("decorative") == 0) {
					family = 5;
				}
				if (familyStr.compareTo("modern") == 0) {
					family = 3;
				}
				if (familyStr.compareTo("roman") == 0) {
					family = 1;
				}
				if (familyStr.compareTo("script") == 0) {
					family = 4;
				}
				if (familyStr.compareTo("swiss") == 0) {
					family = 2;
				}
			}
			_consumer.get()._fprops.setProperty(FontProperties.Family,
					IntProperty.create(family));
		}
	}
	
	static class NotTrueTypeConsumer extends WeakConsumer<DocxFontHandler> 
		implements BooleanValueHandler.IBooleanValueConsumer {
		public NotTrueTypeConsumer(DocxFontHandler consumer) {
			super(consumer);
		}

		public void consumeValue(OOXMLBooleanValue val) throws OOXMLException {
			// Trace: a default value gives true; an explicit false gives true; only an explicit
			// true for notTrueType gives false.
			boolean isTrueType = false;
			if (val.IsDefault()) {
				isTrueType = true;
			}
			if (val.GetValue() == false) {
				isTrueType = true;
			}
			_consumer.get()._fprops.setProperty(FontProperties.IsTrueType,
					BooleanProperty.create(isTrueType));
		}
	}
	
	/**
	 * Handles the embed elements without reading their content; it asks the owning font handler to
	 * re-save the tag with its attributes.
	 */
	static class UnknownDataHandler extends OOXMLFixedTagAttrOnlyHandler {
		protected WeakReference<DocxFontHandler> _consumer;
		
		public UnknownDataHandler(String tag,DocxFontHandler consumer) {
			super(tag);
			_consumer = new WeakReference<DocxFontHandler>(consumer);
		}

		@Override
		public void StartParsingTag( String tag, Attributes atts, OOXMLParser xmlparser ) throws OOXMLException {
			super.StartParsingTag(tag, atts, xmlparser);
			try {
				// The saver may throw IOException, but StartParsingTag may only throw
				// OOXMLException, so the IOException is wrapped.
				_consumer.get().addUnknownData(tag, atts, xmlparser);
			} catch (IOException ioe) {
				throw new OOXMLException(ioe);
			}
		}
	}
	
	static class PitchConsumer extends WeakConsumer<DocxFontHandler> 
		implements StringValueHandler.IStringValueConsumer {
		public PitchConsumer(DocxFontHandler consumer) {
			super(consumer);
		}

		public void consumeValue(OOXMLStringValue val) throws OOXMLException {
			// "fixed" gives 1, "variable" gives 2, and a default or any other value gives 0; the
			// property is always set.
			int pitch = 0;
			if (!val.IsDefault()) {
				String pitchStr = val.GetValue().toLowerCase();
				if (pitchStr.compareTo("fixed") == 0) {
					pitch = 1;
				} else if (pitchStr.compareTo("variable") == 0) {
					pitch = 2;
				}
			}
			_consumer.get()._fprops.setProperty(FontProperties.Pitch,
					IntProperty.create(pitch));
		}
	}
	
	/**
	 * Both _fprops and _unknownElements are replaced at each font start, so one handler instance
	 * can parse successive fonts.
	 */
	protected FontProperties _fprops;
	protected ArrayList<UnknownDataElement> _unknownElements;
	/**
	 * The loader receives each finished font; the saver receives copies of the embed elements.
	 */
	protected WeakReference<IDocumentLoader> _loader;
	protected WeakReference<OOXMLParser.ISaver> _saver;
	
	
	
	@Override
	protected void OnTagEnd(OOXMLParser xmlparser) throws OOXMLException {
		super.OnTagEnd(xmlparser);
		// The list is attached under property id 2 only when at least one embed element was saved,
		// so fonts without any get no such property.
		if (_unknownElements.size() > 0) {
			_fprops.setProperty(2, new UnknownDataArrayProperty(_unknownElements));
		}
		_loader.get().addFont(_fprops);
	}

	public void StartParsingTag(String tag, Attributes atts,
			OOXMLParser xmlparser) throws OOXMLException {
		super.StartParsingTag(tag, atts, xmlparser);
		// The fields are reset after the name is read so that children of one font never land in
		// the previous font's properties.
		String fontName = getAttribute(atts, "name",xmlparser);
		// создаем новую группу свойств
		_fprops = new FontProperties();
		// задаем имя
		_fprops.setProperty(FontProperties.Name, new StringProperty(fontName));
		// список unknown
		_unknownElements = new ArrayList<UnknownDataElement>();
	}

	/**
	 * Records where the saver writes this element. The position before writing is subtracted from
	 * the position after writing the start and end tags. For example, positions 100 and 160 give
	 * an element at 100 with length 60. Only the tag and its attributes are written, not any
	 * content.
	 */
	public void addUnknownData (String tag, Attributes atts, OOXMLParser xmlparser) throws IOException {
		OOXMLParser.ISaver saver = _saver.get();
		int startLocation = saver.getCurrentPosition();
		saver.saveStartTag(tag, atts);
		saver.saveEndTag(tag);
		int endLocation = saver.getCurrentPosition();
		UnknownDataElement elem = new UnknownDataElement(DocxUnknownProperties.DOCX_FONT_PROPERTIES,
				startLocation, endLocation - startLocation);
		_unknownElements.add(elem);
	}

	/**
	 * Called by the FontSignatureHandler created for the sig child.
	 */
	public void setFontSignature(
			com.lanrobex.office.wio.docmodel.properties.FontSignatureProperty.FontSignature fsig) {
		_fprops.setProperty(FontProperties.FontSignature, new FontSignatureProperty(fsig));
	}

	
	public DocxFontHandler(IDocumentLoader loader,OOXMLParser.ISaver saver ) {
		super("font");
		if( loader != null )
			_loader = new WeakReference<IDocumentLoader>(loader);
		if( saver != null )
			_saver = new WeakReference<OOXMLParser.ISaver>(saver);
		_sequenceDescription = new OOXMLSequenceDescriptor[] { 

				new DocxSequenceDescriptor("altName",
						new StringValueHandler("altName", new AltNameConsumer(this))),

				new DocxSequenceDescriptor("panose1", new StringValueHandler(
						"panose1", new PanoseConsumer(this))),

				new DocxSequenceDescriptor("charset", new StringValueHandler(
						"charset", new CharsetConsumer(this))),

				new DocxSequenceDescriptor("family",
						new StringValueHandler("family", new FamilyConsumer(this))),

				new DocxSequenceDescriptor("notTrueType", new BooleanValueHandler(
						"notTrueType", new NotTrueTypeConsumer(this))),

				new DocxSequenceDescriptor("pitch",
						new StringValueHandler("pitch", new PitchConsumer(this))),

				new DocxSequenceDescriptor("sig", new FontSignatureHandler(this)),
				new DocxSequenceDescriptor("embedRegular", new UnknownDataHandler(
						"embedRegular",this)),
				new DocxSequenceDescriptor("embedBold", new UnknownDataHandler(
						"embedBold",this)),
				new DocxSequenceDescriptor("embedItalic", new UnknownDataHandler(
						"embedItalic",this)),
				new DocxSequenceDescriptor("embedBoldItalic", new UnknownDataHandler(
						"embedBoldItalic",this)) };
	}

		
}
