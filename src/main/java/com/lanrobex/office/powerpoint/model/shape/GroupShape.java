/*
 * Models a shape that holds an ordered list of child shapes plus group-level fill, black-and-white
 * mode and rotation and ungroup locks. Its Builder collects children and settings. build first
 * lets Shape.Builder.build create the instance through createShape and copy the common fields,
 * then copies the group fields. Placeholders are kept out: setPlaceHolder always throws, and
 * addChild rejects placeholder children through the overridable throwIfDisallowChildIsPlaceHolder
 * hook. After building, callers reach children through list iterators and can toggle the two
 * locks.
 */
package com.lanrobex.office.powerpoint.model.shape;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.model.shape.ext.BlackWhiteMode;
import com.lanrobex.office.powerpoint.properties.EffectProperties;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.properties.PlaceHolderProperties;
import com.lanrobex.office.powerpoint.properties.Scene3DProperties;
import com.lanrobex.office.powerpoint.properties.Shape3DProperties;
import com.lanrobex.office.powerpoint.util.Key;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class GroupShape extends Shape {

    public static class Builder extends Shape.Builder<GroupShape> {

        /**
         * Builder copies of the group locks; both start false, so a built group is rotatable and
         * can be ungrouped unless noRotation or noUngroup set them.
         */
        private boolean lockRoataion;
        private boolean lockUngroup;
        private List<Shape> children;

        private FillProperty fill;
        private BlackWhiteMode bwMode;

        public Builder(Key ID, String name) {
            super(ID, name);
            lockRoataion = false;
            lockUngroup = false;
            children = new ArrayList<Shape>();
        }

        @Override
        public GroupShape build(PPTContext context) {
            GroupShape s = super.build(context);
            s.lockRotation = lockRoataion;
            s.lockUngroup = lockUngroup;
            // addAll copies the collected references into the shape's own list, so children added
            // to the builder after build do not appear in a group already built, and one builder
            // can build several groups that start with the same children.
            s.children.addAll(children);
            s.fill = fill;
            s.bwMode = bwMode;
            return s;
        }

        public Builder noRotation(boolean value) {
            this.lockRoataion = value;
            return this;
        }

        public Builder noUngroup(boolean value) {
            this.lockUngroup = value;
            return this;
        }

        /**
         * The placeholder check runs before the add, so a rejected child is never stored; a null
         * child fails with NullPointerException at isPlaceHolder. Children keep insertion order.
         */
        public Builder addChild(Shape child) {
            if (child.isPlaceHolder()) {
                throwIfDisallowChildIsPlaceHolder();
            }
            this.children.add(child);
            return this;
        }

        protected void throwIfDisallowChildIsPlaceHolder() {
            // group shape should never has placeHolder
            throw new IllegalStateException();
        }

        public Builder setFill(FillProperty fill) {
            this.fill = fill;
            return this;
        }

        public Builder setBWMode(BlackWhiteMode mode) {
            this.bwMode = mode;
            return this;
        }

        @Override
        protected GroupShape createShape(PPTContext context, Key ID, String name) {
            return new GroupShape(context, ID, name);
        }

        @Override
        public Builder setPlaceHolder(PlaceHolderProperties ph) {
            // group shape should never has placeHolder
            throw new IllegalStateException("GroupShape is a placeHolder??");
        }
    }

    @Nonnull
    protected List<Shape> children;
    @Nullable
    protected FillProperty fill;
    protected EffectProperties effect;
    protected Scene3DProperties scene3d;
    protected Shape3DProperties sp3d;
    protected BlackWhiteMode bwMode;

    private boolean lockRotation;
    private boolean lockUngroup;

    protected GroupShape(PPTContext context, Key ID, String name) {
        super(context, ID, name);
        children = new ArrayList<Shape>();
    }

    /**
     * Being fixed at false, this makes canGroup depend only on the group lock for every group.
     */
    @Override
    public final boolean isPlaceHolder() {
        return false;
    }

    public int getChildCount() {
        return this.children.size();
    }

    /**
     * The iterator runs over the live list, so remove, add or set through it change the group's
     * children.
     */
    public ListIterator<Shape> getChildIterator() {
        return this.children.listIterator();
    }

    /**
     * location may range from 0 to getChildCount(); passing the count starts at the end for a
     * backward walk with previous(), and anything outside throws IndexOutOfBoundsException.
     */
    public ListIterator<Shape> getChildIterator(int location) {
        return this.children.listIterator(location);
    }

    public boolean isRotatable() {
        return !lockRotation;
    }

    public void lockRotation() {
        lockRotation = true;
    }

    public void unlockRotation() {
        lockRotation = false;
    }

    public boolean canUngroup() {
        return !lockUngroup;
    }

    public void enableUngroup() {
        lockUngroup = false;
    }

    public void disableUngroup() {
        lockUngroup = true;
    }
}
