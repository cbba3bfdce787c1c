/*
 * Reads one numbering level element into a fresh LvlProperties object and hands it, with its level
 * index, to the consumer when the element ends. StartParsingTag validates ilvl and creates the
 * object. The twelve sequence descriptors then route each child either to a small value consumer
 * or to a justification, numbering-format, paragraph-properties or run-properties handler that
 * calls back into this class, and each of these writes into the current _lvl. OnTagEnd passes the
 * result to the consumer, which for abstract numbering stores it by level.
 */
package com.lanrobex.office.wio.convert.docx.numbering;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLSequenceHandler;
import com.lanrobex.office.OOXML.values.OOXMLBooleanValue;
import com.lanrobex.office.OOXML.values.OOXMLIntegerValue;
import com.lanrobex.office.OOXML.values.OOXMLStringValue;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;
import com.lanrobex.office.wio.convert.docx.document.DocxJustifyHandler;
import com.lanrobex.office.wio.convert.docx.document.DocxNumberingFormatHandler;
import com.lanrobex.office.wio.convert.docx.document.DocxPPrHandler;
import com.lanrobex.office.wio.convert.docx.document.DocxRPrHandler;
import com.lanrobex.office.wio.convert.docx.ooxml.values.DocxSequenceDescriptor;
import com.lanrobex.office.wio.convert.docx.valueHandlers.BooleanValueHandler;
import com.lanrobex.office.wio.convert.docx.valueHandlers.IntegerValueHandler;
import com.lanrobex.office.wio.convert.docx.valueHandlers.StringValueHandler;
import com.lanrobex.office.wio.convert.docx.valueHandlers.WeakConsumer;
import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.ContainerProperty;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.LvlProperties;
import com.lanrobex.office.wio.docmodel.properties.ParagraphProperties;
import com.lanrobex.office.wio.docmodel.properties.SectionProperties;
import com.lanrobex.office.wio.docmodel.properties.SpanProperties;
import com.lanrobex.office.wio.docmodel.properties.StringProperty;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;

