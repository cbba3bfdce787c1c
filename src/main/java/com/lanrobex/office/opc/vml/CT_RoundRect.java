/*
 * Holds one rounded-rectangle VML element in memory and writes it back out as XML. Attributes are
 * plain public fields, and each is written only when it is non-null; three of them start out
 * pre-set through ITypeFormatter.StringFormatter. Child elements enter through appendMember, which
 * keeps them in one ordered list and also points a typed shortcut field at the newest child of
 * each known kind. serialize emits the start tag, then the non-null attributes in a fixed order,
 * then every listed child in insertion order, then the end tag. Children must therefore be
 * appended in the order they should appear in the output.
 */
package com.lanrobex.office.opc.vml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;
import com.lanrobex.office.opc.vml.excel.CT_ClientData;
import com.lanrobex.office.opc.vml.office.CT_Callout;
import com.lanrobex.office.opc.vml.office.CT_ClipPath;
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
 * VML rounded rectangle shape element.
 */
@NotThreadSafe
public class CT_RoundRect extends OfficeElement {

	private static final long serialVersionUID = -1L;

	/**
	 * The attributes from id to print are written without a namespace, as are chromakey through
	 * insetpen and arcsize; every other attribute is qualified with the office namespace URI.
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
	 * Written with BigInteger.toString, so the value appears as plain decimal digits; dgmlayout,
	 * dgmnodekind and dgmlayoutmru are written the same way.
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
	 * Written with Float.toString, so 50f becomes "50.0"; spt is written the same way.
	 */
	@Nullable
	public Float hrpct;
	/**
	 * Starts with whatever StringFormatter.valueOf returns, and serialize skips only null fields,
	 * so that value is written even if the field is never set; assign null to leave it out.
	 * insetmode and connectortype behave the same way.
	 */
	@Nullable
	public String hralign =ITypeFormatter.StringFormatter.valueOf("left");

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

	@Nullable
	public String insetmode =ITypeFormatter.StringFormatter.valueOf("custom") ;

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

	@Nullable
	public String connectortype =ITypeFormatter.StringFormatter.valueOf("straight");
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
	public String arcsize;

	@Nullable
	public String gfxdata;

	/**
	 * Holds every appended child in insertion order, including repeats of one kind and kinds with
	 * no shortcut field. serialize writes exactly this list, so it alone decides which child
	 * elements appear in the output.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	/**
	 * These shortcut fields point into members, and appendMember is the only code here that sets
	 * them. Assigning one directly does not add the element to members, so that element would not
	 * be serialized.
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
	public CT_Border ct_borderleft;
	public CT_Border ct_bordertop;
	public CT_Border ct_borderright;
	public CT_Border ct_borderbottom;
	public CT_ClientData ct_clientData;
	public CT_Rel ct_rel;

	/**
	 * Returns an iterator over the live list, not a copy. Removing a child through it drops that
	 * child from the output but leaves any shortcut field still pointing at it.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Always appends first, then sets at most one shortcut field. isInstance also matches
	 * subclasses, so the first branch that fits wins. A second child of the same kind replaces the
	 * shortcut while both stay in members: appending fill A and then fill B leaves members as [A,
	 * B] and ct_fill as B. Children of any other type, and null, are kept in the list but set no
	 * field.
	 */
	public void appendMember(OfficeElement ele) {

		members.add(ele);

		if (CT_Path.class.isInstance(ele)) {
			ct_path = (CT_Path) ele;
		} else if (CT_Formulas.class.isInstance(ele)) {
			ct_formulas = (CT_Formulas) ele;
		} else if (CT_Handles.class.isInstance(ele)) {
			ct_handles = (CT_Handles) ele;
		} else if (CT_Fill.class.isInstance(ele)) {
			ct_fill = (CT_Fill) ele;
		} else if (CT_Stroke.class.isInstance(ele)) {
			ct_stroke = (CT_Stroke) ele;
		} else if (CT_Shadow.class.isInstance(ele)) {
			ct_shadow = (CT_Shadow) ele;
		} else if (CT_Textbox.class.isInstance(ele)) {
			ct_textbox = (CT_Textbox) ele;
		} else if (CT_TextPath.class.isInstance(ele)) {
			ct_textPath = (CT_TextPath) ele;
		} else if (CT_ImageData.class.isInstance(ele)) {
			ct_imageData = (CT_ImageData) ele;
		} else if (CT_Skew.class.isInstance(ele)) {
			ct_skew = (CT_Skew) ele;
		} else if (CT_Extrusion.class.isInstance(ele)) {
			ct_extrusion = (CT_Extrusion) ele;
		} else if (CT_Callout.class.isInstance(ele)) {
			ct_callout = (CT_Callout) ele;
		} else if (CT_Lock.class.isInstance(ele)) {
			ct_lock = (CT_Lock) ele;
		} else if (CT_ClipPath.class.isInstance(ele)) {
			ct_clipPath = (CT_ClipPath) ele;
		} else if (CT_SignatureLine.class.isInstance(ele)) {
			ct_signatureLine = (CT_SignatureLine) ele;
		} else if (CT_Wrap.class.isInstance(ele)) {
			ct_wrap = (CT_Wrap) ele;
		} else if (CT_AnchorLock.class.isInstance(ele)) {
			ct_anchorLock = (CT_AnchorLock) ele;
		} else if (CT_Border.class.isInstance(ele)) {

			// All four borders share one class, so the tag name picks the side. A name outside the
			// four cases sets no field, and a null name makes the String switch throw
			// NullPointerException after the element is already in members.
			CT_Border border = (CT_Border) ele;

			switch (border.getTagName()) {
			case "borderleft":
				ct_borderleft = border;
				break;
			case "bordertop":
				ct_bordertop = border;
				break;
			case "borderright":
				ct_borderright = border;
				break;
			case "borderbottom":
				ct_borderbottom = border;
				break;
			}

		} else if (CT_ClientData.class.isInstance(ele)) {
			ct_clientData = (CT_ClientData) ele;
		} else if (CT_Rel.class.isInstance(ele)) {
			ct_rel = (CT_Rel) ele;
		}

	}

