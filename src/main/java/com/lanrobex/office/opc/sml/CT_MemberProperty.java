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
 *        Member property information.
 *        </p>
 */
@NotThreadSafe
public class CT_MemberProperty extends OfficeElement {
    /**
     * This value is the same in every class here. Changing it stops previously serialized
     * instances from being read back.
     */
    static private final long serialVersionUID = -1L;

@Nullable
    public String name;

    /**
     * This field starts non-null, unlike the other attribute fields. A caller who never sets it
     * still gets a value written. The same holds for showTip and showAsCaption.
     */
    @Nullable
    public Boolean showCell = ITypeFormatter.BooleanFormatter.valueOf("false");
;
 
    @Nullable
    public Boolean showTip = ITypeFormatter.BooleanFormatter.valueOf("false");
;
 
    @Nullable
    public Boolean showAsCaption = ITypeFormatter.BooleanFormatter.valueOf("false");
;
 

    @Nullable
    public Long nameLen;


    @Nullable
    public Long pPos;


    @Nullable
    public Long pLen;


    @Nullable
    public Long level;


    @Nonnull
    public Long field;



    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    /**
    * <p>
    * Get the value of member.
    * </p>
    */
    public Iterator<OfficeElement> getMembers() {
        // The iterator walks the live list. Appending while iterating throws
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
        // Insertion order and duplicates are kept, and serialize writes children in this order.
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


    public CT_MemberProperty() {
    }

  /**
 * Default function to serialize element in XML
 */
    @Override
    public void serialize(OfficeElement lanrobexElement, XmlSerializer out, String tagName) {
        // Optional attributes that are unset are skipped. A null required field throws, and the
        // catch stops output with the start tag still open.
        try {
        // The element written is the argument, not this object. An argument of another type throws
        // ClassCastException, which the catch swallows.
        CT_MemberProperty elem = (CT_MemberProperty) lanrobexElement;

        // TODO: check existence of required fields.

        final String NS = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        // Attributes must come right after startTag. XmlSerializer rejects attribute calls once
        // child content has been written.
        out.startTag(NS, tagName);

        // attribute
        if (((CT_MemberProperty) elem).name != null) {
            out.attribute("", "name", ((CT_MemberProperty) elem).name.toString());
        }

        // attribute
        out.attribute("", "showCell", ((CT_MemberProperty) elem).showCell.toString());

        // attribute
        out.attribute("", "showTip", ((CT_MemberProperty) elem).showTip.toString());

        // attribute
        out.attribute("", "showAsCaption", ((CT_MemberProperty) elem).showAsCaption.toString());

        // attribute
        if (((CT_MemberProperty) elem).nameLen != null) {
            out.attribute("", "nameLen", ((CT_MemberProperty) elem).nameLen.toString());
        }

        // attribute
        if (((CT_MemberProperty) elem).pPos != null) {
            out.attribute("", "pPos", ((CT_MemberProperty) elem).pPos.toString());
        }

        // attribute
        if (((CT_MemberProperty) elem).pLen != null) {
            out.attribute("", "pLen", ((CT_MemberProperty) elem).pLen.toString());
        }

        // attribute
        if (((CT_MemberProperty) elem).level != null) {
            out.attribute("", "level", ((CT_MemberProperty) elem).level.toString());
        }

        // attribute
        out.attribute("", "field", ((CT_MemberProperty) elem).field.toString());

        Iterator<OfficeElement> iterator = ((CT_MemberProperty) elem).getMembers();
        while(iterator.hasNext()) {
            OfficeElement child = iterator.next();
            // Each child writes itself under its own tag name.
            child.serialize(child, out, child.getTagName());
        }
        out.endTag(NS, tagName);
        } catch (Exception e) {
            // Failures are only printed and never rethrown, so a caller cannot tell a partial
            // write from a full one.
            System.err.println("CT_MemberProperty");
            System.err.println(e);
        }
    }

}