public class DocxLvlHandler extends OOXMLSequenceHandler implements
		DocxPPrHandler.IDocxPPrObserver, DocxRPrHandler.IDocxRPrObserver,
		DocxJustifyHandler.IJustifyObserver, DocxNumberingFormatHandler.INumberingConsumer {

	/**
	 * Held weakly, as is the consumer below; DocxAbstractNumHandler passes itself as that
	 * consumer.
	 */
	protected WeakReference<IDocxDocument> _docx;
	protected WeakReference<IDocxLvlConsumer> _consumer;
	protected LvlProperties _lvl;
	/**
	 * Level index 0 to 8 taken from the ilvl attribute, passed to the consumer together with _lvl.
	 */
	protected int _level;
	protected boolean _lvlRestart;

	public DocxLvlHandler(IDocxLvlConsumer consumer, IDocxDocument docx) {
		super("lvl");

		if (docx != null)
			_docx = new WeakReference<IDocxDocument>(docx);
		if (consumer != null)
			_consumer = new WeakReference<DocxLvlHandler.IDocxLvlConsumer>(consumer);
		// Twelve child elements, in order. lvlPicBulletId and legacy have no handler, so nothing
		// here records them.
		OOXMLSequenceDescriptor desc[] = new OOXMLSequenceDescriptor[12];

		desc[0] = new DocxSequenceDescriptor("start",
				new IntegerValueHandler("start", new StartConsumer(this)));
		desc[1] = new DocxSequenceDescriptor("numFmt",
				new DocxNumberingFormatHandler("numFmt", this));
		desc[2] = new DocxSequenceDescriptor("lvlRestart",
				new IntegerValueHandler("lvlRestart",
						new LvlRestartConsumer(this)));
		desc[3] = new DocxSequenceDescriptor("pStyle",
				new StringValueHandler("pStyle", new StyleConsumer(this)));
		desc[4] = new DocxSequenceDescriptor("isLgl",
				new BooleanValueHandler("isLgl", new IsLglConsumer(this)));
		desc[5] = new DocxSequenceDescriptor("suff", new StringValueHandler(
				"suff", new SuffConsumer(this)));
		desc[6] = new DocxSequenceDescriptor("lvlText",
				new StringValueHandler("lvlText", new LvlTextConsumer(this)));
		desc[7] = new DocxSequenceDescriptor("lvlPicBulletId", null);
		desc[8] = new DocxSequenceDescriptor("legacy", null);
		desc[9] = new DocxSequenceDescriptor("lvlJc", new DocxJustifyHandler(
				this));
		desc[10] = new DocxSequenceDescriptor("pPr", new DocxPPrHandler(this, docx));
		desc[11] = new DocxSequenceDescriptor("rPr", new DocxRPrHandler(this, docx));
		_sequenceDescription = desc;
	}

	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		// Without a consumer the finished level is discarded.
		if (_consumer == null) {
			return;
		}
		_consumer.get().consumeLvl(_lvl, _level);
	}

	public void StartParsingTag(String aURI, Attributes aAtts,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(aURI, aAtts, parser);
		String levelStr = getAttribute(aAtts, "ilvl", parser);
		if (levelStr != null) {
			// Only the first character of ilvl is read as a digit. So "4" gives level 4, while a
			// non-digit such as "x" falls outside 0 to 8 and raises OOXMLException.
			int level = levelStr.charAt(0) - '0';
			if (level < 0 || level >= 9) {
				throw new OOXMLException();
			}
			// A new object per lvl element, created before any child is parsed, gives the child
			// consumers their target and keeps levels apart.
			_lvl = new LvlProperties();
			_level = level;
		} else {
			// A level without ilvl has no index to be stored under, so it is rejected.
			throw new OOXMLException();
		}
	}

	public void OnPPrFinished(ParagraphProperties paraSettings,
			SpanProperties paraCharSettings, SectionProperties sectionSettings)
			throws OOXMLException {
		// Only the paragraph settings are kept; the run and section settings passed alongside are
		// not stored.
		_lvl.setProperty(LvlProperties.ParagraphProperties,
				new ContainerProperty(paraSettings));
	}

	public void OnRPrFinished(SpanProperties characterSettings)
			throws OOXMLException {
		// Wrapped in a container so the whole run property set is stored as one value of the
		// level.
		_lvl.setProperty(LvlProperties.SpanProperties,
				new ContainerProperty(characterSettings));
	}

	@Override
	public void consumeNumberingType(IntProperty format) {
		// Called back by the numFmt handler with the format already converted to an integer
		// property.
		_lvl.setProperty(LvlProperties.NumberingFormat, format);
	}

	public void setJustification(IntProperty value) {
		// Called back by the lvlJc handler.
		_lvl.setProperty(LvlProperties.Alignment, value);
	}

	/**
	 * Receives each finished level with its index; DocxAbstractNumHandler implements it.
	 */
	public interface IDocxLvlConsumer {
		public void consumeLvl(LvlProperties lvl, int ilvl);
	}

	static class StartConsumer
			extends
			WeakConsumer<DocxLvlHandler>
			implements
			IntegerValueHandler.IIntegerValueConsumer {

		public StartConsumer(DocxLvlHandler consumer) {
			super(consumer);
		}

		public void consumeValue(OOXMLIntegerValue val) throws OOXMLException {
			int startVal = val.GetValue().intValue();
			// Values outside 0 to 65535 fall back to 0: a start of 70000 or -1 is stored as 0,
			// while 5 is kept.
			if ((startVal < 0) || (startVal > 0xffff)) {
				startVal = 0;
			}
			_consumer.get()._lvl.setProperty(LvlProperties.Start,
					IntProperty.create(startVal));
		}
	}

	static class LvlRestartConsumer
			extends
			WeakConsumer<DocxLvlHandler>
			implements
			IntegerValueHandler.IIntegerValueConsumer {

		public LvlRestartConsumer(DocxLvlHandler consumer) {
			super(consumer);
		}

		public void consumeValue(OOXMLIntegerValue val) throws OOXMLException {
			// The restart level is stored as given, with no range check.
			_consumer.get()._lvl.setProperty(LvlProperties.LevelRestart,
					IntProperty.create(val.GetValue().intValue()));
		}
	}

	static class StyleConsumer
			extends
			WeakConsumer<DocxLvlHandler>
			implements
			StringValueHandler.IStringValueConsumer {

		public StyleConsumer(DocxLvlHandler consumer) {
			super(consumer);
		}

		public void consumeValue(OOXMLStringValue val) throws OOXMLException {
			// The style name is resolved to a style ID through the document; a result of -1 stores
			// nothing.
			int styleID = _consumer.get()._docx.get().getStyleId(val.GetValue());

			if (styleID != -1) {
				_consumer.get()._lvl.setProperty(LvlProperties.ParagraphStyle,
						IntProperty.create(styleID));
			}
		}
	}

	static class IsLglConsumer
			extends
			WeakConsumer<DocxLvlHandler>
			implements
			BooleanValueHandler.IBooleanValueConsumer {

		public IsLglConsumer(DocxLvlHandler consumer) {
			super(consumer);
		}

		public void consumeValue(OOXMLBooleanValue val) throws OOXMLException {
			// The isLgl value is stored as the ArabicNumbersOnly flag.
			_consumer.get()._lvl.setProperty(LvlProperties.ArabicNumbersOnly,
					BooleanProperty.create(val.GetValue().booleanValue()));
		}
	}

	static class SuffConsumer
			extends
			WeakConsumer<DocxLvlHandler>
			implements
			StringValueHandler.IStringValueConsumer {

		public SuffConsumer(DocxLvlHandler consumer) {
			super(consumer);
		}

		public void consumeValue(OOXMLStringValue val) throws OOXMLException {
			String suff = val.GetValue();
			// tab, space and nothing map to 0, 1 and 2. Any other value keeps -1 and leaves the
			// suffix unset instead of failing.
			int numberFollowedBy = -1;
			if (suff.compareTo("tab") == 0) {
				numberFollowedBy = 0;
			} else if (suff.compareTo("space") == 0) {
				numberFollowedBy = 1;
			} else if (suff.compareTo("nothing") == 0) {
				numberFollowedBy = 2;
			}

			if (numberFollowedBy != -1) {
				_consumer.get()._lvl.setProperty(LvlProperties.Suffix,
						IntProperty.create(numberFollowedBy));
			}
		}
	}

	static class LvlTextConsumer
			extends
			WeakConsumer<DocxLvlHandler>
			implements
			StringValueHandler.IStringValueConsumer {

		public LvlTextConsumer(DocxLvlHandler consumer) {
			super(consumer);
		}

		public void consumeValue(OOXMLStringValue val) throws OOXMLException {
			// The level text is stored as the raw string, with no parsing here.
			_consumer.get()._lvl.setProperty(LvlProperties.NumberingText,
					new StringProperty(val.GetValue()));
		}
	}
}
