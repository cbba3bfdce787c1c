/*
 * Holds the run formatting of a paragraph mark as an ordered list of child elements and writes it
 * back out as WordprocessingML. appendMember is the one entry point: it records each child in the
 * list and, going by the child's class and for some classes its tag name, also stores it in one of
 * the public typed fields declared at the end. serialize reads only the list, so the fields serve
 * as lookups and output order follows the order of appendMember calls. isValidateMember reports
 * whether a child's class is one that appendMember recognises.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Instances keep a mutable list and public fields with no synchronisation, so one instance must be
 * filled and written from a single thread.
 */
@NotThreadSafe
public class CT_ParaRPr extends OfficeElement {
	private static final long serialVersionUID = -1;
		@Nonnull
	    private List<OfficeElement> members;
	
	    public CT_ParaRPr() {
	        this.members =  new LinkedList<OfficeElement>();
	    }
	
	    /**
	     * Returns an iterator over the live list, not a copy; removing through it drops the child
	     * from the output but leaves any typed field that still points at it.
	     */
	    public Iterator<OfficeElement> getMembers() {
	        return this.members.iterator();
	    }
	
	    public void appendMember(OfficeElement Member) {
	        // The child is listed before any type test, so a child that matches no field, or has
	        // an unrecognised tag name, is still serialized.
	        this.members.add(Member);
	        // Classes that back several elements are told apart by tag name. For example a
	        // CT_TrackChange tagged "del" lands in del, while one with any name other than the
	        // four checked sets no field. A later child with the same tag replaces the field, but
	        // both stay in the list.
	        if(CT_TrackChange.class.isInstance(Member)){
	        	CT_TrackChange member = (CT_TrackChange) Member;
	        	if(member.getTagName().equals("ins"))
	        		this.ins = (CT_TrackChange) Member;
	        	else if(member.getTagName().equals("del"))
	        		this.del = (CT_TrackChange) Member;
	        	else if(member.getTagName().equals("moveFrom"))
	        		this.moveFrom = (CT_TrackChange) Member;
	        	else if(member.getTagName().equals("moveTo"))
	        		this.moveTo = (CT_TrackChange) Member;
	        }else if(CT_String.class.isInstance(Member)){
	        	this.rStyle = (CT_String) Member;
	        }else if(CT_Fonts.class.isInstance(Member)){
	        	this.rFonts = (CT_Fonts) Member;
	        }else if(CT_OnOff.class.isInstance(Member)){
	        	// Twenty tag names map one to one onto CT_OnOff fields of the same name; for
	        	// example a child tagged "smallCaps" is stored in smallCaps.
	        	CT_OnOff member = (CT_OnOff) Member;
	        	if(member.getTagName().equals("b"))
	        		this.b = (CT_OnOff) Member;
	        	else if(member.getTagName().equals("bCs"))
	        		this.bCs = (CT_OnOff) Member;
	        	else if(member.getTagName().equals("i"))
	        		this.i = (CT_OnOff) Member;
	        	else if(member.getTagName().equals("iCs"))
	        		this.iCs = (CT_OnOff) Member;
	        	else if(member.getTagName().equals("caps"))
	        		this.caps = (CT_OnOff) Member;
	        	else if(member.getTagName().equals("smallCaps"))
	        		this.smallCaps = (CT_OnOff) Member;
	        	else if(member.getTagName().equals("strike"))
	        		this.strike = (CT_OnOff) Member;
	        	else if(member.getTagName().equals("dstrike"))
	        		this.dstrike = (CT_OnOff) Member;
	        	else if(member.getTagName().equals("outline"))
	        		this.outline = (CT_OnOff) Member;
	        	else if(member.getTagName().equals("shadow"))
	        		this.shadow = (CT_OnOff) Member;
	        	else if(member.getTagName().equals("emboss"))
	        		this.emboss = (CT_OnOff) Member;
	        	else if(member.getTagName().equals("imprint"))
	        		this.imprint = (CT_OnOff) Member;
	        	else if(member.getTagName().equals("noProof"))
	        		this.noProof = (CT_OnOff) Member;
	        	else if(member.getTagName().equals("snapToGrid"))
	        		this.snapToGrid = (CT_OnOff) Member;
	        	else if(member.getTagName().equals("vanish"))
	        		this.vanish = (CT_OnOff) Member;
	        	else if(member.getTagName().equals("webHidden"))
	        		this.webHidden = (CT_OnOff) Member;
	        	else if(member.getTagName().equals("rtl"))
	        		this.rtl = (CT_OnOff) Member;
	        	else if(member.getTagName().equals("cs"))
	        		this.cs = (CT_OnOff) Member;
	        	else if(member.getTagName().equals("specVanish"))
	        		this.specVanish = (CT_OnOff) Member;
	        	else if(member.getTagName().equals("oMath"))
	        		this.oMath = (CT_OnOff) Member;
	        }else if(CT_Color.class.isInstance(Member)){
	        	this.color = (CT_Color) Member;
	        }else if(CT_SignedTwipsMeasure.class.isInstance(Member)){
	        	this.spacing = (CT_SignedTwipsMeasure) Member;
	        }else if(CT_TextScale.class.isInstance(Member)){
	        	// CT_TextScale is picked by class alone, so any tag name of that class ends up in
	        	// w.
	        	this.w = (CT_TextScale) Member;
	        }else if(CT_HpsMeasure.class.isInstance(Member)){
	        	// kern, sz and szCs share CT_HpsMeasure, so the tag decides; the signed measure
	        	// has its own class and goes to position below.
	        	CT_HpsMeasure member = (CT_HpsMeasure) Member;
	        	if(member.getTagName().equals("kern"))
	        		this.kern = (CT_HpsMeasure) Member;
	        	else if(member.getTagName().equals("sz"))
	        		this.sz = (CT_HpsMeasure) Member;
	        	else if(member.getTagName().equals("szCs"))
	        		this.szCs = (CT_HpsMeasure) Member;
	        }else if(CT_SignedHpsMeasure.class.isInstance(Member)){
	        	this.position = (CT_SignedHpsMeasure) Member;
	        }else if(CT_Highlight.class.isInstance(Member)){
	        	this.highlight = (CT_Highlight) Member;
	        }else if(CT_Underline.class.isInstance(Member)){
	        	this.u = (CT_Underline) Member;
	        }else if(CT_TextEffect.class.isInstance(Member)){
	        	this.effect = (CT_TextEffect) Member;
	        }else if(CT_Border.class.isInstance(Member)){
	        	this.bdr = (CT_Border) Member;
	        }else if(CT_Shd.class.isInstance(Member)){
	        	this.shd = (CT_Shd) Member;
	        }else if(CT_FitText.class.isInstance(Member)){
	        	this.fitText = (CT_FitText) Member;
	        }else if(CT_VerticalAlignRun.class.isInstance(Member)){
	        	this.vertAlign = (CT_VerticalAlignRun) Member;
	        }else if(CT_Em.class.isInstance(Member)){
	        	this.em = (CT_Em) Member;
	        }else if(CT_Language.class.isInstance(Member)){
	        	this.lang = (CT_Language) Member;
	        }else if(CT_EastAsianLayout.class.isInstance(Member)){
	        	this.eastAsianLayout = (CT_EastAsianLayout) Member;
	        }else if(CT_ParaRPrChange.class.isInstance(Member)){
	        	// The nested change record is kept here and in the list; it is written at its
	        	// position in the list, not in a fixed slot.
	        	this.rPrChange = (CT_ParaRPrChange) Member;
	        }
	    }
	
