package de.lanritro.x4.core.api.profiling;

import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlValue;

/**
 * One Process entry of the profiling filter: the path of the process, as the element's text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ProfilingProcess {

	@XmlValue
	private String path;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	@Override
	public int hashCode() {
		return Objects.hash(path);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ProfilingProcess other = (ProfilingProcess) obj;
		return Objects.equals(path, other.path);
	}

}
