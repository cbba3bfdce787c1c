/*
 * Models one element in the diagram namespace that has an optional integer val attribute and an
 * ordered list of child elements, and writes it through an XmlPull serializer. appendMember adds
 * children in order, and serialize writes them in that order between the start and end tags. Each
 * child is written under its own tag name. isValidateMember accepts no child type.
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
public class CT_ChildMax extends OfficeElement {

	private static final long serialVersionUID = -1L;

    @Nullable
    public Integer val;

    @Nonnull
    private List<OfficeElement> members;

	public CT_ChildMax() {
		super();
		// Parsed from "-1". serialize writes val unless it is null, so this default reaches the
		// output unless it is replaced.
		this.val = ITypeFormatter.IntegerFormatter.valueOf("-1");
		this.members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}

	public void appendMember(OfficeElement element) {
		// Adds the element without consulting isValidateMember, so an element of any type is
		// stored and later serialized.
		this.members.add(element);
	}

	public boolean isValidateMember(OfficeElement element) {
		// getClass is called only for its effect: a null element throws NullPointerException here.
		// Every non-null element gets false.
		element.getClass();
        return false;
	}



	/**
	 * @see com.lanrobex.office.opc.OfficeElement#serialize(com.lanrobex.office.opc.OfficeElement, org.xmlpull.v1.XmlSerializer, java.lang.String)
	 */
	@Override
	public void serialize(OfficeElement parentXmlTree, XmlSerializer out, String tagName) {
		try {
			CT_ChildMax folder = (CT_ChildMax)parentXmlTree;
			out.startTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", tagName);
			if (folder.val != null) {
				// XmlPull accepts attributes only between startTag and the first child content, so
				// val has to be written before the member loop. Integer.toString writes the
				// default as -1.
				out.attribute("", "val", folder.val.toString());
			}
			Iterator<OfficeElement> iterator = folder.getMembers();
			while(iterator.hasNext()) {
				OfficeElement element = iterator.next();
				// Each child is passed itself as parentXmlTree, so the child's own serialize casts
				// to its own type and uses its own tag name.
				element.serialize(element, out, element.getTagName());
			}
			out.endTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", tagName);
		} catch (Exception e) {
			// Errors are printed, then rethrown, and partial output stays in out.
			System.err.println("CT_ChildMax");
			System.err.println(e);
			throw new RuntimeException(e);
		}
	}
}
