/*
 * Models a VML polyline element in memory and writes it back out as XML. Attribute values sit in
 * public nullable fields, and child elements sit in an ordered list. appendMember adds a child to
 * that list and also stores it in the typed field for its class, so callers can read a given child
 * directly. isValidateMember answers whether an element is one of the accepted child types.
 * serialize writes the start tag in the VML namespace, then attributes for the non-null fields,
 * then each child in append order, then the end tag.
 */
package com.lanrobex.office.opc.vml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;
import com.lanrobex.office.opc.vml.excel.CT_ClientData;
import com.lanrobex.office.opc.vml.office.CT_Callout;
import com.lanrobex.office.opc.vml.office.CT_ClipPath;
import com.lanrobex.office.opc.vml.office.CT_Extrusion;
import com.lanrobex.office.opc.vml.office.CT_Ink;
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
 * The member list and every field are plain, unsynchronized state, so one instance must not be
 * changed and serialized from different threads at once.
 */
@NotThreadSafe
public class CT_PolyLine extends OfficeElement {
	private static final long serialVersionUID = -1L;

	/**
	 * Holds every appended child in insertion order, including ones appendMember cannot map to a
	 * typed field. serialize walks this list, not the typed fields, so the list alone decides
	 * which children are written and in what order.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	/**
	 * Attribute fields stay null until set; serialize skips any attribute whose field is null.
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
	 * Written with BigInteger.toString, so a value of 3 is emitted as "3".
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
	 * Written with Float.toString, so 50f is emitted as "50.0".
	 */
	@Nullable
	public Float hrpct;
	/**
	 * Unlike most attribute fields, this one is preset at construction from the formatter with
	 * "left". As long as it stays non-null, serialize writes it even if the caller never assigns
	 * it; setting it to null drops the attribute.
	 */
	@Nullable
	public String hralign = ITypeFormatter.StringFormatter
			.valueOf("left");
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
	@Nullable
	public BigInteger dgmlayout;
	@Nullable
	public BigInteger dgmnodekind;
	@Nullable
	public BigInteger dgmlayoutmru;
	/**
	 * Preset like hralign, here with "custom", so it is emitted unless set to null.
	 */
	@Nullable
	public String insetmode = ITypeFormatter.StringFormatter
			.valueOf("custom");
	@Nullable
	public String chromakey;
	@Nullable
	public String filled;
	@Nullable
	public String fillcolor;
	@Nullable
	public String opacity;
	@Nullable
	public String stroked;
	@Nullable
	public String strokecolor;
	@Nullable
	public String strokeweight;
	@Nullable
	public String insetpen;
	@Nullable
	public Float spt;
	/**
	 * Preset with "straight", so it is emitted unless set to null.
	 */
	@Nullable
	public String connectortype = ITypeFormatter.StringFormatter
			.valueOf("straight");
	@Nullable
	public String bwmode;
	@Nullable
	public String bwpure;
	@Nullable
	public String bwnormal;
	@Nullable
	public String forcedash;
	@Nullable
	public String oleicon;
	@Nullable
	public String ole;
	@Nullable
	public String preferrelative;
	@Nullable
	public String cliptowrap;
	@Nullable
	public String clip;
	@Nullable
	public String points;
	@Nullable
	public String gfxdata;
	/**
	 * Shortcuts to the most recently appended child of each type. They are set only by
	 * appendMember, and serialize does not read them.
	 */
	public CT_Path ct_path;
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
	 * The four border slots share one class; appendMember picks a slot by the child's tag name.
	 */
	public CT_Border ct_borderleft;
	public CT_Border ct_bordertop;
	public CT_Border ct_borderright;
	public CT_Border ct_borderbottom;
	public CT_ClientData ct_clientData;

	public CT_Rel ct_rel;
	public CT_Ink ct_ink;

