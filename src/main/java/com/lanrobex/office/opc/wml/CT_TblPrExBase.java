/*
 * Keeps table formatting children in one ordered list and in typed fields, in the same way as
 * CT_TblPrEx. It has no CT_TblPrExChange field or branch, and isValidateMember rejects that class.
 * CT_TblPrExChange holds an instance of this class in its tblPrEx field. serialize writes a bare
 * start tag, then each child in insertion order under its own tag name, then the end tag. Errors
 * are printed, not rethrown.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_TblPrExBase extends OfficeElement {

    private static final long serialVersionUID = -1L;
    /**
     * appendMember sets these fields, and the last child of each kind replaces any earlier one.
     * Output comes only from members, so a value assigned here directly is not written.
     */
    public CT_TblWidth tblW;
    public CT_JcTable jc;
    public CT_TblWidth tblCellSpacing;
    public CT_TblWidth tblInd;
    public CT_TblBorders tblBorders;
    public CT_Shd shd;
    public CT_TblLayoutType tblLayout;
    public CT_TblCellMar tblCellMar;
    public CT_TblLook tblLook;

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    /**
     * The member is listed first, so even a child that no branch recognizes, such as a
     * CT_TblPrExChange, is still written by serialize.
     */
    public void appendMember(OfficeElement member) {
        members.add(member);
        if (CT_TblWidth.class.isInstance(member)) {
            CT_TblWidth all = (CT_TblWidth) member;

            // Example: a CT_TblWidth with tag name "tblCellSpacing" sets tblCellSpacing. A width
            // with any other tag name sets no field.
            if (all.getTagName().equals("tblW")) {
                tblW = all;
            } else if (all.getTagName().equals("tblCellSpacing")) {
                tblCellSpacing = all;
            } else if (all.getTagName().equals("tblInd")) {
                tblInd = all;
            }

        } else if (CT_JcTable.class.isInstance(member)) {
            jc = (CT_JcTable) member;
        } else if (CT_TblBorders.class.isInstance(member)) {
            tblBorders = (CT_TblBorders) member;
        } else if (CT_Shd.class.isInstance(member)) {
            shd = (CT_Shd) member;
        } else if (CT_TblLayoutType.class.isInstance(member)) {
            tblLayout = (CT_TblLayoutType) member;
        } else if (CT_TblCellMar.class.isInstance(member)) {
            tblCellMar = (CT_TblCellMar) member;
        } else if (CT_TblLook.class.isInstance(member)) {
            tblLook = (CT_TblLook) member;
        }
    }

    /**
     * Classes are matched with isAssignableFrom, so subclasses pass. Unlike CT_TblPrEx, a
     * CT_TblPrExChange returns false. A null member throws NullPointerException at getClass.
     */
    public boolean isValidateMember(OfficeElement member) {
        Class<? extends OfficeElement> eType = member.getClass();
        if (CT_TblWidth.class.isAssignableFrom(eType)) {
            return true;
        }
        if (CT_JcTable.class.isAssignableFrom(eType)) {
            return true;
        }
        if (CT_TblWidth.class.isAssignableFrom(eType)) {
            return true;
        }
        if (CT_TblWidth.class.isAssignableFrom(eType)) {
            return true;
        }
        if (CT_TblBorders.class.isAssignableFrom(eType)) {
            return true;
        }
        if (CT_Shd.class.isAssignableFrom(eType)) {
            return true;
        }
        if (CT_TblLayoutType.class.isAssignableFrom(eType)) {
            return true;
        }
        if (CT_TblCellMar.class.isAssignableFrom(eType)) {
            return true;
        }
        if (CT_TblLook.class.isAssignableFrom(eType)) {
            return true;
        }
        return false;
    }

    @Override
    public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
        try {
            // A non-CT_TblPrExBase argument throws ClassCastException, which the catch below
            // reports.
            CT_TblPrExBase elem = (CT_TblPrExBase) element;
            // Start serialize
            serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);

            // Serialize children
            Iterator<OfficeElement> iterator = elem.getMembers();
            // Insertion order is output order, and each child chooses its own tag name.
            while (iterator.hasNext()) {
                OfficeElement child = iterator.next();
                child.serialize(child, serializer, child.getTagName());
            }

            // End serialize
            serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);

        } catch (Exception e) {
            // The exception is printed to standard error and not rethrown, so the caller receives
            // no error. Whatever was already sent to the serializer remains.
            System.err.println("CT_TblPrExBase");
            System.err.println(e);
        }
    }
}
