/*
 * Writes a table row's properties as the children of a trPr element. setProperties stores the
 * row's property set, and writeContent then writes cantSplit, trHeight, tblHeader, tblCellSpacing,
 * jc and hidden, in that order, for each property that is present, and finally drops the stored
 * set. Cell spacing and alignment go through DocxStreamWriter helpers, so the writer passed in
 * must be a DocxStreamWriter whenever those properties exist.
 */
package com.lanrobex.office.wio.convert.docx.writers;

import com.lanrobex.office.OOXML.writers.OOXMLStreamWriter;
import com.lanrobex.office.wio.convert.docx.DocxStrings;
import com.lanrobex.office.wio.convert.docx.IDocxDocumentProvider;
import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.TableRowProperties;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;

import java.io.IOException;

public class DocxTableRowPropertiesWriter extends DocxCommonTagWriter {
	/**
	 * Row properties for the next writeContent call; while this is null, writeContent writes
	 * nothing.
	 */
	protected ElementProperties _trp;
	
	public DocxTableRowPropertiesWriter(IDocxDocumentProvider docx)
	{
		super("trPr".getBytes(), docx);
	}

	public void setProperties(ElementProperties rp) throws IOException {
		_trp = rp;
	}

	@Override
	public void writeContent(OOXMLStreamWriter writer) throws IOException {
		if (_trp == null) {
			return;
		}
		
		BooleanProperty cantSplit = (BooleanProperty)_trp.getProperty(1100);
		if (cantSplit != null) {
			writer.writeBooleanValue(DocxStrings.DOCXB_cantSplit, cantSplit.getBooleanValue());
		}

		IntProperty heightRule = (IntProperty)_trp.getProperty(1103);
		IntProperty height = (IntProperty)_trp.getProperty(1102);
		
		// The height value and the height rule share one trHeight element, so the element is
		// opened if either one exists, and each attribute is added only when its own property
		// exists.
		if (heightRule != null || height != null) {
			writer.startAttributedTag(DocxStrings.DOCXB_trHeight);
			
			if (height != null) {
				writer.writeIntAttribute(DocxStrings.VAL, height.getValue());
			}
			
			if (heightRule != null) {
				byte[] ruleValue = null;
				// Rule values 0, 1 and 2 become auto, exact and atLeast.
				switch (heightRule.getValue()) {
				case 0:
					ruleValue = DocxStrings.DOCXB_auto;
					break;
				case 1:
					ruleValue = DocxStrings.DOCXB_exact;
					break;
				case 2:
					ruleValue = DocxStrings.DOCXB_atLeast;
					break;
				}
				writer.writeAttribute(DocxStrings.DOCXB_hRule, ruleValue);
			}
			
			writer.endAttributesOnlyTag();
		}
		
		BooleanProperty repeatHeader = (BooleanProperty)_trp.getProperty(TableRowProperties.RepeatHeader);
		if (repeatHeader != null) {
			writer.writeBooleanValue(DocxStrings.DOCXB_tblHeader, repeatHeader.getBooleanValue());
		}
		
		WidthProperty cellSpacing = (WidthProperty)_trp.getProperty(TableRowProperties.CellSpacing);
		if (cellSpacing != null) {
			((DocxStreamWriter)writer).writeWidth(DocxStrings.DOCXB_tblCellSpacing, cellSpacing);
		}
		
		IntProperty alignment = (IntProperty)_trp.getProperty(TableRowProperties.Alignment);
		if (alignment != null) {
			
			((DocxStreamWriter)writer).writeAlignment(DocxStrings.DOCXB_jc, alignment.getValue());
		}
		
		BooleanProperty hidden = (BooleanProperty)_trp.getProperty(TableRowProperties.Hidden);
		if (hidden != null) {
			
			writer.writeBooleanValue(DocxStrings.DOCXB_hidden, hidden.getBooleanValue());
		}
		
		// Clearing the set means a reused writer writes nothing on a later call until
		// setProperties is called again.
		_trp = null;
	}

}
