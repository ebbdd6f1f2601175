/*
 * Root XML payload for the REST adapter listing. It carries icons under an Icons wrapper and
 * adapter definitions under an AdapterDefinitions wrapper, and each list starts empty. The
 * no-argument constructor lets JAXB create the object when it reads XML.
 */
package de.lanritro.x4.server.shared.adapters.rest;

import de.lanritro.x4.server.shared.adapters.rest.beans.AdapterDefinition;
import de.lanritro.x4.server.shared.adapters.rest.beans.AdapterIcon;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "AdaptersResponse")
@XmlAccessorType(XmlAccessType.FIELD)
public class AdaptersResponse {
	
	@XmlElement(name = "Icon")
	@XmlElementWrapper(name = "Icons")
	private List<AdapterIcon> icons = new ArrayList<>();
	
	@XmlElement(name = "adapter")
	@XmlElementWrapper(name = "AdapterDefinitions")
	private List<AdapterDefinition> adapters = new ArrayList<>();

	public AdaptersResponse() {
		
	}
	
	/**
	 * Stores the given list itself, not a copy, so later changes by the caller show up in the
	 * response; icons stay empty.
	 */
	public AdaptersResponse(List<AdapterDefinition> adapters) {
		this.adapters = adapters;
	}
	
	public List<AdapterIcon> getIcons() {
		return icons;
	}

	public void setIcons(List<AdapterIcon> icons) {
		this.icons = icons;
	}

	public List<AdapterDefinition> getAdapters() {
		return adapters;
	}
	public void setAdapters(List<AdapterDefinition> adapters) {
		this.adapters = adapters;
	}
}
