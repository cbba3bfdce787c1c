/*
 * Holds a DrawingML element identified by a required uri attribute, with child elements such as
 * CT_Picture, and writes it as XML. appendMember keeps children in order and the last CT_Picture
 * in pic. serialize writes the tag in the DrawingML main namespace, then the uri, then each child
 * under its own tag name. Unlike the other classes here, serialize rethrows any failure.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.dml.picture.CT_Picture;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_GraphicalObjectData extends OfficeElement
{



    /** Graphic Object Data URI */
    @Nonnull
    public String uri;

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers()
    {
        return members.iterator();
    }
    /**
     * Null until a CT_Picture is appended. Only the last one appended is kept here, while members
     * keeps all of them.
     */
    public CT_Picture pic ;

    public void appendMember(OfficeElement o){
        members.add(o);
        if (o instanceof CT_Picture) {
            pic = (CT_Picture) o;
        }
    }

    /**
     * Returns false even for CT_Picture, which appendMember still accepts. A null argument throws
     * NullPointerException at getClass.
     */
    public boolean isValidateMember(OfficeElement o) {
        o.getClass();
        return false;
    }

    private static final long serialVersionUID = -1L;






    @Override
    public void serialize(OfficeElement obj, XmlSerializer serializer, String tagName)
    {
        try {

            CT_GraphicalObjectData elem = (CT_GraphicalObjectData) obj;


            serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);

            // uri is required. A null value throws here, the catch prints it and rethrows it to the
            // caller.
            serializer.attribute("", "uri", elem.uri.toString());


            for (Iterator<OfficeElement> iter = elem.getMembers(); iter.hasNext();) {
                OfficeElement o = iter.next();
                o.serialize(o, serializer, o.getTagName());

            }

            serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);

        } catch (Exception e) {
            System.err.println("CT_GraphicalObjectData");
            System.err.println(e);
            throw new RuntimeException(e);
        }
    }


}
