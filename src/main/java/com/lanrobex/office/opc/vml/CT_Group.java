/*
 * Builds a VML group element in memory and writes it out through an XmlPull serializer. Callers
 * set the public attribute fields and add children with appendMember, which stores every child in
 * one ordered list and also points a typed field at it. isValidateMember reports whether a child's
 * class is one the group accepts, but appendMember never calls it. serialize opens the tag in the
 * VML namespace, writes each non-null field as an attribute in the empty or office namespace, then
 * has each child write itself under its own tag name, in append order, and closes the tag. Output
 * comes only from the member list; the typed fields are for reading.
 */
package com.lanrobex.office.opc.vml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;
import com.lanrobex.office.opc.vml.excel.CT_ClientData;
import com.lanrobex.office.opc.vml.office.CT_Callout;
import com.lanrobex.office.opc.vml.office.CT_ClipPath;
import com.lanrobex.office.opc.vml.office.CT_Diagram;
import com.lanrobex.office.opc.vml.office.CT_Extrusion;
import com.lanrobex.office.opc.vml.office.CT_Lock;
import com.lanrobex.office.opc.vml.office.CT_SignatureLine;
import com.lanrobex.office.opc.vml.office.CT_Skew;
import com.lanrobex.office.opc.vml.powerpoint.CT_Rel;
import com.lanrobex.office.opc.vml.word.CT_AnchorLock;
import com.lanrobex.office.opc.vml.word.CT_Border;
import com.lanrobex.office.opc.vml.word.CT_Wrap;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Group element whose attributes are written from these fields and whose children are written in
 * append order.
 */
@NotThreadSafe
public class CT_Group extends OfficeElement {
	private static final long serialVersionUID = -1;
	/**
	 * Each nullable field below becomes an attribute only when non-null, so leaving it null omits
	 * the attribute, while an empty string writes an empty attribute.
	 */
	@Nullable
	public String id;
	@Nullable
	public String style;
	@Nullable
	public String href;
	@Nullable
	public String target;
	@Nullable
	public String class2;
	@Nullable
	public String title;
	@Nullable
	public String alt;
	@Nullable
	public String coordsize;
	@Nullable
	public String coordorigin;
	@Nullable
	public String wrapcoords;
	@Nullable
	public String print;
	@Nullable
	public String spid;
	@Nullable
	public String oned;
	/**
	 * BigInteger keeps an integer of any size exactly, and serialize prints it through toString.
	 */
	@Nullable
	public BigInteger regroupid;
	@Nullable
	public String doubleclicknotify;
	@Nullable
	public String button;
	@Nullable
	public String userhidden;
	@Nullable
	public String bullet;
	@Nullable
	public String hr;
	@Nullable
	public String hrstd;
	@Nullable
	public String hrnoshade;
	/**
	 * A boxed Float lets null mean absent; a primitive float would always hold a value, 0.0 by
	 * default.
	 */
	@Nullable
	public Float hrpct;
	/**
	 * Preset to "left" and written as such unless reassigned.
	 */
	@Nullable
	public String hralign = ITypeFormatter.StringFormatter.valueOf("left");
	@Nullable
	public String allowincell;
	@Nullable
	public String allowoverlap;
	@Nullable
	public String userdrawn;
	@Nullable
	public String bordertopcolor;
	@Nullable
	public String borderleftcolor;
	@Nullable
	public String borderbottomcolor;
	@Nullable
	public String borderrightcolor;
	/**
	 * The three diagram-related integers are boxed BigIntegers, written in the office namespace
	 * when set.
	 */
	@Nullable
	public BigInteger dgmlayout;
	@Nullable
	public BigInteger dgmnodekind;
	@Nullable
	public BigInteger dgmlayoutmru;
	/**
	 * Preset to "custom" and written as such unless reassigned.
	 */
	@Nullable
	public String insetmode = ITypeFormatter.StringFormatter.valueOf("custom");
	@Nullable
	public String filled;
	@Nullable
	public String fillcolor;
	@Nullable
	public String editas;
	@Nullable
	public String tableproperties;
	@Nullable
	public String tablelimits;
	@Nullable
	public String gfxdata;

