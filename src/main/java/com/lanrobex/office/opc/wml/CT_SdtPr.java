/*
 * Models a WordprocessingML element that keeps its children in one ordered list and also exposes
 * them through typed public fields for direct lookup. appendMember is the only path that fills
 * both: it stores the child, then picks a field by runtime class and, where several fields share a
 * class, by tag name. isValidateMember is a separate yes/no check by class alone, and appendMember
 * does not consult it. serialize writes only the ordered list, so a field assigned directly
 * without appendMember is not written.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_SdtPr extends OfficeElement {

	private static final long serialVersionUID = -1;
	/**
	 * Children in append order; this list, not the typed fields, decides what serialize writes and
	 * in what order.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public CT_RPr rPr;
	
	public CT_String alias;
	
	public CT_String tag;
	
	public CT_DecimalNumber  id;
	
	public CT_Lock lock;
	
	public CT_Placeholder placeholder;
	
	public CT_OnOff temporary;
	
	public CT_OnOff showingPlcHdr;
	
	public CT_DataBinding dataBinding;
	
	public CT_DecimalNumber  label;
	
	public CT_UnsignedDecimalNumber tabIndex;
	
	public CT_Empty equation;
	
	public CT_SdtComboBox comboBox;
	
	public CT_SdtDate date;
	
	public CT_SdtDocPart docPartObj;
	
	public CT_SdtDocPart docPartList;
	
	public CT_SdtDropDownList dropDownList;
	
	public CT_Empty picture;
	
	public CT_Empty richText;
	
	public CT_SdtText text;
	
	public CT_Empty citation;
	
	public CT_Empty group;
	
	public CT_Empty bibliography;

	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	public void appendMember(OfficeElement e) {
		// The child is stored before any routing, so it is kept and serialized even when no branch
		// below matches or its tag name is unknown.
		members.add(e);
		
		// Branches test the runtime class in a fixed order and stop at the first match. A second
		// child of the same kind replaces the earlier field value, while the list keeps both.
		if(CT_RPr.class.isInstance(e)){
			rPr = (CT_RPr)e;
		}else if(CT_String.class.isInstance(e)){
			CT_String a = (CT_String)e;
			// CT_String backs two fields, so the tag name chooses: one tagged "alias" sets alias,
			// one tagged "tag" sets tag, and any other tag sets neither.
			if(a.getTagName().equals("alias")){
				this.alias = a;
			}else if(a.getTagName().equals("tag")){
				this.tag = a;
			}
		}else if(CT_DecimalNumber.class.isInstance(e)){
			CT_DecimalNumber a = (CT_DecimalNumber)e;
			if(a.getTagName().equals("id")){
				this.id = a;
			}else if(a.getTagName().equals("label")){
				this.label = a;
			}
		}else if(CT_Lock.class.isInstance(e)){
			this.lock = (CT_Lock)e;
		}else if(CT_Placeholder.class.isInstance(e)){
			placeholder = (CT_Placeholder)e;
		}else if(CT_OnOff.class.isInstance(e)){
			CT_OnOff a = (CT_OnOff)e;
			if(a.getTagName().equals("temporary")){
				this.temporary = a;
			}else if(a.getTagName().equals("showingPlcHdr")){
				this.showingPlcHdr = a;
			}
		}else if(CT_DataBinding.class.isInstance(e)){
			dataBinding = (CT_DataBinding)e;
		}else if(CT_UnsignedDecimalNumber.class.isInstance(e)){
			tabIndex = (CT_UnsignedDecimalNumber)e;
		}else if(CT_Empty.class.isInstance(e)){
			// Six fields share CT_Empty; a CT_Empty tagged "richText" lands in richText, while one
			// tagged "foo" stays only in members.
			CT_Empty a = (CT_Empty)e;
			if(a.getTagName().equals("equation")){
				this.equation = a;
			}else if(a.getTagName().equals("picture")){
				this.picture = a;
			}else if(a.getTagName().equals("richText")){
				this.richText = a;
			}else if(a.getTagName().equals("citation")){
				this.citation = a;
			}else if(a.getTagName().equals("group")){
				this.group = a;
			}else if(a.getTagName().equals("bibliography")){
				this.bibliography = a;
			}
		}else if(CT_SdtComboBox.class.isInstance(e)){
			this.comboBox = (CT_SdtComboBox)e;
		}else if(CT_SdtDate.class.isInstance(e)){
			this.date = (CT_SdtDate)e;
		}else if(CT_SdtDocPart.class.isInstance(e)){
			CT_SdtDocPart a = (CT_SdtDocPart)e;
			if(a.getTagName().equals("docPartObj")){
				this.docPartObj = a;
			}else if(a.getTagName().equals("docPartList")){
				this.docPartList = a;
			}
		}else if(CT_SdtDropDownList.class.isInstance(e)){
			this.dropDownList = (CT_SdtDropDownList)e;
		}else if(CT_SdtText.class.isInstance(e)){
			this.text = (CT_SdtText)e;
		}

	}
	
	/**
	 * Answers by class alone, so any CT_Empty or CT_OnOff passes whatever its tag name, and true
	 * here does not mean appendMember will fill a field. A null argument gets false because
	 * Class.isInstance(null) is false.
	 */
	public boolean isValidateMember(OfficeElement e) {
		@SuppressWarnings("unchecked")
		OfficeElement clazz = e;
		
		if(CT_RPr.class.isInstance(clazz)){
			return true;
		}else if(CT_String.class.isInstance(clazz)){
			return true;
		}else if(CT_String.class.isInstance(clazz)){
			return true;
		}else if(CT_DecimalNumber.class.isInstance(clazz)){
			return true;
		}else if(CT_Lock.class.isInstance(clazz)){
			return true;
		}else if(CT_Placeholder.class.isInstance(clazz)){
			return true;
		}else if(CT_OnOff.class.isInstance(clazz)){
			return true;
		}else if(CT_OnOff.class.isInstance(clazz)){
			return true;
		}else if(CT_DataBinding.class.isInstance(clazz)){
			return true;
		}else if(CT_DecimalNumber.class.isInstance(clazz)){
			return true;
		}else if(CT_UnsignedDecimalNumber.class.isInstance(clazz)){
			return true;
		}else if(CT_Empty.class.isInstance(clazz)){
			return true;
		}else if(CT_SdtComboBox.class.isInstance(clazz)){
			return true;
		}else if(CT_SdtDate.class.isInstance(clazz)){
			return true;
		}else if(CT_SdtDocPart.class.isInstance(clazz)){
			return true;
		}else if(CT_SdtDocPart.class.isInstance(clazz)){
			return true;
		}else if(CT_SdtDropDownList.class.isInstance(clazz)){
			return true;
		}else if(CT_Empty.class.isInstance(clazz)){
			return true;
		}else if(CT_Empty.class.isInstance(clazz)){
			return true;
		}else if(CT_SdtText.class.isInstance(clazz)){
			return true;
		}else if(CT_Empty.class.isInstance(clazz)){
			return true;
		}else if(CT_Empty.class.isInstance(clazz)){
			return true;
		}else if(CT_Empty.class.isInstance(clazz)){
			return true;
		}
		
		return false;
	}	
	
	@Override
	public void serialize(OfficeElement node, XmlSerializer s, String tagName) {
		try{
			CT_SdtPr elem = (CT_SdtPr)node;
			s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
			// Each child serializes itself under its own tag name, so the output nesting follows
			// the member tree.
			Iterator<OfficeElement> itr = elem.getMembers();
			while(itr.hasNext()){
				OfficeElement e = itr.next();
				e.serialize(e, s, e.getTagName());
			}
			s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
		}catch(Exception e){
			// Any exception is printed to standard error and not rethrown; tags already written
			// stay in the serializer's output.
			System.err.println("CT_SdtPr");
			System.err.println(e);
		}
	}
}
