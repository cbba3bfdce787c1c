/*
 * Writes an element with hue and amt attributes in the DrawingML main namespace, followed by any
 * appended child elements in insertion order. Both values start from formatter results built from
 * "0" and "0%", and both are always written.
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
public class CT_TintEffect extends OfficeElement {
    private static final long serialVersionUID = -1L;
    /**
     * Both attributes are written without a null check, so setting either field to null makes
     * toString throw during serialize. The catch there then prints the exception.
     */
    @Nullable
    public Integer hue = ITypeFormatter.IntegerFormatter.valueOf("0");
    @Nullable
    public String amt = ITypeFormatter.StringFormatter.valueOf("0%");
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement member) {
        members.add(member);
    }

    public boolean isValidateMember(OfficeElement member) {
        Class<? extends OfficeElement> cls = member.getClass();

        return false;
    }
    @Override
    public void serialize(OfficeElement node, XmlSerializer serializer, String nodeName) {

        try {
            CT_TintEffect elem = (CT_TintEffect) node;

            serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", nodeName);
            serializer.attribute("", "hue", elem.hue.toString());
            serializer.attribute("", "amt", elem.amt.toString());


            // Each child serializes itself under its own tag name, in the order appendMember
            // received it.
            Iterator<OfficeElement> iter = elem.getMembers();

            while (iter.hasNext()) {
                OfficeElement subElem = iter.next();
                subElem.serialize(subElem, serializer, subElem.getTagName());
            }

            serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", nodeName);

        } catch (Exception e) {
            System.err.println("CT_TintEffect");
            System.err.println(e);
        }
    }

}
