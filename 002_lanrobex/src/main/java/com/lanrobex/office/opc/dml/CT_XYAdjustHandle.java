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
     * All six attribute fields start null and are written unconditionally, so each must be set
     * before serialize.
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
     * pos points to the last CT_AdjPoint2D appended. Earlier ones stay in members and are still
     * serialized.
     */
    public CT_AdjPoint2D pos;
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement member) {
        members.add(member);

        // A null member is stored in the list but leaves pos unchanged, because isInstance(null)
        // is false. A later serialize then fails when it reaches that member.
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

            serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", nodeName);
            // X attributes are written before Y ones. A null field stops output at that attribute.
            serializer.attribute("", "gdRefX", elem.gdRefX.toString());
            serializer.attribute("", "minX", elem.minX.toString());
            serializer.attribute("", "maxX", elem.maxX.toString());
            serializer.attribute("", "gdRefY", elem.gdRefY.toString());
            serializer.attribute("", "minY", elem.minY.toString());
            serializer.attribute("", "maxY", elem.maxY.toString());


            Iterator<OfficeElement> iter = elem.getMembers();

            while (iter.hasNext()) {
                OfficeElement subElem = iter.next();
                subElem.serialize(subElem, serializer, subElem.getTagName());
            }

            serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", nodeName);

        } catch (Exception e) {
            System.err.println("CT_XYAdjustHandle");
            System.err.println(e);
        }
    }

}
