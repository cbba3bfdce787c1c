/*
 * Collects the time nodes and behaviors nested in a time node list, keeping one list per child
 * tag. Each recognised tag creates a new record, appends it to its own list and returns it to be
 * filled. Every list therefore keeps its own tags in document order, but the order across
 * different tags is not kept. The element has no attributes, and an unrecognised child tag throws.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TimeNodeList extends ElementRecord {
	//Handler Members:
	public List<CT_TLTimeNodeParallel> par =  new ArrayList<CT_TLTimeNodeParallel>();
	public List<CT_TLTimeNodeSequence> seq =  new ArrayList<CT_TLTimeNodeSequence>();
	public List<CT_TLTimeNodeExclusive> excl =  new ArrayList<CT_TLTimeNodeExclusive>();
	public List<CT_TLAnimateBehavior> anim =  new ArrayList<CT_TLAnimateBehavior>();
	public List<CT_TLAnimateColorBehavior> animClr =  new ArrayList<CT_TLAnimateColorBehavior>();
	public List<CT_TLAnimateEffectBehavior> animEffect =  new ArrayList<CT_TLAnimateEffectBehavior>();
	public List<CT_TLAnimateMotionBehavior> animMotion =  new ArrayList<CT_TLAnimateMotionBehavior>();
	public List<CT_TLAnimateRotationBehavior> animRot =  new ArrayList<CT_TLAnimateRotationBehavior>();
	public List<CT_TLAnimateScaleBehavior> animScale =  new ArrayList<CT_TLAnimateScaleBehavior>();
	public List<CT_TLCommandBehavior> cmd =  new ArrayList<CT_TLCommandBehavior>();
	public List<CT_TLSetBehavior> set =  new ArrayList<CT_TLSetBehavior>();
	public List<CT_TLMediaNodeAudio> audio =  new ArrayList<CT_TLMediaNodeAudio>();
	public List<CT_TLMediaNodeVideo> video =  new ArrayList<CT_TLMediaNodeVideo>();
	public void setAttributes (Attributes atts) throws SAXException{
	}	
	/**
	 * Repeated tags are all kept. For example, three par children and one seq give par.size() == 3
	 * and seq.size() == 1, and how they were interleaved is lost.
	 */
	public ElementRecord getHandlerWithSetMember(String tagName){
		if("par".equals(tagName)){
			 // The record is added before it is returned, so it is already in the list while its
			 // own attributes and children are still unset.
			 CT_TLTimeNodeParallel tmp = new CT_TLTimeNodeParallel();
			 par.add(tmp);
			return tmp;
		}
		else if("seq".equals(tagName)){
			 CT_TLTimeNodeSequence tmp = new CT_TLTimeNodeSequence();
			 seq.add(tmp);
			return tmp;
		}
		else if("excl".equals(tagName)){
			 CT_TLTimeNodeExclusive tmp = new CT_TLTimeNodeExclusive();
			 excl.add(tmp);
			return tmp;
		}
		else if("anim".equals(tagName)){
			 CT_TLAnimateBehavior tmp = new CT_TLAnimateBehavior();
			 anim.add(tmp);
			return tmp;
		}
		else if("animClr".equals(tagName)){
			 CT_TLAnimateColorBehavior tmp = new CT_TLAnimateColorBehavior();
			 animClr.add(tmp);
			return tmp;
		}
		else if("animEffect".equals(tagName)){
			 CT_TLAnimateEffectBehavior tmp = new CT_TLAnimateEffectBehavior();
			 animEffect.add(tmp);
			return tmp;
		}
		else if("animMotion".equals(tagName)){
			 CT_TLAnimateMotionBehavior tmp = new CT_TLAnimateMotionBehavior();
			 animMotion.add(tmp);
			return tmp;
		}
		else if("animRot".equals(tagName)){
			 CT_TLAnimateRotationBehavior tmp = new CT_TLAnimateRotationBehavior();
			 animRot.add(tmp);
			return tmp;
		}
		else if("animScale".equals(tagName)){
			 CT_TLAnimateScaleBehavior tmp = new CT_TLAnimateScaleBehavior();
			 animScale.add(tmp);
			return tmp;
		}
		else if("cmd".equals(tagName)){
			 CT_TLCommandBehavior tmp = new CT_TLCommandBehavior();
			 cmd.add(tmp);
			return tmp;
		}
		else if("set".equals(tagName)){
			 CT_TLSetBehavior tmp = new CT_TLSetBehavior();
			 set.add(tmp);
			return tmp;
		}
		else if("audio".equals(tagName)){
			 CT_TLMediaNodeAudio tmp = new CT_TLMediaNodeAudio();
			 audio.add(tmp);
			return tmp;
		}
		else if("video".equals(tagName)){
			 CT_TLMediaNodeVideo tmp = new CT_TLMediaNodeVideo();
			 video.add(tmp);
			return tmp;
		}
		// Tag matching is exact and case-sensitive. Any tag outside these thirteen names stops
		// handling of the list with a RuntimeException that names the tag.
		throw new RuntimeException("Element 'CT_TimeNodeList' sholdn't have child element '"+ tagName +"'!");
	}
}
