package com.lanrobex.office.powerpoint.model.animation;

/**
 * Role of a time node in the timing tree.
 */
public enum TimeNodeType {
	ClickEffect,WithEffect,AfterEffect,MainSequence,InteractiveSequence,ClickParagraph,WithGroup,AfterGroup,TimingRoot
}
