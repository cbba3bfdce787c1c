package com.lanrobex.office.powerpoint.component;

import com.lanrobex.office.powerpoint.component.atom.Coordinate;
import com.lanrobex.office.powerpoint.component.atom.Size;

/**
 * The 2-D transform of a shape: offset and extents (EMUs), rotation (60000ths of a degree), flips,
 * and for a group the offset and extents of its children's space. An unset slot reads as null;
 * TransformVisitor then takes it from the parent or a default.
 */
public class TransformComponent extends Component<TransformComponent> {
	private static final long serialVersionUID = 1L;

	public static final PropertyKey<TransformComponent, Coordinate> Offset = PropertyKey.of(0);
	public static final PropertyKey<TransformComponent, Size> Extents = PropertyKey.of(1);
	public static final PropertyKey<TransformComponent, Integer> Rotation = PropertyKey.of(2);
	public static final PropertyKey<TransformComponent, Boolean> HorizontalFlip = PropertyKey.of(3);
	public static final PropertyKey<TransformComponent, Boolean> VerticalFlip = PropertyKey.of(4);
	public static final PropertyKey<TransformComponent, Coordinate> ChildOffset = PropertyKey.of(5);
	public static final PropertyKey<TransformComponent, Size> ChildExtents = PropertyKey.of(6);

	public TransformComponent() {
		super(7);
	}
}
