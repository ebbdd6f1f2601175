/*
 * Holds eighteen display strings for a cookie consent view as a mutable bean. Each field is
 * annotated @Translatable and starts as a "$"-prefixed string equal to its own field name. Callers
 * read and replace values only through the getter/setter pairs. hashCode and equals both cover all
 * eighteen fields, in alphabetical order rather than declaration order, so two instances are equal
 * exactly when every pair of strings matches or is null on both sides. Both results depend on
 * mutable state, so an instance changed through a setter after being put into a hash-based
 * collection is no longer found under its old hash.
 */
package de.lanritro.x4.server.shared.webapp.beans;

import de.lanritro.x4.server.shared.webapp.Translatable;

/**
 * There is no explicit constructor, so the implicit no-argument one yields an instance in which
 * every field already holds its "$"-prefixed initial string.
 */
public class CookieConsentMessages {


    /**
     * Every field starts non-null, so the null branches in hashCode and equals are taken only
     * after a setter has stored null, which all setters allow.
     */
    @Translatable
    private String titleLabel  = "$titleLabel";
    @Translatable
    private String defaultCookieConsentText= "$defaultCookieConsentText";
    @Translatable
    private String dprLabel= "$dprLabel";
    @Translatable
    private String imprintLabel= "$imprintLabel";
    @Translatable
    private String preferencesLabel= "$preferencesLabel";
    @Translatable
    private String necessaryCookiesBtn= "$necessaryCookiesBtn";
    @Translatable
    private String allowSelectionBtn= "$allowSelectionBtn";
    @Translatable
    private String preferencesTitle= "$preferencesTitle";
    @Translatable
    private String preferencesText= "$preferencesText";
    @Translatable
    private String allowAllCookiesBtn= "$allowAllCookiesBtn";
    @Translatable
    private String showCookiesDetailsLabel= "$showCookiesDetailsLabel";
    @Translatable
    private String acceptLabel= "$acceptLabel";
    @Translatable
    private String nameLabel= "$nameLabel";
    @Translatable
    private String providerLabel= "$providerLabel";
    @Translatable
    private String purposeLabel= "$purposeLabel";
    @Translatable
    private String hostLabel= "$hostLabel";
    @Translatable
    private String cookieNameLabel= "$cookieNameLabel";
    /**
     * A field added here must also be added to hashCode and equals; otherwise two instances that
     * differ only in that field compare equal and hash alike.
     */
    @Translatable
    private String expiryLabel = "$expiryLabel";
    /**
     * Accessors do no validation: each setter stores whatever it is given, including null, and
     * each getter returns the last stored value.
     */
    public String getTitleLabel() {
        return titleLabel;
    }
    public void setTitleLabel(String titleLabel) {
        this.titleLabel = titleLabel;
    }
    public String getDefaultCookieConsentText() {
        return defaultCookieConsentText;
    }
    public void setDefaultCookieConsentText(String defaultCookieConsentText) {
        this.defaultCookieConsentText = defaultCookieConsentText;
    }
    public String getDprLabel() {
        return dprLabel;
    }
    public void setDprLabel(String dprLabel) {
        this.dprLabel = dprLabel;
    }
    public String getImprintLabel() {
        return imprintLabel;
    }
    public void setImprintLabel(String imprintLabel) {
        this.imprintLabel = imprintLabel;
    }
    public String getPreferencesLabel() {
        return preferencesLabel;
    }
    public void setPreferencesLabel(String preferencesLabel) {
        this.preferencesLabel = preferencesLabel;
    }
    public String getNecessaryCookiesBtn() {
        return necessaryCookiesBtn;
    }
    public void setNecessaryCookiesBtn(String necessaryCookiesBtn) {
        this.necessaryCookiesBtn = necessaryCookiesBtn;
    }
    public String getAllowSelectionBtn() {
        return allowSelectionBtn;
    }
    public void setAllowSelectionBtn(String allowSelectionBtn) {
        this.allowSelectionBtn = allowSelectionBtn;
    }
    public String getPreferencesTitle() {
        return preferencesTitle;
    }
    public void setPreferencesTitle(String preferencesTitle) {
        this.preferencesTitle = preferencesTitle;
    }
    public String getPreferencesText() {
        return preferencesText;
    }
    public void setPreferencesText(String preferencesText) {
        this.preferencesText = preferencesText;
    }
    public String getAllowAllCookiesBtn() {
        return allowAllCookiesBtn;
    }
    public void setAllowAllCookiesBtn(String allowAllCookiesBtn) {
        this.allowAllCookiesBtn = allowAllCookiesBtn;
    }
    public String getShowCookiesDetailsLabel() {
        return showCookiesDetailsLabel;
    }
    public void setShowCookiesDetailsLabel(String showCookiesDetailsLabel) {
        this.showCookiesDetailsLabel = showCookiesDetailsLabel;
    }
    public String getAcceptLabel() {
        return acceptLabel;
    }
    public void setAcceptLabel(String acceptLabel) {
        this.acceptLabel = acceptLabel;
    }
    public String getNameLabel() {
        return nameLabel;
    }
    public void setNameLabel(String nameLabel) {
        this.nameLabel = nameLabel;
    }
    public String getProviderLabel() {
        return providerLabel;
    }
    public void setProviderLabel(String providerLabel) {
        this.providerLabel = providerLabel;
    }
    public String getPurposeLabel() {
        return purposeLabel;
    }
    public void setPurposeLabel(String purposeLabel) {
        this.purposeLabel = purposeLabel;
    }
    public String getHostLabel() {
        return hostLabel;
    }
    public void setHostLabel(String hostLabel) {
        this.hostLabel = hostLabel;
    }
    public String getCookieNameLabel() {
        return cookieNameLabel;
    }
    public void setCookieNameLabel(String cookieNameLabel) {
        this.cookieNameLabel = cookieNameLabel;
    }
    public String getExpiryLabel() {
        return expiryLabel;
    }
    public void setExpiryLabel(String expiryLabel) {
        this.expiryLabel = expiryLabel;
    }
    @Override
    public int hashCode() {
        // Folds every field's hash into one int by repeating result = 31 * result + h, where a
        // null field counts as h = 0; after eighteen multiplications by 31 the value has long
        // exceeded the int range and wraps silently, which is harmless for a hash.
        final int prime = 31;
        // Starting at 1 instead of 0 keeps leading null fields from vanishing: two null fields
        // would give 31 * (31 * 1 + 0) + 0 = 961 rather than 0.
        int result = 1;
        // Each step multiplies everything before it by 31, so reordering these lines changes the
        // numbers produced, though equal instances still get equal hashes.
        result = prime * result + ((acceptLabel == null) ? 0 : acceptLabel.hashCode());
        result = prime * result + ((allowAllCookiesBtn == null) ? 0 : allowAllCookiesBtn.hashCode());
        result = prime * result + ((allowSelectionBtn == null) ? 0 : allowSelectionBtn.hashCode());
        result = prime * result + ((cookieNameLabel == null) ? 0 : cookieNameLabel.hashCode());
        result = prime * result + ((defaultCookieConsentText == null) ? 0 : defaultCookieConsentText.hashCode());
        result = prime * result + ((dprLabel == null) ? 0 : dprLabel.hashCode());
        result = prime * result + ((expiryLabel == null) ? 0 : expiryLabel.hashCode());
        result = prime * result + ((hostLabel == null) ? 0 : hostLabel.hashCode());
        result = prime * result + ((imprintLabel == null) ? 0 : imprintLabel.hashCode());
        result = prime * result + ((nameLabel == null) ? 0 : nameLabel.hashCode());
        result = prime * result + ((necessaryCookiesBtn == null) ? 0 : necessaryCookiesBtn.hashCode());
        result = prime * result + ((preferencesLabel == null) ? 0 : preferencesLabel.hashCode());
        result = prime * result + ((preferencesText == null) ? 0 : preferencesText.hashCode());
        result = prime * result + ((preferencesTitle == null) ? 0 : preferencesTitle.hashCode());
        result = prime * result + ((providerLabel == null) ? 0 : providerLabel.hashCode());
        result = prime * result + ((purposeLabel == null) ? 0 : purposeLabel.hashCode());
        result = prime * result + ((showCookiesDetailsLabel == null) ? 0 : showCookiesDetailsLabel.hashCode());
        result = prime * result + ((titleLabel == null) ? 0 : titleLabel.hashCode());
        return result;
    }
    @Override
    public boolean equals(Object obj) {
        // The identity shortcut returns true before any of the eighteen field comparisons run.
        if (this == obj)
            return true;
        // Rejecting null here comes before the obj.getClass() call below, which would otherwise
        // throw a NullPointerException.
        if (obj == null)
            return false;
        // Comparing exact runtime classes instead of using instanceof means an instance of any
        // subclass never equals a plain instance, and equals stays symmetric.
        if (getClass() != obj.getClass())
            return false;
        // The cast cannot fail because the class check above has passed.
        CookieConsentMessages other = (CookieConsentMessages) obj;
        // Each block treats two nulls as equal and null against non-null as unequal, and otherwise
        // defers to the case-sensitive String.equals; the first mismatch returns false without
        // checking later fields.
        if (acceptLabel == null) {
            if (other.acceptLabel != null)
                return false;
        } else if (!acceptLabel.equals(other.acceptLabel))
            return false;
        if (allowAllCookiesBtn == null) {
            if (other.allowAllCookiesBtn != null)
                return false;
        } else if (!allowAllCookiesBtn.equals(other.allowAllCookiesBtn))
            return false;
        if (allowSelectionBtn == null) {
            if (other.allowSelectionBtn != null)
                return false;
        } else if (!allowSelectionBtn.equals(other.allowSelectionBtn))
            return false;
        if (cookieNameLabel == null) {
            if (other.cookieNameLabel != null)
                return false;
        } else if (!cookieNameLabel.equals(other.cookieNameLabel))
            return false;
        if (defaultCookieConsentText == null) {
            if (other.defaultCookieConsentText != null)
                return false;
        } else if (!defaultCookieConsentText.equals(other.defaultCookieConsentText))
            return false;
        if (dprLabel == null) {
            if (other.dprLabel != null)
                return false;
        } else if (!dprLabel.equals(other.dprLabel))
            return false;
        if (expiryLabel == null) {
            if (other.expiryLabel != null)
                return false;
        } else if (!expiryLabel.equals(other.expiryLabel))
            return false;
        if (hostLabel == null) {
            if (other.hostLabel != null)
                return false;
        } else if (!hostLabel.equals(other.hostLabel))
            return false;
        if (imprintLabel == null) {
            if (other.imprintLabel != null)
                return false;
        } else if (!imprintLabel.equals(other.imprintLabel))
            return false;
        if (nameLabel == null) {
            if (other.nameLabel != null)
                return false;
        } else if (!nameLabel.equals(other.nameLabel))
            return false;
        if (necessaryCookiesBtn == null) {
            if (other.necessaryCookiesBtn != null)
                return false;
        } else if (!necessaryCookiesBtn.equals(other.necessaryCookiesBtn))
            return false;
        if (preferencesLabel == null) {
            if (other.preferencesLabel != null)
                return false;
        } else if (!preferencesLabel.equals(other.preferencesLabel))
            return false;
        if (preferencesText == null) {
            if (other.preferencesText != null)
                return false;
        } else if (!preferencesText.equals(other.preferencesText))
            return false;
        if (preferencesTitle == null) {
            if (other.preferencesTitle != null)
                return false;
        } else if (!preferencesTitle.equals(other.preferencesTitle))
            return false;
        if (providerLabel == null) {
            if (other.providerLabel != null)
                return false;
        } else if (!providerLabel.equals(other.providerLabel))
            return false;
        if (purposeLabel == null) {
            if (other.purposeLabel != null)
                return false;
        } else if (!purposeLabel.equals(other.purposeLabel))
            return false;
        if (showCookiesDetailsLabel == null) {
            if (other.showCookiesDetailsLabel != null)
                return false;
        } else if (!showCookiesDetailsLabel.equals(other.showCookiesDetailsLabel))
            return false;
        if (titleLabel == null) {
            if (other.titleLabel != null)
                return false;
        } else if (!titleLabel.equals(other.titleLabel))
            return false;
        // Reached only when all eighteen fields matched.
        return true;
    }




}
