/*
 * Models a VML line element as a mutable node and writes it back out as XML. Scalar attributes
 * live in public nullable fields, and child elements go in through appendMember, which keeps them
 * in one list in insertion order and also files each recognized kind into a typed field for direct
 * lookup. serialize reads the attribute fields in a fixed order and emits only the non-null ones,
 * then hands each child in list order to that child's own serialize. Output order therefore
 * follows append order, not the typed fields. The list and the fields are shared by all these
 * methods and are never locked.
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
 * Fields and the member list are changed without synchronization, so building and serializing one
 * instance should stay on a single thread or be guarded by the caller.
 */
@NotThreadSafe
public class CT_Line extends OfficeElement {

	private static final long serialVersionUID = -1L;

	/**
	 * Every attribute field below is written by serialize only when it is non-null; a null field
	 * leaves that attribute out of the output entirely.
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
	 * Held as a BigInteger, so serialize prints it in plain decimal: a regroupid of 7 is written
	 * as "7".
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
	 * Written with Float.toString, so 50f becomes "50.0", and very small values take exponent
	 * form, for example "1.0E-4".
	 */
	@Nullable
	public Float hrpct;

	/**
	 * Starts with a non-null default, so serialize emits this attribute on every element unless a
	 * caller sets it to null. insetmode and connectortype behave the same way.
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

	@Nullable
	public BigInteger dgmlayout;

	@Nullable
	public BigInteger dgmnodekind;

	@Nullable
	public BigInteger dgmlayoutmru;

	@Nullable
	public String insetmode = ITypeFormatter.StringFormatter.valueOf("custom");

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

	/**
	 * Also a Float, so an spt of 20f is written as "20.0".
	 */
	@Nullable
	public Float spt;

	@Nullable
	public String connectortype = ITypeFormatter.StringFormatter.valueOf("straight");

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
	public String from;

	@Nullable
	public String to;

	@Nullable
	public String gfxdata;


