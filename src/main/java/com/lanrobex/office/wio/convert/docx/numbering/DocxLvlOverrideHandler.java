/*
 * Parses one lvlOverride element into a level definition for a numbering instance. When the tag
 * starts, the handler resets its per-element state and reads the level index from ilvl. While the
 * children are parsed, the sequence descriptor routes startOverride to a value consumer and lvl to
 * a DocxLvlHandler, and each stores its result in this handler's fields. When the tag ends, any
 * start override is merged into the collected level properties and the result is passed to the
 * consumer with the level index. Because the state is reset in StartParsingTag, one instance is
 * reused for every lvlOverride element.
 */
package com.lanrobex.office.wio.convert.docx.numbering;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLSequenceHandler;
import com.lanrobex.office.OOXML.values.OOXMLIntegerValue;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;
import com.lanrobex.office.wio.convert.docx.ooxml.values.DocxSequenceDescriptor;
import com.lanrobex.office.wio.convert.docx.valueHandlers.IntegerValueHandler;
import com.lanrobex.office.wio.convert.docx.valueHandlers.WeakConsumer;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.LvlDefinitionProperty;
import com.lanrobex.office.wio.docmodel.properties.LvlProperties;

import org.xml.sax.Attributes;

public class DocxLvlOverrideHandler extends OOXMLSequenceHandler implements DocxLvlHandler.IDocxLvlConsumer
{
	/**
	 * Receives the finished override at tag end; when it is null, nothing is reported.
	 */
	protected ILvlOverrideConsumer _consumer;
	/**
	 * Level index 0..8 read from ilvl, or -1 before the attribute is read.
	 */
	protected int _level;
	/**
	 * Level properties delivered by the nested lvl handler; they stay null when the element has no
	 * lvl child.
	 */
	protected LvlProperties _lvl;
	/**
	 * Start value from startOverride, or -1 when it is absent or out of range.
	 */
	protected int _startOverride;

	public interface ILvlOverrideConsumer
	{
		public void addLvlOverride(LvlDefinitionProperty oride, int level) throws OOXMLException;
	}

	public DocxLvlOverrideHandler(ILvlOverrideConsumer consumer, IDocxDocument docx) {
		super("lvlOverride");
		_consumer = consumer;

		// The descriptor lists startOverride before lvl, so the sequence handler expects children
		// in that order.
		_sequenceDescription = new OOXMLSequenceDescriptor[] {
				new DocxSequenceDescriptor("startOverride", new IntegerValueHandler("startOverride", new StartOverrideConsumer(this))),
				new DocxSequenceDescriptor("lvl", new DocxLvlHandler(this, docx))
		};
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException
	{
		super.OnTagEnd(parser);
		
		// An override without a lvl child produces nothing, even if startOverride was given.
		if ( _consumer != null && _lvl != null && _level != -1 )
		{
			if ( _startOverride != -1 ) {
				// 901: start-at property of the level
				_lvl.setProperty(LvlProperties.StartOverride, IntProperty.create(_startOverride));
			}
			LvlDefinitionProperty lvlDef = new LvlDefinitionProperty(_lvl);
			_consumer.addLvlOverride(lvlDef, _level);
		}
	}

	@Override
	public void StartParsingTag(String uri, Attributes attributes, OOXMLParser parser) throws OOXMLException
	{
		super.StartParsingTag(uri, attributes, parser);

		// Reset before reading attributes so values from the previous lvlOverride element cannot
		// leak into this one.
		_lvl = null;
		_level = -1;
		_startOverride = -1;

		String ilvl = getAttribute(attributes, "ilvl", parser);

		if (ilvl != null) {
			// Only the first character is read, so ilvl "3" gives 3; a first character that is not
			// a digit 0 to 8 falls outside the range and throws.
			int iLevelNumber = ilvl.charAt(0) - '0';
			if (iLevelNumber >= 0 && iLevelNumber <= 8)
				_level = iLevelNumber;
			else
				throw new OOXMLException();
		}
		else {
			throw new OOXMLException();
		}
	}

	/**
	 * Bridges the startOverride integer handler back to the owning handler through a weak
	 * reference.
	 */
	static class StartOverrideConsumer extends WeakConsumer<DocxLvlOverrideHandler> implements IntegerValueHandler.IIntegerValueConsumer {

		public StartOverrideConsumer(DocxLvlOverrideHandler consumer) {
			super(consumer);
		}

		@Override
		public void consumeValue(OOXMLIntegerValue intValue) throws OOXMLException {
			int startOverride = intValue.GetValue().intValue();
			// Values outside 0..65535 are ignored, which leaves _startOverride at -1, so no start
			// property is set.
			if ( startOverride >= 0 && startOverride <= 0xFFFF ) {
				_consumer.get()._startOverride = startOverride;
			}
		}
	}

	/**
	 * The level argument is not used; the index comes from this element's own ilvl attribute.
	 */
	@Override
	public void consumeLvl(LvlProperties lvl, int level)
	{
		_lvl = lvl;
	}
}