	/**
	 * The only source of children for serialize. Changing a typed field does not add or remove
	 * anything here, so output follows this list alone.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	/* - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */

	public CT_Path ct_path;
	/**
	 * These fields keep only the most recently appended child of each type; members keeps every
	 * child.
	 */
	public CT_Formulas ct_formulas;
	public CT_Handles ct_handles;
	public CT_Fill ct_fill;
	public CT_Stroke ct_stroke;
	public CT_Shadow ct_shadow;
	public CT_Textbox ct_textbox;
	public CT_TextPath ct_textPath;
	public CT_ImageData ct_imageData;
	public CT_Skew ct_skew;
	public CT_Extrusion ct_extrusion;
	public CT_Callout ct_callout;
	public CT_Lock ct_lock;
	public CT_ClipPath ct_clipPath;
	public CT_SignatureLine ct_signatureLine;
	public CT_Wrap ct_wrap;
	public CT_AnchorLock ct_anchorLock;
	/**
	 * The four border fields are filled by tag name in appendMember, not by type alone, since all
	 * four hold CT_Border.
	 */
	public CT_Border ct_borderleft;
	public CT_Border ct_bordertop;
	public CT_Border ct_borderright;
	public CT_Border ct_borderbottom;
	public CT_ClientData ct_clientData;
	public CT_Rel ct_rel;
	/**
	 * A group may nest another group; serialize then recurses through the child's own serialize.
	 */
	public CT_Group ct_group;
	public CT_Shape ct_shape;
	public CT_Shapetype ct_shapetype;
	public CT_Arc ct_arc;
	public CT_Curve ct_curve;
	public CT_Image ct_image;
	public CT_Line ct_line;
	public CT_Oval ct_oval;
	public CT_PolyLine ct_polyline;
	public CT_Rect ct_rect;
	public CT_RoundRect ct_roundrect;
	public CT_Diagram ct_diagram;

	/* - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */

	public Iterator<OfficeElement> getMembers() {
		// The iterator walks the live LinkedList, so calling appendMember while iterating makes
		// the next call to next throw ConcurrentModificationException.
		return this.members.iterator();
	}

