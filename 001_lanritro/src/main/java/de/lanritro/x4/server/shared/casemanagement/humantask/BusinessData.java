/*
 * Root XML element for a task's business data. It holds a key identifier and a list of
 * TaskCategory trees, where categories hold TaskGroups and groups hold TaskFeatures. JAXB reads
 * and writes the fields directly.
 */
package de.lanritro.x4.server.shared.casemanagement.humantask;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "BusinessData")
public class BusinessData
{
	@XmlElement(name = "KeyIdentifier")
	private String keyIdentifier;
	
	/**
	 * Written as one Categories wrapper with a TaskCategory element per entry; the list starts
	 * empty, but the setter can replace it with null.
	 */
	@XmlElement(name = "TaskCategory")
	@XmlElementWrapper(name = "Categories")
	private List<TaskCategory> categories = new ArrayList<>();
	 
	public String getKeyIdentifier() {return keyIdentifier;}
	public void setKeyIdentifier(String value) {keyIdentifier = value;}
	
	public List<TaskCategory> getCategories() {return categories;}
	public void setCategories(List<TaskCategory> value) {categories = value;}
}
