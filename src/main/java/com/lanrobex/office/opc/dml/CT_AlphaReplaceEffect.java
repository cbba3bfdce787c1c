/*
 * Represents an element with one required string attribute, a, and an ordered list of children,
 * written as XML in the DrawingML main namespace. appendMember keeps children in insertion order
 * and serialize writes the attribute and then each child through its own serialize. Failures are
 * printed to standard error and the method returns normally.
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
public class CT_AlphaReplaceEffect extends OfficeElement {

    private static final long serialVersionUID = -1;

    public @Nonnull String a;

    @Nonnull
    private List<OfficeElement> members;

    public CT_AlphaReplaceEffect() {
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
            CT_AlphaReplaceEffect theObj = (CT_AlphaReplaceEffect) ele;
            s.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag);
            // The string is written as given; a null a throws NullPointerException from toString,
            // which the catch below prints without rethrowing.
            s.attribute("", "a", theObj.a.toString());

            Iterator<OfficeElement> iter = theObj.getMembers();
            while (iter.hasNext()) {
                OfficeElement item = iter.next();
                item.serialize(item, s, item.getTagName());
            }
            s.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag);
        } catch (Exception e) {
            System.err.println(CT_AlphaReplaceEffect.class.getSimpleName());
            System.err.println(e);
        }
    }

}
