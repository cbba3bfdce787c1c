/*
 * Represents form-field data as an ordered list of children plus one typed list per kind of child,
 * so callers can reach, say, all entry macros without scanning. appendMember adds every child to
 * the ordered list and then routes it into at most one typed list. Routing is by class and, for
 * on/off and macro-name children, by tag name. serialize writes only the ordered list inside a tag
 * in the WordprocessingML main namespace, each child under its own tag name, so the typed lists
 * never change the output.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public  class CT_FFData extends OfficeElement {
	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members;

	/**
	 * Every typed list is created empty in the constructor and stays non-null unless a caller
	 * reassigns these public fields.
	 */
	public List<CT_FFName>name;
	public List<CT_DecimalNumber>label;
	public List<CT_UnsignedDecimalNumber> tabIndex;
	public List<CT_OnOff>enabled;
	public List<CT_OnOff>calcOnExit;
	public List<CT_MacroName>entryMacro;
	public List<CT_MacroName>exitMacro;
	public List<CT_FFHelpText>helpText;
	public List<CT_FFStatusText>statusText;
	public List<CT_FFCheckBox>checkBox; 
	public List<CT_FFDDList>ddList;
	public List<CT_FFTextInput>textInput;
	public CT_FFData() {
		members = new LinkedList<OfficeElement>();
		name=new ArrayList<CT_FFName>();
		label=new ArrayList<CT_DecimalNumber>();
		tabIndex=new ArrayList<CT_UnsignedDecimalNumber> ();
		enabled=new ArrayList<CT_OnOff>();
		calcOnExit=new ArrayList<CT_OnOff>();
		entryMacro=new ArrayList<CT_MacroName>();
		exitMacro=new ArrayList<CT_MacroName>();
		helpText=new ArrayList<CT_FFHelpText>();
		statusText=new ArrayList<CT_FFStatusText>();
		checkBox=new ArrayList<CT_FFCheckBox>();
		ddList=new ArrayList<CT_FFDDList>();
		textInput=new ArrayList<CT_FFTextInput>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
		// Branches are tested in order and the first match wins, so a child that is an instance of
		// two of these classes lands only in the earlier list.
		if (CT_FFName.class.isInstance(member)) {
			name.add((CT_FFName) member);
		}
		else if (CT_DecimalNumber.class.isInstance(member)) {
			// Every CT_DecimalNumber goes to label and every CT_UnsignedDecimalNumber to tabIndex,
			// with no tag-name check.
			label.add((CT_DecimalNumber) member);
		}
		else if(CT_UnsignedDecimalNumber.class.isInstance(member)){
			tabIndex.add((CT_UnsignedDecimalNumber) member);
		}
		else if(CT_OnOff.class.isInstance(member)){
			// An on/off child tagged "enabled" or "calcOnExit" is added to that list. With any
			// other tag it appears only in members.
			CT_OnOff temp=(CT_OnOff) member;
			if(temp.getTagName().equals("enabled")){
				enabled.add(temp);
			}
			else if(temp.getTagName().equals("calcOnExit")){
				calcOnExit.add(temp);
			}
		}
		else if(CT_MacroName.class.isInstance(member)){
			// Likewise, a macro name goes to entryMacro or exitMacro by tag name, and otherwise
			// stays only in members.
			CT_MacroName temp=(CT_MacroName) member;
			if(temp.getTagName().equals("entryMacro")){
				entryMacro.add(temp);
			}
			else if(temp.getTagName().equals("exitMacro")){
				exitMacro.add(temp);
			}
		}
		else if (CT_FFHelpText.class.isInstance(member)) {
			helpText.add((CT_FFHelpText) member);
		}
		else if (CT_FFStatusText.class.isInstance(member)) {
			statusText.add((CT_FFStatusText) member);
		}
		else if (CT_FFCheckBox.class.isInstance(member)) {
			checkBox.add((CT_FFCheckBox) member);
		}
		else if (CT_FFDDList.class.isInstance(member)) {
			ddList.add((CT_FFDDList) member);
		}
		else if (CT_FFTextInput.class.isInstance(member)){
			textInput.add((CT_FFTextInput)member);
		}
	}

	/**
	 * Tests the same classes that appendMember routes, by instance check, without looking at tag
	 * names.
	 */
	public boolean isValidateMember(OfficeElement member) {
	OfficeElement className = member;
		if (CT_FFName.class.isInstance(className)) {
			return true;
		}
		if (CT_DecimalNumber.class.isInstance(className)) {
			return true;
		}
		if (CT_UnsignedDecimalNumber.class.isInstance(className)) {
			return true;
		}
		if (CT_OnOff.class.isInstance(className)) {
			return true;
		}
		if (CT_OnOff.class.isInstance(className)) {
			return true;
		}
		if (CT_MacroName.class.isInstance(className)) {
			return true;
		}
		if (CT_MacroName.class.isInstance(className)) {
			return true;
		}
		if (CT_FFHelpText.class.isInstance(className)) {
			return true;
		}
		if (CT_FFStatusText.class.isInstance(className)) {
			return true;
		}
		if (CT_FFCheckBox.class.isInstance(className)) {
			return true;
		}
		if (CT_FFDDList.class.isInstance(className)) {
			return true;
		}
		if (CT_FFTextInput.class.isInstance(className)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement def, XmlSerializer s, String tag) {
		try {
			CT_FFData element = (CT_FFData) def;
			s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
	
			for (Iterator<OfficeElement> iter = element
					.getMembers();
					iter.hasNext();) {
				OfficeElement next = iter.next();
				next.serialize(next, s, next.getTagName());
			}
			
			s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		} catch (final Exception e) {
			System.err.println("CT_FFData");
			System.err.println(e);
		}
	}

}
