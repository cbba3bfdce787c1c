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
 *        String index
 *        </p>
 */
@NotThreadSafe
public class CT_MetadataStringIndex extends OfficeElement {
    static private final long serialVersionUID = -1L;


    /**
     * There is no default, so x must be set before serialize.
     */
    @Nonnull
    public Long x;


    /**
     * s is initialized at construction, so it need not be set. Clearing it to null makes serialize
     * stop at this attribute.
     */
    @Nullable
    public Boolean s = ITypeFormatter.BooleanFormatter.valueOf("false");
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
        // The element is added without a type check. isValidateMember accepts no type here, but
        // appended children are still written.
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


    /**
     * The constructor leaves x null. Assign it before serialize.
     */
    public CT_MetadataStringIndex() {
    }

  /**
 * Default function to serialize element in XML
 */
    @Override
    public void serialize(OfficeElement lanrobexElement, XmlSerializer out, String tagName) {
        try {
        CT_MetadataStringIndex elem = (CT_MetadataStringIndex) lanrobexElement;

        // TODO: check existence of required fields.

        final String NS = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        // Attributes must follow startTag before any child content is written.
        out.startTag(NS, tagName);

        // attribute
        out.attribute("", "x", ((CT_MetadataStringIndex) elem).x.toString());

        // attribute
        out.attribute("", "s", ((CT_MetadataStringIndex) elem).s.toString());

        Iterator<OfficeElement> iterator = ((CT_MetadataStringIndex) elem).getMembers();
        while(iterator.hasNext()) {
            OfficeElement child = iterator.next();
            child.serialize(child, out, child.getTagName());
        }
        out.endTag(NS, tagName);
        } catch (Exception e) {
            // Errors are printed and swallowed. Output may end inside this element.
            System.err.println("CT_MetadataStringIndex");
            System.err.println(e);
        }
    }

}
