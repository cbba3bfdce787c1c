/*
 * Holds text run character properties: nineteen attributes stored as nullable public fields, plus
 * a list of child elements. serialize opens a tag in the DrawingML main namespace and adds each
 * non-null attribute as an unqualified attribute. It then has each child write itself under its
 * own tag name before closing the tag. isValidateMember decides which child classes this element
 * accepts, but appendMember adds any member without asking it, so the check only has effect where
 * a caller invokes it.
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

@NotThreadSafe
public class CT_TextCharacterProperties extends OfficeElement {

	private static final long serialVersionUID = -1L;

	// attr kumimoji
	@Nullable
	public Boolean kumimoji;
	// attr lang
	@Nullable
	public String lang;
	// attr altLang
	@Nullable
	public String altLang;
	// attr sz
	@Nullable
	public Integer sz;
	// attr b
	@Nullable
	public Boolean b;
	// attr i
	@Nullable
	public Boolean i;
	// attr u
	@Nullable
	public String u;
	// attr strike
	@Nullable
	public String strike;
	// attr kern
	@Nullable
	public Integer kern;
	// attr cap
	@Nullable
	public String cap;
	// attr spc
	@Nullable
	public String spc;
	// attr normalizeH
	@Nullable
	public Boolean normalizeH;
	// attr baseline
	@Nullable
	public String baseline;
	// attr noProof
	@Nullable
	public Boolean noProof;
	// attr dirty
	@Nullable
	public Boolean dirty = ITypeFormatter.BooleanFormatter.valueOf("true");
	// attr err
	@Nullable
	public Boolean err = ITypeFormatter.BooleanFormatter.valueOf("false");
	// attr smtClean
	@Nullable
	public Boolean smtClean = ITypeFormatter.BooleanFormatter.valueOf("true");
	// attr smtId
	@Nullable
	public Long smtId = ITypeFormatter.LongFormatter.valueOf("0");
	// attr bmk
	@Nullable
	public String bmk;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Accepts a member whose class is one of the listed types or a subclass of one, since
	 * isAssignableFrom tests each listed type against the member's runtime class; for example, a
	 * subclass of CT_Color returns true. The accepted kinds are line properties, the fill
	 * variants, effect list and container, color, the underline line and fill forms, fonts,
	 * hyperlinks, CT_Boolean and the extension list. Any other class falls through to false.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clazz = member.getClass();
		// check the member classes for validation
		if (CT_LineProperties.class.isAssignableFrom(clazz))
			return true;
		if (CT_NoFillProperties.class.isAssignableFrom(clazz))
			return true;
		if (CT_SolidColorFillProperties.class.isAssignableFrom(clazz))
			return true;
		if (CT_GradientFillProperties.class.isAssignableFrom(clazz))
			return true;
		if (CT_BlipFillProperties.class.isAssignableFrom(clazz))
			return true;
		if (CT_PatternFillProperties.class.isAssignableFrom(clazz))
			return true;
		if (CT_GroupFillProperties.class.isAssignableFrom(clazz))
			return true;
		if (CT_EffectList.class.isAssignableFrom(clazz))
			return true;
		if (CT_EffectContainer.class.isAssignableFrom(clazz))
			return true;
		if (CT_Color.class.isAssignableFrom(clazz))
			return true;
		if (CT_TextUnderlineLineFollowText.class.isAssignableFrom(clazz))
			return true;
		if (CT_LineProperties.class.isAssignableFrom(clazz))
			return true;
		if (CT_TextUnderlineFillFollowText.class.isAssignableFrom(clazz))
			return true;
		if (CT_TextUnderlineFillGroupWrapper.class.isAssignableFrom(clazz))
			return true;
		if (CT_TextFont.class.isAssignableFrom(clazz))
			return true;
		if (CT_TextFont.class.isAssignableFrom(clazz))
			return true;
		if (CT_TextFont.class.isAssignableFrom(clazz))
			return true;
		if (CT_TextFont.class.isAssignableFrom(clazz))
			return true;
		if (CT_Hyperlink.class.isAssignableFrom(clazz))
			return true;
		if (CT_Hyperlink.class.isAssignableFrom(clazz))
			return true;
		if (CT_Boolean.class.isAssignableFrom(clazz))
			return true;
		if (CT_OfficeArtExtensionList.class.isAssignableFrom(clazz))
			return true;
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
			try {
				CT_TextCharacterProperties self = (CT_TextCharacterProperties) element;
				// XmlSerializer only accepts attribute calls on a tag that is still open, so they
				// must come right after startTag and before any child is written. The order of the
				// if-blocks fixes the attribute order in the output.
				serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
				// optional attributes are written only when set
				if (self.kumimoji != null)
					serializer.attribute("", "kumimoji", self.kumimoji.toString());
				if (self.lang != null)
					serializer.attribute("", "lang", self.lang.toString());
				if (self.altLang != null)
					serializer.attribute("", "altLang", self.altLang.toString());
				if (self.sz != null)
					serializer.attribute("", "sz", self.sz.toString());
				if (self.b != null)
					serializer.attribute("", "b", self.b.toString());
				if (self.i != null)
					serializer.attribute("", "i", self.i.toString());
				if (self.u != null)
					serializer.attribute("", "u", self.u.toString());
				if (self.strike != null)
					serializer.attribute("", "strike", self.strike.toString());
				if (self.kern != null)
					serializer.attribute("", "kern", self.kern.toString());
				if (self.cap != null)
					serializer.attribute("", "cap", self.cap.toString());
				if (self.spc != null)
					serializer.attribute("", "spc", self.spc.toString());
				if (self.normalizeH != null)
					serializer.attribute("", "normalizeH", self.normalizeH.toString());
				if (self.baseline != null)
					serializer.attribute("", "baseline", self.baseline.toString());
				if (self.noProof != null)
					serializer.attribute("", "noProof", self.noProof.toString());
				// dirty, err, smtClean and smtId are the only fields here given initial values,
				// taken from ITypeFormatter. Whenever those values are non-null they are written
				// even if the caller never touches them, so a caller who wants them left out must
				// set them to null. For example, setting only lang on a new instance writes lang
				// plus these four attributes.
				if (self.dirty != null)
					serializer.attribute("", "dirty", self.dirty.toString());
				if (self.err != null)
					serializer.attribute("", "err", self.err.toString());
				if (self.smtClean != null)
					serializer.attribute("", "smtClean", self.smtClean.toString());
				if (self.smtId != null)
					serializer.attribute("", "smtId", self.smtId.toString());
				if (self.bmk != null)
					serializer.attribute("", "bmk", self.bmk.toString());
				// Children are written in append order after all attributes. Each child receives
				// itself as the element argument and supplies its own tag name.
				for (Iterator<OfficeElement> it = self.getMembers(); it.hasNext();) {
					OfficeElement child = it.next();
					child.serialize(child, serializer, child.getTagName());
				}
				serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			} catch (Exception e) {
				// Any exception, including a failed cast of element, is printed with the class
				// name and the method returns normally. Whatever was already written to the
				// serializer stays in place.
				System.err.println("CT_TextCharacterProperties");
				System.err.println(e);
			}
	}
}
