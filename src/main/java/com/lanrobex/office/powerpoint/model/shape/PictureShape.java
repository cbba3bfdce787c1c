/*
 * Models a picture shape built around a required blip fill, with crop and relative-resize
 * settings. createShape hands the blip fill to the constructor; Shape.Builder.build calls it
 * first, and this build then copies the crop lock and resize flag. Background fill is never used
 * for pictures.
 */
package com.lanrobex.office.powerpoint.model.shape;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.util.Key;

import javax.annotation.Nonnull;

public class PictureShape extends SimpleShape {

    public static class Builder extends SimpleShape.Builder<PictureShape> {

        private boolean lockCrop;
        private boolean preferRelativeResize;
        private FillProperty.BlipFill blipFill;

        /**
         * Defaults: cropping allowed and relative resize preferred.
         */
        public Builder(Key ID, String name) {
            super(ID, name);
            lockCrop = false;
            preferRelativeResize = true;
        }

        @Override
        public PictureShape build(PPTContext context) {
            PictureShape s = super.build(context);
            s.lockCrop = lockCrop;
            s.preferRelativeResize = preferRelativeResize;
            return s;
        }

        public Builder noCrop(boolean value) {
            this.lockCrop = value;
            return this;
        }

        public Builder preferRelativeResize(boolean value) {
            this.preferRelativeResize = value;
            return this;
        }

        /**
         * Throws on every call, in line with isUseBackgourdFill being fixed at false.
         */
        @Override
        public Builder setUseBackgroudFill(boolean value) {
            throw new UnsupportedOperationException();
        }

        public Builder setBlipFill(FillProperty.BlipFill fill) {
            this.blipFill = fill;
            return this;
        }

        @Override
        protected PictureShape createShape(PPTContext context, Key ID, String name) {
            // setBlipFill must be called before build, or building fails here with a
            // RuntimeException before any field is copied.
            if (blipFill == null) {
                throw new RuntimeException("Must have picture blip");
            }
            return new PictureShape(context, ID, name, blipFill);
        }

    }

    protected FillProperty.BlipFill blipFill;
    protected boolean preferRelativeResize;
    protected boolean lockCrop;

    protected PictureShape(PPTContext context, Key ID, String name, FillProperty.BlipFill blipFill) {
        super(context, ID, name);
        this.blipFill = blipFill;
    }

    @Override
    public final boolean isUseBackgourdFill() {
        return false;
    }

    /**
     * Non-null for shapes made through the builder, since createShape refuses a null blip fill.
     */
    @Nonnull
    public FillProperty.BlipFill getBlipFill() {
        return blipFill;
    }

    /**
     * Inverts the lock flag: true until disableCrop or noCrop(true).
     */
    public boolean canCrop() {
        return !lockCrop;
    }

    public void enableCrop() {
        lockCrop = false;
    }

    public void disableCrop() {
        lockCrop = true;
    }

    public boolean isPreferRelativeResize() {
        return preferRelativeResize;
    }


    public void setPreferRelativeResize(boolean preferRelativeResize) {
        this.preferRelativeResize = preferRelativeResize;
    }
}
