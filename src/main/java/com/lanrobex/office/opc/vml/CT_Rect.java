/*
 * Models a VML rectangle element as a mutable set of optional attributes plus an ordered list of
 * child elements, and writes it back out through an XmlPull serializer. Children passed to
 * appendMember are kept in insertion order in members, and each recognised child is also cached in
 * a typed field for its kind, where a later child of the same kind replaces the earlier one.
 * isValidateMember answers whether an element is of an accepted child type, but appendMember
 * itself accepts anything. serialize writes the start tag, every non-null attribute, each child in
 * list order, then the end tag.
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
 * Fields are public and mutable and members is an unsynchronised LinkedList, so one instance must
 * not be built or serialized from several threads at once.
 */
@NotThreadSafe
public class CT_Rect extends OfficeElement {
	/**
	 * Fixed serialization id; changing it makes earlier serialized instances unreadable.
	 */
	private static final long serialVersionUID = -1L;


	/**
	 * Each attribute field below holds one XML attribute, already as text unless typed otherwise;
	 * null means serialize leaves the attribute out entirely.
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
	 * Written with BigInteger.toString, so it appears as a plain decimal integer.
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
	 * Written with Float.toString, so a value of 50f appears as "50.0", not "50".
	 */
	@Nullable 
	public Float hrpct;
	
	/**
	 * Starts non-null, initialised from the formatter with the text left, so serialize writes
	 * hralign on every rectangle unless a caller sets this to null.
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
	 * Non-null by default like hralign, so insetmode is always written unless cleared.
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
	 * Float like hrpct; 75f is written as "75.0".
	 */
	@Nullable 
	public Float spt;

	/**
	 * Third field with a default; connectortype is written unless set to null.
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
	public String gfxdata;

	/**
	 * Every appended child in append order, including duplicates of one kind and elements of types
	 * with no cached field; serialize writes exactly this list, not the typed fields.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	/**
	 * Shortcuts into members, set only by appendMember and never cleared; assigning one directly
	 * does not add the child to members, so it will not be serialized.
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
	 * The four border fields share one type and are told apart by the child's tag name in
	 * appendMember.
	 */
	public CT_Border ct_borderleft;
	public CT_Border ct_bordertop;
	public CT_Border ct_borderright;
	public CT_Border ct_borderbottom;
	public CT_ClientData ct_clientData;
	public CT_Rel ct_rel;

	
	
