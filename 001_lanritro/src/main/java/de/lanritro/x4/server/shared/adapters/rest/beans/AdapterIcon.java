/*
 * JAXB bean for one icon: a key plus four byte arrays named by size, written as the Data48,
 * Data32, Data24 and Data16 elements, each encoded by JAXB as base64 text. Equality and hashing
 * look at contents. They use the Arrays helpers on the byte arrays, so two icons with equal bytes
 * match even when their arrays are separate objects.
 */
package de.lanritro.x4.server.shared.adapters.rest.beans;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Icon")
@XmlAccessorType(XmlAccessType.FIELD)
public class AdapterIcon {
	@XmlElement(name = "Key")
	private String key;
	
	@XmlElement(name = "Data48")
	private byte[] value48;
	
	@XmlElement(name = "Data32")
	private byte[] value32;
	
	@XmlElement(name = "Data24")
	private byte[] value24;
	
	@XmlElement(name = "Data16")
	private byte[] value16;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	/**
	 * Getters return the stored array itself, so changes made by the caller alter this icon and
	 * its hash code.
	 */
	public byte[] getValue48() {
		return value48;
	}

	public void setValue48(byte[] value48) {
		this.value48 = value48;
	}

	public byte[] getValue32() {
		return value32;
	}

	public void setValue32(byte[] value32) {
		this.value32 = value32;
	}

	public byte[] getValue24() {
		return value24;
	}

	public void setValue24(byte[] value24) {
		this.value24 = value24;
	}

	public byte[] getValue16() {
		return value16;
	}

	public void setValue16(byte[] value16) {
		this.value16 = value16;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Folds in the key first, then the arrays in 16, 24, 32, 48 order, multiplying by 31 at
		// each step; a null key or null array adds 0.
		result = prime * result + ((key == null) ? 0 : key.hashCode());
		result = prime * result + Arrays.hashCode(value16);
		result = prime * result + Arrays.hashCode(value24);
		result = prime * result + Arrays.hashCode(value32);
		result = prime * result + Arrays.hashCode(value48);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Because of the getClass check, an instance of a subclass never equals a plain
		// AdapterIcon.
		if (getClass() != obj.getClass())
			return false;
		AdapterIcon other = (AdapterIcon) obj;
		// Two null keys count as equal.
		if (key == null) {
			if (other.key != null)
				return false;
		} else if (!key.equals(other.key))
			return false;
		// Arrays.equals compares contents: two null arrays are equal, but a null array and an
		// empty one are not.
		if (!Arrays.equals(value16, other.value16))
			return false;
		if (!Arrays.equals(value24, other.value24))
			return false;
		if (!Arrays.equals(value32, other.value32))
			return false;
		if (!Arrays.equals(value48, other.value48))
			return false;
		return true;
	}
}
