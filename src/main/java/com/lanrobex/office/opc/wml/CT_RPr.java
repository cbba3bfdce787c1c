/*
 * Holds the run-property children of a WordprocessingML element and writes them back out as XML.
 * appendMember keeps every child in an ordered list. It also points a typed public field at the
 * child, chosen by class and, for on/off and half-point measure children, by tag name.
 * isValidateMember answers whether an element's class may be a child. serialize walks only the
 * ordered list, so output follows insertion order and ignores the typed fields.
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
 * appendMember changes the list and the fields together without locking, so an instance shared
 * across threads needs outside synchronization.
 */
@NotThreadSafe
public class CT_RPr extends OfficeElement {

	/**
	 * Returns an iterator over the live list in append order; appending during iteration makes the
	 * LinkedList iterator throw ConcurrentModificationException on its next step.
	 */
	public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}

	/**
	 * Every element is added to the list first, whatever its class, so an unrecognised child is
	 * still serialized. The else-if chain then takes the first class that matches and caches the
	 * element in the matching field. A later element of the same kind replaces the field while
	 * both stay in the list; for example, appending two CT_Color elements leaves color pointing at
	 * the second and writes both.
	 */
	public void appendMember(OfficeElement e) {
		members.add(e);
		if (CT_String.class.isInstance(e)) {
			this.rStyle = (CT_String) e;
		} else if (CT_Fonts.class.isInstance(e)) {
			this.rFonts = (CT_Fonts) e;
		} else if (CT_OnOff.class.isInstance(e)) {
			// CT_OnOff stands for many properties, so the tag name picks the field: an element
			// tagged "b" goes to b, one tagged "iCs" to iCs. A tag name not listed sets no field
			// but stays in the list.
			CT_OnOff x = (CT_OnOff) e;
			if (x.getTagName().equals("b")) {
				this.b = x;
			} else if (x.getTagName().equals("bCs")) {
				this.bCs = x;
			} else if (x.getTagName().equals("i")) {
				this.i = x;
			} else if (x.getTagName().equals("iCs")) {
				this.iCs = x;
			} else if (x.getTagName().equals("caps")) {
				this.caps = x;
			} else if (x.getTagName().equals("smallCaps")) {
				this.smallCaps = x;
			} else if (x.getTagName().equals("strike")) {
				this.strike = x;
			} else if (x.getTagName().equals("dstrike")) {
				this.dstrike = x;
			} else if (x.getTagName().equals("outline")) {
				this.outline = x;
			} else if (x.getTagName().equals("shadow")) {
				this.shadow = x;
			} else if (x.getTagName().equals("emboss")) {
				this.emboss = x;
			} else if (x.getTagName().equals("imprint")) {
				this.imprint = x;
			} else if (x.getTagName().equals("noProof")) {
				this.noProof = x;
			} else if (x.getTagName().equals("snapToGrid")) {
				this.snapToGrid = x;
			} else if (x.getTagName().equals("vanish")) {
				this.vanish = x;
			} else if (x.getTagName().equals("webHidden")) {
				this.webHidden = x;
			} else if (x.getTagName().equals("rtl")) {
				this.rtl = x;
			} else if (x.getTagName().equals("cs")) {
				this.cs = x;
			} else if (x.getTagName().equals("specVanish")) {
				this.specVanish = x;
			} else if (x.getTagName().equals("oMath")) {
				this.oMath = x;

			}

		} else if (CT_Color.class.isInstance(e)) {
			this.color = (CT_Color) e;
		} else if (CT_SignedTwipsMeasure.class.isInstance(e)) {
			this.spacing = (CT_SignedTwipsMeasure) e;
		} else if (CT_TextScale.class.isInstance(e)) {
			this.w = (CT_TextScale) e;
		} else if (CT_HpsMeasure.class.isInstance(e)) {
			// The tag name separates the three CT_HpsMeasure fields; for example "sz" sets sz
			// while "szCs" sets szCs, and any other tag sets none.
			CT_HpsMeasure x = (CT_HpsMeasure) e;

			if (x.getTagName().equals("kern")) {
				this.kern = x;
			} else if (x.getTagName().equals("sz")) {
				this.sz = x;
			} else if (x.getTagName().equals("szCs")) {
				this.szCs = x;

			}

		} else if (CT_SignedHpsMeasure.class.isInstance(e)) {
			this.position = (CT_SignedHpsMeasure) e;
		} else if (CT_Highlight.class.isInstance(e)) {
			this.highlight = (CT_Highlight) e;
		} else if (CT_Underline.class.isInstance(e)) {
			this.u = (CT_Underline) e;
		} else if (CT_TextEffect.class.isInstance(e)) {
			this.effect = (CT_TextEffect) e;
		} else if (CT_Border.class.isInstance(e)) {
			this.bdr = (CT_Border) e;
		} else if (CT_Shd.class.isInstance(e)) {
			this.shd = (CT_Shd) e;
		} else if (CT_FitText.class.isInstance(e)) {
			this.fitText = (CT_FitText) e;
		} else if (CT_VerticalAlignRun.class.isInstance(e)) {
			this.vertAlign = (CT_VerticalAlignRun) e;
		} else if (CT_Em.class.isInstance(e)) {
			this.em = (CT_Em) e;
		} else if (CT_Language.class.isInstance(e)) {
			this.lang = (CT_Language) e;
		} else if (CT_EastAsianLayout.class.isInstance(e)) {
			this.eastAsianLayout = (CT_EastAsianLayout) e;
		} else if (CT_RPrChange.class.isInstance(e)) {
			this.rPrChange = (CT_RPrChange) e;

		}
	}

	/**
	 * Checks class only, never tag name, so any CT_OnOff or CT_HpsMeasure passes whatever its tag.
	 * Returns true for an instance of any listed type and false otherwise; appendMember adds
	 * elements without calling it.
	 */
	public boolean isValidateMember(OfficeElement o) {
		OfficeElement cls = o;
		if (CT_String.class.isInstance(cls))
			return true;
		else if (CT_Fonts.class.isInstance(cls))
			return true;
		else if (CT_OnOff.class.isInstance(cls))
			return true;
		else if (CT_OnOff.class.isInstance(cls))
			return true;
		else if (CT_OnOff.class.isInstance(cls))
			return true;
		else if (CT_OnOff.class.isInstance(cls))
			return true;
		else if (CT_OnOff.class.isInstance(cls))
			return true;
		else if (CT_OnOff.class.isInstance(cls))
			return true;
		else if (CT_OnOff.class.isInstance(cls))
			return true;
		else if (CT_OnOff.class.isInstance(cls))
			return true;
		else if (CT_OnOff.class.isInstance(cls))
			return true;
		else if (CT_OnOff.class.isInstance(cls))
			return true;
		else if (CT_OnOff.class.isInstance(cls))
			return true;
		else if (CT_OnOff.class.isInstance(cls))
			return true;
		else if (CT_OnOff.class.isInstance(cls))
			return true;
		else if (CT_OnOff.class.isInstance(cls))
			return true;
		else if (CT_OnOff.class.isInstance(cls))
			return true;
		else if (CT_OnOff.class.isInstance(cls))
			return true;
		else if (CT_Color.class.isInstance(cls))
			return true;
		else if (CT_SignedTwipsMeasure.class.isInstance(cls))
			return true;
		else if (CT_TextScale.class.isInstance(cls))
			return true;
		else if (CT_HpsMeasure.class.isInstance(cls))
			return true;
		else if (CT_SignedHpsMeasure.class.isInstance(cls))
			return true;
		else if (CT_HpsMeasure.class.isInstance(cls))
			return true;
		else if (CT_HpsMeasure.class.isInstance(cls))
			return true;
		else if (CT_Highlight.class.isInstance(cls))
			return true;
		else if (CT_Underline.class.isInstance(cls))
			return true;
		else if (CT_TextEffect.class.isInstance(cls))
			return true;
		else if (CT_Border.class.isInstance(cls))
			return true;
		else if (CT_Shd.class.isInstance(cls))
			return true;
		else if (CT_FitText.class.isInstance(cls))
			return true;
		else if (CT_VerticalAlignRun.class.isInstance(cls))
			return true;
		else if (CT_OnOff.class.isInstance(cls))
			return true;
		else if (CT_OnOff.class.isInstance(cls))
			return true;
		else if (CT_Em.class.isInstance(cls))
			return true;
		else if (CT_Language.class.isInstance(cls))
			return true;
		else if (CT_EastAsianLayout.class.isInstance(cls))
			return true;
		else if (CT_OnOff.class.isInstance(cls))
			return true;
		else if (CT_OnOff.class.isInstance(cls))
			return true;
		else if (CT_RPrChange.class.isInstance(cls))
			return true;
		return false;
	}

	/**
	 * Writes a start tag named by tagname in the WordprocessingML main namespace, has each listed
	 * member write itself, then closes the tag. The element written is x cast to CT_RPr, not this.
	 * Any exception, including a failed cast or an error from the serializer, is caught and
	 * printed to standard error after the class name, and is not rethrown; output already written
	 * stays.
	 */
	@Override
	public void serialize(OfficeElement x, XmlSerializer serializer,
			String tagname) {
		try {
			CT_RPr obj = (CT_RPr) x;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagname);
			Iterator<OfficeElement> itr = obj.getMembers();
			while (itr.hasNext()) {
				OfficeElement e = itr.next();
				// Each child passes itself as both receiver and argument and uses its own
				// getTagName, so the child decides the element name it writes.
				e.serialize(e, serializer, e.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagname);
		} catch (Exception e) {

			System.err.println("CT_RPr");
			System.err.println(e);
		}
	}

	private static final long serialVersionUID = 0xffffffffffffffffl;

	/**
	 * Serves as the source for serialize and getMembers; the public fields below are lookup
	 * shortcuts set by appendMember, and assigning one directly does not change what is written.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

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
	public CT_OnOff rtl;
	public CT_OnOff cs;
	public CT_Em em;
	public CT_Language lang;
	public CT_EastAsianLayout eastAsianLayout;
	public CT_OnOff specVanish;
	public CT_OnOff oMath;
	public CT_RPrChange rPrChange;

}
