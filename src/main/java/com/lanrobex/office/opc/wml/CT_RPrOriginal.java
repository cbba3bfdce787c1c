/*
 * Models a run-properties element as an ordered list of child elements plus one shortcut field for
 * each recognised property. appendMember stores every child in insertion order and also routes it
 * to a field by its Java type; for the shared CT_OnOff and CT_HpsMeasure types it uses the tag
 * name instead. isValidateMember reports whether a child's type is among those accepted, and
 * serialize writes the stored children in append order between one start tag and end tag. The list
 * and the fields stay in step only through appendMember, so assigning a field directly does not
 * change what is serialized.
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
 * Run properties; each recognised child element is also exposed through its own field.
 */
@NotThreadSafe
public class CT_RPrOriginal extends OfficeElement
{
	private static final long serialVersionUID = -1L;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	/**
	 * Each shortcut field stays null until appendMember sees a matching child; a later child of
	 * the same kind replaces the field, while both children stay in members.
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

	/**
	 * Returns an iterator over the internal list itself; appending while an iteration is in
	 * progress makes that LinkedList iterator throw ConcurrentModificationException on its next
	 * step.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Adds e to members unconditionally, then sets at most one field: the first matching
	 * isInstance branch wins and the rest are skipped. A child of an accepted type whose tag
	 * matches no listed name, for example a CT_OnOff tagged "foo", is kept in members but sets no
	 * field.
	 */
	public void appendMember(OfficeElement e) {
		members.add(e);
		if (CT_String.class.isInstance(e)) {
			this.rStyle = (CT_String)e;
		}
		else if (CT_Fonts.class.isInstance(e)) {
			this.rFonts = (CT_Fonts)e;
		}
		else if (CT_OnOff.class.isInstance(e)) {
			// on/off properties share one type and are told apart by tag name
			CT_OnOff onOff = (CT_OnOff)e;
			// Tag matching uses case-sensitive String.equals; for example, a CT_OnOff tagged
			// "smallCaps" fails the first five comparisons and lands in smallCaps, while
			// "SmallCaps" sets nothing.
			if (onOff.getTagName().equals("b")) {
				this.b = onOff;
			}
			else if (onOff.getTagName().equals("bCs")) {
				this.bCs = onOff;
			}
			else if (onOff.getTagName().equals("i")) {
				this.i = onOff;
			}
			else if (onOff.getTagName().equals("iCs")) {
				this.iCs = onOff;
			}
			else if (onOff.getTagName().equals("caps")) {
				this.caps = onOff;
			}
			else if (onOff.getTagName().equals("smallCaps")) {
				this.smallCaps = onOff;
			}
			else if (onOff.getTagName().equals("strike")) {
				this.strike = onOff;
			}
			else if (onOff.getTagName().equals("dstrike")) {
				this.dstrike = onOff;
			}
			else if (onOff.getTagName().equals("outline")) {
				this.outline = onOff;
			}
			else if (onOff.getTagName().equals("shadow")) {
				this.shadow = onOff;
			}
			else if (onOff.getTagName().equals("emboss")) {
				this.emboss = onOff;
			}
			else if (onOff.getTagName().equals("imprint")) {
				this.imprint = onOff;
			}
			else if (onOff.getTagName().equals("noProof")) {
				this.noProof = onOff;
			}
			else if (onOff.getTagName().equals("snapToGrid")) {
				this.snapToGrid = onOff;
			}
			else if (onOff.getTagName().equals("vanish")) {
				this.vanish = onOff;
			}
			else if (onOff.getTagName().equals("webHidden")) {
				this.webHidden = onOff;
			}
			else if (onOff.getTagName().equals("rtl")) {
				this.rtl = onOff;
			}
			else if (onOff.getTagName().equals("cs")) {
				this.cs = onOff;
			}
			else if (onOff.getTagName().equals("specVanish")) {
				this.specVanish = onOff;
			}
			else if (onOff.getTagName().equals("oMath")) {
				this.oMath = onOff;
			}
		}
		else if (CT_Color.class.isInstance(e)) {
			this.color = (CT_Color)e;
		}
		else if (CT_SignedTwipsMeasure.class.isInstance(e)) {
			this.spacing = (CT_SignedTwipsMeasure)e;
		}
		else if (CT_TextScale.class.isInstance(e)) {
			this.w = (CT_TextScale)e;
		}
		else if (CT_HpsMeasure.class.isInstance(e)) {
			// Three properties share this type, so kern, sz and szCs are chosen by tag; any other
			// tag is kept only in members.
			CT_HpsMeasure hpsMeasure = (CT_HpsMeasure)e;
			if (hpsMeasure.getTagName().equals("kern")) {
				this.kern = hpsMeasure;
			}
			else if (hpsMeasure.getTagName().equals("sz")) {
				this.sz = hpsMeasure;
			}
			else if (hpsMeasure.getTagName().equals("szCs")) {
				this.szCs = hpsMeasure;
			}
		}
		else if (CT_SignedHpsMeasure.class.isInstance(e)) {
			// position is the only field of type CT_SignedHpsMeasure, so no tag check is made
			// here.
			this.position = (CT_SignedHpsMeasure)e;
		}
		else if (CT_Highlight.class.isInstance(e)) {
			this.highlight = (CT_Highlight)e;
		}
		else if (CT_Underline.class.isInstance(e)) {
			this.u = (CT_Underline)e;
		}
		else if (CT_TextEffect.class.isInstance(e)) {
			this.effect = (CT_TextEffect)e;
		}
		else if (CT_Border.class.isInstance(e)) {
			this.bdr = (CT_Border)e;
		}
		else if (CT_Shd.class.isInstance(e)) {
			this.shd = (CT_Shd)e;
		}
		else if (CT_FitText.class.isInstance(e)) {
			this.fitText = (CT_FitText)e;
		}
		else if (CT_VerticalAlignRun.class.isInstance(e)) {
			this.vertAlign = (CT_VerticalAlignRun)e;
		}
		else if (CT_Em.class.isInstance(e)) {
			this.em = (CT_Em)e;
		}
		else if (CT_Language.class.isInstance(e)) {
			this.lang = (CT_Language)e;
		}
		else if (CT_EastAsianLayout.class.isInstance(e)) {
			this.eastAsianLayout = (CT_EastAsianLayout)e;
		}
	}

