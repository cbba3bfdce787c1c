/*
 * Models a VML image element as a mutable tree node and writes it out as XML. Attributes live in
 * public nullable fields, and serialize writes each one only when it is non-null: some with no
 * namespace, some in the office namespace. Child elements go through appendMember, which keeps
 * them in an ordered list and may also point a typed field at the new child. serialize opens the
 * element in the VML namespace, writes the attributes, then has each stored child serialize itself
 * in append order before closing the tag.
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

import java.util.LinkedList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * The public fields and the unsynchronized child list are read and written with no locking, so one
 * instance should not be filled and serialized from several threads at once.
 */
@NotThreadSafe
public class CT_Image extends OfficeElement {
	
    private static final long serialVersionUID = -1L;
  
    /**
     * A null value means the attribute is left out; serialize writes a non-null value through
     * toString under the same attribute name with no namespace. Most of the String fields that
     * follow behave alike and differ only in the namespace they are written in.
     */
    @Nullable
    public java.lang.String id;
    
    @Nullable
    public java.lang.String style;
    
    @Nullable
    public java.lang.String href;
    
    @Nullable
    public java.lang.String target;
    
    /**
     * Written under the attribute name class2 exactly as it stands, with no namespace.
     */
    @Nullable
    public java.lang.String class2;
    
    @Nullable
    public java.lang.String title;
    
    @Nullable
    public java.lang.String alt;
    
    @Nullable
    public java.lang.String coordsize;
    
    @Nullable
    public java.lang.String coordorigin;
    
    @Nullable
    public java.lang.String wrapcoords;
    
    @Nullable
    public java.lang.String print;
    
    /**
     * spid and every field after it, up to and including insetmode, is written in the
     * urn:schemas-microsoft-com:office:office namespace instead of with no namespace.
     */
    @Nullable
    public java.lang.String spid;
    
    @Nullable
    public java.lang.String oned;
    
    /**
     * A BigInteger is written in decimal through toString, so a value of 12 becomes the attribute
     * text 12; dgmlayout, dgmnodekind and dgmlayoutmru are written the same way.
     */
    @Nullable
    public java.math.BigInteger regroupid;
    
    @Nullable
    public java.lang.String doubleclicknotify;
    
    @Nullable
    public java.lang.String button;
    
    @Nullable
    public java.lang.String userhidden;
    
    @Nullable
    public java.lang.String bullet;
    
    @Nullable
    public java.lang.String hr;
    
    @Nullable
    public java.lang.String hrstd;
    
    @Nullable
    public java.lang.String hrnoshade;
    
    /**
     * A Float is written through Float.toString, so a value of 50 appears as 50.0 in the output.
     */
    @Nullable
    public java.lang.Float hrpct;
    
    /**
     * Unlike most fields this one starts out initialised, so serialize writes it whenever valueOf
     * gave a non-null value and no caller has since set the field to null.
     */
    @Nullable
    public java.lang.String hralign = ITypeFormatter.StringFormatter.valueOf("left");
    
    @Nullable
    public java.lang.String allowincell;
    
    @Nullable
    public java.lang.String allowoverlap;
    
    @Nullable
    public java.lang.String userdrawn;
    
    @Nullable
    public java.lang.String bordertopcolor;
    
    @Nullable
    public java.lang.String borderleftcolor;
    
    @Nullable
    public java.lang.String borderbottomcolor;
    
    @Nullable
    public java.lang.String borderrightcolor;
    
    @Nullable
    public java.math.BigInteger dgmlayout;
    
    @Nullable
    public java.math.BigInteger dgmnodekind;
    
    @Nullable
    public java.math.BigInteger dgmlayoutmru;
    
    /**
     * Also initialised from StringFormatter.valueOf, so the office insetmode attribute is emitted
     * by default; set the field to null to leave it out.
     */
    @Nullable
    public java.lang.String insetmode = ITypeFormatter.StringFormatter.valueOf("custom");
    
    /**
     * chromakey through insetpen go back to being written with no namespace.
     */
    @Nullable
    public java.lang.String chromakey;
    
    @Nullable
    public java.lang.String filled;
    
    @Nullable
    public java.lang.String fillcolor;
    
    @Nullable
    public java.lang.String opacity;
    
    @Nullable
    public java.lang.String stroked;
    
    @Nullable
    public java.lang.String strokecolor;
    
    @Nullable
    public java.lang.String strokeweight;
    
    @Nullable
    public java.lang.String insetpen;
    
    /**
     * spt through clip are written in the office namespace; spt is a Float, so 75 is written as
     * 75.0.
     */
    @Nullable
    public Float spt;
    
