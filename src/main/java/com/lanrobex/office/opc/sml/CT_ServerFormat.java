/*
 * Models a server format as two string attributes, culture and format, written on one
 * spreadsheetml-namespaced element and followed by any appended members; isValidateMember accepts
 * no child type.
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
public class CT_ServerFormat extends OfficeElement{


    private static final long serialVersionUID = -1L;

    @Nullable
    public String culture;

    @Nullable
    public String format;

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
        // Rejects every non-null object; getClass makes a null obj throw NullPointerException.
        obj.getClass();
        return false;
    }


    public void serialize(OfficeElement self, XmlSerializer s, String tag) {
        try {
            String ns = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
            CT_ServerFormat ele = (CT_ServerFormat) self;
            s.startTag(ns, tag);
            { // ###AttributeGetterTag###
                // Both attributes are written without null checks and neither has a default, so
                // each must be set before serialize is called. A null one throws inside the try,
                // the catch prints the error and returns, and the end tag is not written.
                s.attribute("", "culture", ele.culture.toString()); //$NON-NLS-1$ //$NON-NLS-2$
                s.attribute("", "format", ele.format.toString()); //$NON-NLS-1$ //$NON-NLS-2$
            }   // ###AttributeGetterTag###
            for (Iterator<OfficeElement> it = ele.getMembers(); it.hasNext();) {
                OfficeElement obj = it.next();
                obj.serialize(obj,s, obj.getTagName());
            }
            s.endTag(ns, tag);
        } catch(Exception e) {
            System.err.println("CT_ServerFormat");
            System.err.println(e);
        }
    }

}