	/** Method getMembers
	 *
	 * @return      an Iterator over the members of this XML element.
	 *
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	/**
	 * Returns a live iterator over the child list in append order. LinkedList iterators are
	 * fail-fast, so calling appendMember mid-iteration makes the next step throw
	 * ConcurrentModificationException. Removing a child through the iterator drops it from the
	 * output but leaves any typed field still pointing at it.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}


	/**
	 * Every member is added to the list whatever its type, and isValidateMember is not consulted.
	 * Only the types matched below also get a typed field. A later member of the same type
	 * overwrites that field: with two CT_Fill children, ct_fill holds the second, yet both are
	 * still serialized.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
		// isInstance returns false for null, so a null member matches no branch but has already
		// been stored in the list. serialize then fails with a NullPointerException when it
		// reaches that entry.
		if(CT_Path.class.isInstance(member)) {
			ct_path = (CT_Path)member;
		} else if (CT_Formulas.class.isInstance(member)) {
			ct_formulas = (CT_Formulas)member;
		} else if (CT_Handles.class.isInstance(member)) {
			ct_handles = (CT_Handles)member;
		} else if (CT_Fill.class.isInstance(member)) {
			ct_fill = (CT_Fill)member;
		} else if (CT_Stroke.class.isInstance(member)) {
			ct_stroke = (CT_Stroke)member;
		} else if (CT_Shadow.class.isInstance(member)) {
			ct_shadow = (CT_Shadow)member;
		} else if (CT_Textbox.class.isInstance(member)) {
			ct_textbox = (CT_Textbox)member;
		} else if (CT_TextPath.class.isInstance(member)) {
			ct_textPath = (CT_TextPath)member;
		} else if (CT_ImageData.class.isInstance(member)) {
			ct_imageData = (CT_ImageData)member;
		} else if (CT_Skew.class.isInstance(member)) {
			ct_skew = (CT_Skew)member;
		} else if (CT_Extrusion.class.isInstance(member)) {
			ct_extrusion = (CT_Extrusion)member;
		} else if (CT_Callout.class.isInstance(member)) {
			ct_callout = (CT_Callout)member;
		} else if (CT_Lock.class.isInstance(member)) {
			ct_lock = (CT_Lock)member;
		} else if (CT_ClipPath.class.isInstance(member)) {
			ct_clipPath = (CT_ClipPath)member;
		} else if (CT_SignatureLine.class.isInstance(member)) {
			ct_signatureLine = (CT_SignatureLine)member;
		} else if (CT_Wrap.class.isInstance(member)) {
			ct_wrap = (CT_Wrap)member;
		} else if (CT_AnchorLock.class.isInstance(member)) {
			ct_anchorLock = (CT_AnchorLock)member;
		} else if (CT_Border.class.isInstance(member)) {
			// All four border sides share one type, so the element's tag name decides which side
			// field receives it. The match is exact and case-sensitive.
			CT_Border ct_border = (CT_Border)member;
			// compareTo returning 0 means the strings are equal. A border with any other tag name,
			// such as "borderLeft", stays in the list and is serialized but fills no side field.
			if(ct_border.getTagName().compareTo("borderleft") == 0) {
				ct_borderleft = ct_border;
			} else if(ct_border.getTagName().compareTo("bordertop") == 0) {
				ct_bordertop = ct_border;
			} else if(ct_border.getTagName().compareTo("borderright") == 0) {
				ct_borderright = ct_border;
			} else if(ct_border.getTagName().compareTo("borderbottom") == 0) {
				ct_borderbottom = ct_border;
			} 
		} else if (CT_ClientData.class.isInstance(member)) {
			ct_clientData = (CT_ClientData)member;
		} else if (CT_Rel.class.isInstance(member)) {
			ct_rel = (CT_Rel)member;
		}
	}

	/**
	 * Reports whether the candidate's runtime class, or a superclass of it, is one of the child
	 * types that appendMember files into a typed field. Because appendMember never calls this, any
	 * enforcement is up to the caller. A null member throws NullPointerException at getClass.
	 */
	public boolean isValidateMember(OfficeElement member){
		Class<? extends OfficeElement> memberClass = member.getClass();

		if(CT_Path.class.isAssignableFrom(memberClass)) {
			return true;
		}
		else if(CT_Formulas.class.isAssignableFrom(memberClass)) {
			return true;
		}
		else if(CT_Handles.class.isAssignableFrom(memberClass)) {
			return true;
		}
		else if(CT_Fill.class.isAssignableFrom(memberClass)) {
			return true;
		}
		else if(CT_Stroke.class.isAssignableFrom(memberClass)) {
			return true;
		}
		else if(CT_Shadow.class.isAssignableFrom(memberClass)) {
			return true;
		}
		else if(CT_Textbox.class.isAssignableFrom(memberClass)) {
			return true;
		}
		else if(CT_TextPath.class.isAssignableFrom(memberClass)) {
			return true;
		}
		else if(CT_ImageData.class.isAssignableFrom(memberClass)) {
			return true;
		}
		else if(CT_Skew.class.isAssignableFrom(memberClass)) {
			return true;
		}
		else if(CT_Extrusion.class.isAssignableFrom(memberClass)) {
			return true;
		}
		else if(CT_Callout.class.isAssignableFrom(memberClass)) {
			return true;
		}
		else if(CT_Lock.class.isAssignableFrom(memberClass)) {
			return true;
		}
		else if(CT_ClipPath.class.isAssignableFrom(memberClass)) {
			return true;
		}
		else if(CT_SignatureLine.class.isAssignableFrom(memberClass)) {
			return true;
		}
		else if(CT_Wrap.class.isAssignableFrom(memberClass)) {
			return true;
		}
		else if(CT_AnchorLock.class.isAssignableFrom(memberClass)) {
			return true;
		}
		else if(CT_Border.class.isAssignableFrom(memberClass)) {
			// Border acceptance ignores the tag name, so a CT_Border with any tag passes here,
			// even though appendMember files only the four side names.
			return true;
		}
		else if(CT_Border.class.isAssignableFrom(memberClass)) {
			return true;
		}
		else if(CT_Border.class.isAssignableFrom(memberClass)) {
			return true;
		}
		else if(CT_Border.class.isAssignableFrom(memberClass)) {
			return true;
		}
		else if(CT_ClientData.class.isAssignableFrom(memberClass)) {
			return true;
		}
		else if(CT_Rel.class.isAssignableFrom(memberClass)) {
			return true;
		}

		// Any class outside the list above is rejected.
		return false;
	}

