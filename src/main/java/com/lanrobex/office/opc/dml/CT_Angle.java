/*
 * Represents an element holding one required numeric attribute, val, stored as a Long, plus an
 * ordered list of children, written as XML in the DrawingML main namespace. appendMember keeps
 * children in order and serialize writes val followed by the children; failures are printed to
 * standard error and not rethrown.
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
public class CT_Angle extends OfficeElement {

    private static final long serialVersionUID = -1;

    /**
     * Boxed, so it is null until set, and serialize needs a value here.
     */
    public @Nonnull Long val;

    @Nonnull
    private List<OfficeElement> members;

    public CT_Angle() {
        super();
        members = new LinkedList<OfficeElement>();
    }

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement child) {
        this.members.add(child);
    }

    public boolean isValidateMember(OfficeElement child) {
        child.getClass();
        return false;
    }

    @Override
    public void serialize(OfficeElement ele, XmlSerializer s, String tag) {
        try {
            CT_Angle theObj = (CT_Angle) ele;
            s.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag);
            // Long.toString gives plain decimal digits, so a val of 5400000 is written as
            // val="5400000" and -90 as val="-90".
            s.attribute("", "val", theObj.val.toString());

            Iterator<OfficeElement> iter = theObj.getMembers();
            while (iter.hasNext()) {
                OfficeElement item = iter.next();
                item.serialize(item, s, item.getTagName());
            }
            s.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag);
        } catch (Exception e) {
            System.err.println(CT_Angle.class.getSimpleName());
            System.err.println(e);
        }
    }

}
