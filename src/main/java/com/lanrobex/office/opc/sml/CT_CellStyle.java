/*
 * Models one named cell style whose required xfId and five optional attributes become XML
 * attributes, followed by child elements. isValidateMember accepts only CT_ExtensionList children,
 * while appendMember adds anything without checking. serialize writes an un-namespaced start tag,
 * the xfId attribute, each optional attribute that is set, the children in insertion order, and
 * the end tag. Exceptions are caught and their stack trace printed, so the caller never sees a
 * failure.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_CellStyle extends OfficeElement {
    private static final long serialVersionUID = -1L;

    //--------------------attributes--------------------
    @Nullable
    public String name;
    /**
     * Written with no null check, so an unset xfId throws NullPointerException in toString, and
     * the catch ends output after the start tag and any name attribute.
     */
    @Nonnull
    public Long xfId;
    @Nullable
    public Long builtinId;
    @Nullable
    public Long iLevel;
    @Nullable
    public Boolean hidden;
    @Nullable
    public Boolean customBuiltin;

    //--------------------members--------------------
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    //--------------------get/append members--------------------
    public Iterator<OfficeElement> getMembers() {
        // Hands out the live list's iterator, so remove() through it deletes a child from this
        // style.
        return members.iterator();
    }

    public void appendMember(OfficeElement member) {
        members.add(member);
    }

    /**
     * Used only as a check: a true result for an extension list does not stop appendMember from
     * taking other types.
     */
    public boolean isValidateMember(OfficeElement member) {
        if (CT_ExtensionList.class.isInstance(member)) {
            return true;
        }
        return false;
    }

    //--------------------serialize--------------------
    @Override
    public void serialize(OfficeElement base, XmlSerializer serializer, String nodeName) {
        try {
            CT_CellStyle element = (CT_CellStyle) base;
            Iterator<OfficeElement> itr;

            // A null namespace writes the tag without a namespace, and endTag below must use the
            // same null with the same name.
            serializer.startTag(null, nodeName);

            //--------------------attributes--------------------
            //name
            if (name != null) {
                serializer.attribute("", "name", element.name.toString());
            }

            //xfId
            serializer.attribute("", "xfId", element.xfId.toString());

            //builtinId
            if (builtinId != null) {
                // Each optional attribute is skipped when unset, so a style with only xfId set
                // gets the single attribute xfId.
                serializer.attribute("", "builtinId", element.builtinId.toString());
            }

            //iLevel
            if (iLevel != null) {
                serializer.attribute("", "iLevel", element.iLevel.toString());
            }

            //hidden
            if (hidden != null) {
                // Boolean.toString yields "true" or "false", which is the literal text written for
                // hidden and customBuiltin.
                serializer.attribute("", "hidden", element.hidden.toString());
            }

            //customBuiltin
            if (customBuiltin != null) {
                serializer.attribute("", "customBuiltin", element.customBuiltin.toString());
            }

            //--------------------members--------------------
            itr = element.getMembers();
            while (itr.hasNext()) {
                OfficeElement m = itr.next();

                // Children follow every attribute because XmlPull accepts no attribute once child
                // content has started.
                m.serialize(m, serializer, m.getTagName());
            }

            serializer.endTag(null, nodeName);
        } catch (Exception e) {
            // The trace goes to standard error and the method returns normally, leaving any partly
            // written element in the serializer.
            e.printStackTrace();
        }
    }
}