	/**
	 * Reports whether ele is one of the child kinds that has a shortcut field. appendMember does
	 * not call it, so any checking is left to the caller. Null passes no isInstance test and
	 * yields false.
	 */
	public boolean isValidateMember(OfficeElement ele) {

		OfficeElement eye = ele;

		if (CT_Path.class.isInstance(eye)) {
			return true;
		}
		if (CT_Formulas.class.isInstance(eye)) {
			return true;
		}
		if (CT_Handles.class.isInstance(eye)) {
			return true;
		}
		if (CT_Fill.class.isInstance(eye)) {
			return true;
		}
		if (CT_Stroke.class.isInstance(eye)) {
			return true;
		}
		if (CT_Shadow.class.isInstance(eye)) {
			return true;
		}
		if (CT_Textbox.class.isInstance(eye)) {
			return true;
		}
		if (CT_TextPath.class.isInstance(eye)) {
			return true;
		}
		if (CT_ImageData.class.isInstance(eye)) {
			return true;
		}
		if (CT_Skew.class.isInstance(eye)) {
			return true;
		}
		if (CT_Extrusion.class.isInstance(eye)) {
			return true;
		}
		if (CT_Callout.class.isInstance(eye)) {
			return true;
		}
		if (CT_Lock.class.isInstance(eye)) {
			return true;
		}
		if (CT_ClipPath.class.isInstance(eye)) {
			return true;
		}
		if (CT_SignatureLine.class.isInstance(eye)) {
			return true;
		}
		if (CT_Wrap.class.isInstance(eye)) {
			return true;
		}
		if (CT_AnchorLock.class.isInstance(eye)) {
			return true;
		}
		if (CT_Border.class.isInstance(eye)) {
			return true;
		}
		if (CT_Border.class.isInstance(eye)) {
			return true;
		}
		if (CT_Border.class.isInstance(eye)) {
			return true;
		}
		if (CT_Border.class.isInstance(eye)) {
			return true;
		}
		if (CT_ClientData.class.isInstance(eye)) {
			return true;
		}
		if (CT_Rel.class.isInstance(eye)) {
			return true;
		}

		return false;
	}

