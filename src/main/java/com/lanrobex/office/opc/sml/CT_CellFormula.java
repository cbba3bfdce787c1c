/*
 * Writes a cell formula element in a fixed order: the attributes, then the formula text held in
 * unnamed, then any children. The boolean flags start from "false" parsed by the boolean formatter
 * and are written only when true, so flags left untouched add nothing to the output.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
@SuppressWarnings("unused")
public class CT_CellFormula  extends OfficeElement {
	private static final long serialVersionUID = -1;
/**
 * Initialised from the string "normal"; unlike the flags, it is written whenever non-null, the
 * default value included.
 */
@Nullable
	public String t=ITypeFormatter.StringFormatter.valueOf("normal"); 
@Nullable
	public Boolean aca=ITypeFormatter.BooleanFormatter.valueOf("false"); 
@Nullable
	public String ref;
@Nullable
	public Boolean dt2D=ITypeFormatter.BooleanFormatter.valueOf("false"); 
@Nullable
	public Boolean dtr=ITypeFormatter.BooleanFormatter.valueOf("false"); 
@Nullable
	public Boolean del1=ITypeFormatter.BooleanFormatter.valueOf("false"); 
@Nullable
	public Boolean del2=ITypeFormatter.BooleanFormatter.valueOf("false"); 
@Nullable
	public String r1;
@Nullable
	public String r2;
@Nullable
	public Boolean ca=ITypeFormatter.BooleanFormatter.valueOf("false"); 
@Nullable
	public Long si;
@Nullable
	public Boolean bx=ITypeFormatter.BooleanFormatter.valueOf("false"); 
/**
 * Element text, not an attribute: serialize writes it with xs.text after all the attributes, since
 * XmlPull rejects an attribute once content has started.
 */
@Nonnull
	public String unnamed;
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

		return false;
		}
	@Override
	public void serialize(OfficeElement element, XmlSerializer xs,	 String tagValue) 	{
		try {
			CT_CellFormula elem = (CT_CellFormula)element;

			xs.startTag(null, tagValue);
			if(t!= null)	xs.attribute("", "t",	elem.t.toString());
			// Every boolean flag follows one rule: written as "1" only when non-null and true, and
			// left out for false or null.
			if(aca!= null && aca )	xs.attribute("", "aca",	"1");
			if(ref!= null)	xs.attribute("", "ref",	elem.ref.toString());
			if(dt2D!= null && dt2D )	xs.attribute("", "dt2D",	"1");
			if(dtr!= null && dtr )	xs.attribute("", "dtr",	"1");
			if(del1!= null && del1 )	xs.attribute("", "del1",	"1");
			if(del2!= null && del2 )	xs.attribute("", "del2",	"1");
			if(r1!= null)	xs.attribute("", "r1",	elem.r1.toString());
			if(r2!= null)	xs.attribute("", "r2",	elem.r2.toString());
			if(ca!= null && ca )	xs.attribute("", "ca",	"1");
			if(si!= null)	xs.attribute("", "si",	elem.si.toString());
			if(bx!= null && bx )	xs.attribute("", "bx",	"1");
			// The text comes before the children, so any appended child elements follow the
			// formula text inside this element.
			if( unnamed != null) xs.text(elem.unnamed.toString());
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
			ex.printStackTrace();
		}
	}
}
