/*
 * Parses the extended document properties element, whose data sits entirely in child elements;
 * applyAttributes ignores every attribute. openChild matches the child name against a fixed set of
 * capitalised names. It then creates a typed handler (StringType, IntType, BooleanType,
 * VariantVector, StringVector or DigitalSignature), stores it in the matching field and returns
 * it. Fields for children that never appear stay null, and a repeated child replaces the earlier
 * handler. Any other name throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.xml.parser.docprops;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;
import com.lanrobex.office.powerpoint.xml.parser.xmltypes.BooleanType;
import com.lanrobex.office.powerpoint.xmltypes.IntType;
import com.lanrobex.office.powerpoint.xmltypes.StringType;

import org.xml.sax.Attributes;

public final class ExtendedProperties extends XmlElementHandler {
	/**
	 * <b>optional:</b> yes
	 */
	public StringType template;
	
	/**
	 * <b>optional:</b> yes
	 */
	public StringType manager;
	
	/**
	 * <b>optional:</b> yes
	 */
	public StringType company;
	
	/**
	 * <b>optional:</b> yes
	 */
	public IntType pages;
	
	/**
	 * <b>optional:</b> yes
	 */
	public IntType words;
	
	/**
	 * <b>optional:</b> yes
	 */
	public IntType characters;
	
	/**
	 * <b>a.k.a.:</b> PresentationFormat<br>
	 * <b>optional:</b> yes
	 */
	public StringType presentationFormat;
	
	/**
	 * <b>optional:</b> yes
	 */
	public IntType lines;
	
	/**
	 * <b>optional:</b> yes
	 */
	public IntType paragraphs;
	
	/**
	 * <b>optional:</b> yes
	 */
	public IntType slides;
	
	/**
	 * <b>optional:</b> yes
	 */
	public IntType notes;
	
	/**
	 * <b>a.k.a.:</b> TotalTime<br>
	 * <b>optional:</b> yes
	 */
	public IntType totalTime;
	
	/**
	 * <b>a.k.a.:</b> HiddenSlides<br>
	 * <b>optional:</b> yes
	 */
	public IntType hiddenSlides;
	
	/**
	 * <b>a.k.a.:</b> MMClips<br>
	 * <b>optional:</b> yes
	 */
	public IntType mmClips;
	
	/**
	 * <b>a.k.a.:</b> ScaleCrop<br>
	 * <b>optional:</b> yes
	 */
	public BooleanType scaleCrop;
	
	/**
	 * <b>a.k.a.:</b> HeadingPairs<br>
	 * <b>optional:</b> yes
	 */
	public VariantVector headingPairs;
	
	/**
	 * <b>a.k.a.:</b> TitlesOfParts<br>
	 * <b>optional:</b> yes
	 */
	public StringVector titlesOfParts;
	
	/**
	 * <b>a.k.a.:</b> LinksUpToDate<br>
	 * <b>optional:</b> yes
	 */
	public BooleanType linksUpToDate;
	
	/**
	 * <b>a.k.a.:</b> CharactersWithSpaces<br>
	 * <b>optional:</b> yes
	 */
	public IntType charactersWithSpaces;
	
	/**
	 * <b>a.k.a.:</b> SharedDoc<br>
	 * <b>optional:</b> yes
	 */
	public BooleanType sharedDoc;
	
	/**
	 * <b>a.k.a.:</b> HyperlinkBase<br>
	 * <b>optional:</b> yes
	 */
	public StringType hyperlinkBase;
	
	/**
	 * <b>a.k.a.:</b> HLinks<br>
	 * <b>optional:</b> yes
	 */
	public VariantVector hLinks;
	
	/**
	 * <b>a.k.a.:</b> HyperlinksChanged<br>
	 * <b>optional:</b> yes
	 */
	public BooleanType hyperlinksChanged;
	
	/**
	 * <b>a.k.a.:</b> DigSig<br>
	 * <b>optional:</b> yes
	 */
	public DigitalSignature digSig;
	
	/**
	 * <b>optional:</b> yes
	 */
	public StringType application;
	
	/**
	 * <b>a.k.a.:</b> AppVersion<br>
	 * <b>optional:</b> yes
	 */
	public StringType appVersion;
	
	/**
	 * <b>a.k.a.:</b> DocSecurity<br>
	 * <b>optional:</b> yes
	 */
	public IntType docSecurity;
	
	/**
	 * Attributes on this element are not read or checked.
	 */
	@Override
	public final void applyAttributes(Attributes attrs) {
	}
	
	@Override
	public final XmlElementHandler openChild(String uri) {
		// Matching is exact and case-sensitive: "Template" creates a handler, while "template"
		// falls through to the exception.
		if ("Template".equals(uri))
		{
			template = new StringType();
			return template;
		}
		else if ("Manager".equals(uri))
		{
			manager = new StringType();
			return manager;
		}
		else if ("Company".equals(uri))
		{
			company = new StringType();
			return company;
		}
		else if ("Pages".equals(uri))
		{
			// Numeric properties such as Pages, Words and Characters go to IntType handlers rather
			// than Java ints, so absence shows as a null field instead of zero.
			pages = new IntType();
			return pages;
		}
		else if ("Words".equals(uri))
		{
			words = new IntType();
			return words;
		}
		else if ("Characters".equals(uri))
		{
			characters = new IntType();
			return characters;
		}
		else if ("PresentationFormat".equals(uri))
		{
			// PresentationFormat is text, so it gets a StringType like Template, Manager and
			// Company.
			presentationFormat = new StringType();
			return presentationFormat;
		}
		else if ("Lines".equals(uri))
		{
			lines = new IntType();
			return lines;
		}
		else if ("Paragraphs".equals(uri))
		{
			paragraphs = new IntType();
			return paragraphs;
		}
		else if ("Slides".equals(uri))
		{
			slides = new IntType();
			return slides;
		}
		else if ("Notes".equals(uri))
		{
			notes = new IntType();
			return notes;
		}
		else if ("TotalTime".equals(uri))
		{
			totalTime = new IntType();
			return totalTime;
		}
		else if ("HiddenSlides".equals(uri))
		{
			hiddenSlides = new IntType();
			return hiddenSlides;
		}
		else if ("MMClips".equals(uri))
		{
			mmClips = new IntType();
			return mmClips;
		}
		else if ("ScaleCrop".equals(uri))
		{
			// ScaleCrop, LinksUpToDate, SharedDoc and HyperlinksChanged are the four children held
			// as BooleanType handlers.
			scaleCrop = new BooleanType();
			return scaleCrop;
		}
		else if ("HeadingPairs".equals(uri))
		{
			// HeadingPairs and HLinks both use VariantVector but write to separate fields, so one
			// never overwrites the other.
			headingPairs = new VariantVector();
			return headingPairs;
		}
		else if ("TitlesOfParts".equals(uri))
		{
			// TitlesOfParts is the only child parsed as a StringVector.
			titlesOfParts = new StringVector();
			return titlesOfParts;
		}
		else if ("LinksUpToDate".equals(uri))
		{
			linksUpToDate = new BooleanType();
			return linksUpToDate;
		}
		else if ("CharactersWithSpaces".equals(uri))
		{
			charactersWithSpaces = new IntType();
			return charactersWithSpaces;
		}
		else if ("SharedDoc".equals(uri))
		{
			sharedDoc = new BooleanType();
			return sharedDoc;
		}
		else if ("HyperlinkBase".equals(uri))
		{
			hyperlinkBase = new StringType();
			return hyperlinkBase;
		}
		else if ("HLinks".equals(uri))
		{
			hLinks = new VariantVector();
			return hLinks;
		}
		else if ("HyperlinksChanged".equals(uri))
		{
			hyperlinksChanged = new BooleanType();
			return hyperlinksChanged;
		}
		else if ("DigSig".equals(uri))
		{
			// DigSig is the only child handled by DigitalSignature.
			digSig = new DigitalSignature();
			return digSig;
		}
		else if ("Application".equals(uri))
		{
			// Application and AppVersion are both kept as StringType, so a version is held as
			// text, not as a number.
			application = new StringType();
			return application;
		}
		else if ("AppVersion".equals(uri))
		{
			appVersion = new StringType();
			return appVersion;
		}
		else if ("DocSecurity".equals(uri))
		{
			// DocSecurity is the last branch; a name that matches none of the branches reaches the
			// exception below.
			docSecurity = new IntType();
			return docSecurity;
		}
		else throw new RuntimeException("Element 'CT_Properties' sholdn't have child element '" + uri + "'!");
	}
}
