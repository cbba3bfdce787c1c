/*
 * Builds a container element with no attributes whose children are checked by type and written in
 * order as WordprocessingML XML. isValidateMember tells callers which element types may be nested,
 * appendMember stores children without that check, and serialize recursively emits each child
 * between this element's start and end tags.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * CT_WebSettings
 * Web Page Settings
 */
@NotThreadSafe
public class CT_WebSettings extends OfficeElement {
	private static final long serialVersionUID = -1L;

	@Nonnull
	private List<OfficeElement> members;

	/**
	 * 构造函数，创建一个缺省的 CT_WebSettings 类对象
	 */
	public CT_WebSettings() {
		members = new LinkedList<OfficeElement>();
	}

	/**
	 * 获取子元素集合
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	/**
	 * 追加一个子元素
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
	}


	/**
	 * 判断是否为合法子节点
	 * @return 如果是合法子节点，则返回true；否则，返回false
	 */
	public boolean isValidateMember(OfficeElement member) {
		// A member passes when it is an instance of any listed type, subclasses included through
		// isInstance; each test returns on its own, so their order does not change the result.
		if (CT_Frameset.class.isInstance(member))
			return true;
		if (CT_Divs.class.isInstance(member))
			return true;
		if (CT_String.class.isInstance(member))
			return true;
		if (CT_OptimizeForBrowser.class.isInstance(member))
			return true;
		if (CT_OnOff.class.isInstance(member))
			return true;
		if (CT_OnOff.class.isInstance(member))
			return true;
		if (CT_OnOff.class.isInstance(member))
			return true;
		if (CT_OnOff.class.isInstance(member))
			return true;
		if (CT_OnOff.class.isInstance(member))
			return true;
		if (CT_OnOff.class.isInstance(member))
			return true;
		if (CT_DecimalNumber.class.isInstance(member))
			return true;
		if (CT_TargetScreenSz.class.isInstance(member))
			return true;
		if (CT_OnOff.class.isInstance(member))
			return true;
		// Any other type falls through to false, and so does null, because isInstance(null) is
		// false for every class.
		return false;
	}

	/**
	 * 序列化元素
	 */
	@Override
	public void serialize(OfficeElement oe, XmlSerializer serializer, String tagName){
		// There are no attributes, so the start tag is followed directly by the members in
		// insertion order. Failures are printed to standard error and rethrown unchecked.
		try {
			/* Important: 添加节点 (包含属性和子元素集合) */
			// 子元素本身名称 (必须与子元素在本wml文件schema定义相兼容)
			CT_WebSettings el = (CT_WebSettings)oe;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);

			/** 添加子元素集合 */
			Iterator<OfficeElement> iterator = el.getMembers(); // 获取该元素下所有子节点
			while(iterator.hasNext()){ // 遍历添加子节点
				OfficeElement e = iterator.next();
				e.serialize(e, serializer, e.getTagName()); // 重载子元素序列化方法
			}

			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
		} catch (Exception e) {
			System.err.println("CT_WebSettings");
			System.err.println(e);
			// Wrapping keeps the original exception as the cause while adding this element's name
			// to the message.
			throw new IllegalStateException("CT_WebSettings", e);
		}
	}
}
