/*
 * Response carrying a list of X4App entries, each written as an X4App element directly under the
 * GetX4AppsResponse root.
 */
package de.lanritro.x4.server.shared.project.rest.beans;

import de.lanritro.x4.server.shared.x4app.X4App;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="GetX4AppsResponse")
@XmlAccessorType(XmlAccessType.FIELD)
public class GetX4AppsResponse {
	/**
	 * Starts empty; the constructor and the setter replace it with the caller's list.
	 */
	@XmlElement(name = "X4App")
	private List<X4App> x4Apps = new ArrayList<>();

	public GetX4AppsResponse() {
	}
	public GetX4AppsResponse(List<X4App> x4Apps) {
		this.x4Apps = x4Apps;
	}

	public List<X4App> getX4Apps() {
		return x4Apps;
	}
	public void setX4Apps(List<X4App> x4Apps) {
		this.x4Apps = x4Apps;
	}
}
