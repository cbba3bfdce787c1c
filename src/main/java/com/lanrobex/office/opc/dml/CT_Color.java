/*
 * Wraps a DrawingML color choice. Each appended child goes into members and, by type, into one of
 * six typed fields for direct access. serialize reads only members, so a color reaches the output
 * only if it went through appendMember.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Color extends OfficeElement {

    private static final long serialVersionUID = -1L;
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    /**
     * Tests the six color types in fixed order, assigns the first match and returns at once, so an
     * element matching several types lands in only one field. Appending two sRGB colors keeps both
     * in members but leaves srgbClr pointing at the second. An element of any other type is listed
     * but reaches no field.
     */
    public void appendMember(OfficeElement member) {
        members.add(member);
        if (CT_ScRgbColor.class.isInstance(member)) {
            this.scrgbClr = (CT_ScRgbColor) member;
            return;
        }
        if (CT_SRgbColor.class.isInstance(member)) {
            this.srgbClr = (CT_SRgbColor) member;
            return;
        }
        if (CT_HslColor.class.isInstance(member)) {
            this.hslClr = (CT_HslColor) member;
            return;
        }
        if (CT_SystemColor.class.isInstance(member)) {
            this.sysClr = (CT_SystemColor) member;
            return;
        }
        if (CT_SchemeColor.class.isInstance(member)) {
            this.schemeClr = (CT_SchemeColor) member;
            return;
        }
        if (CT_PresetColor.class.isInstance(member)) {
            this.prstClr = (CT_PresetColor) member;
            return;
        }
    }

    /**
     * Uses isAssignableFrom on the runtime class, so subclasses pass. appendMember performs no
     * check of its own, so any check has to happen before it is called.
     */
    public boolean isValidateMember(OfficeElement member) {
        Class<? extends OfficeElement> memberClass = member.getClass();
        if (CT_ScRgbColor.class.isAssignableFrom(memberClass)) { return true; }
        if (CT_SRgbColor.class.isAssignableFrom(memberClass)) { return true; }
        if (CT_HslColor.class.isAssignableFrom(memberClass)) { return true; }
        if (CT_SystemColor.class.isAssignableFrom(memberClass)) { return true; }
        if (CT_SchemeColor.class.isAssignableFrom(memberClass)) { return true; }
        if (CT_PresetColor.class.isAssignableFrom(memberClass)) { return true; }
        return false;
    }




    /**
     * Each field stays null until appendMember receives a member of its type.
     */
    public CT_ScRgbColor scrgbClr;
    public CT_SRgbColor srgbClr;
    public CT_HslColor hslClr;
    public CT_SystemColor sysClr;
    public CT_SchemeColor schemeClr;
    public CT_PresetColor prstClr;

    @Override
    public void serialize(OfficeElement element, XmlSerializer serializer, java.lang.String name) {
        try {
            CT_Color elem = (CT_Color) element;
            serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", name);
            Iterator<OfficeElement> it = elem.getMembers();
            while (it.hasNext()) {
                OfficeElement e = it.next();
                e.serialize(e, serializer, e.getTagName());
            }
            serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", name);
        } catch (Exception e) {
            System.err.println("CT_Color");
            System.err.println(e);
        }
    }

}
