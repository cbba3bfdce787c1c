/*
 * Models an element with two required string attributes, x and y, plus an ordered list of child
 * elements, and writes it out as XML in the DrawingML main namespace. Children are collected
 * through appendMember and later walked in insertion order by serialize, which hands each one to
 * that child's own serialize. Failures while writing are printed to standard error and rethrown as
 * IllegalStateException.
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
public class CT_AdjPoint2D extends OfficeElement {

    private static final long serialVersionUID = -1;

    public @Nonnull String x;

    public @Nonnull String y;

    /**
     * Child elements in the order they were appended; serialize emits them in this same order.
     */
    @Nonnull
    private List<OfficeElement> members;

    public CT_AdjPoint2D() {
        super();
        members = new LinkedList<OfficeElement>();
    }

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement child) {
        this.members.add(child);
    }

    /**
     * No child type is accepted, so this always returns false, and a null child throws
     * NullPointerException from getClass. appendMember adds children without calling this check.
     */
    public boolean isValidateMember(OfficeElement child) {
        child.getClass();
        return false;
    }

    @Override
    public void serialize(OfficeElement ele, XmlSerializer s, String tag) {
        try {
            CT_AdjPoint2D theObj = (CT_AdjPoint2D) ele;
            s.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag);
            // XmlSerializer takes attributes only before child content, so x and y are written
            // first. A null in either throws here and is passed on to the caller below.
            s.attribute("", "x", theObj.x.toString());
            s.attribute("", "y", theObj.y.toString());

            Iterator<OfficeElement> iter = theObj.getMembers();
            while (iter.hasNext()) {
                OfficeElement item = iter.next();
                item.serialize(item, s, item.getTagName());
            }
            s.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag);
        } catch (Exception e) {
            System.err.println(CT_AdjPoint2D.class.getSimpleName());
            System.err.println(e);
            throw new IllegalStateException(e);
        }
    }

}
