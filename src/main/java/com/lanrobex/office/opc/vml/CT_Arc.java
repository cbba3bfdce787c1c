/*
 * Models a VML arc element: its attributes are public nullable fields, and its child elements sit
 * in an ordered member list. An XmlPull serializer writes it back out as XML. appendMember stores
 * each child in that list and also keeps it in a typed field for direct access. serialize writes
 * the start tag, then each non-null attribute, then every listed child in append order, then the
 * end tag. The member list is mutable shared state with no locking, matching the NotThreadSafe
 * annotation.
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

@NotThreadSafe
public class CT_Arc extends OfficeElement
{
	/**
	 * Fixed stream version for Java serialization of this class, so it stays the same however the
	 * fields are changed.
	 */
	private static final long serialVersionUID = -1L;
		@Nullable
public 	String    id;
		@Nullable
public  String    style;
		@Nullable
public  String    href;
		@Nullable
public 	String    target;
		@Nullable
public 	String    class2;
		@Nullable
public 	String    title;
		@Nullable
public 	String    alt;
		@Nullable
public 	String    coordsize;
		@Nullable
public 	String    coordorigin;
		@Nullable
public 	String    wrapcoords;
		@Nullable
public 	String    print;
		/**
		 * From spid through insetmode, fields are written in the office namespace URI, not
		 * unprefixed like the fields above.
		 */
		@Nullable
public 	String    spid;
		@Nullable
public 	String    oned;
		/**
		 * Written through BigInteger.toString, so the attribute text is the plain decimal form,
		 * for example 12 becomes "12".
		 */
		@Nullable
public 	BigInteger    regroupid;
		@Nullable
public 	String    doubleclicknotify;
		@Nullable
public  String    button;
		@Nullable
public  String    userhidden;
		@Nullable
public  String    bullet;
		@Nullable
public 	String    hr;
		@Nullable
public 	String    hrstd;
		@Nullable
public 	String    hrnoshade;
		/**
		 * Written through Float.toString, so a value of 50f is written as "50.0", not "50".
		 */
		@Nullable
public 	Float    hrpct;
		/**
		 * Starts from StringFormatter.valueOf("left") rather than null. Unless that call returns
		 * null or the field is cleared, every serialize call writes an hralign attribute.
		 */
		@Nullable
public 	String    hralign = ITypeFormatter.StringFormatter.valueOf("left");
		@Nullable
public 	String    allowincell;
		@Nullable
public  String    allowoverlap; 
		@Nullable
public 	String    userdrawn;
		@Nullable
public 	String    bordertopcolor;
		@Nullable 
public 	String    borderleftcolor;
		@Nullable 
public 	String    borderbottomcolor;
		@Nullable 
public 	String    borderrightcolor;
		@Nullable
public 	BigInteger    dgmlayout;
		@Nullable
public 	BigInteger    dgmnodekind;
		@Nullable
public 	BigInteger    dgmlayoutmru;
		/**
		 * Starts from StringFormatter.valueOf("custom"). Like hralign, it is written on every
		 * serialize call unless the field is set to null.
		 */
		@Nullable
public 	String    insetmode = ITypeFormatter.StringFormatter.valueOf("custom");
		/**
		 * From chromakey through insetpen, fields go back to being written with an empty namespace
		 * string, the same as id.
		 */
		@Nullable
public  String    chromakey;
		@Nullable
public  String    filled;
		
		@Nullable
public 	String    fillcolor;
		@Nullable
public 	String    opacity;
		@Nullable 
public 	String    stroked;
		@Nullable 
public 	String    strokecolor;
		@Nullable 
public 	String    strokeweight;
		@Nullable 
public 	String    insetpen;
		/**
		 * Written in the office namespace through Float.toString, so 19f becomes "19.0".
		 */
		@Nullable
public 	Float    spt;
		/**
		 * Starts from StringFormatter.valueOf("straight"), so connectortype is written by default
		 * unless the field is nulled.
		 */
		@Nullable
public 	String    connectortype = ITypeFormatter.StringFormatter.valueOf("straight");
		@Nullable
