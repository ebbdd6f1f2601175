/*
 * Holds the routing options of a map control: start and destination icon URLs with their anchor
 * positions, bound as XML attributes, plus four translatable texts for labels and the error
 * display that JAXB skips. The texts keep their initializer values unless their setters are
 * called, and the icon positions default to centre. hashCode and equals cover all ten fields, so
 * two instances are equal only when icons, positions and texts all match.
 */
package de.lanritro.x4.server.shared.webapp.beans.forms.map;

import de.lanritro.x4.core.api.refactoring.RequiresRefactoring;
import de.lanritro.x4.server.shared.webapp.Translatable;
import de.lanritro.x4.server.shared.webapp.beans.forms.Align;
import de.lanritro.x4.server.shared.webapp.beans.forms.VerticalAlign;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means the attribute fields are read and written directly, while the XmlTransient
 * texts are neither written nor read, so an unmarshalled instance always carries the initializer
 * texts.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Routing")

/**
 * Routing
 */
public class Routing {

	/**
	 * Startpunkt-Icon: URL des Icons
	 */
	@XmlAttribute
	@RequiresRefactoring(prefix = "Resources/")
	private String startIconUrl;
	
	/**
	 * Startpunkt-Icon: Horizontale Position
	 * relativ zur Markerposition
	 */
	@XmlAttribute
	private Align startIconHorizontalPosition = Align.center;

	
	/**
	 * Startpunkt-Icon: Vertikale Position
	 * relativ zur Markerposition
	 */
	@XmlAttribute
	private VerticalAlign startIconVerticalPosition = VerticalAlign.center;
	
	/**
	 * Ziel-Icon: URL des Icons
	 */
	@XmlAttribute
	@RequiresRefactoring(prefix = "Resources/")
	private String destinationIconUrl;

	/**
	 * Ziel-Icon: Horizontale Position
	 * relativ zur Markerposition
	 */
	@XmlAttribute
	private Align destinationIconHorizontalPosition = Align.center;

	
	/**
	 * Ziel-Icon: Vertikale Position
	 * relativ zur Markerposition
	 */
	@XmlAttribute
	private VerticalAlign destinationIconVerticalPosition = VerticalAlign.center;

	/**
	 * Start
	 */
	@Translatable
	@XmlTransient
	private String start = "$start";

	/**
	 * Ziel
	 */
	@Translatable
	@XmlTransient
	private String destination = "$destination";

	/**
	 * Fehler
	 */
	@Translatable
	@XmlTransient
	private String routingError = "$routingError";
	
	/**
	 * Fehleranzeige-Überschrift
	 */
	@Translatable
	@XmlTransient
	private String routingErrorTitle = "$routingErrorTitle";

	/**
	 * Null when the attribute is absent, since the field has no initializer.
	 */
	public String getStartIconUrl() {
		return startIconUrl;
	}

	public void setStartIconUrl(String startIconUrl) {
		this.startIconUrl = startIconUrl;
	}

	/**
	 * Defaults to Align.center; the setter also accepts null, which equals and hashCode handle.
	 */
	public Align getStartIconHorizontalPosition() {
		return startIconHorizontalPosition;
	}

	public void setStartIconHorizontalPosition(Align startIconHorizontalPosition) {
		this.startIconHorizontalPosition = startIconHorizontalPosition;
	}

	public VerticalAlign getStartIconVerticalPosition() {
		return startIconVerticalPosition;
	}

	public void setStartIconVerticalPosition(VerticalAlign startIconVerticalPosition) {
		this.startIconVerticalPosition = startIconVerticalPosition;
	}

	public String getDestinationIconUrl() {
		return destinationIconUrl;
	}

	public void setDestinationIconUrl(String destinationIconUrl) {
		this.destinationIconUrl = destinationIconUrl;
	}

	public Align getDestinationIconHorizontalPosition() {
		return destinationIconHorizontalPosition;
	}

	public void setDestinationIconHorizontalPosition(Align destinationIconHorizontalPosition) {
		this.destinationIconHorizontalPosition = destinationIconHorizontalPosition;
	}

	public VerticalAlign getDestinationIconVerticalPosition() {
		return destinationIconVerticalPosition;
	}

	public void setDestinationIconVerticalPosition(VerticalAlign destinationIconVerticalPosition) {
		this.destinationIconVerticalPosition = destinationIconVerticalPosition;
	}

	/**
	 * Not part of the XML; the value comes from the initializer or from setStart.
	 */
	public String getStart() {
		return start;
	}

	public void setStart(String start) {
		this.start = start;
	}

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	/**
	 * Like the other label texts, this can only be changed in code because JAXB ignores the field.
	 */
	public String getRoutingError() {
		return routingError;
	}

	public void setRoutingError(String routingError) {
		this.routingError = routingError;
	}

	public String getRoutingErrorTitle() {
		return routingErrorTitle;
	}

	public void setRoutingErrorTitle(String routingErrorTitle) {
		this.routingErrorTitle = routingErrorTitle;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((destination == null) ? 0 : destination.hashCode());
		result = prime * result
				+ ((destinationIconHorizontalPosition == null) ? 0 : destinationIconHorizontalPosition.hashCode());
		result = prime * result + ((destinationIconUrl == null) ? 0 : destinationIconUrl.hashCode());
		result = prime * result
				+ ((destinationIconVerticalPosition == null) ? 0 : destinationIconVerticalPosition.hashCode());
		result = prime * result + ((routingError == null) ? 0 : routingError.hashCode());
		result = prime * result + ((routingErrorTitle == null) ? 0 : routingErrorTitle.hashCode());
		result = prime * result + ((start == null) ? 0 : start.hashCode());
		result = prime * result + ((startIconHorizontalPosition == null) ? 0 : startIconHorizontalPosition.hashCode());
		result = prime * result + ((startIconUrl == null) ? 0 : startIconUrl.hashCode());
		result = prime * result + ((startIconVerticalPosition == null) ? 0 : startIconVerticalPosition.hashCode());
		return result;
	}

	/**
	 * Rejects null and any other runtime class, including subclasses, before casting; strings are
	 * compared null-safely with equals and enums by identity, and the first mismatch returns
	 * false.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Routing other = (Routing) obj;
		if (destination == null) {
			if (other.destination != null)
				return false;
		} else if (!destination.equals(other.destination))
			return false;
		// Identity works for enum constants and treats two nulls as equal.
		if (destinationIconHorizontalPosition != other.destinationIconHorizontalPosition)
			return false;
		if (destinationIconUrl == null) {
			if (other.destinationIconUrl != null)
				return false;
		} else if (!destinationIconUrl.equals(other.destinationIconUrl))
			return false;
		if (destinationIconVerticalPosition != other.destinationIconVerticalPosition)
			return false;
		if (routingError == null) {
			if (other.routingError != null)
				return false;
		} else if (!routingError.equals(other.routingError))
			return false;
		if (routingErrorTitle == null) {
			if (other.routingErrorTitle != null)
				return false;
		} else if (!routingErrorTitle.equals(other.routingErrorTitle))
			return false;
		if (start == null) {
			if (other.start != null)
				return false;
		} else if (!start.equals(other.start))
			return false;
		if (startIconHorizontalPosition != other.startIconHorizontalPosition)
			return false;
		if (startIconUrl == null) {
			if (other.startIconUrl != null)
				return false;
		} else if (!startIconUrl.equals(other.startIconUrl))
			return false;
		if (startIconVerticalPosition != other.startIconVerticalPosition)
			return false;
		// Reached only when all ten fields match.
		return true;
	}

	
	
}
