/*
 * Models text body properties: many optional attributes held in public fields, plus children kept
 * both in an ordered list and, for recognised types, in typed fields. appendMember puts every
 * member in the list and also assigns it to the first typed field whose class matches. serialize
 * reads only the list, writes each non-null attribute, then each child in append order, and
 * rethrows any failure wrapped in a RuntimeException.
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
public class CT_TextBodyProperties extends OfficeElement {


	private static final long serialVersionUID = -1L;
	@Nullable
	public Integer rot;
	@Nullable
	public Boolean spcFirstLastPara;
	@Nullable
	public String vertOverflow;
	@Nullable
	public String horzOverflow;
	@Nullable
	public String vert;
	@Nullable
	public String wrap;
	@Nullable
	public String lIns;
	@Nullable
	public String tIns;
	@Nullable
	public String rIns;
	@Nullable
	public String bIns;
	@Nullable
	public Integer numCol;
	@Nullable
	public Integer spcCol;
	@Nullable
	public Boolean rtlCol;
	@Nullable
	public Boolean fromWordArt;
	@Nullable
	public String anchor;
	@Nullable
	public Boolean anchorCtr;
	@Nullable
	public Boolean forceAA;
	@Nullable
	public Boolean upright;
	@Nullable
	public Boolean compatLnSpc;
	/**
	 * Set only by appendMember when a CT_PresetTextShape is added; until then it holds null.
	 */
	@Nonnull
	public CT_PresetTextShape prstTxWarp;
	/**
	 * These typed fields mirror entries in members. serialize ignores them and writes the list, so
	 * assigning one of them directly does not add that child to the output.
	 */
	public CT_TextNoAutofit noAutofit;
	public CT_TextNormalAutofit normAutofit;
	public CT_TextShapeAutofit spAutoFit;
	public CT_Scene3D scene3d;
	public CT_Shape3D sp3d;
	public CT_FlatText flatTx;
	public CT_OfficeArtExtensionList extLst;

	private List<OfficeElement> members;

	public CT_TextBodyProperties() {
		members = new LinkedList<OfficeElement>();
		// upright is the only attribute given a starting value, so it is written unless a caller
		// clears it; every other attribute is left out of the output while it is null.
		upright = ITypeFormatter.BooleanFormatter.valueOf("false");
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		// The member goes into the list before the type checks, so it is serialized even when it
		// matches none of the typed fields.
		this.members.add(member);
		// The else-if chain assigns at most one field. Appending a second member of the same type
		// replaces the field but keeps both in the list: after two CT_Scene3D appends, scene3d
		// points to the second one while serialize writes both.
		if(CT_PresetTextShape.class.isInstance(member)){
			prstTxWarp = (CT_PresetTextShape) member;
		}
		else if(CT_TextNoAutofit.class.isInstance(member)){
			noAutofit = (CT_TextNoAutofit) member;
		}
		else if(CT_TextNormalAutofit.class.isInstance(member)){
			normAutofit = (CT_TextNormalAutofit) member;
		}
		else if(CT_TextShapeAutofit.class.isInstance(member)){
			spAutoFit = (CT_TextShapeAutofit) member;
		}
		else if(CT_Scene3D.class.isInstance(member)){
			scene3d = (CT_Scene3D) member;
		}
		else if(CT_Shape3D.class.isInstance(member)){
			sp3d = (CT_Shape3D) member;
		}
		else if(CT_FlatText.class.isInstance(member)){
			flatTx = (CT_FlatText) member;
		}
		else if(CT_OfficeArtExtensionList.class.isInstance(member)){
			extLst = (CT_OfficeArtExtensionList) member;
		}
	}

	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
		// Accepts the same eight child classes that appendMember maps to fields, including
		// subclasses; this check is separate from appendMember and must be called on its own.
		if(CT_PresetTextShape.class.isAssignableFrom(memberClass)){
			return true;
		}
		if(CT_TextNoAutofit.class.isAssignableFrom(memberClass)){
			return true;
		}
		if(CT_TextNormalAutofit.class.isAssignableFrom(memberClass)){
			return true;
		}
		if(CT_TextShapeAutofit.class.isAssignableFrom(memberClass)){
			return true;
		}
		if(CT_Scene3D.class.isAssignableFrom(memberClass)){
			return true;
		}
		if(CT_Shape3D.class.isAssignableFrom(memberClass)){
			return true;
		}
		if(CT_FlatText.class.isAssignableFrom(memberClass)){
			return true;
		}
		if(CT_OfficeArtExtensionList.class.isAssignableFrom(memberClass)){
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
		try {
			/**
			 * Serialize class tag 
			 */
			CT_TextBodyProperties elem = (CT_TextBodyProperties) element;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			/**
			 * Serialize attribute
			 */
			if(elem.rot != null) serializer.attribute("","rot",elem.rot.toString());
			if(elem.spcFirstLastPara != null) serializer.attribute("","spcFirstLastPara",elem.spcFirstLastPara.toString());
			if(elem.vertOverflow != null) serializer.attribute("","vertOverflow",elem.vertOverflow.toString());
			if(elem.horzOverflow != null) serializer.attribute("","horzOverflow",elem.horzOverflow.toString());
			if(elem.vert != null) serializer.attribute("","vert",elem.vert.toString());
			if(elem.wrap != null) serializer.attribute("","wrap",elem.wrap.toString());
			if(elem.lIns != null) serializer.attribute("","lIns",elem.lIns.toString());
			if(elem.tIns != null) serializer.attribute("","tIns",elem.tIns.toString());
			if(elem.rIns != null) serializer.attribute("","rIns",elem.rIns.toString());
			if(elem.bIns != null) serializer.attribute("","bIns",elem.bIns.toString());
			if(elem.numCol != null) serializer.attribute("","numCol",elem.numCol.toString());
			if(elem.spcCol != null) serializer.attribute("","spcCol",elem.spcCol.toString());
			if(elem.rtlCol != null) serializer.attribute("","rtlCol",elem.rtlCol.toString());
			if(elem.fromWordArt != null) serializer.attribute("","fromWordArt",elem.fromWordArt.toString());
			if(elem.anchor != null) serializer.attribute("","anchor",elem.anchor.toString());
			if(elem.anchorCtr != null) serializer.attribute("","anchorCtr",elem.anchorCtr.toString());
			if(elem.forceAA != null) serializer.attribute("","forceAA",elem.forceAA.toString());
			if(elem.upright != null) serializer.attribute("","upright",elem.upright.toString());
			if(elem.compatLnSpc != null) serializer.attribute("","compatLnSpc",elem.compatLnSpc.toString());
			/**
			 * Serialize children elements --Elements construct
			 */
			 Iterator<OfficeElement> iterator = elem.getMembers();
			 while(iterator.hasNext()){
			 	OfficeElement member = iterator.next();
			 	member.serialize(member, serializer, member.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch (Exception e) {
			System.err.println("CT_TextBodyProperties");
			System.err.println(e);
			// The wrapped RuntimeException carries the class name as its message, after the same
			// name and the exception have been printed.
			throw new RuntimeException("CT_TextBodyProperties", e);
		}
	}
}
