/*
 * Reads an interactive container record out of a byte array. The header's instance value picks an
 * event name, and the child records after the 8-byte header are parsed. One ActionAtom child and
 * one TypedAtom child are then kept in fields.
 */
package com.lanrobex.office.powerpoint.interactive;

import com.lanrobex.office.powerpoint.format.ppt.records.base.BlipEntry;
import com.lanrobex.office.powerpoint.format.ppt.records.base.PptContainer;
import com.lanrobex.office.powerpoint.format.ppt.records.base.TypedAtom;

public class InteractiveInfo extends PptContainer
{
    public InteractiveInfo(final byte[] array, final int n, final int n2) {
        this.readHeader(array, n);
        // Any instance value other than 0 or 1 leaves eventName null.
        if (0 == this.getInstance()) {
            this.eventName = "MouseClick";
        }
        else if (1 == this.getInstance()) {
            this.eventName = "MouseOver";
        }
        // Children start right after the 8-byte header, and n2 is treated as the full record size
        // including that header, so n2 - 8 bytes are given to the child parser.
        this.children = BlipEntry.parseRecords(array, n + 8, n2 - 8);
        for (int i = 0; i != this.children.length; ++i) {
            // ActionAtom is tested first, so such a child is never stored as link; if several
            // children match, the last one overwrites the earlier ones.
            if (this.children[i] instanceof ActionAtom) {
                this.action = (ActionAtom)this.children[i];
            }
            else if (this.children[i] instanceof TypedAtom) {
                this.link = (TypedAtom)this.children[i];
            }
        }
    }
    
    public static final int TYPE = 4082;
    private String eventName;
    private ActionAtom action;
    private TypedAtom link;
}
