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
 *        Merge cells.
 *        </p>
 */
@NotThreadSafe
public class CT_MergeCells extends OfficeElement {
    static private final long serialVersionUID = -1L;


    @Nullable
    public Long count;



    /**
     * Members are written in append order. Only CT_MergeCell and its subclasses pass
     * isValidateMember.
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
        // Element CT_MergeCell
        if (CT_MergeCell.class.isAssignableFrom(memberClass)) {
            // isAssignableFrom lets subclasses of CT_MergeCell pass too.
            return true;
        }
        return false;
    }


    public CT_MergeCells() {
    }

  /**
 * Default function to serialize element in XML
 */
    @Override
    public void serialize(OfficeElement lanrobexElement, XmlSerializer out, String tagName) {
        try {
        CT_MergeCells elem = (CT_MergeCells) lanrobexElement;

        // TODO: check existence of required fields.

        final String NS = null;
        // A null namespace writes the tag with no namespace. endTag must pass the same null.
        out.startTag(NS, tagName);

        // attribute
        if (((CT_MergeCells) elem).count != null) {
            out.attribute("", "count", ((CT_MergeCells) elem).count.toString());
        }

        Iterator<OfficeElement> iterator = ((CT_MergeCells) elem).getMembers();
        while(iterator.hasNext()) {
            OfficeElement child = iterator.next();
            child.serialize(child, out, child.getTagName());
        }
        out.endTag(NS, tagName);
        } catch (Exception e) {
            // The failure is printed and rethrown. Output may hold an unclosed start tag.
            System.err.println("CT_MergeCells");
            System.err.println(e);
            throw new RuntimeException(e);
        }
    }

}
