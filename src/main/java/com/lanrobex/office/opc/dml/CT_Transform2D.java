/*
 * Holds optional rot, flipH and flipV attributes plus two child slots, off and ext. appendMember
 * keeps every child in one ordered list and also records the latest CT_Point2D in off and the
 * latest CT_PositiveSize2D in ext. The fields give typed access, while serialize works only from
 * the list. isValidateMember accepts those two types and their subclasses.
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
public class CT_Transform2D extends OfficeElement {
    private static final long serialVersionUID = -1L;
    @Nullable
    public Long rot;
    @Nullable
    public String flipH;
    @Nullable
    public String flipV;
    /**
     * Holds the last appended CT_Point2D, or null if none was appended. Assigning it directly does
     * not add it to members, so a value set that way is not written.
     */
    public CT_Point2D off;
    public CT_PositiveSize2D ext;
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement member) {
        members.add(member);

        // Matching uses isInstance, so subclasses count too. Appending a second point replaces off
        // but leaves both points in members, and both are serialized.
        if (CT_Point2D.class.isInstance(member)) {
            this.off = (CT_Point2D) member;
        } else if (CT_PositiveSize2D.class.isInstance(member)) {
            this.ext = (CT_PositiveSize2D) member;
        } 
    }

    public boolean isValidateMember(OfficeElement member) {
        Class<? extends OfficeElement> cls = member.getClass();

        if (CT_Point2D.class.isAssignableFrom(cls)) {
            return true;
        } else if (CT_PositiveSize2D.class.isAssignableFrom(cls)) {
            return true;
        } else
            return false;
    }
    @Override
    public void serialize(OfficeElement node, XmlSerializer serializer, String nodeName) {

        try {
            CT_Transform2D elem = (CT_Transform2D) node;

            // rot, flipH and flipV are written as attributes when set, and off
            // and ext appear only through members.
            serializer.startTag("", nodeName);
            if (elem.rot != null) {
                // rot is a Long and is written through toString, so 5400000 is written as
                // "5400000".
                serializer.attribute("", "rot", elem.rot.toString());
            }
            if (elem.flipH != null) {
                serializer.attribute("", "flipH", elem.flipH);
            }
            if (elem.flipV != null) {
                serializer.attribute("", "flipV", elem.flipV);
            }


            Iterator<OfficeElement> iter = elem.getMembers();

            while (iter.hasNext()) {
                OfficeElement subElem = iter.next();
                subElem.serialize(subElem, serializer, subElem.getTagName());
            }

            serializer.endTag("", nodeName);
        } catch (Exception e) {
            System.err.println("CT_Transform2D");
            System.err.println(e);
        }
    }

}