	/**
	 * These typed shortcuts are set only by appendMember and stay null until a matching child
	 * arrives. serialize never reads them, so assigning one directly adds nothing to the output.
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
	 * One field per border side, chosen by tag name in appendMember rather than by type.
	 */
	public CT_Border ct_borderleft;
	public CT_Border ct_bordertop;
	public CT_Border ct_borderright;
	public CT_Border ct_borderbottom;
	public CT_ClientData ct_clientData;
	public CT_Rel ct_rel;

	/**
	 * Writes this element under the VML namespace. Attributes are written in a fixed order, then
	 * each member in the order it was appended, each under its own tag name. Any exception stops
	 * output at that point and is printed to standard error and rethrown, so a caller can tell
	 * that the element was only partly written.
	 */
	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
		try {        
			// The element argument, not this, is what gets written; a non-CT_Line argument throws
			// ClassCastException, which the catch below prints and rethrows.
			CT_Line elem = (CT_Line)element;

			// The start tag carries the VML namespace URI. The endTag below must pass the same
			// namespace and tagName, or the serializer rejects the close.
			serializer.startTag("urn:schemas-microsoft-com:vml", tagName);

			// Every attribute has to be written before the first child tag, because XmlSerializer
			// only accepts attributes straight after startTag. That is why all attributes come
			// before the member loop.
			if (elem.id != null)
			serializer.attribute("", "id", elem.id.toString());
			if (elem.style != null)
			serializer.attribute("", "style", elem.style.toString());
			if (elem.href != null)
			serializer.attribute("", "href", elem.href.toString());
			if (elem.target != null)
			serializer.attribute("", "target", elem.target.toString());
			if (elem.class2 != null)
			serializer.attribute("", "class2", elem.class2.toString());
			if (elem.title != null)
			serializer.attribute("", "title", elem.title.toString());
			if (elem.alt != null)
			serializer.attribute("", "alt", elem.alt.toString());
			if (elem.coordsize != null)
			serializer.attribute("", "coordsize", elem.coordsize.toString());
			if (elem.coordorigin != null)
			serializer.attribute("", "coordorigin", elem.coordorigin.toString());
			if (elem.wrapcoords != null)
			serializer.attribute("", "wrapcoords", elem.wrapcoords.toString());
			if (elem.print != null)
			serializer.attribute("", "print", elem.print.toString());
			// From spid through insetmode, and again from spt through clip, attributes go into the
			// office namespace URI. Those from href to print, chromakey to insetpen, and from and
			// to use the empty namespace.
			if (elem.spid != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "spid", elem.spid.toString());
			if (elem.oned != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "oned", elem.oned.toString());
			if (elem.regroupid != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "regroupid", elem.regroupid.toString());
			if (elem.doubleclicknotify != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "doubleclicknotify", elem.doubleclicknotify.toString());
			if (elem.button != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "button", elem.button.toString());
			if (elem.userhidden != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "userhidden", elem.userhidden.toString());
			if (elem.bullet != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "bullet", elem.bullet.toString());
			if (elem.hr != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "hr", elem.hr.toString());
			if (elem.hrstd != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "hrstd", elem.hrstd.toString());
			if (elem.hrnoshade != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "hrnoshade", elem.hrnoshade.toString());
			if (elem.hrpct != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "hrpct", elem.hrpct.toString());
			if (elem.hralign != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "hralign", elem.hralign.toString());
			if (elem.allowincell != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "allowincell", elem.allowincell.toString());
			if (elem.allowoverlap != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "allowoverlap", elem.allowoverlap.toString());
			if (elem.userdrawn != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "userdrawn", elem.userdrawn.toString());
			if (elem.bordertopcolor != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "bordertopcolor", elem.bordertopcolor.toString());
			if (elem.borderleftcolor != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "borderleftcolor", elem.borderleftcolor.toString());
			if (elem.borderbottomcolor != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "borderbottomcolor", elem.borderbottomcolor.toString());
			if (elem.borderrightcolor != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "borderrightcolor", elem.borderrightcolor.toString());
			if (elem.dgmlayout != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "dgmlayout", elem.dgmlayout.toString());
			if (elem.dgmnodekind != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "dgmnodekind", elem.dgmnodekind.toString());
			if (elem.dgmlayoutmru != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "dgmlayoutmru", elem.dgmlayoutmru.toString());
			if (elem.insetmode != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "insetmode", elem.insetmode.toString());
			if (elem.chromakey != null)
			serializer.attribute("", "chromakey", elem.chromakey.toString());
			if (elem.filled != null)
			serializer.attribute("", "filled", elem.filled.toString());
			if (elem.fillcolor != null)
			serializer.attribute("", "fillcolor", elem.fillcolor.toString());
			if (elem.opacity != null)
			serializer.attribute("", "opacity", elem.opacity.toString());
			if (elem.stroked != null)
			serializer.attribute("", "stroked", elem.stroked.toString());
			if (elem.strokecolor != null)
			serializer.attribute("", "strokecolor", elem.strokecolor.toString());
			if (elem.strokeweight != null)
			serializer.attribute("", "strokeweight", elem.strokeweight.toString());
			if (elem.insetpen != null)
			serializer.attribute("", "insetpen", elem.insetpen.toString());
			if (elem.spt != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "spt", elem.spt.toString());
			if (elem.connectortype != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "connectortype", elem.connectortype.toString());
			if (elem.bwmode != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "bwmode", elem.bwmode.toString());
			if (elem.bwpure != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "bwpure", elem.bwpure.toString());
			if (elem.bwnormal != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "bwnormal", elem.bwnormal.toString());
			if (elem.forcedash != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "forcedash", elem.forcedash.toString());
			if (elem.oleicon != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "oleicon", elem.oleicon.toString());
			if (elem.ole != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "ole", elem.ole.toString());
			if (elem.preferrelative != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "preferrelative", elem.preferrelative.toString());
			if (elem.cliptowrap != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "cliptowrap", elem.cliptowrap.toString());
			if (elem.clip != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "clip", elem.clip.toString());
			if (elem.from != null)
			serializer.attribute("", "from", elem.from.toString());
			if (elem.to != null)
			serializer.attribute("", "to", elem.to.toString());

			// Children are read back through getMembers, so they come out in append order. This
			// includes any border whose tag matched no side and any member that isValidateMember
			// would reject.
			Iterator<OfficeElement> iterator = elem.getMembers();
			while(iterator.hasNext()){
				OfficeElement child = iterator.next();
				// Each child is passed as both receiver and element argument and writes itself
				// under its own tag name, so nested elements recurse the same way. A child's
				// failure reaches the catch below and is wrapped once more, adding one cause layer
				// per level of nesting.
				child.serialize(child, serializer, child.getTagName());
			}

			// This is skipped if anything above throws, which leaves the start tag and any written
			// attributes or children open in the output.
			serializer.endTag("urn:schemas-microsoft-com:vml", tagName);

		} catch (Exception e) {
			System.err.println("CT_Line");
			System.err.println(e);
			// Wrapping in RuntimeException lets a checked IOException from the serializer leave a
			// method that declares no throws clause. The original exception stays reachable as the
			// cause.
			throw new RuntimeException("CT_Line", e);
		}
	}
}
