package com.lanrobex.shape;

import android.graphics.Matrix;

import com.lanrobex.io.reader.DataReader;
import com.lanrobex.wmf.records.MetaRecord;
import com.lanrobex.render.Renderer;

/**
 * Records that transform world space
 */
public abstract class TransformShape extends MetaRecord {

	protected Matrix matrix;

	/**
	 * Instantiates a new transform shape.
	 *
	 * @param id the id
	 */
	public TransformShape(int id) {
		super(id);
	}

	/* (non-Javadoc)
	 * @see com.lanrobex.wmf.records.MetaRecord#read(com.lanrobex.io.reader.DataReader, int)
	 */
	@Override
	public void read(DataReader reader, int size) {
		matrix = reader.readMatrix();
	}

	/**
	 * Apply transform.
	 *
	 * @param renderer the renderer
	 */
	protected final void applyTransform(Renderer renderer){
		// Without a path buffer, the record matrix is pre-concatenated onto the canvas matrix, so
		// it acts in the current local space. With a buffer, the renderer receives the matrix
		// instead.
		if (renderer.getPathBuffer() == null) {
			renderer.updateMatrix();			
			Matrix modTransform = renderer.getCanvas().getMatrix();
			modTransform.preConcat(matrix);
			renderer.getCanvas().setMatrix(modTransform);
		} else {
			renderer.setTransform(matrix);
		}	
	}
}