	    /**
	     * Returns true when the member is an instance of a class that appendMember dispatches on.
	     * A true result does not promise a field is set, since a recognised class with an
	     * unrecognised tag name only joins the list. A null member matches nothing, because
	     * Class.isInstance(null) is false, so the result is false.
	     */
	    public boolean isValidateMember(OfficeElement member){
	    	OfficeElement clazz = member;
	    	if(CT_TrackChange.class.isInstance(clazz))
	    		return true;
	    	else if(CT_TrackChange.class.isInstance(clazz))
	    		return true;
	    	else if(CT_TrackChange.class.isInstance(clazz))
	    		return true;
	    	else if(CT_TrackChange.class.isInstance(clazz))
	    		return true;
	    	else if(CT_String.class.isInstance(clazz))
	    		return true;
	    	else if(CT_Fonts.class.isInstance(clazz))
	    		return true;
	    	else if(CT_OnOff.class.isInstance(clazz))
	    		return true;
	    	else if(CT_OnOff.class.isInstance(clazz))
	    		return true;
	    	else if(CT_OnOff.class.isInstance(clazz))
	    		return true;
	    	else if(CT_OnOff.class.isInstance(clazz))
	    		return true;
	    	else if(CT_OnOff.class.isInstance(clazz))
	    		return true;
	    	else if(CT_OnOff.class.isInstance(clazz))
	    		return true;
	    	else if(CT_OnOff.class.isInstance(clazz))
	    		return true;
	    	else if(CT_OnOff.class.isInstance(clazz))
	    		return true;
	    	else if(CT_OnOff.class.isInstance(clazz))
	    		return true;
	    	else if(CT_OnOff.class.isInstance(clazz))
	    		return true;
	    	else if(CT_OnOff.class.isInstance(clazz))
	    		return true;
	    	else if(CT_OnOff.class.isInstance(clazz))
	    		return true;
	    	else if(CT_OnOff.class.isInstance(clazz))
	    		return true;
	    	else if(CT_OnOff.class.isInstance(clazz))
	    		return true;
	    	else if(CT_OnOff.class.isInstance(clazz))
	    		return true;
	    	else if(CT_OnOff.class.isInstance(clazz))
	    		return true;
	    	else if(CT_Color.class.isInstance(clazz))
	    		return true;
	    	else if(CT_SignedTwipsMeasure.class.isInstance(clazz))
	    		return true;
	    	else if(CT_TextScale.class.isInstance(clazz))
	    		return true;
	    	else if(CT_HpsMeasure.class.isInstance(clazz))
	    		return true;
	    	else if(CT_SignedHpsMeasure.class.isInstance(clazz))
	    		return true;
	    	else if(CT_HpsMeasure.class.isInstance(clazz))
	    		return true;
	    	else if(CT_HpsMeasure.class.isInstance(clazz))
	    		return true;
	    	else if(CT_Highlight.class.isInstance(clazz))
	    		return true;
	    	else if(CT_Underline.class.isInstance(clazz))
	    		return true;
	    	else if(CT_TextEffect.class.isInstance(clazz))
	    		return true;
	    	else if(CT_Border.class.isInstance(clazz))
	    		return true;
	    	else if(CT_Shd.class.isInstance(clazz))
	    		return true;
	    	else if(CT_FitText.class.isInstance(clazz))
	    		return true;
	    	else if(CT_VerticalAlignRun.class.isInstance(clazz))
	    		return true;
	    	else if(CT_OnOff.class.isInstance(clazz))
	    		return true;
	    	else if(CT_OnOff.class.isInstance(clazz))
	    		return true;
	    	else if(CT_Em.class.isInstance(clazz))
	    		return true;
	    	else if(CT_Language.class.isInstance(clazz))
	    		return true;
	    	else if(CT_EastAsianLayout.class.isInstance(clazz))
	    		return true;
	    	else if(CT_OnOff.class.isInstance(clazz))
	    		return true;
	    	else if(CT_OnOff.class.isInstance(clazz))
	    		return true;
	    	else if(CT_ParaRPrChange.class.isInstance(clazz))
	    		return true;
	    	else
	    		return false;
	    }
	
