/*
 * Holds the parsed children of an extended-properties element, keeping one typed record per
 * recognised child name. getHandlerWithSetMember creates the record for a child, stores it in the
 * field of the same name and returns it to be filled. Scalar entries use the xsd string, int and
 * boolean records. HeadingPairs and HLinks go through CT_VectorVariant, TitlesOfParts through
 * CT_VectorLpstr and DigSig through CT_DigSigBlob, each of which accepts only its own single
 * child. The element's attributes are ignored.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.prop;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.booleanType;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.intType;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.stringType;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Properties extends ElementRecord {
	public stringType Template;					// Template
	public stringType Manager;					// Manager
	public stringType Company;					// Company
	/**
	 * The counts, such as Pages through MMClips, CharactersWithSpaces and DocSecurity, are intType
	 * records. Each field stays null until its element is seen, so null means absent, not zero.
	 */
	public intType Pages;						// Pages
	public intType Words;						// Words
	public intType Characters;					// Characters
	public stringType PresentationFormat;		// PresentationFormat
	public intType Lines;						// Lines
	public intType Paragraphs;					// Paragraphs
	public intType Slides;						// Slides
	public intType Notes;						// Notes
	public intType TotalTime;					// TotalTime
	public intType HiddenSlides;				// HiddenSlides
	public intType MMClips;						// MMClips
	public booleanType ScaleCrop;				// ScaleCrop
	/**
	 * HeadingPairs and HLinks share the CT_VectorVariant type but are separate records, so filling
	 * one never touches the other.
	 */
	public CT_VectorVariant HeadingPairs;		// HeadingPairs
	public CT_VectorLpstr TitlesOfParts;		// TitlesOfParts
	public booleanType LinksUpToDate;			// LinksUpToDate
	public intType CharactersWithSpaces;		// CharactersWithSpaces
	public booleanType SharedDoc;				// SharedDoc
	public stringType HyperlinkBase;			// HyperlinkBase
	public CT_VectorVariant HLinks;				// HLinks
	public booleanType HyperlinksChanged;		// HyperlinksChanged
	public CT_DigSigBlob DigSig;				// DigSig
	public stringType Application;				// Application
	public stringType AppVersion;				// AppVersion
	public intType DocSecurity;					// DocSecurity
	
	/**
	 * Attributes on this element are not read.
	 */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
	}

	/**
	 * Names are matched exactly and case-sensitively, in the order written; since no two names are
	 * equal, the order does not change the result. A second occurrence of a name replaces the
	 * earlier record, so two Company elements leave only the second in Company.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String uri) {
		if ("Template".equals(uri)) {
			this.Template = new stringType();
			return this.Template;
		}
		if ("Manager".equals(uri)) {
			this.Manager = new stringType();
			return this.Manager;
		}
		if ("Company".equals(uri)) {
			this.Company = new stringType();
			return this.Company;
		}
		if ("Pages".equals(uri)) {
			this.Pages = new intType();
			return this.Pages;
		}
		if ("Words".equals(uri)) {
			this.Words = new intType();
			return this.Words;
		}
		if ("Characters".equals(uri)) {
			this.Characters = new intType();
			return this.Characters;
		}
		if ("PresentationFormat".equals(uri)) {
			this.PresentationFormat = new stringType();
			return this.PresentationFormat;
		}
		if ("Lines".equals(uri)) {
			this.Lines = new intType();
			return this.Lines;
		}
		if ("Paragraphs".equals(uri)) {
			this.Paragraphs = new intType();
			return this.Paragraphs;
		}
		if ("Slides".equals(uri)) {
			this.Slides = new intType();
			return this.Slides;
		}
		if ("Notes".equals(uri)) {
			this.Notes = new intType();
			return this.Notes;
		}
		if ("TotalTime".equals(uri)) {
			this.TotalTime = new intType();
			return this.TotalTime;
		}
		if ("HiddenSlides".equals(uri)) {
			this.HiddenSlides = new intType();
			return this.HiddenSlides;
		}
		if ("MMClips".equals(uri)) {
			this.MMClips = new intType();
			return this.MMClips;
		}
		if ("ScaleCrop".equals(uri)) {
			this.ScaleCrop = new booleanType();
			return this.ScaleCrop;
		}
		if ("HeadingPairs".equals(uri)) {
			this.HeadingPairs = new CT_VectorVariant();
			return this.HeadingPairs;
		}
		if ("TitlesOfParts".equals(uri)) {
			this.TitlesOfParts = new CT_VectorLpstr();
			return this.TitlesOfParts;
		}
		if ("LinksUpToDate".equals(uri)) {
			this.LinksUpToDate = new booleanType();
			return this.LinksUpToDate;
		}
		if ("CharactersWithSpaces".equals(uri)) {
			this.CharactersWithSpaces = new intType();
			return this.CharactersWithSpaces;
		}
		if ("SharedDoc".equals(uri)) {
			this.SharedDoc = new booleanType();
			return this.SharedDoc;
		}
		if ("HyperlinkBase".equals(uri)) {
			this.HyperlinkBase = new stringType();
			return this.HyperlinkBase;
		}
		if ("HLinks".equals(uri)) {
			this.HLinks = new CT_VectorVariant();
			return this.HLinks;
		}
		if ("HyperlinksChanged".equals(uri)) {
			this.HyperlinksChanged = new booleanType();
			return this.HyperlinksChanged;
		}
		if ("DigSig".equals(uri)) {
			this.DigSig = new CT_DigSigBlob();
			return this.DigSig;
		}
		if ("Application".equals(uri)) {
			this.Application = new stringType();
			return this.Application;
		}
		if ("AppVersion".equals(uri)) {
			this.AppVersion = new stringType();
			return this.AppVersion;
		}
		if ("DocSecurity".equals(uri)) {
			this.DocSecurity = new intType();
			return this.DocSecurity;
		}
		// An unlisted child ends here with an unchecked RuntimeException. This includes a
		// wrong-case name such as company, and a null name, which fails every equals test.
		throw new RuntimeException("Element 'CT_Properties' sholdn't have child element '" + uri + "'!");
	}

}
