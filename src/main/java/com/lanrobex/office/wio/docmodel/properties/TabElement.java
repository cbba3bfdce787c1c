/*
 * Holds one tab stop as alignment, position and leader codes, as an element of a tab list; the JC_
 * and leader constants give the codes.
 */
package com.lanrobex.office.wio.docmodel.properties;

public class TabElement implements IArrayPropertyElement
{
	private static final long serialVersionUID = -1328270912557758360L;
	
	/**
	 * Leader codes run from NOT_SET to MIDDLEDOT, and LEADER_MAX equals the highest of them.
	 */
	public static final int NOT_SET = 0;
	public static final int NONE = 1;
	public static final int DOT = 2;
	public static final int HYPHEN = 3;
	public static final int UNDERSCORE = 4;
	public static final int HEAVY = 5;
	public static final int MIDDLEDOT = 6;
	public static final int LEADER_MAX = 6;
	
	/**
	 * Alignment codes; JC_MAX equals JC_NUM, the highest code.
	 */
	public static final int JC_CLEAR = 0;
	public static final int JC_LEFT = 1;
	public static final int JC_CENTER = 2;
	public static final int JC_RIGHT = 3;
	public static final int JC_DECIMAL = 4;
	public static final int JC_BAR = 5;
	public static final int JC_NUM = 6; 
	public static final int JC_MAX = 6;
	
	protected int _alignment;
	protected int _position;
	protected int _leader;
	
	public TabElement(int alignment, int position, int leader)
	{
		_alignment = alignment;
		_position = position;
		_leader = leader;
	}
	
	@Override
	public Object clone()
	{
		// All three fields are ints, so the new element shares no state with this one.
		return new TabElement(_alignment, _position, _leader);
	}
	
	public int getAlignment()
	{
		return _alignment;
	}
	
	public int getLeader()
	{
		return _leader;
	}
	
	public int getPosition()
	{
		return _position;
	}
	
	@Override
	public String toString()
	{
		// Prints the fields in constructor order: alignment 1, position 720 and leader 2 give "(1,
		// 720, 2)".
		return "(" + _alignment + ", " +
				_position + ", " +
				_leader + ")";
	}
}
