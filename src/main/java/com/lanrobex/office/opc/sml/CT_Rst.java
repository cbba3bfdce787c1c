/*
 * Models rich text as a plain container with no attributes. serialize writes an unqualified start
 * tag, then each child in append order through the child's own serialize and tag name, then the
 * end tag. isValidateMember accepts ST_XstringType, CT_RElt, CT_PhoneticRun and CT_PhoneticPr, or
 * their subclasses, while appendMember accepts any element.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.officeDocument.sharedTypes.ST_XstringType;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 *
 * 文字
 *
 */
@NotThreadSafe
public class CT_Rst extends OfficeElement{


    private static final long serialVersionUID = -1L;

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
        if (ST_XstringType.class.isAssignableFrom(cls)) return true;
        if (CT_RElt.class.isAssignableFrom(cls)) return true;
        if (CT_PhoneticRun.class.isAssignableFrom(cls)) return true;
        if (CT_PhoneticPr.class.isAssignableFrom(cls)) return true;
        return false;
    }


    public void serialize(OfficeElement self, XmlSerializer s, String tag) {
        try {
            CT_Rst ele = (CT_Rst) self;
            // A null namespace leaves the tag unqualified; with no members the result is an empty
            // element.
            s.startTag(null, tag);
            for (Iterator<OfficeElement> it = ele.getMembers(); it.hasNext();) {
                OfficeElement obj = it.next();
                obj.serialize(obj,s, obj.getTagName());
            }
            s.endTag(null, tag);
        } catch(Exception e) {
            // A failure prints the class name and the exception to stderr and returns normally, so
            // any tag already started stays unclosed.
            System.err.println("CT_Rst");
            System.err.println(e);
        }
    }

}
