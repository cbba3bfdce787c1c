/*
 * Field holder for the timing attributes shared by node kinds such as SequenceTimeNode:
 * identifiers, preset data, duration and repeat times, speed and easing values, restart, fill and
 * sync modes, filters, build and group data, start and end conditions, iteration settings, and
 * child and sub nodes. It declares no accessors.
 */
package com.lanrobex.office.powerpoint.model.animation;

import com.lanrobex.office.powerpoint.util.Key;

import java.util.List;

public class TimeNodeCommon extends TimeNode {
	private Key identifier;
	private Key presetIdentifier;
	private TimeNodePresetClassType presetClassType;
	private int presetSubtype;
	private TLTime duration;
	private TLTime repeatCount;
	private TLTime repeatDuration;
	private int speed;
	private int acceleration;
	private int deceleration;
	private boolean autoReverse;
	private TimeNodeRestartType restart;
	private TimeNodeFillType fill;
	private TimeNodeSyncType synchronizationBehavior;
	private String timeFilter;
	private String eventFilter;
	private boolean display;
	private TimeNodeMasterRelation masterRelation;
	private int buildLevel;
	private Key groupIdentifier;
	private boolean afterEffect;
	private TimeNodeType nodeType;
	private boolean nodePlaceholder;
	private List<TimeCondition> startConditions;
	private List<TimeCondition> endConditions;
	private TimeCondition endSync;
	private Iterate iterate;
	private List<TimeNode> childrenTimeNode;
	private List<TimeNode> subTimeNodes;

	/**
	 * Has no members yet; duration, repeat values and TimeCondition delays all use it, and as a
	 * non-static inner class each instance needs an enclosing TimeNodeCommon.
	 */
	class TLTime {
		
	}
}
