/*
 * Adds to the BaseAxis fields the titles, unit texts and value bounds of the horizontal and
 * vertical axes, each read and written as an XML attribute. Titles and units carry the
 * Translatable marker, while the bounds are raw strings with no parsing or range check here, so a
 * min above max is not caught in this class. hashCode and equals cover all eight strings plus the
 * superclass state.
 */
package de.lanritro.x4.server.shared.webapp.beans.forms.charts;

import de.lanritro.x4.server.shared.webapp.Translatable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
public class LineAxis extends BaseAxis {
	
	/**
	 * Only the label and unit texts are marked Translatable; the min and max bounds below are not.
	 */
	@Translatable
	@XmlAttribute
    private String horizontalLabel;
	@Translatable    
	@XmlAttribute    
    private String verticalLabel;


	@Translatable
	@XmlAttribute
    private String horizontalUnits;
	@Translatable    
	@XmlAttribute    
    private String verticalUnits;


	/**
	 * Bounds are Strings, so any text is accepted and null means the attribute was absent.
	 */
	@XmlAttribute
    private String horizontalMin;
	@XmlAttribute
    private String horizontalMax;	
	@XmlAttribute
    private String verticalMin;
	@XmlAttribute
    private String verticalMax;
	
    public String getHorizontalLabel() {
        return horizontalLabel;
    }
    public void setHorizontalLabel(String horizontalLabel) {
        this.horizontalLabel = horizontalLabel;
    }
    public String getVerticalLabel() {
        return verticalLabel;
    }
    public void setVerticalLabel(String verticalLabel) {
        this.verticalLabel = verticalLabel;
    }
    public String getHorizontalUnits() {
        return horizontalUnits;
    }
    public void setHorizontalUnits(String horizontalUnits) {
        this.horizontalUnits = horizontalUnits;
    }
    public String getVerticalUnits() {
        return verticalUnits;
    }
    public void setVerticalUnits(String verticalUnits) {
        this.verticalUnits = verticalUnits;
    }
    public String getHorizontalMin() {
        return horizontalMin;
    }
    public void setHorizontalMin(String horizontalMin) {
        this.horizontalMin = horizontalMin;
    }
    public String getHorizontalMax() {
        return horizontalMax;
    }
    public void setHorizontalMax(String horizontalMax) {
        this.horizontalMax = horizontalMax;
    }
    public String getVerticalMin() {
        return verticalMin;
    }
    public void setVerticalMin(String verticalMin) {
        this.verticalMin = verticalMin;
    }
    public String getVerticalMax() {
        return verticalMax;
    }
    public void setVerticalMax(String verticalMax) {
        this.verticalMax = verticalMax;
    }
    
    @Override
    public int hashCode() {
        // Fields are hashed in alphabetical order rather than declaration order; with every field
        // null the result is super.hashCode() times 31^8, wrapping on overflow.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((horizontalLabel == null) ? 0 : horizontalLabel.hashCode());
        result = prime * result + ((horizontalMax == null) ? 0 : horizontalMax.hashCode());
        result = prime * result + ((horizontalMin == null) ? 0 : horizontalMin.hashCode());
        result = prime * result + ((horizontalUnits == null) ? 0 : horizontalUnits.hashCode());
        result = prime * result + ((verticalLabel == null) ? 0 : verticalLabel.hashCode());
        result = prime * result + ((verticalMax == null) ? 0 : verticalMax.hashCode());
        result = prime * result + ((verticalMin == null) ? 0 : verticalMin.hashCode());
        result = prime * result + ((verticalUnits == null) ? 0 : verticalUnits.hashCode());
        return result;
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Inherited BaseAxis state is checked before the class test and the field comparisons.
        if (!super.equals(obj))
            return false;
        // An exact class match, so a LineAxis never equals a subclass instance holding the same
        // values.
        if (getClass() != obj.getClass())
            return false;
        LineAxis other = (LineAxis) obj;
        // Null equals only null, and otherwise String.equals decides, so the comparison is
        // case-sensitive and a bound of "0" differs from "0.0".
        if (horizontalLabel == null) {
            if (other.horizontalLabel != null)
                return false;
        } else if (!horizontalLabel.equals(other.horizontalLabel))
            return false;
        if (horizontalMax == null) {
            if (other.horizontalMax != null)
                return false;
        } else if (!horizontalMax.equals(other.horizontalMax))
            return false;
        if (horizontalMin == null) {
            if (other.horizontalMin != null)
                return false;
        } else if (!horizontalMin.equals(other.horizontalMin))
            return false;
        if (horizontalUnits == null) {
            if (other.horizontalUnits != null)
                return false;
        } else if (!horizontalUnits.equals(other.horizontalUnits))
            return false;
        if (verticalLabel == null) {
            if (other.verticalLabel != null)
                return false;
        } else if (!verticalLabel.equals(other.verticalLabel))
            return false;
        if (verticalMax == null) {
            if (other.verticalMax != null)
                return false;
        } else if (!verticalMax.equals(other.verticalMax))
            return false;
        if (verticalMin == null) {
            if (other.verticalMin != null)
                return false;
        } else if (!verticalMin.equals(other.verticalMin))
            return false;
        if (verticalUnits == null) {
            if (other.verticalUnits != null)
                return false;
        } else if (!verticalUnits.equals(other.verticalUnits))
            return false;
        return true;
    }

}
