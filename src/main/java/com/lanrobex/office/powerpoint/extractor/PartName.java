/*
 * An immutable-by-use key for a document part: a normalised absolute path plus an optional index.
 * Equality, hashing and getUniqueName all combine both, so one path can name several distinct
 * entries. Constructors resolve "." and ".." segments against a base path.
 */
package com.lanrobex.office.powerpoint.extractor;

/**
 * 条目名称
 */
public final class PartName {

    private String path;

    /**
     * When null, the name differs from the same path with any index, including 0.
     */
    private Integer index;

    /**
     * 构造一个绝对路径.
     *
     * @param name
     */
    public PartName(String name) {
        this.path = resolve("/", name);
    }

    /**
     * 构造一个相对路径.
     *
     * @param base     基路径
     * @param relative 相对路径
     */
    public PartName(String base, String relative) {
        // The relative path is resolved against the base's parent directory. For example, base
        // "ppt/slides/slide1.xml" with "../media/image1.png" first becomes "/ppt/slides", ".."
        // goes up to "/ppt", and the result is "/ppt/media/image1.png".
        this.path = resolve(parentPath(resolve("/", base)), relative);
    }

    /**
     * 构造一个绝对路径.
     *
     * @param name
     * @param index
     */
    public PartName(String name, int index) {
        this(name);
        this.index = index;
    }

    /**
     * 构造一个相对路径.
     *
     * @param base     基路径
     * @param relative 相对路径
     * @param index
     */
    public PartName(String base, String relative, int index) {
        this(base, relative);
        this.index = index;
    }

    /**
     * 取路径.
     *
     * @return 绝对路径
     */
    public final String getPath() {
        return this.path;
    }

    /**
     * 取条目名称
     */
    public final String getName() {
        // The last path segment, for example "slide1.xml" for "/ppt/slides/slide1.xml"; the root
        // gives "".
        return "/".equals(path) ? "" : this.path.substring(this.path.lastIndexOf('/') + 1);
    }

    /**
     * 取唯一条目名称，以供解析HashMap.
     *
     * @return
     */
    public final String getUniqueName() {
        // For example, "/ppt/a.xml" with index 2 gives "/ppt/a.xml_2".
        return (index == null ? path : (path + '_' + index.intValue()));
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    public final int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((path == null) ? 0 : path.hashCode());
        result = prime * result + ((index == null) ? 0 : index.hashCode());
        return result;
    }

    /**
     * {@inheritDoc}
     */
    public final String toString() {
        return getUniqueName();
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        PartName other = (PartName) obj;
        if (path == null) {
            if (other.path != null)
                return false;
        } else if (!path.equals(other.path))
            return false;
        if (index == null) {
            if (other.index != null)
                return false;
        } else if (!index.equals(other.index))
            return false;
        return true;
    }

    /**
     * 在基路径上解析相对路径, 处理其中的 . 和 .. 目录.
     *
     * @param base
     * @param relative
     * @return
     */
    private static String resolve(String base, String relative) {
        // Scans relative one character at a time. chars counts non-dot characters in the current
        // segment and match counts dots, reset by any non-dot, so a segment like "a.b" is a plain
        // name. At each '/', a named segment is appended, an empty segment or "." is skipped, and
        // a segment of only dots goes up one level. For example, "ppt/slides/s.xml" on "/" gives
        // "/ppt", then "/ppt/slides", then "/ppt/slides/s.xml".
        base = base == null || base.equals("") ? "/" : base;
        int last, i, match, chars;
        last = i = match = chars = 0;
        for (; i < relative.length(); i++) {
            char c;
            if ((c = relative.charAt(i)) == '/') {
                if (chars > 0) {
                    // 是文件及目录名,直接加入
                    if (base.length() != 1) {
                        // Avoids "//" when base is the root.
                        base += '/';
                    }
                    base += relative.substring(last, i);// 注意最后一个i也是/
                } else {
                    // 只由.组成的目录,看.的个数
                    if (match == 0) {
                        // A leading '/' makes the path absolute, discarding base.
                        if (i == 0) {
                            // 以/开头, 是根目录
                            base = "/";
                        }
                        // eg. ppt// => ppt

                    } else if (match == 1) {
                        // eg : ppt/./ => ppt

                    } else /* if (match > 1) */ {
                        // eg. ppt/../ => parent
                        base = parentPath(base);
                    }
                }
                match = 0;
                chars = 0;
                last = i + 1;
            } else if (c == '.') {
                match++;
            } else {
                chars++;
                match = 0;// 一旦有非. 字符出现，即不是目录前进命令
            }

        }
        String t;
        // 末尾不能省略
        if (!(t = relative.substring(last)).equals("")) {
            // The final segment has no trailing slash, so it is appended here.
            base = base.length() > 1 ? (base + '/' + t) : base + t;
        }
        return base;
    }

    private static String parentPath(String path) {
        // Keeps the root as its own parent.
        if (path.length() == 1) {
            return "/";
        }
        String t = path.substring(0, path.lastIndexOf('/'));
        // "/ppt" cuts to "", which maps back to "/".
        return t.length() <= 0 ? "/" : t;
    }
}