	/**
	 * Returns true when e is an instance of any type that appendMember routes, subclasses
	 * included, and false otherwise. Only the type is checked, so a CT_OnOff or CT_HpsMeasure with
	 * any tag name passes.
	 */
	public boolean isValidateMember(OfficeElement e) {
		OfficeElement clz = e;
		if (CT_String.class.isInstance(clz)) {
			return true;
		}
		if (CT_Fonts.class.isInstance(clz)) {
			return true;
		}
		if (CT_OnOff.class.isInstance(clz)) {
			return true;
		}
		if (CT_OnOff.class.isInstance(clz)) {
			return true;
		}
		if (CT_OnOff.class.isInstance(clz)) {
			return true;
		}
		if (CT_OnOff.class.isInstance(clz)) {
			return true;
		}
		if (CT_OnOff.class.isInstance(clz)) {
			return true;
		}
		if (CT_OnOff.class.isInstance(clz)) {
			return true;
		}
		if (CT_OnOff.class.isInstance(clz)) {
			return true;
		}
		if (CT_OnOff.class.isInstance(clz)) {
			return true;
		}
		if (CT_OnOff.class.isInstance(clz)) {
			return true;
		}
		if (CT_OnOff.class.isInstance(clz)) {
			return true;
		}
		if (CT_OnOff.class.isInstance(clz)) {
			return true;
		}
		if (CT_OnOff.class.isInstance(clz)) {
			return true;
		}
		if (CT_OnOff.class.isInstance(clz)) {
			return true;
		}
		if (CT_OnOff.class.isInstance(clz)) {
			return true;
		}
		if (CT_Color.class.isInstance(clz)) {
			return true;
		}
		if (CT_SignedTwipsMeasure.class.isInstance(clz)) {
			return true;
		}
		if (CT_TextScale.class.isInstance(clz)) {
			return true;
		}
		if (CT_HpsMeasure.class.isInstance(clz)) {
			return true;
		}
		if (CT_SignedHpsMeasure.class.isInstance(clz)) {
			return true;
		}
		if (CT_HpsMeasure.class.isInstance(clz)) {
			return true;
		}
		if (CT_HpsMeasure.class.isInstance(clz)) {
			return true;
		}
		if (CT_Highlight.class.isInstance(clz)) {
			return true;
		}
		if (CT_Underline.class.isInstance(clz)) {
			return true;
		}
		if (CT_TextEffect.class.isInstance(clz)) {
			return true;
		}
		if (CT_Border.class.isInstance(clz)) {
			return true;
		}
		if (CT_Shd.class.isInstance(clz)) {
			return true;
		}
		if (CT_FitText.class.isInstance(clz)) {
			return true;
		}
		if (CT_VerticalAlignRun.class.isInstance(clz)) {
			return true;
		}
		if (CT_OnOff.class.isInstance(clz)) {
			return true;
		}
		if (CT_OnOff.class.isInstance(clz)) {
			return true;
		}
		if (CT_Em.class.isInstance(clz)) {
			return true;
		}
		if (CT_Language.class.isInstance(clz)) {
			return true;
		}
		if (CT_EastAsianLayout.class.isInstance(clz)) {
			return true;
		}
		if (CT_OnOff.class.isInstance(clz)) {
			return true;
		}
		if (CT_OnOff.class.isInstance(clz)) {
			return true;
		}
		// Reached only when e matches none of the listed types, which includes a null e, since
		// isInstance is false for null.
		return false;
	}

	@Override
	public void serialize(OfficeElement officeElement, XmlSerializer xmlSerializer, String tagName) {
		// An exception from the cast, the serializer or a child is caught below and printed to
		// standard error rather than propagated; anything already written stays in the output.
		try {
			CT_RPrOriginal ctRPrOriginal = ((CT_RPrOriginal)officeElement);
			// Uses the tag name the caller passes rather than a fixed one, in the WordprocessingML
			// main namespace.
			xmlSerializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
			Iterator<OfficeElement> it = ctRPrOriginal.getMembers();
			while (it.hasNext()) {
				OfficeElement child = it.next();
				// Each child is written under its own tag name, the same name appendMember used to
				// pick its field.
				child.serialize(child, xmlSerializer, child.getTagName());
			}
			xmlSerializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
		}
		catch (Exception e) {
			System.err.println("CT_RPrOriginal");
			System.err.println(e);
		}
	}
}
