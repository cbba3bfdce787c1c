/*
 * Holds six optional attribute strings, tx, ty, sx, sy, flip and algn, plus an ordered list of
 * child elements, and writes them out as one element in the DrawingML main namespace. Children go
 * in through appendMember and come out in the same order when serialize walks getMembers, each
 * child writing itself under the name its own getTagName returns. Instances are mutable and
 * unsynchronized.
 */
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
public class CT_TileInfoProperties extends OfficeElement {
    private static final long serialVersionUID = -1L;
    @Nullable
    public String tx;
    @Nullable
    public String ty;
    @Nullable
    public String sx;
    @Nullable
    public String sy;
    @Nullable
    public String flip;
    @Nullable
    public String algn;
    /**
     * Insertion-ordered children. appendMember adds to this list without calling isValidateMember,
     * so any element type is accepted here.
     */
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
            CT_TileInfoProperties elem = (CT_TileInfoProperties) node;

            serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", nodeName);
            // Each attribute below is written only when its field is set; an unset one is
            // omitted.
            if (elem.tx != null) serializer.attribute("", "tx", elem.tx.toString());
            if (elem.ty != null) serializer.attribute("", "ty", elem.ty.toString());
            if (elem.sx != null) serializer.attribute("", "sx", elem.sx.toString());
            if (elem.sy != null) serializer.attribute("", "sy", elem.sy.toString());
            if (elem.flip != null) serializer.attribute("", "flip", elem.flip.toString());
            if (elem.algn != null) serializer.attribute("", "algn", elem.algn.toString());


            // Children are written only after all attributes, because an XmlSerializer accepts
            // attributes only directly after startTag.
            Iterator<OfficeElement> iter = elem.getMembers();

            while (iter.hasNext()) {
                OfficeElement subElem = iter.next();
                subElem.serialize(subElem, serializer, subElem.getTagName());
            }

            serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", nodeName);

        } catch (Exception e) {
            System.err.println("CT_TileInfoProperties");
            System.err.println(e);
        }
    }

}
