/*
 * Wraps an ordered list of child elements in a single attribute-less XML element of the DrawingML
 * main namespace, using the tag name the caller supplies. Children enter through appendMember and
 * serialize replays them in insertion order, each child choosing its own tag through getTagName.
 * If writing fails, the exception is printed to standard error and not rethrown.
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
public class CT_AlphaFloorEffect extends OfficeElement {

    private static final long serialVersionUID = -1;

    @Nonnull
    private List<OfficeElement> members;

    public CT_AlphaFloorEffect() {
        super();
        members = new LinkedList<OfficeElement>();
    }

    /**
     * Returns an iterator over the live list: its remove deletes members, and appending during
     * iteration makes the next call to next throw ConcurrentModificationException.
     */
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
            CT_AlphaFloorEffect theObj = (CT_AlphaFloorEffect) ele;
            s.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag);

            Iterator<OfficeElement> iter = theObj.getMembers();
            while (iter.hasNext()) {
                OfficeElement item = iter.next();
                item.serialize(item, s, item.getTagName());
            }
            s.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag);
        } catch (Exception e) {
            System.err.println(CT_AlphaFloorEffect.class.getSimpleName());
            System.err.println(e);
        }
    }

}