    /**
     * Starts from the formatted straight value, so connectortype is written unless a caller clears
     * it to null.
     */
    @Nullable
    public java.lang.String connectortype = ITypeFormatter.StringFormatter.valueOf("straight");
    
    @Nullable
    public java.lang.String bwmode;
    
    @Nullable
    public java.lang.String bwpure;
    
    @Nullable
    public java.lang.String bwnormal;
    
    @Nullable
    public java.lang.String forcedash;
    
    @Nullable
    public java.lang.String oleicon;
    
    @Nullable
    public java.lang.String ole;
    
    @Nullable
    public java.lang.String preferrelative;
    
    @Nullable
    public java.lang.String cliptowrap;
    
    @Nullable
    public java.lang.String clip;
    
    /**
     * src through bilevel are written with no namespace, in the same order they are declared here.
     */
    @Nullable
    public java.lang.String src;
    
    @Nullable
    public java.lang.String cropleft;
    
    @Nullable
    public java.lang.String croptop;
    
    @Nullable
    public java.lang.String cropright;
    
    @Nullable
    public java.lang.String cropbottom;
    
    @Nullable
    public java.lang.String gain;
    
    @Nullable
    public java.lang.String blacklevel;
    
    @Nullable
    public java.lang.String gamma;
    
    @Nullable
    public java.lang.String grayscale;
    
    @Nullable
    public java.lang.String bilevel;
    
    @Nullable
    public java.lang.String gfxdata;
    
    /**
     * Holds every child passed to appendMember, in call order. serialize writes children from this
     * list alone, so its order is the order of child elements in the output.
     */
    @Nonnull
    private java.util.List<OfficeElement> members = new LinkedList<OfficeElement>();
    
    /**
     * Each typed field below is set by appendMember to the most recently appended child of that
     * type. serialize never reads these fields, so assigning one directly, without appendMember,
     * adds nothing to the output.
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
     * The four border fields share the CT_Border type; appendMember tells them apart only by the
     * child's tag name.
     */
    public CT_Border ct_borderleft;
    
    public CT_Border ct_bordertop;
    
    public CT_Border ct_borderright;
    
    public CT_Border ct_borderbottom;
    
    public CT_ClientData ct_clientData;
    
    public CT_Rel ct_rel;
    
	/**
	 * Returns an iterator over the live child list; removing through it drops that child from the
	 * output but leaves any typed field still pointing at it.
	 */
	public java.util.Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * The member is added to the list before any type test, so it is serialized even when no
	 * branch below matches. The else-if chain then sets at most one typed field, for the first
	 * type that matches: appending two CT_Fill children writes both, while ct_fill ends up
	 * referring to the second.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
		//create member name ct_path
		if (CT_Path.class.isInstance(member)) {
			this.ct_path = (CT_Path)member;
		}
		
		//create member name ct_formulas
		else if (CT_Formulas.class.isInstance(member)) {
			this.ct_formulas = (CT_Formulas)member;
		}
		
		//create member name ct_handles
		else if (CT_Handles.class.isInstance(member)) {
			this.ct_handles = (CT_Handles)member;
		}
		
		//create member name ct_fill
		else if (CT_Fill.class.isInstance(member)) {
			this.ct_fill = (CT_Fill)member;
		}
		
		//create member name ct_stroke
		else if (CT_Stroke.class.isInstance(member)) {
			this.ct_stroke = (CT_Stroke)member;
		}
		
		//create member name ct_shadow
		else if (CT_Shadow.class.isInstance(member)) {
			this.ct_shadow = (CT_Shadow)member;
		}
		
		//create member name ct_textbox
		else if (CT_Textbox.class.isInstance(member)) {
			this.ct_textbox = (CT_Textbox)member;
		}
		
		//create member name ct_textPath
		else if (CT_TextPath.class.isInstance(member)) {
			this.ct_textPath = (CT_TextPath)member;
		}
		
		//create member name ct_imageData
		else if (CT_ImageData.class.isInstance(member)) {
			this.ct_imageData = (CT_ImageData)member;
		}
		
		//create member name ct_skew
		else if (CT_Skew.class.isInstance(member)) {
			this.ct_skew = (CT_Skew)member;
		}
		
		//create member name ct_extrusion
		else if (CT_Extrusion.class.isInstance(member)) {
			this.ct_extrusion = (CT_Extrusion)member;
		}
		
		//create member name ct_callout
		else if (CT_Callout.class.isInstance(member)) {
			this.ct_callout = (CT_Callout)member;
		}
		
