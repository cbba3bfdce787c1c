/*
 * Models a connector shape whose two ends can each be attached to another shape, named by its Key,
 * at a numbered point. The Builder collects the start and end points, lets the parent builder
 * create the shape through createShape, and then copies the points onto it. A connector is never a
 * placeholder, so the builder refuses that role and isPlaceHolder is fixed to false.
 */
package com.lanrobex.office.powerpoint.model.shape;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.properties.PlaceHolderProperties;
import com.lanrobex.office.powerpoint.util.Key;

public class ConnectionShape extends SimpleShape {


    public static class Builder extends SimpleShape.Builder<ConnectionShape> {

        private ConnectionPoint startPoint;
        private ConnectionPoint endPoint;

        public Builder(Key ID, String name) {
            super(ID, name);
        }

        public Builder setStartPoint(Key shapeID, int index) {
            this.startPoint = new ConnectionPoint(shapeID, index);
            return this;
        }

        public Builder setEndPoint(Key shapeID, int index) {
            this.endPoint = new ConnectionPoint(shapeID, index);
            return this;
        }

        @Override
        protected ConnectionShape createShape(PPTContext context, Key ID, String name) {
            return new ConnectionShape(context, ID, name);
        }

        @Override
        public ConnectionShape build(PPTContext context) {
            // The base build produces the shape through createShape. Points never set on the
            // builder stay null on the shape.
            ConnectionShape connetionShape = super.build(context);

            connetionShape.startPoint = startPoint;
            connetionShape.endPoint = endPoint;

            return connetionShape;
        }

        @Override
        public Builder setPlaceHolder(PlaceHolderProperties ph) {
            // Rejects any placeholder assignment with IllegalStateException, which matches
            // isPlaceHolder always answering false.
            throw new IllegalStateException("ConnetionShape is a placeholder?");
        }
    }


    public static class ConnectionPoint {

        private Key ID;
        /**
         * Position number on the shape identified by ID. It is not range-checked here.
         */
        private int index;


        public ConnectionPoint(Key ID, int index) {
            this.ID = ID;
            this.index = index;
        }

        public Key getID() {
            return ID;
        }
        public void setID(Key iD) {
            ID = iD;
        }
        public int getIndex() {
            return index;
        }
        public void setIndex(int index) {
            this.index = index;
        }
    }

    private ConnectionPoint startPoint;

    private ConnectionPoint endPoint;

    protected ConnectionShape(PPTContext context, Key ID, String name) {
        super(context, ID, name);
    }

    @Override
    public final boolean isPlaceHolder()
    {
        return false;
    }

    public ConnectionPoint getStartPoint() {
        return startPoint;
    }
    public void setStartPoint(ConnectionPoint startPoint) {
        this.startPoint = startPoint;
    }
    public ConnectionPoint getEndPoint() {
        return endPoint;
    }
    public void setEndPoint(ConnectionPoint endPoint) {
        this.endPoint = endPoint;
    }

}
