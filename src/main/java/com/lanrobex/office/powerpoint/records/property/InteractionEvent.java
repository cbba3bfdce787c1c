/*
 * Pairs a mouse action record with the info record after it and names the trigger from the two
 * records' instance values.
 */
package com.lanrobex.office.powerpoint.records.property;

import com.lanrobex.office.powerpoint.records.interaction.MouseActionAtom;

public final class InteractionEvent {
    
    final SlidePersistRecord slide;
    
    private MouseActionAtom interactionInfo;
    
    private MouseActionInfoAtom actionInfo;
    
    private String eventName;
    
    public InteractionEvent(SlidePersistRecord slide, MouseActionAtom interactionInfo, MouseActionInfoAtom actionInfo){
        this.slide = slide;
        this.interactionInfo = interactionInfo;
        this.actionInfo = actionInfo;
        
        // Both instances 0 give MouseClick and both 1 give MouseOver; any mixed or other pair
        // leaves eventName null.
        if (interactionInfo.getInstance() == 0 && actionInfo.getInstance() == 0){
            eventName = "MouseClick";
        } else if (1 == interactionInfo.getInstance() && 1 == actionInfo.getInstance()){
            eventName = "MouseOver";
        }
    }
}
