/*
 * Models one VML shape element as public attribute fields plus an ordered list of child elements,
 * and writes it back out as XML. Children enter through appendMember, which always adds them to
 * the list and also stores a reference in a typed field when the type matches, so the list and the
 * fields describe the same children. isValidateMember answers, without changing anything, whether
 * a child's type is one the shape recognises; appendMember itself does not call it, so any
 * filtering must happen before a child is appended. serialize reads only the attribute fields and
 * the list, never the typed fields, and emits start tag, non-null attributes, children in
 * insertion order, then the end tag.
 */
package com.lanrobex.office.opc.vml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;
import com.lanrobex.office.opc.vml.excel.CT_ClientData;
import com.lanrobex.office.opc.vml.office.CT_Callout;
import com.lanrobex.office.opc.vml.office.CT_ClipPath;
import com.lanrobex.office.opc.vml.office.CT_EquationXml;
import com.lanrobex.office.opc.vml.office.CT_Extrusion;
import com.lanrobex.office.opc.vml.office.CT_Ink;
import com.lanrobex.office.opc.vml.office.CT_Lock;
import com.lanrobex.office.opc.vml.office.CT_SignatureLine;
import com.lanrobex.office.opc.vml.office.CT_Skew;
import com.lanrobex.office.opc.vml.powerpoint.CT_Empty;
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
 * Every field is public and the child list is a plain LinkedList, so concurrent appends or an
 * append during serialization have no synchronization.
 */
@NotThreadSafe
public class CT_Shape extends OfficeElement {

	/**
	 * Fixed explicitly, so adding or removing fields does not change the stream identity the JVM
	 * would otherwise compute for this class.
	 */
	private static final long serialVersionUID = -1L;

	/* Shape attributes */

	@Nullable
	public String id;

	@Nullable
	public String style;

	@Nullable
	public String href;

	@Nullable
	public String target;

	/**
	 * Written out under the attribute name "class2" exactly as the field is named.
	 */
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

	/**
	 * This field and the ones up to insetmode are written in the office namespace URI, not
	 * unqualified; see serialize.
	 */
	@Nullable
	public String spid;

	@Nullable
	public String oned;

	/**
	 * Emitted through BigInteger.toString, so the attribute is a plain decimal integer such as
	 * "3".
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
	 * Emitted through Float.toString, so 50f becomes "50.0" rather than "50".
	 */
	@Nullable
	public Float hrpct;

	/**
	 * Starts non-null, so every shape writes hralign="left" unless a caller sets this field to
	 * null.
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

	/**
	 * Same default pattern as hralign: insetmode="custom" is written unless cleared to null.
	 */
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
	 * Float-typed, so a value of 202 is written as "202.0".
	 */
	@Nullable
	public Float spt;

	/**
	 * Defaults to "straight" and is therefore written on every shape unless cleared.
	 */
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
	public String type;

	@Nullable
	public String adj;

	@Nullable
	public String path;

	/**
	 * Written in the office namespace, unlike equationxml below, which is unqualified.
	 */
	@Nullable
	public String gfxdata;

	/**
	 * This attribute string is independent of the ct_equationXml child; setting one does not touch
	 * the other.
	 */
	@Nullable
	public String equationxml;
	
