package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Pattern Fill.
 * <p/>
 * This element specifies that a pattern fill shall be used when filling in the
 * parent object. A pattern is defined by specifying a foreground and background
 * color and then by specifying a pattern from the presets which then uses those
 * two colors.
 */
@NotThreadSafe
public class CT_PatternFillProperties extends OfficeElement {
	private static final long serialVersionUID = -1L;
	
	@Nullable
	public String prst;
	
	/**
	 * Set by appendMember when a CT_Color child tagged fgClr arrives. Assigning this field
	 * directly does not add it to the output, because serialize writes only the member list.
	 */
	public CT_Color fgClr;
	
	public CT_Color bgClr;
	
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	/**
	 * Children are kept in arrival order, and serialize writes them in that order. A CT_Color
	 * tagged neither fgClr nor bgClr is stored but not bound to a field. A repeated tag rebinds
	 * the field, while both copies stay in the list.
	 */
	public void appendMember(OfficeElement child) {
		members.add(child);
		if(CT_Color.class.isInstance(child)) {
			CT_Color ct = (CT_Color)child;
			if(ct.getTagName().equals("fgClr")) {
				this.fgClr = (CT_Color)ct;
			} else if (ct.getTagName().equals("bgClr")) {
				this.bgClr = (CT_Color)ct;
			}
		}
	}
	
	public boolean isValidateMember(OfficeElement child) {
		Class<? extends OfficeElement> elem_class = child.getClass();
		if(CT_Color.class.isAssignableFrom(elem_class)) {
			return true;
		}
		if(CT_Color.class.isAssignableFrom(elem_class)) {
			return true;
		}
		return false;
	}
	
	@Override
	public void serialize(OfficeElement obj, XmlSerializer serializer, String tag_name) {
		try {
			CT_PatternFillProperties tobj = (CT_PatternFillProperties)obj;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag_name);
			// prst is left out when null.
			if (tobj.prst != null) {
				serializer.attribute("", "prst", tobj.prst.toString());
			}

			Iterator<OfficeElement> iterator = tobj.getMembers();
			while (iterator.hasNext()) {
				OfficeElement p = iterator.next();
				p.serialize(p, serializer, p.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag_name);
		} catch (Exception e) {
			System.err.println("CT_PatternFillProperties");
			System.err.println(e);
		}
	}
	
	
}
