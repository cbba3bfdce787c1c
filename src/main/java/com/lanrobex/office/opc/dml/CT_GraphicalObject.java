/*
 * Holds a DrawingML element whose expected child is CT_GraphicalObjectData, and writes it as XML.
 * appendMember records children in order and keeps the last CT_GraphicalObjectData in graphicData.
 * serialize writes the tag in the DrawingML main namespace around whatever children the list
 * holds.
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
public class CT_GraphicalObject extends OfficeElement
{



    /**
     * Null until a CT_GraphicalObjectData is appended. A later one replaces it here, while both
     * stay in members.
     */
    public CT_GraphicalObjectData graphicData;

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers()
    {
        return members.iterator();
    }

    public void appendMember(OfficeElement o){
        members.add(o);
        if (o instanceof CT_GraphicalObjectData) {
            graphicData = (CT_GraphicalObjectData) o;
        }
    }

    /**
     * Accepts only CT_GraphicalObjectData. appendMember does not call this.
     */
    public boolean isValidateMember(OfficeElement o) {
        if(o instanceof CT_GraphicalObjectData) {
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

            CT_GraphicalObject elem = (CT_GraphicalObject) obj;


            serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);


            for (Iterator<OfficeElement> iter = elem.getMembers(); iter.hasNext();) {
                OfficeElement o = iter.next();
                o.serialize(o, serializer, o.getTagName());

            }

            serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);

        } catch (Exception e) {
            // Errors are printed and swallowed here, unlike in CT_GraphicalObjectData, which
            // rethrows.
            System.err.println("CT_GraphicalObject");
            System.err.println(e);
        }
    }


}
