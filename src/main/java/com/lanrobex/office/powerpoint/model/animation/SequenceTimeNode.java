/*
 * Extends TimeNodeCommon with a concurrency flag, previous and next action kinds and a condition
 * list for each direction; it declares no methods.
 */
package com.lanrobex.office.powerpoint.model.animation;

import java.util.List;

public class SequenceTimeNode extends TimeNodeCommon {
	private boolean concurrent;
	private PreviousActionType previousAction;
	private NextActionType nextAction;
	private List<TimeCondition> previousConditions;
	private List<TimeCondition> nextConditions;
	
	private enum NextActionType {
		None,Seek
	}
	private enum PreviousActionType {
		None,SkipTimed
	}
}
