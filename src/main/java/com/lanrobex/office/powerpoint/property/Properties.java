package com.lanrobex.office.powerpoint.property;

import java.io.Serializable;

/**
 * <p>
 * PowerPoint文件所有节的属性的基类，不能直接实例化的。
 * </p>
 * <p>
 * 每一个子类都需要在其类体中定义若干常量，用于标识属性集合中的一个属性项。
 * 属性项的类型是固定的，即为子类所定义常量的泛型参数，没有经过检查的属性项类型不能同时使用在不同的属性类型中。
 * 同时，子类还需要再定义一个泛型为当前类型的{@linkplain PropertyKey}类型的属性，用于属性的索引，
 * 用于是实现这一点在泛型方法{@linkplain #getProperty(PropertyKey)}中。
 * </p>
 */
public class Properties<E extends Properties<E>> implements Serializable {

	/** serial Version UID */
	private static final long serialVersionUID = 7163208027005842233L;

	/**
	 * 属性项长度大于等于属性类型类型长度。
	 */
	private Serializable[] values;

	/**
	 * The count fixes the slot array for good; every key index used with this instance must be
	 * below it, or access throws ArrayIndexOutOfBoundsException.
	 */
	protected Properties(int propertiesCount) {
		this.values = new Serializable[propertiesCount];
	}

	/**
	 * 获得给定的属性。
	 * 
	 * @param key
	 *            属性索引。
	 * @return 属性。
	 */
	public <T extends Serializable> T getProperty(PropertyKey<E, T> key) {
		// An unset slot yields null; the key's default value is not applied here. The cast is
		// unchecked, so typing relies on the key's T.
		return (T) this.values[key.getIndex()];
	}

	/**
	 * 设置给定属性为指定值。
	 * 
	 * @param key
	 *            属性索引。
	 * @param value
	 *            值。
	 */
	public <T extends Serializable> void setProperty(PropertyKey<E, T> key,
			T value) {
		this.values[key.getIndex()] = value;
	}

}