public 	String    bwmode;
		@Nullable
public 	String    bwpure;
		@Nullable
public 	String    bwnormal;
		@Nullable
public 	String    forcedash;
		@Nullable
public 	String    oleicon;
		@Nullable
public 	String    ole;
		@Nullable
public 	String    preferrelative;
		@Nullable
public 	String   cliptowrap;
		@Nullable
public 	String   clip;
		/**
		 * startAngle and endAngle are plain strings written unprefixed, with no numeric parsing or
		 * range check.
		 */
		@Nullable
public 	String    startAngle;
		@Nullable
public 	String    endAngle;
		@Nullable
public 	String   gfxdata;
		/**
		 * Holds every appended child in insertion order, including children that are also held in
		 * a typed field. serialize writes children only from this list. Assigning a typed field
		 * such as ct_fill directly therefore adds nothing to the output.
		 */
		@Nonnull
private List<OfficeElement> members = new LinkedList<OfficeElement>();		
	   
/**
 * Each typed field holds the most recently appended child of its type, and stays null until one is
 * appended. These fields are read-side shortcuts; serialize never reads them.
 */
public CT_Path 	ct_path;
public CT_Formulas ct_formulas;
public CT_Handles 	ct_handles;
public CT_Fill 	ct_fill;
public CT_Stroke 	ct_stroke;
public CT_Shadow 	ct_shadow;
public CT_Textbox 	ct_textbox;
public CT_TextPath 	ct_textPath;
public CT_ImageData 	ct_imageData;
public CT_Skew 	ct_skew;
public CT_Extrusion 	ct_extrusion;
public CT_Callout	ct_callout;
public CT_Lock ct_lock;
public CT_ClipPath 	ct_clipPath;
public CT_SignatureLine 	ct_signatureLine;
public CT_Wrap 	ct_wrap;
public CT_AnchorLock 	ct_anchorLock;
/**
 * The four border fields share one type. appendMember fills them by the child's tag name, not by
 * its class.
 */
