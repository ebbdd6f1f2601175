/*
 * Middle node of the task tree: it holds TaskFeature children inside a Features wrapper and keeps
 * a back link to its TaskCategory, which is left out of the XML.
 */
package de.lanritro.x4.server.shared.casemanagement.humantask;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaskGroup")
public class TaskGroup extends TaskBusinessData
{
	@XmlElement(name = "TaskFeature", type = TaskFeature.class)
	@XmlElementWrapper(name = "Features")
	private List<TaskBusinessData> features = new ArrayList<>();
	
	/**
	 * Left out of XML and restored by afterUnmarshal, which JAXB calls with the enclosing category
	 * after the group is read.
	 */
	@XmlTransient
	private TaskCategory parent;
	
	public void afterUnmarshal(Unmarshaller unmarshaller, Object parent)
	{
		this.parent = (TaskCategory)parent;
	}
	
	@Override
	public List<TaskBusinessData> getChildren() {return features;}

	@Override
	public TaskCategory getParent() {return parent;}

	@Override
	public void setParent(TaskBusinessData parent)
    {
		// The cast throws ClassCastException for any parent that is not a TaskCategory; null is
		// accepted and clears the link.
		this.parent = (TaskCategory)parent;
    }

}
