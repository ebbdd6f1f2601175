/*
 * Root XML element for a debug quick-watch view. It holds three separate lists of QuickWatchItem
 * entries, for variables, placeholders and dynamic parameters, and each list is written inside its
 * own wrapper element with one child per item.
 */
package de.lanritro.x4.server.shared.debug;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "QuickWatch")
@XmlAccessorType(XmlAccessType.FIELD)
public class QuickWatch
{
	/**
	 * Starts empty rather than null, so the getters return null only after a setter stores null.
	 */
	@XmlElementWrapper(name="Variables")
    @XmlElement(name="Variable")
	private List<QuickWatchItem> variables = new ArrayList<QuickWatchItem>();
	
	@XmlElementWrapper(name="Placeholders")
    @XmlElement(name="Placeholder")
	private List<QuickWatchItem> placeholders = new ArrayList<QuickWatchItem>();
	
	@XmlElementWrapper(name="DynamicParameters")
    @XmlElement(name="DynamicParameter")
	private List<QuickWatchItem> dynamicParameters = new ArrayList<QuickWatchItem>();

	/**
	 * The getters return the live lists, so callers add items in place; the setters use the
	 * caller's list without copying it.
	 */
	public List<QuickWatchItem> getVariables() {return variables;}
	public void setVariables(List<QuickWatchItem> variables) {this.variables = variables;}
	
	public List<QuickWatchItem> getPlaceholders() {return placeholders;}
	public void setPlaceholders(List<QuickWatchItem> placeholders) {this.placeholders = placeholders;}
	
	public List<QuickWatchItem> getDynamicParameters() {return dynamicParameters;}
	public void setDynamicParameters(List<QuickWatchItem> dynamicParameters) {this.dynamicParameters = dynamicParameters;}
}
