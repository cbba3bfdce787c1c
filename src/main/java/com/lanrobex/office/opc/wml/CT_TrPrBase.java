/*
 * Holds base table row properties as an ordered list of child elements. Each child is mirrored
 * into a typed list chosen by class and, where a class serves several properties, by tag name. It
 * covers the same twelve list properties as CT_TrPr but has no ins, del or trPrChange fields.
 * serialize writes only the ordered members list, so the order of appendMember calls is the output
 * order, and a failure is rethrown as a RuntimeException.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_TrPrBase extends OfficeElement {

    private static final long serialVersionUID = -1L;
    /**
     * Each list is a read view built by appendMember. Entries added to a list directly are not
     * written by serialize.
     */
    public List<CT_Cnf> cnfStyle;
    public List<CT_DecimalNumber> divId;
    public List<CT_DecimalNumber> gridBefore;
    public List<CT_DecimalNumber> gridAfter;
    public List<CT_TblWidth> wBefore;
    public List<CT_TblWidth> wAfter;
    public List<CT_OnOff> cantSplit;
    public List<CT_Height> trHeight;
    public List<CT_OnOff> tblHeader;
    public List<CT_TblWidth> tblCellSpacing;
    public List<CT_JcTable> jc;
    public List<CT_OnOff> hidden;

    /**
     * members is the source for serialization and keeps every appended element, whether or not it
     * was filed.
     */
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement members) {
        // Because members is updated first, an element of any other class, for example a
        // CT_TrackChange, is still written even though it goes to no typed list.
        this.members.add(members);
        if (CT_Cnf.class.isInstance(members)) {
            this.cnfStyle.add((CT_Cnf) members);
        } else if (CT_DecimalNumber.class.isInstance(members)) {
            // Tag names are compared exactly: a CT_DecimalNumber tagged gridBefore goes to
            // gridBefore, while one with any other tag goes only to members.
            if (((CT_DecimalNumber) members).getTagName().equals("divId")) {
                this.divId.add((CT_DecimalNumber) members);
            } else if (((CT_DecimalNumber) members).getTagName().equals(
                    "gridBefore")) {
                this.gridBefore.add((CT_DecimalNumber) members);
            } else if (((CT_DecimalNumber) members).getTagName().equals(
                    "gridAfter")) {
                this.gridAfter.add((CT_DecimalNumber) members);
            }
        } else if (CT_TblWidth.class.isInstance(members)) {
            // The same tag-name split applies to CT_TblWidth among wBefore, wAfter and
            // tblCellSpacing.
            if (((CT_TblWidth) members).getTagName().equals("wBefore")) {
                this.wBefore.add((CT_TblWidth) members);
            } else if (((CT_TblWidth) members).getTagName().equals("wAfter")) {
                this.wAfter.add((CT_TblWidth) members);
            } else if (((CT_TblWidth) members).getTagName().equals(
                    "tblCellSpacing")) {
                this.tblCellSpacing.add((CT_TblWidth) members);
            }
        } else if (CT_OnOff.class.isInstance(members)) {
            // It also applies to CT_OnOff among cantSplit, tblHeader and hidden.
            if (((CT_OnOff) members).getTagName().equals("cantSplit")) {
                this.cantSplit.add((CT_OnOff) members);
            } else if (((CT_OnOff) members).getTagName().equals("tblHeader")) {
                this.tblHeader.add((CT_OnOff) members);
            } else if (((CT_OnOff) members).getTagName().equals("hidden")) {
                this.hidden.add((CT_OnOff) members);
            }
        } else if (CT_Height.class.isInstance(members)) {
            // CT_Height and CT_JcTable each map to one property, so no tag check is made.
            this.trHeight.add((CT_Height) members);
        } else if (CT_JcTable.class.isInstance(members)) {
            this.jc.add((CT_JcTable) members);
        }
    }

    /**
     * Returns true when the member's class is, or extends, CT_Cnf, CT_DecimalNumber, CT_TblWidth,
     * CT_OnOff, CT_Height or CT_JcTable. The tag name is not consulted, so this can accept an
     * element that appendMember files into no list.
     */
    public boolean isValidateMember(OfficeElement member) {
        Class<? extends OfficeElement> classOfMember = member.getClass();

        if (CT_Cnf.class.isAssignableFrom(classOfMember)) {
            return true;
        }
        if (CT_DecimalNumber.class.isAssignableFrom(classOfMember)) {
            return true;
        }
        if (CT_DecimalNumber.class.isAssignableFrom(classOfMember)) {
            return true;
        }
        if (CT_DecimalNumber.class.isAssignableFrom(classOfMember)) {
            return true;
        }
        if (CT_TblWidth.class.isAssignableFrom(classOfMember)) {
            return true;
        }
        if (CT_TblWidth.class.isAssignableFrom(classOfMember)) {
            return true;
        }
        if (CT_OnOff.class.isAssignableFrom(classOfMember)) {
            return true;
        }
        if (CT_Height.class.isAssignableFrom(classOfMember)) {
            return true;
        }
        if (CT_OnOff.class.isAssignableFrom(classOfMember)) {
            return true;
        }
        if (CT_TblWidth.class.isAssignableFrom(classOfMember)) {
            return true;
        }
        if (CT_JcTable.class.isAssignableFrom(classOfMember)) {
            return true;
        }
        if (CT_OnOff.class.isAssignableFrom(classOfMember)) {
            return true;
        }
        return false;
    }

    /**
     * The lists are created here because appendMember adds to them without checking for null.
     */
    public CT_TrPrBase() {
        this.cnfStyle = new ArrayList<CT_Cnf>();
        this.divId = new ArrayList<CT_DecimalNumber>();
        this.gridBefore = new ArrayList<CT_DecimalNumber>();
        this.gridAfter = new ArrayList<CT_DecimalNumber>();
        this.wBefore = new ArrayList<CT_TblWidth>();
        this.wAfter = new ArrayList<CT_TblWidth>();
        this.cantSplit = new ArrayList<CT_OnOff>();
        this.trHeight = new ArrayList<CT_Height>();
        this.tblHeader = new ArrayList<CT_OnOff>();
        this.tblCellSpacing = new ArrayList<CT_TblWidth>();
        this.jc = new ArrayList<CT_JcTable>();
        this.hidden = new ArrayList<CT_OnOff>();
    }

    @Override
    public void serialize(OfficeElement officeElement,
            XmlSerializer serializer, String tagName) {
        try {
            // A non-CT_TrPrBase argument fails this cast and reaches the catch below.
            CT_TrPrBase instance = (CT_TrPrBase) officeElement;
            serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);

            Iterator<OfficeElement> iter = instance.getMembers();
            while (iter.hasNext()) {
                OfficeElement member = iter.next();
                // Each child is passed as its own officeElement and written under its own tag
                // name, in append order.
                member.serialize(member, serializer, member.getTagName());
            }

            serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
        } catch (Exception e) {
            // Errors are printed and rethrown, so the caller does not carry on after a partial
            // element with no end tag.
            System.err.println("CT_TrPrBase");
            System.err.println(e);
            throw new RuntimeException(e);
        }
    }
}
