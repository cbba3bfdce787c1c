/*
 * Carries East Asian run layout as five optional string attributes and writes them as one
 * WordprocessingML element. Each attribute appears only when its field is non-null, in the fixed
 * order id, combine, combineBrackets, vert, vertCompress. Any appended children follow the
 * attributes. isValidateMember accepts no child type. Exceptions are printed to System.err and not
 * rethrown.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * East Asian layout settings of the current run.
 * 
 */
@NotThreadSafe
public class CT_EastAsianLayout extends OfficeElement {
	private static final long serialVersionUID = -1L;
	
	 /**
	  * All five attributes are optional. The strings are written exactly as given, and nothing
	  * here checks their values against the schema.
	  */
	 @Nullable
	public String id;
	
	 @Nullable
	public String combine;
	
	 @Nullable
	public String combineBrackets;
	
	 @Nullable
	public String vert;
	
	 @Nullable
	public String vertCompress;
	
	
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers()
	{
		return members.iterator();
	}
	public void appendMember(OfficeElement member)
	{
		this.members.add(member);
	}
	public boolean isValidateMember(OfficeElement member) 
	{
		Class<? extends OfficeElement> clazz =  member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer xmlSerializer,String tag) {
		try {
			CT_EastAsianLayout instance = (CT_EastAsianLayout)element;

		
			
		xmlSerializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		
		     // Every attribute must be added before the first child, since an XmlPull serializer
		     // accepts attributes only directly after startTag. Example: if only combine is set,
		     // the element carries just a combine attribute. If all five fields are null, it
		     // carries none.
		     if (instance.id != null)
		     xmlSerializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "id", instance.id.toString());
		
		     if (instance.combine != null)
		     xmlSerializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "combine", instance.combine.toString());
		
		     if (instance.combineBrackets != null)
		     xmlSerializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "combineBrackets", instance.combineBrackets.toString());
		
		     if (instance.vert != null)
		     xmlSerializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "vert", instance.vert.toString());
		
		     if (instance.vertCompress != null)
		     xmlSerializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "vertCompress", instance.vertCompress.toString());
		
		     Iterator<OfficeElement> iterator = instance.getMembers();
		while (iterator.hasNext()) {
			OfficeElement member = iterator.next();
			{
				 member.serialize(member, xmlSerializer,member.getTagName());
			 }
		}
		
		
		
		xmlSerializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);		
			
		} catch (Exception e) {
			System.err.println("CT_EastAsianLayout");
			System.err.println(e);
			
		}
		
		
	}
}
