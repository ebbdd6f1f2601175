/*
 * Binds an XML root element named Login to this bean through JAXB field access: four attributes
 * and an optional DetailComponent child element map onto private fields, and the getters and
 * setters expose those fields unchanged. GenerateXsd names a schema file and a chain of XSL
 * stylesheets. The nested enum maps the attribute texts Full, Half and Third. equals and hashCode
 * cover the same five fields.
 */
package de.lanritro.x4.server.shared.webapp.beans;

import de.lanritro.x4.core.api.defaults.WithDefaultBoolean;
import de.lanritro.x4.core.api.defaults.WithDefaultEnum;
import de.lanritro.x4.server.shared.xml.schema.GenerateXsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * With FIELD access JAXB reads and writes the private fields directly, so the getters and setters
 * below take no part in binding.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = Login.NAME)
@GenerateXsd(name = "login.xsd", xslt = {
		"xsd-processing/webappAddColorTypes.xsl",
		"xsd-processing/webappAddFontTypes.xsl",
		"xsd-processing/webappAddMaterialIcons.xsl",
		"xsd-processing/expandWebAppSchemaForContentAssist.xsl",
		"xsd-processing/webappAddRestrictionOnEmptyAttributes.xsl",
		"xsd-processing/clearLoginSchema.xsl",
		"xsd-processing/createLoginSchema.xsl"
})
public class Login {

	// Also supplies the root element name, so the XML tag and this constant cannot drift apart.
	public static final String NAME = "Login";

	// The field has no initializer, so it stays null when the attribute is absent. The annotation
	// declares true as the default, but the getter returns the raw value.
	@XmlAttribute
	@WithDefaultBoolean(true)
	private Boolean changePassword;

	@XmlAttribute
	private String backgroundImageUrl;

	// The XML attribute is named loginMaskSizeDesktop while the field and accessors say
	// Appearance, so documents must use the name given here. The declared default is THIRD.
	@XmlAttribute(name = "loginMaskSizeDesktop")
	@WithDefaultEnum(type = LoginMaskAppearance.class, value = "THIRD")
	private LoginMaskAppearance loginMaskAppearanceDesktop;

	// Renamed the same way as the desktop attribute, with HALF declared as the default.
	@XmlAttribute(name = "loginMaskSizeTablet")
	@WithDefaultEnum(type = LoginMaskAppearance.class, value = "HALF")
	private LoginMaskAppearance loginMaskAppearanceTablet;

	// This child element is optional; when it is missing the field is null, which equals and
	// hashCode both allow for.
	@XmlElement(name = "DetailComponent", required = false)
	private DetailComponent detailComponent;

	// XmlEnumValue makes documents write Full, Half or Third; the constant names themselves are
	// not the XML values.
	@XmlEnum
	public static enum LoginMaskAppearance {

		@XmlEnumValue("Full")
		FULL,

		@XmlEnumValue("Half")
		HALF,

		@XmlEnumValue("Third")
		THIRD
	}

	public DetailComponent getDetailComponent() {
		return detailComponent;
	}

	public void setDetailComponent(DetailComponent detailComponent) {
		this.detailComponent = detailComponent;
	}

	// May return null. Unboxing the result into a boolean would then throw NullPointerException.
	public Boolean getChangePassword() {
		return changePassword;
	}

	public void setChangePassword(Boolean changePassword) {
		this.changePassword = changePassword;
	}

	public String getBackgroundImageUrl() {
		return backgroundImageUrl;
	}

	public void setBackgroundImageUrl(String backgroundImageUrl) {
		this.backgroundImageUrl = backgroundImageUrl;
	}

	public LoginMaskAppearance getLoginMaskAppearanceDesktop() {
		return loginMaskAppearanceDesktop;
	}

	public void setLoginMaskAppearanceDesktop(LoginMaskAppearance loginMaskAppearanceDesktop) {
		this.loginMaskAppearanceDesktop = loginMaskAppearanceDesktop;
	}

	public LoginMaskAppearance getLoginMaskAppearanceTablet() {
		return loginMaskAppearanceTablet;
	}

	public void setLoginMaskAppearanceTablet(LoginMaskAppearance loginMaskAppearance) {
		this.loginMaskAppearanceTablet = loginMaskAppearance;
	}

	@Override
	public int hashCode() {
		// Uses the 31-multiplier scheme over the fields that equals compares. With all five null,
		// the result is 1 multiplied by 31 five times, which is 28629151.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((backgroundImageUrl == null) ? 0 : backgroundImageUrl.hashCode());
		result = prime * result + ((changePassword == null) ? 0 : changePassword.hashCode());
		result = prime * result + ((detailComponent == null) ? 0 : detailComponent.hashCode());
		result = prime * result + ((loginMaskAppearanceDesktop == null) ? 0 : loginMaskAppearanceDesktop.hashCode());
		result = prime * result + ((loginMaskAppearanceTablet == null) ? 0 : loginMaskAppearanceTablet.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing getClass rather than using instanceof means a subclass instance never equals a
		// Login, which keeps equals symmetric.
		if (getClass() != obj.getClass())
			return false;
		Login other = (Login) obj;
		// Compares the String and Boolean fields by content, and two nulls count as equal.
		// DetailComponent relies on that class's own equals.
		if (backgroundImageUrl == null) {
			if (other.backgroundImageUrl != null)
				return false;
		} else if (!backgroundImageUrl.equals(other.backgroundImageUrl))
			return false;
		if (changePassword == null) {
			if (other.changePassword != null)
				return false;
		} else if (!changePassword.equals(other.changePassword))
			return false;
		if (detailComponent == null) {
			if (other.detailComponent != null)
				return false;
		} else if (!detailComponent.equals(other.detailComponent))
			return false;
		// Enum constants are singletons, so reference comparison is enough, and it also handles
		// null on either side.
		if (loginMaskAppearanceDesktop != other.loginMaskAppearanceDesktop)
			return false;
		if (loginMaskAppearanceTablet != other.loginMaskAppearanceTablet)
			return false;
		// Reached only when all five fields match.
		return true;
	}
}
