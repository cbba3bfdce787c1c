/*
 * Holds six attributes, sx, sy, kx, ky, tx and ty, each given a default through the formatter at
 * construction, and writes them as one element in the DrawingML main namespace. All six attributes
 * are always emitted, in that fixed order, before any appended children. The children follow in
 * insertion order.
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
public class CT_TransformEffect extends OfficeElement {
    private static final long serialVersionUID = -1L;
    /**
     * The scale defaults are built from "100%", and the skew and translation defaults from "0". A
     * freshly built instance therefore serializes with every attribute present, even if no field
     * was touched.
     */
    @Nullable
    public String sx = ITypeFormatter.StringFormatter.valueOf("100%");
    @Nullable
    public String sy = ITypeFormatter.StringFormatter.valueOf("100%");
    @Nullable
    public Integer kx = ITypeFormatter.IntegerFormatter.valueOf("0");
    @Nullable
    public Integer ky = ITypeFormatter.IntegerFormatter.valueOf("0");
    @Nullable
    public String tx = ITypeFormatter.StringFormatter.valueOf("0");
    @Nullable
    public String ty = ITypeFormatter.StringFormatter.valueOf("0");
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
            CT_TransformEffect elem = (CT_TransformEffect) node;

            serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", nodeName);
            // None of these writes checks for null, so a field set to null makes toString throw.
            // The exception is caught and printed below, and the rest of this element's output is
            // skipped.
            serializer.attribute("", "sx", elem.sx.toString());
            serializer.attribute("", "sy", elem.sy.toString());
            serializer.attribute("", "kx", elem.kx.toString());
            serializer.attribute("", "ky", elem.ky.toString());
            serializer.attribute("", "tx", elem.tx.toString());
            serializer.attribute("", "ty", elem.ty.toString());


            Iterator<OfficeElement> iter = elem.getMembers();

            while (iter.hasNext()) {
                OfficeElement subElem = iter.next();
                subElem.serialize(subElem, serializer, subElem.getTagName());
            }

            serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", nodeName);

        } catch (Exception e) {
            System.err.println("CT_TransformEffect");
            System.err.println(e);
        }
    }

}
