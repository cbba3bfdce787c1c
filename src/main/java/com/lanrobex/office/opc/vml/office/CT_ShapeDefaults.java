/*
 * Models an office-namespace element holding default shape settings: optional attributes such as
 * ext, spidmax, style, fill and stroke values, and allowincell, plus child elements of ten
 * accepted kinds. appendMember stores each child in order and, through an if-else chain, also
 * points the matching typed field at it, so each typed field refers to the latest child of that
 * kind. serialize writes the set attributes in a fixed order, then every stored child in insertion
 * order, then closes the element.
 */
package com.lanrobex.office.opc.vml.office;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.vml.CT_Shadow;
import com.lanrobex.office.opc.vml.CT_Stroke;
import com.lanrobex.office.opc.vml.CT_Textbox;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_ShapeDefaults extends OfficeElement {
	private static final long serialVersionUID = -1L;
	@Nullable
	public String ext;
	/**
	 * Written with BigInteger.toString, so it appears in decimal; for example a value of 2049 is
	 * written as spidmax="2049".
	 */
	@Nullable
	public BigInteger spidmax;
	@Nullable
	public String style;
	@Nullable
	public String fill;
	@Nullable
	public String fillcolor;
	@Nullable
	public String stroke;
	@Nullable
	public String strokecolor;
	@Nullable
	public String allowincell;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	/**
	 * Each typed field below stays null until a child of that type is appended and is replaced by
	 * any later child of the same type.
	 */
	public CT_FillExt ct_fillExt;
	public CT_Stroke ct_stroke;
	public CT_Textbox ct_textbox;
	public CT_Shadow ct_shadow;
	public CT_Skew ct_skew;
	public CT_Extrusion ct_extrusion;
	public CT_Callout ct_callout;
	public CT_Lock ct_lock;
	public CT_ColorMru ct_colorMru;
	public CT_ColorMenu ct_colorMenu;

	public CT_ShapeDefaults() {

	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * The list add happens before the type checks, so an element matching none of the ten types is
	 * still stored and serialized, only without a typed field.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
		
		if (CT_FillExt.class.isInstance(member))
			ct_fillExt = (CT_FillExt) member;
		else if (CT_Stroke.class.isInstance(member))
			ct_stroke = (CT_Stroke) member;
		else if (CT_Textbox.class.isInstance(member))
			ct_textbox = (CT_Textbox) member;
		else if (CT_Shadow.class.isInstance(member))
			ct_shadow = (CT_Shadow) member;
		else if (CT_Skew.class.isInstance(member))
			ct_skew = (CT_Skew) member;
		else if (CT_Extrusion.class.isInstance(member))
			ct_extrusion = (CT_Extrusion) member;
		else if (CT_Callout.class.isInstance(member))
			ct_callout = (CT_Callout) member;
		else if (CT_Lock.class.isInstance(member))
			ct_lock = (CT_Lock) member;
		else if (CT_ColorMru.class.isInstance(member))
			ct_colorMru = (CT_ColorMru) member;
		else if (CT_ColorMenu.class.isInstance(member))
			ct_colorMenu = (CT_ColorMenu) member;
	}

	/**
	 * Mirrors the ten types of appendMember using isAssignableFrom, so subclasses pass as well; a
	 * null member throws from getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clsz = member.getClass();

		if (CT_FillExt.class.isAssignableFrom(clsz))
			return true;
		else if (CT_Stroke.class.isAssignableFrom(clsz))
			return true;
		else if (CT_Textbox.class.isAssignableFrom(clsz))
			return true;
		else if (CT_Shadow.class.isAssignableFrom(clsz))
			return true;
		else if (CT_Skew.class.isAssignableFrom(clsz))
			return true;
		else if (CT_Extrusion.class.isAssignableFrom(clsz))
			return true;
		else if (CT_Callout.class.isAssignableFrom(clsz))
			return true;
		else if (CT_Lock.class.isAssignableFrom(clsz))
			return true;
		else if (CT_ColorMru.class.isAssignableFrom(clsz))
			return true;
		else if (CT_ColorMenu.class.isAssignableFrom(clsz))
			return true;
	
		return false;
	}
	
	public void serialize(OfficeElement e, XmlSerializer out, String attr)
	{
		try
		{
			CT_ShapeDefaults csd = (CT_ShapeDefaults)e;
			out.startTag("urn:schemas-microsoft-com:office:office",attr);
			if (csd.ext != null)
				out.attribute("urn:schemas-microsoft-com:vml", "ext", csd.ext.toString());
			if (csd.spidmax != null)
				out.attribute("","spidmax", csd.spidmax.toString());
			if (csd.style != null)
				out.attribute("", "style", csd.style.toString());
			if (csd.fill != null)
				out.attribute("", "fill", csd.fill.toString());
			if (csd.fillcolor != null)
				out.attribute("", "fillcolor", csd.fillcolor.toString());
			if (csd.stroke != null)
				out.attribute("", "stroke", csd.stroke.toString());
			if (csd.strokecolor != null)
				out.attribute("", "strokecolor", csd.strokecolor.toString());
			// allowincell is the only attribute qualified with the office namespace; ext uses the
			// vml namespace and the rest carry none.
			if (csd.allowincell != null)
				out.attribute("urn:schemas-microsoft-com:office:office","allowincell", csd.allowincell.toString());
			
			Iterator<OfficeElement> children = csd.getMembers();
			while (children.hasNext()) {
				OfficeElement child = children.next();
				child.serialize(child, out,child.getTagName());
			}
			
			out.endTag("urn:schemas-microsoft-com:office:office",attr);
		}
		catch(Exception e2)
		{
			// A failure partway, such as a child throwing an unchecked exception, stops the loop
			// and leaves the end tag unwritten; it is only printed here.
			System.err.println ("CT_ShapeDefaults");
			System.err.println (e2);
		}
	}
}
