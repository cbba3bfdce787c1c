package com.lanrobex.office.powerpoint.model.animation;

/**
 * Event that fulfils a time condition.
 */
public enum TriggerEvent {
	OnBegin,OnEnd,Begin,End,OnClick,OnDoubleClick,OnMouseOver,OnMouseOut,OnNext,OnPrevious,OnStopAudio
}
