/*
 * JAXB-bound bean of general web app settings, using field access so that each of its eleven
 * fields is read and written as an XML attribute of the same name. Every field is a String or
 * Boolean and none is assigned, so a new instance has all fields null, and any attribute missing
 * from the XML stays null. Defaults exist only as annotations, and the getters return the raw
 * field, so callers must handle null themselves. equals and hashCode cover all eleven fields.
 */
package de.lanritro.x4.server.shared.webapp.beans.configuration.general;

import de.lanritro.x4.core.api.config.ChangeableAtRuntime;
import de.lanritro.x4.core.api.defaults.WithDefaultBoolean;
import de.lanritro.x4.core.api.defaults.WithDefaultString;
import de.lanritro.x4.core.api.refactoring.RequiresRefactoring;
import de.lanritro.x4.server.shared.webapp.OnlyModel;
import de.lanritro.x4.server.shared.webapp.Translatable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "General")
public class General {
	
	/**
	 * Marked Translatable, with its default text held only in the annotation. getDisplayName
	 * returns null when nothing was set or unmarshalled.
	 */
	@XmlAttribute
	@Translatable
	@WithDefaultString("My New Web App")
	@ChangeableAtRuntime
	private String displayName;
	
	/**
	 * A Boolean rather than a boolean keeps an absent attribute as null, distinct from false.
	 * Unboxing the getter's result, as in an if test, throws NullPointerException when the value
	 * is unset.
	 */
	@XmlAttribute
	@WithDefaultBoolean(true)
	@ChangeableAtRuntime
	private Boolean enableOverlayBlurredBackground;
	
	/**
	 * Plain string with no default annotation, so it stays null when the attribute is absent.
	 */
	@XmlAttribute
	@ChangeableAtRuntime
	private String faviconUrl;
	
	/**
	 * Besides the runtime-change marker, this field carries a refactoring annotation with the
	 * prefix "Resources/". This class never alters the stored string.
	 */
	@XmlAttribute
	@RequiresRefactoring(prefix = "Resources/")
	@ChangeableAtRuntime
	private String logoUrl;
	
	@XmlAttribute
	@ChangeableAtRuntime
	private String logoColor;

	@XmlAttribute
	@WithDefaultBoolean(true)
	@ChangeableAtRuntime
	private Boolean showHeader;
	
	@XmlAttribute
	@WithDefaultBoolean(true)
	@ChangeableAtRuntime
	private Boolean showFooter;
	
	@XmlAttribute
	@ChangeableAtRuntime
	private String imprintLink;
	
	@XmlAttribute
	@ChangeableAtRuntime
	private String dprLink;

	@XmlAttribute
	@WithDefaultBoolean(true)
	@ChangeableAtRuntime
	private Boolean enableCookieConsent;
	
	/**
	 * The only setting here whose annotated default is false, and the only one also marked
	 * OnlyModel.
	 */
	@XmlAttribute
	@WithDefaultBoolean(false)
	@ChangeableAtRuntime
	@OnlyModel
	private Boolean availableInControlCenter;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public Boolean getEnableOverlayBlurredBackground() {
		return enableOverlayBlurredBackground;
	}

	public void setEnableOverlayBlurredBackground(Boolean enableOverlayBlurredBackground) {
		this.enableOverlayBlurredBackground = enableOverlayBlurredBackground;
	}

	public String getFaviconUrl() {
		return faviconUrl;
	}

