/*
 * Represents an element with no attributes and an ordered list of children, written as XML in the
 * DrawingML main namespace. appendMember stores children in order, and serialize wraps them in a
 * start and end tag named by the caller. Errors while writing are printed to standard error and
 * the method then returns normally, so an element started before the failure is not closed here.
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
public class CT_AlphaCeilingEffect extends OfficeElement {

    private static final long serialVersionUID = -1;

    @Nonnull
    private List<OfficeElement> members;

    public CT_AlphaCeilingEffect() {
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
     * Rejects every child type; a null child throws NullPointerException from getClass.
     */
    public boolean isValidateMember(OfficeElement child) {
        child.getClass();
        return false;
    }

    @Override
    public void serialize(OfficeElement ele, XmlSerializer s, String tag) {
        try {
            CT_AlphaCeilingEffect theObj = (CT_AlphaCeilingEffect) ele;
            s.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag);

            Iterator<OfficeElement> iter = theObj.getMembers();
            while (iter.hasNext()) {
                OfficeElement item = iter.next();
                item.serialize(item, s, item.getTagName());
            }
            s.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag);
        } catch (Exception e) {
            System.err.println(CT_AlphaCeilingEffect.class.getSimpleName());
            System.err.println(e);
        }
    }

}
