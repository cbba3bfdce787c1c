/*
 * Holds the settings of a link as a mutable bean: string fields for an id, an invalidURL, an
 * action, a target frame, a tooltip, a sound name and an audio file id, plus flags for history,
 * click highlighting, ending sounds and built-in sound. Each setter stores its argument as given,
 * without checks.
 */
package com.lanrobex.office.powerpoint.properties.ext;

import com.lanrobex.office.powerpoint.properties.Property;

public class Hyperlink implements Property {

	private static final long serialVersionUID = 914143916704098575L;

	@Override
	public boolean equals(Property property) {
		return false;
	}
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getInvalidURL() {
		return invalidURL;
	}

	public void setInvalidURL(String invalidURL) {
		this.invalidURL = invalidURL;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getTargetFrame() {
		return targetFrame;
	}

	public void setTargetFrame(String targetFrame) {
		this.targetFrame = targetFrame;
	}

	public String getToolTip() {
		return toolTip;
	}

	public void setToolTip(String toolTip) {
		this.toolTip = toolTip;
	}

	public boolean isHistory() {
		return history;
	}

	public void setHistory(boolean history) {
		this.history = history;
	}

	public boolean isHighlightClick() {
		return highlightClick;
	}

	public void setHighlightClick(boolean highlightClick) {
		this.highlightClick = highlightClick;
	}

	public boolean isEndSounds() {
		return endSounds;
	}

	public void setEndSounds(boolean endSounds) {
		this.endSounds = endSounds;
	}

	public String getSoundName() {
		return soundName;
	}

	public void setSoundName(String soundName) {
		this.soundName = soundName;
	}

	public boolean isBuiltInSound() {
		return builtInSound;
	}

	public void setBuiltInSound(boolean builtInSound) {
		this.builtInSound = builtInSound;
	}

	public String getAudioFileId() {
		return audioFileId;
	}

	public void setAudioFileId(String audioFileId) {
		this.audioFileId = audioFileId;
	}

	/**
	 * Every field starts as null or false and keeps that value until its setter is called, since
	 * no constructor here assigns them.
	 */
	private String id;
	private String invalidURL;
	private String action;
	private String targetFrame;
	private String toolTip;
	private boolean history;
	private boolean highlightClick;
	private boolean endSounds;
	private String soundName;
	private boolean builtInSound;
	private String audioFileId;

}