	public void setFaviconUrl(String faviconUrl) {
		this.faviconUrl = faviconUrl;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public String getLogoColor() {
		return logoColor;
	}

	public void setLogoColor(String logoColor) {
		this.logoColor = logoColor;
	}

	public Boolean getShowHeader() {
		return showHeader;
	}

	public void setShowHeader(Boolean showHeader) {
		this.showHeader = showHeader;
	}

	public Boolean getShowFooter() {
		return showFooter;
	}

	public void setShowFooter(Boolean showFooter) {
		this.showFooter = showFooter;
	}

	public String getImprintLink() {
		return imprintLink;
	}

	public void setImprintLink(String imprintLink) {
		this.imprintLink = imprintLink;
	}

	public String getDprLink() {
		return dprLink;
	}

	public void setDprLink(String dprLink) {
		this.dprLink = dprLink;
	}

	public Boolean getEnableCookieConsent() {
		return enableCookieConsent;
	}

	public void setEnableCookieConsent(Boolean enableCookieConsent) {
		this.enableCookieConsent = enableCookieConsent;
	}

	public Boolean getAvailableInControlCenter() {
		return availableInControlCenter;
	}

	public void setAvailableInControlCenter(Boolean availableInControlCenter) {
		this.availableInControlCenter = availableInControlCenter;
	}

	/**
	 * Combines the fields in alphabetical order as result = 31 * result + field hash, with a null
	 * field adding 0. Boolean hashes are 1231 for true and 1237 for false, so with only
	 * availableInControlCenter set to true the first step gives 31 + 1231 = 1262, which is then
	 * multiplied ten more times.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((availableInControlCenter == null) ? 0 : availableInControlCenter.hashCode());
		result = prime * result + ((displayName == null) ? 0 : displayName.hashCode());
		result = prime * result + ((dprLink == null) ? 0 : dprLink.hashCode());
		result = prime * result + ((enableCookieConsent == null) ? 0 : enableCookieConsent.hashCode());
		result = prime * result + ((enableOverlayBlurredBackground == null) ? 0
				: enableOverlayBlurredBackground.hashCode());
		result = prime * result + ((faviconUrl == null) ? 0 : faviconUrl.hashCode());
		result = prime * result + ((imprintLink == null) ? 0 : imprintLink.hashCode());
		result = prime * result + ((logoColor == null) ? 0 : logoColor.hashCode());
		result = prime * result + ((logoUrl == null) ? 0 : logoUrl.hashCode());
		result = prime * result + ((showFooter == null) ? 0 : showFooter.hashCode());
		result = prime * result + ((showHeader == null) ? 0 : showHeader.hashCode());
		return result;
	}

	/**
	 * Uses the same exact-class rule and field order as hashCode. A null field equals only null,
	 * so a bean with showHeader unset and one with showHeader explicitly set to its annotated
	 * default of true are unequal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		General other = (General) obj;
		if (availableInControlCenter == null) {
			if (other.availableInControlCenter != null)
				return false;
		} else if (!availableInControlCenter.equals(other.availableInControlCenter))
			return false;
		if (displayName == null) {
			if (other.displayName != null)
				return false;
		} else if (!displayName.equals(other.displayName))
			return false;
		if (dprLink == null) {
			if (other.dprLink != null)
				return false;
		} else if (!dprLink.equals(other.dprLink))
			return false;
		if (enableCookieConsent == null) {
			if (other.enableCookieConsent != null)
				return false;
		} else if (!enableCookieConsent.equals(other.enableCookieConsent))
			return false;
		if (enableOverlayBlurredBackground == null) {
			if (other.enableOverlayBlurredBackground != null)
				return false;
		} else if (!enableOverlayBlurredBackground.equals(other.enableOverlayBlurredBackground))
			return false;
		if (faviconUrl == null) {
			if (other.faviconUrl != null)
				return false;
		} else if (!faviconUrl.equals(other.faviconUrl))
			return false;
		if (imprintLink == null) {
			if (other.imprintLink != null)
				return false;
		} else if (!imprintLink.equals(other.imprintLink))
			return false;
		if (logoColor == null) {
			if (other.logoColor != null)
				return false;
		} else if (!logoColor.equals(other.logoColor))
			return false;
		if (logoUrl == null) {
			if (other.logoUrl != null)
				return false;
		} else if (!logoUrl.equals(other.logoUrl))
			return false;
		if (showFooter == null) {
			if (other.showFooter != null)
				return false;
		} else if (!showFooter.equals(other.showFooter))
			return false;
		if (showHeader == null) {
			if (other.showHeader != null)
				return false;
		} else if (!showHeader.equals(other.showHeader))
			return false;
		return true;
	}	
}
