/*
 * Leaf of the task tree: it has no children and keeps a back link to its owning TaskGroup, set by
 * JAXB after unmarshalling or by setParent.
 */
package de.lanritro.x4.server.shared.casemanagement.humantask;

import java.util.Collections;
import java.util.List;

import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaskFeature")
public class TaskFeature extends TaskBusinessData
{
	
	@XmlTransient
	private TaskGroup parent;

	/**
	 * JAXB calls this with the enclosing object once the element is read; the cast throws
	 * ClassCastException if that object is not a TaskGroup.
	 */
	public void afterUnmarshal(Unmarshaller unmarshaller, Object parent)
	{
		this.parent = (TaskGroup)parent;
	}

	@Override
	public List<TaskBusinessData> getChildren() {return Collections.emptyList();}

	@Override
	public TaskBusinessData getParent() {return parent;}

	@Override
	public void setParent(TaskBusinessData parent)
    {
		this.parent = (TaskGroup)parent;
    }

}
