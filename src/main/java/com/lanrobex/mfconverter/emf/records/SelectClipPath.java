package com.lanrobex.mfconverter.emf.records;

import android.graphics.Path;
import android.graphics.Region;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;
import com.lanrobex.mfconverter.emf.records.base.BaseClipPath;

import java.io.IOException;

/**
 * EMF SelectClipPath record: combines the current path with the clip; the path is used up.
 */
public class SelectClipPath extends BaseClipPath {

	public SelectClipPath() {
		super(RecordIdEnum.EMR_SELECTCLIPPATH.getVal(), Region.Op.INTERSECT);
	}

	@Override
	public void draw(PlaybackDevice playback) {
		Path path = playback.getPath();
		if (mode == Region.Op.REPLACE) {
			// copy: the path alone becomes the clip
			playback.removeClip();
			if (path != null) {
				playback.getCanvas().clipPath(path);
			}
		} else {
			clip(playback, path);
		}
		playback.setPath(null);
	}

	@Override
	public void read(InputStreamWrapper in, int len) throws IOException {
		mode = findMode(in.readDWord());
	}
}
