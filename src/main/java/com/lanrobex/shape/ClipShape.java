package com.lanrobex.shape;

import android.graphics.Path;
import android.graphics.Region.Op;

import com.lanrobex.wmf.records.MetaRecord;
import com.lanrobex.render.Renderer;

/**
 * Shapes performing clipping operations
 */
public abstract class ClipShape extends MetaRecord {
	/**
	 * Crop mode
	 */
	protected Op op;

	/**
	 * Instantiates a new clip shape.
	 *
	 * @param baseId the base id
	 * @param op the op
	 */
	protected ClipShape(int baseId, Op op) {
		super(baseId);
		this.op = op;
	}

	/**
	 * Converts a clipping mode to a canvas clipping operator
	 *
	 * @param mode the mode
	 * @return the region op, UNION for unknown modes
	 */
	public static Op toRegionOp(int mode) {
		// Only modes 1 to 5 have their own operator. Any other value, including 0 or a negative
		// one, gives UNION, the same as mode 2.
		switch (mode) {
		case 1:
			return Op.INTERSECT;
		case 2:
			return Op.UNION;
		case 3:
			return Op.XOR;
		case 4:
			return Op.DIFFERENCE;
		case 5:
			return Op.REPLACE;
		default:
			break;
		}
		return Op.UNION;
	}

	/**
	 * Clips the renderer's canvas with the given path, if any.
	 *
	 * @param renderer the renderer
	 * @param path the path
	 */
	public final void clip(Renderer renderer, Path path) {
		// A null path leaves the current clip unchanged.
		if (path != null) {
			renderer.getCanvas().clipPath(path, op);
		}
	}

	/* (non-Javadoc)
	 * @see com.lanrobex.wmf.records.MetaRecord#toString()
	 */
	@Override
	public String toString() {
		// op must be non-null here, or this throws.
		return super.toString() + " mode: " + op.name();
	}
}
