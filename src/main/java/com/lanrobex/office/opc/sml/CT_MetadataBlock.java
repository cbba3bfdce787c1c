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
 *        Metadata block.
 *        </p>
 */
@NotThreadSafe
public class CT_MetadataBlock extends OfficeElement {
    static private final long serialVersionUID = -1L;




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
        // component is also a group
        // Group component 
        // metadataRecord component is metadataRecord
        if (CT_MetadataRecord.class.isAssignableFrom(memberClass)) {
            // Only CT_MetadataRecord and its subclasses pass. Records are written in the order
            // appended.
            return true;
        }
        return false;
    }


    public CT_MetadataBlock() {
    }

  /**
 * Default function to serialize element in XML
 */
    @Override
    public void serialize(OfficeElement lanrobexElement, XmlSerializer out, String tagName) {
        // This element has no attributes, so children follow startTag directly.
        try {
        CT_MetadataBlock elem = (CT_MetadataBlock) lanrobexElement;

        // TODO: check existence of required fields.

        final String NS = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        out.startTag(NS, tagName);

        Iterator<OfficeElement> iterator = ((CT_MetadataBlock) elem).getMembers();
        while(iterator.hasNext()) {
            OfficeElement child = iterator.next();
            // Each child writes itself under its own tag name.
            child.serialize(child, out, child.getTagName());
        }
        out.endTag(NS, tagName);
        } catch (Exception e) {
            // Errors are printed and swallowed. Output may stop inside this element.
            System.err.println("CT_MetadataBlock");
            System.err.println(e);
        }
    }

}