	/**
	 * members receives every element, typed or not. The typed field chosen is the first branch
	 * whose class matches, so a subclass of an earlier type lands in that earlier field.
	 */
	public void appendMember(OfficeElement office) {
		// Adding before the type dispatch means an element that matches no branch is still kept
		// and written.
		this.members.add(office);
		// Example: appending two CT_Fill children leaves ct_fill pointing at the second while
		// members holds both, and serialize writes both.
		if (CT_Path.class.isInstance(office))
			this.ct_path = (CT_Path) office;
		else if (CT_Formulas.class.isInstance(office))
			this.ct_formulas = (CT_Formulas) office;
		else if (CT_Handles.class.isInstance(office))
			this.ct_handles = (CT_Handles) office;
		else if (CT_Fill.class.isInstance(office))
			this.ct_fill = (CT_Fill) office;
		else if (CT_Stroke.class.isInstance(office))
			this.ct_stroke = (CT_Stroke) office;
		else if (CT_Shadow.class.isInstance(office))
			this.ct_shadow = (CT_Shadow) office;
		else if (CT_Textbox.class.isInstance(office))
			this.ct_textbox = (CT_Textbox) office;
		else if (CT_TextPath.class.isInstance(office))
			this.ct_textPath = (CT_TextPath) office;
		else if (CT_ImageData.class.isInstance(office))
			this.ct_imageData = (CT_ImageData) office;
		else if (CT_Skew.class.isInstance(office))
			this.ct_skew = (CT_Skew) office;
		else if (CT_Extrusion.class.isInstance(office))
			this.ct_extrusion = (CT_Extrusion) office;
		else if (CT_Callout.class.isInstance(office))
			this.ct_callout = (CT_Callout) office;
		else if (CT_Lock.class.isInstance(office))
			this.ct_lock = (CT_Lock) office;
		else if (CT_ClipPath.class.isInstance(office))
			this.ct_clipPath = (CT_ClipPath) office;
		else if (CT_SignatureLine.class.isInstance(office))
			this.ct_signatureLine = (CT_SignatureLine) office;
		else if (CT_Wrap.class.isInstance(office))
			this.ct_wrap = (CT_Wrap) office;
		else if (CT_AnchorLock.class.isInstance(office))
			this.ct_anchorLock = (CT_AnchorLock) office;
		else if (CT_Border.class.isInstance(office)) {
			// Borders are told apart by tag name with an exact, case-sensitive match. A border
			// whose tag name is none of the four is kept only in members.
			CT_Border border = (CT_Border) office;
			// Example: tag name "bordertop" sets ct_bordertop, while "BorderTop" matches no
			// branch. A null tag name would throw NullPointerException from compareTo.
			if (border.getTagName().compareTo("borderleft") == 0)
				this.ct_borderleft = border;
			else if (border.getTagName().compareTo("bordertop") == 0)
				this.ct_bordertop = border;
			else if (border.getTagName().compareTo("borderright") == 0)
				this.ct_borderright = border;
			else if (border.getTagName().compareTo("borderbottom") == 0)
				this.ct_borderbottom = border;
		} else if (CT_ClientData.class.isInstance(office))
			this.ct_clientData = (CT_ClientData) office;
		else if (CT_Rel.class.isInstance(office))
			this.ct_rel = (CT_Rel) office;

		else if (CT_Group.class.isInstance(office))
			this.ct_group = (CT_Group) office;
		else if (CT_Shape.class.isInstance(office))
			this.ct_shape = (CT_Shape) office;
		else if (CT_Shapetype.class.isInstance(office))
			this.ct_shapetype = (CT_Shapetype) office;

		else if (CT_Arc.class.isInstance(office))
			this.ct_arc = (CT_Arc) office;
		else if (CT_Curve.class.isInstance(office))
			this.ct_curve = (CT_Curve) office;
		else if (CT_Image.class.isInstance(office))
			this.ct_image = (CT_Image) office;
		else if (CT_Line.class.isInstance(office))
			this.ct_line = (CT_Line) office;
		else if (CT_Oval.class.isInstance(office))
			this.ct_oval = (CT_Oval) office;
		else if (CT_PolyLine.class.isInstance(office))
			this.ct_polyline = (CT_PolyLine) office;
		else if (CT_Rect.class.isInstance(office))
			this.ct_rect = (CT_Rect) office;
		else if (CT_RoundRect.class.isInstance(office))
			this.ct_roundrect = (CT_RoundRect) office;
		else if (CT_Diagram.class.isInstance(office))
			this.ct_diagram = (CT_Diagram) office;
	}

