/*
 * Models a diagram-namespace color list with meth and hueDir attributes and color children of six
 * kinds (scRGB, sRGB, HSL, system, scheme and preset). serialize writes both attributes
 * unconditionally and then each child in insertion order. Unlike most elements here, a failure is
 * only printed to standard error and serialize returns normally, leaving whatever was already
 * written in out.
 */
package com.lanrobex.office.opc.dml.diagram;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;
import com.lanrobex.office.opc.dml.CT_HslColor;
import com.lanrobex.office.opc.dml.CT_PresetColor;
import com.lanrobex.office.opc.dml.CT_SRgbColor;
import com.lanrobex.office.opc.dml.CT_ScRgbColor;
import com.lanrobex.office.opc.dml.CT_SchemeColor;
import com.lanrobex.office.opc.dml.CT_SystemColor;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Colors extends OfficeElement {

	private static final long serialVersionUID = -1L;

    @Nullable
    public String meth;

    @Nullable
    public String hueDir;

    @Nonnull
    private List<OfficeElement> members;

	public CT_Colors() {
		super();
		// Both defaults are non-null, and serialize relies on that because it writes meth and
		// hueDir without null checks.
		this.meth = ITypeFormatter.StringFormatter.valueOf("span");
		this.hueDir = ITypeFormatter.StringFormatter.valueOf("cw");
		this.members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}

	public void appendMember(OfficeElement element) {
		this.members.add(element);
	}

	public boolean isValidateMember(OfficeElement element) {
		Class<? extends OfficeElement> element_class = element.getClass();
        // Six color classes are accepted, each together with its subclasses. Anything else returns
        // false.
        if(CT_ScRgbColor.class.isAssignableFrom(element_class))
            return true;
        if(CT_SRgbColor.class.isAssignableFrom(element_class))
            return true;
        if(CT_HslColor.class.isAssignableFrom(element_class))
            return true;
        if(CT_SystemColor.class.isAssignableFrom(element_class))
            return true;
        if(CT_SchemeColor.class.isAssignableFrom(element_class))
            return true;
        if(CT_PresetColor.class.isAssignableFrom(element_class))
            return true;
        return false;
	}



	/**
	 * @see com.lanrobex.office.opc.OfficeElement#serialize(com.lanrobex.office.opc.OfficeElement, org.xmlpull.v1.XmlSerializer, java.lang.String)
	 */
	@Override
	public void serialize(OfficeElement parentXmlTree, XmlSerializer out, String tagName) {
		try {
			CT_Colors folder = (CT_Colors)parentXmlTree;
			out.startTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", tagName);
			// A null meth or hueDir throws NullPointerException here, after the start tag has been
			// sent and before any child is written.
			out.attribute("", "meth", folder.meth.toString());
			out.attribute("", "hueDir", folder.hueDir.toString());
			Iterator<OfficeElement> iterator = folder.getMembers();
			while(iterator.hasNext()) {
				OfficeElement element = iterator.next();
				element.serialize(element, out, element.getTagName());
			}
			out.endTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", tagName);
		} catch (Exception e) {
			// The exception is not rethrown, so a caller cannot tell from the return that the end
			// tag may be missing from out.
			System.err.println("CT_Colors");
			System.err.println(e);
		}
	}
}
