/*
 * Builds the parsed form of one picture-effect element from the 2010 drawing namespace, reading
 * one flag attribute and holding at most one record per known child effect. setAttributes reads
 * the optional visible attribute, and getHandlerWithSetMember is called per child element name to
 * create the matching effect record, store it in its field and return it so the caller can go on
 * to fill that child. The class recognizes twenty-seven child names, each tied to its own field,
 * and rejects any other name by throwing. Fields whose child never appears stay null, so a reader
 * of this record tells absent effects apart from present ones by a null check.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * One instance stands for one effect element; it keeps no list, so the number of effects it can
 * report is bounded by its twenty-seven child fields plus the visible flag, and nothing here
 * enforces that only one of those fields is set.
 */
public class CT_PictureEffect extends ElementRecord {
    /**
     * Set to true by the constructor, so a missing visible attribute means visible; only an
     * explicit value that does not parse as true turns it off.
     */
    public boolean visible; 	// boolean, default value leads to '1'

    /**
     * The twenty-two artistic fields from here down are each set only by getHandlerWithSetMember
     * when the child of the same name arrives in the 2010 drawing namespace; until then each is
     * null.
     */
    public CT_PictureEffectBlur artisticBlur;
    public CT_PictureEffectCement artisticCement;
    public CT_PictureEffectChalkSketch artisticChalkSketch;
    public CT_PictureEffectCrisscrossEtching artisticCrisscrossEtching;
    public CT_PictureEffectCutout artisticCutout;
    public CT_PictureEffectFilmGrain artisticFilmGrain;
    public CT_PictureEffectGlass artisticGlass;
    public CT_PictureEffectGlowDiffused artisticGlowDiffused;
    public CT_PictureEffectGlowEdges artisticGlowEdges;
    public CT_PictureEffectLightScreen artisticLightScreen;
    public CT_PictureEffectLineDrawing artisticLineDrawing;
    public CT_PictureEffectMarker artisticMarker;
    public CT_PictureEffectMosiaicBubbles artisticMosiaicBubbles;
    public CT_PictureEffectPaintStrokes artisticPaintStrokes;
    public CT_PictureEffectPaintBrush artisticPaintBrush;
    public CT_PictureEffectPastelsSmooth artisticPastelsSmooth;
    public CT_PictureEffectPencilGrayscale artisticPencilGrayscale;
    public CT_PictureEffectPencilSketch artisticPencilSketch;
    public CT_PictureEffectPhotocopy artisticPhotocopy;
    public CT_PictureEffectPlasticWrap artisticPlasticWrap;
    public CT_PictureEffectTexturizer artisticTexturizer;
    public CT_PictureEffectWatercolorSponge artisticWatercolorSponge;
    /**
     * The last five fields follow the same rule as the artistic ones: null until their child
     * element is handed to getHandlerWithSetMember, then holding the record that method created
     * and returned.
     */
    public CT_PictureEffectBackgroundRemoval backgroundRemoval;
    public CT_PictureEffectBrightnessContrast brightnessContrast;
    public CT_PictureEffectColorTemperature colorTemperature;
    public CT_PictureEffectSaturation saturation;
    public CT_PictureEffectSharpenSoften sharpenSoften;
    
    /**
     * Leaves every child field null and only fixes the default of visible, so a freshly built
     * record with no attributes and no children reports a visible effect with no effect data.
     */
    public CT_PictureEffect() {

        // Gives visible its default before setAttributes runs; since setAttributes writes visible
        // only when the attribute is present, this line is what makes a missing attribute read as
        // true.
        visible = true;
    }