	/* Shape support elements */

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	/**
	 * Iterates the live list, not a copy; appending while this iterator is in use makes the next
	 * call to next() throw ConcurrentModificationException, as LinkedList iterators are fail-fast.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Accepts any member, including types not checked below: those are still stored in the list
	 * and serialized, just with no typed field set. The member is added before the type checks, so
	 * duplicates of one type all stay in the list and all get written, while the typed field keeps
	 * only the last one appended. Checks run top to bottom and return on the first match. A null
	 * member matches no isInstance test and is listed but cached nowhere.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
		// isInstance also matches subclasses, so a subclass of an earlier type in this chain is
		// captured by that earlier branch.
		if (CT_Path.class.isInstance(member)) {
			ct_path = (CT_Path) member;
			return;
		}
		if (CT_Formulas.class.isInstance(member)) {
			ct_formulas = (CT_Formulas) member;
			return;
		}
		if (CT_Handles.class.isInstance(member)) {
			ct_handles = (CT_Handles) member;
			return;
		}
		if (CT_Fill.class.isInstance(member)) {
			ct_fill = (CT_Fill) member;
			return;
		}
		if (CT_Stroke.class.isInstance(member)) {
			ct_stroke = (CT_Stroke) member;
			return;
		}

		if (CT_Shadow.class.isInstance(member)) {
			ct_shadow = (CT_Shadow) member;
			return;
		}

		if (CT_Textbox.class.isInstance(member)) {
			ct_textbox = (CT_Textbox) member;
			return;
		}

		if (CT_TextPath.class.isInstance(member)) {
			ct_textPath = (CT_TextPath) member;
			return;
		}

		if (CT_ImageData.class.isInstance(member)) {
			ct_imageData = (CT_ImageData) member;
			return;
		}

		if (CT_Skew.class.isInstance(member)) {
			ct_skew = (CT_Skew) member;
			return;
		}

		if (CT_Extrusion.class.isInstance(member)) {
			ct_extrusion = (CT_Extrusion) member;
			return;
		}

		if (CT_Callout.class.isInstance(member)) {
			ct_callout = (CT_Callout) member;
			return;
		}

		if (CT_Lock.class.isInstance(member)) {
			ct_lock = (CT_Lock) member;
			return;
		}

		if (CT_ClipPath.class.isInstance(member)) {
			ct_clipPath = (CT_ClipPath) member;
			return;
		}

		if (CT_SignatureLine.class.isInstance(member)) {
			ct_signatureLine = (CT_SignatureLine) member;
			return;
		}

		if (CT_Wrap.class.isInstance(member)) {
			ct_wrap = (CT_Wrap) member;
			return;
		}

		if (CT_AnchorLock.class.isInstance(member)) {
			ct_anchorLock = (CT_AnchorLock) member;
			return;
		}

		// One CT_Border type serves four sides, so the side is chosen by tag name rather than by
		// class.
		if (CT_Border.class.isInstance(member)) {

			CT_Border tempTag = ((CT_Border) member);

			// compareTo returning 0 means exact, case-sensitive equality: a member tagged
			// "borderleft" lands in ct_borderleft, while "BorderLeft" or any other name sets no
			// field but stays in the list.
			if (tempTag.getTagName().compareTo("borderleft") == 0)
				ct_borderleft = tempTag;
			else if (tempTag.getTagName().compareTo("bordertop") == 0)
				ct_bordertop = tempTag;
			else if (tempTag.getTagName().compareTo("borderright") == 0)
				ct_borderright = tempTag;
			else if (tempTag.getTagName().compareTo("borderbottom") == 0)
				ct_borderbottom = tempTag;
			// Returns even when no side matched, so a border with an unknown tag name is not
			// tested against the remaining types.
			return;
		}

		if (CT_ClientData.class.isInstance(member)) {
			ct_clientData = (CT_ClientData) member;
			return;
		}

		if (CT_Rel.class.isInstance(member)) {
			ct_rel = (CT_Rel) member;
			return;
		}

		if (CT_Ink.class.isInstance(member)) {
			ct_ink = (CT_Ink) member;
			return;
		}

		if (CT_Empty.class.isInstance(member)) {
			ct_empty = (CT_Empty) member;
			return;
		}

		if (CT_EquationXml.class.isInstance(member)) {
			ct_equationXml = (CT_EquationXml) member;
			return;
		}
	}

	/**
	 * Recognises the same set of types that appendMember caches in typed fields. The result
	 * depends only on the runtime class, including subclasses.
	 */
	public boolean isValidateMember(OfficeElement member) {
		OfficeElement memberClass = member;

		if (CT_Path.class.isInstance(memberClass)) {
			return true;
		}

		if (CT_Formulas.class.isInstance(memberClass)) {
			return true;
		}

		if (CT_Handles.class.isInstance(memberClass)) {
			return true;
		}

		if (CT_Fill.class.isInstance(memberClass)) {
			return true;
		}

		if (CT_Stroke.class.isInstance(memberClass)) {
			return true;
		}

		if (CT_Shadow.class.isInstance(memberClass)) {
			return true;
		}

		if (CT_Textbox.class.isInstance(memberClass)) {
			return true;
		}

		if (CT_TextPath.class.isInstance(memberClass)) {
			return true;
		}

		if (CT_ImageData.class.isInstance(memberClass)) {
			return true;
		}

		if (CT_Skew.class.isInstance(memberClass)) {
			return true;
		}

		if (CT_Extrusion.class.isInstance(memberClass)) {
			return true;
		}

		if (CT_Callout.class.isInstance(memberClass)) {
			return true;
		}

		if (CT_Lock.class.isInstance(memberClass)) {
			return true;
		}

		if (CT_ClipPath.class.isInstance(memberClass)) {
			return true;
		}

		if (CT_SignatureLine.class.isInstance(memberClass)) {
			return true;
		}

		if (CT_Wrap.class.isInstance(memberClass)) {
			return true;
		}

		if (CT_AnchorLock.class.isInstance(memberClass)) {
			return true;
		}

		// The tag name is not inspected here, so any CT_Border passes, even one whose name
		// appendMember would not route to a side field.
		if (CT_Border.class.isInstance(memberClass)) {
			return true;
		}

		if (CT_Border.class.isInstance(memberClass)) {
			return true;
		}

		if (CT_Border.class.isInstance(memberClass)) {
			return true;
		}

		if (CT_Border.class.isInstance(memberClass)) {
			return true;
		}

		if (CT_ClientData.class.isInstance(memberClass)) {
			return true;
		}

		if (CT_Rel.class.isInstance(memberClass)) {
			return true;
		}

		if (CT_Ink.class.isInstance(memberClass)) {
			return true;
		}

		if (CT_Empty.class.isInstance(memberClass)) {
			return true;
		}

		if (CT_EquationXml.class.isInstance(memberClass)) {
			return true;
		}
		// Reached for unknown types and for null, since isInstance(null) is false for every class.
		return false;
	}

