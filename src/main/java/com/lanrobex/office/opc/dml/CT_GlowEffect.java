/*
 * Holds a glow effect's radius and its color children, and writes them as one DrawingML element.
 * appendMember keeps every child in members and also sets the field for whichever of the six color
 * classes it matches. serialize ignores those fields and writes rad, then members in append order.
 * isValidateMember names the accepted color classes, but appendMember does not call it.
 */
package com.lanrobex.office.opc.dml;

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
 * Glow with a radius and one of six color children.
 */
@NotThreadSafe
public class CT_GlowEffect extends OfficeElement
{

    /**
     * Each color field stays null until a child of that class is appended, and serialize reads
     * none of them.
     */
    public CT_ScRgbColor scrgbClr;
    public CT_SRgbColor srgbClr;
    public CT_HslColor hslClr;
    public CT_SystemColor sysClr;
    public CT_SchemeColor schemeClr;
    public CT_PresetColor prstClr;

    /** Radius */
    @Nullable
    public  Long rad = ITypeFormatter.LongFormatter.valueOf("0");

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers()
    {
        return members.iterator();
    }

    public void appendMember(OfficeElement o){
        // Every child stays in members and is serialized. The field for its color class is also
        // set. A later color of the same class replaces the field, but both stay in members.
        members.add(o);
        // The else-if chain stops at the first match, so a child sets at most one field, and a
        // child of none of these classes is kept only in members.
        if (o instanceof CT_ScRgbColor) {
            scrgbClr = (CT_ScRgbColor) o;
        }

        else if (o instanceof CT_SRgbColor) {
            srgbClr = (CT_SRgbColor) o;
        }

        else if (o instanceof CT_HslColor) {
            hslClr = (CT_HslColor) o;
        }

        else if (o instanceof CT_SystemColor) {
            sysClr = (CT_SystemColor) o;
        }

        else if (o instanceof CT_SchemeColor) {
            schemeClr = (CT_SchemeColor) o;
        }

        else if (o instanceof CT_PresetColor) {
            prstClr = (CT_PresetColor) o;
        }
    }

    /**
     * Accepts the same six color types that appendMember records in fields.
     */
    public boolean isValidateMember(OfficeElement o) {
        if(o instanceof CT_ScRgbColor) {
            return true;
        }

        else if (o instanceof CT_SRgbColor) {
            return true;
        }

        else if (o instanceof CT_HslColor) {
            return true;
        }

        else if (o instanceof CT_SystemColor) {
            return true;
        }

        else if (o instanceof CT_SchemeColor) {
            return true;
        }

        else if (o instanceof CT_PresetColor) {
            return true;
        }

        else {

            return false;
        }
    }

    private static final long serialVersionUID = -1L;






    @Override
    public void serialize(OfficeElement obj, XmlSerializer serializer, String tagName)
    {
        try {

            CT_GlowEffect elem = (CT_GlowEffect) obj;


            serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);

            // rad is written through toString with no null check, so a null rad throws here; the
            // catch prints the error, and the start tag is left open with no children or end tag.
            serializer.attribute("", "rad", elem.rad.toString());


            for (Iterator<OfficeElement> iter = elem.getMembers(); iter.hasNext();) {
                OfficeElement o = iter.next();
                o.serialize(o, serializer, o.getTagName());

            }

            serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);

        } catch (Exception e) {
            // Exceptions are printed to standard error and swallowed, so the caller cannot tell
            // that the output was cut short.
            System.err.println("CT_GlowEffect");
            System.err.println(e);
        }
    }


}
