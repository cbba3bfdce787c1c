package com.lanrobex.office.powerpoint.component;

import com.lanrobex.office.powerpoint.component.atom.Coordinate;
import com.lanrobex.office.powerpoint.component.atom.Size;

/**
 * The 2-D transform of a shape: offset and extents (EMUs), rotation (60000ths of a degree), flips,
 * and for a group the offset and extents of its children's space. An unset slot reads as null;
 * TransformVisitor then takes it from the parent (a placeholder's layout or master shape, once its
 * view is bound) or, when no level sets it, the key's default: 0, no flip.
 */
public class TransformComponent extends Component<TransformComponent> {
	private static final long serialVersionUID = 1L;

	public static final PropertyKey<TransformComponent, Coordinate> Offset = PropertyKey.of(0, Coordinate.of(0, 0));
	public static final PropertyKey<TransformComponent, Size> Extents = PropertyKey.of(1, Size.of(0, 0));
	public static final PropertyKey<TransformComponent, Integer> Rotation = PropertyKey.of(2, 0);
	public static final PropertyKey<TransformComponent, Boolean> HorizontalFlip = PropertyKey.of(3, false);
	public static final PropertyKey<TransformComponent, Boolean> VerticalFlip = PropertyKey.of(4, false);
	public static final PropertyKey<TransformComponent, Coordinate> ChildOffset = PropertyKey.of(5, Coordinate.of(0, 0));
	public static final PropertyKey<TransformComponent, Size> ChildExtents = PropertyKey.of(6, Size.of(0, 0));

	public TransformComponent() {
		super(7);
	}
}
