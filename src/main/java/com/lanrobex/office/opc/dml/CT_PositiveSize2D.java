/*
 * Holds required cx and cy Long extents and an ordered child list, and serializes them as one
 * element in no namespace, with cx and cy attributes followed by each child under its own tag
 * name.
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
public class CT_PositiveSize2D extends OfficeElement {
	private static final long serialVersionUID = -1L;
	@Nonnull
	public Long cx;

	@Nonnull
	public Long cy;

	@Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    /**
     * Children are kept in append order, which is the order serialize writes them.
     */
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
            CT_PositiveSize2D tobj = (CT_PositiveSize2D) obj;
            serializer.startTag("", tag_name);
            // Each Long is written in decimal, so cx = 100 and cy = 50 give cx="100" cy="50"; a
            // null extent throws NullPointerException.
            serializer.attribute("", "cx", tobj.cx.toString());
            serializer.attribute("", "cy", tobj.cy.toString());

            Iterator<OfficeElement> iterator = tobj.getMembers();
            while (iterator.hasNext()) {
                OfficeElement p = iterator.next();
                p.serialize(p, serializer, p.getTagName());
            }
            serializer.endTag("", tag_name);
        } catch (Exception e) {
            System.err.println("CT_PositiveSize2D");
            System.err.println(e);
            // Any failure is logged and rethrown wrapped in RuntimeException.
            throw new RuntimeException(e);
        }
    }

}
