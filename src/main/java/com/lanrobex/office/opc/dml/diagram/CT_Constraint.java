/*
 * Models one diagram layout constraint in the diagram namespace, with string and double attributes
 * and optional extension-list children. The constructor fills every attribute except type with a
 * default. serialize writes type first and then each other non-null attribute in a fixed order,
 * before any children. Errors are printed and rethrown with the class name, so a null type
 * surfaces to the caller as a RuntimeException.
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

/**
 * Diagram-namespace constraint with eleven attributes; type is always written and the others
 * unless set to null. Only CT_OfficeArtExtensionList children are accepted.
 */
@NotThreadSafe
public class CT_Constraint extends OfficeElement {

	private static final long serialVersionUID = -1L;

    @Nonnull
    public String type;

    @Nullable
    public String for2;

    @Nullable
    public String forName;

    @Nullable
    public String ptType;

    @Nullable
    public String refType;

    @Nullable
    public String refFor;

    @Nullable
    public String refForName;

    @Nullable
    public String refPtType;

    @Nullable
    public String op;

    @Nullable
    public Double val;

    @Nullable
    public Double fact;

    @Nonnull
    private List<OfficeElement> members;

	public CT_Constraint() {
		super();
		// type has no default and must be assigned before serialize, which calls toString on it.
		this.type = null;
		// for is a reserved word in Java, so the field is named for2, and serialize writes it
		// under the attribute name for.
		this.for2 = ITypeFormatter.StringFormatter.valueOf("self");
		this.forName = ITypeFormatter.StringFormatter.valueOf("");
		this.ptType = ITypeFormatter.StringFormatter.valueOf("all");
		this.refType = ITypeFormatter.StringFormatter.valueOf("none");
		this.refFor = ITypeFormatter.StringFormatter.valueOf("self");
		this.refForName = ITypeFormatter.StringFormatter.valueOf("");
		this.refPtType = ITypeFormatter.StringFormatter.valueOf("all");
		this.op = ITypeFormatter.StringFormatter.valueOf("none");
		// val and fact are Doubles, so Double.toString writes them with a decimal point. A value
		// of 1 is written as 1.0, for example.
		this.val = ITypeFormatter.DoubleFormatter.valueOf("0");
		this.fact = ITypeFormatter.DoubleFormatter.valueOf("1");
		this.members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}

	public void appendMember(OfficeElement element) {
		// Stores any element. isValidateMember only reports whether it is an extension list.
		this.members.add(element);
	}

	public boolean isValidateMember(OfficeElement element) {
		Class<? extends OfficeElement> element_class = element.getClass();
        // CT_OfficeArtExtensionList and its subclasses are the only accepted children.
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
			CT_Constraint folder = (CT_Constraint)parentXmlTree;
			out.startTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", tagName);
			// The attribute order in the output follows these lines: type, for, forName, ptType,
			// refType, refFor, refForName, refPtType, op, val, fact. All of them must come before
			// the child loop, since XmlPull allows attributes only right after startTag.
			out.attribute("", "type", folder.type.toString());
			if (folder.for2 != null) out.attribute("", "for", folder.for2.toString());
			if (folder.forName != null) out.attribute("", "forName", folder.forName.toString());
			if (folder.ptType != null) out.attribute("", "ptType", folder.ptType.toString());
			if (folder.refType != null) out.attribute("", "refType", folder.refType.toString());
			if (folder.refFor != null) out.attribute("", "refFor", folder.refFor.toString());
			if (folder.refForName != null) out.attribute("", "refForName", folder.refForName.toString());
			if (folder.refPtType != null) out.attribute("", "refPtType", folder.refPtType.toString());
			if (folder.op != null) out.attribute("", "op", folder.op.toString());
			// Setting val or fact to null drops that attribute from the output instead of failing.
			if (folder.val != null) out.attribute("", "val", folder.val.toString());
			if (folder.fact != null) out.attribute("", "fact", folder.fact.toString());
			Iterator<OfficeElement> iterator = folder.getMembers();
			while(iterator.hasNext()) {
				OfficeElement element = iterator.next();
				// Each extension list writes itself under its own tag name. A failure there stops
				// the remaining children and the end tag.
				element.serialize(element, out, element.getTagName());
			}
			out.endTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", tagName);
		} catch (Exception e) {
			System.err.println("CT_Constraint");
			System.err.println(e);
			throw new RuntimeException("CT_Constraint", e);
		}
	}
}
