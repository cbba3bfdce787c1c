/*
 * Holds an ordered list of gradient stops as a DrawingML element and writes it as XML.
 * appendMember adds each child to members and, when it is a CT_GradientStop, also to gs, so gs
 * mirrors the stops in the order added.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_GradientStopList extends OfficeElement
{

    /**
     * Only the CT_GradientStop children, in append order. serialize writes from members, so a stop
     * added to gs directly is not written.
     */
    public List<CT_GradientStop> gs;

    public CT_GradientStopList(){
        gs = new ArrayList<CT_GradientStop>();
    }


    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers()
    {
        return members.iterator();
    }

    public void appendMember(OfficeElement o){
        members.add(o);
        if (o instanceof CT_GradientStop) {
            gs.add((CT_GradientStop) o);
        }
    }

    public boolean isValidateMember(OfficeElement o) {
        if(o instanceof CT_GradientStop) {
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

            CT_GradientStopList elem = (CT_GradientStopList) obj;


            serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);


            // Each child writes itself under its own tag name, inside this element's start and end
            // tags.
            for (Iterator<OfficeElement> iter = elem.getMembers(); iter.hasNext();) {
                OfficeElement o = iter.next();
                o.serialize(o, serializer, o.getTagName());

            }

            serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);

        } catch (Exception e) {
            // Errors are printed and not rethrown.
            System.err.println("CT_GradientStopList");
            System.err.println(e);
        }
    }


}
