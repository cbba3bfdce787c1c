/*
 * Builds one element of a text box paragraph that holds runs. The create factory picks the model
 * type from the tag name and returns null for any other name. The chosen type then decides which
 * attributes StartParsingTag reads. Runs go through RHandler, and nested containers go through
 * create again with an anonymous consumer. Both append to the same container, which reaches
 * IRunContainerConsumer when the tag closes.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.wml.CT_BdoContentRun;
import com.lanrobex.office.opc.wml.CT_CustomXmlRun;
import com.lanrobex.office.opc.wml.CT_DirContentRun;
import com.lanrobex.office.opc.wml.CT_Hyperlink;
import com.lanrobex.office.opc.wml.CT_R;
import com.lanrobex.office.opc.wml.CT_RunTrackChange;
import com.lanrobex.office.opc.wml.CT_SimpleField;
import com.lanrobex.office.opc.wml.CT_SmartTagRun;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Builds an element of a text box paragraph that holds runs: a hyperlink (r:id, anchor...), a
 * simple field (instr...), an inserted or deleted run wrapper (ins, del: id, author, date), or a
 * smart tag, custom XML, dir or bdo wrapper (their attributes are not read). Its runs, and such
 * elements nested in it, are appended in document order; other children are skipped. The parent
 * gets it at the end tag.
 */
public class RunContainerHandler extends OOXMLFixedTagWithChildrenHandler implements RHandler.IRConsumer {

	public interface IRunContainerConsumer {
		void addRunContainer(OfficeElement container);
	}

	private IRunContainerConsumer parentConsumer;

	/**
	 * Supplied by the caller and filled in place; its runtime type selects the attribute branch in
	 * StartParsingTag.
	 */
	private OfficeElement container;

	public RunContainerHandler(IRunContainerConsumer parentConsumer, OfficeElement container, String tagName) {
		super(tagName);
		this.parentConsumer = parentConsumer;
		this.container = container;
		// The tag name is set from the caller's name, which is how ins and del stay apart even
		// though both use CT_RunTrackChange.
		container.setTagName(tagName);
	}

	/**
	 * The handler of such an element, or null if the tag names none.
	 */
	static RunContainerHandler create(IRunContainerConsumer parentConsumer, String tagName) {
		// Used both by the parent handler and below for nesting; a null result means the caller
		// should treat the tag as unknown.
		if ("hyperlink".equals(tagName))
			return new RunContainerHandler(parentConsumer, new CT_Hyperlink(), tagName);
		if ("fldSimple".equals(tagName))
			return new RunContainerHandler(parentConsumer, new CT_SimpleField(), tagName);
		if ("ins".equals(tagName) || "del".equals(tagName))
			return new RunContainerHandler(parentConsumer, new CT_RunTrackChange(), tagName);
		if ("smartTag".equals(tagName))
			return new RunContainerHandler(parentConsumer, new CT_SmartTagRun(), tagName);
		if ("customXml".equals(tagName))
			return new RunContainerHandler(parentConsumer, new CT_CustomXmlRun(), tagName);
		if ("dir".equals(tagName))
			return new RunContainerHandler(parentConsumer, new CT_DirContentRun(), tagName);
		if ("bdo".equals(tagName))
			return new RunContainerHandler(parentConsumer, new CT_BdoContentRun(), tagName);
		return null;
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);
		String pref = parser.GetNameSpaceByID(-1).getPrefix();
		// Only hyperlink, simple field and track-change containers read attributes; the other
		// types take none here. Absent attributes are stored as null.
		if (container instanceof CT_Hyperlink) {
			CT_Hyperlink hyperlink = (CT_Hyperlink) container;
			// r:id uses the prefix of the namespace with id -200, falling back to "r:" when the
			// parser has no such namespace; the other hyperlink attributes use the prefix of id
			// -1.
			String relPref = parser.GetNameSpaceByID(-200) != null ? parser.GetNameSpaceByID(-200).getPrefix() : "r:";
			hyperlink.id = attributes.getValue(relPref + "id");
			hyperlink.anchor = attributes.getValue(pref + "anchor");
			hyperlink.tooltip = attributes.getValue(pref + "tooltip");
			hyperlink.docLocation = attributes.getValue(pref + "docLocation");
			hyperlink.tgtFrame = attributes.getValue(pref + "tgtFrame");
			hyperlink.history = attributes.getValue(pref + "history");
		} else if (container instanceof CT_SimpleField) {
			CT_SimpleField field = (CT_SimpleField) container;
			field.instr = attributes.getValue(pref + "instr");
			field.fldLock = attributes.getValue(pref + "fldLock");
			field.dirty = attributes.getValue(pref + "dirty");
		} else if (container instanceof CT_RunTrackChange) {
			CT_RunTrackChange change = (CT_RunTrackChange) container;
			change.id = attributes.getValue(pref + "id");
			change.author = attributes.getValue(pref + "author");
			change.date = attributes.getValue(pref + "date");
		}
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		parentConsumer.addRunContainer(container);
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String name, Attributes attributes) throws SAXException {
		String tag = StripTagName(name, parser);
		if ("r".equals(tag)) {
			StartAndPushHandler(new RHandler(this), parser, name, attributes);
			return;
		}
		// A nested container appends itself to this one when it closes. For a hyperlink holding an
		// ins that holds an r, the r goes to the ins, and the finished ins then goes to the
		// hyperlink.
		RunContainerHandler nested = create(new IRunContainerConsumer() {
			public void addRunContainer(OfficeElement nestedContainer) {
				container.appendMember(nestedContainer);
			}
		}, tag);
		if (nested != null)
			StartAndPushHandler(nested, parser, name, attributes);
		else
			parser.StartUnknownTag();
	}

	@Override
	public void addR(CT_R r) {
		// Runs and nested containers are appended as they finish, so their mixed order matches the
		// document.
		container.appendMember(r);
	}
}
