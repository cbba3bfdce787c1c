package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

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
 *        Metadata blocks.
 *        </p>
 */
@NotThreadSafe
public class CT_MetadataBlocks extends OfficeElement {
    static private final long serialVersionUID = -1L;


    /**
     * count starts from "0" and is written as stored. appendMember never updates it, so after
     * adding blocks the caller must set it to match.
     */
    @Nullable
    public Long count = ITypeFormatter.LongFormatter.valueOf("0");
;
 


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
        // Element CT_MetadataBlock
        if (CT_MetadataBlock.class.isAssignableFrom(memberClass)) {
            // isAssignableFrom lets subclasses of CT_MetadataBlock pass too.
            return true;
        }
        return false;
    }


    public CT_MetadataBlocks() {
    }

  /**
 * Default function to serialize element in XML
 */
    @Override
    public void serialize(OfficeElement lanrobexElement, XmlSerializer out, String tagName) {
        try {
        CT_MetadataBlocks elem = (CT_MetadataBlocks) lanrobexElement;

        // TODO: check existence of required fields.

        final String NS = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        out.startTag(NS, tagName);

        // attribute
        out.attribute("", "count", ((CT_MetadataBlocks) elem).count.toString());

        Iterator<OfficeElement> iterator = ((CT_MetadataBlocks) elem).getMembers();
        while(iterator.hasNext()) {
            OfficeElement child = iterator.next();
            // Blocks are written in append order, each under its own tag name.
            child.serialize(child, out, child.getTagName());
        }
        out.endTag(NS, tagName);
        } catch (Exception e) {
            // Errors are printed and swallowed, so callers see no failure.
            System.err.println("CT_MetadataBlocks");
            System.err.println(e);
        }
    }

}
