/*
 * Writes a paragraph property change element. setProperties stores the change data with an
 * optional author and date. writeAttributes stamps the element with the next id from the shared
 * DocxIdWrite counter. writeContent writes the paragraph properties held in property 1804 of the
 * change.
 */
package com.lanrobex.office.wio.convert.docx.writers;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.writers.OOXMLStreamWriter;
import com.lanrobex.office.wio.convert.docx.DocxStrings;
import com.lanrobex.office.wio.convert.docx.IDocxDocumentProvider;
import com.lanrobex.office.wio.docmodel.properties.ContainerProperty;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.Property;
import com.lanrobex.office.wio.docmodel.properties.StringProperty;

import java.io.IOException;

public class DocxPPrChangeWrite extends DocxCommonTagWriter{

	protected ElementProperties pPrChange;
	
	StringProperty	author;
	
	StringProperty	date;
	
	public DocxPPrChangeWrite(IDocxDocumentProvider docx) {
		super("pPrChange".getBytes(), docx);
	}
	
	public void setProperties(ElementProperties properties, StringProperty author, StringProperty date)
	{
		this.author = author;
		this.date = date;
		this.pPrChange = properties;
	}
	
	@Override
	public void writeAttributes(OOXMLStreamWriter tagWriter) throws IOException {
		// With no change set, no attributes are written and the shared counter is left untouched;
		// writeContent likewise writes nothing.
		if(pPrChange == null){
			return;
		}
		tagWriter.writeIntAttribute(DocxStrings.DOCXB_id, DocxIdWrite.id);
		
		if(author != null){
			tagWriter.writeAttribute(DocxStrings.DOCXB_author, author.getValue());
		}
		
		if(date != null){
			tagWriter.writeAttribute(DocxStrings.DOCXB_date, date.getValue());
		}
		
		// The counter advances only after its current value is written, so successive changes get
		// consecutive ids such as 5 then 6.
		DocxIdWrite.id++;
	}
	
	@Override
	public void writeContent(OOXMLStreamWriter tagWriter) throws IOException,
			OOXMLException {
		if(pPrChange == null){
			return;
		}
		
		// Previous paragraph properties
		Property p = pPrChange.getProperty(1804);
		
		ContainerProperty cp = (ContainerProperty)p;
		
		ElementProperties pPrProperties = cp.getProperties();
		
		((DocxStreamWriter)tagWriter).writeParagraphProperties(pPrProperties);
		
	}

}
