/*
 * Models one header entry for a color transform in the diagram namespace. It carries uniqueId,
 * minVer and resId attributes and children of the name, description, categories or extension-list
 * types. serialize always writes uniqueId and resId, writes minVer only when set, and then
 * delegates to the children in insertion order. uniqueId has no default, so it must be assigned
 * before serialize runs.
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
public class CT_ColorTransformHeader extends OfficeElement {

	private static final long serialVersionUID = -1L;

    @Nonnull
    public String uniqueId;

    @Nullable
    public String minVer;

    @Nullable
    public Integer resId;

    @Nonnull
    private List<OfficeElement> members;

	public CT_ColorTransformHeader() {
		super();
		// Starts null, but serialize calls toString on it unconditionally. Writing without first
		// setting uniqueId throws NullPointerException, which is rethrown as a RuntimeException.
		this.uniqueId = null;
		this.minVer = null;
		// Parsed from "0" through the Integer formatter. It is written on every serialize, so
		// setting it to null makes serialize fail.
		this.resId = ITypeFormatter.IntegerFormatter.valueOf("0");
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
        // Four accepted types, with subclasses matched through isAssignableFrom. This check is
        // separate from appendMember, which stores any element.
        if(CT_CTName.class.isAssignableFrom(element_class))
            return true;
        if(CT_CTDescription.class.isAssignableFrom(element_class))
            return true;
        if(CT_CTCategories.class.isAssignableFrom(element_class))
            return true;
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
			CT_ColorTransformHeader folder = (CT_ColorTransformHeader)parentXmlTree;
			out.startTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", tagName);
			// No null check here, unlike minVer. A null uniqueId ends serialization after the
			// start tag has already been sent to out.
			out.attribute("", "uniqueId", folder.uniqueId.toString());
			// minVer is optional and unset by default
			if(folder.minVer != null)
				out.attribute("", "minVer", folder.minVer.toString());
			// Integer.toString gives the decimal text, for example 0 for the default.
			out.attribute("", "resId", folder.resId.toString());
			Iterator<OfficeElement> iterator = folder.getMembers();
			while(iterator.hasNext()) {
				OfficeElement element = iterator.next();
				element.serialize(element, out, element.getTagName());
			}
			out.endTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", tagName);
		} catch (Exception e) {
			// Errors are printed and passed on to the caller; the start tag may already be in out
			// without its end tag.
			System.err.println("CT_ColorTransformHeader");
			System.err.println(e);
			throw new RuntimeException("CT_ColorTransformHeader", e);
		}
	}
}
