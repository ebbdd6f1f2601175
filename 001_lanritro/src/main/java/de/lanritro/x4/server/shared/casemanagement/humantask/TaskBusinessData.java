/*
 * Base node of a three-level task tree of category, group and feature. Each node carries a
 * reference id, a display name and a read-only flag as XML attributes. Subclasses decide how
 * children and the parent link are stored.
 */
package de.lanritro.x4.server.shared.casemanagement.humantask;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlSeeAlso({TaskCategory.class, TaskGroup.class, TaskFeature.class})
public abstract class TaskBusinessData
{

	@XmlAttribute(name = "refId")
	private String refId;
	
	@XmlAttribute(name = "DisplayName")
	private String displayName;
	
	@XmlAttribute(name = "ReadOnly")
	private boolean readOnly;
	
	// Not written to XML, so a checked mark is lost when the tree is marshalled and reads false
	// after unmarshalling.
	@XmlTransient
	private boolean checked;
	
	public String getRefId() {return refId;}
	public void setRefId(String value) {refId = value;}
	
	public String getDisplayName() {return displayName;}
	public void setDisplayName(String value) {displayName = value;}
	
	public boolean getReadOnly() {return readOnly;}
	public void setReadOnly(boolean value) {readOnly = value;}

	public boolean isChecked() {return checked;}
	public void setChecked(boolean checked) {this.checked = checked;}

	// Features return an empty list; categories and groups return their own backing list, so
	// changes to it show up in the node.
	public abstract List<TaskBusinessData> getChildren();

	public abstract TaskBusinessData getParent();
	
	public abstract void setParent(TaskBusinessData parent);
	
}
