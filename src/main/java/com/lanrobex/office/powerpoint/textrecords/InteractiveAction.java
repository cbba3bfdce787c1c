/*
 * Pairs a trigger InteractiveInfo with an InteractiveBinding and names the event from their type
 * codes: both 0 gives "MouseClick", both 1 gives "MouseOver", and any other combination leaves
 * eventName null. Both arguments must be non-null because getType is called on each.
 */
package com.lanrobex.office.powerpoint.textrecords;

import com.lanrobex.office.powerpoint.interactive.InteractiveInfo;

public final class InteractiveAction {
    private InteractiveInfo triggerInfo;
    private InteractiveBinding actionInfo;
    
    private String eventName;
    
    final InteractiveContainer outer;
    
    public InteractiveAction(InteractiveContainer outer, InteractiveInfo triggerInfo, InteractiveBinding actionInfo) {

        this.outer = outer;
        this.triggerInfo = triggerInfo;
        this.actionInfo = actionInfo;
        if (0 == this.triggerInfo.getType()
        		&&
        		0 == this.actionInfo.getType()) {
        	this.eventName = "MouseClick";
        } else if (1 == this.triggerInfo.getType()
        		&&
        		1 == this.actionInfo.getType()	) {
        	this.eventName = "MouseOver";
        }
    }

}
