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
 *        Metadata.
 *        </p>
 */
@NotThreadSafe
public class CT_Metadata extends OfficeElement {
    static private final long serialVersionUID = -1L;




    /**
     * Members are written in append order. Nothing here sorts them into a required sequence.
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
        // Element CT_MetadataTypes
        if (CT_MetadataTypes.class.isAssignableFrom(memberClass)) {
            // The checks test type only, not position or how many times a type appears. Subclasses
            // of each listed type also pass.
            return true;
        }
        // Element CT_MetadataStrings
        if (CT_MetadataStrings.class.isAssignableFrom(memberClass)) {
            return true;
        }
        // Element CT_MdxMetadata
        if (CT_MdxMetadata.class.isAssignableFrom(memberClass)) {
            return true;
        }
        // Element CT_FutureMetadata
        if (CT_FutureMetadata.class.isAssignableFrom(memberClass)) {
            return true;
        }
        // Element CT_MetadataBlocks
        if (CT_MetadataBlocks.class.isAssignableFrom(memberClass)) {
            return true;
        }
        // Element CT_MetadataBlocks
        if (CT_MetadataBlocks.class.isAssignableFrom(memberClass)) {
            return true;
        }
        // Element CT_ExtensionList
        if (CT_ExtensionList.class.isAssignableFrom(memberClass)) {
            // Any type not matched above, including a null-free but unrelated element, is
            // rejected.
            return true;
        }
        return false;
    }


    public CT_Metadata() {
    }

  /**
 * Default function to serialize element in XML
 */
    @Override
    public void serialize(OfficeElement lanrobexElement, XmlSerializer out, String tagName) {
        // This element has no attributes, so children follow startTag directly.
        try {
        // The element written is the argument. A different type throws ClassCastException, which
        // the catch swallows.
        CT_Metadata elem = (CT_Metadata) lanrobexElement;

        // TODO: check existence of required fields.

        final String NS = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        out.startTag(NS, tagName);

        Iterator<OfficeElement> iterator = ((CT_Metadata) elem).getMembers();
        while(iterator.hasNext()) {
            OfficeElement child = iterator.next();
            // Each child writes itself under its own tag name.
            child.serialize(child, out, child.getTagName());
        }
        out.endTag(NS, tagName);
        } catch (Exception e) {
            // Errors are printed and swallowed, so callers see no failure.
            System.err.println("CT_Metadata");
            System.err.println(e);
        }
    }

}
