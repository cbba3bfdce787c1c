/*
 * Holds one section-properties element as a SAX parse fills it in. setAttributes copies up to four
 * revision-id attributes. getHandlerWithSetMember is called once per child element: it creates the
 * matching record, attaches it here and returns it so the parser can fill that child in turn.
 * Singular children land in their own fields, while headerReference and footerReference children
 * collect in lists, and a sectPrChange child nests a CT_SectPrBase. Fields for children that never
 * appear stay null, and an unknown child name aborts parsing with an exception.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_SectPr extends ElementRecord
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
	 * Child records: each stays null unless its element appears, and a second occurrence of the
	 * same element replaces the first.
	 */
	public CT_SectType type;
	public CT_PageSz pgSz;
	public CT_PageMar pgMar;
	public CT_PaperSource paperSrc;
	public CT_PageBorders pgBorders;
	/**
	 * Unlike the singular fields, these lists keep every occurrence, in the order the parser
	 * reports them.
	 */
	public List<CT_HdrFtrRef> headerReference;
	public List<CT_HdrFtrRef> footerReference;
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
	public CT_SectPrChange sectPrChange;

	public CT_SectPr()
	{
		super();
		// Created up front so callers can iterate the lists without a null check, even when the
		// section has no header or footer references.
		headerReference = new ArrayList<CT_HdrFtrRef>();
		footerReference = new ArrayList<CT_HdrFtrRef>();
	}

	@Override
	public void setAttributes(Attributes attrs) throws SAXException
	{
		String attrValue = null;
		// Each lookup is namespace-qualified, so an rsid attribute outside the main
		// wordprocessingml namespace is ignored, and an absent attribute leaves its field null.
		attrValue = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "rsidRPr");
		if (attrValue != null)
		{
			// The field holds the attribute text encoded with the platform default charset, not a
			// decoded number.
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
		if ("headerReference".equals(localName))
		{
			CT_HdrFtrRef tmp = new CT_HdrFtrRef();
			// The record is appended before it is returned, so it is reachable from this section
			// even though the parser fills in its attributes afterwards.
			headerReference.add(tmp);
			return tmp;
		}
		else if ("footerReference".equals(localName))
		{
			CT_HdrFtrRef tmp = new CT_HdrFtrRef();
			footerReference.add(tmp);
			return tmp;
		}
		else if ("footnotePr".equals(localName))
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
		else if ("sectPrChange".equals(localName))
		{
			sectPrChange = new CT_SectPrChange();
			return sectPrChange;
		}
		else
		{
			// An unexpected child stops the parse with an unchecked exception rather than being
			// skipped.
			throw new RuntimeException("Element 'CT_SectPr' sholdn't have child element '"
				+ localName + "'!");
		}
	}

}