	@Override
	public void serialize(OfficeElement ele, XmlSerializer s, String tagName) {

		try {

			// Writes ele rather than this, so ele must be a CT_RoundRect; any other type fails
			// this cast and ends up in the catch below.
			CT_RoundRect current = (CT_RoundRect) ele;

			// The VML namespace and tagName given here must match the endTag call at the end, or
			// the serializer will not accept the close.
			s.startTag("urn:schemas-microsoft-com:vml", tagName);

			// serialize attributes
			if (current.id != null)
			s.attribute("", "id", current.id.toString());
			if (current.style != null)
			s.attribute("", "style", current.style.toString());
			if (current.href != null)
			s.attribute("", "href", current.href.toString());
			if (current.target != null)
			s.attribute("", "target", current.target.toString());
			if (current.class2 != null)
			s.attribute("", "class2", current.class2.toString());
			if (current.title != null)
			s.attribute("", "title", current.title.toString());
			if (current.alt != null)
			s.attribute("", "alt", current.alt.toString());
			if (current.coordsize != null)
			s.attribute("", "coordsize", current.coordsize.toString());
			if (current.coordorigin != null)
			s.attribute("", "coordorigin", current.coordorigin.toString());
			if (current.wrapcoords != null)
			s.attribute("", "wrapcoords", current.wrapcoords.toString());
			if (current.print != null)
			s.attribute("", "print", current.print.toString());

			// From spid on, attributes are qualified with the office namespace URI, up to
			// chromakey.
			if (current.spid != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "spid", current.spid.toString());
			if (current.oned != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "oned", current.oned.toString());
			if (current.regroupid != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "regroupid", current.regroupid.toString());
			if (current.doubleclicknotify != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "doubleclicknotify", current.doubleclicknotify.toString());
			if (current.button != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "button", current.button.toString());

			if (current.userhidden != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "userhidden", current.userhidden.toString());

			if (current.bullet != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "bullet", current.bullet.toString());
			if (current.hr != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "hr", current.hr.toString());
			if (current.hrstd != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "hrstd", current.hrstd.toString());
			if (current.hrnoshade != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "hrnoshade", current.hrnoshade.toString());
			if (current.hrpct != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "hrpct", current.hrpct.toString());
			if (current.hralign != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "hralign", current.hralign.toString());

			if (current.allowincell != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "allowincell", current.allowincell.toString());
			if (current.allowoverlap != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "allowoverlap", current.allowoverlap.toString());
			if (current.userdrawn != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "userdrawn", current.userdrawn.toString());
			if (current.bordertopcolor != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "bordertopcolor", current.bordertopcolor.toString());
			if (current.borderleftcolor != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "borderleftcolor", current.borderleftcolor.toString());
			if (current.borderbottomcolor != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "borderbottomcolor", current.borderbottomcolor.toString());
			if (current.borderrightcolor != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "borderrightcolor", current.borderrightcolor.toString());
			if (current.dgmlayout != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "dgmlayout", current.dgmlayout.toString());
			if (current.dgmnodekind != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "dgmnodekind", current.dgmnodekind.toString());

			if (current.dgmlayoutmru != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "dgmlayoutmru", current.dgmlayoutmru.toString());

			if (current.insetmode != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "insetmode", current.insetmode.toString());

			// From here the attributes are unqualified again, up to spt.
			if (current.chromakey != null)
			s.attribute("", "chromakey", current.chromakey.toString());
			if (current.filled != null)
			s.attribute("", "filled", current.filled.toString());
			if (current.fillcolor != null)
			s.attribute("", "fillcolor", current.fillcolor.toString());
			if (current.opacity != null)
			s.attribute("", "opacity", current.opacity.toString());
			if (current.stroked != null)
			s.attribute("", "stroked", current.stroked.toString());
			if (current.strokecolor != null)
			s.attribute("", "strokecolor", current.strokecolor.toString());
			if (current.strokeweight != null)
			s.attribute("", "strokeweight", current.strokeweight.toString());
			if (current.insetpen != null)
			s.attribute("", "insetpen", current.insetpen.toString());

			// spt goes back to the office namespace URI, as do the attributes after it up to
			// arcsize.
			if (current.spt != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "spt", current.spt.toString());

			if (current.connectortype != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "connectortype", current.connectortype.toString());
			if (current.bwmode != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "bwmode", current.bwmode.toString());
			if (current.bwpure != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "bwpure", current.bwpure.toString());
			if (current.bwnormal != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "bwnormal", current.bwnormal.toString());

			if (current.forcedash != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "forcedash", current.forcedash.toString());

			if (current.oleicon != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "oleicon", current.oleicon.toString());
			if (current.ole != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "ole", current.ole.toString());

			if (current.preferrelative != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "preferrelative", current.preferrelative.toString());

			if (current.cliptowrap != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "cliptowrap", current.cliptowrap.toString());
			if (current.clip != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "clip", current.clip.toString());

			if (current.arcsize != null)
			s.attribute("", "arcsize", current.arcsize.toString());

			// Children are written only after the last attribute, because XmlSerializer accepts
			// attribute calls only before any nested content starts. Each child writes itself,
			// passing itself and using its own tag name.
			Iterator<OfficeElement> nextEle = current.getMembers();

			while (nextEle.hasNext()) {
				OfficeElement eye = nextEle.next();
				eye.serialize(eye, s, eye.getTagName());
			}

			// Closes with the same namespace and tagName used by startTag.
			s.endTag("urn:schemas-microsoft-com:vml", tagName);

		} catch (Exception e) {
			// Any failure, such as a bad cast, a null child or an I/O error from the serializer,
			// is only printed to standard error. The method then returns normally, and the output
			// may stop partway with the start tag still open.
			System.err.println("CT_RoundRect");
			System.err.println(e);
		}

	}

}
