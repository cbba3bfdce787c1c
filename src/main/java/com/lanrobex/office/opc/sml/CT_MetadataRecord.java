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
 *        Metadata record.
 *        </p>
 */
@NotThreadSafe
public class CT_MetadataRecord extends OfficeElement {
    static private final long serialVersionUID = -1L;


    /**
     * There is no default, so t must be set before serialize. The same applies to v.
     */
    @Nonnull
    public Long t;


    @Nonnull
    public Long v;



    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    /**
    * <p>
    * Get the value of member.
    * </p>
    */
    public Iterator<OfficeElement> getMembers() {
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
     * The constructor leaves t and v null. Both must be assigned before serialize.
     */
    public CT_MetadataRecord() {
    }

  /**
 * Default function to serialize element in XML
 */
    @Override
    public void serialize(OfficeElement lanrobexElement, XmlSerializer out, String tagName) {
        try {
        // The element written is the argument. A different type throws ClassCastException, which
        // the catch swallows.
        CT_MetadataRecord elem = (CT_MetadataRecord) lanrobexElement;

        // TODO: check existence of required fields.

        final String NS = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        out.startTag(NS, tagName);

        // attribute
        out.attribute("", "t", ((CT_MetadataRecord) elem).t.toString());

        // attribute
        out.attribute("", "v", ((CT_MetadataRecord) elem).v.toString());

        Iterator<OfficeElement> iterator = ((CT_MetadataRecord) elem).getMembers();
        while(iterator.hasNext()) {
            OfficeElement child = iterator.next();
            child.serialize(child, out, child.getTagName());
        }
        out.endTag(NS, tagName);
        } catch (Exception e) {
            // Errors are printed and swallowed, so callers see no failure.
            System.err.println("CT_MetadataRecord");
            System.err.println(e);
        }
    }

}
