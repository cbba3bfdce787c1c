/*
 * Turns a footnote or endnote properties element into a NoteDefinitionProperty and hands it to a
 * consumer that is held weakly. StartParsingTag resets four shared fields to per-tag defaults. The
 * pos, numFmt, numStart and numRestart children are then routed through the sequence descriptors
 * to small consumers, and each consumer overwrites one of those fields. OnTagEnd packs whatever
 * the fields hold at that moment. Because the fields are reused across elements, the reset at
 * start is what keeps one element's values out of the next.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLSequenceHandler;
import com.lanrobex.office.OOXML.values.OOXMLIntegerValue;
import com.lanrobex.office.OOXML.values.OOXMLStringValue;
import com.lanrobex.office.wio.convert.docx.ooxml.values.DocxSequenceDescriptor;
import com.lanrobex.office.wio.convert.docx.valueHandlers.IntegerValueHandler;
import com.lanrobex.office.wio.convert.docx.valueHandlers.StringValueHandler;
import com.lanrobex.office.wio.convert.docx.valueHandlers.WeakConsumer;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.NoteDefinitionProperty;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;

public class NotePropertiesHandler extends OOXMLSequenceHandler implements
		IntegerValueHandler.IIntegerValueConsumer, DocxNumberingFormatHandler.INumberingConsumer {
	protected WeakReference<INotePropertiesConsumer> _consumer;
	/**
	 * Position code as set by PosConsumer: 0 pageBottom, 1 beneathText, 2 sectEnd, 3 docEnd.
	 */
	protected int _pos;
	protected int _numberingFormat;
	protected int _startNumber;
	/**
	 * Restart code as set by NumRestartConsumer: 0 continuous, 1 eachSect, 2 eachPage.
	 */
	protected int _restartType;

	public interface INotePropertiesConsumer {
		public void consumeNoteProperties(NoteDefinitionProperty noteDef)
				throws OOXMLException;
	}

	/**
	 * Called by the DocxNumberingFormatHandler built for the numFmt child, which receives this
	 * handler as its consumer.
	 */
	public void consumeNumberingType(IntProperty fmt) {
		_numberingFormat = fmt.getValue();
	}

	/**
	 * This integer callback writes the same _startNumber field that NumStartConsumer fills for the
	 * numStart child.
	 */
	public void consumeValue(OOXMLIntegerValue aValue) throws OOXMLException {
		_startNumber = aValue.GetValue();
	}

	@Override
	protected void OnTagEnd(OOXMLParser xmlparser) throws OOXMLException {
		super.OnTagEnd(xmlparser);
		// Built only after the children have been parsed, so each value is either one read from a
		// child or the default set in StartParsingTag.
		NoteDefinitionProperty prop = new NoteDefinitionProperty(_pos,
				_numberingFormat, _startNumber, _restartType);
		_consumer.get().consumeNoteProperties(prop);
	}

	@Override
	public void StartParsingTag(String tag, Attributes atts,
			OOXMLParser xmlparser) throws OOXMLException {
		super.StartParsingTag(tag, atts, xmlparser);
		// Defaults depend on the tag. For "footnotePr", pos and format become 0 (pageBottom). For
		// any other tag they become 3 (pos docEnd). Both cases start numbering at 1 with restart 0
		// (continuous).
		if (tag.compareTo("footnotePr") == 0) {
			_pos = 0;
			_numberingFormat = 0;
		} else {
			_pos = 3;
			_numberingFormat = 3;
		}
		_startNumber = 1;
		_restartType = 0;
	}

	static class PosConsumer extends WeakConsumer<NotePropertiesHandler>
			implements StringValueHandler.IStringValueConsumer {

		public PosConsumer(NotePropertiesHandler consumer) {
			super(consumer);
		}

		public void consumeValue(OOXMLStringValue aValue) throws OOXMLException {
			String val = aValue.GetValue();
			NotePropertiesHandler handler = _consumer.get();
			// Exact, case-sensitive match. Any other value throws AssertionError rather than
			// OOXMLException, so it is not caught as an ordinary parse error.
			if (val.compareTo("pageBottom") == 0) {
				handler._pos = 0;
			} else if (val.compareTo("beneathText") == 0) {
				handler._pos = 1;
			} else if (val.compareTo("sectEnd") == 0) {
				handler._pos = 2;
			} else if (val.compareTo("docEnd") == 0) {
				handler._pos = 3;
			} else {
				throw new AssertionError();
			}

		}
	};

	static class NumRestartConsumer extends WeakConsumer<NotePropertiesHandler>
			implements StringValueHandler.IStringValueConsumer {

		public NumRestartConsumer(NotePropertiesHandler consumer) {
			super(consumer);
		}

		public void consumeValue(OOXMLStringValue aValue) throws OOXMLException {
			String val = aValue.GetValue();
			NotePropertiesHandler handler = _consumer.get();
			// Same pattern as PosConsumer: three recognised strings, and anything else throws
			// AssertionError.
			if (val.compareTo("continuous") == 0) {
				handler._restartType = 0;
			} else if (val.compareTo("eachSect") == 0) {
				handler._restartType = 1;
			} else if (val.compareTo("eachPage") == 0) {
				handler._restartType = 2;
			} else {
				throw new AssertionError();
			}
		}
	};

	static class NumStartConsumer extends WeakConsumer<NotePropertiesHandler>
			implements IntegerValueHandler.IIntegerValueConsumer {

		public NumStartConsumer(NotePropertiesHandler consumer) {
			super(consumer);
		}

		public void consumeValue(OOXMLIntegerValue aValue) throws OOXMLException {
			NotePropertiesHandler handler = _consumer.get();
			handler._startNumber = aValue.GetValue();
		}
	}

	public NotePropertiesHandler(String tag, INotePropertiesConsumer consumer) {
		super(tag);
		if (consumer != null)
			_consumer = new WeakReference<INotePropertiesConsumer>(consumer);

		// Each descriptor pairs a child tag with a handler whose consumer writes back into this
		// instance through WeakConsumer.
		_sequenceDescription = new OOXMLSequenceDescriptor[] {
				new DocxSequenceDescriptor("pos", new StringValueHandler(
						"pos", new PosConsumer(this))),

				new DocxSequenceDescriptor("numFmt",
						new DocxNumberingFormatHandler("numFmt", this)),

				new DocxSequenceDescriptor("numStart",
						new IntegerValueHandler("numStart", new NumStartConsumer(
								this))),

				new DocxSequenceDescriptor("numRestart", new StringValueHandler(
						"numRestart", new NumRestartConsumer(this))) };
	}

}
