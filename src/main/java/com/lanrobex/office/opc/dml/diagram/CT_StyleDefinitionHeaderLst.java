/*
 * Writes an ordered list of child elements as one element in the diagram namespace. appendMember
 * stores children without checking them, so callers run isValidateMember first. serialize opens
 * the tag, lets each child write itself under its own tag name in append order, then closes it.
 */
package com.lanrobex.office.opc.dml.diagram;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * List element without attributes. Its only accepted children are CT_StyleDefinitionHeader
 * instances.
 */
@NotThreadSafe
public class CT_StyleDefinitionHeaderLst extends OfficeElement {
    public CT_StyleDefinitionHeaderLst() {
    }

    private static final long serialVersionUID = -1L;

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    /**
     * Returns a live iterator over the internal list; appending during iteration makes the next
     * call to next throw ConcurrentModificationException.
     */
    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement member) {
        members.add(member);
    }

    /**
     * Subclasses of CT_StyleDefinitionHeader pass as well. A null member throws from getClass.
     */
    public boolean isValidateMember(OfficeElement member) {
        Class<? extends OfficeElement> m = member.getClass();
        if (CT_StyleDefinitionHeader.class.isAssignableFrom(m)) {
            return true;
        }
        return false;
    }

    @Override
    public void serialize(OfficeElement obj, XmlSerializer s, String nodeName) {
        try {
            // Fields come from obj, not this; any other type fails this cast and is handled by the
            // catch block.
            CT_StyleDefinitionHeaderLst o = (CT_StyleDefinitionHeaderLst) obj;
            s.startTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", nodeName);

            // With no members the element is written with no content, only start and end tags.
            Iterator<OfficeElement> iter = o.getMembers();
            while (iter.hasNext()) {
                OfficeElement e = iter.next();
                e.serialize(e, s, e.getTagName());
            }
            s.endTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", nodeName);
        } catch (Exception e) {
            System.err.println("CT_StyleDefinitionHeaderLst");
            System.err.println(e);
            // Rethrown unchecked after printing, so the writer may already hold a start tag with
            // no end.
            throw new RuntimeException("CT_StyleDefinitionHeaderLst", e);
        }
    }
}
