/*
 * Builds an in-memory record of a document's core metadata element, with one field for each
 * recognized child element. Attributes on the element itself are ignored. Each child name passed
 * to startChild creates a fresh simple-type handler, stores it in the matching field and returns
 * it so the caller can route that child's content to it. Fields whose children never appear stay
 * null, and a name outside the nineteen known ones throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.docprops;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.schema.simple.DateTimeType;
import com.lanrobex.office.powerpoint.schema.simple.SimpleLiteral;
import com.lanrobex.office.powerpoint.schema.simple.StringType;

import org.xml.sax.Attributes;

public final class CoreProperties extends ElementHandler
{

    /**
     * Each field starts null and is assigned only by startChild. The declared type decides which
     * handler reads that child: lastPrinted gets a DateTimeType, for example, while created and
     * modified get a SimpleLiteral.
     */
    public StringType category;
    public StringType contentStatus;
    public SimpleLiteral created;
    public SimpleLiteral creator;
    public SimpleLiteral description;
    public SimpleLiteral abstractText;
    public SimpleLiteral subject;
    public SimpleLiteral title;
    public SimpleLiteral identifier;
    public StringType version;
    public Keywords keywords;
    public SimpleLiteral language;
    public StringType lastModifiedBy;
    public DateTimeType lastPrinted;
    public SimpleLiteral modified;
    public StringType revision;
    public SimpleLiteral bibliographicCitation;
    public SimpleLiteral tableOfContents;
    public SimpleLiteral alternative;

    /**
     * Nothing on the element itself is kept, so its attributes are dropped.
     */
    @Override
    public final void readAttributes(final Attributes attributes)
    {
    }

    /**
     * Names are matched with exact, case-sensitive equality against bare local names, so a qname
     * carrying a namespace prefix does not match and falls through to the exception. A repeated
     * child replaces the earlier handler: two title children leave title pointing at the second
     * SimpleLiteral, and the first is lost.
     */
    @Override
    public final ElementHandler startChild(final String qname)
    {
        if ("category".equals(qname))
        {
            this.category = new StringType();
            return category;
        }
        else if ("contentStatus".equals(qname))
        {
            this.contentStatus = new StringType();
            return contentStatus;
        }
        else if ("created".equals(qname))
        {
            this.created = new SimpleLiteral();
            return created;
        }
        else if ("creator".equals(qname))
        {
            this.creator = new SimpleLiteral();
            return creator;
        }
        else if ("description".equals(qname))
        {
            this.description = new SimpleLiteral();
            return description;
        }
        else if ("abstract".equals(qname))
        {
            // The child named abstract lands in abstractText, since abstract cannot be a Java
            // field name.
            this.abstractText = new SimpleLiteral();
            return abstractText;
        }
        else if ("tableOfContents".equals(qname))
        {
            this.tableOfContents = new SimpleLiteral();
            return tableOfContents;
        }
        else if ("identifier".equals(qname))
        {
            this.identifier = new SimpleLiteral();
            return identifier;
        }
        else if ("bibliographicCitation".equals(qname))
        {
            this.bibliographicCitation = new SimpleLiteral();
            return bibliographicCitation;
        }
        else if ("keywords".equals(qname))
        {
            // Keywords gets its own handler because it can hold several value children, each kept
            // in its list.
            this.keywords = new Keywords();
            return keywords;
        }
        else if ("language".equals(qname))
        {
            this.language = new SimpleLiteral();
            return language;
        }
        else if ("lastModifiedBy".equals(qname))
        {
            this.lastModifiedBy = new StringType();
            return lastModifiedBy;
        }
        else if ("lastPrinted".equals(qname))
        {
            this.lastPrinted = new DateTimeType();
            return lastPrinted;
        }
        else if ("modified".equals(qname))
        {
            this.modified = new SimpleLiteral();
            return modified;
        }
        else if ("revision".equals(qname))
        {
            this.revision = new StringType();
            return revision;
        }
        else if ("subject".equals(qname))
        {
            this.subject = new SimpleLiteral();
            return subject;
        }
        else if ("title".equals(qname))
        {
            this.title = new SimpleLiteral();
            return title;
        }
        else if ("alternative".equals(qname))
        {
            this.alternative = new SimpleLiteral();
            return alternative;
        }
        else if ("version".equals(qname))
        {
            this.version = new StringType();
            return version;
        }

        // This is reached only when no branch matched. An unknown child is not skipped: the
        // exception propagates out of startChild with the name in its message.
        throw new RuntimeException("Element \'CT_CoreProperties\' sholdn\'t have child element \'" + qname + "\'!");
    }
}
