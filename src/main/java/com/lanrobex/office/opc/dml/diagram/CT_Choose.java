/*
 * Models a diagram-namespace choice element whose children may be CT_When or CT_Otherwise
 * elements, with an optional name attribute. serialize opens the tag, writes name when it is set,
 * then delegates to each child in insertion order before closing the tag. Failures are printed to
 * standard error and rethrown wrapped with the class name.
 */
package com.lanrobex.office.opc.dml.diagram;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Choose extends OfficeElement {

	private static final long serialVersionUID = -1L;

    @Nullable
    public String name;

    @Nonnull
    private List<OfficeElement> members;

	public CT_Choose() {
		super();
		// serialize leaves name out when it is null.
		this.name = ITypeFormatter.StringFormatter.valueOf("");
		this.members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}

	/**
	 * No type check is made here. isValidateMember is the separate test for allowed children.
	 */
	public void appendMember(OfficeElement element) {
		this.members.add(element);
	}

	public boolean isValidateMember(OfficeElement element) {
		// isAssignableFrom also matches subclasses, so an instance of a class extending CT_When
		// returns true just as a CT_When does.
		Class<? extends OfficeElement> element_class = element.getClass();
        if(CT_When.class.isAssignableFrom(element_class))
            return true;
        if(CT_Otherwise.class.isAssignableFrom(element_class))
            return true;
        return false;
	}



	/**
	 * @see com.lanrobex.office.opc.OfficeElement#serialize(com.lanrobex.office.opc.OfficeElement, org.xmlpull.v1.XmlSerializer, java.lang.String)
	 */
	@Override
	public void serialize(OfficeElement parentXmlTree, XmlSerializer out, String tagName) {
		try {
			// Reads parentXmlTree, not this. An argument that is not a CT_Choose fails the cast,
			// and the error is printed and passed on to the caller.
			CT_Choose folder = (CT_Choose)parentXmlTree;
			out.startTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", tagName);
			if (folder.name != null) {
				// Written before any child output, since XmlPull permits attributes only directly
				// after startTag.
				out.attribute("", "name", folder.name.toString());
			}
			Iterator<OfficeElement> iterator = folder.getMembers();
			while(iterator.hasNext()) {
				OfficeElement element = iterator.next();
				element.serialize(element, out, element.getTagName());
			}
			out.endTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", tagName);
		} catch (Exception e) {
			System.err.println("CT_Choose");
			System.err.println(e);
			// The class name is the message and the original exception is the cause, so a nested
			// failure shows which element was being written.
			throw new RuntimeException("CT_Choose", e);
		}
	}
}
