/*
 * Describes a slide background: a fill and optional effects, plus a flag named shapeToTitle. The
 * fill and effects are each held as a ReferenceProperty that is resolved against a Theme when
 * read. Setters accept either a plain value, which is wrapped in a direct reference, or a
 * ready-made reference.
 */
package com.lanrobex.office.powerpoint.model.shape;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.model.objects.Theme;
import com.lanrobex.office.powerpoint.properties.ColorProperty;
import com.lanrobex.office.powerpoint.properties.ContainerProperty;
import com.lanrobex.office.powerpoint.properties.EffectProperties;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.properties.ReferenceProperty;

import java.io.Serializable;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public class Background implements Serializable {

    private static final long serialVersionUID = -5110954044530101000L;
    private PPTContext context;
	private boolean shapeToTitle;
	private ReferenceProperty<FillProperty> bgFillRef;
	private ReferenceProperty<ContainerProperty<EffectProperties>> effectPropertiesRef;

	public Background(PPTContext context, boolean shapeToTitle) {
		this.context = context;
		// Starts with a direct reference to no fill, so getFillProperty returns NoFill until a
		// fill is set.
		this.bgFillRef = ReferenceProperty.createDirectRef(null);
		this.shapeToTitle = shapeToTitle;
	}


	@Nonnull
	public FillProperty getFillProperty(Theme theme) {
        // A null result from the reference is replaced by the shared NoFill instance, which keeps
        // the @Nonnull promise of this getter.
        FillProperty fill = bgFillRef.getProperty(theme);
        return fill == null ? FillProperty.NoFill.getInstance() : fill;

	}

    @CheckForNull
    public ColorProperty getFillStyleColor() {
        return bgFillRef.getStyleColor();
    }

	public void setFillProperty(FillProperty fill) {
			this.bgFillRef = ReferenceProperty.createDirectRef(fill);
	}

    public void setFillProperty(ReferenceProperty<FillProperty> fill) {
        this.bgFillRef  = fill;
    }

	public boolean isShapeToTitle() {
		return shapeToTitle;
	}
	public void setShapeToTitle(boolean shapeToTitle) {
		this.shapeToTitle = shapeToTitle;
	}

	@CheckForNull
	public EffectProperties getEffectProperties(Theme theme) {
		// No effects are set at construction, so null is returned until one of the
		// setEffectProperties overloads runs. After that, the reference is resolved against the
		// theme and its container is unwrapped.
		return effectPropertiesRef != null ? effectPropertiesRef.getProperty(theme).getProperties() : null;
	}

    public void setEffectProperties(EffectProperties effectProperties) {
            this.effectPropertiesRef = ReferenceProperty.createDirectRef(ContainerProperty.create(effectProperties));
    }

    public void setEffectProperties(ReferenceProperty<ContainerProperty<EffectProperties>> effectPropertiesRef) {
        this.effectPropertiesRef = effectPropertiesRef;
    }
}
