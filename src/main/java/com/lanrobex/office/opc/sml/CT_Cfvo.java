/*
 * Models a conditional-formatting value object with a required type, an optional val and a gte
 * flag, written in the SpreadsheetML namespace. Children are added unchecked through appendMember.
 * isValidateMember accepts only CT_ExtensionList. serialize writes the start tag, type, val if it
 * is set, gte always, each child in insertion order, and the end tag. Exceptions are printed and
 * swallowed.
 */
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

@NotThreadSafe
public class CT_Cfvo extends OfficeElement {
    private static final long serialVersionUID = -1L;

    //--------------------attributes--------------------
    @Nonnull
    public String type;
    @Nullable
    public String val;
    /**
     * Initialised from ITypeFormatter.BooleanFormatter parsing a literal. serialize writes gte
     * with no null check, so it appears in every successful output.
     */
    @Nullable
    public Boolean gte = ITypeFormatter.BooleanFormatter.valueOf("true");

    //--------------------members--------------------
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    //--------------------get/append members--------------------
    public Iterator<OfficeElement> getMembers() {
        // The live list's iterator is returned, so remove() through it changes this element's
        // children.
        return members.iterator();
    }

    public void appendMember(OfficeElement member) {
        members.add(member);
    }

    public boolean isValidateMember(OfficeElement member) {
        // The only accepted child type is CT_ExtensionList. appendMember does not enforce this.
        if (CT_ExtensionList.class.isInstance(member)) {
            return true;
        }
        return false;
    }

    //--------------------serialize--------------------
    @Override
    public void serialize(OfficeElement base, XmlSerializer serializer, String nodeName) {
        try {
            CT_Cfvo element = (CT_Cfvo) base;
            Iterator<OfficeElement> itr;
            String NS = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
            // type, val and gte must be written before any child, as XmlPull requires attributes
            // to follow startTag directly.
            serializer.startTag(NS, nodeName);

            //--------------------attributes--------------------
            //type
            serializer.attribute("", "type", element.type.toString());

            //val
            if (element.val != null) {
                // When val is null the attribute is absent. For example, type set with val unset
                // yields only the type and gte attributes.
                serializer.attribute("", "val", element.val.toString());
            }

            //gte

            serializer.attribute("", "gte", element.gte.toString());

            //--------------------members--------------------
            itr = element.getMembers();
            while (itr.hasNext()) {
                OfficeElement m = itr.next();

                // Each child writes itself under the tag name it reports.
                m.serialize(m, serializer, m.getTagName());
            }

            serializer.endTag(NS, nodeName);
        } catch (Exception e) {
            // A null type or gte throws in toString. The error is printed here, and the unclosed
            // element stays in the serializer.
            java.lang.System.err.println("CT_Cfvo");
            java.lang.System.err.println(e);
        }
    }
}
