/*
 * Models an element with required rig and dir attributes and optional children, writing it as
 * DrawingML XML. appendMember keeps every child and points rot at the latest CT_SphereCoords.
 * serialize writes both attributes and then the children in append order.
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
public class  CT_LightRig extends OfficeElement {
	private final static long serialVersionUID=-1;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }
	
	public void appendMember(OfficeElement member) {
        members.add(member);
        // Other child types are still stored and serialized; only rot depends on this check.
        if (CT_SphereCoords.class.isInstance(member)) {
        	rot = (CT_SphereCoords) member;
        }
        
    }
	
	public boolean isValidateMember(OfficeElement member) {
		// Only CT_SphereCoords and its subclasses pass; a null member throws NullPointerException.
		Class<? extends OfficeElement> member_class=member.getClass();
		if(CT_SphereCoords.class.isAssignableFrom(member_class)){
			return true;}
		else
			return false;
    }
	public CT_SphereCoords rot;
    /**
     * rig and dir have no defaults and are written without a null check, so both must be set
     * before serialize; a null one makes its toString call throw.
     */
    @Nonnull
    public String rig;
    @Nonnull
    public String dir;
    
    @Override
    public void serialize(OfficeElement self,XmlSerializer ser,String elementName) {
		try {
			CT_LightRig typed=(CT_LightRig)self;
			ser.startTag("http://schemas.openxmlformats.org/drawingml/2006/main",elementName);
			
			ser.attribute("","rig",typed.rig.toString());
			ser.attribute("","dir",typed.dir.toString());
	
			Iterator<OfficeElement> itr = typed.getMembers();

			while (itr.hasNext()) {
				OfficeElement e = itr.next();
				e.serialize(e, ser, e.getTagName());
			}
			ser.endTag("http://schemas.openxmlformats.org/drawingml/2006/main",elementName);
		} catch (Exception ex) {
			System.err.println("CT_LightRig");
			System.err.println(ex);
		}
	}
}
