/*
 * Turns a file path into an absolute slash-separated form, resolving "." and ".." segments against
 * the root or against the folder of a current file. An optional integer id can be attached.
 * Equality and hashing use both the path and the id, so the same path with and without an id are
 * different keys. The identify string appends "_" and the id.
 */
package com.lanrobex.office.powerpoint.extract;

public class ResourcePath implements IResourcePath {
	private String absPath;
	private Integer id;

	public ResourcePath(String targetFile) {
		absPath = resolve("/", targetFile);
	}

	public ResourcePath(String curFile, String targetFile) {
		// The current file is resolved from the root and its parent folder becomes the base.
		// Example: "ppt/slides/slide1.xml" with "../media/a.png" gives base "/ppt/slides"; ".."
		// moves up to "/ppt", and the result is "/ppt/media/a.png".
		absPath = resolve(getParent(resolve("/", curFile)), targetFile);
	}

	public ResourcePath(String targetFile, int id) {
		this(targetFile);
		this.id = id;
	}

	public ResourcePath(String curFile, String targetFile, int id) {
		this(curFile, targetFile);
		this.id = id;
	}

	public String getAbsolutePath() {
		return absPath;
	}

	public String getFileName() {
		if ("/".equals(absPath)) {
			return "";
		} else {
			return absPath.substring(absPath.lastIndexOf('/') + 1);
		}
	}

	public String getIdentify() {
		if (id == null) {
			return getAbsolutePath();
		}
		return buildIdentify(absPath, id);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((absPath == null) ? 0 : absPath.hashCode());
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return getIdentify();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		ResourcePath other = (ResourcePath) obj;
		if (absPath == null) {
			if (other.absPath != null) {
				return false;
			}
		} else if (!absPath.equals(other.absPath)) {
			return false;
		}
		if (id == null) {
			if (other.id != null) {
				return false;
			}
		} else if (!id.equals(other.id)) {
			return false;
		}
		return true;
	}

	private static String buildIdentify(String path, int id) {
		return path + '_' + id;
	}

	/**
	 * Scans character by character, counting dots and other characters in the current segment. At
	 * each slash, a segment containing any non-dot character is appended; a leading slash resets
	 * to the root; "." is ignored; two or more dots move up one level. The final segment is
	 * appended as is, so "a/.." gives "/a/..".
	 */
	private static String resolve(String parent, String relPath) {
		if (parent == null || parent.equals("")) {
			parent = "/";
		}
		int docCount = 0;
		int nonDotCount = 0;
		int start = 0;
		for (int i = 0; i < relPath.length(); i++) {
			char c = relPath.charAt(i);
			if (c == '/') {
				if (nonDotCount > 0) {// normal mode
					// Avoids a double slash when the parent is still the root.
					if (parent.length() != 1) {
						parent += '/';
					}
					parent += relPath.substring(start, i);
				} else if (docCount == 0) { // start of absolute path
					if (i == 0) {
						parent = "/";
					}
				} else if (docCount == 1) {// current mode
				} else { // .. mode
					parent = getParent(parent);
				}
				start = i + 1;
				docCount = 0;
				nonDotCount = 0;
			} else if (c == '.') {
				docCount++;
			} else {
				nonDotCount++;
				docCount = 0;
			}
		}

		// append the last segment
		String end = relPath.substring(start);
		if (!end.equals("")) {
			if (parent.length() > 1) {
				parent += '/' + end;
			} else {
				parent += end;
			}
		}
		return parent;
	}

	private static String getParent(String path) {
		// The parent of the root is the root, and the parent of "/a" is "/" because the cut leaves
		// an empty string.
		if (path.length() == 1) {
			return "/";
		} else {
			String result = path.substring(0, path.lastIndexOf('/'));
			if (result.length() < 1) {
				return "/";
			} else {
				return result;
			}
		}
	}

	@Override
	public String getPath() {
		return getAbsolutePath();
	}
}
