/*
 * Models the top-level group that, unlike other groups, may hold placeholder children; its builder
 * only swaps the created type and turns the placeholder check into a no-op.
 */
package com.lanrobex.office.powerpoint.model.shape;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.util.Key;

public class RootShape extends GroupShape {

    public static class Builder extends GroupShape.Builder {

        public Builder(Key ID, String name) {
            super(ID, name);
        }

        /**
         * Returns a RootShape, so the inherited build yields one at runtime though typed as
         * GroupShape.
         */
        @Override
        protected RootShape createShape(PPTContext context, Key ID, String name) {
            return new RootShape(context, ID, name);
        }

        @Override
        protected void throwIfDisallowChildIsPlaceHolder() {
            // allow child shape to be a place holder
        }

    }

    protected RootShape(PPTContext context, Key ID, String name) {
        super(context, ID, name);
    }
}