    /**
     * Initialize XML attributes with XML parser attribute collection.
     * @remark Use relationshipsNS when the attribute is belonged to namespace of relationships
     */
    public void setAttributes(Attributes attributes)throws SAXException  {
        // Reused for the single attribute lookup below; null here matches what getValue returns
        // when the attribute is absent.
        String value=null;
               
        // The empty namespace string asks for an attribute written without a prefix, so a visible
        // attribute carrying a namespace prefix is not picked up and the default stays.
        value = attributes.getValue("" , "visible" );
        // Skipping the assignment on null keeps the constructor's true; without this check a
        // missing attribute would fall through to the parse and read as false.
        if ( value != null ) {
            // Accepts both XML boolean spellings: "true" in any letter case or "1" gives true,
            // while "0", "false" or any other text gives false, for example visible="1" yields
            // true and visible="no" yields false.
            this.visible = Boolean.parseBoolean(value) || "1".equals(value);
        }
    }

    /**
     * Get child element handler, with a given uri.
     * If you overrode this function, you need to overrode getHandlerWithSetMember(String localname) as well.
     *
     */
    public ElementRecord getHandlerWithSetMember(String uri, String localname) {
        // Walks a chain of name tests, each pairing a local name with the 2010 drawing namespace;
        // the first pair that matches creates the record, stores it and returns it, so at most one
        // field changes per call and every later test is skipped.
        if(("artisticBlur".equals(localname)) && (uriEqual("http://schemas.microsoft.com/office/drawing/2010/main", uri))) 
        {
            // A new record is made on every match, so if the same child name arrives twice the
            // field ends up holding the second record and the first is no longer reachable from
            // this object.
            this.artisticBlur = new CT_PictureEffectBlur();
            return this.artisticBlur;
        }
        else {
            // Each further test sits in the else of the one before it; since all twenty-seven
            // local names differ, the nesting only decides the order of checks, not which branch
            // can win for a given name.
            if(("artisticCement".equals(localname)) && (uriEqual("http://schemas.microsoft.com/office/drawing/2010/main", uri))) 
            {
                this.artisticCement = new CT_PictureEffectCement();
                return this.artisticCement;
            }
            else {
                if(("artisticChalkSketch".equals(localname)) && (uriEqual("http://schemas.microsoft.com/office/drawing/2010/main", uri))) 
                {
                    this.artisticChalkSketch = new CT_PictureEffectChalkSketch();
                    return this.artisticChalkSketch;
                }
                else {
                    if(("artisticCrisscrossEtching".equals(localname)) && (uriEqual("http://schemas.microsoft.com/office/drawing/2010/main", uri))) 
                    {
                        this.artisticCrisscrossEtching = new CT_PictureEffectCrisscrossEtching();
                        return this.artisticCrisscrossEtching;
                    }
                    else {
                        if(("artisticCutout".equals(localname)) && (uriEqual("http://schemas.microsoft.com/office/drawing/2010/main", uri))) 
                        {
                            this.artisticCutout = new CT_PictureEffectCutout();
                            return this.artisticCutout;
                        }
                        else {
                            if(("artisticFilmGrain".equals(localname)) && (uriEqual("http://schemas.microsoft.com/office/drawing/2010/main", uri))) 
                            {
                                this.artisticFilmGrain = new CT_PictureEffectFilmGrain();
                                return this.artisticFilmGrain;
                            }
                            else {
                                if(("artisticGlass".equals(localname)) && (uriEqual("http://schemas.microsoft.com/office/drawing/2010/main", uri))) 
                                {
                                    this.artisticGlass = new CT_PictureEffectGlass();
                                    return this.artisticGlass;
                                }
                                else {
                                    if(("artisticGlowDiffused".equals(localname)) && (uriEqual("http://schemas.microsoft.com/office/drawing/2010/main", uri))) 
                                    {
                                        this.artisticGlowDiffused = new CT_PictureEffectGlowDiffused();
                                        return this.artisticGlowDiffused;
                                    }
                                    else {
                                        if(("artisticGlowEdges".equals(localname)) && (uriEqual("http://schemas.microsoft.com/office/drawing/2010/main", uri))) 
                                        {
                                            this.artisticGlowEdges = new CT_PictureEffectGlowEdges();
                                            return this.artisticGlowEdges;
                                        }
                                        else {
                                            if(("artisticLightScreen".equals(localname)) && (uriEqual("http://schemas.microsoft.com/office/drawing/2010/main", uri))) 
                                            {
                                                this.artisticLightScreen = new CT_PictureEffectLightScreen();
                                                return this.artisticLightScreen;
                                            }
                                            else {
                                                if(("artisticLineDrawing".equals(localname)) && (uriEqual("http://schemas.microsoft.com/office/drawing/2010/main", uri))) 
                                                {
                                                    this.artisticLineDrawing = new CT_PictureEffectLineDrawing();
                                                    return this.artisticLineDrawing;
                                                }
                                                else {
                                                    if(("artisticMarker".equals(localname)) && (uriEqual("http://schemas.microsoft.com/office/drawing/2010/main", uri))) 
                                                    {
                                                        this.artisticMarker = new CT_PictureEffectMarker();
                                                        return this.artisticMarker;
                                                    }
                                                    else {
                                                        // The local name is compared exactly as written, so
                                                        // the incoming child must carry this same spelling
                                                        // for the field below to be filled; any other
                                                        // spelling falls through to the exception.
                                                        if(("artisticMosiaicBubbles".equals(localname)) && (uriEqual("http://schemas.microsoft.com/office/drawing/2010/main", uri))) 
                                                        {
                                                            this.artisticMosiaicBubbles = new CT_PictureEffectMosiaicBubbles();
                                                            return this.artisticMosiaicBubbles;
                                                        }
                                                        else {
                                                            if(("artisticPaintStrokes".equals(localname)) && (uriEqual("http://schemas.microsoft.com/office/drawing/2010/main", uri))) 
                                                            {
                                                                this.artisticPaintStrokes = new CT_PictureEffectPaintStrokes();
                                                                return this.artisticPaintStrokes;
                                                            }
                                                            else {
                                                                if(("artisticPaintBrush".equals(localname)) && (uriEqual("http://schemas.microsoft.com/office/drawing/2010/main", uri))) 
                                                                {
                                                                    this.artisticPaintBrush = new CT_PictureEffectPaintBrush();
                                                                    return this.artisticPaintBrush;
                                                                }
                                                                else {
                                                                    if(("artisticPastelsSmooth".equals(localname)) && (uriEqual("http://schemas.microsoft.com/office/drawing/2010/main", uri))) 
                                                                    {
                                                                        this.artisticPastelsSmooth = new CT_PictureEffectPastelsSmooth();
                                                                        return this.artisticPastelsSmooth;
                                                                    }
                                                                    else {
                                                                        if(("artisticPencilGrayscale".equals(localname)) && (uriEqual("http://schemas.microsoft.com/office/drawing/2010/main", uri))) 
                                                                        {
                                                                            this.artisticPencilGrayscale = new CT_PictureEffectPencilGrayscale();
                                                                            return this.artisticPencilGrayscale;
                                                                        }
                                                                        else {
                                                                            if(("artisticPencilSketch".equals(localname)) && (uriEqual("http://schemas.microsoft.com/office/drawing/2010/main", uri))) 
                                                                            {
                                                                                this.artisticPencilSketch = new CT_PictureEffectPencilSketch();
                                                                                return this.artisticPencilSketch;
                                                                            }
                                                                            else {
                                                                                if(("artisticPhotocopy".equals(localname)) && (uriEqual("http://schemas.microsoft.com/office/drawing/2010/main", uri))) 
                                                                                {
                                                                                    this.artisticPhotocopy = new CT_PictureEffectPhotocopy();
                                                                                    return this.artisticPhotocopy;
                                                                                }
                                                                                else {
                                                                                    if(("artisticPlasticWrap".equals(localname)) && (uriEqual("http://schemas.microsoft.com/office/drawing/2010/main", uri))) 
                                                                                    {
                                                                                        this.artisticPlasticWrap = new CT_PictureEffectPlasticWrap();
                                                                                        return this.artisticPlasticWrap;
                                                                                    }
                                                                                    else {
                                                                                        if(("artisticTexturizer".equals(localname)) && (uriEqual("http://schemas.microsoft.com/office/drawing/2010/main", uri))) 
                                                                                        {
                                                                                            this.artisticTexturizer = new CT_PictureEffectTexturizer();
                                                                                            return this.artisticTexturizer;
                                                                                        }
                                                                                        else {
                                                                                            if(("artisticWatercolorSponge".equals(localname)) && (uriEqual("http://schemas.microsoft.com/office/drawing/2010/main", uri))) 
                                                                                            {
                                                                                                this.artisticWatercolorSponge = new CT_PictureEffectWatercolorSponge();
                                                                                                return this.artisticWatercolorSponge;
                                                                                            }
                                                                                            else {
                                                                                                // From here on the tests cover the five non-artistic
                                                                                                // effects, checked in the same way and with the same
                                                                                                // namespace as the artistic ones above.
                                                                                                if(("backgroundRemoval".equals(localname)) && (uriEqual("http://schemas.microsoft.com/office/drawing/2010/main", uri))) 
                                                                                                {
                                                                                                    this.backgroundRemoval = new CT_PictureEffectBackgroundRemoval();
                                                                                                    return this.backgroundRemoval;
                                                                                                }
                                                                                                else {
                                                                                                    // Matching here stores a fresh brightness and
                                                                                                    // contrast record; the caller is expected to
                                                                                                    // continue parsing the child into the returned
                                                                                                    // object, since this method only creates it.
                                                                                                    if(("brightnessContrast".equals(localname)) && (uriEqual("http://schemas.microsoft.com/office/drawing/2010/main", uri))) 
                                                                                                    {
                                                                                                        this.brightnessContrast = new CT_PictureEffectBrightnessContrast();
                                                                                                        return this.brightnessContrast;
                                                                                                    }
                                                                                                    else {
                                                                                                        // Same pattern: a match on this name and namespace
                                                                                                        // replaces whatever colorTemperature held before and
                                                                                                        // returns the new record.
                                                                                                        if(("colorTemperature".equals(localname)) && (uriEqual("http://schemas.microsoft.com/office/drawing/2010/main", uri))) 
                                                                                                        {
                                                                                                            this.colorTemperature = new CT_PictureEffectColorTemperature();
                                                                                                            return this.colorTemperature;
                                                                                                        }
                                                                                                        else {
                                                                                                            // The saturation record created here starts in its
                                                                                                            // own default state; its values come only from the
                                                                                                            // caller's later work on the returned object.
                                                                                                            if(("saturation".equals(localname)) && (uriEqual("http://schemas.microsoft.com/office/drawing/2010/main", uri))) 
                                                                                                            {
                                                                                                                this.saturation = new CT_PictureEffectSaturation();
                                                                                                                return this.saturation;
                                                                                                            }
                                                                                                            else {
                                                                                                                // Last test in the chain; if it also fails, control
                                                                                                                // leaves all the nested else blocks and reaches the
                                                                                                                // throw below.
                                                                                                                if(("sharpenSoften".equals(localname)) && (uriEqual("http://schemas.microsoft.com/office/drawing/2010/main", uri))) 
                                                                                                                {
                                                                                                                    this.sharpenSoften = new CT_PictureEffectSharpenSoften();
                                                                                                                    return this.sharpenSoften;
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached for any name outside the twenty-seven, or for a known name whose namespace fails
        // uriEqual, so an unexpected child stops the lookup with an unchecked exception unless a
        // caller catches it.
        throw new RuntimeException("Element 'CT_PictureEffect' sholdn't have child element '" + localname +"'!");
    }

    /**
     * Get child element handler.
     * If you overrode this function, You need to overrode getHandlerWithSetMember(String uri, String localname) as well.
     *
     */
    public ElementRecord getHandlerWithSetMember(String localname) {
        // Passes a null namespace to the two-argument form, so a child found through this overload
        // is matched only if uriEqual in ElementRecord accepts null against the 2010 drawing
        // namespace; otherwise every name ends at the exception.
        return getHandlerWithSetMember(null, localname);
    }
}
