/*
 * Models a VML shape template as public nullable fields, one per attribute, plus an ordered list
 * of child elements, and writes it out through an XmlPull XmlSerializer. Callers set fields, add
 * children with appendMember, then call serialize. serialize opens the tag in the VML namespace
 * and writes each non-null field as an attribute, either unqualified or in the Office namespace.
 * It then has every child write itself in append order before closing the tag. isValidateMember
 * reports whether a child's class is in the accepted set, but appendMember never consults it.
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

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * VML shape template (v:shapetype): the attributes of a shape but type, plus o:master; shapes
 * refer to it by id. Null attributes are left out.
 */
@NotThreadSafe
public class CT_Shapetype extends OfficeElement {

	private static final long serialVersionUID = -1L;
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
	 * Written as its decimal toString, so 7 becomes "7".
	 */
	@Nullable
	public Long regroupid;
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
	 * Written with Float.toString, so 50f becomes "50.0" and 0.5f becomes "0.5".
	 */
	@Nullable
	public Float hrpct;
	/**
	 * Starts from StringFormatter.valueOf("left") rather than null. As long as that value is
	 * non-null, hralign is written even if never set, so assign null to leave it out.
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
	public Long dgmlayout;
	@Nullable
	public Long dgmnodekind;
	@Nullable
	public Long dgmlayoutmru;
	/**
	 * Defaults through StringFormatter.valueOf("custom"). Like hralign, it is emitted unless reset
	 * to null.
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
	 * Float like hrpct, so 75f is written as "75.0".
	 */
	@Nullable
	public Float spt;
	/**
	 * Defaults through StringFormatter.valueOf("straight") and is emitted unless reset to null.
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
	public String adj;
	@Nullable
	public String path;
	@Nullable
	public String gfxdata;
	@Nullable
	public String equationxml;
	@Nullable
	public String master;
	/**
	 * Children in append order; serialize walks this list and nothing else, so the list alone
	 * decides which children appear.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	/**
	 * Returns a live iterator over the list. Removing through it changes what serialize writes,
	 * and appending while it is in use makes the LinkedList iterator fail with
	 * ConcurrentModificationException.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Adds without calling isValidateMember and keeps duplicates, so any element, even a rejected
	 * one, is written. A null is stored, and serialize then fails when it reaches it.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Accepts CT_Path, CT_Formulas, CT_Handles, CT_Fill, CT_Stroke, CT_Shadow, CT_Textbox, CT_TextPath, CT_ImageData, CT_Skew, CT_Extrusion, CT_Callout, CT_Lock, CT_ClipPath, CT_SignatureLine, CT_Wrap, CT_AnchorLock, CT_Border, CT_ClientData, CT_Rel, CT_Ink, CT_Empty, CT_EquationXml and their subclasses. A null member throws NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> c = member.getClass();
		// Each branch returns true, so the order of checks changes only how many run, not the
		// result.
		if (CT_Path.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_Formulas.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_Handles.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_Fill.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_Stroke.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_Shadow.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_Textbox.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_TextPath.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_ImageData.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_Skew.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_Extrusion.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_Callout.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_Lock.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_ClipPath.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_SignatureLine.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_Wrap.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_AnchorLock.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_Border.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_ClientData.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_Rel.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_Ink.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_Empty.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_EquationXml.class.isAssignableFrom(c)) {
			return true;
		}
		// Reached only for a class that neither is nor extends any of the listed types.
		return false;
	}

	@Override
	public void serialize(OfficeElement me, XmlSerializer serializer, String name) {
		try {
			// A non-CT_Shapetype argument fails here with ClassCastException, which the catch
			// below rethrows.
			CT_Shapetype elem = (CT_Shapetype) me;
			serializer.startTag("urn:schemas-microsoft-com:vml", name);
			// Attributes come first: XmlSerializer takes them only right after startTag. Null ones are left out.
			if (elem.id != null) {
				// An empty namespace string makes the attribute unqualified; the Office-namespace
				// ones below carry that URI instead.
				serializer.attribute("", "id", elem.id.toString());
			}
			if (elem.style != null) {
				serializer.attribute("", "style", elem.style.toString());
			}
			if (elem.href != null) {
				serializer.attribute("", "href", elem.href.toString());
			}
			if (elem.target != null) {
				serializer.attribute("", "target", elem.target.toString());
			}
			if (elem.class2 != null) {
				serializer.attribute("", "class2", elem.class2.toString());
			}
			if (elem.title != null) {
				serializer.attribute("", "title", elem.title.toString());
			}
			if (elem.alt != null) {
				serializer.attribute("", "alt", elem.alt.toString());
			}
			if (elem.coordsize != null) {
				serializer.attribute("", "coordsize", elem.coordsize.toString());
			}
			if (elem.coordorigin != null) {
				serializer.attribute("", "coordorigin", elem.coordorigin.toString());
			}
			if (elem.wrapcoords != null) {
				serializer.attribute("", "wrapcoords", elem.wrapcoords.toString());
			}
			if (elem.print != null) {
				serializer.attribute("", "print", elem.print.toString());
			}
			if (elem.spid != null) {
				// From here the namespace varies per attribute, so keep each one's namespace when
				// reordering or adding attributes.
				serializer.attribute("urn:schemas-microsoft-com:office:office", "spid", elem.spid.toString());
			}
			if (elem.oned != null) {
				serializer.attribute("urn:schemas-microsoft-com:office:office", "oned", elem.oned.toString());
			}
			if (elem.regroupid != null) {
				// Long fields use toString, so regroupid 12 becomes "12".
				serializer.attribute("urn:schemas-microsoft-com:office:office", "regroupid", elem.regroupid.toString());
			}
			if (elem.doubleclicknotify != null) {
				serializer.attribute("urn:schemas-microsoft-com:office:office", "doubleclicknotify", elem.doubleclicknotify.toString());
			}
			if (elem.button != null) {
				serializer.attribute("urn:schemas-microsoft-com:office:office", "button", elem.button.toString());
			}
			if (elem.userhidden != null) {
				serializer.attribute("urn:schemas-microsoft-com:office:office", "userhidden", elem.userhidden.toString());
			}
			if (elem.bullet != null) {
				serializer.attribute("urn:schemas-microsoft-com:office:office", "bullet", elem.bullet.toString());
			}
			if (elem.hr != null) {
				serializer.attribute("urn:schemas-microsoft-com:office:office", "hr", elem.hr.toString());
			}
			if (elem.hrstd != null) {
				serializer.attribute("urn:schemas-microsoft-com:office:office", "hrstd", elem.hrstd.toString());
			}
			if (elem.hrnoshade != null) {
				serializer.attribute("urn:schemas-microsoft-com:office:office", "hrnoshade", elem.hrnoshade.toString());
			}
			if (elem.hrpct != null) {
				serializer.attribute("urn:schemas-microsoft-com:office:office", "hrpct", elem.hrpct.toString());
			}
			if (elem.hralign != null) {
				// Usually present because of the field's default, unlike most attributes here.
				serializer.attribute("urn:schemas-microsoft-com:office:office", "hralign", elem.hralign.toString());
			}
			if (elem.allowincell != null) {
				serializer.attribute("urn:schemas-microsoft-com:office:office", "allowincell", elem.allowincell.toString());
			}
			if (elem.allowoverlap != null) {
				serializer.attribute("urn:schemas-microsoft-com:office:office", "allowoverlap", elem.allowoverlap.toString());
			}
			if (elem.userdrawn != null) {
				serializer.attribute("urn:schemas-microsoft-com:office:office", "userdrawn", elem.userdrawn.toString());
			}
			if (elem.bordertopcolor != null) {
				serializer.attribute("urn:schemas-microsoft-com:office:office", "bordertopcolor", elem.bordertopcolor.toString());
			}
			if (elem.borderleftcolor != null) {
				serializer.attribute("urn:schemas-microsoft-com:office:office", "borderleftcolor", elem.borderleftcolor.toString());
			}
			if (elem.borderbottomcolor != null) {
				serializer.attribute("urn:schemas-microsoft-com:office:office", "borderbottomcolor", elem.borderbottomcolor.toString());
			}
			if (elem.borderrightcolor != null) {
				serializer.attribute("urn:schemas-microsoft-com:office:office", "borderrightcolor", elem.borderrightcolor.toString());
			}
			if (elem.dgmlayout != null) {
				serializer.attribute("urn:schemas-microsoft-com:office:office", "dgmlayout", elem.dgmlayout.toString());
			}
			if (elem.dgmnodekind != null) {
				serializer.attribute("urn:schemas-microsoft-com:office:office", "dgmnodekind", elem.dgmnodekind.toString());
			}
			if (elem.dgmlayoutmru != null) {
				serializer.attribute("urn:schemas-microsoft-com:office:office", "dgmlayoutmru", elem.dgmlayoutmru.toString());
			}
			if (elem.insetmode != null) {
				serializer.attribute("urn:schemas-microsoft-com:office:office", "insetmode", elem.insetmode.toString());
			}
			if (elem.chromakey != null) {
				// chromakey through insetpen return to the unqualified namespace.
				serializer.attribute("", "chromakey", elem.chromakey.toString());
			}
			if (elem.filled != null) {
				serializer.attribute("", "filled", elem.filled.toString());
			}
			if (elem.fillcolor != null) {
				serializer.attribute("", "fillcolor", elem.fillcolor.toString());
			}
			if (elem.opacity != null) {
				serializer.attribute("", "opacity", elem.opacity.toString());
			}
			if (elem.stroked != null) {
				serializer.attribute("", "stroked", elem.stroked.toString());
			}
			if (elem.strokecolor != null) {
				serializer.attribute("", "strokecolor", elem.strokecolor.toString());
			}
			if (elem.strokeweight != null) {
				serializer.attribute("", "strokeweight", elem.strokeweight.toString());
			}
			if (elem.insetpen != null) {
				serializer.attribute("", "insetpen", elem.insetpen.toString());
			}
			if (elem.spt != null) {
				// Float.toString output, so 75f is written as "75.0".
				serializer.attribute("urn:schemas-microsoft-com:office:office", "spt", elem.spt.toString());
			}
			if (elem.connectortype != null) {
				serializer.attribute("urn:schemas-microsoft-com:office:office", "connectortype", elem.connectortype.toString());
			}
			if (elem.bwmode != null) {
				serializer.attribute("urn:schemas-microsoft-com:office:office", "bwmode", elem.bwmode.toString());
			}
			if (elem.bwpure != null) {
				serializer.attribute("urn:schemas-microsoft-com:office:office", "bwpure", elem.bwpure.toString());
			}
			if (elem.bwnormal != null) {
				serializer.attribute("urn:schemas-microsoft-com:office:office", "bwnormal", elem.bwnormal.toString());
			}
			if (elem.forcedash != null) {
				serializer.attribute("urn:schemas-microsoft-com:office:office", "forcedash", elem.forcedash.toString());
			}
			if (elem.oleicon != null) {
				serializer.attribute("urn:schemas-microsoft-com:office:office", "oleicon", elem.oleicon.toString());
			}
			if (elem.ole != null) {
				serializer.attribute("urn:schemas-microsoft-com:office:office", "ole", elem.ole.toString());
			}
			if (elem.preferrelative != null) {
				serializer.attribute("urn:schemas-microsoft-com:office:office", "preferrelative", elem.preferrelative.toString());
			}
			if (elem.cliptowrap != null) {
				serializer.attribute("urn:schemas-microsoft-com:office:office", "cliptowrap", elem.cliptowrap.toString());
			}
			if (elem.clip != null) {
				serializer.attribute("urn:schemas-microsoft-com:office:office", "clip", elem.clip.toString());
			}
			if (elem.adj != null) {
				// adj and path are unqualified, while gfxdata next is Office-qualified.
				serializer.attribute("", "adj", elem.adj.toString());
			}
			if (elem.path != null) {
				serializer.attribute("", "path", elem.path.toString());
			}
			if (elem.gfxdata != null) {
				serializer.attribute("urn:schemas-microsoft-com:office:office", "gfxdata", elem.gfxdata.toString());
			}
			if (elem.equationxml != null) {
				serializer.attribute("", "equationxml", elem.equationxml.toString());
			}
			if (elem.master != null) {
				// master is the last attribute, so children can follow it.
				serializer.attribute("urn:schemas-microsoft-com:office:office", "master", elem.master.toString());
			}
			// Members in append order, each under its own tag name.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				// Each child is passed itself, its own tag name and the same serializer. Its
				// output therefore nests inside this still-open tag, and deeper levels recurse the
				// same way.
				oe.serialize(oe, serializer, oe.getTagName());
			}
			// Must repeat the namespace and name given to startTag, or the serializer rejects the
			// mismatch.
			serializer.endTag("urn:schemas-microsoft-com:vml", name);
		} catch (Exception e) {
			// Any failure, including one inside a child, is printed and then rethrown wrapped in
			// RuntimeException. The tag stays unclosed and the output is left partial.
			System.err.println("CT_Shapetype");
			System.err.println(e);
			throw new RuntimeException(e);
		}
	}
}
