/*
 * Sorts the children of a CT_TimeNodeList element by kind. childElement maps each of thirteen
 * element names (par, seq, excl, the seven anim and other behaviours, cmd, set, audio, video) to a
 * new handler, appends it to that kind's list and returns it for the caller to fill. The lists
 * start empty in the constructor and only grow. Each list therefore keeps its own kind in document
 * order, but the interleaving between kinds is not recorded.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class TimeNodeList extends ElementHandler {
	@Override
	public final void readAttributes(Attributes attributes) {
	}

	public List pars;
	public List seqs;
	public List excls;
	public List anims;
	public List animClrs;
	public List animEffects;
	public List animMotions;
	public List animRots;
	public List animScales;
	public List cmds;
	public List sets;
	public List audios;
	public List videos;

	/**
	 * Every list is created up front, so a kind with no matching children gives an empty list
	 * rather than null.
	 */
	public TimeNodeList() {
		pars = new ArrayList();
		seqs = new ArrayList();
		excls = new ArrayList();
		anims = new ArrayList();
		animClrs = new ArrayList();
		animEffects = new ArrayList();
		animMotions = new ArrayList();
		animRots = new ArrayList();
		animScales = new ArrayList();
		cmds = new ArrayList();
		sets = new ArrayList();
		audios = new ArrayList();
		videos = new ArrayList();
	}

	@Override
	public final ElementHandler childElement(String localName)
			{
		ElementHandler ret;
		// Each name maps to exactly one list, so the order of these tests does not change the
		// result.
		if ("par".equals(localName)) {
			ret = new TimeNodeParallel();
			pars.add(ret);
			return ret;
		}
		if ("seq".equals(localName)) {
			ret = new TimeNodeSequence();
			seqs.add(ret);
			return ret;
		}
		if ("excl".equals(localName)) {
			ret = new TimeNodeExclusive();
			excls.add(ret);
			return ret;
		}
		if ("anim".equals(localName)) {
			ret = new TLAnimateBehavior();
			anims.add(ret);
			return ret;
		}
		if ("animClr".equals(localName)) {
			ret = new TLAnimateColorBehavior();
			animClrs.add(ret);
			return ret;
		}
		if ("animEffect".equals(localName)) {
			ret = new TLAnimateEffectBehavior();
			animEffects.add(ret);
			return ret;
		}
		if ("animMotion".equals(localName)) {
			ret = new TLAnimateMotionBehavior();
			animMotions.add(ret);
			return ret;
		}
		if ("animRot".equals(localName)) {
			ret = new TLAnimateRotationBehavior();
			animRots.add(ret);
			return ret;
		}
		if ("animScale".equals(localName)) {
			ret = new TLAnimateScaleBehavior();
			animScales.add(ret);
			return ret;
		}
		if ("cmd".equals(localName)) {
			ret = new TLCommandBehavior();
			cmds.add(ret);
			return ret;
		}
		if ("set".equals(localName)) {
			ret = new SetBehavior();
			sets.add(ret);
			return ret;
		}
		if ("audio".equals(localName)) {
			ret = new MediaNodeAudio();
			audios.add(ret);
			return ret;
		}
		if ("video".equals(localName)) {
			ret = new MediaNodeVideo();
			videos.add(ret);
			return ret;
		}
		// Any other name throws a RuntimeException; a new child kind needs both a list field and a
		// branch here.
		throw new RuntimeException((new StringBuilder(
				"Element 'CT_TimeNodeList' sholdn't have child element '"))
				.append(localName).append("'!").toString());
	}
}
