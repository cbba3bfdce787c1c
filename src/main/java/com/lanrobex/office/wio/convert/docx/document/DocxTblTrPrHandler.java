/*
 * Collects the properties of one table row while its row-properties element is parsed, and hands
 * them to a consumer when the element closes. StartParsingTag creates a fresh TableRowProperties,
 * and the child handlers in m_HandlersMap then write into it. Some children call this class back
 * through the observer interfaces it implements; others go through the small static consumer
 * classes. OnTagEnd passes the filled object to the consumer, so the start must run before any
 * child callback, since _trp is created there.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLChoiceMainNSHandler;
import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.values.OOXMLBooleanValue;
import com.lanrobex.office.wio.convert.docx.valueHandlers.BooleanValueHandler;
import com.lanrobex.office.wio.convert.docx.valueHandlers.WeakConsumer;
import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.CNFStyleProperty;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.TableRowProperties;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.xml.sax.Attributes;

//		CT_TrPr
public class DocxTblTrPrHandler extends OOXMLChoiceMainNSHandler
implements DocxTblRowHeightHandler.IDocxTableRowHeightObserver, DocxTblWHandler.ITblWObserver, 
DocxJustifyHandler.IJustifyObserver, CnfStyleHandler.IDocxCnfStylebserver
, DocxDelHandler.IDelObserver, DocxInsHandler.IInsObserver
{
	/**
	 * A new instance is made at each row start, so an object already handed to the consumer is not
	 * changed by the next row.
	 */
	protected TableRowProperties _trp;
	/**
	 * Held weakly and left null when the constructor receives null; OnTagEnd dereferences it with
	 * get().
	 */
	protected WeakReference<IDocxTblTrPrConsumer> _consumer;
	
	public DocxTblTrPrHandler(IDocxTblTrPrConsumer consumer)
	{
		super("trPr");
		if (consumer != null)
		{
			_consumer = new WeakReference<IDocxTblTrPrConsumer>(consumer);
		}
		// Keyed by child local name; cantSplit, tblHeader and hidden share BooleanValueHandler but
		// each gets its own consumer so the value lands under a different row property.
		m_HandlersMap = new HashMap<>();
		m_HandlersMap.put("cnfStyle", new CnfStyleHandler(this));
		m_HandlersMap.put("cantSplit", new BooleanValueHandler("cantSplit", new CantSplitConsumer(this)));
		m_HandlersMap.put("trHeight", new DocxTblRowHeightHandler(this));
		m_HandlersMap.put("tblHeader", new BooleanValueHandler("tblHeader", new TblHeaderConsumer(this)));
		// The generic width handler is reused here; its callback, SetTblWidth, stores whatever
		// width it reports as the row's cell spacing.
		m_HandlersMap.put("tblCellSpacing", new DocxTblWHandler(this, "tblCellSpacing"));
		m_HandlersMap.put("jc", new DocxJustifyHandler(this));
		m_HandlersMap.put("hidden", new BooleanValueHandler("hidden", new HiddenConsumer(this)));
		
		m_HandlersMap.put("del", new DocxDelHandler(this));
		m_HandlersMap.put("ins", new DocxInsHandler(this));
		
	}
	
	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		// The superclass end handling runs first; only then is the finished property set
		// delivered.
		super.OnTagEnd(parser);
		_consumer.get().setTableRowProperties(_trp);
	}
	
	public static interface IDocxTblTrPrConsumer
	{
		public void setTableRowProperties(TableRowProperties trp);
	}

	public void SetTblWidth(WidthProperty w, String tagName) 
	{
		// tagName is ignored because tblCellSpacing is the only width child registered for this
		// element.
		_trp.setProperty(TableRowProperties.CellSpacing, w);
	}

	public void StartParsingTag(String fullTagName, Attributes attributes, OOXMLParser parser) throws OOXMLException
	{
		super.StartParsingTag(fullTagName, attributes, parser);
		_trp = new TableRowProperties();
	}

	/**
	 * The consumer classes hold the row handler through WeakConsumer and write straight into its
	 * _trp field, which exists only after StartParsingTag.
	 */
	static class CantSplitConsumer extends WeakConsumer<DocxTblTrPrHandler> implements BooleanValueHandler.IBooleanValueConsumer
	{
		public CantSplitConsumer(DocxTblTrPrHandler consumer) {
			super(consumer);
		}

		public void consumeValue(OOXMLBooleanValue val) throws OOXMLException {
			_consumer.get()._trp.setProperty(1100, BooleanProperty.create(val.GetValue()));
			
		}
	}

	static class TblHeaderConsumer extends WeakConsumer<DocxTblTrPrHandler> implements BooleanValueHandler.IBooleanValueConsumer
	{
		public TblHeaderConsumer(DocxTblTrPrHandler consumer) {
			super(consumer);
		}

		public void consumeValue(OOXMLBooleanValue val) throws OOXMLException {
			_consumer.get()._trp.setProperty(TableRowProperties.RepeatHeader, BooleanProperty.create(val.GetValue()));
			
		}
	}

	static class HiddenConsumer extends WeakConsumer<DocxTblTrPrHandler> implements BooleanValueHandler.IBooleanValueConsumer
	{
		public HiddenConsumer(DocxTblTrPrHandler consumer) {
			super(consumer);
		}

		public void consumeValue(OOXMLBooleanValue val) throws OOXMLException {
			_consumer.get()._trp.setProperty(TableRowProperties.Hidden, BooleanProperty.create(val.GetValue()));
			
		}
	}


	public void setCnfStyle(int bitMask) {
		_trp.setProperty(1101, CNFStyleProperty.create(bitMask));
		
	}

	public void setDeleted() {
		_trp.setProperty(TableRowProperties.Deleted, BooleanProperty.TRUE);
		
	}

	public void setInsert() {
		_trp.setProperty(TableRowProperties.Ins, BooleanProperty.TRUE);
		
	}

	public void setJustification(IntProperty justification) {
		_trp.setProperty(TableRowProperties.Alignment, justification);
	}

	public void setTableRowHRule(IntProperty hRule) {
		_trp.setProperty(1103, hRule);
		
	}

	public void setTableRowHeight(IntProperty intProperty) {
		_trp.setProperty(1102, intProperty);
		
	}
}
