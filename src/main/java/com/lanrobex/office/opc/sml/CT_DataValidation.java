/*
 * Holds a data validation rule made of twelve optional attributes, the required sqref range and
 * any child elements, written as one element in the spreadsheetml main namespace. The constructor
 * sets type, errorStyle, imeMode and operator to none, stop, noControl and between, and sets the
 * four flags to false. errorTitle, error, promptTitle, prompt and sqref start null. serialize
 * writes all thirteen attributes in declaration order, then each appended child under its own tag
 * name.
 */
package com.lanrobex.office.opc.sml;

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
public class CT_DataValidation extends OfficeElement {
    private static final long serialVersionUID = -1L;

    @Nullable
   
    public String type;
    @Nullable
   
    public String errorStyle;
    @Nullable
   
    public String imeMode;
    @Nullable
   
    public String operator;
    @Nullable
   
    public Boolean allowBlank;
    @Nullable
   
    public Boolean showDropDown;
    @Nullable
   
    public Boolean showInputMessage;
    @Nullable
   
    public Boolean showErrorMessage;
    @Nullable
   
    public String errorTitle;
    @Nullable
   
    public String error;
    @Nullable
   
    public String promptTitle;
    @Nullable
   
    public String prompt;
    @Nonnull
   
    public String sqref;

	/**
	 * Only eight of the thirteen fields get a value here, each parsed from text by ITypeFormatter.
	 */
	public CT_DataValidation() {
		super();
		this.type=ITypeFormatter.StringFormatter.valueOf("none");
		this.errorStyle=ITypeFormatter.StringFormatter.valueOf("stop");
		this.imeMode=ITypeFormatter.StringFormatter.valueOf("noControl");
		this.operator=ITypeFormatter.StringFormatter.valueOf("between");
		this.allowBlank=ITypeFormatter.BooleanFormatter.valueOf("false");
		this.showDropDown=ITypeFormatter.BooleanFormatter.valueOf("false");
		this.showInputMessage=ITypeFormatter.BooleanFormatter.valueOf("false");
		this.showErrorMessage=ITypeFormatter.BooleanFormatter.valueOf("false");
	}

	@Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	
	public void appendMember(OfficeElement o) {
		members.add(o);
	}
	/**
	 * Accepts ST_FormulaType or any subclass, tested with isAssignableFrom on the runtime class. A
	 * null argument throws at getClass.
	 */
	public boolean isValidateMember(OfficeElement e){
		Class<? extends OfficeElement> cls = e.getClass();
		if(ST_FormulaType.class.isAssignableFrom(cls)){
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer ser,
			String tagName) {
		try{
		CT_DataValidation elemt=(CT_DataValidation)element;
		ser.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		// None of these calls checks for null. With only the constructor defaults, type through
		// showErrorMessage are written and then the call for errorTitle throws, so the four
		// message texts and sqref must be set first.
		ser.attribute("", "type", elemt.type.toString());
		ser.attribute("", "errorStyle", elemt.errorStyle.toString());
		ser.attribute("", "imeMode", elemt.imeMode.toString());
		ser.attribute("", "operator", elemt.operator.toString());
		ser.attribute("", "allowBlank", elemt.allowBlank.toString());
		ser.attribute("", "showDropDown", elemt.showDropDown.toString());
		ser.attribute("", "showInputMessage", elemt.showInputMessage.toString());
		ser.attribute("", "showErrorMessage", elemt.showErrorMessage.toString());
		ser.attribute("", "errorTitle", elemt.errorTitle.toString());
		ser.attribute("", "error", elemt.error.toString());
		ser.attribute("", "promptTitle", elemt.promptTitle.toString());
		ser.attribute("", "prompt", elemt.prompt.toString());
		ser.attribute("", "sqref", elemt.sqref.toString());
		Iterator<OfficeElement> it=elemt.getMembers();
		while(it.hasNext()){
			OfficeElement e=it.next();
			e.serialize(e,ser,e.getTagName());
		}
		ser.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);}
		catch(Exception e){
			// The exception, such as that NullPointerException, is printed to standard error and
			// not rethrown.
			System.err.println("CT_DataValidation");
			System.err.println(e);
		}
	}
}
