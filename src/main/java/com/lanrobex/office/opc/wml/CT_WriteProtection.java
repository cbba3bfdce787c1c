package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * CT_WriteProtection
 * Write Protection Password
 */
@NotThreadSafe
public class CT_WriteProtection extends OfficeElement {
	private static final long serialVersionUID = -1L;

	/**
	 * Every attribute of this element is optional; serialize writes only the non-null ones.
	 */
	@Nullable /* 项 (Optional) */
	public String recommended; // 属性: Recommend Write Protection
	@Nullable /* 项 (Optional) */

	public String algorithmName; // 属性: Cryptographic Hashing Algorithm Used
	/**
	 * Strings such as hashValue and saltValue are written exactly as stored; no encoding or
	 * hashing happens in this class.
	 */
	@Nullable /* 项 (Optional) */

	public String hashValue; // 属性: Write Protection Password Hash
	@Nullable /* 项 (Optional) */

	public String saltValue; // 属性: Salt Data used for Write Protection Password Hash
	/**
	 * Written with BigInteger.toString as plain decimal, so BigInteger.valueOf(100000) becomes
	 * spinCount="100000".
	 */
	@Nullable /* 项 (Optional) */

	public BigInteger spinCount; // 属性: Intended Iteration Count for Write Protection Password Hash
	@Nullable /* 项 (Optional) */

	public String cryptProviderType; // 属性: Cryptographic Service Provider Type Used to Create Hash
	@Nullable /* 项 (Optional) */

	public String cryptAlgorithmClass; // 属性: Cryptographic Service Provider Algorithm Class Used to Create Hash
	@Nullable /* 项 (Optional) */

	public String cryptAlgorithmType; // 属性: Cryptographic Service Provider Algorithm Type Used to Create Hash
	/**
	 * Like spinCount, this is written as a decimal string; no range is enforced here.
	 */
	@Nullable /* 项 (Optional) */

	public BigInteger cryptAlgorithmSid;
	@Nullable /* 项 (Optional) */

	public BigInteger cryptSpinCount; // 属性: Cryptographic Service Provider Iteration Count Used to Create Hash
	@Nullable /* 项 (Optional) */

	public String cryptProvider; // 属性: Cryptographic Service Provider Name Used to Create Hash
	@Nullable /* 项 (Optional) */

	public String algIdExt; // 属性: Long Form of Hashing Algorithm Used for Write Protection Password
	@Nullable /* 项 (Optional) */

	public String algIdExtSource; // 属性: Long Form of Algorithm Assignment Extension
	@Nullable /* 项 (Optional) */

	public String cryptProviderTypeExt; // 属性: Long Form of Cryptographic Service Provider Used to Create Hash
	@Nullable /* 项 (Optional) */

	public String cryptProviderTypeExtSource; // 属性: Long Form of Creation Algorithm Extension
	/**
	 * hash and salt are separate from hashValue and saltValue and are written under their own
	 * names when set.
	 */
	@Nullable /* 项 (Optional) */

	public String hash; // 属性: Hash Value of File
	@Nullable /* 项 (Optional) */

	public String salt; // 属性: Salt Value of a Hash
	@Nonnull
	private List<OfficeElement> members;

	/**
	 * 构造函数，创建一个缺省的 CT_WriteProtection 类对象
	 */
	public CT_WriteProtection() {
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
		// Accepted without checking isValidateMember, which rejects every type; anything appended
		// is still serialized.
		members.add(member);
	}


	/**
	 * 判断是否为合法子节点
	 * @return 本元素不接受子节点，总是返回false
	 */
	public boolean isValidateMember(OfficeElement member) {
		// Returns false for every non-null member; a null one throws NullPointerException from
		// getClass.
		Class<? extends OfficeElement> cls = member.getClass();
		return false;
	}

	/**
	 * 序列化元素
	 */
	@Override
	public void serialize(OfficeElement oe, XmlSerializer serializer, String tagName){
		// Attributes are emitted in the fixed order below, each only when non-null; with all of
		// them null the output is the bare start and end tag plus children. The cast fails before
		// any output if oe is another type, and every exception is printed to standard error and rethrown.
		try {
			/* Important: 添加节点 (包含属性和子元素集合) */
			// 子元素本身名称 (必须与子元素在本wml文件schema定义相兼容)
			CT_WriteProtection el = (CT_WriteProtection)oe;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);


			/** 添加元素属性 */
			if (el.recommended != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "recommended", el.recommended.toString());
			}
			if (el.algorithmName != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "algorithmName", el.algorithmName.toString());
			}
			if (el.hashValue != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "hashValue", el.hashValue.toString());
			}
			if (el.saltValue != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "saltValue", el.saltValue.toString());
			}
			if (el.spinCount != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "spinCount", el.spinCount.toString());
			}
			if (el.cryptProviderType != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "cryptProviderType", el.cryptProviderType.toString());
			}
			if (el.cryptAlgorithmClass != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "cryptAlgorithmClass", el.cryptAlgorithmClass.toString());
			}
			if (el.cryptAlgorithmType != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "cryptAlgorithmType", el.cryptAlgorithmType.toString());
			}
			if (el.cryptAlgorithmSid != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "cryptAlgorithmSid", el.cryptAlgorithmSid.toString());
			}
			if (el.cryptSpinCount != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "cryptSpinCount", el.cryptSpinCount.toString());
			}
			if (el.cryptProvider != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "cryptProvider", el.cryptProvider.toString());
			}
			if (el.algIdExt != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "algIdExt", el.algIdExt.toString());
			}
			if (el.algIdExtSource != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "algIdExtSource", el.algIdExtSource.toString());
			}
			if (el.cryptProviderTypeExt != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "cryptProviderTypeExt", el.cryptProviderTypeExt.toString());
			}
			if (el.cryptProviderTypeExtSource != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "cryptProviderTypeExtSource", el.cryptProviderTypeExtSource.toString());
			}
			if (el.hash != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "hash", el.hash.toString());
			}
			if (el.salt != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "salt", el.salt.toString());
			}

			/** 添加子元素集合 */
			Iterator<OfficeElement> iterator = el.getMembers(); // 获取该元素下所有子节点
			// Children follow in insertion order, and each writes its own tag name from
			// getTagName.
			while(iterator.hasNext()){ // 遍历添加子节点
				OfficeElement e = iterator.next();
				e.serialize(e, serializer, e.getTagName()); // 重载子元素序列化方法
			}

			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
		} catch (Exception e) {
			System.err.println("CT_WriteProtection");
			System.err.println(e);
			throw new RuntimeException(e);
		}
	}
}
