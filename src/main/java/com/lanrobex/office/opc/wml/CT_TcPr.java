/*
 * Keeps the child elements of a cell-properties element in an ordered list, and points a typed
 * field at each child it recognizes so callers can read it directly. appendMember fills both the
 * list and the fields. serialize writes only the list, in append order, inside a start and end tag
 * in the main WordprocessingML namespace. Because of that, setting a field by hand does not change
 * the output.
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
public class CT_TcPr extends OfficeElement{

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
	public CT_TcPrChange tcPrChange;
	/**
	 * Holds children in append order, duplicates included, and is the only source serialize reads.
	 */
	@Nonnull 
	private List<OfficeElement> members;

	public CT_TcPr() {
		members = new LinkedList<OfficeElement>();
	}

	/**
	 * The iterator reads the list directly, so calling appendMember during iteration makes
	 * LinkedList's fail-fast iterator throw on its next step.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * The member always goes into the list first; then the first matching type test sets one
	 * field. A later member of the same type replaces the field, but both stay listed: append two
	 * CT_Shd and shd points to the second while both are serialized. A null member is listed but
	 * matches no test.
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
			// One type backs three fields, so the tag name chooses among them; a CT_OnOff with any
			// other tag is listed but sets no field.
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
			// Only the tags cellIns and cellDel set a field; any other CT_TrackChange is just
			// listed.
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
		else if(CT_TcPrChange.class.isInstance(member)){
			tcPrChange = (CT_TcPrChange)member;
		}

	}

	/**
	 * Tests the type only, subclasses included, and ignores tag names, so a CT_OnOff with any tag
	 * passes; null matches nothing and gives false.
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
		else if(CT_TcPrChange.class.isInstance(wclass)){
    		return true;
    	}
    	else
    		return false;
	}

	@Override
    public void serialize(OfficeElement object,  XmlSerializer s, String tag){
		try{
			// The object argument is what gets written; if it is not a CT_TcPr the cast throws,
			// the catch prints it and nothing is emitted.
			CT_TcPr base = (CT_TcPr)object;

        	s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
          		Iterator<OfficeElement> i = base.getMembers();
          		while(i.hasNext()){
        			OfficeElement member = i.next();
        			member.serialize(member, s, member.getTagName());
        		}
          		
        	s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		}
		catch(Exception e){ 
			System.err.println("CT_TcPr");
			System.err.println(e);}
		}

}
