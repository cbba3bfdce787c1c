/*
 * Models a VML background element with seven optional attributes and an ordered list of child
 * elements, and writes it to XML through an XmlPull serializer. appendMember adds a child to the
 * list and, when it is a CT_Fill, also keeps it in ct_fill. serialize writes the non-null
 * attributes, then each listed child in order, and catches and prints any Exception.
 */
package com.lanrobex.office.opc.vml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Background extends OfficeElement
{
	private static final long serialVersionUID = -1L;
		@Nullable
public 	String 		id;
		@Nullable
public 	String 		filled;
		@Nullable
public 	String 		fillcolor;
		@Nullable
public 	String 		bwmode;
		@Nullable
public 	String 		bwpure;
		@Nullable
public 	String 		bwnormal;
		@Nullable
public 	String 		targetscreensize;
		@Nonnull
private List<OfficeElement> members = new LinkedList<OfficeElement>();
/**
 * Holds the most recently appended CT_Fill. serialize writes children only from the member list,
 * so assigning this field alone changes no output.
 */
public  CT_Fill 	ct_fill;
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Adds any element without checking isValidateMember, so children of other types are also kept
	 * and serialized.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
		if(CT_Fill.class.isInstance(member))
		{
			ct_fill = (CT_Fill)member;
		}
	}

	/**
	 * Returns true only for a CT_Fill instance. A null member gives false, because
	 * isInstance(null) is false.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass;
		memberClass = member.getClass();
		if(CT_Fill.class.isInstance(member))
		{
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement obj, XmlSerializer serializer,
			String elementName) {
		try{
			CT_Background ct_elem = (CT_Background)obj;
			// The element is written in the VML namespace under the name the caller supplies. id,
			// filled and fillcolor are then written unprefixed, and the remaining attributes in
			// the office namespace.
			serializer.startTag("urn:schemas-microsoft-com:vml",elementName);
			//ID
			if(ct_elem.id != null)
			serializer.attribute("", "id", ct_elem.id.toString());
			//filled
			if(ct_elem.filled != null)
			serializer.attribute("", "filled", ct_elem.filled.toString());
			//fillcolor
			if(ct_elem.fillcolor != null)
			serializer.attribute("", "fillcolor", ct_elem.fillcolor.toString());
			//bwmode
			if(ct_elem.bwmode != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "bwmode", ct_elem.bwmode.toString());
			//bwpure
			if(ct_elem.bwpure != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "bwpure", ct_elem.bwpure.toString());
			//bwnormal
			if(ct_elem.bwnormal != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "bwnormal", ct_elem.bwnormal.toString());
			//targetscreensize
			if(ct_elem.targetscreensize != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "targetscreensize",ct_elem.targetscreensize.toString());
		   // Children follow the attributes, since XmlPull accepts attributes only before any
		   // content of the current tag.
		   Iterator<OfficeElement> iterator = ct_elem.getMembers();
		   while(iterator.hasNext())
		   {
			   OfficeElement subObj = iterator.next();
			   subObj.serialize(subObj, serializer, subObj.getTagName());
		   }
		   serializer.endTag("urn:schemas-microsoft-com:vml", elementName);
			
		}
		catch(Exception e)
		{
			System.err.println("CT_Background");
			System.err.println(e);
		}
		
	}

}
