/*
 * Abstract base for graphic-frame shapes that adds a lockDrilldown flag. The builder records the
 * flag and copies it onto the shape once the parent builder has created it, and the shape can
 * toggle it afterwards.
 */
package com.lanrobex.office.powerpoint.model.shape;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.util.Key;

public abstract class GraphicFrameShape extends Shape {

    public static abstract class Builder<T extends GraphicFrameShape> extends Shape.Builder<T> {

        private boolean lockDrilldown = false;

        public Builder(Key ID, String name) {
            super(ID, name);
        }

        public GraphicFrameShape.Builder<T> noDrilldown(boolean value) {
            this.lockDrilldown  = value;
            return this;
        }

        @Override
        public T build(PPTContext context) {
            T graphicFrameShape = super.build(context);

            ((GraphicFrameShape) graphicFrameShape).lockDrilldown = this.lockDrilldown;
            return graphicFrameShape;
        }
    }

    private boolean lockDrilldown;

    public GraphicFrameShape(PPTContext context, Key ID, String name) {
        super(context, ID, name);
    }

    public boolean isLockDrilldown() {
        return lockDrilldown;
    }
    public void lockDrilldown() { this.lockDrilldown = true; }
    public void unlockDrilldown(){ this.lockDrilldown = false; }

}
