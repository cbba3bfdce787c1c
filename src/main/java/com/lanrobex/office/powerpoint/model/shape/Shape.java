/*
 * Base of the shape model: holds a key, name, hidden flag, transform, optional placeholder
 * properties and lock flags that callers flip through paired lock and unlock methods. Instances
 * are made through a Builder subclass. build calls that subclass's createShape factory, then
 * copies the common settings into the new shape, and subclass builders override build to call it
 * first and add their own fields. In Shape itself a shape counts as a placeholder exactly when
 * placeholder properties were set, and that also bars grouping it.
 */
package com.lanrobex.office.powerpoint.model.shape;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.component.TransformComponent;
import com.lanrobex.office.powerpoint.model.IShape;
import com.lanrobex.office.powerpoint.properties.HyperlinkProperties;
import com.lanrobex.office.powerpoint.properties.PlaceHolderProperties;
import com.lanrobex.office.powerpoint.properties.getter.PlaceHolderPropertiesGetter;
import com.lanrobex.office.powerpoint.util.Key;

import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public abstract class Shape implements IShape{

    public static abstract class Builder<T extends Shape> {

        private Key ID;
        private String name;
        private boolean hidden;

        private TransformComponent xfrm;

        private PlaceHolderProperties placeHolder;
        private boolean lockAspectRatio;
        private boolean lockPosition;
        private boolean lockSize;
        private boolean lockSelection;
        private boolean lockGroup;

        private HyperlinkProperties onMouseClick;
        private HyperlinkProperties onMouseOver;


        /**
         * All locks and hidden start false, and a fresh TransformComponent is made so a shape
         * built without setTransform still returns a non-null transform.
         */
        public Builder(Key ID, String name) {
            this.ID = ID;
            this.name = name;
            this.lockAspectRatio = false;
            this.lockPosition = false;
            this.lockSize = false;
            this.lockSelection = false;
            this.lockGroup = false;
            this.hidden = false;

            this.xfrm = new TransformComponent();
        }

        public Builder<T> setTransform(TransformComponent xfrm) {
            this.xfrm = xfrm;
            return this;
        }
        /**
         * @param ph place holder, set to null to remove place holder property
         *
         * @return this
         */
        public Builder<T> setPlaceHolder(PlaceHolderProperties ph) {
            this.placeHolder = ph;
            return this;
        }

        public Builder<T> noChangeAspect(boolean value) {
            this.lockAspectRatio = value;
            return this;
        }

        public Builder<T> noMove(boolean value) {
            this.lockPosition = value;
            return this;

        }

        public Builder<T> noResize(boolean value) {
            this.lockSize = value;
            return this;
        }

        public Builder<T> noSlection(boolean value) {
            this.lockSelection = value;
            return this;
        }

        public Builder<T> noGroup(boolean value) {
            this.lockGroup = value;
            return this;
        }

        public Builder<T> hidden(boolean value) {
            this.hidden = value;
            return this;
        }

        /**
         * description has no effect
         * @return this
         */
        public Builder<T> description(String desc) {
            return this;
        }

        /**
         * Each call creates a new shape, but the transform and placeholder are assigned by
         * reference, so shapes built by one builder share those objects. The casts to Shape are
         * needed because Shape's private fields cannot be reached through a variable of type T.
         */
        public T build(PPTContext context) {
            T s = createShape(context, this.ID, this.name);
            ((Shape) s).transform = this.xfrm;
            ((Shape) s).placeHolder = this.placeHolder;

            ((Shape) s).lockAspectRatio = this.lockAspectRatio;
            ((Shape) s).lockPosition = this.lockPosition;
            ((Shape) s).lockSize = this.lockSize;
            ((Shape) s).lockSelection = this.lockSelection;
            ((Shape) s).lockGroup = this.lockGroup;
            ((Shape) s).hidden = this.hidden;

            return s;
        }

        /**
         * Factory supplied by each concrete builder; it runs before any common field is copied, so
         * at that point the shape has no transform, placeholder or locks.
         */
        protected abstract T createShape(PPTContext context,  Key ID,  String name);
    }

    protected PPTContext context;
    private Key ID;
    private String name;
    private boolean hidden;

    private HyperlinkProperties clickHyperlink;
    private HyperlinkProperties mouseOverHyperlink;

    private TransformComponent transform;

    private PlaceHolderProperties placeHolder;
    private boolean lockAspectRatio;
    private boolean lockPosition;
    private boolean lockSize;
    private boolean lockSelection;
    private boolean lockGroup;

    /**
     * Leaves transform and placeholder null; only Builder.build sets them.
     */
    protected Shape(PPTContext context, Key ID, String name) {
        this.context = context;
        this.ID = ID;
        this.name = name;
        this.lockAspectRatio = false;
        this.lockPosition = false;
        this.lockSize = false;
        this.hidden = false;
    }


    public Key getID() {
        return ID;
    }

    public String getName() {
        return name;
    }

    /**
     * True exactly when the builder was given non-null placeholder properties; nothing after build
     * changes this.
     */
    public boolean isPlaceHolder() {
        if (placeHolder != null) {
            return true;
        }
        return false;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void hide() {
        hidden = true;
    }

    public void show() {
        hidden = false;
    }

    /**
     * Call only when isPlaceHolder() is true: with no placeholder, checkNotNull throws
     * NullPointerException. Each call returns a new getter around the same properties.
     */
    @Nonnull
    public PlaceHolderPropertiesGetter getPlaceHolderInfo() {
        return new PlaceHolderPropertiesGetter(Preconditions.checkNotNull(placeHolder));
    }

    @Nonnull
    public TransformComponent getTransformProperties() {
        return this.transform;
    }

    /**
     * Unlike the other queries, this returns the lock flag itself, so true means locked;
     * isMoveable, isResizable and isSelectable return the inverse.
     */
    public boolean isLockAspectRatio() {
        return lockAspectRatio;
    }

    public void lockAspectRatio() {
        lockAspectRatio = true;
    }

    public void unlockAspectRatio() {
        lockAspectRatio = false;
    }

    public boolean isMoveable() {
        return !lockPosition;
    }

    public void lockPosition() {
        lockPosition = true;
    }

    public void unlockPosition() {
        lockPosition = false;
    }

    public boolean isResizable() {
        return !lockSize;
    }

    public void lockSize() {
        lockSize = true;
    }

    public void unlockSize() {
        lockSize = false;
    }

    public boolean isSelectable() {
        return !lockSelection;
    }

    public void lockSelection() {
        lockSelection = true;
    }

    public void unlockSelection() {
        lockSelection = false;
    }

    /**
     * Placeholders can never be grouped, whatever lockGroup holds; for other shapes only the group
     * lock decides.
     */
    public boolean canGroup() {
        if (lockGroup || isPlaceHolder()) {
            return false;
        }
        return true;
    }

    public void lockGroup() {
        lockGroup = true;
    }

    public void unlockGroup() {
        lockGroup = false;
    }

    /**
     * Prints only the ID, through Key's toString, and the name, under the label Shape for every
     * subclass.
     */
    public String toString() {
        return new StringBuilder("Shape [ID=")
                .append(ID)
                .append(", name=")
                .append(name)
                .append("]")
                .toString();
    }

}