	/**
	 * True for any of the listed types or their subclasses, otherwise false. A null argument
	 * throws NullPointerException from getClass.
	 */
	public boolean isValidateMember(OfficeElement office) {
		// Each test is an independent check that returns true on the first match, so the order of
		// the checks does not change the result.
		Class<? extends OfficeElement> tclass = office.getClass();
		if (CT_Path.class.isAssignableFrom(tclass))
			return true;
		if (CT_Formulas.class.isAssignableFrom(tclass))
			return true;
		if (CT_Handles.class.isAssignableFrom(tclass))
			return true;
		if (CT_Fill.class.isAssignableFrom(tclass))
			return true;
		if (CT_Stroke.class.isAssignableFrom(tclass))
			return true;
		if (CT_Shadow.class.isAssignableFrom(tclass))
			return true;
		if (CT_Textbox.class.isAssignableFrom(tclass))
			return true;
		if (CT_TextPath.class.isAssignableFrom(tclass))
			return true;
		if (CT_ImageData.class.isAssignableFrom(tclass))
			return true;
		if (CT_Skew.class.isAssignableFrom(tclass))
			return true;
		if (CT_Extrusion.class.isAssignableFrom(tclass))
			return true;
		if (CT_Callout.class.isAssignableFrom(tclass))
			return true;
		if (CT_Lock.class.isAssignableFrom(tclass))
			return true;
		if (CT_ClipPath.class.isAssignableFrom(tclass))
			return true;
		if (CT_SignatureLine.class.isAssignableFrom(tclass))
			return true;
		if (CT_Wrap.class.isAssignableFrom(tclass))
			return true;
		if (CT_AnchorLock.class.isAssignableFrom(tclass))
			return true;
		// CT_Border is accepted here without looking at its tag name, unlike appendMember, which
		// sorts borders by name.
		if (CT_Border.class.isAssignableFrom(tclass))
			return true;
		if (CT_Border.class.isAssignableFrom(tclass))
			return true;
		if (CT_Border.class.isAssignableFrom(tclass))
			return true;
		if (CT_Border.class.isAssignableFrom(tclass))
			return true;
		if (CT_ClientData.class.isAssignableFrom(tclass))
			return true;
		if (CT_Rel.class.isAssignableFrom(tclass))
			return true;

		// Nesting is allowed, so a group can contain groups to any depth.
		if (CT_Group.class.isAssignableFrom(tclass))
			return true;
		if (CT_Shape.class.isAssignableFrom(tclass))
			return true;
		if (CT_Shapetype.class.isAssignableFrom(tclass))
			return true;

		if (CT_Arc.class.isAssignableFrom(tclass))
			return true;
		if (CT_Curve.class.isAssignableFrom(tclass))
			return true;
		if (CT_Image.class.isAssignableFrom(tclass))
			return true;
		if (CT_Line.class.isAssignableFrom(tclass))
			return true;
		if (CT_Oval.class.isAssignableFrom(tclass))
			return true;
		if (CT_PolyLine.class.isAssignableFrom(tclass))
			return true;
		if (CT_Rect.class.isAssignableFrom(tclass))
			return true;
		if (CT_RoundRect.class.isAssignableFrom(tclass))
			return true;
		if (CT_Diagram.class.isAssignableFrom(tclass))
			return true;
		// Example: a CT_H reaches here and gets false, though appendMember would still store it
		// and serialize would write it.
		return false;
	}

	/* - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */

