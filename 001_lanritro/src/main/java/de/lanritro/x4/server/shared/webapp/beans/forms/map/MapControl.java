/*
 * Describes a map control in a form definition, bound to XML by JAXB through its fields: provider
 * settings, an initial centre given as bindable decimal coordinates, zoom, optional nested
 * settings objects and a list of marker data sets. Each property is a plain field with a getter
 * and setter. hashCode and equals cover every instance field declared here on top of what the
 * UiElement superclass contributes. Equality therefore also depends on the equals methods of the
 * nested settings, marker and data-set classes.
 */
package de.lanritro.x4.server.shared.webapp.beans.forms.map;

import de.lanritro.x4.core.api.defaults.WithDefaultBoolean;
import de.lanritro.x4.server.shared.webapp.Binding;
import de.lanritro.x4.server.shared.webapp.beans.PropertyType;
import de.lanritro.x4.server.shared.webapp.beans.forms.UiElement;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access JAXB fills the fields after no-argument construction, so vendor stays
 * OpenStreetMap and satelliteView stays false when their attributes are absent, while
 * restrictScrolling, zoomLevel and the other fields without initializers stay null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Map")
/**
 * Steuerelement Karte.
 */
public class MapControl extends UiElement {

	/**
	 * Komponentenname
	 */
	public final static String NAME = "Map";

	/**
	 * Kartenanbieter
	 */
	@XmlAttribute(name = "vendor", required = true)
	private MapVendor vendor = MapVendor.OpenStreetMap;

	/**
	 * API-Key (wenn nötig)
	 */
	@XmlAttribute(name = "apiKey")
	private String apiKey;

	/**
	 * Satellitenansicht
	 */
	@XmlAttribute(name = "satelliteView")
	private Boolean satelliteView = false;

	/**
	 * X-Position des initial sichtbaren Bildausschnitts
	 */
	@XmlAttribute(name = "initialPointLongitude")
	@Binding(allowConstants = true, allowedTypes = PropertyType.Decimal)
	private String initialPointLongitude;

	/**
	 * Y-Position des initial sichtbaren Bildausschnitts
	 */
	@XmlAttribute(name = "initialPointLatitude")
	@Binding(allowConstants = true, allowedTypes = PropertyType.Decimal)
	private String initialPointLatitude;

	/**
	 * Index des ausgewählten DataSets
	 */
	@XmlAttribute(name = "selectedIndex")
	@Binding(allowConstants = false, allowedTypes = PropertyType.String)
	private String selectedIndex;

	/**
	 * Zoomlevel
	 */
	@XmlAttribute(name = "zoomLevel")
	private ZoomLevel zoomLevel;

	/**
	 * Scrolling einschränken?
	 */
	@WithDefaultBoolean(false)
	@XmlAttribute(name = "restrictScrolling")
	private Boolean restrictScrolling;

	/**
	 * Suchfeld-Einstellungen
	 */
	@XmlElement(name = "Search")
	private Search searchSettings;

	/**
	 * Routing-Einstellungen
	 */
	@XmlElement(name = "Routing")
	private Routing routingSettings;

	/**
	 * Geoposition-Einstellungen
	 */
	@XmlElement(name = "Geolocation")
	private Geolocation geolocationSettings;

	/**
	 * Darzustellende Marker
	 */
	@XmlElements({@XmlElement(type = MarkerSet.class,name="Markers"),@XmlElement(type = SingleMarker.class,name="SingleMarker")})
	private List<GeoDataSet> dataSets = new ArrayList<GeoDataSet>();
	
	/**
	 * Marker des ausgewählten Ortes (für Objektzuordnungen)
	 */
	@XmlElement(name = "SelectedLocationMarker")
	private SelectedLocationMarker selectedLocationMarker;

	public MapVendor getVendor() {
		return vendor;
	}

	public void setVendor(MapVendor vendor) {
		this.vendor = vendor;
	}

