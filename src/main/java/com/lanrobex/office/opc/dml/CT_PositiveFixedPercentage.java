/*
 * Holds a required val string and an ordered child list, and writes them as a DrawingML-namespace
 * element. The val attribute comes first, then each appended child in insertion order under that
 * child's own tag name.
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
public class CT_PositiveFixedPercentage extends OfficeElement {
	private static final long serialVersionUID = -1L;
	@Nonnull
	public String val;

	@Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    /**
     * Appends without consulting isValidateMember, which rejects every child, so any element is
     * kept and later serialized.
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
            CT_PositiveFixedPercentage tobj = (CT_PositiveFixedPercentage) obj;
            serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag_name);
            // val is copied verbatim with no range or format check; a null val throws
            // NullPointerException, caught below.
            serializer.attribute("", "val", tobj.val.toString());

            Iterator<OfficeElement> iterator = tobj.getMembers();
            while (iterator.hasNext()) {
                OfficeElement p = iterator.next();
                p.serialize(p, serializer, p.getTagName());
            }
            serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main",
                    tag_name);
        } catch (Exception e) {
            // The error is printed and swallowed, so the caller is not told serialization stopped.
            System.err.println("CT_PositiveFixedPercentage");
            System.err.println(e);
        }
    }

}
