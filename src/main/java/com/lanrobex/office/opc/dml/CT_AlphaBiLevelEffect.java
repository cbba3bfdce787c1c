/*
 * Represents an element carrying one required string attribute, thresh, and an ordered list of
 * children, and writes it as XML in the DrawingML main namespace. Children are gathered with
 * appendMember and replayed in insertion order by serialize, each through its own serialize and
 * tag name. Any failure while writing is printed and rethrown as an unchecked RuntimeException.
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
public class CT_AlphaBiLevelEffect extends OfficeElement {

    private static final long serialVersionUID = -1;

    public @Nonnull String thresh;

    @Nonnull
    private List<OfficeElement> members;

    public CT_AlphaBiLevelEffect() {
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
     * Accepts no child type, so the result is false for every non-null child; appendMember adds
     * children without calling this check.
     */
    public boolean isValidateMember(OfficeElement child) {
        child.getClass();
        return false;
    }

    @Override
    public void serialize(OfficeElement ele, XmlSerializer s, String tag) {
        try {
            CT_AlphaBiLevelEffect theObj = (CT_AlphaBiLevelEffect) ele;
            s.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag);
            // thresh must be set before serializing. A null throws here, and the exception is
            // printed and rethrown unchecked.
            s.attribute("", "thresh", theObj.thresh.toString());

            // A null entry in the list makes item.serialize throw, and that exception reaches the
            // catch below.
            Iterator<OfficeElement> iter = theObj.getMembers();
            while (iter.hasNext()) {
                OfficeElement item = iter.next();
                item.serialize(item, s, item.getTagName());
            }
            s.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag);
        } catch (Exception e) {
            System.err.println(CT_AlphaBiLevelEffect.class.getSimpleName());
            System.err.println(e);
            throw new RuntimeException(e);
        }
    }

}
