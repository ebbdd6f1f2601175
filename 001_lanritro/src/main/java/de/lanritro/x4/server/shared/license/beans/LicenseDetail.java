/*
 * JAXB bean named LicenseDetail holding one license record: an id, four dates, a server version
 * string, a process limit, a usage count, a key and a type. All ten fields are mapped as explicit
 * child elements. equals and hashCode compare the same ten fields by value, with a null equal only
 * to another null. So two records unmarshalled separately match whenever their contents match.
 * LicenseInformation keeps a list of these records.
 */
package de.lanritro.x4.server.shared.license.beans;

import java.util.Date;
import java.util.UUID;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "LicenseDetail")
@XmlAccessorType(XmlAccessType.FIELD)
public class LicenseDetail
{
	@XmlElement
	private UUID id;
	
	@XmlElement
	private Date createdOn;

	@XmlElement
	private Date validUntil;

	@XmlElement
	private Date supportUntil;
	
	@XmlElement
	private Date updateUntil;
	
	@XmlElement
	private String serverVersion;
	
	/**
	 * A primitive long, so a missing element leaves 0 rather than null after unmarshalling.
	 */
	@XmlElement
	private long processCountLimit;

	@XmlElement
	private String adkKey;

	@XmlElement
	private String licenseType;

	@XmlElement
	private long processesInUse;
	
	public LicenseDetail()
	{
	}

	/**
	 * Assigns each field in parameter order. Date arguments are stored by reference, so mutating a
	 * passed Date later also changes this record and its hash code.
	 */
	public LicenseDetail(UUID id, Date createdOn, Date validUntil, Date supportUntil, Date updateUntil, 
	  String serverVersion, long processCountLimit, String adkKey, String licenseType, long processesInUse)
	{
		this.id = id;
		this.createdOn = createdOn;
		this.validUntil = validUntil;
		this.supportUntil = supportUntil;
		this.updateUntil = updateUntil;
		this.serverVersion = serverVersion;
		this.processCountLimit = processCountLimit;
		this.adkKey = adkKey;
		// Unlike the other fields, this one goes through its setter. That setter only assigns, so
		// the effect is the same as a direct assignment.
		setLicenseType(licenseType);
		this.processesInUse = processesInUse;
	}

	
	public UUID getId()
	{
		return id;
	}

	public void setId(UUID id)
	{
		this.id = id;
	}

	public Date getCreatedOn()
	{
		return createdOn;
	}

	public void setCreatedOn(Date createdOn)
	{
		this.createdOn = createdOn;
	}

	public Date getValidUntil()
	{
		return validUntil;
	}

	public void setValidUntil(Date validUntil)
	{
		this.validUntil = validUntil;
	}

	public Date getSupportUntil()
	{
		return supportUntil;
	}

	public void setSupportUntil(Date supportUntil)
	{
		this.supportUntil = supportUntil;
	}

	public Date getUpdateUntil()
	{
		return updateUntil;
	}

	public void setUpdateUntil(Date updateUntil)
	{
		this.updateUntil = updateUntil;
	}

	public String getServerVersion()
	{
		return serverVersion;
	}

	public void setServerVersion(String serverVersion)
	{
		this.serverVersion = serverVersion;
	}

	public long getProcessCountLimit()
	{
		return processCountLimit;
	}

	public void setProcessCountLimit(long processCountLimit)
	{
		this.processCountLimit = processCountLimit;
	}

	public String getAdkKey()
	{
		return adkKey;
	}

	public void setAdkKey(String adkKey)
	{
		this.adkKey = adkKey;
	}

	
  public String getLicenseType()
  {
    return licenseType;
  }

  
  public void setLicenseType(String licenseType)
  {
    this.licenseType = licenseType;
  }

  
  public long getProcessesInUse()
  {
    return processesInUse;
  }

  
  public void setProcessesInUse(long processesInUse)
  {
    this.processesInUse = processesInUse;
  }

  /**
   * Folds the fields into a base-31 polynomial that starts at 1, with each null field adding 0. It
   * uses exactly the fields equals checks, so equal objects always get equal hashes.
   */
  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((adkKey == null) ? 0 : adkKey.hashCode());
    result = prime * result + ((createdOn == null) ? 0 : createdOn.hashCode());
    result = prime * result + ((id == null) ? 0 : id.hashCode());
    result = prime * result + ((licenseType == null) ? 0 : licenseType.hashCode());
    // XORs the high half of the long into the low half before the int cast. For 5 the high half is
    // 0, giving 5. For 2^32, the shifted value is 1, the XOR is 2^32 + 1, and the cast yields 1.
    result = prime * result + (int) (processCountLimit ^ (processCountLimit >>> 32));
    result = prime * result + (int) (processesInUse ^ (processesInUse >>> 32));
    result = prime * result + ((serverVersion == null) ? 0 : serverVersion.hashCode());
    result = prime * result + ((supportUntil == null) ? 0 : supportUntil.hashCode());
    result = prime * result + ((updateUntil == null) ? 0 : updateUntil.hashCode());
    result = prime * result + ((validUntil == null) ? 0 : validUntil.hashCode());
    return result;
  }

  /**
   * Returns true on identity and false on null or a different runtime class. It then compares
   * field by field and returns false at the first mismatch.
   */
  @Override
  public boolean equals(Object obj)
  {
    if(this == obj)
    {
      return true;
    }

    if(obj == null)
    {
      return false;
    }

    // Compares exact classes rather than using instanceof, so a subclass instance never equals a
    // plain LicenseDetail. This keeps equals symmetric.
    if(getClass() != obj.getClass())
    {
      return false;
    }

    LicenseDetail other = (LicenseDetail) obj;

    // Every reference field follows this pattern: two nulls count as equal, one null does not, and
    // otherwise the field's own equals decides.
    if(adkKey == null)
    {
      if(other.adkKey != null)
      {
        return false;
      }
    }
    else if(!adkKey.equals(other.adkKey))
    {
      return false;
    }

    // Date.equals compares millisecond timestamps, so dates one millisecond apart make the records
    // unequal.
    if(createdOn == null)
    {
      if(other.createdOn != null)
      {
        return false;
      }
    }
    else if(!createdOn.equals(other.createdOn))
    {
      return false;
    }

    if(id == null)
    {
      if(other.id != null)
      {
        return false;
      }
    }
    else if(!id.equals(other.id))
    {
      return false;
    }

    if(licenseType == null)
    {
      if(other.licenseType != null)
      {
        return false;
      }
    }
    else if(!licenseType.equals(other.licenseType))
    {
      return false;
    }

    // The two long fields are primitives, so a plain inequality check needs no null case.
    if(processCountLimit != other.processCountLimit)
    {
      return false;
    }

    if(processesInUse != other.processesInUse)
    {
      return false;
    }

    if(serverVersion == null)
    {
      if(other.serverVersion != null)
      {
        return false;
      }
    }
    else if(!serverVersion.equals(other.serverVersion))
    {
      return false;
    }

    if(supportUntil == null)
    {
      if(other.supportUntil != null)
      {
        return false;
      }
    }
    else if(!supportUntil.equals(other.supportUntil))
    {
      return false;
    }

    if(updateUntil == null)
    {
      if(other.updateUntil != null)
      {
        return false;
      }
    }
    else if(!updateUntil.equals(other.updateUntil))
    {
      return false;
    }

    if(validUntil == null)
    {
      if(other.validUntil != null)
      {
        return false;
      }
    }
    else if(!validUntil.equals(other.validUntil))
    {
      return false;
    }

    return true;
  }
}
