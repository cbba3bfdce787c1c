package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Paragraph properties. Every appended member is kept in order for serialization
 * and is also stored in the field matching its type and tag name.
 */
@NotThreadSafe
public class CT_PPr extends OfficeElement
{
	private static final long serialVersionUID = -1L;
	
	/**
	 * Every appended member is held here in append order, including ones that fill no typed field.
	 * serialize writes only this list, so this list alone decides the output.
	 */
	@Nonnull
	private List<OfficeElement> members;
	
	/*
		<xsd:element name="pStyle" type="CT_String" minOccurs="0" maxOccurs="1"/>
		<xsd:element name="keepNext" type="CT_OnOff" minOccurs="0" maxOccurs="1"/>
		<xsd:element name="keepLines" type="CT_OnOff" minOccurs="0" maxOccurs="1"/>
		<xsd:element name="pageBreakBefore" type="CT_OnOff" minOccurs="0" maxOccurs="1"/>
		<xsd:element name="framePr" type="CT_FramePr" minOccurs="0" maxOccurs="1"/>
		<xsd:element name="widowControl" type="CT_OnOff" minOccurs="0" maxOccurs="1"/>
		<xsd:element name="numPr" type="CT_NumPr" minOccurs="0" maxOccurs="1"/>
		<xsd:element name="suppressLineNumbers" type="CT_OnOff" minOccurs="0" maxOccurs="1"/>
		<xsd:element name="pBdr" type="CT_PBdr" minOccurs="0" maxOccurs="1"/>
		<xsd:element name="shd" type="CT_Shd" minOccurs="0" maxOccurs="1"/>
		<xsd:element name="tabs" type="CT_Tabs" minOccurs="0" maxOccurs="1"/>
		<xsd:element name="suppressAutoHyphens" type="CT_OnOff" minOccurs="0" maxOccurs="1"/>
		<xsd:element name="kinsoku" type="CT_OnOff" minOccurs="0" maxOccurs="1"/> 
		<xsd:element name="wordWrap" type="CT_OnOff" minOccurs="0" maxOccurs="1"/>
		<xsd:element name="overflowPunct" type="CT_OnOff" minOccurs="0" maxOccurs="1"/>
		<xsd:element name="topLinePunct" type="CT_OnOff" minOccurs="0" maxOccurs="1"/>
		<xsd:element name="autoSpaceDE" type="CT_OnOff" minOccurs="0" maxOccurs="1"/>
		<xsd:element name="autoSpaceDN" type="CT_OnOff" minOccurs="0" maxOccurs="1"/>
		<xsd:element name="bidi" type="CT_OnOff" minOccurs="0" maxOccurs="1"/>
		<xsd:element name="adjustRightInd" type="CT_OnOff" minOccurs="0" maxOccurs="1"/>
		<xsd:element name="snapToGrid" type="CT_OnOff" minOccurs="0" maxOccurs="1"/> 
		<xsd:element name="spacing" type="CT_Spacing" minOccurs="0" maxOccurs="1"/>
		<xsd:element name="ind" type="CT_Ind" minOccurs="0" maxOccurs="1"/>
		<xsd:element name="contextualSpacing" type="CT_OnOff" minOccurs="0" maxOccurs="1"/>
		<xsd:element name="mirrorIndents" type="CT_OnOff" minOccurs="0" maxOccurs="1"/>
		<xsd:element name="suppressOverlap" type="CT_OnOff" minOccurs="0" maxOccurs="1"/>
		<xsd:element name="jc" type="CT_Jc" minOccurs="0" maxOccurs="1"/>
		<xsd:element name="textDirection" type="CT_TextDirection" minOccurs="0" maxOccurs="1"/>
		<xsd:element name="textAlignment" type="CT_TextAlignment" minOccurs="0" maxOccurs="1"/>
		<xsd:element name="textboxTightWrap" type="CT_TextboxTightWrap" minOccurs="0" maxOccurs="1"/>
		<xsd:element name="outlineLvl" type="CT_DecimalNumber" minOccurs="0" maxOccurs="1"/>
		<xsd:element name="divId" type="CT_DecimalNumber" minOccurs="0" maxOccurs="1"/>
		<xsd:element name="cnfStyle" type="CT_Cnf" minOccurs="0" maxOccurs="1"/>
		<xsd:element name="rPr" type="CT_ParaRPr" minOccurs="0" maxOccurs="1"/>
		<xsd:element name="sectPr" type="CT_SectPr" minOccurs="0" maxOccurs="1"/>
		<xsd:element name="pPrChange" type="CT_PPrChange" minOccurs="0" maxOccurs="1"/>
	 */
	 
