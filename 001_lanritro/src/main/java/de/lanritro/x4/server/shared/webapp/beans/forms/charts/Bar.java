/*
 * Holds the XML-bound settings of a bar chart on top of the ChartDefinition fields: one axis
 * element, a list of BarData elements, and attributes for stacking, labels in stacked bars and
 * zoom on each axis. Field access makes JAXB read and write the fields directly, so the getters
 * and setters just pass references through with no checks. hashCode and equals extend the
 * superclass versions over the same eight fields, so equal bars always have equal hashes.
 */
package de.lanritro.x4.server.shared.webapp.beans.forms.charts;

import de.lanritro.x4.core.api.defaults.WithDefaultBoolean;
import de.lanritro.x4.core.api.defaults.WithDefaultEnum;
import de.lanritro.x4.server.shared.webapp.Binding;
import de.lanritro.x4.server.shared.webapp.beans.PropertyType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Bar")
public class Bar extends ChartDefinition {

    /**
     * Written as a nested Axis element and null when that element is absent; hashCode and equals
     * treat null as a value of its own.
     */
    @XmlElement(name="Axis")
    private BarAxis axis;
    
    /**
     * Kept as a String rather than a Boolean, and Binding restricts it to Boolean properties; the
     * default of false is only declared by annotation, so the field stays null until it is set.
     */
    @Binding(allowedTypes = PropertyType.Boolean)
    @XmlAttribute
    @WithDefaultBoolean(false)
    private String stacked;    
    
    /**
     * Starts as an empty list, so a new Bar has no bars rather than null; each entry maps to one
     * BarData element.
     */
    @XmlElement(name="BarData")	
	private List<BarData> bars = new ArrayList<>();
    
    /**
     * Uses the wrapper type so an absent attribute stays null and differs from an explicit false;
     * the declared default is true.
     */
    @XmlAttribute
    @WithDefaultBoolean(true)
    private Boolean showLabelInStacked;
    
    /**
     * In code all four zoom fields stay null until they are set; their annotations declare none as
     * the default.
     */
    @XmlAttribute
    @WithDefaultEnum(type = ZoomType.class, value="none")
    private ZoomType zoomXType;
    @XmlAttribute    
    @WithDefaultEnum(type = ZoomFilterMode.class, value="none")
    private ZoomFilterMode zoomXFilterMode;

    @XmlAttribute
    @WithDefaultEnum(type = ZoomType.class, value="none")        
    private ZoomType zoomYType;
    @XmlAttribute    
    @WithDefaultEnum(type = ZoomFilterMode.class, value="none")
    private ZoomFilterMode zoomYFilterMode;
	
	public List<BarData> getBars() {
		return bars;
	}

	/**
	 * Stores the caller's list itself, so later changes to that list show up in this bean and in
	 * its hash.
	 */
	public void setBars(List<BarData> bars) {
		this.bars = bars;
	}

    public String getStacked() {
        return stacked;
    }

    public void setStacked(String stacked) {
        this.stacked = stacked;
    }

    public BarAxis getAxis() {
        return axis;
    }

    public void setAxis(BarAxis axis) {
        this.axis = axis;
    }

    public ZoomType getZoomXType() {
        return zoomXType;
    }

    public void setZoomXType(ZoomType zoomXType) {
        this.zoomXType = zoomXType;
    }

    public ZoomFilterMode getZoomXFilterMode() {
        return zoomXFilterMode;
    }

    public void setZoomXFilterMode(ZoomFilterMode zoomXFilterMode) {
        this.zoomXFilterMode = zoomXFilterMode;
    }

    public ZoomType getZoomYType() {
        return zoomYType;
    }

    public void setZoomYType(ZoomType zoomYType) {
        this.zoomYType = zoomYType;
    }

    public ZoomFilterMode getZoomYFilterMode() {
        return zoomYFilterMode;
    }

    public void setZoomYFilterMode(ZoomFilterMode zoomYFilterMode) {
        this.zoomYFilterMode = zoomYFilterMode;
    }

    public Boolean getShowLabelInStacked() {
        return showLabelInStacked;
    }

    public void setShowLabelInStacked(Boolean showLabelInStacked) {
        this.showLabelInStacked = showLabelInStacked;
    }

    @Override
    public int hashCode() {
        // Each field folds in as result = 31 * result + hash, and null adds 0; with every field
        // null the result is the superclass hash times 31^8, wrapping on int overflow.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((axis == null) ? 0 : axis.hashCode());
        result = prime * result + ((bars == null) ? 0 : bars.hashCode());
        result = prime * result + ((stacked == null) ? 0 : stacked.hashCode());
        result = prime * result + ((zoomXType == null) ? 0 : zoomXType.hashCode());
        result = prime * result + ((zoomXFilterMode == null) ? 0 : zoomXFilterMode.hashCode());
        result = prime * result + ((zoomYType == null) ? 0 : zoomYType.hashCode());
        result = prime * result + ((zoomYFilterMode == null) ? 0 : zoomYFilterMode.hashCode());
        result = prime * result + ((showLabelInStacked == null) ? 0 : showLabelInStacked.hashCode()); 
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Inherited settings are compared first, so two bars that differ only there are unequal.
        if (!super.equals(obj))
            return false;
        // An exact class match, not instanceof, so a subclass instance never equals a plain Bar.
        if (getClass() != obj.getClass())
            return false;
        Bar other = (Bar) obj;
        // Each pair is equal when both are null or when equals holds on the non-null side.
        if (axis == null) {
            if (other.axis != null)
                return false;
        } else if (!axis.equals(other.axis))
            return false;
        if (bars == null) {
            if (other.bars != null)
                return false;
        } else if (!bars.equals(other.bars))
            return false;
        if (stacked == null) {
            if (other.stacked != null)
                return false;
        } else if (!stacked.equals(other.stacked))
            return false;
        if (zoomXType == null) {
            if (other.zoomXType != null)
                return false;
        } else if (!zoomXType.equals(other.zoomXType))
            return false;
        if (zoomXFilterMode == null) {
            if (other.zoomXFilterMode != null)
                return false;
        } else if (!zoomXFilterMode.equals(other.zoomXFilterMode))
            return false;
        if (zoomYType == null) {
            if (other.zoomYType != null)
                return false;
        } else if (!zoomYType.equals(other.zoomYType))
            return false;
        if (zoomYFilterMode == null) {
            if (other.zoomYFilterMode != null)
                return false;
        } else if (!zoomYFilterMode.equals(other.zoomYFilterMode))
            return false;
        if (showLabelInStacked == null) {
            if (other.showLabelInStacked != null)
                return false;
        } else if (!showLabelInStacked.equals(other.showLabelInStacked))
            return false;
        return true;
    } 
}
