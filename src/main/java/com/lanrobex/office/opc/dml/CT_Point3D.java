/*
 * Holds required x, y and z coordinate strings and an ordered child list, and serializes them as a
 * DrawingML-namespace element carrying all three as attributes, then each child under its own tag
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
public class CT_Point3D extends OfficeElement {
	private static final long serialVersionUID = -1L;
	@Nonnull
	public String x;

	@Nonnull
	public String y;

	@Nonnull
	public String z;

	@Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    /**
     * Adds any child without consulting isValidateMember, which rejects everything, so callers
     * decide what is appended.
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
            CT_Point3D tobj = (CT_Point3D) obj;
            serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main",
                    tag_name);
            // Attributes are written in x, y, z order before any child, since the serializer needs
            // all attributes before the tag's content; a null coordinate throws
            // NullPointerException.
            serializer.attribute("", "x", tobj.x.toString());
            serializer.attribute("", "y", tobj.y.toString());
            serializer.attribute("", "z", tobj.z.toString());

            Iterator<OfficeElement> iterator = tobj.getMembers();
            while (iterator.hasNext()) {
                OfficeElement p = iterator.next();
                p.serialize(p, serializer, p.getTagName());
            }
            serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main",
                    tag_name);
        } catch (Exception e) {
            System.err.println("CT_Point3D");
            System.err.println(e);
            // Any failure is logged, then rethrown wrapped in RuntimeException.
            throw new RuntimeException(e);
        }
    }

}