	public CT_String pStyle;
	/**
	 * The typed fields are lookups filled by appendMember. Assigning one directly does not change
	 * what serialize writes.
	 */
	public CT_OnOff keepNext;
	public CT_OnOff keepLines;
	public CT_OnOff pageBreakBefore;
	public CT_FramePr framePr;
	public CT_OnOff widowControl;
	public CT_NumPr numPr;
	public CT_OnOff suppressLineNumbers;
	public CT_PBdr pBdr;
	public CT_Shd shd;
	public CT_Tabs tabs;
	public CT_OnOff suppressAutoHyphens;
	public CT_OnOff kinsoku;
	public CT_OnOff wordWrap;
	public CT_OnOff overflowPunct;
	public CT_OnOff topLinePunct;
	public CT_OnOff autoSpaceDE;
	public CT_OnOff autoSpaceDN;
	public CT_OnOff bidi;
	public CT_OnOff adjustRightInd;
	public CT_OnOff snapToGrid;
	public CT_Spacing spacing;
	public CT_Ind ind;
	public CT_OnOff contextualSpacing;
	public CT_OnOff mirrorIndents;
	public CT_OnOff suppressOverlap;
	public CT_Jc jc;
	public CT_TextDirection textDirection;
	public CT_TextAlignment textAlignment;
	public CT_TextboxTightWrap textboxTightWrap;
	public CT_DecimalNumber outlineLvl;
	public CT_DecimalNumber divId;
	public CT_Cnf cnfStyle;
	public CT_ParaRPr rPr;
	public CT_SectPr sectPr;
	public CT_PPrChange pPrChange;
    
	public CT_PPr ()
	{
	    members = new LinkedList<OfficeElement>();
	}
	  
	/**
	 * This iterates the live list. Removing through it drops a member from output but leaves its
	 * typed field set. Appending while iterating makes the iterator fail fast.
	 */
	public Iterator<OfficeElement> getMembers ()
	{
	    return members.iterator();
	}
	