public CT_Border ct_borderleft;
public CT_Border ct_bordertop;
public CT_Border ct_borderright;
public CT_Border ct_borderbottom;
public CT_ClientData ct_clientData;
public CT_Rel 	ct_rel;
	
	/**
	 * Returns a live iterator over the member list. Calling remove on it drops the child from the
	 * output, but any typed field still refers to that child.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Appends without consulting isValidateMember. For example, appending two CT_Fill children
	 * leaves both in the list, and both are serialized. ct_fill then refers to the second one.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
		// The first matching instance check wins, so each append sets at most one typed field. A
		// child of an unlisted type is kept in the list only.
		if(CT_Path.class.isInstance(member))
		{
			ct_path = (CT_Path)member;
		}
		else if(CT_Formulas.class.isInstance(member))
		{
			ct_formulas = (CT_Formulas)member;
		}
		else if(CT_Handles.class.isInstance(member))
		{
			ct_handles = (CT_Handles)member;
		}
		else if(CT_Fill.class.isInstance(member))
		{
			ct_fill = (CT_Fill)member;
		}
		else if(CT_Stroke.class.isInstance(member))
		{
			ct_stroke =(CT_Stroke)member;
		}
		else if(CT_Shadow.class.isInstance(member))
		{
			ct_shadow = (CT_Shadow)member;
		}
		else if(CT_Textbox.class.isInstance(member))
		{
			ct_textbox = (CT_Textbox)member;
		}
		else if(CT_TextPath.class.isInstance(member))
		{
			ct_textPath = (CT_TextPath)member;
		}
		else if(CT_ImageData.class.isInstance(member))
		{
			ct_imageData = (CT_ImageData)member;
		}
		else if(CT_Skew.class.isInstance(member))
		{
			ct_skew = (CT_Skew)member;
		}
		else if(CT_Extrusion.class.isInstance(member))
		{
			ct_extrusion = (CT_Extrusion)member;
		}
		else if(CT_Callout.class.isInstance(member))
		{
			ct_callout = (CT_Callout)member;
		}
		else if(CT_Lock.class.isInstance(member))
		{
			ct_lock = (CT_Lock)member;
		}
		else if(CT_ClipPath.class.isInstance(member))
		{
			ct_clipPath = (CT_ClipPath)member;
		}
		else if(CT_SignatureLine.class.isInstance(member))
		{
			ct_signatureLine = (CT_SignatureLine)member;
		}
		else if(CT_Wrap.class.isInstance(member))
		{
			ct_wrap = (CT_Wrap)member;
		}
		else if(CT_AnchorLock.class.isInstance(member))
		{
			ct_anchorLock = (CT_AnchorLock)member;
		}
		else if(CT_Border.class.isInstance(member))
		{
			// getTagName must return non-null here, because compareTo is called on it.
			// compareTo(...) == 0 amounts to exact, case-sensitive equality.
			CT_Border ct_border = (CT_Border)member;
			// A border whose tag name matches none of the four names is still listed and
			// serialized, but sets no border field.
			if(ct_border.getTagName().compareTo("borderleft") == 0)
			{
				ct_borderleft = ct_border;
			}
			else if(ct_border.getTagName().compareTo("bordertop") == 0)
			{
				ct_bordertop = ct_border;
			}
			else if(ct_border.getTagName().compareTo("borderright") == 0)
			{
				ct_borderright = ct_border;
			}
			else if(ct_border.getTagName().compareTo("borderbottom") == 0)
			{
				ct_borderbottom = ct_border;
			}
		}
		else if(CT_ClientData.class.isInstance(member))
		{
			ct_clientData = (CT_ClientData)member;
		}
		else if(CT_Rel.class.isInstance(member))
		{
			ct_rel = (CT_Rel)member;
		}
	}

	/**
	 * Returns true when member is an instance of any accepted child type, and false otherwise. For
	 * a null member, every isInstance call returns false, so the result is false.
	 */
	public boolean isValidateMember(OfficeElement member) {
		OfficeElement memberClass;
		memberClass = member;
		if(CT_Path.class.isInstance(memberClass))
		{
			return true;
		}
		else if(CT_Formulas.class.isInstance(memberClass))
		{
			return true;
		}
		else if(CT_Handles.class.isInstance(memberClass))
		{
			return true;
		}
		else if(CT_Fill.class.isInstance(memberClass))
		{
			return true;
		}
		else if(CT_Stroke.class.isInstance(memberClass))
		{
			return true;
		}
		else if(CT_Shadow.class.isInstance(memberClass))
		{
			return true;
		}
		else if(CT_Textbox.class.isInstance(memberClass))
		{
			return true;
		}
		else if(CT_TextPath.class.isInstance(memberClass))
		{
			return true;
		}
		else if(CT_ImageData.class.isInstance(memberClass))
		{
			return true;
		}
		else if(CT_Skew.class.isInstance(memberClass))
		{
			return true;
		}
		else if(CT_Extrusion.class.isInstance(memberClass))
		{
			return true;
		}
		else if(CT_Callout.class.isInstance(memberClass))
		{
			return true;
		}
		else if(CT_Lock.class.isInstance(memberClass))
		{
			return true;
		}
		else if(CT_ClipPath.class.isInstance(memberClass))
		{
			return true;
		}
		else if(CT_SignatureLine.class.isInstance(memberClass))
		{
			return true;
		}
		else if(CT_Wrap.class.isInstance(memberClass))
		{
			return true;
		}
		else if(CT_AnchorLock.class.isInstance(memberClass))
		{
			return true;
		}
		else if(CT_Border.class.isInstance(memberClass))
		{
			return true;
		}
		else if(CT_Border.class.isInstance(memberClass))
		{
			return true;
		}
		else if(CT_Border.class.isInstance(memberClass))
		{
			return true;
		}
		else if(CT_Border.class.isInstance(memberClass))
		{
			return true;
		}
		else if(CT_ClientData.class.isInstance(memberClass))
		{
			return true;
		}
		else if(CT_Rel.class.isInstance(memberClass))
		{
			return true;
		}
		return false;
	}

	/**
	 * Reads every value from obj, not from this. obj must be a CT_Arc; otherwise the cast throws,
	 * and the catch below reports it.
	 */
	@Override
	public void serialize(OfficeElement obj, XmlSerializer serializer,
			String elementName) {
		// Any Exception raised while writing is caught here and printed instead of being passed to
		// the caller. Output already sent to the serializer stays as written.
		try{
			CT_Arc ct_elem = (CT_Arc)obj;
			// The element is written in the VML namespace under the caller's name, so the same
			// code can serve whatever tag name the caller passes in.
			serializer.startTag("urn:schemas-microsoft-com:vml",elementName);
			//ID
			if (ct_elem.id != null)
			serializer.attribute("", "id", ct_elem.id.toString());
			//Style
			if (ct_elem.style != null)
			serializer.attribute("","style", ct_elem.style.toString());
			//href
			if (ct_elem.href != null)
			serializer.attribute("","href",ct_elem.href.toString());
			//target
			if (ct_elem.target != null)
			serializer.attribute("","target",ct_elem.target.toString());
			//class2
			if (ct_elem.class2 != null)
			serializer.attribute("","class2",ct_elem.class2.toString());
			//title
			if (ct_elem.title != null)
			serializer.attribute("","title",ct_elem.title.toString());
			//alt
			if (ct_elem.alt != null)
			serializer.attribute("", "alt", ct_elem.alt.toString());
			//coordsize
			if (ct_elem.coordsize != null)
			serializer.attribute("", "coordsize",ct_elem.coordsize.toString());
			//coordorigin
			if (ct_elem.coordorigin != null)
			serializer.attribute("","coordorigin",ct_elem.coordorigin.toString());
			//wrapcoords
			if (ct_elem.wrapcoords != null)
			serializer.attribute("","wrapcoords",ct_elem.wrapcoords.toString());
			//print
			if (ct_elem.print != null)
			serializer.attribute("", "print", ct_elem.print.toString());
			//spid
			if (ct_elem.spid != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "spid", ct_elem.spid.toString());
			//oned
			if (ct_elem.oned != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "oned", ct_elem.oned.toString());
			//regroupid
			if (ct_elem.regroupid != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "regroupid", ct_elem.regroupid.toString());
			//doubleclicknotify
			if (ct_elem.doubleclicknotify != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "doubleclicknotify", ct_elem.doubleclicknotify.toString());
			//button
			if (ct_elem.button != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "button", ct_elem.button.toString());
			//userhidden
			if (ct_elem.userhidden != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "userhidden", ct_elem.userhidden.toString());
			//bullet
			if (ct_elem.bullet != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "bullet", ct_elem.bullet.toString());
			//hr
			if (ct_elem.hr != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "hr", ct_elem.hr.toString());
			//hrstd
			if (ct_elem.hrstd != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "hrstd", ct_elem.hrstd.toString());
			//hrnoshade
			if (ct_elem.hrnoshade != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "hrnoshade", ct_elem.hrnoshade.toString());
			//hrpct
			if (ct_elem.hrpct != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "hrpct", ct_elem.hrpct.toString());
			//hralign
			if (ct_elem.hralign != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "hralign", ct_elem.hralign.toString());
			//allowincell
			if (ct_elem.allowincell != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "allowincell",ct_elem.allowincell.toString());
			//allowoverlap
			if (ct_elem.allowoverlap != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "allowoverlap",ct_elem.allowoverlap.toString());
			//userdrawn
			if (ct_elem.userdrawn != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office","userdrawn",ct_elem.userdrawn.toString());
			//bordertopcolor
			if (ct_elem.bordertopcolor != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "bordertopcolor",ct_elem.bordertopcolor.toString());
			//borderleftcolor
			if (ct_elem.borderleftcolor != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "borderleftcolor", ct_elem.borderleftcolor.toString());
			//borderbottomcolor
			if (ct_elem.borderbottomcolor != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "borderbottomcolor", ct_elem.borderbottomcolor.toString());
			//borderrightcolor
			if (ct_elem.borderrightcolor != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "borderrightcolor", ct_elem.borderrightcolor.toString());
			//dgmlayout
			if (ct_elem.dgmlayout != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "dgmlayout", ct_elem.dgmlayout.toString());
			//dgmnodekind
			if (ct_elem.dgmnodekind != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "dgmnodekind", ct_elem.dgmnodekind.toString());
			//dgmlayoutmru
			if (ct_elem.dgmlayoutmru != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "dgmlayoutmru", ct_elem.dgmlayoutmru.toString());
			//insetmode
			if (ct_elem.insetmode != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "insetmode", ct_elem.insetmode.toString());
			//chromakey
			if (ct_elem.chromakey != null)
			serializer.attribute("", "chromakey", ct_elem.chromakey.toString());
			//filled
			if (ct_elem.filled != null)
			serializer.attribute("", "filled", ct_elem.filled.toString());
			//fillcolor
			if (ct_elem.fillcolor != null)
			serializer.attribute("", "fillcolor", ct_elem.fillcolor.toString());
			//opacity
			if (ct_elem.opacity != null)
			serializer.attribute("", "opacity", ct_elem.opacity.toString());
			//stroked
			if (ct_elem.stroked != null)
			serializer.attribute("", "stroked", ct_elem.stroked.toString());
			//strokecolor
			if (ct_elem.strokecolor != null)
			serializer.attribute("", "strokecolor", ct_elem.strokecolor.toString());
			//strokeweight
			if (ct_elem.strokeweight != null)
			serializer.attribute("", "strokeweight", ct_elem.strokeweight.toString());
			//insetpen
			if (ct_elem.insetpen != null)
			serializer.attribute("", "insetpen", ct_elem.insetpen.toString());
			//spt
			if (ct_elem.spt != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "spt", ct_elem.spt.toString());
			//connectortype
			if (ct_elem.connectortype != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "connectortype", ct_elem.connectortype.toString());
			//bwmode
			if (ct_elem.bwmode != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "bwmode", ct_elem.bwmode.toString());
			//bwpure
			if (ct_elem.bwpure != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "bwpure", ct_elem.bwpure.toString());
			//bwnormal
			if (ct_elem.bwnormal != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "bwnormal", ct_elem.bwnormal.toString());
			//forcedash
			if (ct_elem.forcedash != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "forcedash", ct_elem.forcedash.toString());
			//oleicon
			if (ct_elem.oleicon != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "oleicon", ct_elem.oleicon.toString());
			//ole
			if (ct_elem.ole != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "ole", ct_elem.ole.toString());
			//preferrelative
			if (ct_elem.preferrelative != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "preferrelative", ct_elem.preferrelative.toString());
			//cliptowrap
			if (ct_elem.cliptowrap != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "cliptowrap", ct_elem.cliptowrap.toString());
			//clip
			if (ct_elem.clip != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "clip", ct_elem.clip.toString());
			//startAngle
			if (ct_elem.startAngle != null)
			serializer.attribute("","startAngle",ct_elem.startAngle.toString());
			//endAngle
			if (ct_elem.endAngle != null)
			serializer.attribute("","endAngle",ct_elem.endAngle.toString());
			// Children are written only after all attributes. XmlPull accepts attribute calls only
			// directly after startTag, before any content.
			Iterator<OfficeElement> iterator = ct_elem.getMembers();
			while(iterator.hasNext())
			{
				OfficeElement subObj = iterator.next();
				// Each child writes itself and picks its own element name through getTagName.
				// Children are therefore nested in append order, whatever their type.
				subObj.serialize(subObj, serializer, subObj.getTagName());
			}
			// The end tag repeats the start tag's namespace and name. XmlPull requires the two to
			// match.
			serializer.endTag("urn:schemas-microsoft-com:vml", elementName);
			
			
			
		}
		catch(Exception e)
		{
			// The class name is printed before the exception so the failing element type can be
			// seen on standard error.
			System.err.println("CT_Arc");
			System.err.println(e);
		}
	}

}
