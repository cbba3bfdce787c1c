/*
 * Writes one worksheet cell as an element with no namespace. The start tag carries the attributes
 * r, s, t, cm, vm and ph, followed by child elements such as CT_CellFormula in append order, then
 * the end tag. Most of these fields start from defaults parsed by the type formatters, so they are
 * emitted unless set to null.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;
import com.lanrobex.office.opc.officeDocument.sharedTypes.ST_XstringType;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
@SuppressWarnings("unused")
public class CT_Cell  extends OfficeElement {
	private static final long serialVersionUID = -1;
@Nullable
	public String r;
/**
 * Starts from the string "0" parsed by the long formatter; set it to null to leave the s attribute
 * out.
 */
@Nullable
	public Long s=ITypeFormatter.LongFormatter.valueOf("0"); 
@Nullable
	public String t=ITypeFormatter.StringFormatter.valueOf("n"); 
@Nullable
	public Long cm=ITypeFormatter.LongFormatter.valueOf("0"); 
@Nullable
	public Long vm=ITypeFormatter.LongFormatter.valueOf("0"); 
@Nullable
	public Boolean ph=ITypeFormatter.BooleanFormatter.valueOf("false"); 
@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
		}

	public void appendMember(OfficeElement member) {
		this.members.add(member);
		}

	public boolean isValidateMember (OfficeElement member) {
		Class<? extends OfficeElement> clazz = member.getClass();

		if (CT_CellFormula.class.isAssignableFrom(clazz)) return true;

		if (ST_XstringType.class.isAssignableFrom(clazz)) return true;

		if (CT_Rst.class.isAssignableFrom(clazz)) return true;

		if (CT_ExtensionList.class.isAssignableFrom(clazz)) return true;

		return false;
		}
	@Override
	public void serialize(OfficeElement element, XmlSerializer xs,	 String tagValue) 	{
		try {
			CT_Cell elem = (CT_Cell)element;

			xs.startTag(null, tagValue);
			if(r!= null)	xs.attribute("", "r",	elem.r.toString());
			if(s!= null)	xs.attribute("", "s",	elem.s.toString());
			if(t!= null)	xs.attribute("", "t",	elem.t.toString());
			if(cm!= null)	xs.attribute("", "cm",	elem.cm.toString());
			if(vm!= null)	xs.attribute("", "vm",	elem.vm.toString());
			// ph is written only as "1" when true; false and null both omit it.
			if(ph!= null && ph )	xs.attribute("", "ph",	"1");
		for(Iterator<OfficeElement> iter = elem.getMembers(); iter.hasNext();)
			{
				OfficeElement o = iter.next();
				String tag;
				tag = o.getTagName();
				o.serialize(o, xs, tag);
			}
			xs.endTag(null, tagValue);
			}
		catch (Exception ex)
			{
			// Unlike most sibling classes, failures here print a full stack trace instead of a
			// class-name line.
			ex.printStackTrace();
		}
	}
}
