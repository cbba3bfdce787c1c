/*
 * Writes a sectPrChange element that records the section properties as they were before a
 * revision. setProperties stores the revision container and two string properties; writeAttributes
 * writes an id from the shared static DocxIdWrite.id counter, then both values, but only when both
 * are non-null. writeContent unwraps the container and has DocxStreamWriter write the inner
 * section properties.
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

public class DocxSectPrChangeWriter extends DocxCommonTagWriter
{
	StringProperty author;
	StringProperty date;
	protected ElementProperties sectPrChange;

	
    public DocxSectPrChangeWriter(IDocxDocumentProvider docx) {
        super("sectPrChange".getBytes(), docx);
    }
    public void setProperties(ElementProperties props,StringProperty author,StringProperty date)
    {
    	this.author = author;
    	this.date = date;
    	sectPrChange = props;
    }

	/**
	 * Writes the previous section properties of the revision
	 */
	@Override
	public void writeContent(OOXMLStreamWriter writer) throws IOException,
			OOXMLException {
		if(sectPrChange != null){
			// Expects property 1808 to be a ContainerProperty; its inner ElementProperties are the
			// previous section settings.
			Property property = sectPrChange.getProperty(1808);
			ContainerProperty containerProperty = (ContainerProperty)property;
			ElementProperties sectPrElementProperties = containerProperty.getProperties();
			((DocxStreamWriter) writer).writeSectionProperties(sectPrElementProperties);
		}
	}
	
	@Override
	public void writeAttributes(OOXMLStreamWriter writer) throws IOException
	{
		if(sectPrChange != null){
			if(author != null && date !=null){
				writer.writeIntAttribute(DocxStrings.DOCXB_id, DocxIdWrite.id);
				if(author != null)
					writer.writeAttribute(DocxStrings.DOCXB_author, author.getValue());
				if(date != null)
					writer.writeAttribute(DocxStrings.DOCXB_date, date.getValue());
				// Advancing the shared counter after each written element gives the next revision
				// element a different id.
				DocxIdWrite.id=DocxIdWrite.id+1;
			}
		}
		
	}

}
