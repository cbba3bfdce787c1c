/*
 * Holds six optional attribute strings for the guide references and the X and Y limits, plus one
 * child slot, pos. appendMember stores every child in the members list and points pos at the
 * latest CT_AdjPoint2D appended. serialize writes only the attributes that are set, then writes
 * the whole members list in order. isValidateMember accepts only CT_AdjPoint2D and its subclasses.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_XYAdjustHandle extends OfficeElement {
    private static final long serialVersionUID = -1L;
    /**
     * All six attribute fields start null; each one left null is omitted when serializing.
     */
    @Nullable
    public String gdRefX;
    @Nullable
    public String minX;
    @Nullable
    public String maxX;
    @Nullable
    public String gdRefY;
    @Nullable
    public String minY;
    @Nullable
    public String maxY;
    /**
     * Holds the latest CT_AdjPoint2D passed to appendMember, or null. Setting it directly leaves
     * members unchanged, so a value set that way is not serialized.
     */
    public CT_AdjPoint2D pos;
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement member) {
        members.add(member);

        // If two points are appended, pos holds the second, while members keeps and writes both.
        if (CT_AdjPoint2D.class.isInstance(member)) {
            this.pos = (CT_AdjPoint2D) member;
        } 
    }

    public boolean isValidateMember(OfficeElement member) {
        Class<? extends OfficeElement> cls = member.getClass();

        if (CT_AdjPoint2D.class.isAssignableFrom(cls)) {
            return true;
        } else
            return false;
    }
    @Override
    public void serialize(OfficeElement node, XmlSerializer serializer, String nodeName) {

        try {
            CT_XYAdjustHandle elem = (CT_XYAdjustHandle) node;

            // With only gdRefX set to "adj1" and minX set to "0", the output carries exactly those
            // two attributes, before any child.
            serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", nodeName);
            // X attributes are written before Y ones. A null field is skipped.
            if (elem.gdRefX != null)
                serializer.attribute("", "gdRefX", elem.gdRefX.toString());
            if (elem.minX != null)
                serializer.attribute("", "minX", elem.minX.toString());
            if (elem.maxX != null)
                serializer.attribute("", "maxX", elem.maxX.toString());
            if (elem.gdRefY != null)
                serializer.attribute("", "gdRefY", elem.gdRefY.toString());
            if (elem.minY != null)
                serializer.attribute("", "minY", elem.minY.toString());
            if (elem.maxY != null)
                serializer.attribute("", "maxY", elem.maxY.toString());


            Iterator<OfficeElement> iter = elem.getMembers();

            while (iter.hasNext()) {
                OfficeElement subElem = iter.next();
                subElem.serialize(subElem, serializer, subElem.getTagName());
            }

            serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", nodeName);

        } catch (Exception e) {
            // Any exception is printed to standard error with the class name and is not rethrown.
            System.err.println("CT_XYAdjustHandle");
            System.err.println(e);
        }
    }

}
