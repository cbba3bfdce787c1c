/*
 * Holds the shared table of animation record properties: an id range above base 0x960, a map from
 * each id to the Property class it accepts, and a default value for each id. Static blocks run in
 * source order, so the singleton exists first, then the name registration, the id-to-class map and
 * finally the defaults. matches reads only the map, refusing ids it does not list and values of
 * the wrong class.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

import java.util.UUID;

public final class AnimationRecordTable extends PropertySet {

	/**
	 * The one shared table, which the last static block fills with defaults.
	 */
	public final static AnimationRecordTable instance = new AnimationRecordTable();

	/**
	 * Keyed by property id; SparseArray.get returns null for an id that was never appended.
	 */
	private static final SparseArray<Class<?>> recordClasses = new SparseArray<Class<?>>();
	
	@Override
	public final boolean matches(int id, Property value) {
		// A null class means an unknown id and yields false, and isInstance also rejects a null
		// value. For example, matches(0x961, a UuidAtom) is true, while matches(0x964, anything)
		// is false because no id 0x964 is mapped.
		Class<?> desiredClass = recordClasses.get(id);
		return desiredClass != null && desiredClass.isInstance(value);
	}

	static {
		// Registers the constants of AnimationPropertyIds, not of this class, with base 0x960.
		PropertyNameRegistry.getInstance().registerConstants(
				AnimationPropertyIds.class, 0x960);
	}
	
	public static final int PR_AnimationUUID = 0x961;
	public static final int PR_EffectId = PR_AnimationUUID + 1;
	public static final int PR_AnimationSoundRef = PR_EffectId + 1;
	/**
	 * Ids jump from 0x963 to 0x965, leaving 0x964 unassigned; the chain that follows ends at 0x971
	 * for PR_AnimationEffectToRule.
	 */
	public static final int PR_BldDgmOleChart = 0x965;
	public static final int PR_AnimationFlags = PR_BldDgmOleChart + 1;
	public static final int PR_ChartFlags = PR_AnimationFlags + 1;
	public static final int PR_AnimationAttr = PR_ChartFlags + 1;
	public static final int PR_AnimationOrder = PR_AnimationAttr + 1;
	public static final int PR_AnimationReplace = PR_AnimationOrder + 1;
	public static final int PR_AnimationEffect = PR_AnimationReplace + 1;
	public static final int PR_AnimationDelay = PR_AnimationEffect + 1;
	public static final int PR_AnimationDuration = PR_AnimationDelay + 1;
	public static final int PR_AnimationRepeatCount = PR_AnimationDuration + 1;
	public static final int PR_AnimationEffectExit = PR_AnimationRepeatCount + 1;
	public static final int PR_AnimationEffectPreset = PR_AnimationEffectExit + 1;
	public static final int PR_AnimationEffectToRule = PR_AnimationEffectPreset + 1;
	
	static {
		recordClasses.append(PR_AnimationUUID, UuidAtom.class);
		
		recordClasses.append(PR_EffectId, StringValue.class);
		recordClasses.append(PR_AnimationSoundRef, SchemeColorRef.class);
		recordClasses.append(PR_BldDgmOleChart, ValueWrapper.class);
		recordClasses.append(PR_AnimationFlags, ValueWrapper.class);
		recordClasses.append(PR_ChartFlags, ValueWrapper.class);
		recordClasses.append(PR_AnimationAttr, ValueWrapper.class);
		recordClasses.append(PR_AnimationOrder, ValueWrapper.class);
		recordClasses.append(PR_AnimationReplace, ValueWrapper.class);
		recordClasses.append(PR_AnimationEffect, ValueWrapper.class);
		recordClasses.append(PR_AnimationDelay, ValueWrapper.class);
		recordClasses.append(PR_AnimationDuration, ValueWrapper.class);
		recordClasses.append(PR_AnimationRepeatCount, ValueWrapper.class);
		recordClasses.append(PR_AnimationEffectExit, ValueWrapper.class);
		recordClasses.append(PR_AnimationEffectPreset, ValueWrapper.class);
		recordClasses.append(PR_AnimationEffectToRule, ValueWrapper.class);
	}
	static {
		// The UUID is drawn once, during class initialisation, not once per animation.
		instance.put(PR_AnimationUUID, new UuidAtom(UUID.randomUUID()));
		instance.put(PR_EffectId, StringValue.DEFAULT);
		// The sound reference default wraps a mapping built around the NullProperty singleton.
		instance.put(PR_AnimationSoundRef, SchemeColorRef.of(SchemeMapping.of(NullProperty.getInstance())));
		
		// All thirteen ValueWrapper defaults share AnimationProperties.DEFAULT, so they compare
		// equal under ValueWrapper.equalTo.
		instance.put(PR_BldDgmOleChart, ValueWrapper.of(AnimationProperties.DEFAULT));
		instance.put(PR_AnimationFlags, ValueWrapper.of(AnimationProperties.DEFAULT));
		instance.put(PR_ChartFlags, ValueWrapper.of(AnimationProperties.DEFAULT));
		instance.put(PR_AnimationAttr, ValueWrapper.of(AnimationProperties.DEFAULT));
		instance.put(PR_AnimationOrder, ValueWrapper.of(AnimationProperties.DEFAULT));
		instance.put(PR_AnimationReplace, ValueWrapper.of(AnimationProperties.DEFAULT));
		instance.put(PR_AnimationEffect, ValueWrapper.of(AnimationProperties.DEFAULT));
		instance.put(PR_AnimationDelay, ValueWrapper.of(AnimationProperties.DEFAULT));
		instance.put(PR_AnimationDuration, ValueWrapper.of(AnimationProperties.DEFAULT));
		instance.put(PR_AnimationRepeatCount, ValueWrapper.of(AnimationProperties.DEFAULT));
		instance.put(PR_AnimationEffectExit, ValueWrapper.of(AnimationProperties.DEFAULT));
		instance.put(PR_AnimationEffectPreset, ValueWrapper.of(AnimationProperties.DEFAULT));
		instance.put(PR_AnimationEffectToRule, ValueWrapper.of(AnimationProperties.DEFAULT));
	}
}
