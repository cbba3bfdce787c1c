/*
 * Holds required x and y Long coordinates and a list of child elements, and serializes them as one
 * element whose tag has no namespace, with x and y attributes followed by each child in insertion
 * order.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Point2D extends OfficeElement {
	private static final long serialVersionUID = -1L;
	@Nonnull
	public Long x;

	@Nonnull
	public Long y;

	@Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement child) {
        members.add(child);
    }

    public boolean isValidateMember(OfficeElement child) {
        child.getClass();

        return false;
    }

	@Override
    public void serialize(OfficeElement obj, XmlSerializer serializer,
            String tag_name) {
        try {
            CT_Point2D tobj = (CT_Point2D) obj;
            serializer.startTag("", tag_name);
            // Long.toString gives the plain decimal form, so x = 5 is written as x="5"; a null
            // coordinate throws NullPointerException and ends in the catch.
            serializer.attribute("", "x", tobj.x.toString());
            serializer.attribute("", "y", tobj.y.toString());

            Iterator<OfficeElement> iterator = tobj.getMembers();
            while (iterator.hasNext()) {
                OfficeElement p = iterator.next();
                p.serialize(p, serializer, p.getTagName());
            }
            serializer.endTag("", tag_name);
        } catch (Exception e) {
            System.err.println("CT_Point2D");
            System.err.println(e);
            // Every failure, checked or unchecked, is logged and rethrown wrapped in a new
            // RuntimeException.
            throw new RuntimeException(e);
        }
    }

}
