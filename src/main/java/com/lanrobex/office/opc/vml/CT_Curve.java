/*
 * Holds the attributes and child elements of a VML curve element and writes them back out as XML.
 * Attribute values live in nullable public fields. Child elements go through appendMember, which
 * keeps them in insertion order in one list and also points a typed field at the latest child of
 * each kind; borders are sorted into four fields by tag name. isValidateMember reports whether a
 * child's class is one this element knows, and it is separate from appendMember, which adds
 * anything. serialize opens the tag in the VML namespace, writes each non-null field as an
 * attribute, then serializes the listed children in order and closes the tag.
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
 * The public fields and the member list are read and changed with no locking, so one instance must
 * not be appended to or serialized from several threads at once.
 */
@NotThreadSafe
public class CT_Curve extends OfficeElement {

	private static final long serialVersionUID = -1L;

	/**
	 * Each String field below holds an attribute's text as given, with no parsing or checking
	 * here; null means serialize leaves that attribute out.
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
     * regroupid is written with BigInteger's decimal toString, so a value of 7 becomes the
     * attribute text "7".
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
     * hrpct is a Float, and string concatenation writes it with Float.toString, so a value of 50
     * is written as "50.0".
     */
    @Nullable
    public Float hrpct;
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
     * spt is a Float written through Float.toString, so 75 becomes "75.0".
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
    /**
     * from, control1, control2 and to are stored and written as plain text in the empty namespace;
     * no coordinates are parsed or checked here.
     */
    @Nullable
    public String from;
    @Nullable
    public String control1;
    @Nullable
    public String control2;
    @Nullable
    public String to;
    @Nullable
    public String gfxdata;

    /**
     * Every appended child in insertion order, duplicates included. serialize writes children from
     * this list only, never from the typed fields below.
     */
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();
    /**
     * Typed shortcuts to children. appendMember sets each one to the most recently appended child
     * of its class. They start null, and nothing here clears them.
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
    public CT_Skew ct_skew ;
    public CT_Extrusion ct_extrusion ;
    public CT_Callout ct_callout ;
    public CT_Lock ct_lock ;
    public CT_ClipPath ct_clipPath ;
    public CT_SignatureLine ct_signatureLine ;
    public CT_Wrap ct_wrap ;
    public CT_AnchorLock ct_anchorLock ;
    /**
     * The four border fields share one class and are told apart only by the child's tag name in
     * appendMember.
     */
    public CT_Border ct_borderleft;
    public CT_Border ct_bordertop;
    public CT_Border ct_borderright;
    public CT_Border ct_borderbottom;
    public CT_ClientData ct_clientData ;
    public CT_Rel ct_rel;

    /**
     * Returns an iterator over the live list, not a copy. Removing through it drops the child from
     * output but leaves any typed field still pointing at it. Appending while iterating makes the
     * next step throw ConcurrentModificationException.
     */
    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    /**
     * Accepts any member, including classes isValidateMember would reject; those are kept and
     * serialized but get no typed field. A null member is also added, and it matches no branch
     * because isInstance is false for null.
     */
    public void appendMember(OfficeElement member) {
        // The list is updated before the type dispatch, so each child is written on output even
        // when no branch below matches it.
        members.add(member);

        // Only the first matching branch runs. Appending a second CT_Path, for example, replaces
        // ct_path, while both paths stay in the list and both are serialized.
        if(CT_Path.class.isInstance(member)){
            ct_path = (CT_Path )member;
        }
        else if(CT_Formulas.class.isInstance(member)){
            ct_formulas = (CT_Formulas )member;
        }
        else if(CT_Handles.class.isInstance(member)){
            ct_handles = (CT_Handles )member;
        }
        else if(CT_Fill.class.isInstance(member)){
            ct_fill = (CT_Fill )member;
        }
        else if(CT_Stroke.class.isInstance(member)){
            ct_stroke = (CT_Stroke )member;
        }
        else if(CT_Shadow.class.isInstance(member)){
            ct_shadow = (CT_Shadow )member;
        }
        else if(CT_Textbox.class.isInstance(member)){
            ct_textbox = (CT_Textbox )member;
        }
        else if(CT_TextPath.class.isInstance(member)){
            ct_textPath = (CT_TextPath )member;
        }
        else if(CT_ImageData.class.isInstance(member)){
            ct_imageData = (CT_ImageData )member;
        }
        else if(CT_Skew.class.isInstance(member)){
            ct_skew = (CT_Skew )member;
        }
        else if(CT_Extrusion.class.isInstance(member)){
            ct_extrusion = (CT_Extrusion )member;
        }
        else if(CT_Callout.class.isInstance(member)){
            ct_callout = (CT_Callout )member;
        }
        else if(CT_Lock.class.isInstance(member)){
            ct_lock = (CT_Lock )member;
        }
        else if(CT_ClipPath.class.isInstance(member)){
            ct_clipPath = (CT_ClipPath )member;
        }
        else if(CT_SignatureLine.class.isInstance(member)){
            ct_signatureLine = (CT_SignatureLine )member;
        }
        else if(CT_Wrap.class.isInstance(member)){
            ct_wrap = (CT_Wrap )member;
        }
        else if(CT_AnchorLock.class.isInstance(member)){
            ct_anchorLock = (CT_AnchorLock )member;
        }
        else if(CT_Border.class.isInstance(member)){
            CT_Border ct_border = (CT_Border )member;
            // The exact tag name picks the field, compared case-sensitively. A border whose tag is
            // none of the four, such as "borderTop", sets no field but is still kept in the list.
            if(ct_border.getTagName().compareTo("borderleft")==0)
                ct_borderleft = ct_border;
            else if(ct_border.getTagName().compareTo("bordertop")==0)
                ct_bordertop = ct_border;
            else if(ct_border.getTagName().compareTo("borderright")==0)
                ct_borderright = ct_border;
            else if(ct_border.getTagName().compareTo("borderbottom")==0)
                ct_borderbottom = ct_border;
        }
        else if(CT_ClientData.class.isInstance(member)){
            ct_clientData = (CT_ClientData )member;
        }
        else if(CT_Rel.class.isInstance(member)){
            ct_rel = (CT_Rel )member;
        }
    }

