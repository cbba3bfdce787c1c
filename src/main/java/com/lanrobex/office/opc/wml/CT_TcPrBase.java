/*
 * Models a cell property container that keeps its children in one insertion-ordered list and
 * writes them back as a WordprocessingML element. appendMember stores children as given, and
 * isValidateMember separately reports whether a child is one of the accepted property kinds.
 * serialize walks the list of the passed object and hands each child to its own serialize under
 * its own tag name. Any exception there is printed to standard error rather than thrown.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Holds cell property children only as an ordered list. It keeps no typed shortcut fields, so
 * readers must walk getMembers.
 */
@NotThreadSafe
public class CT_TcPrBase extends OfficeElement{


	private static final long serialVersionUID = -1L;
	@Nonnull 
	private List<OfficeElement> members;

	public CT_TcPrBase() {
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		// Accepts any child, null included, without consulting isValidateMember.
		members.add(member);
	}

	/**
	 * isInstance also matches subclasses of each listed type, and a null member fails every check,
	 * so it returns false.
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
    	else
    		return false;
	}

	@Override
    public void serialize(OfficeElement object,  XmlSerializer s, String tag){
		try{
			// If object is not a CT_TcPrBase, the cast throws before anything is written, and the
			// catch prints it.
			CT_TcPrBase base = (CT_TcPrBase)object;

        	// Output comes from the object argument, not from this instance, and children follow
        	// in append order.
        	s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
          		Iterator<OfficeElement> i = base.getMembers();
          		while(i.hasNext()){
        			OfficeElement member = i.next();
        			// A null child stored by appendMember throws here, which skips the remaining
        			// children and leaves the start tag open.
        			member.serialize(member, s, member.getTagName());
        		}
          		
        	s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		}
		catch(Exception e){ 
			// The caller returns normally, so the only sign of a half-written element is this
			// output.
			System.err.println("CT_TcPrBase");
			System.err.println(e);}
		}

}
