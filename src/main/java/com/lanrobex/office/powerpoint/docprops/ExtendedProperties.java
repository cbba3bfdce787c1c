/*
 * Collects a document's extended application properties into public fields, such as counts of
 * pages, slides, words and notes, template and company names, and the application name and
 * version. Attributes of the element itself are discarded. For each child name, startChild creates
 * the handler type that fits its content (integer, boolean, string or a nested structure), stores
 * it in the matching field and returns it for the caller to fill. Children that never occur leave
 * their fields null, and any name outside the twenty-seven known ones throws.
 */
package com.lanrobex.office.powerpoint.docprops;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.schema.simple.BooleanType;
import com.lanrobex.office.powerpoint.schema.simple.IntType;
import com.lanrobex.office.powerpoint.schema.simple.StringType;

import org.xml.sax.Attributes;

public final class ExtendedProperties extends ElementHandler
{

    /**
     * All fields start null. A null field means its child element was absent, not that the value
     * is zero or false.
     */
    public StringType template;
    public StringType manager;
    public StringType company;
    public IntType pages;
    public IntType words;
    public IntType characters;
    public StringType presentationFormat;
    public IntType lines;
    public IntType paragraphs;
    public IntType slides;
    public IntType notes;
    public IntType totalTime;
    public IntType hiddenSlides;
    public IntType mmClips;
    public BooleanType scaleCrop;
    public HeadingPairs headingPairs;
    public TitlesOfParts titlesOfParts;
    public BooleanType linksUpToDate;
    public IntType charactersWithSpaces;
    public BooleanType sharedDoc;
    public StringType hyperlinkBase;
    public HeadingPairs hyperlinks;
    public BooleanType hyperlinksChanged;
    public DigSig digSig;
    public StringType application;
    public StringType appVersion;
    public IntType docSecurity;

    /**
     * The properties element's own attributes are not kept.
     */
    @Override
    public final void readAttributes(final Attributes attributes)
    {
    }

    /**
     * Child names are the capitalized local names, compared case-sensitively with exact equality,
     * so a lowercase pages or a prefixed name would not match and would reach the exception. A
     * child that appears twice is replaced: a second Slides element leaves slides holding only the
     * second IntType.
     */
    @Override
    public final ElementHandler startChild(final String qname)
    {
        if ("Template".equals(qname))
        {
            this.template = new StringType();
            return template;
        }
        else if ("Manager".equals(qname))
        {
            this.manager = new StringType();
            return manager;
        }
        else if ("Company".equals(qname))
        {
            this.company = new StringType();
            return company;
        }
        else if ("Pages".equals(qname))
        {
            this.pages = new IntType();
            return pages;
        }
        else if ("Words".equals(qname))
        {
            this.words = new IntType();
            return words;
        }
        else if ("Characters".equals(qname))
        {
            this.characters = new IntType();
            return characters;
        }
        else if ("PresentationFormat".equals(qname))
        {
            this.presentationFormat = new StringType();
            return presentationFormat;
        }
        else if ("Lines".equals(qname))
        {
            this.lines = new IntType();
            return lines;
        }
        else if ("Paragraphs".equals(qname))
        {
            this.paragraphs = new IntType();
            return paragraphs;
        }
        else if ("Slides".equals(qname))
        {
            this.slides = new IntType();
            return slides;
        }
        else if ("Notes".equals(qname))
        {
            this.notes = new IntType();
            return notes;
        }
        else if ("TotalTime".equals(qname))
        {
            this.totalTime = new IntType();
            return totalTime;
        }
        else if ("HiddenSlides".equals(qname))
        {
            this.hiddenSlides = new IntType();
            return hiddenSlides;
        }
        else if ("MMClips".equals(qname))
        {
            this.mmClips = new IntType();
            return mmClips;
        }
        else if ("ScaleCrop".equals(qname))
        {
            this.scaleCrop = new BooleanType();
            return scaleCrop;
        }
        else if ("HeadingPairs".equals(qname))
        {
            // HeadingPairs and TitlesOfParts open nested handlers that read their own children,
            // unlike the flat integer, boolean and string entries around them.
            this.headingPairs = new HeadingPairs();
            return headingPairs;
        }
        else if ("TitlesOfParts".equals(qname))
        {
            this.titlesOfParts = new TitlesOfParts();
            return titlesOfParts;
        }
        else if ("LinksUpToDate".equals(qname))
        {
            this.linksUpToDate = new BooleanType();
            return linksUpToDate;
        }
        else if ("CharactersWithSpaces".equals(qname))
        {
            this.charactersWithSpaces = new IntType();
            return charactersWithSpaces;
        }
        else if ("SharedDoc".equals(qname))
        {
            this.sharedDoc = new BooleanType();
            return sharedDoc;
        }
        else if ("HyperlinkBase".equals(qname))
        {
            this.hyperlinkBase = new StringType();
            return hyperlinkBase;
        }
        else if ("HLinks".equals(qname))
        {
            // The element name HLinks, not a name matching the field, selects this branch and
            // fills the hyperlinks field.
            this.hyperlinks = new HeadingPairs();
            return hyperlinks;
        }
        else if ("HyperlinksChanged".equals(qname))
        {
            this.hyperlinksChanged = new BooleanType();
            return hyperlinksChanged;
        }
        else if ("DigSig".equals(qname))
        {
            this.digSig = new DigSig();
            return digSig;
        }
        else if ("Application".equals(qname))
        {
            this.application = new StringType();
            return application;
        }
        else if ("AppVersion".equals(qname))
        {
            this.appVersion = new StringType();
            return appVersion;
        }
        else if ("DocSecurity".equals(qname))
        {
            this.docSecurity = new IntType();
            return docSecurity;
        }

        // Any child not matched above ends up here. The unknown name is placed in the message, and
        // the exception propagates out of startChild instead of the child being ignored.
        throw new RuntimeException("Element \'CT_Properties\' sholdn\'t have child element \'" + qname + "\'!");
    }
}