    /**
     * Reports whether the member's runtime class is, or extends, one of the child classes this
     * element knows. appendMember does not call it, so any check is the caller's to make. A null
     * member throws NullPointerException at getClass.
     */
    public boolean isValidateMember(OfficeElement member) {
        Class<? extends OfficeElement> memberClass = member.getClass();

        // isAssignableFrom on the runtime class accepts subclasses too, in line with the
        // isInstance tests in appendMember.
        if(CT_Path.class.isAssignableFrom(memberClass)){
            return true;
        }
        else if(CT_Formulas.class.isAssignableFrom(memberClass)){
            return true;
        }
        else if(CT_Handles.class.isAssignableFrom(memberClass)){
            return true;
        }
        else if(CT_Fill.class.isAssignableFrom(memberClass)){
            return true;
        }
        else if(CT_Stroke.class.isAssignableFrom(memberClass)){
            return true;
        }
        else if(CT_Shadow.class.isAssignableFrom(memberClass)){
            return true;
        }
        else if(CT_Textbox.class.isAssignableFrom(memberClass)){
            return true;
        }
        else if(CT_TextPath.class.isAssignableFrom(memberClass)){
            return true;
        }
        else if(CT_ImageData.class.isAssignableFrom(memberClass)){
            return true;
        }
        else if(CT_Skew.class.isAssignableFrom(memberClass)){
            return true;
        }
        else if(CT_Extrusion.class.isAssignableFrom(memberClass)){
            return true;
        }
        else if(CT_Callout.class.isAssignableFrom(memberClass)){
            return true;
        }
        else if(CT_Lock.class.isAssignableFrom(memberClass)){
            return true;
        }
        else if(CT_ClipPath.class.isAssignableFrom(memberClass)){
            return true;
        }
        else if(CT_SignatureLine.class.isAssignableFrom(memberClass)){
            return true;
        }
        else if(CT_Wrap.class.isAssignableFrom(memberClass)){
            return true;
        }
        else if(CT_AnchorLock.class.isAssignableFrom(memberClass)){
            return true;
        }
        else if(CT_Border.class.isAssignableFrom(memberClass)){
            return true;
        }
        else if(CT_Border.class.isAssignableFrom(memberClass)){
            return true;
        }
        else if(CT_Border.class.isAssignableFrom(memberClass)){
            return true;
        }
        else if(CT_Border.class.isAssignableFrom(memberClass)){
            return true;
        }
        else if(CT_ClientData.class.isAssignableFrom(memberClass)){
            return true;
        }
        else if(CT_Rel.class.isAssignableFrom(memberClass)){
            return true;
        }
        // A class outside the list, for example CT_F, is rejected.
        return false;
    }

