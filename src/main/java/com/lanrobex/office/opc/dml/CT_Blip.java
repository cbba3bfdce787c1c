/*
 * Models a picture element: three string attributes, an ordered list of effect children, and one
 * typed field per effect kind that appendMember keeps in step with that list. isValidateMember
 * accepts the same eighteen types that appendMember mirrors into fields. serialize writes cstate
 * and r:embed as attributes and declares the r prefix inline, then lets each child in members
 * write itself under its own tag name.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
  Picture
 */
@NotThreadSafe
public class CT_Blip extends OfficeElement {
	private static final long serialVersionUID = -1L;


    
    /**
     * Written as r:embed; serialize calls toString on it with no null check, so a null here stops
     * output after the start tag and the exception is only printed.
     */
    @Nullable
    public String embed;

    
    @Nullable
    public String link;

    
    /**
     * Written as the cstate attribute, the first one after the start tag, and dereferenced the
     * same way as embed.
     */
    @Nullable
    public String cstate;

	/**
	 * Every member passed to appendMember goes here first, including ones of no listed type;
	 * getMembers iterates this list.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
    
    /**
     * Shortcut fields for typed children: each holds the last member of its type that was
     * appended, while members keeps all of them in order.
     */
    public CT_AlphaBiLevelEffect alphaBiLevel;
    public CT_AlphaCeilingEffect alphaCeiling;
    public CT_AlphaFloorEffect alphaFloor;
    public CT_AlphaInverseEffect alphaInv;
    public CT_AlphaModulateEffect alphaMod;
    public CT_AlphaModulateFixedEffect alphaModFix;
    public CT_AlphaReplaceEffect alphaRepl;
    public CT_BiLevelEffect biLevel;
    public CT_BlurEffect blur;
    public CT_ColorChangeEffect clrChange;
    public CT_ColorReplaceEffect clrRepl;
    public CT_DuotoneEffect duotone;
    public CT_FillOverlayEffect fillOverlay;
    public CT_GrayscaleEffect grayscl;
    public CT_HSLEffect hsl;
    public CT_LuminanceEffect lum;
    public CT_TintEffect tint;
    /**
     * appendMember tests this type last in its chain, so an object that is also an instance of an
     * earlier type is stored in that earlier field instead.
     */
    public CT_OfficeArtExtensionList extLst;
	

	/**
	 * Attribute defaults are set here so that serialize finds values for cstate and embed without
	 * any setter call.
	 */
	public CT_Blip(){
		this.embed = ITypeFormatter.StringFormatter.valueOf("");
		this.link = ITypeFormatter.StringFormatter.valueOf("");
		this.cstate = ITypeFormatter.StringFormatter.valueOf("none");
	}

	/**
	 * The iterator is the LinkedList's own fail-fast one; appending during a loop makes next()
	 * throw ConcurrentModificationException.
	 */
	public Iterator<OfficeElement> getMembers(){
		return members.iterator();
	}

	/**
	 * Example: appending a CT_BlurEffect, then a CT_TintEffect, then a second CT_BlurEffect leaves
	 * three entries in members in that order, with blur pointing at the second blur and tint at
	 * the tint; serialize writes all three.
	 */
	public void appendMember(OfficeElement member) {
		this.members.add(member);
    // The else-if chain sets at most one field per member, and a member matching no type is still
    // kept in members.
    if(CT_AlphaBiLevelEffect.class.isInstance(member)) this.alphaBiLevel = (CT_AlphaBiLevelEffect)member;
    else if(CT_AlphaCeilingEffect.class.isInstance(member)) this.alphaCeiling = (CT_AlphaCeilingEffect)member;
    else if(CT_AlphaFloorEffect.class.isInstance(member)) this.alphaFloor = (CT_AlphaFloorEffect)member;
    else if(CT_AlphaInverseEffect.class.isInstance(member)) this.alphaInv = (CT_AlphaInverseEffect)member;
    else if(CT_AlphaModulateEffect.class.isInstance(member)) this.alphaMod = (CT_AlphaModulateEffect)member;
    else if(CT_AlphaModulateFixedEffect.class.isInstance(member)) this.alphaModFix = (CT_AlphaModulateFixedEffect)member;
    else if(CT_AlphaReplaceEffect.class.isInstance(member)) this.alphaRepl = (CT_AlphaReplaceEffect)member;
    else if(CT_BiLevelEffect.class.isInstance(member)) this.biLevel = (CT_BiLevelEffect)member;
    else if(CT_BlurEffect.class.isInstance(member)) this.blur = (CT_BlurEffect)member;
    else if(CT_ColorChangeEffect.class.isInstance(member)) this.clrChange = (CT_ColorChangeEffect)member;
    else if(CT_ColorReplaceEffect.class.isInstance(member)) this.clrRepl = (CT_ColorReplaceEffect)member;
    else if(CT_DuotoneEffect.class.isInstance(member)) this.duotone = (CT_DuotoneEffect)member;
    else if(CT_FillOverlayEffect.class.isInstance(member)) this.fillOverlay = (CT_FillOverlayEffect)member;
    else if(CT_GrayscaleEffect.class.isInstance(member)) this.grayscl = (CT_GrayscaleEffect)member;
    else if(CT_HSLEffect.class.isInstance(member)) this.hsl = (CT_HSLEffect)member;
    else if(CT_LuminanceEffect.class.isInstance(member)) this.lum = (CT_LuminanceEffect)member;
    else if(CT_TintEffect.class.isInstance(member)) this.tint = (CT_TintEffect)member;
    else if(CT_OfficeArtExtensionList.class.isInstance(member)) this.extLst = (CT_OfficeArtExtensionList)member;
	}