	public String getApiKey() {
		return apiKey;
	}

	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}

	/**
	 * Boxed Boolean: false unless changed, but the setter also accepts null, which equals and
	 * hashCode handle.
	 */
	public Boolean getSatelliteView() {
		return satelliteView;
	}

	public void setSatelliteView(Boolean satelliteView) {
		this.satelliteView = satelliteView;
	}

	/**
	 * Kept as a String because, per its Binding annotation, it may hold a binding or a constant
	 * decimal; nothing here parses it.
	 */
	public String getInitialPointLongitude() {
		return initialPointLongitude;
	}

	public void setInitialPointLongitude(String initialPointLongitude) {
		this.initialPointLongitude = initialPointLongitude;
	}

	public String getInitialPointLatitude() {
		return initialPointLatitude;
	}

	public void setInitialPointLatitude(String initialPointLatitude) {
		this.initialPointLatitude = initialPointLatitude;
	}

	public Search getSearchSettings() {
		return searchSettings;
	}

	public void setSearchSettings(Search searchSettings) {
		this.searchSettings = searchSettings;
	}

	public Routing getRoutingSettings() {
		return routingSettings;
	}

	public void setRoutingSettings(Routing routingSettings) {
		this.routingSettings = routingSettings;
	}

	public Geolocation getGeolocationSettings() {
		return geolocationSettings;
	}

	public void setGeolocationSettings(Geolocation geolocationSettings) {
		this.geolocationSettings = geolocationSettings;
	}

	/**
	 * Returns the field itself, not a copy, so adding to the returned list changes this control
	 * and its hashCode.
	 */
	public List<GeoDataSet> getDataSets() {
		return dataSets;
	}

	/**
	 * Accepts null; equals then treats the list as absent rather than empty, so a null list and an
	 * empty list are not equal.
	 */
	public void setDataSets(List<GeoDataSet> dataSets) {
		this.dataSets = dataSets;
	}

	/**
	 * A String, because its Binding annotation allows only a bound String property and no
	 * constant.
	 */
	public String getSelectedIndex() {
		return selectedIndex;
	}

	public void setSelectedIndex(String selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	/**
	 * Null when the attribute was absent; this class applies no default.
	 */
	public ZoomLevel getZoomLevel() {
		return zoomLevel;
	}

	public void setZoomLevel(ZoomLevel zoomLevel) {
		this.zoomLevel = zoomLevel;
	}

	/**
	 * Null when the attribute was absent, since the field has no initializer.
	 */
	public Boolean getRestrictScrolling() {
		return restrictScrolling;
	}

	public void setRestrictScrolling(Boolean restrictScrolling) {
		this.restrictScrolling = restrictScrolling;
	}

	public SelectedLocationMarker getSelectedLocationMarker() {
		return selectedLocationMarker;
	}

	public void setSelectedLocationMarker(SelectedLocationMarker selectedLocationMarker) {
		this.selectedLocationMarker = selectedLocationMarker;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((apiKey == null) ? 0 : apiKey.hashCode());
		result = prime * result + ((dataSets == null) ? 0 : dataSets.hashCode());
		result = prime * result + ((geolocationSettings == null) ? 0 : geolocationSettings.hashCode());
		result = prime * result + ((initialPointLatitude == null) ? 0 : initialPointLatitude.hashCode());
		result = prime * result + ((initialPointLongitude == null) ? 0 : initialPointLongitude.hashCode());
		result = prime * result + ((restrictScrolling == null) ? 0 : restrictScrolling.hashCode());
		result = prime * result + ((routingSettings == null) ? 0 : routingSettings.hashCode());
		result = prime * result + ((satelliteView == null) ? 0 : satelliteView.hashCode());
		result = prime * result + ((searchSettings == null) ? 0 : searchSettings.hashCode());
		result = prime * result + ((selectedIndex == null) ? 0 : selectedIndex.hashCode());
		result = prime * result + ((selectedLocationMarker == null) ? 0 : selectedLocationMarker.hashCode());
		// Enum hashCode is identity-based, so this value is stable within one JVM run but can
		// differ between runs.
		result = prime * result + ((vendor == null) ? 0 : vendor.hashCode());
		result = prime * result + ((zoomLevel == null) ? 0 : zoomLevel.hashCode());
		return result;
	}

	/**
	 * Checks inherited state through super.equals first, then requires the exact same runtime
	 * class, so a subclass instance never equals a plain MapControl; the remaining fields are
	 * compared null-safely and the first difference returns false.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		// The cast cannot fail after the exact-class check above.
		MapControl other = (MapControl) obj;
		if (apiKey == null) {
			if (other.apiKey != null)
				return false;
		} else if (!apiKey.equals(other.apiKey))
			return false;
		// List.equals compares element by element in order, so the same data sets in a different
		// order make two controls unequal.
		if (dataSets == null) {
			if (other.dataSets != null)
				return false;
		} else if (!dataSets.equals(other.dataSets))
			return false;
		if (geolocationSettings == null) {
			if (other.geolocationSettings != null)
				return false;
		} else if (!geolocationSettings.equals(other.geolocationSettings))
			return false;
		if (initialPointLatitude == null) {
			if (other.initialPointLatitude != null)
				return false;
		} else if (!initialPointLatitude.equals(other.initialPointLatitude))
			return false;
		if (initialPointLongitude == null) {
			if (other.initialPointLongitude != null)
				return false;
		} else if (!initialPointLongitude.equals(other.initialPointLongitude))
			return false;
		if (restrictScrolling == null) {
			if (other.restrictScrolling != null)
				return false;
		} else if (!restrictScrolling.equals(other.restrictScrolling))
			return false;
		if (routingSettings == null) {
			if (other.routingSettings != null)
				return false;
		} else if (!routingSettings.equals(other.routingSettings))
			return false;
		if (satelliteView == null) {
			if (other.satelliteView != null)
				return false;
		} else if (!satelliteView.equals(other.satelliteView))
			return false;
		if (searchSettings == null) {
			if (other.searchSettings != null)
				return false;
		} else if (!searchSettings.equals(other.searchSettings))
			return false;
		if (selectedIndex == null) {
			if (other.selectedIndex != null)
				return false;
		} else if (!selectedIndex.equals(other.selectedIndex))
			return false;
		if (selectedLocationMarker == null) {
			if (other.selectedLocationMarker != null)
				return false;
		} else if (!selectedLocationMarker.equals(other.selectedLocationMarker))
			return false;
		// Enum constants are singletons, so an identity comparison is enough and also treats two
		// nulls as equal.
		if (vendor != other.vendor)
			return false;
		if (zoomLevel != other.zoomLevel)
			return false;
		return true;
	}
}
