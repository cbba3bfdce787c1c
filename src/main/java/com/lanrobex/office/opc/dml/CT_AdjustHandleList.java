/*
 * Holds a list of adjust-handle children, each a CT_XYAdjustHandle or a CT_PolarAdjustHandle, and
 * writes them as one XML element in the DrawingML main namespace. appendMember both stores each
 * child in order and records the most recent handle of each kind in ahXY or ahPolar, so the list
 * and those fields stay in step only when children go through that method. serialize writes no
 * attributes, only the children in insertion order; on error it prints the exception to standard
 * error and returns normally.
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
public class CT_AdjustHandleList extends OfficeElement {

    private static final long serialVersionUID = -1;

    public CT_XYAdjustHandle ahXY;

    public CT_PolarAdjustHandle ahPolar;

    @Nonnull
    private List<OfficeElement> members;

    public CT_AdjustHandleList() {
        super();
        members = new LinkedList<OfficeElement>();
    }

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    /**
     * A second handle of the same kind replaces the field, but both stay in the list and both are
     * serialized.
     */
    public void appendMember(OfficeElement child) {
        this.members.add(child);
        if (CT_XYAdjustHandle.class.isInstance(child)) {
            this.ahXY = (CT_XYAdjustHandle) child;
        } else if (CT_PolarAdjustHandle.class.isInstance(child)) {
            this.ahPolar = (CT_PolarAdjustHandle) child;
        }
    }

    public boolean isValidateMember(OfficeElement child) {
        java.lang.Class childClazz = child.getClass();
        if (CT_XYAdjustHandle.class.isAssignableFrom(childClazz)) {
            return true;
        }
        if (CT_PolarAdjustHandle.class.isAssignableFrom(childClazz)) {
            return true;
        }
        return false;
    }

    @Override
    public void serialize(OfficeElement ele, XmlSerializer s, String tag) {
        try {
            CT_AdjustHandleList theObj = (CT_AdjustHandleList) ele;
            s.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag);

            Iterator<OfficeElement> iter = theObj.getMembers();
            while (iter.hasNext()) {
                OfficeElement item = iter.next();
                item.serialize(item, s, item.getTagName());
            }
            s.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag);
        } catch (Exception e) {
            System.err.println(CT_AdjustHandleList.class.getSimpleName());
            System.err.println(e);
        }
    }

}
