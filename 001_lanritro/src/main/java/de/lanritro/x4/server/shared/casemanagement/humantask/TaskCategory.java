/*
 * Root node of the task tree: it has no parent and holds its groups, written as TaskGroup elements
 * inside a Groups wrapper.
 */
package de.lanritro.x4.server.shared.casemanagement.humantask;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaskCategory")
public class TaskCategory extends TaskBusinessData
{
	@XmlElement(name = "TaskGroup", type = TaskGroup.class)
	@XmlElementWrapper(name = "Groups")
	private List<TaskBusinessData> groups = new ArrayList<>();
	
	@Override
	public List<TaskBusinessData> getChildren() {return groups;}
	
	/**
	 * Returns null because categories sit at the top of the tree.
	 */
	@Override
	public TaskBusinessData getParent() {return null;}

	/**
	 * Every call throws, so a category can never be given a parent.
	 */
	@Override
	public void setParent(TaskBusinessData parent)
    {
		throw new UnsupportedOperationException("Invalid operation for case category");
    }
}
