/*
 * Holds table row properties as an ordered list of child elements. It also files each appended
 * child into a typed list or single field, so callers can read, for example, all gridBefore
 * entries directly. appendMember picks the target by the child's class and, for classes shared by
 * several properties, by its tag name. serialize writes only the ordered members list, so the
 * typed views exist for reading and the output order is the order of appendMember calls.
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
public class CT_TrPr extends OfficeElement {

    private static final long serialVersionUID = -1L;
    /**
     * The typed lists start empty in the constructor and are filled only through appendMember.
     * Adding to them directly changes nothing in the output.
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
     * ins and del each hold at most one element: a second ins replaces the field, though both stay
     * in members and both are written.
     */
    public CT_TrackChange ins;
    public CT_TrackChange del;
    public CT_TrPrChange trPrChange;

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement members) {
        // The element is kept in members first, even when no branch below matches, so it is
        // serialized whatever its class or tag.
        this.members.add(members);
        if (CT_Cnf.class.isInstance(members)) {
            this.cnfStyle.add((CT_Cnf) members);
        } else if (CT_DecimalNumber.class.isInstance(members)) {
            // CT_DecimalNumber is shared by divId, gridBefore and gridAfter, so the tag name
            // decides. A CT_DecimalNumber tagged with any other name lands only in members; the
            // same holds for a CT_TrackChange tagged other than ins or del.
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
            // CT_TblWidth serves wBefore, wAfter and tblCellSpacing. The match is exact and
            // case-sensitive, so a tag of WBefore would go to no list.
            if (((CT_TblWidth) members).getTagName().equals("wBefore")) {
                this.wBefore.add((CT_TblWidth) members);
            } else if (((CT_TblWidth) members).getTagName().equals("wAfter")) {
                this.wAfter.add((CT_TblWidth) members);
            } else if (((CT_TblWidth) members).getTagName().equals(
                    "tblCellSpacing")) {
                this.tblCellSpacing.add((CT_TblWidth) members);
            }
        } else if (CT_OnOff.class.isInstance(members)) {
            // Likewise, CT_OnOff is split among cantSplit, tblHeader and hidden by tag name.
            if (((CT_OnOff) members).getTagName().equals("cantSplit")) {
                this.cantSplit.add((CT_OnOff) members);
            } else if (((CT_OnOff) members).getTagName().equals("tblHeader")) {
                this.tblHeader.add((CT_OnOff) members);
            } else if (((CT_OnOff) members).getTagName().equals("hidden")) {
                this.hidden.add((CT_OnOff) members);
            }
        } else if (CT_Height.class.isInstance(members)) {
            // Classes that serve a single property are filed without a tag check: here CT_Height
            // and CT_JcTable, and above and below CT_Cnf and CT_TrPrChange.
            this.trHeight.add((CT_Height) members);
        } else if (CT_JcTable.class.isInstance(members)) {
            this.jc.add((CT_JcTable) members);
        } else if (CT_TrackChange.class.isInstance(members)) {
            if (((CT_TrackChange) members).getTagName().equals("ins")) {
                this.ins = ((CT_TrackChange) members);
            } else if (((CT_TrackChange) members).getTagName().equals("del")) {
                this.del = ((CT_TrackChange) members);
            }
        } else if (CT_TrPrChange.class.isInstance(members)) {
            this.trPrChange = (CT_TrPrChange) members;
        }

    }

    /**
     * Accepts a member whose class is, or extends, CT_Cnf, CT_DecimalNumber, CT_TblWidth,
     * CT_OnOff, CT_Height, CT_JcTable, CT_TrackChange or CT_TrPrChange, and returns false for any
     * other. Only the class is checked, not the tag name, so a CT_OnOff tagged with a name
     * appendMember does not file still passes.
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
        if (CT_TrackChange.class.isAssignableFrom(classOfMember)) {
            return true;
        }
        if (CT_TrackChange.class.isAssignableFrom(classOfMember)) {
            return true;
        }
        if (CT_TrPrChange.class.isAssignableFrom(classOfMember)) {
            return true;
        }
        return false;
    }

    /**
     * The lists must exist before appendMember runs, since it adds to them without null checks.
     */
    public CT_TrPr() {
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
            CT_TrPr instance = (CT_TrPr) officeElement;
            serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);

            Iterator<OfficeElement> iter = instance.getMembers();
            while (iter.hasNext()) {
                OfficeElement member = iter.next();
                // Children are written in the order they were appended, each under its own tag
                // name.
                member.serialize(member, serializer, member.getTagName());
            }

            serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
        } catch (Exception e) {
            // Failures are printed and swallowed, so the caller continues after an element that
            // may lack its end tag.
            System.err.println("CT_TrPr");
            System.err.println(e);
        }
    }
}