	/**
	 * Returns a live iterator over the internal list; calling appendMember while it is in use
	 * makes the LinkedList iterator fail with ConcurrentModificationException.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	
	/**
	 * Adds to members first, so the element is kept and later serialized even when no branch below
	 * matches; then only the first matching instanceof branch updates one cached field.
	 */
	public void appendMember(OfficeElement e) {
		// A null element is also stored here; every isInstance check below is false for null, so
		// no cached field changes.
		members.add(e);		
		if (CT_Path.class.isInstance(e))  {
			ct_path = (CT_Path) e;
		} else if (CT_Formulas.class.isInstance(e))  {
			ct_formulas = (CT_Formulas) e;
		} else if (CT_Handles.class.isInstance(e))  {
			ct_handles = (CT_Handles) e;
		} else if (CT_Fill.class.isInstance(e))  {
			ct_fill = (CT_Fill) e;
		} else if (CT_Stroke.class.isInstance(e))  {
			ct_stroke = (CT_Stroke) e;
		} else if (CT_Shadow.class.isInstance(e))  {
			ct_shadow = (CT_Shadow) e;
		} else if (CT_Textbox.class.isInstance(e))  {
			ct_textbox = (CT_Textbox) e;
		} else if (CT_TextPath.class.isInstance(e))  {
			ct_textPath = (CT_TextPath) e;
		} else if (CT_ImageData.class.isInstance(e))  {
			ct_imageData = (CT_ImageData) e;
		} else if (CT_Skew.class.isInstance(e))  {
			ct_skew = (CT_Skew) e;
		} else if (CT_Extrusion.class.isInstance(e))  {
			ct_extrusion = (CT_Extrusion) e;
		} else if (CT_Callout.class.isInstance(e))  {
			ct_callout = (CT_Callout) e;
		} else if (CT_Lock.class.isInstance(e))  {
			ct_lock = (CT_Lock) e;
		} else if (CT_ClipPath.class.isInstance(e))  {
			ct_clipPath = (CT_ClipPath) e;
		} else if (CT_SignatureLine.class.isInstance(e))  {
			ct_signatureLine = (CT_SignatureLine) e;
		} else if (CT_Wrap.class.isInstance(e))  {
			ct_wrap = (CT_Wrap) e;
		} else if (CT_AnchorLock.class.isInstance(e))  {
			ct_anchorLock = (CT_AnchorLock) e;
		} else if (CT_Border.class.isInstance(e)) {
			CT_Border b = (CT_Border) e;
			// Exact, case-sensitive match; a border whose tag is, say, "BorderTop" or any other
			// name stays in members but sets none of the four fields.
			if (b.getTagName().compareTo("borderleft") == 0) 
				ct_borderleft = b;
			else if (b.getTagName().compareTo("bordertop")== 0) 
				ct_bordertop = b;
			else if (b.getTagName().compareTo("borderright")== 0) 
				ct_borderright = b;
			else if (b.getTagName().compareTo("borderbottom")== 0) 
				ct_borderbottom = b;
						
		} else if (CT_ClientData.class.isInstance(e))  {
			ct_clientData = (CT_ClientData) e;			
		} else if (CT_Rel.class.isInstance(e))  {
			ct_rel = (CT_Rel) e;			
		}
		
	}
	
	
	/**
	 * Returns true for the same types appendMember caches and false for anything else, including
	 * null, since isInstance(null) is false.
	 */
	public boolean isValidateMember(OfficeElement e) {
		OfficeElement o = e;
		
		if (CT_Path.class.isInstance(o)) 
			return true;
		if (CT_Formulas.class.isInstance(o)) 
			return true;
		if (CT_Handles.class.isInstance(o)) 
			return true;
		if (CT_Fill.class.isInstance(o)) 
			return true;
		if (CT_Stroke.class.isInstance(o)) 
			return true;
		if (CT_Shadow.class.isInstance(o)) 
			return true;
		if (CT_Textbox.class.isInstance(o)) 
			return true;
		if (CT_TextPath.class.isInstance(o)) 
			return true;			
		if (CT_ImageData.class.isInstance(o)) 
			return true;
		if (CT_Skew.class.isInstance(o)) 
			return true;
		if (CT_Extrusion.class.isInstance(o)) 
			return true;
		if (CT_Callout.class.isInstance(o)) 
			return true;
		if (CT_Lock.class.isInstance(o)) 
			return true;
		if (CT_ClipPath.class.isInstance(o)) 
			return true;
		if (CT_SignatureLine.class.isInstance(o)) 
			return true;
		if (CT_Wrap.class.isInstance(o)) 
			return true;
		if (CT_AnchorLock.class.isInstance(o)) 
			return true;
		if (CT_Border.class.isInstance(o)) 
			return true;
		if (CT_Border.class.isInstance(o)) 
			return true;
		if (CT_Border.class.isInstance(o)) 
			return true;
		if (CT_Border.class.isInstance(o)) 
			return true;
		if (CT_ClientData.class.isInstance(o)) 
			return true;			
		if (CT_Rel.class.isInstance(o)) 
			return true;			

		return false;
	}

	
	/**
	 * The element to write is the parameter e, not this; children are invoked as
	 * child.serialize(child, ...), so e is cast to CT_Rect before anything is written.
	 */
	@Override
	public void serialize(OfficeElement e, XmlSerializer s, String tag) {
		try {
			CT_Rect v = (CT_Rect) e;
			// The tag name comes from the caller, so the parent decides the element name while the
			// namespace is fixed to VML.
			s.startTag("urn:schemas-microsoft-com:vml", tag);
		
			// XmlPull requires every attribute to be written after startTag and before any child
			// or text, so all attribute writes precede the member loop. An empty namespace gives
			// an unqualified attribute.
			if (v.id != null)
			s.attribute("", "id", v.id.toString()); 
			if (v.style != null)
			s.attribute("", "style", v.style.toString());
			if (v.href != null)
			s.attribute("", "href", v.href.toString());
			if (v.target != null)
			s.attribute("", "target", v.target.toString());
			if (v.class2 != null)
			s.attribute("", "class2", v.class2.toString());
			if (v.title != null)
			s.attribute("", "title", v.title.toString());
			if (v.alt != null)
			s.attribute("", "alt", v.alt.toString());
			if (v.coordsize != null)
			s.attribute("", "coordsize", v.coordsize.toString());
			if (v.coordorigin != null)
			s.attribute("", "coordorigin", v.coordorigin.toString());
			if (v.wrapcoords != null)
			s.attribute("", "wrapcoords", v.wrapcoords.toString()); 
			if (v.print != null)
			s.attribute("", "print", v.print.toString());
			// From here attributes go in the office namespace; the serializer supplies or
			// generates its prefix.
			if (v.spid != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "spid", v.spid.toString());
			if (v.oned != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "oned", v.oned.toString());
			if (v.regroupid != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "regroupid", v.regroupid.toString());
			if (v.doubleclicknotify != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "doubleclicknotify", v.doubleclicknotify.toString());
			if (v.button != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "button", v.button.toString());
			if (v.userhidden != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "userhidden", v.userhidden.toString());
			if (v.bullet != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "bullet", v.bullet.toString());
			if (v.hr != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "hr", v.hr.toString());
			if (v.hrstd != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "hrstd", v.hrstd.toString());
			if (v.hrnoshade != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "hrnoshade", v.hrnoshade.toString());
			if (v.hrpct != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "hrpct", v.hrpct.toString());
			if (v.hralign != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "hralign",v.hralign.toString());
			if (v.allowincell != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "allowincell", v.allowincell.toString());
			if (v.allowoverlap != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "allowoverlap", v.allowoverlap.toString());
			if (v.userdrawn != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "userdrawn", v.userdrawn.toString());
			if (v.bordertopcolor != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "bordertopcolor", v.bordertopcolor.toString());
			if (v.borderleftcolor != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "borderleftcolor", v.borderleftcolor.toString());
			if (v.borderbottomcolor != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "borderbottomcolor", v.borderbottomcolor.toString());
			if (v.borderrightcolor != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "borderrightcolor",v.borderrightcolor.toString());
			if (v.dgmlayout != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "dgmlayout",v.dgmlayout.toString());
			if (v.dgmnodekind != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "dgmnodekind",v.dgmnodekind.toString());
			if (v.dgmlayoutmru != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "dgmlayoutmru",v.dgmlayoutmru.toString());
			if (v.insetmode != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "insetmode",v.insetmode.toString());
			// Back to unqualified attributes for fill and stroke settings.
			if (v.chromakey != null)
			s.attribute("", "chromakey", v.chromakey.toString());
			if (v.filled != null)
			s.attribute("", "filled", v.filled.toString());
			if (v.fillcolor != null)
			s.attribute("", "fillcolor",v.fillcolor.toString());
			if (v.opacity != null)
			s.attribute("", "opacity", v.opacity.toString());
			if (v.stroked != null)
			s.attribute("", "stroked",v.stroked.toString());
			if (v.strokecolor != null)
			s.attribute("", "strokecolor",v.strokecolor.toString());
			if (v.strokeweight != null)
			s.attribute("", "strokeweight", v.strokeweight.toString());
			if (v.insetpen != null)
			s.attribute("", "insetpen", v.insetpen.toString());
			// spt returns to the office namespace.
			if (v.spt != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "spt", v.spt.toString());
			if (v.connectortype != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "connectortype",v.connectortype.toString());
			if (v.bwmode != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "bwmode",v.bwmode.toString());
			if (v.bwpure != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "bwpure",v.bwpure.toString());
			if (v.bwnormal != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "bwnormal",v.bwnormal.toString());
			if (v.forcedash != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "forcedash",v.forcedash.toString());
			if (v.oleicon != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "oleicon", v.oleicon.toString());
			if (v.ole != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "ole",v.ole.toString());
			if (v.preferrelative != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "preferrelative",v.preferrelative.toString());
			if (v.cliptowrap != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "cliptowrap",v.cliptowrap.toString());
			if (v.clip != null)
			s.attribute("urn:schemas-microsoft-com:office:office", "clip",v.clip.toString());
						

			// Children are written after all attributes, in append order, each under its own tag
			// name.
			for (Iterator<OfficeElement> i = v.getMembers() ; i.hasNext();){
				OfficeElement ooo = i.next();
				ooo.serialize(ooo, s, ooo.getTagName());
			}
			// Must name the same namespace and tag as startTag or the serializer rejects it.
			s.endTag("urn:schemas-microsoft-com:vml", tag);
		} catch (Exception ex) {
			// Any exception, including a failed cast of e or an I/O error, is printed with the
			// class name and not rethrown, so the caller sees no failure and the output can stop
			// partway with the element still open.
			System.err.println("CT_Rect");
			System.err.println(ex);
		}
	}	

}
