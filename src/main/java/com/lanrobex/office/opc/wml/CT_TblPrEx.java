/*
 * Groups table formatting children, such as widths, justification, borders, shading, layout, cell
 * margins, look and a change record, in one ordered list. appendMember also puts each child into a
 * typed field chosen by its class. Width children all share CT_TblWidth, so the child's tag name
 * decides among tblW, tblCellSpacing and tblInd. serialize writes a start tag with no attributes,
 * then every listed child in insertion order under that child's own tag name, then the end tag.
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
public class CT_TblPrEx extends OfficeElement {

    private static final long serialVersionUID = -1L;
    /**
     * appendMember fills these shortcut fields, and the last appended child of each kind wins.
     * serialize ignores them and writes from members, so setting a field by hand adds nothing to
     * the output.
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
    public CT_TblPrExChange tblPrExChange;

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    /**
     * The member joins the list before dispatch. A child of a class not handled below is still
     * serialized, even though no field points to it.
     */
    public void appendMember(OfficeElement member) {
        members.add(member);
        if (CT_TblWidth.class.isInstance(member)) {
            CT_TblWidth all = (CT_TblWidth) member;

            // For example, a CT_TblWidth whose getTagName() returns "tblInd" lands in tblInd. One
            // with any other tag name matches none of the three branches and is kept only in
            // members.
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
        } else if (CT_TblPrExChange.class.isInstance(member)) {
            tblPrExChange = (CT_TblPrExChange) member;
        }
    }

    /**
     * Acceptance goes by class alone, through isAssignableFrom. A CT_TblWidth therefore passes
     * whatever its tag name, and appendMember does not call this check itself.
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
        if (CT_TblPrExChange.class.isAssignableFrom(eType)) {
            return true;
        }
        return false;
    }

    @Override
    public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
        try {
            // An argument of another class raises ClassCastException before any tag is written. It
            // is caught below and rethrown as a RuntimeException.
            CT_TblPrEx elem = (CT_TblPrEx) element;
            // Start serialize
            serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);

            // Serialize children
            Iterator<OfficeElement> iterator = elem.getMembers();
            // Children come out in the order they were appended. Appending to this element while
            // the loop runs would make the LinkedList iterator throw
            // ConcurrentModificationException.
            while (iterator.hasNext()) {
                OfficeElement child = iterator.next();
                child.serialize(child, serializer, child.getTagName());
            }

            // End serialize
            serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);

        } catch (Exception e) {
            // Errors are printed and rethrown unchecked, so a caller can tell the output is incomplete.
            System.err.println("CT_TblPrEx");
            System.err.println(e);
            throw new RuntimeException("CT_TblPrEx", e);
        }
    }
}
