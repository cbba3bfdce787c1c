/*
 * Holds the parsed children of a core-properties element, keeping one typed record per recognised
 * child name. When getHandlerWithSetMember is called with a child name, it creates a fresh record,
 * stores it in the matching field and returns it to the caller to be filled. Attributes on the
 * element itself are ignored. The keywords child leads on to CT_Keywords, which collects its value
 * entries in a list.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.prop;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.DateTimeType;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.SimpleLiteral;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.stringType;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_CoreProperties extends ElementRecord {
	public stringType category;				// category
	public stringType contentStatus;		// contentStatus
	/**
	 * Each field stays null until getHandlerWithSetMember sees its name, so a field that is still
	 * null after parsing means that child never appeared.
	 */
	public SimpleLiteral created;			// created
	public SimpleLiteral creator;			// creator
	public SimpleLiteral description;		// description
	/**
	 * abstract is a reserved word in Java, so the field is named abstract2, while the element name
	 * matched below stays abstract.
	 */
	public SimpleLiteral abstract2;			// abstract
	public SimpleLiteral tableOfContents;	// tableOfContents
	public SimpleLiteral identifier;		// identifier
	public SimpleLiteral bibliographicCitation;// bibliographicCitation
	public CT_Keywords keywords;			// keywords
	public SimpleLiteral language;			// language
	public stringType lastModifiedBy;		// lastModifiedBy
	public DateTimeType lastPrinted;		// lastPrinted
	public SimpleLiteral modified;			// modified
	public stringType revision;				// revision
	public SimpleLiteral subject;			// subject
	public SimpleLiteral title;				// title
	public SimpleLiteral alternative;		// alternative
	public stringType version;				// version
	
	/**
	 * No attributes are read for this element; any it carries are dropped.
	 */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
	}

	/**
	 * Names are matched by exact, case-sensitive equals. A repeated child replaces the field's
	 * earlier record, so after two title elements only the second record is held here. A null name
	 * fails every equals test and falls through to the exception.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String uri) {
		if ("category".equals(uri)) {
			this.category = new stringType();
			return category;
		}
		if ("contentStatus".equals(uri)) {
			this.contentStatus = new stringType();
			return contentStatus;
		}
		if ("created".equals(uri)) {
			this.created = new SimpleLiteral();
			return created;
		}
		if ("creator".equals(uri)) {
			this.creator = new SimpleLiteral();
			return creator;
		}
		if ("description".equals(uri)) {
			this.description = new SimpleLiteral();
			return description;
		}
		if ("abstract".equals(uri)) {
			this.abstract2= new SimpleLiteral();
			return abstract2;
		}
		if ("tableOfContents".equals(uri)) {
			this.tableOfContents = new SimpleLiteral();
			return tableOfContents;
		}
		if ("identifier".equals(uri)) {
			this.identifier = new SimpleLiteral();
			return identifier;
		}
		if ("bibliographicCitation".equals(uri)) {
			this.bibliographicCitation = new SimpleLiteral();
			return bibliographicCitation;
		}
		if ("keywords".equals(uri)) {
			this.keywords = new CT_Keywords();
			return keywords;
		}
		if ("language".equals(uri)) {
			this.language= new SimpleLiteral();
			return language;
		}
		if ("lastModifiedBy".equals(uri)) {
			this.lastModifiedBy = new stringType();
			return lastModifiedBy;
		}
		if ("lastPrinted".equals(uri)) {
			this.lastPrinted = new DateTimeType();
			return lastPrinted;
		}
		if ("modified".equals(uri)) {
			this.modified = new SimpleLiteral();
			return modified;
		}
		if ("revision".equals(uri)) {
			this.revision = new stringType();
			return revision;
		}
		if ("subject".equals(uri)) {
			this.subject = new SimpleLiteral();
			return subject;
		}
		if ("title".equals(uri)) {
			this.title = new SimpleLiteral();
			return title;
		}
		if ("alternative".equals(uri)) {
			this.alternative = new SimpleLiteral();
			return alternative;
		}
		if ("version".equals(uri)) {
			this.version = new stringType();
			return version;
		}
		// Any unlisted name reaches this unchecked RuntimeException rather than a SAXException;
		// for example, a child named Title with a capital T lands here.
		throw new RuntimeException("Element 'CT_CoreProperties' sholdn't have child element '" + uri + "'!");
	}

}
