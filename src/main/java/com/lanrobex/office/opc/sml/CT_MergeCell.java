package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * <p>
 * This is a complex type.
 * </p>
 *
 *        <p>
 *        Merged cells.
 *        </p>
 */
@NotThreadSafe
public class CT_MergeCell extends OfficeElement {
    static private final long serialVersionUID = -1L;


    @Nonnull
    public String ref;



    /**
     * Any appended element is written, because appendMember does not consult isValidateMember.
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
        // component of sequence
        return false;
    }


    public CT_MergeCell() {
    }

  /**
 * Default function to serialize element in XML
 */
    @Override
    public void serialize(OfficeElement lanrobexElement, XmlSerializer out, String tagName) {
        // The element written is the argument. A different type throws ClassCastException, which
        // the catch swallows.
        try {
        CT_MergeCell elem = (CT_MergeCell) lanrobexElement;

        // TODO: check existence of required fields.

        final String NS = null;
        // A null namespace writes this tag with no namespace, unlike sibling classes that use the
        // spreadsheetml namespace. endTag must pass the same null and tagName.
        out.startTag(NS, tagName);

        // attribute
        if( ref != null)
            out.attribute("", "ref", ((CT_MergeCell) elem).ref.toString());

        Iterator<OfficeElement> iterator = ((CT_MergeCell) elem).getMembers();
        while(iterator.hasNext()) {
            OfficeElement child = iterator.next();
            child.serialize(child, out, child.getTagName());
        }
        out.endTag(NS, tagName);
        } catch (Exception e) {
            // Errors are printed and swallowed, so callers see no failure.
            System.err.println("CT_MergeCell");
            System.err.println(e);
        }
    }

}
