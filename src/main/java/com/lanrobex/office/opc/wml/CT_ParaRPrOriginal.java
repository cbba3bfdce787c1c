/*
 * Holds the run-formatting children of one WordprocessingML element and writes them back out as
 * XML. appendMember puts each child into an ordered list and also points a typed field at it. The
 * field is chosen by the child's class and, where several fields share a class, by its tag name.
 * serialize reads only that list, so output repeats the children in append order. The typed fields
 * are a lookup aid and do not affect what is written. State is shared with no locking, so building
 * and serializing must stay on one thread.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_ParaRPrOriginal extends OfficeElement {
	private static final long serialVersionUID = -1L;

	/**
	 * Passed to every start and end tag written here, so the element is placed in the
	 * WordprocessingML main namespace.
	 */
	private static final String NS_WML = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";

	/*
	 * SUB-ELEMENTS
	 */

	public CT_TrackChange ins;
	/**
	 * ins, del, moveFrom and moveTo all share CT_TrackChange, so appendMember tells them apart by
	 * tag name. A CT_TrackChange with any other tag is kept in the list but fills none of them.
	 */
	public CT_TrackChange del;
	public CT_TrackChange moveFrom;
	public CT_TrackChange moveTo;
	/**
	 * Any CT_String child lands here whatever its tag name.
	 */
	public CT_String rStyle;
	public CT_Fonts rFonts;
	/**
	 * Every CT_OnOff field is filled by an exact, case-sensitive tag-name match in appendMember,
	 * so a child tagged "B" would not set b. Assigning one of these fields directly changes
	 * nothing in the output unless the same object is also in the member list.
	 */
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
	public CT_TextScale w;
	/**
	 * kern, sz and szCs share CT_HpsMeasure and are told apart by tag name.
	 */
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
	public CT_OnOff rtl;
	public CT_OnOff cs;
	public CT_Em em;
	public CT_Language lang;
	public CT_EastAsianLayout eastAsianLayout;
	public CT_OnOff specVanish;
	public CT_OnOff oMath;

	/**
	 * Keeps every appended child in insertion order, including ones that match no typed field;
	 * serialize walks it from first to last.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	/**
	 * Iterates the live list, so removing through this iterator also removes the child from what
	 * gets serialized.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Does not consult isValidateMember, so a child of an unlisted class is still stored and later
	 * serialized.
	 */
	public void appendMember(OfficeElement member) {
		// Added before any type test, so every child is kept for output. With a duplicate tag such
		// as two b children, both stay in the list while the b field ends on the second.
		this.members.add(member);

		// Classes are tested in this fixed order and the first match wins. Inside a class the tag
		// name picks the field: a CT_OnOff tagged "vanish" sets vanish, while one tagged "foo"
		// sets nothing.
		if (CT_TrackChange.class.isInstance(member)) {
			CT_TrackChange e = (CT_TrackChange) member;

			if (e.getTagName().equals("ins"))
				this.ins = e;
			else if (e.getTagName().equals("del"))
				this.del = e;
			else if (e.getTagName().equals("moveFrom"))
				this.moveFrom = e;
			else if (e.getTagName().equals("moveTo"))
				this.moveTo = e;

		} else if (CT_String.class.isInstance(member)) {
			CT_String e = (CT_String) member;

			this.rStyle = e;

		} else if (CT_Fonts.class.isInstance(member)) {
			CT_Fonts e = (CT_Fonts) member;

			this.rFonts = e;

		} else if (CT_OnOff.class.isInstance(member)) {
			CT_OnOff e = (CT_OnOff) member;

			if (e.getTagName().equals("b"))
				this.b = e;
			else if (e.getTagName().equals("bCs"))
				this.bCs = e;
			else if (e.getTagName().equals("i"))
				this.i = e;
			else if (e.getTagName().equals("iCs"))
				this.iCs = e;
			else if (e.getTagName().equals("caps"))
				this.caps = e;
			else if (e.getTagName().equals("smallCaps"))
				this.smallCaps = e;
			else if (e.getTagName().equals("strike"))
				this.strike = e;
			else if (e.getTagName().equals("dstrike"))
				this.dstrike = e;
			else if (e.getTagName().equals("outline"))
				this.outline = e;
			else if (e.getTagName().equals("shadow"))
				this.shadow = e;
			else if (e.getTagName().equals("emboss"))
				this.emboss = e;
			else if (e.getTagName().equals("imprint"))
				this.imprint = e;
			else if (e.getTagName().equals("noProof"))
				this.noProof = e;
			else if (e.getTagName().equals("snapToGrid"))
				this.snapToGrid = e;
			else if (e.getTagName().equals("vanish"))
				this.vanish = e;
			else if (e.getTagName().equals("webHidden"))
				this.webHidden = e;
			else if (e.getTagName().equals("rtl"))
				this.rtl = e;
			else if (e.getTagName().equals("cs"))
				this.cs = e;
			else if (e.getTagName().equals("specVanish"))
				this.specVanish = e;
			else if (e.getTagName().equals("oMath"))
				this.oMath = e;

		} else if (CT_Color.class.isInstance(member)) {
			CT_Color e = (CT_Color) member;

			this.color = e;

		} else if (CT_SignedTwipsMeasure.class.isInstance(member)) {
			CT_SignedTwipsMeasure e = (CT_SignedTwipsMeasure) member;

			this.spacing = e;

		} else if (CT_TextScale.class.isInstance(member)) {
			CT_TextScale e = (CT_TextScale) member;

			this.w = e;

		} else if (CT_HpsMeasure.class.isInstance(member)) {
			CT_HpsMeasure e = (CT_HpsMeasure) member;

			if (e.getTagName().equals("kern"))
				this.kern = e;
			else if (e.getTagName().equals("sz"))
				this.sz = e;
			else if (e.getTagName().equals("szCs"))
				this.szCs = e;

		} else if (CT_SignedHpsMeasure.class.isInstance(member)) {
			CT_SignedHpsMeasure e = (CT_SignedHpsMeasure) member;

			this.position = e;

		} else if (CT_Highlight.class.isInstance(member)) {
			CT_Highlight e = (CT_Highlight) member;

			this.highlight = e;

		} else if (CT_Underline.class.isInstance(member)) {
			CT_Underline e = (CT_Underline) member;

			this.u = e;

		} else if (CT_TextEffect.class.isInstance(member)) {
			CT_TextEffect e = (CT_TextEffect) member;

			this.effect = e;

		} else if (CT_Border.class.isInstance(member)) {
			CT_Border e = (CT_Border) member;

			this.bdr = e;

		} else if (CT_Shd.class.isInstance(member)) {
			CT_Shd e = (CT_Shd) member;

			this.shd = e;

		} else if (CT_FitText.class.isInstance(member)) {
			CT_FitText e = (CT_FitText) member;

			this.fitText = e;

		} else if (CT_VerticalAlignRun.class.isInstance(member)) {
			CT_VerticalAlignRun e = (CT_VerticalAlignRun) member;

			this.vertAlign = e;

		} else if (CT_Em.class.isInstance(member)) {
			CT_Em e = (CT_Em) member;

			this.em = e;

		} else if (CT_Language.class.isInstance(member)) {
			CT_Language e = (CT_Language) member;

			this.lang = e;

		} else if (CT_EastAsianLayout.class.isInstance(member)) {
			CT_EastAsianLayout e = (CT_EastAsianLayout) member;

			this.eastAsianLayout = e;

		}
	}
	
	/**
	 * Judges by class alone, never by tag name, so any CT_OnOff passes whatever its tag. A null
	 * member returns false because isInstance(null) is false for every class tested.
	 */
	public boolean isValidateMember(OfficeElement member) {
		OfficeElement cls = member;


		if (CT_TrackChange.class.isInstance(cls)) return true;

		if (CT_TrackChange.class.isInstance(cls)) return true;

		if (CT_TrackChange.class.isInstance(cls)) return true;

		if (CT_TrackChange.class.isInstance(cls)) return true;

		if (CT_String.class.isInstance(cls)) return true;

		if (CT_Fonts.class.isInstance(cls)) return true;

		if (CT_OnOff.class.isInstance(cls)) return true;

		if (CT_OnOff.class.isInstance(cls)) return true;

		if (CT_OnOff.class.isInstance(cls)) return true;

		if (CT_OnOff.class.isInstance(cls)) return true;

		if (CT_OnOff.class.isInstance(cls)) return true;

		if (CT_OnOff.class.isInstance(cls)) return true;

		if (CT_OnOff.class.isInstance(cls)) return true;

		if (CT_OnOff.class.isInstance(cls)) return true;

		if (CT_OnOff.class.isInstance(cls)) return true;

		if (CT_OnOff.class.isInstance(cls)) return true;

		if (CT_OnOff.class.isInstance(cls)) return true;

		if (CT_OnOff.class.isInstance(cls)) return true;

		if (CT_OnOff.class.isInstance(cls)) return true;

		if (CT_OnOff.class.isInstance(cls)) return true;

		if (CT_OnOff.class.isInstance(cls)) return true;

		if (CT_OnOff.class.isInstance(cls)) return true;

		if (CT_Color.class.isInstance(cls)) return true;

		if (CT_SignedTwipsMeasure.class.isInstance(cls)) return true;

		if (CT_TextScale.class.isInstance(cls)) return true;

		if (CT_HpsMeasure.class.isInstance(cls)) return true;

		if (CT_SignedHpsMeasure.class.isInstance(cls)) return true;

		if (CT_HpsMeasure.class.isInstance(cls)) return true;

		if (CT_HpsMeasure.class.isInstance(cls)) return true;

		if (CT_Highlight.class.isInstance(cls)) return true;

		if (CT_Underline.class.isInstance(cls)) return true;

		if (CT_TextEffect.class.isInstance(cls)) return true;

		if (CT_Border.class.isInstance(cls)) return true;

		if (CT_Shd.class.isInstance(cls)) return true;

		if (CT_FitText.class.isInstance(cls)) return true;

		if (CT_VerticalAlignRun.class.isInstance(cls)) return true;

		if (CT_OnOff.class.isInstance(cls)) return true;

		if (CT_OnOff.class.isInstance(cls)) return true;

		if (CT_Em.class.isInstance(cls)) return true;

		if (CT_Language.class.isInstance(cls)) return true;

		if (CT_EastAsianLayout.class.isInstance(cls)) return true;

		if (CT_OnOff.class.isInstance(cls)) return true;

		if (CT_OnOff.class.isInstance(cls)) return true;

		return false;
	}

	@Override
	public void serialize(OfficeElement e, XmlSerializer xml, String name) {
		try {
			// Passing an element of another type throws ClassCastException here, before any tag is
			// written.
			CT_ParaRPrOriginal elem = (CT_ParaRPrOriginal)e;

			// name is the tag actually written, so the parent decides which element name this
			// content appears under.
			xml.startTag(NS_WML, name);

			Iterator<OfficeElement> iterator = elem.getMembers();
			while (iterator.hasNext()) {
				OfficeElement child = iterator.next();
				// Each child writes itself under its own tag name, so nested content is produced
				// recursively in member order.
				child.serialize(child, xml, child.getTagName());
			}

			xml.endTag(NS_WML, name);
		} catch (Exception exc) {
			System.err.println("CT_ParaRPrOriginal");
			System.err.println(exc);
		}
	}

}
