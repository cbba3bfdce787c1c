/*
 * Models a diagram color-transform element with optional uniqueId and minVer attributes and a list
 * of child elements. The child types are name, description, categories, style-label and
 * extension-list elements. serialize writes the start tag and any non-null attributes, then has
 * each child write itself in the order it was appended. Errors are printed and rethrown as a
 * RuntimeException naming the class, so output already sent to out stays there.
 */
package com.lanrobex.office.opc.dml.diagram;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;
import com.lanrobex.office.opc.dml.CT_OfficeArtExtensionList;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_ColorTransform extends OfficeElement {

	private static final long serialVersionUID = -1L;

    @Nullable
    public String uniqueId;

    @Nullable
    public String minVer;

    @Nonnull
    private List<OfficeElement> members;

	public CT_ColorTransform() {
		super();
		// A null uniqueId leaves the attribute out. The value set here is written unless it is
		// replaced by null.
		this.uniqueId = ITypeFormatter.StringFormatter.valueOf("");
		// Null keeps an attribute out of the output; minVer is unset by default.
		this.minVer = null;
		this.members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}

	public void appendMember(OfficeElement element) {
		// Accepts any element without checking isValidateMember. The order of calls here is the
		// order the children appear in the output.
		this.members.add(element);
	}

	public boolean isValidateMember(OfficeElement element) {
		Class<? extends OfficeElement> element_class = element.getClass();
        // Five child types are accepted, each including subclasses through isAssignableFrom. Any
        // other class returns false, and a null element throws NullPointerException from getClass.
        if(CT_CTName.class.isAssignableFrom(element_class))
            return true;
        if(CT_CTDescription.class.isAssignableFrom(element_class))
            return true;
        if(CT_CTCategories.class.isAssignableFrom(element_class))
            return true;
        if(CT_CTStyleLabel.class.isAssignableFrom(element_class))
            return true;
        if(CT_OfficeArtExtensionList.class.isAssignableFrom(element_class))
            return true;
        return false;
	}



	/**
	 * @see com.lanrobex.office.opc.OfficeElement#serialize(com.lanrobex.office.opc.OfficeElement, org.xmlpull.v1.XmlSerializer, java.lang.String)
	 */
	@Override
	public void serialize(OfficeElement parentXmlTree, XmlSerializer out, String tagName) {
		try {
			// A parentXmlTree of another type throws ClassCastException, which is caught, printed
			// and rethrown below.
			CT_ColorTransform folder = (CT_ColorTransform)parentXmlTree;
			out.startTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", tagName);
			// uniqueId is optional and is left out when null.
			if(folder.uniqueId != null)
				out.attribute("", "uniqueId", folder.uniqueId.toString());
			// minVer is optional and unset by default
			if(folder.minVer != null)
				out.attribute("", "minVer", folder.minVer.toString());
			Iterator<OfficeElement> iterator = folder.getMembers();
			while(iterator.hasNext()) {
				OfficeElement element = iterator.next();
				// Each child writes itself under its own getTagName, so one child's failure aborts
				// the rest of the loop.
				element.serialize(element, out, element.getTagName());
			}
			out.endTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", tagName);
		} catch (Exception e) {
			System.err.println("CT_ColorTransform");
			System.err.println(e);
			throw new RuntimeException("CT_ColorTransform", e);
		}
	}
}
