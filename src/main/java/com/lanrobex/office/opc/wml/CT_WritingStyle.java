package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * CT_WritingStyle
 */
@NotThreadSafe
public class CT_WritingStyle extends OfficeElement {
	private static final long serialVersionUID = -1L;

	@Nonnull /* 项 (Required) */
	public String lang; // 属性: Default Language
	@Nonnull /* 项 (Required) */

	public String vendorID; // 属性: Identifier for Grammar Checking Engine Vendor
	@Nonnull /* 项 (Required) */

	public String dllVersion; // 属性: Grammar Checking Engine Version Number
	@Nullable /* 项 (Optional) */

	public String nlCheck; // 属性: Grammar Checker Identifier
	@Nonnull /* 项 (Required) */

	public String checkStyle; // 属性: Grammar Checking Style
	@Nonnull /* 项 (Required) */

	public String appName; // 属性: Application Name
	@Nonnull
	private List<OfficeElement> members;

	/**
	 * 构造函数，创建一个缺省的 CT_WritingStyle 类对象
	 */
	public CT_WritingStyle() {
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
		// There is no type check; serialize writes whatever is appended.
		members.add(member);
	}


	/**
	 * 判断是否为合法子节点
	 * @return 本元素不接受子节点，总是返回false
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> cls = member.getClass();
		return false;
	}

	/**
	 * 序列化元素
	 */
	@Override
	public void serialize(OfficeElement oe, XmlSerializer serializer, String tagName){
		// A null required field throws at its attribute call, after the start tag and any earlier
		// attributes are written. The remaining attributes, children and end tag are skipped, and
		// the error is rethrown to the caller as an unchecked exception.
		try {
			/* Important: 添加节点 (包含属性和子元素集合) */
			// 子元素本身名称 (必须与子元素在本wml文件schema定义相兼容)
			CT_WritingStyle el = (CT_WritingStyle)oe;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);


			/** 添加元素属性 */
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "lang", el.lang.toString());
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "vendorID", el.vendorID.toString());
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "dllVersion", el.dllVersion.toString());
			if (el.nlCheck != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "nlCheck", el.nlCheck.toString());
			}
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "checkStyle", el.checkStyle.toString());
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "appName", el.appName.toString());

			/** 添加子元素集合 */
			Iterator<OfficeElement> iterator = el.getMembers(); // 获取该元素下所有子节点
			// Children come after all attributes because XmlSerializer takes attributes only right
			// after startTag.
			while(iterator.hasNext()){ // 遍历添加子节点
				OfficeElement e = iterator.next();
				e.serialize(e, serializer, e.getTagName()); // 重载子元素序列化方法
			}

			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
		} catch (Exception e) {
			System.err.println("CT_WritingStyle");
			System.err.println(e);
			throw new IllegalStateException("CT_WritingStyle", e);
		}
	}
}
