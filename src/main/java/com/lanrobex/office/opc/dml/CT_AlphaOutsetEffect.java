/*
 * Represents an element with an optional string attribute rad and an ordered list of children,
 * written as XML in the DrawingML main namespace. The field starts from the value ITypeFormatter
 * gives for the literal "0", and serialize writes rad from that field on every call. appendMember
 * keeps children in order and serialize replays them after the attribute; failures are printed and
 * not rethrown.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_AlphaOutsetEffect extends OfficeElement {

    private static final long serialVersionUID = -1;

    public @Nullable String rad = ITypeFormatter.StringFormatter.valueOf("0");

    @Nonnull
    private List<OfficeElement> members;

    public CT_AlphaOutsetEffect() {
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
            CT_AlphaOutsetEffect theObj = (CT_AlphaOutsetEffect) ele;
            s.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag);
            // Although rad is marked Nullable, a null here throws from toString, the catch prints
            // it, and the start tag is left without its end tag.
            s.attribute("", "rad", theObj.rad.toString());

            Iterator<OfficeElement> iter = theObj.getMembers();
            while (iter.hasNext()) {
                OfficeElement item = iter.next();
                item.serialize(item, s, item.getTagName());
            }
            s.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag);
        } catch (Exception e) {
            System.err.println(CT_AlphaOutsetEffect.class.getSimpleName());
            System.err.println(e);
        }
    }

}