	/**
	 * The member is always appended first, then at most one typed field is filled. A later member
	 * of the same type and tag replaces the field, but both stay in the list and both are
	 * serialized. A null member, or a CT_OnOff or CT_DecimalNumber with an unlisted tag, is kept
	 * but fills no field. This method does not call isValidateMember.
	 */
	public void appendMember (OfficeElement member)
	{
		members.add(member);
			
		// Any CT_String goes to pStyle; its tag name is not checked.
		if(CT_String.class.isInstance(member))
		{
			pStyle = (CT_String)member;
		}
		else if (CT_OnOff.class.isInstance(member))
		{
			// Many elements share CT_OnOff, so the tag name picks the field. Matching is exact and
			// case-sensitive.
			CT_OnOff aux = (CT_OnOff)member;
			
			if(aux.getTagName().equals("keepNext"))
			{
				keepNext = aux;
			}
			else if(aux.getTagName().equals("keepLines"))
			{
				keepLines = aux;
			}
			else if(aux.getTagName().equals("pageBreakBefore"))
			{
				pageBreakBefore = aux;
			}
			else if(aux.getTagName().equals("widowControl"))
			{
				widowControl = aux;
			}
			else if(aux.getTagName().equals("suppressLineNumbers"))
			{
				suppressLineNumbers = aux;
			}
			else if(aux.getTagName().equals("suppressAutoHyphens"))
			{
				suppressAutoHyphens = aux;
			}
			else if(aux.getTagName().equals("kinsoku"))
			{
				kinsoku = aux;
			}
			else if(aux.getTagName().equals("wordWrap"))
			{
				wordWrap = aux;
			}
			else if(aux.getTagName().equals("overflowPunct"))
			{
				overflowPunct = aux;
			}
			else if(aux.getTagName().equals("topLinePunct"))
			{
				topLinePunct = aux;
			}
			else if(aux.getTagName().equals("autoSpaceDE"))
			{
				autoSpaceDE = aux;
			}
			else if(aux.getTagName().equals("autoSpaceDN"))
			{
				autoSpaceDN = aux;
			}
			else if(aux.getTagName().equals("bidi"))
			{
				bidi = aux;
			}
			else if(aux.getTagName().equals("adjustRightInd"))
			{
				adjustRightInd = aux;
			}
			else if(aux.getTagName().equals("snapToGrid"))
			{
				snapToGrid = aux;
			}
			else if(aux.getTagName().equals("contextualSpacing"))
			{
				contextualSpacing = aux;
			}
			else if(aux.getTagName().equals("mirrorIndents"))
			{
				mirrorIndents = aux;
			}
			else if(aux.getTagName().equals("suppressOverlap"))
			{
				suppressOverlap = aux;
			}
		}
		else if (CT_FramePr.class.isInstance(member))
		{
			framePr = (CT_FramePr)member;
		}
		else if (CT_NumPr.class.isInstance(member))
		{
			numPr = (CT_NumPr)member;
		}
		else if (CT_PBdr.class.isInstance(member))
		{
			pBdr = (CT_PBdr)member;
		}
		else if (CT_Shd.class.isInstance(member))
		{
			shd = (CT_Shd)member;
		}
		else if (CT_Tabs.class.isInstance(member))
		{
			tabs = (CT_Tabs)member;
		}
		else if (CT_Spacing.class.isInstance(member))
		{
			spacing = (CT_Spacing)member;
		}
		else if (CT_Ind.class.isInstance(member))
		{
			ind = (CT_Ind)member;
		}
		else if (CT_Jc.class.isInstance(member))
		{
			jc = (CT_Jc)member;
		}
		else if (CT_TextDirection.class.isInstance(member))
		{
			textDirection = (CT_TextDirection)member;
		}
		else if (CT_TextAlignment.class.isInstance(member))
		{
			textAlignment = (CT_TextAlignment)member;
		}
		else if (CT_TextboxTightWrap.class.isInstance(member))
		{
			textboxTightWrap = (CT_TextboxTightWrap)member;
		}
		else if (CT_DecimalNumber.class.isInstance(member))
		{
			// outlineLvl and divId share CT_DecimalNumber, so the tag name decides which one is
			// set.
			CT_DecimalNumber aux = (CT_DecimalNumber)member;

			if(aux.getTagName().equals("outlineLvl"))
			{
				outlineLvl = (CT_DecimalNumber)member;
			}
			else if(aux.getTagName().equals("divId"))
			{
				divId = (CT_DecimalNumber)member;
			}			
		}
		else if (CT_Cnf.class.isInstance(member))
		{
			cnfStyle = (CT_Cnf)member;
		}
		else if (CT_ParaRPr.class.isInstance(member))
		{
			rPr = (CT_ParaRPr)member;
		}
		else if (CT_SectPr.class.isInstance(member))
		{
			sectPr = (CT_SectPr)member;
		}
		else if (CT_PPrChange.class.isInstance(member))
		{
			pPrChange = (CT_PPrChange)member;
		}
	}
	
