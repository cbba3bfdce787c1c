/*
 * Models a DrawingML blip element while a SAX-driven parser walks it. readAttributes captures the
 * relationship IDs and the compression state. createChild is called once per child element: it
 * builds the matching effect handler, records it here and returns it, so the parser can push it
 * and feed it that child's attributes and descendants. Effect children go into one list per
 * element kind, so repeats of a kind keep their document order, but the order between different
 * kinds is not recorded. Any child name not listed makes createChild throw.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class Blip extends XmlElementHandler
{
    /**
     * Relationship ID from the embed attribute in the relationships namespace; it stays null when
     * that attribute is absent.
     */
    public String embedId;
    /**
     * Relationship ID from the link attribute in the same namespace; it is independent of embedId,
     * so both may be set.
     */
    public String linkId;
    /**
     * Keeps "none" unless a cstate attribute replaces it.
     */
    public String state = "none";
    /**
     * Set by an extLst child; a second extLst replaces the first.
     */
    public ExtensionList extensionList;

    // EG_ColorTransform
    public List alphaBiLevelEffects = new ArrayList();
    public List alphaCeilingEffects = new ArrayList();
    public List alphaFloorEffects = new ArrayList();
    public List alphaInverseEffects = new ArrayList();
    public List alphaModulateEffects = new ArrayList();
    public List alphaModulateFixedEffects = new ArrayList();
    public List alphaReplaceEffects = new ArrayList();
    // EG_Effect
    public List biLevelEffects = new ArrayList();
    public List blurEffects = new ArrayList();
    public List colorChangeEffects = new ArrayList();
    public List colorReplaceEffects = new ArrayList();
    public List duotoneEffects = new ArrayList();
    public List fillOverlayEffects = new ArrayList();
    public List grayscaleEffects = new ArrayList();
    public List hslEffects = new ArrayList();
    public List luminanceEffects = new ArrayList();
    public List tintEffects = new ArrayList();

    /**
     * Each attribute is optional and overwrites its field only when present, so a default such as
     * state survives an element that omits it.
     */
    @Override
    public final void readAttributes(Attributes attributes)
    {
        String s;

        // The two-argument lookup matches by namespace URI and local name, so r:embed is found
        // whatever prefix the document binds to that namespace.
        if ((s = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "embed")) != null)
        {
            embedId = new String(s);
        }

        if ((s = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "link")) != null)
        {
            linkId = new String(s);
        }

        // Looked up by qualified name, so only an unprefixed cstate attribute matches.
        if ((s = attributes.getValue("cstate")) != null)
        {
            state = new String(s);
        }
    }

    /**
     * The handler returned must be the same object that is stored, because the parser fills it in
     * after this call returns.
     */
    @Override
    public final XmlElementHandler createChild(String localName)
    {
        // EG_ColorTransform
        if ("alphaBiLevel".equals(localName))
        {
            AlphaBiLevel alphaBiLevel = new AlphaBiLevel();
            alphaBiLevelEffects.add(alphaBiLevel);
            return alphaBiLevel;
        }
        else if ("alphaCeiling".equals(localName))
        {
            AlphaCeiling alphaCeiling = new AlphaCeiling();
            alphaCeilingEffects.add(alphaCeiling);
            return alphaCeiling;
        }
        else if ("alphaFloor".equals(localName))
        {
            AlphaFloor alphaFloor = new AlphaFloor();
            alphaFloorEffects.add(alphaFloor);
            return alphaFloor;
        }
        else if ("alphaInv".equals(localName))
        {
            AlphaInverse alphaInverse = new AlphaInverse();
            alphaInverseEffects.add(alphaInverse);
            return alphaInverse;
        }
        else if ("alphaMod".equals(localName))
        {
            AlphaModulate alphaModulate = new AlphaModulate();
            alphaModulateEffects.add(alphaModulate);
            return alphaModulate;
        }
        else if ("alphaModFix".equals(localName))
        {
            AlphaModulateFixedEffect alphaModulateFixed = new AlphaModulateFixedEffect();
            alphaModulateFixedEffects.add(alphaModulateFixed);
            return alphaModulateFixed;
        }
        else if ("alphaRepl".equals(localName))
        {
            AlphaReplace alphaReplace = new AlphaReplace();
            alphaReplaceEffects.add(alphaReplace);
            return alphaReplace;
        }
        // EG_Effect
        else if ("biLevel".equals(localName))
        {
            // The effect branches follow the same create, record and return pattern as the alpha
            // transforms above.
            BiLevel biLevel = new BiLevel();
            biLevelEffects.add(biLevel);
            return biLevel;
        }
        else if ("blur".equals(localName))
        {
            BlurEffect blurEffect = new BlurEffect();
            blurEffects.add(blurEffect);
            return blurEffect;
        }
        else if ("clrChange".equals(localName))
        {
            ColorChangeEffect colorChangeEffect = new ColorChangeEffect();
            colorChangeEffects.add(colorChangeEffect);
            return colorChangeEffect;
        }
        else if ("clrRepl".equals(localName))
        {
            ColorReplace colorReplace = new ColorReplace();
            colorReplaceEffects.add(colorReplace);
            return colorReplace;
        }
        else if ("duotone".equals(localName))
        {
            Duotone duotone = new Duotone();
            duotoneEffects.add(duotone);
            return duotone;
        }
        else if ("fillOverlay".equals(localName))
        {
            FillOverlayEffect fillOverlayEffect = new FillOverlayEffect();
            fillOverlayEffects.add(fillOverlayEffect);
            return fillOverlayEffect;
        }
        else if ("grayscl".equals(localName))
        {
            Grayscale grayscale = new Grayscale();
            grayscaleEffects.add(grayscale);
            return grayscale;
        }
        else if ("hsl".equals(localName))
        {
            HslEffect hslEffect = new HslEffect();
            hslEffects.add(hslEffect);
            return hslEffect;
        }
        else if ("lum".equals(localName))
        {
            LuminanceEffect luminanceEffect = new LuminanceEffect();
            luminanceEffects.add(luminanceEffect);
            return luminanceEffect;
        }
        else if ("tint".equals(localName))
        {
            TintEffect tintEffect = new TintEffect();
            tintEffects.add(tintEffect);
            return tintEffect;
        }
        else if ("extLst".equals(localName))
        {
            // Unlike the effects, extLst is single-valued: a repeated extLst overwrites the field
            // and the earlier handler is dropped.
            extensionList = new ExtensionList();
            return extensionList;
        }
        else
        {
            // Reached for any unexpected name; the exception propagates out of the parser's
            // startElement.
            throw new RuntimeException("Element 'CT_Blip' sholdn't have child element '" + localName + "'!");
        }
    }
}
