/*
 * Collects the visual properties of a shape from one element: an optional bwMode attribute and,
 * through startChild, transform, geometry, fill, line, effect, 3D and extension children. Each
 * child name creates a handler that is stored in its own field and returned for the parser to fill
 * in. Fields left null show which children were absent. Nothing here limits a shape to one fill or
 * one geometry: if both noFill and solidFill appear, both fields are set.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class ShapeProperties extends XmlElementHandler {

    public String bwMode;

    public Transform2D transform;

    public CustomGeometry2D customGeometry;

    public PresetGeometry2D presetGeometry;

    public NoFill noFill;

    public SolidFill solidFill;

    public GradientFill gradientFill;

    public BlipFillProperties blipFill;

    public PatternFillProperties pattFill;

    public GroupFillProperties groupFill;

    public LineProperties line;

    public EffectList effectList;

    public EffectContainer effectDag;

    public Scene3D scene3d;

    public Shape3D shape3d;

    public ExtensionList extensionList;

    /**
     * Sets every field except extensionList to null explicitly. extensionList is null by Java
     * default, so all fields start null either way.
     */
    public ShapeProperties() {
        bwMode = null;
        transform = null;
        customGeometry = null;
        presetGeometry = null;
        noFill = null;
        solidFill = null;
        gradientFill = null;
        blipFill = null;
        pattFill = null;
        groupFill = null;
        line = null;
        effectList = null;
        effectDag = null;
        scene3d = null;
        shape3d = null;
    }

    @Override
    public final void readAttributes(Attributes attributes) {
        // bwMode is optional; without it the field stays null.
        String s = attributes.getValue("bwMode");
        if (s != null) {
            bwMode = new String(s);
        }
    }

    @Override
    public final XmlElementHandler startChild(String s) {
        // Plain if tests run in sequence rather than an else-if chain. Each branch returns, so at
        // most one handler is made per call.
        if ("xfrm".equals(s)) {
            transform = new Transform2D();
            return transform;
        }
        if ("custGeom".equals(s)) {
            customGeometry = new CustomGeometry2D();
            return customGeometry;
        }
        if ("prstGeom".equals(s)) {
            presetGeometry = new PresetGeometry2D();
            return presetGeometry;
        }
        // noFill is recorded as an object, so a present but empty noFill child differs from an
        // absent one: the field is non-null only in the first case.
        if ("noFill".equals(s)) {
            noFill = new NoFill();
            return noFill;
        }
        if ("solidFill".equals(s)) {
            solidFill = new SolidFill();
            return solidFill;
        }
        if ("gradFill".equals(s)) {
            gradientFill = new GradientFill();
            return gradientFill;
        }
        if ("blipFill".equals(s)) {
            blipFill = new BlipFillProperties();
            return blipFill;
        }
        if ("pattFill".equals(s)) {
            pattFill = new PatternFillProperties();
            return pattFill;
        }
        if ("grpFill".equals(s)) {
            groupFill = new GroupFillProperties();
            return groupFill;
        }
        if ("ln".equals(s)) {
            line = new LineProperties();
            return line;
        }
        if ("effectLst".equals(s)) {
            effectList = new EffectList();
            return effectList;
        }
        // effectLst and effectDag fill separate fields, an EffectList and an EffectContainer, and
        // both may be set together.
        if ("effectDag".equals(s)) {
            effectDag = new EffectContainer();
            return effectDag;
        }
        if ("scene3d".equals(s)) {
            scene3d = new Scene3D();
            return scene3d;
        }
        if ("sp3d".equals(s)) {
            shape3d = new Shape3D();
            return shape3d;
        }
        if ("extLst".equals(s)) {
            extensionList = new ExtensionList();
            return extensionList;
        } else {
            throw new RuntimeException(new StringBuilder("Element 'CT_ShapeProperties' sholdn't have child element '")
                    .append(s).append("'!").toString());
        }
    }
}