	/**
	 * Uses isInstance, so subclasses of the eighteen types pass as well, and a null member yields
	 * false instead of throwing; appendMember does not consult this check.
	 */
	public boolean isValidateMember(OfficeElement member) {
		OfficeElement memberClass = member;
		if(CT_AlphaBiLevelEffect.class.isInstance(memberClass)) return true;
		if(CT_AlphaCeilingEffect.class.isInstance(memberClass)) return true;
		if(CT_AlphaFloorEffect.class.isInstance(memberClass)) return true;
		if(CT_AlphaInverseEffect.class.isInstance(memberClass)) return true;
		if(CT_AlphaModulateEffect.class.isInstance(memberClass)) return true;
		if(CT_AlphaModulateFixedEffect.class.isInstance(memberClass)) return true;
		if(CT_AlphaReplaceEffect.class.isInstance(memberClass)) return true;
		if(CT_BiLevelEffect.class.isInstance(memberClass)) return true;
		if(CT_BlurEffect.class.isInstance(memberClass)) return true;
		if(CT_ColorChangeEffect.class.isInstance(memberClass)) return true;
		if(CT_ColorReplaceEffect.class.isInstance(memberClass)) return true;
		if(CT_DuotoneEffect.class.isInstance(memberClass)) return true;
		if(CT_FillOverlayEffect.class.isInstance(memberClass)) return true;
		if(CT_GrayscaleEffect.class.isInstance(memberClass)) return true;
		if(CT_HSLEffect.class.isInstance(memberClass)) return true;
		if(CT_LuminanceEffect.class.isInstance(memberClass)) return true;
		if(CT_TintEffect.class.isInstance(memberClass)) return true;
		if(CT_OfficeArtExtensionList.class.isInstance(memberClass)) return true;
		return false;
	}

	/**
	 * The element argument, not this, is cast and written; anything other than a CT_Blip throws
	 * ClassCastException before any output, and the catch prints it.
	 */
	@Override
	public void serialize ( OfficeElement element, XmlSerializer serializer, String tagName  ){
		try {
			CT_Blip elem = (CT_Blip)element;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			// In the output the attributes appear in this order: cstate, r:embed, then the xmlns:r
			// declaration.
			serializer.attribute("", "cstate", elem.cstate.toString());
			// the relationships namespace is declared inline as a plain attribute
			serializer.attribute("", "r:embed", elem.embed.toString());
			serializer.attribute("", "xmlns:r", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
			Iterator<OfficeElement> iterator = elem.getMembers();
			while(iterator.hasNext()){
				OfficeElement child = iterator.next();
				// Children are written after the attributes in append order, regardless of which
				// shortcut field refers to them.
				child.serialize(child, serializer, child.getTagName());
			}
			// Reached only if the attribute calls and the child loop finished without throwing;
			// otherwise this element's end tag is missing from the output.
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch(Exception e){
			// Prints the class name and the exception, then returns normally, so a parent's
			// serialize loop goes on to its next child.
			System.err.println("CT_Blip");
			System.err.println(e);
		}
	}

}