	/**
	 * Returns an iterator over the live list, so Iterator.remove takes the child out of what
	 * serialize writes but leaves any typed shortcut field pointing at it.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * The child is added to the list before any type check, so an element of an unlisted type is
	 * still kept and serialized; it just gets no shortcut field. A later child of the same type
	 * replaces the shortcut. For example, after appending two CT_Fill elements, both are in the
	 * list and ct_fill refers to the second.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
		// isInstance is false for null, so a null member falls through every branch and is only
		// added to the list.
		if (CT_Path.class.isInstance(member)) {
			ct_path = (CT_Path) member;
		} else if (CT_Formulas.class.isInstance(member)) {
			ct_formulas = (CT_Formulas) member;
		} else if (CT_Handles.class.isInstance(member)) {
			ct_handles = (CT_Handles) member;
		} else if (CT_Fill.class.isInstance(member)) {
			ct_fill = (CT_Fill) member;
		} else if (CT_Stroke.class.isInstance(member)) {
			ct_stroke = (CT_Stroke) member;
		} else if (CT_Shadow.class.isInstance(member)) {
			ct_shadow = (CT_Shadow) member;
		} else if (CT_Textbox.class.isInstance(member)) {
			ct_textbox = (CT_Textbox) member;
		} else if (CT_TextPath.class.isInstance(member)) {
			ct_textPath = (CT_TextPath) member;
		} else if (CT_ImageData.class.isInstance(member)) {
			ct_imageData = (CT_ImageData) member;
		} else if (CT_Skew.class.isInstance(member)) {
			ct_skew = (CT_Skew) member;
		} else if (CT_Extrusion.class.isInstance(member)) {
			ct_extrusion = (CT_Extrusion) member;
		} else if (CT_Callout.class.isInstance(member)) {
			ct_callout = (CT_Callout) member;
		} else if (CT_Lock.class.isInstance(member)) {
			ct_lock = (CT_Lock) member;
		} else if (CT_ClipPath.class.isInstance(member)) {
			ct_clipPath = (CT_ClipPath) member;
		} else if (CT_SignatureLine.class.isInstance(member)) {
			ct_signatureLine = (CT_SignatureLine) member;
		} else if (CT_Wrap.class.isInstance(member)) {
			ct_wrap = (CT_Wrap) member;
		} else if (CT_AnchorLock.class.isInstance(member)) {
			ct_anchorLock = (CT_AnchorLock) member;
		} else if (CT_Border.class.isInstance(member)) {
			// Tag names are compared exactly. A CT_Border tagged "borderleft" goes to
			// ct_borderleft, while one with any other tag, such as "BorderLeft", matches no slot
			// and lives only in the list.
			CT_Border e = (CT_Border) member;
			if (e.getTagName().compareTo("borderleft") == 0) {
				ct_borderleft = e;
			} else if (e.getTagName().compareTo("bordertop") == 0) {
				ct_bordertop = e;
			} else if (e.getTagName().compareTo("borderright") == 0) {
				ct_borderright = e;
			} else if (e.getTagName().compareTo("borderbottom") == 0) {
				ct_borderbottom = e;
			}
		} else if (CT_ClientData.class.isInstance(member)) {
			ct_clientData = (CT_ClientData) member;
		} else if (CT_Rel.class.isInstance(member)) {
			ct_rel = (CT_Rel) member;
		} else if (CT_Ink.class.isInstance(member)) {
			ct_ink = (CT_Ink) member;
		}
	}

	/**
	 * Returns true when the element is an instance of one of the child classes that appendMember
	 * maps, and false otherwise, including for null. It does not check the tag name of a
	 * CT_Border, and appendMember does not call it.
	 */
	public boolean isValidateMember(OfficeElement member) {
		OfficeElement clz = member;
		if (CT_Path.class.isInstance(clz)) {
			return true;
		}
		if (CT_Formulas.class.isInstance(clz)) {
			return true;
		}
		if (CT_Handles.class.isInstance(clz)) {
			return true;
		}
		if (CT_Fill.class.isInstance(clz)) {
			return true;
		}
		if (CT_Stroke.class.isInstance(clz)) {
			return true;
		}
		if (CT_Shadow.class.isInstance(clz)) {
			return true;
		}
		if (CT_Textbox.class.isInstance(clz)) {
			return true;
		}
		if (CT_TextPath.class.isInstance(clz)) {
			return true;
		}
		if (CT_ImageData.class.isInstance(clz)) {
			return true;
		}
		if (CT_Skew.class.isInstance(clz)) {
			return true;
		}
		if (CT_Extrusion.class.isInstance(clz)) {
			return true;
		}
		if (CT_Callout.class.isInstance(clz)) {
			return true;
		}
		if (CT_Lock.class.isInstance(clz)) {
			return true;
		}
		if (CT_ClipPath.class.isInstance(clz)) {
			return true;
		}
		if (CT_SignatureLine.class.isInstance(clz)) {
			return true;
		}
		if (CT_Wrap.class.isInstance(clz)) {
			return true;
		}
		if (CT_AnchorLock.class.isInstance(clz)) {
			return true;
		}
		if (CT_Border.class.isInstance(clz)) {
			return true;
		}
		if (CT_Border.class.isInstance(clz)) {
			return true;
		}
		if (CT_Border.class.isInstance(clz)) {
			return true;
		}
		if (CT_Border.class.isInstance(clz)) {
			return true;
		}
		if (CT_ClientData.class.isInstance(clz)) {
			return true;
		}
		if (CT_Rel.class.isInstance(clz)) {
			return true;
		}
		if (CT_Ink.class.isInstance(clz)) {
			return true;
		}
		// Reached when none of the type checks above matched.
		return false;

	}

