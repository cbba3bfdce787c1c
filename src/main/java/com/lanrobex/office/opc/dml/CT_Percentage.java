/*
 * Stores a required val string plus an ordered list of child elements and writes them as one
 * DrawingML element. serialize opens the tag and adds val. It then lets each appended child write
 * itself under its own tag name in insertion order, and closes the tag.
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
public class CT_Percentage extends OfficeElement {
	private static final long serialVersionUID = -1L;
	@Nonnull
	public String val;

	@Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement child) {
        members.add(child);
    }

    /**
     * Answers false for every child; a null child throws NullPointerException at getClass.
     */
    public boolean isValidateMember(OfficeElement child) {
        child.getClass();

        return false;
    }

	@Override
    public void serialize(OfficeElement obj, XmlSerializer serializer,
            String tag_name) {
        try {
            CT_Percentage tobj = (CT_Percentage) obj;
            serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main",
                    tag_name);
            // A null val throws NullPointerException here, which the catch logs and rethrows
            // unchanged.
            serializer.attribute("", "val", tobj.val.toString());

            Iterator<OfficeElement> iterator = tobj.getMembers();
            while (iterator.hasNext()) {
                OfficeElement p = iterator.next();
                p.serialize(p, serializer, p.getTagName());
            }
            serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main",
                    tag_name);
        } catch (Exception e) {
            System.err.println("CT_Percentage");
            System.err.println(e);
            // Runtime exceptions pass through as they are; checked ones from the serializer are
            // wrapped in RuntimeException.
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
    }

}
