/*
 * Turns OOXML-style part paths into absolute, slash-separated paths, with an optional index
 * attached. A relative path is resolved against the folder of a base part, and "." and ".."
 * segments are applied along the way. getKey builds path or path_index, and equals, hashCode and
 * toString all depend on both path and index.
 */
package com.lanrobex.office.powerpoint.extractor;

public final class PartName {
    private String path;
    /**
     * Left null when no index is given. A PartName with an index never equals one without it, even
     * when the paths match.
     */
    private Integer index;

    public PartName(String path) {
        this.path = resolvePath("/", path);
    }

    public PartName(String path, int index) {
        this(path);
        this.index = Integer.valueOf(index);
    }

    /**
     * Example: base "ppt/theme/theme1.xml" becomes "/ppt/theme/theme1.xml" and its parent is
     * "/ppt/theme". Resolving "../media/image1.png" against that folder goes up to "/ppt" and
     * gives "/ppt/media/image1.png".
     */
    public PartName(String basePath, String relPath) {
        this.path = resolvePath(
                getParentPath(resolvePath("/", basePath)), relPath);
    }

    public PartName(String basePath, String relPath, int index) {
        this(basePath, relPath);
        this.index = Integer.valueOf(index);
    }

    /**
     * Drops the last segment: "/ppt/theme" gives "/ppt", and "/ppt" leaves an empty string, which
     * is turned back into "/".
     */
    private static String getParentPath(String slashPath) {
        String parent;
        // A one-character path is the root, and the root's parent is the root itself.
        if (slashPath.length() == 1) {
            parent = "/";
        } else {
            parent = slashPath.substring(0, slashPath.lastIndexOf(47));
            if (parent.length() <= 0)
                parent = "/";
        }
        return parent;
    }

    // Resolves relPath against basePath segment by segment; "." keeps the current folder, ".." or more dots go up one.
    private static String resolvePath(String basePath, String relPath) {
        int poffset = 0;
        int nameChars = 0;
        int dots = 0;

        String path = basePath != null ? basePath : "/";
        if (path.equals("")) {
            path = "/";
        }
        for (int i = 0; i < relPath.length(); i++) {
            char c = relPath.charAt(i);
            // A slash closes a segment. The segment is appended if it has any non-dot character,
            // otherwise its dot count decides what happens.
            if (c == '/') {
                if (nameChars > 0) {
                    path = path.length() == 1 ? path : path + '/';
                    path = path + relPath.substring(poffset, i);
                } else if (dots == 0) {
                    path = i == 0 ? "/" : path;
                } else if (dots != 1) {
                    path = getParentPath(path);
                }
                poffset = i + 1;
                nameChars = 0;
                dots = 0;
            } else if (c == '.') {
                dots++;
            } else {
                nameChars++;
                dots = 0;
            }
        }
        // The text after the last slash is appended exactly as written, with no "." or ".."
        // handling.
        String last = relPath.substring(poffset);
        if (!last.equals("")) {
            // A root path of length 1 already ends in a slash, so no second slash is added.
            path = path.length() <= 1 ? path + last : path + '/' + last;
        }
        return path;
    }

    public final String getPath() {
        return this.path;
    }

    /**
     * Returns the last segment, for example "slide1.xml" for "/ppt/slides/slide1.xml", and "" for
     * the root.
     */
    public final String getName() {
        return "/".equals(this.path) ? "" : this.path.substring(
                this.path.lastIndexOf('/') + 1, this.path.length());
    }

    /**
     * Example: path "/ppt/slides/slide1.xml" with index 2 gives "/ppt/slides/slide1.xml_2".
     */
    public final String getKey() {
        return this.index == null ? this.path : this.path + '_' + this.index;
    }

    /**
     * Compares path and index, the same two fields hashCode combines, so equal names always hash
     * alike when used as map keys.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;

        PartName other = (PartName) obj;
        if (this.path == null) {
            if (other.path != null)
                return false;
        } else if (!this.path.equals(other.path))
            return false;
        if (this.index == null) {
            if (other.index != null)
                return false;
        } else if (!this.index.equals(other.index))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        result = 31 * result + (this.path == null ? 0 : this.path.hashCode());
        result = 31 * result + (this.index == null ? 0 : this.index.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return getKey();
    }
}