	@Override
	public void serialize(OfficeElement obj, XmlSerializer serializer,
			String fname) {
		// Any exception stops output at that point; it is printed below and rethrown, so the
		// caller can tell the element was cut short.
		try {
			// Fields are read from obj, not from this. An obj of another class throws
			// ClassCastException, which the catch below wraps.
			CT_Group elem = (CT_Group) obj;
			// The element name is the fname passed in, whereas each child below is written under
			// its own getTagName.
			serializer.startTag("urn:schemas-microsoft-com:vml", fname);
			// Attributes in the empty namespace are the element's own VML attributes.
			if (elem.id != null)
			serializer.attribute("", "id", (elem.id).toString());
			// The empty namespace means an attribute with no namespace prefix.
			if (elem.style != null)
			serializer.attribute("", "style", (elem.style).toString());
			if (elem.href != null)
			serializer.attribute("", "href", (elem.href).toString());
			if (elem.target != null)
			serializer.attribute("", "target", (elem.target).toString());
			if (elem.class2 != null)
			serializer.attribute("", "class2", (elem.class2).toString());
			if (elem.title != null)
			serializer.attribute("", "title", (elem.title).toString());
			if (elem.alt != null)
			serializer.attribute("", "alt", (elem.alt).toString());
			// coordsize and coordorigin are written exactly as stored, with no parsing or checking
			// of their content.
			if (elem.coordsize != null)
			serializer.attribute("", "coordsize", (elem.coordsize).toString());
			if (elem.coordorigin != null)
			serializer.attribute("", "coordorigin",
					(elem.coordorigin).toString());
			if (elem.wrapcoords != null)
			serializer.attribute("", "wrapcoords", (elem.wrapcoords).toString());
			if (elem.print != null)
			serializer.attribute("", "print", (elem.print).toString());

			// These are written in the office namespace.
			if (elem.spid != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "spid", (elem.spid).toString());
			// These values are passed through unchanged; the serializer escapes characters such as
			// & and < in attribute values.
			if (elem.oned != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "oned", (elem.oned).toString());

			// BigInteger values print in decimal, e.g. 7 gives "7".
			if (elem.regroupid != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "regroupid",
					(elem.regroupid).toString());
			// Flag-like attributes are plain strings here, so whatever text is stored is what gets
			// written.
			if (elem.doubleclicknotify != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "doubleclicknotify",
					(elem.doubleclicknotify).toString());
			if (elem.button != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "button",
					(elem.button).toString());
			if (elem.userhidden != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "userhidden",
					(elem.userhidden).toString());
			if (elem.bullet != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "bullet",
					(elem.bullet).toString());
			if (elem.hr != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "hr", (elem.hr).toString());
			if (elem.hrstd != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "hrstd",
					(elem.hrstd).toString());
			if (elem.hrnoshade != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "hrnoshade",
					(elem.hrnoshade).toString());
			// Float prints with a decimal part, e.g. 50f gives "50.0".
			if (elem.hrpct != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "hrpct",
					(elem.hrpct).toString());
			// Because the field is preset, this attribute appears on every group unless the caller
			// assigns null.
			if (elem.hralign != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "hralign",
					(elem.hralign).toString());
			if (elem.allowincell != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "allowincell",
					(elem.allowincell).toString());
			if (elem.allowoverlap != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "allowoverlap",
					(elem.allowoverlap).toString());
			if (elem.userdrawn != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "userdrawn",
					(elem.userdrawn).toString());
			// Border colors are written in the order top, left, bottom, right. Attribute order has
			// no meaning in XML.
			if (elem.bordertopcolor != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "bordertopcolor",
					(elem.bordertopcolor).toString());
			if (elem.borderleftcolor != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "borderleftcolor",
					(elem.borderleftcolor).toString());
			if (elem.borderbottomcolor != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "borderbottomcolor",
					(elem.borderbottomcolor).toString());
			if (elem.borderrightcolor != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "borderrightcolor",
					(elem.borderrightcolor).toString());

			if (elem.dgmlayout != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "dgmlayout",
					(elem.dgmlayout).toString());
			if (elem.dgmnodekind != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "dgmnodekind",
					(elem.dgmnodekind).toString());
			if (elem.dgmlayoutmru != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "dgmlayoutmru",
					(elem.dgmlayoutmru).toString());
			// Preset like hralign, so it is written unless the caller sets it to null.
			if (elem.insetmode != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "insetmode",
					(elem.insetmode).toString());
			// These three go back to the empty namespace although they sit among office-namespace
			// ones.
			if (elem.filled != null)
			serializer.attribute("", "filled",
					(elem.filled).toString());
			// fillcolor is written verbatim, without any color validation.
			if (elem.fillcolor != null)
			serializer.attribute("", "fillcolor",
					(elem.fillcolor).toString());
			if (elem.editas != null)
			serializer.attribute("", "editas",
					(elem.editas).toString());

			// The table attributes return to the office namespace after the three empty-namespace
			// ones.
			if (elem.tableproperties != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "tableproperties",
					(elem.tableproperties).toString());
			if (elem.tablelimits != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "tablelimits",
					(elem.tablelimits).toString());

			// All attributes must come before this loop, because XmlSerializer rejects attribute
			// calls once child content has started.
			Iterator<OfficeElement> iter = elem.getMembers();
			// Children are visited in the order they were appended, which is the order they appear
			// in the output.
			while (iter.hasNext()) {
				OfficeElement child = iter.next();
				// The child is passed both as the receiver and as obj, because each serialize
				// casts obj and reads its fields from it.
				child.serialize(child, serializer, child.getTagName());
			}
			// The namespace and fname must match startTag so that the element nests and closes
			// correctly.
			serializer.endTag("urn:schemas-microsoft-com:vml", fname);
		} catch (Exception e) {
			// The class name and the exception go to standard error before the rethrow.
			System.err.println("CT_Group");
			System.err.println(e);
			// Example: a failure in a group nested two deep is printed by the inner group, caught
			// as Exception by the outer group, printed again and wrapped again, so the trace shows
			// one wrapper per level.
			throw new RuntimeException("CT_Group", e);
		}
	}

	/* - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */
}
