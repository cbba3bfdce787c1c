package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * <p>
 * This is a complex type.
 * </p>
 *
 *        <p>
 *        Members.
 *        </p>
 */
@NotThreadSafe
public class CT_Members extends OfficeElement {
    static private final long serialVersionUID = -1L;


    @Nullable
    public Long count;


    @Nullable
    public Long level;



    /**
     * Members are written in the order they were appended. Nothing here rejects types other than
     * CT_Member.
     */
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    /**
    * <p>
    * Get the value of member.
    * </p>
    */
    public Iterator<OfficeElement> getMembers() {
        // The iterator walks the live list. Appending during iteration throws
        // ConcurrentModificationException.
        return members.iterator();
    }

    /**
    * <p>
    * Append a new member to this member group. 
    * </p>
    * <p>
            * The new member may or may not be valid, see {@link #isValidateMember(OfficeElement)}.
    * </p>
    *
    * @param member the element to append
    */
    public void appendMember(OfficeElement member) {
        members.add(member);
    }

    /**
    * <p>
    * Check whether the specified OfficeElement object can be added to this member group.
    * </p>
    * <p>
    * An object which is not valid if one of the follows is true:
         * </p>
    * <p>
    * <ul>
         * </p>
    * <p>
    * <li> It does not match any possible choice
         * </p>
    * <p>
    * </ul>
    * 
    *
    * @param member the element to check
    *
    * @return whether the element is a valid member
    */
    public boolean isValidateMember(OfficeElement member) {
        // Check whether a member class belongs to any choice.
        Class<?> memberClass = member.getClass();
        // Element CT_Member
        if (CT_Member.class.isAssignableFrom(memberClass)) {
            // Subclasses of CT_Member also pass, because the check uses isAssignableFrom.
            return true;
        }
        return false;
    }


    public CT_Members() {
    }

  /**
 * Default function to serialize element in XML
 */
    @Override
    public void serialize(OfficeElement lanrobexElement, XmlSerializer out, String tagName) {
        // count and level are optional and are written only when set. count
        // is written as stored, not derived from the member list, so callers keep it in step.
        try {
        CT_Members elem = (CT_Members) lanrobexElement;

        // TODO: check existence of required fields.

        final String NS = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        out.startTag(NS, tagName);

        // attribute
        if (((CT_Members) elem).count != null) {
            out.attribute("", "count", ((CT_Members) elem).count.toString());
        }

        // attribute
        if (((CT_Members) elem).level != null) {
            out.attribute("", "level", ((CT_Members) elem).level.toString());
        }

        Iterator<OfficeElement> iterator = ((CT_Members) elem).getMembers();
        while(iterator.hasNext()) {
            OfficeElement child = iterator.next();
            // Each child writes itself under its own tag name, in append order.
            child.serialize(child, out, child.getTagName());
        }
        out.endTag(NS, tagName);
        } catch (Exception e) {
            // The exception is only printed. Output may end inside this element.
            System.err.println("CT_Members");
            System.err.println(e);
        }
    }

}
