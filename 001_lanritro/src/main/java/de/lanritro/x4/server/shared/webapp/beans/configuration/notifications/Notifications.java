/*
 * Holds notification settings as one XML attribute naming an info banner process; equals and
 * hashCode compare only that value.
 */
package de.lanritro.x4.server.shared.webapp.beans.configuration.notifications;

import de.lanritro.x4.core.api.refactoring.RequiresRefactoring;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="Notifications")
public class Notifications {

    /**
     * Field access maps this to an attribute of the same name, left null when the attribute is
     * absent.
     */
    @XmlAttribute
    @RequiresRefactoring(prefix = "Services/Processes/")
    private String infoBannerProcess;

    public String getInfoBannerProcess() {
        return infoBannerProcess;
    }

    public void setInfoBannerProcess(String infoBannerProcess) {
        this.infoBannerProcess = infoBannerProcess;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Seeds with 1 and adds 31 times the accumulator, so a null field hashes to 31.
        result = prime * result + ((infoBannerProcess == null) ? 0 : infoBannerProcess.hashCode());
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
        Notifications other = (Notifications) obj;
        // Two nulls are equal; null against any non-null value is not.
        if (infoBannerProcess == null) {
            if (other.infoBannerProcess != null)
                return false;
        } else if (!infoBannerProcess.equals(other.infoBannerProcess))
            return false;
        return true;
    }

}