	/**
	 * The typed fields below stay null until a matching member is appended and hold the latest one
	 * appended. Assigning them directly does not add to the list, so serialize would not write
	 * such a child.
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
	 * The four border fields are set by tag name in appendMember, not by type.
	 */
	public CT_Border ct_borderleft;

	public CT_Border ct_bordertop;

	public CT_Border ct_borderright;

	public CT_Border ct_borderbottom;

	public CT_ClientData ct_clientData;

	public CT_Rel ct_rel;

	public CT_Ink ct_ink;

	public CT_Empty ct_empty;

	public CT_EquationXml ct_equationXml;

	/**
	 * Reads everything from the element argument cast to CT_Shape, not from this; a non-CT_Shape
	 * argument throws ClassCastException, which the catch below absorbs.
	 */
	@Override
	public void serialize(OfficeElement element, XmlSerializer xmlSerializer, String tagName) {

		try {
			CT_Shape elem = (CT_Shape) element;
			// The same caller-supplied tagName closes the element below, so start and end tags
			// match. All attributes must be written before any child, because XmlPull serializers
			// reject attributes once content has started.
			xmlSerializer.startTag("urn:schemas-microsoft-com:vml", tagName);

			// An empty namespace string writes the attribute unqualified. Office-namespace
			// attributes get whatever prefix the serializer has bound to that URI.
			if (elem.id != null)
			xmlSerializer.attribute("", "id", elem.id.toString());
			if (elem.style != null)
			xmlSerializer.attribute("", "style", elem.style.toString());
			if (elem.href != null)
			xmlSerializer.attribute("", "href", elem.href.toString());
			if (elem.target != null)
			xmlSerializer.attribute("", "target", elem.target.toString());
			if (elem.class2 != null)
			xmlSerializer.attribute("", "class2", elem.class2.toString());
			if (elem.title != null)
			xmlSerializer.attribute("", "title", elem.title.toString());
			if (elem.alt != null)
			xmlSerializer.attribute("", "alt", elem.alt.toString());
			if (elem.coordsize != null)
			xmlSerializer.attribute("", "coordsize", elem.coordsize.toString());
			if (elem.coordorigin != null)
			xmlSerializer.attribute("", "coordorigin", elem.coordorigin.toString());
			if (elem.wrapcoords != null)
			xmlSerializer.attribute("", "wrapcoords", elem.wrapcoords.toString());
			if (elem.print != null)
			xmlSerializer.attribute("", "print", elem.print.toString());
			// From spid through insetmode, every attribute uses the office namespace URI.
			if (elem.spid != null)
			xmlSerializer.attribute("urn:schemas-microsoft-com:office:office", "spid", elem.spid.toString());
			if (elem.oned != null)
			xmlSerializer.attribute("urn:schemas-microsoft-com:office:office", "oned", elem.oned.toString());
			if (elem.regroupid != null)
			xmlSerializer.attribute("urn:schemas-microsoft-com:office:office", "regroupid", elem.regroupid.toString());
			if (elem.doubleclicknotify != null)
			xmlSerializer.attribute("urn:schemas-microsoft-com:office:office", "doubleclicknotify", elem.doubleclicknotify.toString());
			if (elem.button != null)
			xmlSerializer.attribute("urn:schemas-microsoft-com:office:office", "button", elem.button.toString());
			if (elem.userhidden != null)
			xmlSerializer.attribute("urn:schemas-microsoft-com:office:office", "userhidden", elem.userhidden.toString());
			if (elem.bullet != null)
			xmlSerializer.attribute("urn:schemas-microsoft-com:office:office", "bullet", elem.bullet.toString());
			if (elem.hr != null)
			xmlSerializer.attribute("urn:schemas-microsoft-com:office:office", "hr", elem.hr.toString());
			if (elem.hrstd != null)
			xmlSerializer.attribute("urn:schemas-microsoft-com:office:office", "hrstd", elem.hrstd.toString());
			if (elem.hrnoshade != null)
			xmlSerializer.attribute("urn:schemas-microsoft-com:office:office", "hrnoshade", elem.hrnoshade.toString());
			if (elem.hrpct != null)
			xmlSerializer.attribute("urn:schemas-microsoft-com:office:office", "hrpct", elem.hrpct.toString());
			// Because of its field default, hralign is emitted here unless it was cleared to null.
			if (elem.hralign != null)
			xmlSerializer.attribute("urn:schemas-microsoft-com:office:office", "hralign", elem.hralign.toString());
			if (elem.allowincell != null)
			xmlSerializer.attribute("urn:schemas-microsoft-com:office:office", "allowincell", elem.allowincell.toString());
			if (elem.allowoverlap != null)
			xmlSerializer.attribute("urn:schemas-microsoft-com:office:office", "allowoverlap", elem.allowoverlap.toString());
			if (elem.userdrawn != null)
			xmlSerializer.attribute("urn:schemas-microsoft-com:office:office", "userdrawn", elem.userdrawn.toString());
			if (elem.bordertopcolor != null)
			xmlSerializer.attribute("urn:schemas-microsoft-com:office:office", "bordertopcolor", elem.bordertopcolor.toString());
			if (elem.borderleftcolor != null)
			xmlSerializer.attribute("urn:schemas-microsoft-com:office:office", "borderleftcolor", elem.borderleftcolor.toString());
			if (elem.borderbottomcolor != null)
			xmlSerializer.attribute("urn:schemas-microsoft-com:office:office", "borderbottomcolor", elem.borderbottomcolor.toString());
			if (elem.borderrightcolor != null)
			xmlSerializer.attribute("urn:schemas-microsoft-com:office:office", "borderrightcolor", elem.borderrightcolor.toString());
			if (elem.dgmlayout != null)
			xmlSerializer.attribute("urn:schemas-microsoft-com:office:office", "dgmlayout", elem.dgmlayout.toString());
			if (elem.dgmnodekind != null)
			xmlSerializer.attribute("urn:schemas-microsoft-com:office:office", "dgmnodekind", elem.dgmnodekind.toString());
			if (elem.dgmlayoutmru != null)
			xmlSerializer.attribute("urn:schemas-microsoft-com:office:office", "dgmlayoutmru", elem.dgmlayoutmru.toString());
			// Likewise written by default as "custom".
			if (elem.insetmode != null)
			xmlSerializer.attribute("urn:schemas-microsoft-com:office:office", "insetmode", elem.insetmode.toString());
			// The fill and stroke group from chromakey to insetpen switches back to unqualified
			// attributes.
			if (elem.chromakey != null)
			xmlSerializer.attribute("", "chromakey", elem.chromakey.toString());
			if (elem.filled != null)
			xmlSerializer.attribute("", "filled", elem.filled.toString());
			if (elem.fillcolor != null)
			xmlSerializer.attribute("", "fillcolor", elem.fillcolor.toString());
			if (elem.opacity != null)
			xmlSerializer.attribute("", "opacity", elem.opacity.toString());
			if (elem.stroked != null)
			xmlSerializer.attribute("", "stroked", elem.stroked.toString());
			if (elem.strokecolor != null)
			xmlSerializer.attribute("", "strokecolor", elem.strokecolor.toString());
			if (elem.strokeweight != null)
			xmlSerializer.attribute("", "strokeweight", elem.strokeweight.toString());
			if (elem.insetpen != null)
			xmlSerializer.attribute("", "insetpen", elem.insetpen.toString());
			// spt and the attributes through clip return to the office namespace.
			if (elem.spt != null)
			xmlSerializer.attribute("urn:schemas-microsoft-com:office:office", "spt", elem.spt.toString());
			// Emitted by default as "straight" unless cleared.
			if (elem.connectortype != null)
			xmlSerializer.attribute("urn:schemas-microsoft-com:office:office", "connectortype", elem.connectortype.toString());
			if (elem.bwmode != null)
			xmlSerializer.attribute("urn:schemas-microsoft-com:office:office", "bwmode", elem.bwmode.toString());
			if (elem.bwpure != null)
			xmlSerializer.attribute("urn:schemas-microsoft-com:office:office", "bwpure", elem.bwpure.toString());
			if (elem.bwnormal != null)
			xmlSerializer.attribute("urn:schemas-microsoft-com:office:office", "bwnormal", elem.bwnormal.toString());
			if (elem.forcedash != null)
			xmlSerializer.attribute("urn:schemas-microsoft-com:office:office", "forcedash", elem.forcedash.toString());
			if (elem.oleicon != null)
			xmlSerializer.attribute("urn:schemas-microsoft-com:office:office", "oleicon", elem.oleicon.toString());
			if (elem.ole != null)
			xmlSerializer.attribute("urn:schemas-microsoft-com:office:office", "ole", elem.ole.toString());
			if (elem.preferrelative != null)
			xmlSerializer.attribute("urn:schemas-microsoft-com:office:office", "preferrelative", elem.preferrelative.toString());
			if (elem.cliptowrap != null)
			xmlSerializer.attribute("urn:schemas-microsoft-com:office:office", "cliptowrap", elem.cliptowrap.toString());
			if (elem.clip != null)
			xmlSerializer.attribute("urn:schemas-microsoft-com:office:office", "clip", elem.clip.toString());
			// type, adj and path are unqualified again.
			if (elem.type != null)
			xmlSerializer.attribute("", "type", elem.type.toString());
			if (elem.adj != null)
			xmlSerializer.attribute("", "adj", elem.adj.toString());
			if (elem.path != null)
			xmlSerializer.attribute("", "path", elem.path.toString());

			if (elem.gfxdata != null)
			xmlSerializer.attribute("urn:schemas-microsoft-com:office:office", "gfxdata", elem.gfxdata.toString());
			if (elem.equationxml != null)
			xmlSerializer.attribute("", "equationxml", elem.equationxml.toString());

			// Children are written strictly in the order they were appended, each using its own
			// tag name and its own serialize method; the typed fields play no part here.
			Iterator<OfficeElement> iterator = elem.members.iterator();
			while (iterator.hasNext()) {
				OfficeElement member = iterator.next();
				member.serialize(member, xmlSerializer, member.getTagName());
			}
			xmlSerializer.endTag("urn:schemas-microsoft-com:vml", tagName);
		} catch (Exception ex) {
			// Prints the class name first, so the following exception line can be traced back to
			// shape serialization.
			System.err.println("CT_Shape");
			System.err.println(ex);
		}
	}
}
