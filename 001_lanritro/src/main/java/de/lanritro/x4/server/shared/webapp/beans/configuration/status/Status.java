/*
 * Holds a status configuration of three optional XML attributes: an active flag, a local-only flag
 * and a data format version. Each field is a nullable wrapper, so an absent attribute stays null;
 * the annotations record defaults of true, false and V2, which nothing in this class applies.
 * equals and hashCode compare all three fields by value.
 */
package de.lanritro.x4.server.shared.webapp.beans.configuration.status;

import de.lanritro.x4.core.api.config.ChangeableAtRuntime;
import de.lanritro.x4.core.api.defaults.WithDefaultBoolean;
import de.lanritro.x4.core.api.defaults.WithDefaultEnum;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="Status")
public class Status {

   /**
    * Marked changeable at runtime, like localOnly; dataFormatVersion carries no such mark.
    */
   @XmlAttribute
   @WithDefaultBoolean(true)
   @ChangeableAtRuntime
   private Boolean   active;

   @XmlAttribute
   @WithDefaultBoolean(false)
   @ChangeableAtRuntime
   private Boolean   localOnly;

   @XmlAttribute
   @WithDefaultEnum(type=DataFormatVersion.class, value="V2")
   private DataFormatVersion dataFormatVersion;

   /**
    * JAXB needs this no-argument constructor to unmarshal; it leaves every field null.
    */
   public Status() {
       // empty
   }

   /**
    * Assigns the three values as given, nulls included, without applying the annotated defaults.
    */
   public Status(Boolean active, Boolean localOnly, DataFormatVersion dataFormatVersion) {
       this.active = active;
       this.localOnly = localOnly;
       this.dataFormatVersion = dataFormatVersion;
   }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public Boolean getLocalOnly() {
        return localOnly;
    }

    public void setLocalOnly(Boolean localOnly) {
        this.localOnly = localOnly;
    }

    public DataFormatVersion getDataFormatVersion() {
        return dataFormatVersion;
    }

    public void setDataFormatVersion(DataFormatVersion dataFormatVersion) {
        this.dataFormatVersion = dataFormatVersion;
    }

    @Override
    public int hashCode() {
        // Combines active, dataFormatVersion, then localOnly; with all three null the result is
        // 31*(31*(31*1+0)+0)+0 = 29791.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((active == null) ? 0 : active.hashCode());
        result = prime * result + ((dataFormatVersion == null) ? 0 : dataFormatVersion.hashCode());
        result = prime * result + ((localOnly == null) ? 0 : localOnly.hashCode());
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
        Status other = (Status) obj;
        // A null flag equals only another null, so an unset localOnly and an explicit false are
        // not equal despite the false default.
        if (active == null) {
            if (other.active != null)
                return false;
        } else if (!active.equals(other.active))
            return false;
        // Enum constants are singletons, so reference comparison suffices and also treats two
        // nulls as equal.
        if (dataFormatVersion != other.dataFormatVersion)
            return false;
        if (localOnly == null) {
            if (other.localOnly != null)
                return false;
        } else if (!localOnly.equals(other.localOnly))
            return false;
        return true;
    }
}
