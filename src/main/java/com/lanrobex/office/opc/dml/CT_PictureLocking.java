/*
 * Models a picture-lock element whose eleven optional lock flags become attributes and whose
 * children are written after them. appendMember stores every child in the member list, and
 * serialize writes the start tag, each non-null flag through writeFlag, then every stored child in
 * arrival order, then the end tag. extLst is only a handle onto the last extension list appended,
 * because serialize reads the list and not the field. Errors during writing are printed to
 * standard error and not rethrown, so the caller gets no exception.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Lock flags are kept as strings, each null when absent.
 */
@NotThreadSafe
public class CT_PictureLocking extends OfficeElement {
	private static final long serialVersionUID = -1L;

    @Nullable
    public String noGrp;

    @Nullable
    public String noSelect;

    @Nullable
    public String noRot;

    @Nullable
    public String noChangeAspect;

    @Nullable
    public String noMove;

    @Nullable
    public String noResize;

    @Nullable
    public String noEditPoints;

    @Nullable
    public String noAdjustHandles;

    @Nullable
    public String noChangeArrowheads;

    @Nullable
    public String noChangeShapeType;

    @Nullable
    public String noCrop;

	@Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    /**
     * Every child goes to the member list. An extension list is also bound to extLst, and a later
     * one rebinds it while both remain in the list.
     */
    public void appendMember(OfficeElement child) {
        members.add(child);
        if(CT_OfficeArtExtensionList.class.isInstance(child)) {
        	this.extLst = (CT_OfficeArtExtensionList)child;
        }
    }

    /**
     * Only extension lists and their subclasses are accepted.
     */
    public boolean isValidateMember(OfficeElement child) {
        Class<? extends OfficeElement> elem_class = child.getClass();
        if(CT_OfficeArtExtensionList.class.isAssignableFrom(elem_class)) {
        	return true;
        }
        return false;
    }


    /**
     * Bound by appendMember. Assigning it directly adds nothing to the output, since serialize
     * writes only the member list.
     */
    public CT_OfficeArtExtensionList extLst;

	@Override
    public void serialize(OfficeElement obj, XmlSerializer serializer,
            String tag_name) {
        try {
            CT_PictureLocking tobj = (CT_PictureLocking) obj;
            // Flags go out as attributes in the empty namespace in this fixed order, so with only
            // noMove and noCrop set, the tag gets noMove and then noCrop.
            serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag_name);
            // Each lock flag is left out when null.
            writeFlag(serializer, "noGrp", tobj.noGrp);
            writeFlag(serializer, "noSelect", tobj.noSelect);
            writeFlag(serializer, "noRot", tobj.noRot);
            writeFlag(serializer, "noChangeAspect", tobj.noChangeAspect);
            writeFlag(serializer, "noMove", tobj.noMove);
            writeFlag(serializer, "noResize", tobj.noResize);
            writeFlag(serializer, "noEditPoints", tobj.noEditPoints);
            writeFlag(serializer, "noAdjustHandles", tobj.noAdjustHandles);
            writeFlag(serializer, "noChangeArrowheads", tobj.noChangeArrowheads);
            writeFlag(serializer, "noChangeShapeType", tobj.noChangeShapeType);
            writeFlag(serializer, "noCrop", tobj.noCrop);

            Iterator<OfficeElement> iterator = tobj.getMembers();
            while (iterator.hasNext()) {
                OfficeElement p = iterator.next();
                // Each child supplies its own tag through getTagName, so this element's tag_name
                // is not passed down.
                p.serialize(p, serializer, p.getTagName());
            }
            serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag_name);
        } catch (Exception e) {
            // If an error follows startTag, endTag is never reached and the element is left open
            // in the serializer.
            System.err.println("CT_PictureLocking");
            System.err.println(e);
        }
    }

    private static void writeFlag(XmlSerializer serializer, String name,
            @Nullable String value) throws IOException {
        // Only a null value is skipped. Any other string is written exactly as given, with no
        // check that it is a boolean.
        if (value != null) {
            serializer.attribute("", name, value);
        }
    }
}
