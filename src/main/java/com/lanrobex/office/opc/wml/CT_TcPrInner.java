/*
 * Mirrors CT_TcPr's child handling without a tcPrChange field, and is the type CT_TcPrChange
 * stores in tcPr. appendMember lists every child and links recognized ones to typed fields.
 * serialize emits only the list, in append order, between tags in the main WordprocessingML
 * namespace.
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
public class CT_TcPrInner extends OfficeElement{

	private static final long serialVersionUID = -1L;
	public CT_Cnf cnfStyle;
	public CT_TblWidth tcW;
	public CT_DecimalNumber gridSpan;
	public CT_HMerge hMerge;
	public CT_VMerge vMerge;
	public CT_TcBorders tcBorders;
	public CT_Shd shd;
	public CT_OnOff noWrap;
	public CT_TcMar tcMar;
	public CT_TextDirection textDirection;
	public CT_OnOff tcFitText;
	public CT_VerticalJc vAlign;
	public CT_OnOff hideMark;
	public CT_Headers headers;
	public CT_TrackChange cellIns;
	public CT_TrackChange cellDel;
	public CT_CellMergeTrackChange cellMerge;
	/**
	 * The list, not the typed fields, decides what serialize writes and in what order.
	 */
	@Nonnull 
	private List<OfficeElement> members;

	public CT_TcPrInner() {
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Lists the member, then sets the field of the first type that matches. Appending a second
	 * CT_TcMar leaves tcMar on the second, and both are written. Null is listed but sets nothing.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
		if(CT_Cnf.class.isInstance(member)){
			cnfStyle = (CT_Cnf)member;
		}
		else if(CT_TblWidth.class.isInstance(member)){
			tcW = (CT_TblWidth)member;
		}
		else if(CT_DecimalNumber.class.isInstance(member)){
			gridSpan = (CT_DecimalNumber)member;
		}
		else if(CT_HMerge.class.isInstance(member)){
			hMerge = (CT_HMerge)member;
		}
		else if(CT_VMerge.class.isInstance(member)){
			vMerge = (CT_VMerge)member;
		}
		else if(CT_TcBorders.class.isInstance(member)){
			tcBorders = (CT_TcBorders)member;
		}
		else if(CT_Shd.class.isInstance(member)){
			shd = (CT_Shd)member;
		}
		else if(CT_OnOff.class.isInstance(member)){
			// Three fields share this type, so the tag name picks one; an unknown tag sets none.
			if(((CT_OnOff)member).getTagName().equals("noWrap")){
				noWrap = (CT_OnOff)member;
			}
			else if(((CT_OnOff)member).getTagName().equals("tcFitText")){
				tcFitText = (CT_OnOff)member;
			}
			else if(((CT_OnOff)member).getTagName().equals("hideMark")){
				hideMark = (CT_OnOff)member;
			}
		}
		else if(CT_TcMar.class.isInstance(member)){
			tcMar = (CT_TcMar)member;
		}
		else if(CT_TextDirection.class.isInstance(member)){
			textDirection = (CT_TextDirection)member;
		}
		else if(CT_VerticalJc.class.isInstance(member)){
			vAlign = (CT_VerticalJc)member;
		}
		else if(CT_Headers.class.isInstance(member)){
			headers = (CT_Headers)member;
		}
		else if(CT_TrackChange.class.isInstance(member)){
			// Only cellIns and cellDel tags are linked; other CT_TrackChange tags stay list-only.
			if(((CT_TrackChange)member).getTagName().equals("cellIns")){
				cellIns = (CT_TrackChange)member;
			}
			else if(((CT_TrackChange)member).getTagName().equals("cellDel")){
				cellDel = (CT_TrackChange)member;
			}
		}
		else if(CT_CellMergeTrackChange.class.isInstance(member)){
			cellMerge = (CT_CellMergeTrackChange)member;
		}

	}

	/**
	 * Checks type alone, subclasses included; null yields false, and no tag name is inspected.
	 */
	public boolean isValidateMember(OfficeElement member) {
		
		OfficeElement wclass = member;
		if(CT_Cnf.class.isInstance(wclass)){
    		return true;
    	}
		else if(CT_TblWidth.class.isInstance(wclass)){
    		return true;
    	}
		else if(CT_DecimalNumber.class.isInstance(wclass)){
    		return true;
    	}
		else if(CT_HMerge.class.isInstance(wclass)){
    		return true;
    	}
		else if(CT_VMerge.class.isInstance(wclass)){
    		return true;
    	}
		else if(CT_TcBorders.class.isInstance(wclass)){
    		return true;
    	}
		else if(CT_Shd.class.isInstance(wclass)){
    		return true;
    	}
		else if(CT_OnOff.class.isInstance(wclass)){
    		return true;
    	}
		else if(CT_TcMar.class.isInstance(wclass)){
    		return true;
    	}
		else if(CT_TextDirection.class.isInstance(wclass)){
    		return true;
    	}
		else if(CT_OnOff.class.isInstance(wclass)){
    		return true;
    	}
		else if(CT_VerticalJc.class.isInstance(wclass)){
    		return true;
    	}
		else if(CT_OnOff.class.isInstance(wclass)){
    		return true;
    	}
		else if(CT_Headers.class.isInstance(wclass)){
    		return true;
    	}
		else if(CT_TrackChange.class.isInstance(wclass)){
    		return true;
    	}
		else if(CT_TrackChange.class.isInstance(wclass)){
    		return true;
    	}
		else if(CT_CellMergeTrackChange.class.isInstance(wclass)){
    		return true;
    	}
    	else
    		return false;
	}

	@Override
    public void serialize(OfficeElement object,  XmlSerializer s, String tag){
		try{
			// If object is not a CT_TcPrInner, the cast throws and the catch prints it, so nothing
			// is written.
			CT_TcPrInner base = (CT_TcPrInner)object;

        	s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
          		Iterator<OfficeElement> i = base.getMembers();
          		while(i.hasNext()){
        			OfficeElement member = i.next();
        			member.serialize(member, s, member.getTagName());
        		}
          		
        	s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		}
		catch(Exception e){ 
			// Errors end up on standard error with the class name; the method still returns
			// normally.
			System.err.println("CT_TcPrInner");
			System.err.println(e);}
		}

}
