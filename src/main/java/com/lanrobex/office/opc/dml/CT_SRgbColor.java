/*
 * Models a DrawingML color element with a required val attribute and an ordered list of child
 * elements. appendMember stores each child in that list. When the child's type and tag name match,
 * it also stores the child in a typed field such as tint or lumMod, so later code can reach it
 * directly. serialize ignores those fields and writes val, followed by the children in append
 * order, each through its own serialize call with its own tag name. The fields are only views onto
 * list entries, so setting one directly does not change the output.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_SRgbColor extends OfficeElement {

	private static final long serialVersionUID = -1L;

	// Fields

	@Nonnull
	public String val;

	/**
	 * Typed shortcuts filled only by appendMember. Each holds the last appended child that matched
	 * its type and tag, and stays null if none did.
	 */
	public CT_PositiveFixedPercentage tint;
	public CT_PositiveFixedPercentage shade;
	public CT_ComplementTransform comp;
	public CT_InverseTransform inv;
	public CT_GrayscaleTransform gray;
	public CT_PositiveFixedPercentage alpha;
	public CT_FixedPercentage alphaOff;
	public CT_PositivePercentage alphaMod;
	public CT_PositiveFixedAngle hue;
	public CT_Angle hueOff;
	public CT_PositivePercentage hueMod;
	public CT_Percentage sat;
	public CT_Percentage satOff;
	public CT_Percentage satMod;
	public CT_Percentage lum;
	public CT_Percentage lumOff;
	public CT_Percentage lumMod;
	public CT_Percentage red;
	public CT_Percentage redOff;
	public CT_Percentage redMod;
	public CT_Percentage green;
	public CT_Percentage greenOff;
	public CT_Percentage greenMod;
	public CT_Percentage blue;
	public CT_Percentage blueOff;
	public CT_Percentage blueMod;
	public CT_GammaTransform gamma;
	public CT_InverseGammaTransform invGamma;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	// [BEGIN] MethodProvider

	public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}

	/**
	 * The child is added to members before any branch runs, so every appended element is
	 * serialized. This includes elements whose type matches none of the branches below.
	 */
	public void appendMember(OfficeElement newMember) {
		this.members.add(newMember);

		// Also keep a typed reference to the child, chosen by type and tag name
		if (CT_PositiveFixedPercentage.class.isInstance(newMember)) {
			CT_PositiveFixedPercentage vNewMember = (CT_PositiveFixedPercentage) newMember;
			// getTagName must return non-null here, because equals is called on its result.
			if (vNewMember.getTagName().equals("tint")) {
				this.tint = vNewMember;
			}

			else if (vNewMember.getTagName().equals("shade")) {
				this.shade = vNewMember;
			}

			else if (vNewMember.getTagName().equals("alpha")) {
				this.alpha = vNewMember;
			}
		}

		else if (CT_ComplementTransform.class.isInstance(newMember)) {
			CT_ComplementTransform vNewMember = (CT_ComplementTransform) newMember;
			// Types with a single field take the child whatever its tag name. A second such child
			// replaces the reference, but both stay in members and both are serialized.
			this.comp = vNewMember;
		}

		else if (CT_InverseTransform.class.isInstance(newMember)) {
			CT_InverseTransform vNewMember = (CT_InverseTransform) newMember;
			this.inv = vNewMember;
		}

		else if (CT_GrayscaleTransform.class.isInstance(newMember)) {
			CT_GrayscaleTransform vNewMember = (CT_GrayscaleTransform) newMember;
			this.gray = vNewMember;
		}

		else if (CT_FixedPercentage.class.isInstance(newMember)) {
			CT_FixedPercentage vNewMember = (CT_FixedPercentage) newMember;
			// Any CT_FixedPercentage becomes alphaOff, whatever its tag name.
			this.alphaOff = vNewMember;
		}

		else if (CT_PositivePercentage.class.isInstance(newMember)) {
			CT_PositivePercentage vNewMember = (CT_PositivePercentage) newMember;
			if (vNewMember.getTagName().equals("alphaMod")) {
				this.alphaMod = vNewMember;
			}

			else if (vNewMember.getTagName().equals("hueMod")) {
				this.hueMod = vNewMember;
			}
		}

		else if (CT_PositiveFixedAngle.class.isInstance(newMember)) {
			CT_PositiveFixedAngle vNewMember = (CT_PositiveFixedAngle) newMember;
			this.hue = vNewMember;
		}

		else if (CT_Angle.class.isInstance(newMember)) {
			CT_Angle vNewMember = (CT_Angle) newMember;
			this.hueOff = vNewMember;
		}

		else if (CT_Percentage.class.isInstance(newMember)) {
			// CT_Percentage backs fifteen fields, so the tag name alone picks the slot. For
			// example, a child tagged "lumMod" sets lumMod, while one tagged "lumMax" sets no
			// field but is still serialized.
			CT_Percentage vNewMember = (CT_Percentage) newMember;
			if (vNewMember.getTagName().equals("sat")) {
				this.sat = vNewMember;
			}

			else if (vNewMember.getTagName().equals("satOff")) {
				this.satOff = vNewMember;
			}

			else if (vNewMember.getTagName().equals("satMod")) {
				this.satMod = vNewMember;
			}

			else if (vNewMember.getTagName().equals("lum")) {
				this.lum = vNewMember;
			}

			else if (vNewMember.getTagName().equals("lumOff")) {
				this.lumOff = vNewMember;
			}

			else if (vNewMember.getTagName().equals("lumMod")) {
				this.lumMod = vNewMember;
			}

			else if (vNewMember.getTagName().equals("red")) {
				this.red = vNewMember;
			}

			else if (vNewMember.getTagName().equals("redOff")) {
				this.redOff = vNewMember;
			}

			else if (vNewMember.getTagName().equals("redMod")) {
				this.redMod = vNewMember;
			}

			else if (vNewMember.getTagName().equals("green")) {
				this.green = vNewMember;
			}

			else if (vNewMember.getTagName().equals("greenOff")) {
				this.greenOff = vNewMember;
			}

			else if (vNewMember.getTagName().equals("greenMod")) {
				this.greenMod = vNewMember;
			}

			else if (vNewMember.getTagName().equals("blue")) {
				this.blue = vNewMember;
			}

			else if (vNewMember.getTagName().equals("blueOff")) {
				this.blueOff = vNewMember;
			}

			else if (vNewMember.getTagName().equals("blueMod")) {
				this.blueMod = vNewMember;
			}
		}

		else if (CT_GammaTransform.class.isInstance(newMember)) {
			CT_GammaTransform vNewMember = (CT_GammaTransform) newMember;
			this.gamma = vNewMember;
		}

		else if (CT_InverseGammaTransform.class.isInstance(newMember)) {
			CT_InverseGammaTransform vNewMember = (CT_InverseGammaTransform) newMember;
			this.invGamma = vNewMember;
		}

	}


	/**
	 * Accepts an element whose class is, or extends, any of the listed types. Only the class is
	 * tested, so tag names play no part. appendMember does not consult this method.
	 */
	public boolean isValidateMember(OfficeElement element) {
		Class<? extends OfficeElement> cls = element.getClass();

		if (CT_PositiveFixedPercentage.class.isAssignableFrom(cls))
			return true;

		if (CT_PositiveFixedPercentage.class.isAssignableFrom(cls))
			return true;

		if (CT_ComplementTransform.class.isAssignableFrom(cls))
			return true;

		if (CT_InverseTransform.class.isAssignableFrom(cls))
			return true;

		if (CT_GrayscaleTransform.class.isAssignableFrom(cls))
			return true;

		if (CT_PositiveFixedPercentage.class.isAssignableFrom(cls))
			return true;

		if (CT_FixedPercentage.class.isAssignableFrom(cls))
			return true;

		if (CT_PositivePercentage.class.isAssignableFrom(cls))
			return true;

		if (CT_PositiveFixedAngle.class.isAssignableFrom(cls))
			return true;

		if (CT_Angle.class.isAssignableFrom(cls))
			return true;

		if (CT_PositivePercentage.class.isAssignableFrom(cls))
			return true;

		if (CT_Percentage.class.isAssignableFrom(cls))
			return true;

		if (CT_Percentage.class.isAssignableFrom(cls))
			return true;

		if (CT_Percentage.class.isAssignableFrom(cls))
			return true;

		if (CT_Percentage.class.isAssignableFrom(cls))
			return true;

		if (CT_Percentage.class.isAssignableFrom(cls))
			return true;

		if (CT_Percentage.class.isAssignableFrom(cls))
			return true;

		if (CT_Percentage.class.isAssignableFrom(cls))
			return true;

		if (CT_Percentage.class.isAssignableFrom(cls))
			return true;

		if (CT_Percentage.class.isAssignableFrom(cls))
			return true;

		if (CT_Percentage.class.isAssignableFrom(cls))
			return true;

		if (CT_Percentage.class.isAssignableFrom(cls))
			return true;

		if (CT_Percentage.class.isAssignableFrom(cls))
			return true;

		if (CT_Percentage.class.isAssignableFrom(cls))
			return true;

		if (CT_Percentage.class.isAssignableFrom(cls))
			return true;

		if (CT_Percentage.class.isAssignableFrom(cls))
			return true;

		if (CT_GammaTransform.class.isAssignableFrom(cls))
			return true;

		if (CT_InverseGammaTransform.class.isAssignableFrom(cls))
			return true;

		return false;
	}

	// [END] MethodProvider

	// [BEGIN] serialize
	@Override
	public void serialize(OfficeElement element, XmlSerializer xmlsizer,
			String tagName) {
		try {
			CT_SRgbColor instance = (CT_SRgbColor) element;
			xmlsizer
					.startTag(
							"http://schemas.openxmlformats.org/drawingml/2006/main",
							tagName);
			// val is written without a null check, so it must be set before serializing. A null
			// val throws inside the try after the start tag has already been written.
			xmlsizer.attribute("", "val", instance.val.toString());

			// Children are written from members in append order, not from the typed fields, so
			// document order follows the order of appendMember calls.
			for (Iterator<OfficeElement> i = instance.getMembers(); i.hasNext();) {
				OfficeElement member = i.next();

				member.serialize(member, xmlsizer, member
						.getTagName());

			}

			xmlsizer
					.endTag(
							"http://schemas.openxmlformats.org/drawingml/2006/main",
							tagName);
		} catch (Exception err) {
			// Errors are printed with the class name and are not rethrown, and the method returns
			// normally.
			System.err.println("CT_SRgbColor");
			System.err.println(err);
		}
	}
	// [END] serialize
}
// [END] CT_SRgbColor
