/*
 * Reads a path operation and its data bytes, and on apply drives the renderer's path state.
 * BEGIN_PATH starts path mode with an empty buffer, END_PATH ends path mode and adds the current
 * path to the buffer, and CLIP_TO_PATH clips the canvas to that buffer. The last two skip the
 * buffer work when no buffer exists.
 */
package com.lanrobex.metafile.wmf.records;

import android.graphics.Path;

import com.lanrobex.wmf.records.MetaRecord;
import com.lanrobex.io.reader.DataReader;
import com.lanrobex.render.Renderer;
import com.lanrobex.metafile.wmf.types.PathOperation;

public final class PathRecord extends MetaRecord
{
	private PathOperation pathOperation;
	private int dataLength;
	@SuppressWarnings("unused")
	private byte[] data;


	public PathRecord()
	{
		super(1574);
	}

	@Override
	public void readBody(DataReader in, int bodySize)
	{
		pathOperation = PathOperation.fromValue(in.readWord());
		dataLength = in.readWord();
		data = in.readByteArray(dataLength);
	}

	@Override
	public void apply(Renderer renderer)
	{
		// pathOperation stays null until readBody runs, and a switch on null throws
		// NullPointerException.
		switch (pathOperation) {
		case END_PATH :
			renderer.setPathMode(false);

			if (renderer.getPathBuffer() == null
					|| renderer.getCurrentPath() == null) {
				break;
			}

			renderer.appendPath(renderer.getCurrentPath());
			break;
		case CLIP_TO_PATH :
			// reset clip, append the current path, then clip to the path buffer

			renderer.resetClip();

			if (renderer.getPathBuffer() == null) {
				break;
			}

			// first, append current path into current path region
			if (renderer.getCurrentPath() != null) {
				renderer.appendPath(renderer.getCurrentPath());
			}

			// Canvas.clipPath intersects the path with whatever clip the canvas already has.
			renderer.getCanvas().clipPath(renderer.getPathBuffer());

			// if path mode, this is used for path buffer
			if (!renderer.isPathMode()) {
				renderer.setPathBuffer((Path) null);
			}

			break;
		case BEGIN_PATH :
			renderer.setPathMode(true);
			renderer.setPathBuffer(new Path());
			break;

		default :
			break;
		}

	}
	@Override
	public String toString()
	{
		return super.toString() + " " + pathOperation.name();
	}
}
