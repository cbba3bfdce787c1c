/*
 * Models a list of row fields as a count attribute plus child elements, serialized as one element
 * in the spreadsheetml namespace with each child written in append order. isValidateMember accepts
 * CT_Field and its subclasses, while appendMember adds anything it is given.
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
public class CT_RowFields extends OfficeElement{


    private static final long serialVersionUID = -1L;

    /**
     *
     * 列欄位的計數。
     *
     */
    @Nullable
    public Long count = ITypeFormatter.LongFormatter.valueOf("0"); // 0

    @Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement obj) {
        members.add(obj);
        return;
    }

    public boolean isValidateMember(OfficeElement obj) {
        Class<? extends OfficeElement> cls = obj.getClass();
        if (CT_Field.class.isAssignableFrom(cls)) return true;
        return false;
    }


    public void serialize(OfficeElement self, XmlSerializer s, String tag) {
        try {
            String ns = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
            CT_RowFields ele = (CT_RowFields) self;
            s.startTag(ns, tag);
            { // ###AttributeGetterTag###
                // count is written without a null check. It defaults to 0, so a fresh object emits
                // count="0" even when it has children, because the value is not computed from the
                // member list. If count is null, toString throws, the catch prints the error and
                // returns, and no end tag is written.
                s.attribute("", "count", ele.count.toString()); //$NON-NLS-1$ //$NON-NLS-2$
            }   // ###AttributeGetterTag###
            for (Iterator<OfficeElement> it = ele.getMembers(); it.hasNext();) {
                OfficeElement obj = it.next();
                obj.serialize(obj,s, obj.getTagName());
            }
            s.endTag(ns, tag);
        } catch(Exception e) {
            System.err.println("CT_RowFields");
            System.err.println(e);
        }
    }

}
