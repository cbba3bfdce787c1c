/*
 * Describes an interactive behavior as a mutable Property: the trigger that fires it, a begin and
 * end text position, integer references to a sound and a hyperlink, the action taken, a slide jump
 * and the kind of link target. Setters fill the fields one by one, and equals compares them.
 */
package com.lanrobex.office.powerpoint.properties.ext;

import com.lanrobex.office.powerpoint.properties.Property;

public class InteractiveInfoProperty implements Property {
	
	public enum InteractiveType
	{
		MouseClick,
		MouseOver
	};
	
	public enum InteractiveAction
    {
        NoAction,
        MacroAction,
        RunProgramAction,
        JumpAction,
        HyperlinkAction,
        OLEAction,
        MediaAction,
        CustomShowAction
    };

	public enum InteractiveJump
    {
        NoJump,
        NextSlide,
        PreviousSlide,
        FirstSlide,
        LastSlide,
        LastSlideViewed,
        EndShow
    };
    
    
    /**
     * InteractiveJump and LinkTo share constant names such as NextSlide but are separate types, so
     * values of one never equal values of the other.
     */
    public enum LinkTo
    {
        NextSlide,
        PreviousSlide,
        FirstSlide,
        LastSlide,
        CustomShow,
        SlideNumber,
        Url,
        OtherPresentation,
        OtherFile,
        Nil
    };

   
	
	/**
	 * The enum fields start as null and the int fields as 0 until set, and no setter checks its
	 * argument.
	 */
	private InteractiveType m_interactiveType;
	private int m_beginTextPos;
	private int m_endTextPos;
    private int m_soundIdRef;
    private int m_exHyperlinkIdRef;
	private InteractiveAction m_action;
	private InteractiveJump m_jump;
	private LinkTo m_hyperlinkType;
	
	@Override
	public boolean equals(Property property) {
		// Enums and ints are compared with !=, so two unset null enum fields count as equal. The
		// text positions are not compared, so infos that differ only in begin or end position
		// still match. Any argument that is not an InteractiveInfoProperty, null included, yields
		// false.
		if(property instanceof InteractiveInfoProperty){
			InteractiveInfoProperty p = (InteractiveInfoProperty) property;
			if(this.getInteractiveType() != p.getInteractiveType()){
				return false;
			}
			if(this.getSoundIdRef() != p.getSoundIdRef()){
				return false;
			}
			if(this.getExHyperlinkIdRef() != p.getExHyperlinkIdRef()){
				return false;
			}
			if(this.getAction() != p.getAction()){
				return false;
			}
			if(this.getJump() != p.getJump()){
				return false;
			}
			if(this.getHyperlinkType() != p.getHyperlinkType()){
				return false;
			}
			return true;
		}
		return false;
	}

	public InteractiveType getInteractiveType() {
		return m_interactiveType;
	}

	public void setInteractiveType(InteractiveType m_interactiveType) {
		this.m_interactiveType = m_interactiveType;
	}

	public int getBeginTextPos() {
		return m_beginTextPos;
	}

	public void setBeginTextPos(int m_beginTextPos) {
		this.m_beginTextPos = m_beginTextPos;
	}

	public int getEndTextPos() {
		return m_endTextPos;
	}

	public void setEndTextPos(int m_endTextPos) {
		this.m_endTextPos = m_endTextPos;
	}

	public int getSoundIdRef() {
		return m_soundIdRef;
	}

	public void setSoundIdRef(int m_soundIdRef) {
		this.m_soundIdRef = m_soundIdRef;
	}

	public int getExHyperlinkIdRef() {
		return m_exHyperlinkIdRef;
	}

	public void setExHyperlinkIdRef(int m_exHyperlinkIdRef) {
		this.m_exHyperlinkIdRef = m_exHyperlinkIdRef;
	}

	public InteractiveAction getAction() {
		return m_action;
	}

	public void setAction(InteractiveAction m_action) {
		this.m_action = m_action;
	}

	public InteractiveJump getJump() {
		return m_jump;
	}

	public void setJump(InteractiveJump m_jump) {
		this.m_jump = m_jump;
	}

	public LinkTo getHyperlinkType() {
		return m_hyperlinkType;
	}

	public void setHyperlinkType(LinkTo m_hyperlinkType) {
		this.m_hyperlinkType = m_hyperlinkType;
	}
	
	
}
