/*
 * Models one connection in a diagram data model. It has nine attributes, covering the model,
 * source and destination ids, their orders and the transition and presentation ids, plus optional
 * extension-list children. serialize writes all nine attributes unconditionally, so modelId,
 * srcId, destId, srcOrd and destOrd, which start null, must be set before it runs. Failures are
 * printed to standard error and not rethrown, so the caller returns normally with partial output
 * in out.
 */
package com.lanrobex.office.opc.dml.diagram;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;
import com.lanrobex.office.opc.dml.CT_OfficeArtExtensionList;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Cxn extends OfficeElement {

	private static final long serialVersionUID = -1L;

    @Nonnull
    public String modelId;

    @Nullable
    public String type;

    @Nonnull
    public String srcId;

    @Nonnull
    public String destId;

    @Nonnull
    public Long srcOrd;

    @Nonnull
    public Long destOrd;

    @Nullable
    public String parTransId;

    @Nullable
    public String sibTransId;

    @Nullable
    public String presId;

    @Nonnull
    private List<OfficeElement> members;

	public CT_Cxn() {
		super();
		// These five fields have no default. Leaving any of them null makes serialize throw
		// NullPointerException, which the catch only prints.
		this.modelId = null;
		this.type = ITypeFormatter.StringFormatter.valueOf("parOf");
		this.srcId = null;
		this.destId = null;
		this.srcOrd = null;
		this.destOrd = null;
		// Both transition ids are parsed from "0" as strings, not numbers, and are written as that
		// text.
		this.parTransId = ITypeFormatter.StringFormatter.valueOf("0");
		this.sibTransId = ITypeFormatter.StringFormatter.valueOf("0");
		this.presId = ITypeFormatter.StringFormatter.valueOf("");
		this.members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}

	public void appendMember(OfficeElement element) {
		this.members.add(element);
	}

	public boolean isValidateMember(OfficeElement element) {
		Class<? extends OfficeElement> element_class = element.getClass();
        // CT_OfficeArtExtensionList and its subclasses are the only accepted children.
        // appendMember does not apply this check.
        if(CT_OfficeArtExtensionList.class.isAssignableFrom(element_class))
            return true;
        return false;
	}



	/**
	 * @see com.lanrobex.office.opc.OfficeElement#serialize(com.lanrobex.office.opc.OfficeElement, org.xmlpull.v1.XmlSerializer, java.lang.String)
	 */
	@Override
	public void serialize(OfficeElement parentXmlTree, XmlSerializer out, String tagName) {
		try {
			CT_Cxn folder = (CT_Cxn)parentXmlTree;
			out.startTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", tagName);
			// The attributes go out in this fixed order, and all of them come before the children
			// as XmlPull requires. The first null field stops serialization, leaving an open start
			// tag in out.
			out.attribute("", "modelId", folder.modelId.toString());
			out.attribute("", "type", folder.type.toString());
			out.attribute("", "srcId", folder.srcId.toString());
			out.attribute("", "destId", folder.destId.toString());
			// srcOrd and destOrd are Longs, written in decimal by Long.toString. For example, 2 is
			// written as 2.
			out.attribute("", "srcOrd", folder.srcOrd.toString());
			out.attribute("", "destOrd", folder.destOrd.toString());
			out.attribute("", "parTransId", folder.parTransId.toString());
			out.attribute("", "sibTransId", folder.sibTransId.toString());
			out.attribute("", "presId", folder.presId.toString());
			Iterator<OfficeElement> iterator = folder.getMembers();
			while(iterator.hasNext()) {
				OfficeElement element = iterator.next();
				element.serialize(element, out, element.getTagName());
			}
			out.endTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", tagName);
		} catch (Exception e) {
			// No rethrow follows, so a missing required field shows up only as the printed
			// message.
			System.err.println("CT_Cxn");
			System.err.println(e);
		}
	}
}