		//create member name ct_lock
		else if (CT_Lock.class.isInstance(member)) {
			this.ct_lock = (CT_Lock)member;
		}
		
		//create member name ct_clipPath
		else if (CT_ClipPath.class.isInstance(member)) {
			this.ct_clipPath = (CT_ClipPath)member;
		}
		
		//create member name ct_signatureLine
		else if (CT_SignatureLine.class.isInstance(member)) {
			this.ct_signatureLine = (CT_SignatureLine)member;
		}
		
		//create member name ct_wrap
		else if (CT_Wrap.class.isInstance(member)) {
			this.ct_wrap = (CT_Wrap)member;
		}
		
		//create member name ct_anchorLock
		else if (CT_AnchorLock.class.isInstance(member)) {
			this.ct_anchorLock = (CT_AnchorLock)member;
		}
		
		//create member name ct_borderleft
		else if (CT_Border.class.isInstance(member)) {
			// Border children are routed by exact, case-sensitive tag name. A CT_Border whose tag
			// is none of the four names stays in the list and is still written, but sets no field;
			// for example, a tag of borderTop matches nothing.
			CT_Border ct_border = (CT_Border)member;
			if (ct_border.getTagName().compareTo("borderleft") == 0) {
				this.ct_borderleft = (CT_Border)member;
			}
			else if (ct_border.getTagName().compareTo("bordertop") == 0) {
				this.ct_bordertop = (CT_Border)member;
			}
			else if (ct_border.getTagName().compareTo("borderright") == 0) {
				this.ct_borderright = (CT_Border)member;
			}
			else if (ct_border.getTagName().compareTo("borderbottom") == 0) {
				this.ct_borderbottom = (CT_Border)member;
			}
		}
		
		//create member name ct_clientData
		else if (CT_ClientData.class.isInstance(member)) {
			this.ct_clientData = (CT_ClientData)member;
		}
		
