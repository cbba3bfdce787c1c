/*
 * Keeps children in an ordered list mirrored into typed public fields, and carries four optional
 * rsid strings that become attributes. appendMember stores each child and then routes it to a
 * field by runtime class, using the tag name to split CT_HdrFtrRef between header and footer
 * references and CT_OnOff among five flags. isValidateMember is a class-only check kept apart from
 * appendMember. serialize writes the set rsid attributes, then every stored child in append order,
 * ignoring the typed fields.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_SectPr extends OfficeElement {

	private static final long serialVersionUID = -1;
	/**
	 * Every appended child lives here in order, including repeats and children no field captures;
	 * serialize reads only this list.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	/**
	 * Holds only the last CT_HdrFtrRef appended with tag "headerReference"; appending two leaves
	 * both in members and both written, with this field on the second.
	 */
	public CT_HdrFtrRef headerReference;
	
	public CT_HdrFtrRef footerReference;
	
	public CT_FtnProps footnotePr;
	
	public CT_EdnProps endnotePr;
	
	public CT_SectType type;
	
	public CT_PageSz pgSz;
	
	public CT_PageMar pgMar;
	
	public CT_PaperSource paperSrc;
	
	public CT_PageBorders pgBorders;
	
	public CT_LineNumber lnNumType;
	
	public CT_PageNumber pgNumType;
	
	public CT_Columns cols;
	
	public CT_OnOff formProt;
	
	public CT_VerticalJc vAlign;
	
	public CT_OnOff noEndnote;
	
	public CT_OnOff titlePg;
	
	public CT_TextDirection textDirection;
	
	public CT_OnOff bidi;
	
	public CT_OnOff rtlGutter;
	
	public CT_DocGrid docGrid;
	
	public CT_Rel printerSettings;
	
	public CT_SectPrChange sectPrChange;
	
	/**
	 * Written as the rsidRPr attribute when non-null; left null, the attribute is omitted.
	 */
	@Nullable
	public String rsidRPr;
	
	@Nullable
	public String rsidDel;
	
	@Nullable
	public String rsidR;
	
	@Nullable
	public String rsidSect;

	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	public void appendMember(OfficeElement e) {
		members.add(e);
		
		// Tag names split this class: a CT_HdrFtrRef tagged "footerReference" sets
		// footerReference, and any other tag sets no field though the child is still kept.
		if(CT_HdrFtrRef.class.isInstance(e)){
			CT_HdrFtrRef a = (CT_HdrFtrRef)e;
			if(a.getTagName().equals("headerReference")){
				this.headerReference = a;
			}else if(a.getTagName().equals("footerReference")){
				this.footerReference = a;
			}
		}else if(CT_FtnProps.class.isInstance(e)){
			this.footnotePr = (CT_FtnProps)e;
		}else if(CT_EdnProps.class.isInstance(e)){
			this.endnotePr = (CT_EdnProps)e;
		}else if(CT_SectType.class.isInstance(e)){
			this.type = (CT_SectType)e;
		}else if(CT_PageSz.class.isInstance(e)){
			this.pgSz = (CT_PageSz)e;
		}else if(CT_PageMar.class.isInstance(e)){
			this.pgMar = (CT_PageMar)e;
		}else if(CT_PaperSource.class.isInstance(e)){
			this.paperSrc = (CT_PaperSource)e;
		}else if(CT_PageBorders.class.isInstance(e)){
			this.pgBorders = (CT_PageBorders)e;
		}else if(CT_LineNumber.class.isInstance(e)){
			this.lnNumType = (CT_LineNumber)e;
		}else if(CT_PageNumber.class.isInstance(e)){
			this.pgNumType = (CT_PageNumber)e;
		}else if(CT_Columns.class.isInstance(e)){
			this.cols = (CT_Columns)e;
		}else if(CT_OnOff.class.isInstance(e)){
			CT_OnOff a = (CT_OnOff)e;
			   // Five flags share CT_OnOff; one tagged "titlePg" sets titlePg, one tagged "bidi"
			   // sets bidi, and an unlisted tag such as "foo" sets nothing.
			   if(a.getTagName().equals("formProt")){
				this.formProt = a;
			}else if(a.getTagName().equals("noEndnote")){
				this.noEndnote = a;
			}else if(a.getTagName().equals("titlePg")){
				this.titlePg = a;
			}else if(a.getTagName().equals("bidi")){
				this.bidi = a;
			}else if(a.getTagName().equals("rtlGutter")){
				this.rtlGutter = a;
			}
		}else if(CT_VerticalJc.class.isInstance(e)){
			this.vAlign = (CT_VerticalJc)e;
		}else if(CT_TextDirection.class.isInstance(e)){
			this.textDirection = (CT_TextDirection)e;
		}else if(CT_DocGrid.class.isInstance(e)){
			this.docGrid = (CT_DocGrid)e;
		}else if(CT_Rel.class.isInstance(e)){
			this.printerSettings = (CT_Rel)e;
		}else if(CT_SectPrChange.class.isInstance(e)){
			this.sectPrChange = (CT_SectPrChange)e;
		}

	}
	
	/**
	 * Checks class only, so every CT_HdrFtrRef or CT_OnOff passes whatever its tag name; null
	 * gives false since Class.isInstance(null) is false.
	 */
	public boolean isValidateMember(OfficeElement e) {
		@SuppressWarnings("unchecked")
		OfficeElement clazz = e;
		
		if(CT_HdrFtrRef.class.isInstance(clazz)){
			return true;
		}else if(CT_HdrFtrRef.class.isInstance(clazz)){
			return true;
		}else if(CT_FtnProps.class.isInstance(clazz)){
			return true;
		}else if(CT_EdnProps.class.isInstance(clazz)){
			return true;
		}else if(CT_SectType.class.isInstance(clazz)){
			return true;
		}else if(CT_PageSz.class.isInstance(clazz)){
			return true;
		}else if(CT_PageMar.class.isInstance(clazz)){
			return true;
		}else if(CT_PaperSource.class.isInstance(clazz)){
			return true;
		}else if(CT_PageBorders.class.isInstance(clazz)){
			return true;
		}else if(CT_LineNumber.class.isInstance(clazz)){
			return true;
		}else if(CT_PageNumber.class.isInstance(clazz)){
			return true;
		}else if(CT_Columns.class.isInstance(clazz)){
			return true;
		}else if(CT_OnOff.class.isInstance(clazz)){
			return true;
		}else if(CT_VerticalJc.class.isInstance(clazz)){
			return true;
		}else if(CT_OnOff.class.isInstance(clazz)){
			return true;
		}else if(CT_OnOff.class.isInstance(clazz)){
			return true;
		}else if(CT_TextDirection.class.isInstance(clazz)){
			return true;
		}else if(CT_OnOff.class.isInstance(clazz)){
			return true;
		}else if(CT_OnOff.class.isInstance(clazz)){
			return true;
		}else if(CT_DocGrid.class.isInstance(clazz)){
			return true;
		}else if(CT_Rel.class.isInstance(clazz)){
			return true;
		}else if(CT_SectPrChange.class.isInstance(clazz)){
			return true;
		}
		
		// Falls through here only for classes outside the accepted set.
		return false;
	}	
	
	@Override
	public void serialize(OfficeElement node, XmlSerializer s, String tagName) {
		try{
			CT_SectPr elem = (CT_SectPr)node;
			// Only the rsid attributes that are set are written. They are written in the
			// main namespace ahead of any child, since XmlSerializer allows attributes only
			// straight after startTag.
			s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
			if(elem.rsidRPr != null) s.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "rsidRPr", elem.rsidRPr.toString());
			if(elem.rsidDel != null) s.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "rsidDel", elem.rsidDel.toString());
			if(elem.rsidR != null) s.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "rsidR", elem.rsidR.toString());
			if(elem.rsidSect != null) s.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "rsidSect", elem.rsidSect.toString());
			// Each child writes itself under its own tag name; output order is append order, not
			// the order the fields are declared in.
			Iterator<OfficeElement> itr = elem.getMembers();
			while(itr.hasNext()){
				OfficeElement e = itr.next();
				e.serialize(e, s, e.getTagName());
			}
			s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
		}catch(Exception e){
			// Errors are reported on standard error and not rethrown; whatever was already written
			// stays in the serializer.
			System.err.println("CT_SectPr");
			System.err.println(e);
		}
	}
}
