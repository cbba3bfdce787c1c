/*
 * Holds an optional rgb attribute and any appended children and writes them as one element through
 * an XmlPull serializer, with serialize expecting this object as its parent.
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
public class CT_RgbColor extends OfficeElement {
	private static final long serialVersionUID = -1L;
	@Nullable
	public String rgb;
	
	
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
    public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}
    public void appendMember(OfficeElement member) {
		this.members.add(member);
	
	}
	/**
	 * Returns whether the given element may be a child of this element.
	 */
    public boolean isValidateMember(OfficeElement member) {
		// throws on a null member
		member.getClass();
		// No child type is accepted, so every non-null member gets false.
		return false;
	}
	
	@Override
	public void serialize(OfficeElement parent, XmlSerializer xmlSerializer,String tagName)
	{
		try {
			CT_RgbColor mine= (CT_RgbColor)parent;
			xmlSerializer.startTag("", tagName);
				// Left null, the attribute is omitted and only the bare tag is written.
				if (mine.rgb != null)
					xmlSerializer.attribute("", "rgb", mine.rgb.toString());
			Iterator<OfficeElement> iter=mine.getMembers();
			while(iter.hasNext()){
				OfficeElement bean=iter.next();
				bean.serialize(bean,xmlSerializer,bean.getTagName());				
			}
		xmlSerializer.endTag("", tagName);
		}
		catch(Exception e)
		{
	     	// Failures are printed to standard error and not rethrown, so serialize returns
	     	// normally and the caller gets no exception.
	     	System.err.println("CT_RgbColor");
	     	System.err.println(e);
		}
	}
	
}