	    /**
	     * Writes the element passed in, not necessarily this instance, after casting it to
	     * CT_ParaRPr; an argument of another type makes the cast fail inside the try.
	     */
	    @Override
	    public void serialize(OfficeElement element, XmlSerializer serializer, String tagName)
	    {
	    	try{
	    		CT_ParaRPr me = (CT_ParaRPr)element;
	    		// Opens the tag under the given name in the WordprocessingML main namespace, so
	    		// the same object can be written under whichever name the parent chooses.
	    		serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main",tagName);
	        	Iterator<OfficeElement> iter = me.getMembers();
	        	while (iter.hasNext()) {
	        		OfficeElement e = iter.next();
	        		// Each child writes itself, passing itself as the element and its own tag
	        		// name, so nested types repeat this pattern down the tree.
	        		e.serialize(e, serializer, e.getTagName());
	        	}
	    		serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main",tagName);
	    	}catch(Exception e){
	    		// A failure from the cast, a child or the serializer is printed to standard error
	    		// and not rethrown, so the caller gets no exception; anything already written
	    		// stays in the serializer's output.
	    		System.err.println("CT_ParaRPr");
	    		System.err.println(e);
	    	}
	    }
	
	/**
	 * These typed fields are filled only by appendMember; assigning one directly does not add it
	 * to members, so the value would not be serialized.
	 */
	public CT_TrackChange ins;
	public CT_TrackChange del;
	public CT_TrackChange moveFrom;
	public CT_TrackChange moveTo;
	/**
	 * Any CT_String child goes here regardless of its tag name.
	 */
	public CT_String rStyle;
	public CT_Fonts rFonts;
	public CT_OnOff b;
	public CT_OnOff bCs;
	public CT_OnOff i;
	public CT_OnOff iCs;
	public CT_OnOff caps;
	public CT_OnOff smallCaps;
	public CT_OnOff strike;
	public CT_OnOff dstrike;
	public CT_OnOff outline;
	public CT_OnOff shadow;
	public CT_OnOff emboss;
	public CT_OnOff imprint;
	public CT_OnOff noProof;
	public CT_OnOff snapToGrid;
	public CT_OnOff vanish;
	public CT_OnOff webHidden;
	public CT_Color color;
	public CT_SignedTwipsMeasure spacing;
	/**
	 * Named w after the element tag it is meant for, though appendMember does not check the tag.
	 */
	public CT_TextScale w;
	public CT_HpsMeasure kern;
	public CT_SignedHpsMeasure position;
	public CT_HpsMeasure sz;
	public CT_HpsMeasure szCs;
	public CT_Highlight highlight;
	public CT_Underline u;
	public CT_TextEffect effect;
	public CT_Border bdr;
	public CT_Shd shd;
	public CT_FitText fitText;
	public CT_VerticalAlignRun vertAlign;
	/**
	 * These CT_OnOff fields are filled by the same tag-name test as b through webHidden above.
	 */
	public CT_OnOff rtl;
	public CT_OnOff cs;
	public CT_Em em;
	public CT_Language lang;
	public CT_EastAsianLayout eastAsianLayout;
	public CT_OnOff specVanish;
	public CT_OnOff oMath;
	/**
	 * Holds the last CT_ParaRPrChange appended; earlier ones remain in the list.
	 */
	public CT_ParaRPrChange rPrChange;
}