	/**
	 * Only the Java type is checked. Any CT_OnOff or CT_DecimalNumber passes whatever its tag, and
	 * null fails because isInstance(null) is false. The first matching branch returns, so branch
	 * order does not affect the result.
	 */
	public boolean isValidateMember (OfficeElement member)
	{
		OfficeElement target = member;
		
		if(CT_String.class.isInstance(target))
		{
			return true;
		}
		else if (CT_OnOff.class.isInstance(target))
		{
			return true;
		}
		else if (CT_OnOff.class.isInstance(target))
		{
			return true;
		}
		else if (CT_OnOff.class.isInstance(target))
		{
			return true;
		}
		else if (CT_FramePr.class.isInstance(target))
		{
			return true;
		}
		else if (CT_OnOff.class.isInstance(target))
		{
			return true;
		}
		else if (CT_NumPr.class.isInstance(target))
		{
			return true;
		}
		else if (CT_OnOff.class.isInstance(target))
		{
			return true;
		}
		else if (CT_PBdr.class.isInstance(target))
		{
			return true;
		}
		else if (CT_Shd.class.isInstance(target))
		{
			return true;
		}
		else if (CT_Tabs.class.isInstance(target))
		{
			return true;
		}
		else if (CT_OnOff.class.isInstance(target))
		{
			return true;
		}
		else if (CT_OnOff.class.isInstance(target))
		{
			return true;
		}
		else if (CT_OnOff.class.isInstance(target))
		{
			return true;
		}
		else if (CT_OnOff.class.isInstance(target))
		{
			return true;
		}
		else if (CT_OnOff.class.isInstance(target))
		{
			return true;
		}
		else if (CT_OnOff.class.isInstance(target))
		{
			return true;
		}
		else if (CT_OnOff.class.isInstance(target))
		{
			return true;
		}
		else if (CT_OnOff.class.isInstance(target))
		{
			return true;
		}
		else if (CT_OnOff.class.isInstance(target))
		{
			return true;
		}
		else if (CT_OnOff.class.isInstance(target))
		{
			return true;
		}
		else if (CT_Spacing.class.isInstance(target))
		{
			return true;
		}
		else if (CT_Ind.class.isInstance(target))
		{
			return true;
		}
		else if (CT_OnOff.class.isInstance(target))
		{
			return true;
		}
		else if (CT_OnOff.class.isInstance(target))
		{
			return true;
		}
		else if (CT_OnOff.class.isInstance(target))
		{
			return true;
		}
		else if (CT_Jc.class.isInstance(target))
		{
			return true;
		}
		else if (CT_TextDirection.class.isInstance(target))
		{
			return true;
		}
		else if (CT_TextAlignment.class.isInstance(target))
		{
			return true;
		}
		else if (CT_TextboxTightWrap.class.isInstance(target))
		{
			return true;
		}
		else if (CT_DecimalNumber.class.isInstance(target))
		{
			return true;
		}
		else if (CT_DecimalNumber.class.isInstance(target))
		{
			return true;
		}
		else if (CT_Cnf.class.isInstance(target))
		{
			return true;
		}
		else if (CT_ParaRPr.class.isInstance(target))
		{
			return true;
		}
		else if (CT_SectPr.class.isInstance(target))
		{
			return true;
		}
		else if (CT_PPrChange.class.isInstance(target))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	@Override
	public void serialize(OfficeElement root, XmlSerializer s, String name)
	{
		try
		{
			// A root that is not a CT_PPr throws here, before any tag is written, and is caught
			// below.
			CT_PPr target = (CT_PPr)root;

			s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name); 

			Iterator<OfficeElement> it = target.getMembers();
	
		 	// Children are written in append order, not schema order. Each uses its own tag name,
		 	// not the name of the field it fills.
		 	while(it.hasNext())
		 	{
		 		OfficeElement elem = it.next();
		 		elem.serialize(elem, s, elem.getTagName());
		 	}
			
			s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", name);
		}
		catch (Exception e)
		{
			// Any exception stops output at the point where it occurred. It is printed to standard
			// error and rethrown unchecked, so the caller sees the failure.
			System.err.println("CT_PPr");
			System.err.println(e);
			throw new RuntimeException(e);
		}	
	}
}