	/**
	 * Writes the element passed as _e, not this instance, under the tag name given by the caller.
	 * Any exception is caught and printed to standard error instead of being thrown, so callers
	 * cannot tell from a return value that output stopped partway.
	 */
	@Override
	public void serialize(OfficeElement _e, XmlSerializer s,
                          String _name) {
		try {

			// The cast fails for anything but a CT_PolyLine, and that failure lands in the catch
			// below before any output is written.
			CT_PolyLine e = (CT_PolyLine) _e;
			final String NS = "urn:schemas-microsoft-com:vml";
			// The element tag uses the VML namespace, while unqualified attributes below pass an
			// empty namespace so they are written without a prefix.
			s.startTag(NS, _name);
			// Attributes are written in a fixed order regardless of which were set. Each is
			// guarded so a null field produces no attribute at all rather than an empty value.
			if (e.id != null)
			s.attribute("", "id", e.id.toString());
			if (e.style != null)
			s.attribute("", "style", e.style.toString());
			if (e.href != null)
			s.attribute("", "href", e.href.toString());
			if (e.target != null)
			s.attribute("", "target", e.target.toString());
			if (e.class2 != null)
			s.attribute("", "class2", e.class2.toString());
			if (e.title != null)
			s.attribute("", "title", e.title.toString());
			if (e.alt != null)
			s.attribute("", "alt", e.alt.toString());
			if (e.coordsize != null)
			s.attribute("", "coordsize", e.coordsize.toString());
			if (e.coordorigin != null)
			s.attribute("", "coordorigin", e.coordorigin.toString());
			if (e.wrapcoords != null)
			s.attribute("", "wrapcoords", e.wrapcoords.toString());
			if (e.print != null)
			s.attribute("", "print", e.print.toString());
			// From here the attributes are placed in the office namespace. The serializer must
			// have a prefix declared for it, or supply its own, for the output to name it.
			if (e.spid != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "spid",
					e.spid.toString());
			if (e.oned != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "oned",
					e.oned.toString());
			if (e.regroupid != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "regroupid",
					e.regroupid.toString());
			if (e.doubleclicknotify != null)
			s.attribute("urn:schemas-microsoft-com:office:office",
					"doubleclicknotify", e.doubleclicknotify.toString());
			if (e.button != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "button",
					e.button.toString());
			if (e.userhidden != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "userhidden",
					e.userhidden.toString());
			if (e.bullet != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "bullet",
					e.bullet.toString());
			if (e.hr != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "hr",
					e.hr.toString());
			if (e.hrstd != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "hrstd",
					e.hrstd.toString());
			if (e.hrnoshade != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "hrnoshade",
					e.hrnoshade.toString());
			if (e.hrpct != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "hrpct",
					e.hrpct.toString());
			if (e.hralign != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "hralign",
					e.hralign.toString());
			if (e.allowincell != null)
			s.attribute("urn:schemas-microsoft-com:office:office",
					"allowincell", e.allowincell.toString());
			if (e.allowoverlap != null)
			s.attribute("urn:schemas-microsoft-com:office:office",
					"allowoverlap", e.allowoverlap.toString());
			if (e.userdrawn != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "userdrawn",
					e.userdrawn.toString());
			if (e.bordertopcolor != null)
			s.attribute("urn:schemas-microsoft-com:office:office",
					"bordertopcolor", e.bordertopcolor.toString());
			if (e.borderleftcolor != null)
			s.attribute("urn:schemas-microsoft-com:office:office",
					"borderleftcolor", e.borderleftcolor.toString());
			if (e.borderbottomcolor != null)
			s.attribute("urn:schemas-microsoft-com:office:office",
					"borderbottomcolor", e.borderbottomcolor.toString());
			if (e.borderrightcolor != null)
			s.attribute("urn:schemas-microsoft-com:office:office",
					"borderrightcolor", e.borderrightcolor.toString());
			if (e.dgmlayout != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "dgmlayout",
					e.dgmlayout.toString());
			if (e.dgmnodekind != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "dgmnodekind",
					e.dgmnodekind.toString());
			if (e.dgmlayoutmru != null)
			s.attribute("urn:schemas-microsoft-com:office:office",
					"dgmlayoutmru", e.dgmlayoutmru.toString());
			if (e.insetmode != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "insetmode",
					e.insetmode.toString());
			// The fill and stroke attributes go back to the empty namespace, while spt and the
			// attributes after it switch to the office namespace again.
			if (e.chromakey != null)
			s.attribute("", "chromakey", e.chromakey.toString());
			if (e.filled != null)
			s.attribute("", "filled", e.filled.toString());
			if (e.fillcolor != null)
			s.attribute("", "fillcolor", e.fillcolor.toString());
			if (e.opacity != null)
			s.attribute("", "opacity", e.opacity.toString());
			if (e.stroked != null)
			s.attribute("", "stroked", e.stroked.toString());
			if (e.strokecolor != null)
			s.attribute("", "strokecolor", e.strokecolor.toString());
			if (e.strokeweight != null)
			s.attribute("", "strokeweight", e.strokeweight.toString());
			if (e.insetpen != null)
			s.attribute("", "insetpen", e.insetpen.toString());
			if (e.spt != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "spt",
					e.spt.toString());
			if (e.connectortype != null)
			s.attribute("urn:schemas-microsoft-com:office:office",
					"connectortype", e.connectortype.toString());
			if (e.bwmode != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "bwmode",
					e.bwmode.toString());
			if (e.bwpure != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "bwpure",
					e.bwpure.toString());
			if (e.bwnormal != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "bwnormal",
					e.bwnormal.toString());
			if (e.forcedash != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "forcedash",
					e.forcedash.toString());
			if (e.oleicon != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "oleicon",
					e.oleicon.toString());
			if (e.ole != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "ole",
					e.ole.toString());
			if (e.preferrelative != null)
			s.attribute("urn:schemas-microsoft-com:office:office",
					"preferrelative", e.preferrelative.toString());
			if (e.cliptowrap != null)
			s.attribute("urn:schemas-microsoft-com:office:office",
					"cliptowrap", e.cliptowrap.toString());
			if (e.clip != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "clip",
					e.clip.toString());
			// points is written as the stored string, with no parsing or checking of its
			// coordinate list.
			if (e.points != null)
			s.attribute("", "points", e.points.toString());

			// Children are written only after all attributes, since the XML serializer does not
			// accept attributes once child content has started.
			Iterator<OfficeElement> iter = e.getMembers();
			while (iter.hasNext()) {
				OfficeElement o = iter.next();
				// Each child serializes itself, passing itself as the element to write and its own
				// tag name as the element name; this is how nested elements such as a fill or
				// stroke end up under this tag.
				o.serialize(o, s, o.getTagName());
			}
			// Closes the tag opened above with the same namespace and name. If an exception was
			// thrown earlier, this line is skipped and the tag is left open.
			s.endTag(NS, _name);
		} catch (Exception e) {
			// Prints the class name first so the following exception text can be traced to this
			// element type.
			System.err.println("CT_PolyLine");
			System.err.println(e);
		}
	}

}
