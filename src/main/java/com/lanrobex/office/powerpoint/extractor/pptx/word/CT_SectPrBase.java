/*
 * Parses the same section-properties content as CT_SectPr, but without header or footer references
 * and without a nested change record, which makes it the terminal form used inside a
 * CT_SectPrChange. setAttributes reads the four optional revision ids. getHandlerWithSetMember
 * creates, stores and returns a fresh record for each recognised child so the parser can descend
 * into it.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_SectPrBase extends ElementRecord
{
	// attribute
	public byte[] rsidRPr;
	// attribute
	public byte[] rsidDel;
	// attribute
	public byte[] rsidR;
	// attribute
	public byte[] rsidSect;
	/**
	 * Each child field starts null and is set only when its element is seen. Repeating an element
	 * overwrites the earlier record rather than merging with it.
	 */
	public CT_SectType type;
	public CT_PageSz pgSz;
	public CT_PageMar pgMar;
	public CT_PaperSource paperSrc;
	public CT_PageBorders pgBorders;
	public CT_LineNumber lnNumType;
	public CT_PageNumber pgNumType;
	public CT_Columns cols;
	public CT_OnOff formProt;
	public CT_VerticalJc vAlign;
	public CT_OnOff noEndnote;
	public CT_FtnProps footnotePr;
	public CT_EdnProps endnotePr;
	public CT_OnOff titlePg;
	public CT_TextDirection textDirection;
	public CT_OnOff bidi;
	public CT_OnOff rtlGutter;
	public CT_DocGrid docGrid;
	public CT_Rel printerSettings;

	/**
	 * No lists are prepared here, because every child this record accepts is singular.
	 */
	public CT_SectPrBase()
	{
		super();
	}

	@Override
	public void setAttributes(Attributes attrs) throws SAXException
	{
		String attrValue = null;
		// Missing attributes are skipped, so any of the four byte arrays may remain null after
		// parsing.
		attrValue = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "rsidRPr");
		if (attrValue != null)
		{
			// Stored as the attribute text encoded with the platform default charset.
			rsidRPr = new String(attrValue).getBytes();
		}
		attrValue = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "rsidDel");
		if (attrValue != null)
		{
			rsidDel = new String(attrValue).getBytes();
		}
		attrValue = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "rsidR");
		if (attrValue != null)
		{
			rsidR = new String(attrValue).getBytes();
		}
		attrValue = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "rsidSect");
		if (attrValue != null)
		{
			rsidSect = new String(attrValue).getBytes();
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		// Matching uses the local name only, so a child is recognised whatever its namespace
		// prefix or URI.
		if ("footnotePr".equals(localName))
		{
			footnotePr = new CT_FtnProps();
			return footnotePr;
		}
		else if ("endnotePr".equals(localName))
		{
			endnotePr = new CT_EdnProps();
			return endnotePr;
		}
		else if ("type".equals(localName))
		{
			type = new CT_SectType();
			return type;
		}
		else if ("pgSz".equals(localName))
		{
			pgSz = new CT_PageSz();
			return pgSz;
		}
		else if ("pgMar".equals(localName))
		{
			pgMar = new CT_PageMar();
			return pgMar;
		}
		else if ("paperSrc".equals(localName))
		{
			paperSrc = new CT_PaperSource();
			return paperSrc;
		}
		else if ("pgBorders".equals(localName))
		{
			pgBorders = new CT_PageBorders();
			return pgBorders;
		}
		else if ("lnNumType".equals(localName))
		{
			lnNumType = new CT_LineNumber();
			return lnNumType;
		}
		else if ("pgNumType".equals(localName))
		{
			pgNumType = new CT_PageNumber();
			return pgNumType;
		}
		else if ("cols".equals(localName))
		{
			cols = new CT_Columns();
			return cols;
		}
		else if ("formProt".equals(localName))
		{
			formProt = new CT_OnOff();
			return formProt;
		}
		else if ("vAlign".equals(localName))
		{
			vAlign = new CT_VerticalJc();
			return vAlign;
		}
		else if ("noEndnote".equals(localName))
		{
			noEndnote = new CT_OnOff();
			return noEndnote;
		}
		else if ("titlePg".equals(localName))
		{
			titlePg = new CT_OnOff();
			return titlePg;
		}
		else if ("textDirection".equals(localName))
		{
			textDirection = new CT_TextDirection();
			return textDirection;
		}
		else if ("bidi".equals(localName))
		{
			bidi = new CT_OnOff();
			return bidi;
		}
		else if ("rtlGutter".equals(localName))
		{
			rtlGutter = new CT_OnOff();
			return rtlGutter;
		}
		else if ("docGrid".equals(localName))
		{
			docGrid = new CT_DocGrid();
			return docGrid;
		}
		else if ("printerSettings".equals(localName))
		{
			printerSettings = new CT_Rel();
			return printerSettings;
		}
		else
		{
			// headerReference, footerReference and sectPrChange also end up here, so a
			// prior-settings block that contains them fails the whole parse.
			throw new RuntimeException("Element 'CT_SectPrBase' sholdn't have child element '"
				+ localName + "'!");
		}
	}

}
