/*
 * Holds six sub-beans of UI texts and settings, each built by its no-argument constructor when a
 * Messages is created, so every getter returns a non-null part until a setter stores null. Setters
 * replace a whole part by reference rather than copying into it, so the holder and the caller
 * share whatever instance is passed in. hashCode and equals walk the same six fields, so two
 * holders are equal exactly when each pair of parts is equal or both null.
 */
package de.lanritro.x4.server.shared.webapp.beans;

public class Messages {
	/**
	 * These eager initialisers are the only source of default content, so a holder made through
	 * the constructor never starts with a null part.
	 */
	private ErrorMessages errorMessages = new ErrorMessages();
	private DialogSettings dialogSettings = new DialogSettings();
	private GeneralMessages generalMessages = new GeneralMessages();
	private LoginMessages loginMessages = new LoginMessages();
	private CookieConsentMessages cookieConsentMessages = new CookieConsentMessages();
	private GridMessages gridMessages = new GridMessages();
	
	public ErrorMessages getErrorMessages() {
		return errorMessages;
	}
	public void setErrorMessages(ErrorMessages errorMessages) {
		this.errorMessages = errorMessages;
	}
	public DialogSettings getDialogSettings() {
		return dialogSettings;
	}
	public void setDialogSettings(DialogSettings dialogSettings) {
		this.dialogSettings = dialogSettings;
	}
	public GeneralMessages getGeneralMessages() {
		return generalMessages;
	}
	public void setGeneralMessages(GeneralMessages generalMessages) {
		this.generalMessages = generalMessages;
	}
	public LoginMessages getLoginMessages() {
		return loginMessages;
	}
	public void setLoginMessages(LoginMessages loginMessages) {
		this.loginMessages = loginMessages;
	}
	public CookieConsentMessages getCookieConsentMessages() {
		return cookieConsentMessages;
	}
	public void setCookieConsentMessages(CookieConsentMessages cookieConsentMessages) {
		this.cookieConsentMessages = cookieConsentMessages;
	}
	public GridMessages getGridMessages() {
		return gridMessages;
	}
	public void setGridMessages(GridMessages gridMessages) {
		this.gridMessages = gridMessages;
	}
	
	/**
	 * Folds the parts in alphabetical order, not declaration order, as result = 31 * result + part
	 * hash, with a null part adding 0. If all six parts were null, the result would be 31 to the
	 * sixth power, 887503681.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((cookieConsentMessages == null) ? 0 : cookieConsentMessages.hashCode());
		result = prime * result + ((dialogSettings == null) ? 0 : dialogSettings.hashCode());
		result = prime * result + ((errorMessages == null) ? 0 : errorMessages.hashCode());
		result = prime * result + ((generalMessages == null) ? 0 : generalMessages.hashCode());
		result = prime * result + ((gridMessages == null) ? 0 : gridMessages.hashCode());
		result = prime * result + ((loginMessages == null) ? 0 : loginMessages.hashCode());
		return result;
	}
	
	/**
	 * Requires the exact same runtime class, so a subclass instance never equals a plain Messages.
	 * The parts are compared in the same order as in hashCode, and the method returns false at the
	 * first pair that differs.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Messages other = (Messages) obj;
		if (cookieConsentMessages == null) {
			if (other.cookieConsentMessages != null)
				return false;
		} else if (!cookieConsentMessages.equals(other.cookieConsentMessages))
			return false;
		if (dialogSettings == null) {
			if (other.dialogSettings != null)
				return false;
		} else if (!dialogSettings.equals(other.dialogSettings))
			return false;
		if (errorMessages == null) {
			if (other.errorMessages != null)
				return false;
		} else if (!errorMessages.equals(other.errorMessages))
			return false;
		if (generalMessages == null) {
			if (other.generalMessages != null)
				return false;
		} else if (!generalMessages.equals(other.generalMessages))
			return false;
		if (gridMessages == null) {
			if (other.gridMessages != null)
				return false;
		} else if (!gridMessages.equals(other.gridMessages))
			return false;
		if (loginMessages == null) {
			if (other.loginMessages != null)
				return false;
		} else if (!loginMessages.equals(other.loginMessages))
			return false;
		return true;
	}
}
