/*
 * Holds the children of an effect element whose members are one of six color types, and writes
 * them as XML in the DrawingML main namespace. appendMember keeps every child in an ordered list
 * and also points the matching typed field at it, so callers can reach a color either by type or
 * by walking getMembers. isValidateMember reports which child types belong here, though
 * appendMember does not consult it. serialize writes no attributes and emits the children in
 * insertion order; errors are printed and not rethrown.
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
public class CT_AlphaInverseEffect extends OfficeElement {

    private static final long serialVersionUID = -1;

    /**
     * The six color fields start as null and are filled only by appendMember; appending, for
     * example, a CT_SRgbColor and then a CT_HslColor leaves both fields set and both children in
     * the list.
     */
    public CT_ScRgbColor scrgbClr;

    public CT_SRgbColor srgbClr;

    public CT_HslColor hslClr;

    public CT_SystemColor sysClr;

    public CT_SchemeColor schemeClr;

    public CT_PresetColor prstClr;

    @Nonnull
    private List<OfficeElement> members;

    public CT_AlphaInverseEffect() {
        super();
        members = new LinkedList<OfficeElement>();
    }

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    /**
     * Only the first matching branch runs, so a child is recorded in at most one field; a null
     * child fails every isInstance test and is added to the list without setting any field.
     */
    public void appendMember(OfficeElement child) {
        this.members.add(child);
        if (CT_ScRgbColor.class.isInstance(child)) {
            this.scrgbClr = (CT_ScRgbColor) child;
        } else if (CT_SRgbColor.class.isInstance(child)) {
            this.srgbClr = (CT_SRgbColor) child;
        } else if (CT_HslColor.class.isInstance(child)) {
            this.hslClr = (CT_HslColor) child;
        } else if (CT_SystemColor.class.isInstance(child)) {
            this.sysClr = (CT_SystemColor) child;
        } else if (CT_SchemeColor.class.isInstance(child)) {
            this.schemeClr = (CT_SchemeColor) child;
        } else if (CT_PresetColor.class.isInstance(child)) {
            this.prstClr = (CT_PresetColor) child;
        }
    }

    public boolean isValidateMember(OfficeElement child) {
        java.lang.Class childClazz = child.getClass();
        if (CT_ScRgbColor.class.isAssignableFrom(childClazz)) {
            return true;
        }
        if (CT_SRgbColor.class.isAssignableFrom(childClazz)) {
            return true;
        }
        if (CT_HslColor.class.isAssignableFrom(childClazz)) {
            return true;
        }
        if (CT_SystemColor.class.isAssignableFrom(childClazz)) {
            return true;
        }
        if (CT_SchemeColor.class.isAssignableFrom(childClazz)) {
            return true;
        }
        if (CT_PresetColor.class.isAssignableFrom(childClazz)) {
            return true;
        }
        return false;
    }

    @Override
    public void serialize(OfficeElement ele, XmlSerializer s, String tag) {
        try {
            CT_AlphaInverseEffect theObj = (CT_AlphaInverseEffect) ele;
            s.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag);

            Iterator<OfficeElement> iter = theObj.getMembers();
            while (iter.hasNext()) {
                OfficeElement item = iter.next();
                item.serialize(item, s, item.getTagName());
            }
            s.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag);
        } catch (Exception e) {
            System.err.println(CT_AlphaInverseEffect.class.getSimpleName());
            System.err.println(e);
        }
    }

}
