/*
 * Ordered list of key/value properties mapped to XML inside an optional Properties wrapper, with
 * lookup and insert-or-update by key.
 */
package de.lanritro.x4.server.shared.project.beans;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ProjectProperties")
@XmlAccessorType(XmlAccessType.FIELD)
public class ProjectProperties {
	@XmlElement(name = "ProjectProperty")
	@XmlElementWrapper(required=false, name="Properties")
	private List<ProjectProperty> properties = new ArrayList<ProjectProperty>();

	/**
	 * Equality compares the lists positionally, so the same properties added in another order are
	 * not equal.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((properties == null) ? 0 : properties.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ProjectProperties other = (ProjectProperties) obj;
		if (properties == null) {
			if (other.properties != null)
				return false;
		} else if (!properties.equals(other.properties))
			return false;
		return true;
	}
	
	/**
	 * Returns the value of the first entry whose key equals the argument; a stored null value
	 * gives an empty Optional, just like a missing key.
	 */
	public Optional<Object> getProperty(String key){
		Optional<ProjectProperty> projectProperty = properties.stream().filter(e -> e.getKey().equals(key)).findFirst();
		if (projectProperty.isPresent()){
			return Optional.ofNullable(projectProperty.get().getValue());
		}else{
			return Optional.empty();
		}
	}
	
	/**
	 * Updates the first entry with an equal key in place or appends a new one, so keys set only
	 * through this method stay unique.
	 */
	public void setProperty(String key, Object value){
		Optional<ProjectProperty> projectProperty = properties.stream().filter(e -> e.getKey().equals(key)).findFirst();		
		if (projectProperty.isPresent()){
			projectProperty.get().setValue(value);
		}else{
			this.properties.add(new ProjectProperty(key, value));
		}
	}
	
	
	/**
	 * Keys in list order, including any duplicates read from XML.
	 */
	public List<String> getKeyList(){
		return properties.stream().map(ProjectProperty::getKey).collect(Collectors.toList());			
	}
	
	
}
