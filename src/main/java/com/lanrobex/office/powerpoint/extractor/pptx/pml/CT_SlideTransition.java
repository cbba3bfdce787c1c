/*
 * Captures one slide transition. Speed, advance-on-click and advance-after-time come from
 * attributes; the effect records, a sound action and an extension list come from child elements.
 * Each effect has its own field, typed by the record that parses its options: blinds and checker
 * share an orientation record, while cover and pull share an eight-direction record. Fields for
 * effects that never appear stay null, so a reader finds the chosen effect by testing which field
 * is set.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_SlideTransition extends ElementRecord {
    public CT_OrientationTransition blinds;
    public CT_OrientationTransition checker;
    public CT_Empty circle;
    public CT_Empty dissolve;
    public CT_OrientationTransition comb;
    public CT_EightDirectionTransition cover;
    public CT_OptionalBlackTransition cut;
    public CT_Empty diamond;
    public CT_OptionalBlackTransition fade;
    public CT_Empty newsflash;
    public CT_Empty plus;
    public CT_EightDirectionTransition pull;
    public CT_SideDirectionTransition push;
    public CT_Empty random;
    public CT_OrientationTransition randomBar;
    public CT_SplitTransition split;
    public CT_CornerDirectionTransition strips;
    public CT_Empty wedge;
    public CT_WheelTransition wheel;
    public CT_SideDirectionTransition wipe;
    public CT_InOutTransition zoom;
    public CT_TransitionSoundAction sndAc;
    public CT_ExtensionListModify extLst;
    
    /*spd - default="fast"*/
    public String spd="fast";
    
    /*advClick - default=true*/
    public boolean advClick=true;
    
    /*advTm - optional*/
    public long advTm;

    @Override
    public void setAttributes(Attributes attributes) throws SAXException {
        String value=null;
        value=attributes.getValue("spd");
        if (value!=null)
            spd=new String(value);
        
        // For advClick, "1" or "true" in any case gives true, "0" or "false" gives false, and an
        // absent attribute keeps true.
        value=attributes.getValue("advClick");
        if (value!=null)
            advClick=Boolean.parseBoolean(value) || "1".equals(value);

        // advTm is 0 both when it is absent and when it is given as zero. A non-numeric value
        // makes Long.parseLong throw a NumberFormatException.
        value=attributes.getValue("advTm");
        if (value!=null)
            advTm=Long.parseLong(value);
    }

    /**
     * Dispatches on the child's local name alone. Each match creates a new record, stores it in
     * the matching field and returns it so the caller can fill that element's attributes and
     * children into it.
     */
    @Override
    public ElementRecord getHandlerWithSetMember(String localName) {
        // The effect names are tested in a fixed order, but each sets only its own field. If a
        // transition held two effect elements, both fields would end up set.
        if ("blinds".equals(localName)) {
            blinds = new CT_OrientationTransition();
            return blinds;
        } else if ("checker".equals(localName)) {
            checker = new CT_OrientationTransition();
            return checker;
        } else if ("circle".equals(localName)) {
            circle = new CT_Empty();
            return circle;
        } else if ("dissolve".equals(localName)) {
            dissolve = new CT_Empty();
            return dissolve;
        } else if ("comb".equals(localName)) {
            comb = new CT_OrientationTransition();
            return comb;
        } else if ("cover".equals(localName)) {
            cover = new CT_EightDirectionTransition();
            return cover;
        } else if ("cut".equals(localName)) {
            cut = new CT_OptionalBlackTransition();
            return cut;
        } else if ("diamond".equals(localName)) {
            diamond = new CT_Empty();
            return diamond;
        } else if ("fade".equals(localName)) {
            fade = new CT_OptionalBlackTransition();
            return fade;
        } else if ("newsflash".equals(localName)) {
            newsflash = new CT_Empty();
            return newsflash;
        } else if ("plus".equals(localName)) {
            plus = new CT_Empty();
            return plus;
        } else if ("pull".equals(localName)) {
            pull = new CT_EightDirectionTransition();
            return pull;
        } else if ("push".equals(localName)) {
            push = new CT_SideDirectionTransition();
            return push;
        } else if ("random".equals(localName)) {
            random = new CT_Empty();
            return random;
        } else if ("randomBar".equals(localName)) {
            randomBar = new CT_OrientationTransition();
            return randomBar;
        } else if ("split".equals(localName)) {
            split = new CT_SplitTransition();
            return split;
        } else if ("strips".equals(localName)) {
            strips = new CT_CornerDirectionTransition();
            return strips;
        } else if ("wedge".equals(localName)) {
            wedge = new CT_Empty();
            return wedge;
        } else if ("wheel".equals(localName)) {
            wheel = new CT_WheelTransition();
            return wheel;
        } else if ("wipe".equals(localName)) {
            wipe = new CT_SideDirectionTransition();
            return wipe;
        } else if ("zoom".equals(localName)) {
            zoom = new CT_InOutTransition();
            return zoom;
        } else if ("sndAc".equals(localName)) {
            // sndAc and extLst are not effects and can be set alongside whichever effect field is
            // filled.
            sndAc = new CT_TransitionSoundAction();
            return sndAc;
        } else if ("extLst".equals(localName)) {
            extLst = new CT_ExtensionListModify();
            return extLst;
        }

        // Any other name, including a misspelled effect, throws a RuntimeException naming this
        // element.
        throw new RuntimeException("Element 'CT_SlideTransition' sholdn't have child element '" + localName + "'!");    }

}