    /**
     * Writes the element passed in, read through the elem cast, rather than this instance. It uses
     * the tag name the caller gives, under the fixed VML namespace.
     */
    @Override
    public void serialize(OfficeElement element, XmlSerializer serializer, String tagName)
    {
        try{
            // A non-CT_Curve argument makes this cast throw ClassCastException, which the catch
            // below handles like any other failure.
            CT_Curve elem = (CT_Curve )element;

            // XmlSerializer accepts attributes only right after startTag and before any content,
            // so every attribute write comes before the member loop.
            serializer.startTag("urn:schemas-microsoft-com:vml", tagName);

            // Attributes are written in this fixed order, each one only when its field is
            // non-null.
            if (elem.id != null) {
                serializer.attribute("", "id", elem.id + "");
            }
            if (elem.style != null) {
                serializer.attribute("", "style", elem.style + "");
            }
            if (elem.href != null) {
                serializer.attribute("", "href", elem.href + "");
            }
            if (elem.target != null) {
                serializer.attribute("", "target", elem.target + "");
            }
            if (elem.class2 != null) {
                serializer.attribute("", "class2", elem.class2 + "");
            }
            if (elem.title != null) {
                serializer.attribute("", "title", elem.title + "");
            }
            if (elem.alt != null) {
                serializer.attribute("", "alt", elem.alt + "");
            }
            if (elem.coordsize != null) {
                serializer.attribute("", "coordsize", elem.coordsize + "");
            }
            if (elem.coordorigin != null) {
                serializer.attribute("", "coordorigin", elem.coordorigin + "");
            }
            if (elem.wrapcoords != null) {
                serializer.attribute("", "wrapcoords", elem.wrapcoords + "");
            }
            if (elem.print != null) {
                serializer.attribute("", "print", elem.print + "");
            }
            if (elem.spid != null) {
                // spid and the attributes like it are qualified with the office namespace URI
                // rather than the empty namespace used for id or style. The same local name in the
                // two namespaces would therefore be two distinct attributes.
                serializer.attribute("urn:schemas-microsoft-com:office:office", "spid", elem.spid + "");
            }
            if (elem.oned != null) {
                serializer.attribute("urn:schemas-microsoft-com:office:office", "oned", elem.oned + "");
            }
            if (elem.regroupid != null) {
                serializer.attribute("urn:schemas-microsoft-com:office:office", "regroupid", elem.regroupid + "");
            }
            if (elem.doubleclicknotify != null) {
                serializer.attribute("urn:schemas-microsoft-com:office:office", "doubleclicknotify", elem.doubleclicknotify + "");
            }
            if (elem.button != null) {
                serializer.attribute("urn:schemas-microsoft-com:office:office", "button", elem.button + "");
            }
            if (elem.userhidden != null) {
                serializer.attribute("urn:schemas-microsoft-com:office:office", "userhidden", elem.userhidden + "");
            }
            if (elem.bullet != null) {
                serializer.attribute("urn:schemas-microsoft-com:office:office", "bullet", elem.bullet + "");
            }
            if (elem.hr != null) {
                serializer.attribute("urn:schemas-microsoft-com:office:office", "hr", elem.hr + "");
            }
            if (elem.hrstd != null) {
                serializer.attribute("urn:schemas-microsoft-com:office:office", "hrstd", elem.hrstd + "");
            }
            if (elem.hrnoshade != null) {
                serializer.attribute("urn:schemas-microsoft-com:office:office", "hrnoshade", elem.hrnoshade + "");
            }
            if (elem.hrpct != null) {
                serializer.attribute("urn:schemas-microsoft-com:office:office", "hrpct", elem.hrpct + "");
            }
            if (elem.hralign != null) {
                serializer.attribute("urn:schemas-microsoft-com:office:office", "hralign", elem.hralign + "");
            }
            if (elem.allowincell != null) {
                serializer.attribute("urn:schemas-microsoft-com:office:office", "allowincell", elem.allowincell + "");
            }
            if (elem.allowoverlap != null) {
                serializer.attribute("urn:schemas-microsoft-com:office:office", "allowoverlap", elem.allowoverlap + "");
            }
            if (elem.userdrawn != null) {
                serializer.attribute("urn:schemas-microsoft-com:office:office", "userdrawn", elem.userdrawn + "");
            }
            if (elem.bordertopcolor != null) {
                serializer.attribute("urn:schemas-microsoft-com:office:office", "bordertopcolor", elem.bordertopcolor + "");
            }
            if (elem.borderleftcolor != null) {
                serializer.attribute("urn:schemas-microsoft-com:office:office", "borderleftcolor", elem.borderleftcolor + "");
            }
            if (elem.borderbottomcolor != null) {
                serializer.attribute("urn:schemas-microsoft-com:office:office", "borderbottomcolor", elem.borderbottomcolor + "");
            }
            if (elem.borderrightcolor != null) {
                serializer.attribute("urn:schemas-microsoft-com:office:office", "borderrightcolor", elem.borderrightcolor + "");
            }
            if (elem.dgmlayout != null) {
                serializer.attribute("urn:schemas-microsoft-com:office:office", "dgmlayout", elem.dgmlayout + "");
            }
            if (elem.dgmnodekind != null) {
                serializer.attribute("urn:schemas-microsoft-com:office:office", "dgmnodekind", elem.dgmnodekind + "");
            }
            if (elem.dgmlayoutmru != null) {
                serializer.attribute("urn:schemas-microsoft-com:office:office", "dgmlayoutmru", elem.dgmlayoutmru + "");
            }
            if (elem.insetmode != null) {
                serializer.attribute("urn:schemas-microsoft-com:office:office", "insetmode", elem.insetmode + "");
            }
            if (elem.chromakey != null) {
                // The namespace goes back to empty for the attributes from chromakey to insetpen.
                serializer.attribute("", "chromakey", elem.chromakey + "");
            }
            if (elem.filled != null) {
                serializer.attribute("", "filled", elem.filled + "");
            }
            if (elem.fillcolor != null) {
                serializer.attribute("", "fillcolor", elem.fillcolor + "");
            }
            if (elem.opacity != null) {
                serializer.attribute("", "opacity", elem.opacity + "");
            }
            if (elem.stroked != null) {
                serializer.attribute("", "stroked", elem.stroked + "");
            }
            if (elem.strokecolor != null) {
                serializer.attribute("", "strokecolor", elem.strokecolor + "");
            }
            if (elem.strokeweight != null) {
                serializer.attribute("", "strokeweight", elem.strokeweight + "");
            }
            if (elem.insetpen != null) {
                serializer.attribute("", "insetpen", elem.insetpen + "");
            }
            if (elem.spt != null) {
                serializer.attribute("urn:schemas-microsoft-com:office:office", "spt", elem.spt + "");
            }
            if (elem.connectortype != null) {
                serializer.attribute("urn:schemas-microsoft-com:office:office", "connectortype", elem.connectortype + "");
            }
            if (elem.bwmode != null) {
                serializer.attribute("urn:schemas-microsoft-com:office:office", "bwmode", elem.bwmode + "");
            }
            if (elem.bwpure != null) {
                serializer.attribute("urn:schemas-microsoft-com:office:office", "bwpure", elem.bwpure + "");
            }
            if (elem.bwnormal != null) {
                serializer.attribute("urn:schemas-microsoft-com:office:office", "bwnormal", elem.bwnormal + "");
            }
            if (elem.forcedash != null) {
                serializer.attribute("urn:schemas-microsoft-com:office:office", "forcedash", elem.forcedash + "");
            }
            if (elem.oleicon != null) {
                serializer.attribute("urn:schemas-microsoft-com:office:office", "oleicon", elem.oleicon + "");
            }
            if (elem.ole != null) {
                serializer.attribute("urn:schemas-microsoft-com:office:office", "ole", elem.ole + "");
            }
            if (elem.preferrelative != null) {
                serializer.attribute("urn:schemas-microsoft-com:office:office", "preferrelative", elem.preferrelative + "");
            }
            if (elem.cliptowrap != null) {
                serializer.attribute("urn:schemas-microsoft-com:office:office", "cliptowrap", elem.cliptowrap + "");
            }
            if (elem.clip != null) {
                serializer.attribute("urn:schemas-microsoft-com:office:office", "clip", elem.clip + "");
            }
            if (elem.from != null) {
                serializer.attribute("", "from", elem.from + "");
            }
            if (elem.control1 != null) {
                serializer.attribute("", "control1", elem.control1 + "");
            }
            if (elem.control2 != null) {
                serializer.attribute("", "control2", elem.control2 + "");
            }
            if (elem.to != null) {
                serializer.attribute("", "to", elem.to + "");
            }
            if (elem.gfxdata != null) {
                // gfxdata is written unchanged as attribute text under the office namespace.
                serializer.attribute("urn:schemas-microsoft-com:office:office", "gfxdata", elem.gfxdata + "");
            }

            // Children are written after every attribute, in the order they were appended.
            Iterator<OfficeElement> iterator = elem.getMembers();
            while(iterator.hasNext())
            {
                OfficeElement child = (OfficeElement )iterator.next();
                // The child is passed as both receiver and element, so it writes its own fields
                // under its own tag name.
                child.serialize(child, serializer, child.getTagName());
            }
            // endTag gets the same namespace and name as startTag, which is why both use tagName
            // and the VML URI.
            serializer.endTag("urn:schemas-microsoft-com:vml", tagName);
        }catch(Exception e){
            // A failure here, including a bad cast or an IOException from the serializer, is
            // printed to standard error and not rethrown. serialize then returns normally, and
            // whatever was already written stays in the output.
            System.err.println("CT_Curve");
            System.err.println(e);
        }
    }

}
