/*
 * Models a DrawingML shape-locking element: eleven boolean lock flags written as attributes, plus
 * child elements of which only an extension list gets a named field. appendMember records children
 * in order. serialize opens one element in the DrawingML main namespace, writes each non-null
 * flag, replays the children in append order and closes the element.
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
public class CT_ShapeLocking extends OfficeElement {
	private static final long serialVersionUID = -1L;
	
	/**
	 * Every flag starts from ITypeFormatter's parse of "false". The text written is
	 * Boolean.toString, so a flag set to Boolean.TRUE appears as "true".
	 */
	@Nullable
	public Boolean noGrp = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean noSelect = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean noRot = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean noChangeAspect = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean noMove = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean noResize = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean noEditPoints = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean noAdjustHandles = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean noChangeArrowheads = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean noChangeShapeType = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean noTextEdit = ITypeFormatter.BooleanFormatter.valueOf("false");
	public CT_OfficeArtExtensionList extLst;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	/**
	 * Every child is kept whatever its type. Only a CT_OfficeArtExtensionList also updates extLst;
	 * a later one replaces an earlier one in the field while both remain listed.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
		if(CT_OfficeArtExtensionList.class.isInstance(member)){
			extLst = (CT_OfficeArtExtensionList)member;
		}
	}

	/**
	 * Returns true only for CT_OfficeArtExtensionList or a subclass. appendMember does not call
	 * this, so callers that want the check must make it before appending.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clazz = member.getClass();
		if(CT_OfficeArtExtensionList.class.isAssignableFrom(clazz)){
			return true;
		}
		return false;
	}
	
	@Override
	public void serialize(OfficeElement obj, XmlSerializer serializer, String tagname) {
		try {
			CT_ShapeLocking ele = (CT_ShapeLocking)obj;
			String nameSpace = "http://schemas.openxmlformats.org/drawingml/2006/main";
			serializer.startTag(nameSpace, tagname);
			
				// Attributes have to come before child elements. Every flag that is set is emitted,
				// even at its false default; a null flag is left out.
				if(ele.noGrp != null) serializer.attribute("", "noGrp", ele.noGrp.toString());
				if(ele.noSelect != null) serializer.attribute("", "noSelect", ele.noSelect.toString());
				if(ele.noRot != null) serializer.attribute("", "noRot", ele.noRot.toString());
				if(ele.noChangeAspect != null) serializer.attribute("", "noChangeAspect", ele.noChangeAspect.toString());
				if(ele.noMove != null) serializer.attribute("", "noMove", ele.noMove.toString());
				if(ele.noResize != null) serializer.attribute("", "noResize", ele.noResize.toString());
				if(ele.noEditPoints != null) serializer.attribute("", "noEditPoints", ele.noEditPoints.toString());
				if(ele.noAdjustHandles != null) serializer.attribute("", "noAdjustHandles", ele.noAdjustHandles.toString());
				if(ele.noChangeArrowheads != null) serializer.attribute("", "noChangeArrowheads", ele.noChangeArrowheads.toString());
				if(ele.noChangeShapeType != null) serializer.attribute("", "noChangeShapeType", ele.noChangeShapeType.toString());
				if(ele.noTextEdit != null) serializer.attribute("", "noTextEdit", ele.noTextEdit.toString());
			
			// Each child passes itself as obj and uses its own getTagName, so the tag set when the
			// child was built is the one emitted.
			Iterator<OfficeElement> itr = ele.getMembers();
			while(itr.hasNext()){
				OfficeElement member = itr.next();
				member.serialize(member, serializer, member.getTagName());
			}
			serializer.endTag(nameSpace, tagname);
		} catch (Exception e) {
            // Failures are printed with the class name and not rethrown, so the method returns
            // normally.
            System.err.println("CT_ShapeLocking");
            System.err.println(e);
        }
	}
}