		//create member name ct_rel
		else if (CT_Rel.class.isInstance(member)) {
			this.ct_rel = (CT_Rel)member;
		}
		
	}
	
	/**
	 * Returns true when member is an instance of any type that appendMember handles, and false
	 * otherwise, including for null, since Class.isInstance(null) is false. A CT_Border passes
	 * whatever its tag name. appendMember does not call this method, so any check has to be made
	 * by the caller before appending.
	 */
	public boolean isValidateMember(OfficeElement member) {
		
		OfficeElement classType = member;
		
	      if (CT_Path.class.isInstance(classType)) {
              return true;
          }

          if (CT_Formulas.class.isInstance(classType)) {
              return true;
          }

          if (CT_Handles.class.isInstance(classType)) {
              return true;
          }

          if (CT_Fill.class.isInstance(classType)) {
              return true;
          }

          if (CT_Stroke.class.isInstance(classType)) {
              return true;
          }

          if (CT_Shadow.class.isInstance(classType)) {
              return true;
          }

          if (CT_Textbox.class.isInstance(classType)) {
              return true;
          }

          if (CT_TextPath.class.isInstance(classType)) {
              return true;
          }

          if (CT_ImageData.class.isInstance(classType)) {
              return true;
          }

          if (CT_Skew.class.isInstance(classType)) {
              return true;
          }

          if (CT_Extrusion.class.isInstance(classType)) {
              return true;
          }

          if (CT_Callout.class.isInstance(classType)) {
              return true;
          }

          if (CT_Lock.class.isInstance(classType)) {
              return true;
          }

          if (CT_ClipPath.class.isInstance(classType)) {
              return true;
          }

          if (CT_SignatureLine.class.isInstance(classType)) {
              return true;
          }

          if (CT_Wrap.class.isInstance(classType)) {
              return true;
          }

          if (CT_AnchorLock.class.isInstance(classType)) {
              return true;
          }

          if (CT_Border.class.isInstance(classType)) {
              return true;
          }

          if (CT_Border.class.isInstance(classType)) {
              return true;
          }

          if (CT_Border.class.isInstance(classType)) {
              return true;
          }

          if (CT_Border.class.isInstance(classType)) {
              return true;
          }

          if (CT_ClientData.class.isInstance(classType)) {
              return true;
          }

          if (CT_Rel.class.isInstance(classType)) {
              return true;
          }
		
		return false;
	}
	
	/**
	 * Writes the element argument rather than this, so the argument must be a CT_Image or the cast
	 * fails. tagname sets the local name of both the start and the end tag.
	 */
	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagname) {
		// Any exception stops writing at that point. It is printed to standard error and
		// rethrown, so a normal return shows that the element was written in full.
		try
		{
			//convert to CT_Image
			CT_Image realElement = (CT_Image)element;
			
			// Attributes can only be added while this start tag is still open, so every attribute
			// write has to come before the first child is serialized below.
			serializer.startTag("urn:schemas-microsoft-com:vml", tagname);
			
			//create member named id
			if (realElement.id != null)
			serializer.attribute("", "id", realElement.id.toString());
			
			//create member named style
			if (realElement.style != null)
			serializer.attribute("", "style", realElement.style.toString());
			
			//create member named href
			if (realElement.href != null)
			serializer.attribute("", "href", realElement.href.toString());
			
			//create member named target
			if (realElement.target != null)
			serializer.attribute("", "target", realElement.target.toString());
			
			//create member named class2
			if (realElement.class2 != null)
			serializer.attribute("", "class2", realElement.class2.toString());
			
			//create member named title
			if (realElement.title != null)
			serializer.attribute("", "title", realElement.title.toString());
			
			//create member named alt
			if (realElement.alt != null)
			serializer.attribute("", "alt", realElement.alt.toString());
			
			//create member named coordsize
			if (realElement.coordsize != null)
			serializer.attribute("", "coordsize", realElement.coordsize.toString());
			
			//create member named coordorigin
			if (realElement.coordorigin != null)
			serializer.attribute("", "coordorigin", realElement.coordorigin.toString());
			
			//create member named wrapcoords
			if (realElement.wrapcoords != null)
			serializer.attribute("", "wrapcoords", realElement.wrapcoords.toString());
			
			//create member named print
			if (realElement.print != null)
			serializer.attribute("", "print", realElement.print.toString());
			
			//create member named spid
			if (realElement.spid != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "spid", realElement.spid.toString());
			
			//create member named oned
			if (realElement.oned != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "oned", realElement.oned.toString());
			
			//create member named regroupid
			if (realElement.regroupid != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "regroupid", realElement.regroupid.toString());
			
			//create member named doubleclicknotify
			if (realElement.doubleclicknotify != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "doubleclicknotify", realElement.doubleclicknotify.toString());
			
			//create member named button
			if (realElement.button != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "button", realElement.button.toString());
			
			//create member named userhidden
			if (realElement.userhidden != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "userhidden", realElement.userhidden.toString());
			
			//create member named bullet
			if (realElement.bullet != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "bullet", realElement.bullet.toString());
			
			//create member named hr
			if (realElement.hr != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "hr", realElement.hr.toString());
			
			//create member named hrstd
			if (realElement.hrstd != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "hrstd", realElement.hrstd.toString());
			
			//create member named hrnoshade
			if (realElement.hrnoshade != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "hrnoshade", realElement.hrnoshade.toString());
			
			//create member named hrpct
			if (realElement.hrpct != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "hrpct", realElement.hrpct.toString());
			
			//create member named hralign
			if (realElement.hralign != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "hralign", realElement.hralign.toString());
			
			//create member named allowincell
			if (realElement.allowincell != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "allowincell", realElement.allowincell.toString());
			
			//create member named allowoverlap
			if (realElement.allowoverlap != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "allowoverlap", realElement.allowoverlap.toString());
			
			//create member named userdrawn
			if (realElement.userdrawn != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "userdrawn", realElement.userdrawn.toString());
			
			//create member named bordertopcolor
			if (realElement.bordertopcolor != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "bordertopcolor", realElement.bordertopcolor.toString());
			
			//create member named borderleftcolor
			if (realElement.borderleftcolor != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "borderleftcolor", realElement.borderleftcolor.toString());
			
			//create member named borderbottomcolor
			if (realElement.borderbottomcolor != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "borderbottomcolor", realElement.borderbottomcolor.toString());
			
			//create member named borderrightcolor
			if (realElement.borderrightcolor != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "borderrightcolor", realElement.borderrightcolor.toString());
			
			//create member named dgmlayout
			if (realElement.dgmlayout != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "dgmlayout", realElement.dgmlayout.toString());
			
			//create member named dgmnodekind
			if (realElement.dgmnodekind != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "dgmnodekind", realElement.dgmnodekind.toString());
			
			//create member named dgmlayoutmru
			if (realElement.dgmlayoutmru != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "dgmlayoutmru", realElement.dgmlayoutmru.toString());
			
			//create member named insetmode
			if (realElement.insetmode != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "insetmode", realElement.insetmode.toString());
			
			//create member named chromakey
			if (realElement.chromakey != null)
			serializer.attribute("", "chromakey", realElement.chromakey.toString());
			
			//create member named filled
			if (realElement.filled != null)
			serializer.attribute("", "filled", realElement.filled.toString());
			
			//create member named fillcolor
			if (realElement.fillcolor != null)
			serializer.attribute("", "fillcolor", realElement.fillcolor.toString());
			
			//create member named opacity
			if (realElement.opacity != null)
			serializer.attribute("", "opacity", realElement.opacity.toString());
			
			//create member named stroked
			if (realElement.stroked != null)
			serializer.attribute("", "stroked", realElement.stroked.toString());
			
			//create member named strokecolor
			if (realElement.strokecolor != null)
			serializer.attribute("", "strokecolor", realElement.strokecolor.toString());
			
			//create member named strokeweight
			if (realElement.strokeweight != null)
			serializer.attribute("", "strokeweight", realElement.strokeweight.toString());
			
			//create member named insetpen
			if (realElement.insetpen != null)
			serializer.attribute("", "insetpen", realElement.insetpen.toString());
			
			//create member named spt
			if (realElement.spt != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "spt", realElement.spt.toString());
			
			//create member named connectortype
			if (realElement.connectortype != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "connectortype", realElement.connectortype.toString());
			
			//create member named bwmode
			if (realElement.bwmode != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "bwmode", realElement.bwmode.toString());
			
			//create member named bwpure
			if (realElement.bwpure != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "bwpure", realElement.bwpure.toString());
			
			//create member named bwnormal
			if (realElement.bwnormal != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "bwnormal", realElement.bwnormal.toString());
			
			//create member named forcedash
			if (realElement.forcedash != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "forcedash", realElement.forcedash.toString());
			
			//create member named oleicon
			if (realElement.oleicon != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "oleicon", realElement.oleicon.toString());
			
			//create member named ole
			if (realElement.ole != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "ole", realElement.ole.toString());
			
			//create member named preferrelative
			if (realElement.preferrelative != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "preferrelative", realElement.preferrelative.toString());
			
			//create member named cliptowrap
			if (realElement.cliptowrap != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "cliptowrap", realElement.cliptowrap.toString());
			
			//create member named clip
			if (realElement.clip != null)
			serializer.attribute("urn:schemas-microsoft-com:office:office", "clip", realElement.clip.toString());
			
			//create member named src
			if (realElement.src != null)
			serializer.attribute("", "src", realElement.src.toString());
			
			//create member named cropleft
			if (realElement.cropleft != null)
			serializer.attribute("", "cropleft", realElement.cropleft.toString());
			
			//create member named croptop
			if (realElement.croptop != null)
			serializer.attribute("", "croptop", realElement.croptop.toString());
			
			//create member named cropright
			if (realElement.cropright != null)
			serializer.attribute("", "cropright", realElement.cropright.toString());
			
			//create member named cropbottom
			if (realElement.cropbottom != null)
			serializer.attribute("", "cropbottom", realElement.cropbottom.toString());
			
			//create member named gain
			if (realElement.gain != null)
			serializer.attribute("", "gain", realElement.gain.toString());
			
			//create member named blacklevel
			if (realElement.blacklevel != null)
			serializer.attribute("", "blacklevel", realElement.blacklevel.toString());
			
			//create member named gamma
			if (realElement.gamma != null)
			serializer.attribute("", "gamma", realElement.gamma.toString());
			
			//create member named grayscale
			if (realElement.grayscale != null)
			serializer.attribute("", "grayscale", realElement.grayscale.toString());
			
			//create member named bilevel
			if (realElement.bilevel != null)
			serializer.attribute("", "bilevel", realElement.bilevel.toString());
			
			//create children
			java.util.Iterator<OfficeElement> membersIterator = realElement.getMembers();
			// Each child writes itself, passing itself as the element along with its own tag name,
			// so the output nests as deeply as the member tree does.
			OfficeElement tempChild;
			while(membersIterator.hasNext())
			{
				tempChild = membersIterator.next();
				tempChild.serialize(tempChild, serializer, tempChild.getTagName());
			}
			
			// The serializer expects the same namespace and name as the matching startTag above,
			// so both calls must use tagname unchanged.
			serializer.endTag("urn:schemas-microsoft-com:vml", tagname);
		
		}catch (Exception ex)
		{
			// Printing happens before the rethrow, so when CT_Image elements are nested, each
			// level that catches the failure prints its own lines as it passes up.
			System.err.println("CT_Image");
			System.err.println(ex);
			// The wrapper carries the class name as its message and the original exception as its
			// cause, so a failure in a nested CT_Image child gains one wrapper for each CT_Image
			// level above it.
			throw new RuntimeException("CT_Image", ex);
		}
	}
}
