/*
 * Holds a gradient stop, made of a required position plus color child elements, and writes it as
 * XML. appendMember keeps every child in an ordered list and also points the matching typed field
 * at it, so callers can reach a color by kind. serialize writes the pos attribute in the DrawingML
 * main namespace, then the children from the list, not from the typed fields.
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
public class CT_GradientStop extends OfficeElement
{



    /** Position of this gradient stop */
    @Nonnull  public String pos;

    /**
     * Shortcuts set by appendMember. Each holds the last appended child of its type and stays null
     * until one is added.
     */
    public CT_ScRgbColor scrgbClr;
    public CT_SRgbColor srgbClrl;
    public CT_HslColor hslClr;
    public CT_SystemColor sysClr;
    public CT_SchemeColor schemeClr;
    public CT_PresetColor prstClr;

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers()
    {
        return members.iterator();
    }

    /**
     * Every child goes into members even when it matches none of the six types, so serialize still
     * writes it. Appending a second child of one type replaces the field, but both stay in the
     * list.
     */
    public void appendMember(OfficeElement o){
        members.add(o);
        if (o instanceof CT_ScRgbColor) {
            scrgbClr = (CT_ScRgbColor) o;
        }

        else if (o instanceof CT_SRgbColor) {
            srgbClrl = (CT_SRgbColor) o;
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
     * True only for the six color types that appendMember also routes to fields.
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

            CT_GradientStop elem = (CT_GradientStop) obj;


            serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);

            // pos must be set. A null value throws NullPointerException, which the catch prints.
            serializer.attribute("", "pos", elem.pos.toString());


            for (Iterator<OfficeElement> iter = elem.getMembers(); iter.hasNext();) {
                OfficeElement o = iter.next();
                o.serialize(o, serializer, o.getTagName());

            }

            serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);

        } catch (Exception e) {
            System.err.println("CT_GradientStop");
            System.err.println(e);
        }
    }


}
