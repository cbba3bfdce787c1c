/*
 * Holds the parts of a DrawingML-namespace theme element and writes them back out as XML through
 * an XmlPull serializer. appendMember keeps every child in an ordered list and also points the
 * matching typed field at it. serialize writes the optional name attribute, then each listed child
 * in append order. The typed fields are only views: serialize reads the list alone, so a child
 * assigned straight to a field and never appended is not written.
 */
package com.lanrobex.office.opc.dml.theme;

import com.lanrobex.office.opc.OfficeElement;

public class CT_Theme extends OfficeElement{
	
	public java.lang.String name;
	
	public com.lanrobex.office.opc.dml.CT_BaseStyles themeElements;
	
	public com.lanrobex.office.opc.dml.CT_CustomColorList custClrLst;
	
	public com.lanrobex.office.opc.dml.CT_OfficeArtExtensionList extLst;
	
	public com.lanrobex.office.opc.dml.CT_ObjectStyleDefaults objectDefaults;
	
	public com.lanrobex.office.opc.dml.CT_ColorSchemeList extraClrSchemeLst;
	
	
	
	private java.util.List<OfficeElement> members = new java.util.LinkedList<OfficeElement>();
	
	
	public java.util.Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	public void appendMember(OfficeElement member) {
		// The member is listed before any type test, so a member of an unlisted type is still
		// written by serialize even though no field points at it.
		members.add(member);
		// The loop runs once, and each break stops at the first matching type. A second child of
		// the same type repoints the field, while both stay listed and both are written.
		while(true){
			if(com.lanrobex.office.opc.dml.CT_CustomColorList.class.isInstance(member)){
				custClrLst = (com.lanrobex.office.opc.dml.CT_CustomColorList)member;
				break;
			}
			if(com.lanrobex.office.opc.dml.CT_OfficeArtExtensionList.class.isInstance(member)){
				extLst = (com.lanrobex.office.opc.dml.CT_OfficeArtExtensionList)member;
				break;
			}
			if(com.lanrobex.office.opc.dml.CT_ColorSchemeList.class.isInstance(member)){
				extraClrSchemeLst = (com.lanrobex.office.opc.dml.CT_ColorSchemeList)member;
				break;
			}
			if(com.lanrobex.office.opc.dml.CT_ObjectStyleDefaults.class.isInstance(member)){
				objectDefaults = (com.lanrobex.office.opc.dml.CT_ObjectStyleDefaults)member;
				break;
			}
			if(com.lanrobex.office.opc.dml.CT_BaseStyles.class.isInstance(member)){
				themeElements = (com.lanrobex.office.opc.dml.CT_BaseStyles)member;
				break;
			}
			break;
		}
	}
	
	public boolean isValidateMember(OfficeElement member) {
		// appendMember does not call this check, so it screens only for callers that ask. A null
		// member throws NullPointerException here.
		Class<? extends OfficeElement> memberClz = member.getClass();
		if(com.lanrobex.office.opc.dml.CT_CustomColorList.class.isAssignableFrom(memberClz)){
			return true;
		}
		if(com.lanrobex.office.opc.dml.CT_OfficeArtExtensionList.class.isAssignableFrom(memberClz)){
			return true;
		}
		if(com.lanrobex.office.opc.dml.CT_ColorSchemeList.class.isAssignableFrom(memberClz)){
			return true;
		}
		if(com.lanrobex.office.opc.dml.CT_ObjectStyleDefaults.class.isAssignableFrom(memberClz)){
			return true;
		}
		if(com.lanrobex.office.opc.dml.CT_BaseStyles.class.isAssignableFrom(memberClz)){
			return true;
		}
		return false;
	}
	
	@Override
	public void serialize(OfficeElement obj, org.xmlpull.v1.XmlSerializer ser, String tagName) {
		try{
			CT_Theme ele = (com.lanrobex.office.opc.dml.theme.CT_Theme) obj;
			ser.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			if(ele.name != null){
				// The empty namespace makes name an unqualified attribute. XmlSerializer accepts
				// attributes only right after startTag, which is why the children are written
				// after it.
				ser.attribute("", "name", ele.name);
			}
			java.util.Iterator<OfficeElement> itr = ele.getMembers();
			while (itr.hasNext()) {
				OfficeElement child = itr.next();
				child.serialize(child, ser, child.getTagName());
			}
			ser.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		}catch(Exception e){
			// Failures are printed to standard error and passed on to the caller.
			System.err.println("CT_Theme");
			System.err.println(e);
			throw new RuntimeException("CT_Theme", e);
		}
	}
	private static final long serialVersionUID = 1L;
}
