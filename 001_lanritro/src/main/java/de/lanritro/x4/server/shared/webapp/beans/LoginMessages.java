/*
 * Holds 28 label and message strings, each marked Translatable and initialised to a placeholder
 * that begins with "$". A new instance carries only these placeholders until setters replace them,
 * and getters return whatever was last stored, null included. equals and hashCode compare all 28
 * fields null-safely, walking them in alphabetical order rather than declaration order. Adding a
 * field therefore means editing four places: the declaration, an accessor pair, a line in hashCode
 * and a branch in equals.
 */
package de.lanritro.x4.server.shared.webapp.beans;

import de.lanritro.x4.server.shared.webapp.Translatable;

/**
 * Declares no constructor and no binding annotations; the default constructor leaves every field
 * at its placeholder.
 */
public class LoginMessages {

	/**
	 * For most fields the text after "$" is the field name itself. The exceptions are listed
	 * below, so searching for a field name will not always find its key.
	 */
	@Translatable
	private String loginLabel = "$loginLabel";
	
	@Translatable
	private String passwordLabel= "$passwordLabel";
	
	@Translatable
	private String emailLabel = "$emailLabel";
	
	/**
	 * The placeholder key is wrongPasswordLabel, which does not match the field name
	 * loginFailedMessage.
	 */
	@Translatable
	private String loginFailedMessage = "$wrongPasswordLabel";
	
	/**
	 * The key ends in Label while the field name ends in Message.
	 */
	@Translatable
	private String userDisabledMessage = "$userDisabledLabel";
	
	@Translatable
	private String rememberMeLabel = "$rememberMeLabel";
	
	@Translatable
	private String loginButtonLabel = "$loginButtonLabel";
	
	@Translatable
	private String logoutButtonLabel = "$logoutButtonLabel";
	
	@Translatable
	private String changePasswordLabel = "$changePasswordLabel";
	
	@Translatable
	private String forgotPasswordLabel = "$forgotPasswordLabel";
	
	@Translatable
	private String greetLabel = "$greetLabel";
	
	// Messages for Change Password Dialog
	
	@Translatable
	private String changePasswordButtonOk = "$changePasswordButtonOk";
	
	@Translatable
	private String changePasswordButtonCancel = "$changePasswordButtonCancel";	
	
	@Translatable
	private String changePasswordOldPassword = "$changePasswordOldPassword";
	
	@Translatable
	private String changePasswordNewPassword = "$changePasswordNewPassword";
	
	@Translatable
	private String changePasswordRepeat = "$changePasswordRepeat";
	
	/**
	 * Named only required, with no dialog prefix, although it sits among the change-password
	 * fields.
	 */
	@Translatable
	private String required = "$required";
	
	/**
	 * changePasswordWrong, Reused, DoNotMatch, Invalid and Success are separate fields. Each has
	 * its own accessor pair and its own slot in equals and hashCode.
	 */
	@Translatable
	private String changePasswordWrong = "$changePasswordWrong";
	
	@Translatable
	private String changePasswordReused = "$changePasswordReused";
	
	@Translatable
	private String changePasswordDoNotMatch = "$changePasswordDoNotMatch";
	
	@Translatable
	private String changePasswordInvalid = "$changePasswordInvalid";
	
	@Translatable
	private String changePasswordSuccess = "$changePasswordSuccess";
	
	
	// Dialog Forgot Password
	@Translatable
	private String forgotPasswordButtonOk = "$forgotPasswordButtonOk";
	
	@Translatable
	private String forgotPasswordButtonCancel = "$forgotPasswordButtonCancel";
	
	/**
	 * The key matches the field name, as with the other forgot-password fields.
	 */
	@Translatable
	private String forgotPasswordRestoreField = "$forgotPasswordRestoreField";
	
	/**
	 * The three wait fields form their own group after the forgot-password fields and follow the
	 * name-equals-key pattern.
	 */
	@Translatable
	private String waitTitle = "$waitTitle";
	
	@Translatable
	private String waitText = "$waitText";
	
	@Translatable
	private String waitButton = "$waitButton";

	
	/**
	 * Returns the stored reference as is: the placeholder on a new instance, or whatever the last
	 * setter passed.
	 */
	public String getLoginLabel()
	{
		return loginLabel;
	}

	/**
	 * Setters do no checking. Passing null replaces the placeholder, and equals then matches only
	 * an instance whose field is also null.
	 */
	public void setLoginLabel(String loginLabel)
	{
		this.loginLabel = loginLabel;
	}

	public String getPasswordLabel()
	{
		return passwordLabel;
	}

	public void setPasswordLabel(String passwordLabel)
	{
		this.passwordLabel = passwordLabel;
	}

	public String getEmailLabel()
	{
		return emailLabel;
	}

	public void setEmailLabel(String emailLabel)
	{
		this.emailLabel = emailLabel;
	}

	public String getLoginFailedMessage()
	{
		return loginFailedMessage;
	}

	public void setLoginFailedMessage(String loginFailedMessage)
	{
		this.loginFailedMessage = loginFailedMessage;
	}

	public String getUserDisabledMessage()
	{
		return userDisabledMessage;
	}

	public void setUserDisabledMessage(String userDisabledMessage)
	{
		this.userDisabledMessage = userDisabledMessage;
	}

	public String getRememberMeLabel()
	{
		return rememberMeLabel;
	}

	public void setRememberMeLabel(String rememberMeLabel)
	{
		this.rememberMeLabel = rememberMeLabel;
	}

	public String getLoginButtonLabel()
	{
		return loginButtonLabel;
	}

	public void setLoginButtonLabel(String loginButtonLabel)
	{
		this.loginButtonLabel = loginButtonLabel;
	}

	public String getLogoutButtonLabel()
	{
		return logoutButtonLabel;
	}

	public void setLogoutButtonLabel(String logoutButtonLabel)
	{
		this.logoutButtonLabel = logoutButtonLabel;
	}

	public String getChangePasswordLabel()
	{
		return changePasswordLabel;
	}

	public void setChangePasswordLabel(String changePasswordLabel)
	{
		this.changePasswordLabel = changePasswordLabel;
	}

	public String getForgotPasswordLabel()
	{
		return forgotPasswordLabel;
	}

	public void setForgotPasswordLabel(String forgotPasswordLabel)
	{
		this.forgotPasswordLabel = forgotPasswordLabel;
	}

	public String getGreetLabel()
	{
		return greetLabel;
	}

	public void setGreetLabel(String greetLabel)
	{
		this.greetLabel = greetLabel;
	}

	public String getChangePasswordButtonOk()
	{
		return changePasswordButtonOk;
	}

	public void setChangePasswordButtonOk(String changePasswordButtonOk)
	{
		this.changePasswordButtonOk = changePasswordButtonOk;
	}

	public String getChangePasswordButtonCancel()
	{
		return changePasswordButtonCancel;
	}

	public void setChangePasswordButtonCancel(String changePasswordButtonCancel)
	{
		this.changePasswordButtonCancel = changePasswordButtonCancel;
	}

	public String getChangePasswordOldPassword()
	{
		return changePasswordOldPassword;
	}

	public void setChangePasswordOldPassword(String changePasswordOldPassword)
	{
		this.changePasswordOldPassword = changePasswordOldPassword;
	}

	public String getChangePasswordNewPassword()
	{
		return changePasswordNewPassword;
	}

	public void setChangePasswordNewPassword(String changePasswordNewPassword)
	{
		this.changePasswordNewPassword = changePasswordNewPassword;
	}

	public String getChangePasswordRepeat()
	{
		return changePasswordRepeat;
	}

	public void setChangePasswordRepeat(String changePasswordRepeat)
	{
		this.changePasswordRepeat = changePasswordRepeat;
	}

	/**
	 * Returns the placeholder $required unless a setter replaced it.
	 */
	public String getRequired()
	{
		return required;
	}

	public void setRequired(String required)
	{
		this.required = required;
	}

	/**
	 * Like every getter here, it never falls back to the placeholder after a null was set.
	 */
	public String getChangePasswordWrong()
	{
		return changePasswordWrong;
	}

	public void setChangePasswordWrong(String changePasswordWrong)
	{
		this.changePasswordWrong = changePasswordWrong;
	}

	public String getChangePasswordReused()
	{
		return changePasswordReused;
	}

	public void setChangePasswordReused(String changePasswordReused)
	{
		this.changePasswordReused = changePasswordReused;
	}

	public String getChangePasswordDoNotMatch()
	{
		return changePasswordDoNotMatch;
	}

	public void setChangePasswordDoNotMatch(String changePasswordDoNotMatch)
	{
		this.changePasswordDoNotMatch = changePasswordDoNotMatch;
	}

	public String getChangePasswordInvalid()
	{
		return changePasswordInvalid;
	}

	public void setChangePasswordInvalid(String changePasswordInvalid)
	{
		this.changePasswordInvalid = changePasswordInvalid;
	}

	/**
	 * Returns the last value stored, which may differ from the placeholder $changePasswordSuccess.
	 */
	public String getChangePasswordSuccess()
	{
		return changePasswordSuccess;
	}

	public void setChangePasswordSuccess(String changePasswordSuccess)
	{
		this.changePasswordSuccess = changePasswordSuccess;
	}


	public String getForgotPasswordButtonOk()
	{
		return forgotPasswordButtonOk;
	}

	public void setForgotPasswordButtonOk(String forgotPasswordButtonOk)
	{
		this.forgotPasswordButtonOk = forgotPasswordButtonOk;
	}

	public String getForgotPasswordButtonCancel()
	{
		return forgotPasswordButtonCancel;
	}

	public void setForgotPasswordButtonCancel(String forgotPasswordButtonCancel)
	{
		this.forgotPasswordButtonCancel = forgotPasswordButtonCancel;
	}

	public String getForgotPasswordRestoreField()
	{
		return forgotPasswordRestoreField;
	}

	public void setForgotPasswordRestoreField(String forgotPasswordRestoreField)
	{
		this.forgotPasswordRestoreField = forgotPasswordRestoreField;
	}

	public String getWaitTitle()
	{
		return waitTitle;
	}

	public void setWaitTitle(String waitTitle)
	{
		this.waitTitle = waitTitle;
	}

	public String getWaitText()
	{
		return waitText;
	}

	public void setWaitText(String waitText)
	{
		this.waitText = waitText;
	}

	public String getWaitButton()
	{
		return waitButton;
	}

	public void setWaitButton(String waitButton)
	{
		// This is the last accessor pair. A new field also needs a line in hashCode and a branch
		// in equals; otherwise two instances that differ only in that field would compare equal.
		this.waitButton = waitButton;
	}

	/**
	 * Folds the fields in alphabetical order. The order changes the number produced but not the
	 * contract with equals, since equals checks the same set of fields.
	 */
	@Override
	public int hashCode()
	{
		final int prime = 31;
		// The repeated multiplication by 31 overflows int and wraps around. Java defines this
		// wrap-around, and the hash stays deterministic.
		int result = 1;
		// A null field contributes 0. For example, with changePasswordButtonCancel null this first
		// step gives 31 * 1 + 0 = 31.
		result = prime * result + ((changePasswordButtonCancel == null) ? 0 : changePasswordButtonCancel.hashCode());
		// A String hash is computed from its characters, so equal texts held in different String
		// objects give the same contribution.
		result = prime * result + ((changePasswordButtonOk == null) ? 0 : changePasswordButtonOk.hashCode());
		result = prime * result + ((changePasswordDoNotMatch == null) ? 0 : changePasswordDoNotMatch.hashCode());
		result = prime * result + ((changePasswordInvalid == null) ? 0 : changePasswordInvalid.hashCode());
		result = prime * result + ((changePasswordLabel == null) ? 0 : changePasswordLabel.hashCode());
		result = prime * result + ((changePasswordNewPassword == null) ? 0 : changePasswordNewPassword.hashCode());
		result = prime * result + ((changePasswordOldPassword == null) ? 0 : changePasswordOldPassword.hashCode());
		result = prime * result + ((changePasswordRepeat == null) ? 0 : changePasswordRepeat.hashCode());
		result = prime * result + ((changePasswordReused == null) ? 0 : changePasswordReused.hashCode());
		result = prime * result + ((changePasswordSuccess == null) ? 0 : changePasswordSuccess.hashCode());
		result = prime * result + ((changePasswordWrong == null) ? 0 : changePasswordWrong.hashCode());
		result = prime * result + ((emailLabel == null) ? 0 : emailLabel.hashCode());
		result = prime * result + ((forgotPasswordButtonCancel == null) ? 0 : forgotPasswordButtonCancel.hashCode());
		result = prime * result + ((forgotPasswordButtonOk == null) ? 0 : forgotPasswordButtonOk.hashCode());
		result = prime * result + ((forgotPasswordLabel == null) ? 0 : forgotPasswordLabel.hashCode());
		result = prime * result + ((forgotPasswordRestoreField == null) ? 0 : forgotPasswordRestoreField.hashCode());
		result = prime * result + ((greetLabel == null) ? 0 : greetLabel.hashCode());
		result = prime * result + ((loginButtonLabel == null) ? 0 : loginButtonLabel.hashCode());
		result = prime * result + ((loginFailedMessage == null) ? 0 : loginFailedMessage.hashCode());
		result = prime * result + ((loginLabel == null) ? 0 : loginLabel.hashCode());
		result = prime * result + ((logoutButtonLabel == null) ? 0 : logoutButtonLabel.hashCode());
		result = prime * result + ((passwordLabel == null) ? 0 : passwordLabel.hashCode());
		result = prime * result + ((rememberMeLabel == null) ? 0 : rememberMeLabel.hashCode());
		// The required field takes its alphabetical slot, between rememberMeLabel and
		// userDisabledMessage.
		result = prime * result + ((required == null) ? 0 : required.hashCode());
		result = prime * result + ((userDisabledMessage == null) ? 0 : userDisabledMessage.hashCode());
		result = prime * result + ((waitButton == null) ? 0 : waitButton.hashCode());
		result = prime * result + ((waitText == null) ? 0 : waitText.hashCode());
		// The last field in the fold. Two new instances hold the same placeholders and so always
		// produce the same result.
		result = prime * result + ((waitTitle == null) ? 0 : waitTitle.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		// Identity shortcut: an instance equals itself before any field is read.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Demands an exact class match, so a subclass instance with identical texts is unequal;
		// this check is also what makes the cast below safe.
		if (getClass() != obj.getClass())
			return false;
		LoginMessages other = (LoginMessages) obj;
		// Every block below follows one pattern. If this field is null, the other's must be null
		// too; otherwise String.equals decides. The first mismatch returns false without checking
		// later fields.
		if (changePasswordButtonCancel == null)
		{
			if (other.changePasswordButtonCancel != null)
				return false;
		}
		else if (!changePasswordButtonCancel.equals(other.changePasswordButtonCancel))
			return false;
		if (changePasswordButtonOk == null)
		{
			if (other.changePasswordButtonOk != null)
				return false;
		}
		else if (!changePasswordButtonOk.equals(other.changePasswordButtonOk))
			return false;
		if (changePasswordDoNotMatch == null)
		{
			if (other.changePasswordDoNotMatch != null)
				return false;
		}
		else if (!changePasswordDoNotMatch.equals(other.changePasswordDoNotMatch))
			return false;
		if (changePasswordInvalid == null)
		{
			if (other.changePasswordInvalid != null)
				return false;
		}
		else if (!changePasswordInvalid.equals(other.changePasswordInvalid))
			return false;
		if (changePasswordLabel == null)
		{
			if (other.changePasswordLabel != null)
				return false;
		}
		else if (!changePasswordLabel.equals(other.changePasswordLabel))
			return false;
		if (changePasswordNewPassword == null)
		{
			if (other.changePasswordNewPassword != null)
				return false;
		}
		else if (!changePasswordNewPassword.equals(other.changePasswordNewPassword))
			return false;
		if (changePasswordOldPassword == null)
		{
			if (other.changePasswordOldPassword != null)
				return false;
		}
		else if (!changePasswordOldPassword.equals(other.changePasswordOldPassword))
			return false;
		if (changePasswordRepeat == null)
		{
			if (other.changePasswordRepeat != null)
				return false;
		}
		else if (!changePasswordRepeat.equals(other.changePasswordRepeat))
			return false;
		if (changePasswordReused == null)
		{
			if (other.changePasswordReused != null)
				return false;
		}
		else if (!changePasswordReused.equals(other.changePasswordReused))
			return false;
		if (changePasswordSuccess == null)
		{
			if (other.changePasswordSuccess != null)
				return false;
		}
		else if (!changePasswordSuccess.equals(other.changePasswordSuccess))
			return false;
		if (changePasswordWrong == null)
		{
			if (other.changePasswordWrong != null)
				return false;
		}
		else if (!changePasswordWrong.equals(other.changePasswordWrong))
			return false;
		// The same pattern continues; comparison is by content, so a label set to a new String
		// with the same characters still matches.
		if (emailLabel == null)
		{
			if (other.emailLabel != null)
				return false;
		}
		else if (!emailLabel.equals(other.emailLabel))
			return false;
		if (forgotPasswordButtonCancel == null)
		{
			if (other.forgotPasswordButtonCancel != null)
				return false;
		}
		else if (!forgotPasswordButtonCancel.equals(other.forgotPasswordButtonCancel))
			return false;
		if (forgotPasswordButtonOk == null)
		{
			if (other.forgotPasswordButtonOk != null)
				return false;
		}
		else if (!forgotPasswordButtonOk.equals(other.forgotPasswordButtonOk))
			return false;
		if (forgotPasswordLabel == null)
		{
			if (other.forgotPasswordLabel != null)
				return false;
		}
		else if (!forgotPasswordLabel.equals(other.forgotPasswordLabel))
			return false;
		if (forgotPasswordRestoreField == null)
		{
			if (other.forgotPasswordRestoreField != null)
				return false;
		}
		else if (!forgotPasswordRestoreField.equals(other.forgotPasswordRestoreField))
			return false;
		if (greetLabel == null)
		{
			if (other.greetLabel != null)
				return false;
		}
		else if (!greetLabel.equals(other.greetLabel))
			return false;
		if (loginButtonLabel == null)
		{
			if (other.loginButtonLabel != null)
				return false;
		}
		else if (!loginButtonLabel.equals(other.loginButtonLabel))
			return false;
		if (loginFailedMessage == null)
		{
			if (other.loginFailedMessage != null)
				return false;
		}
		else if (!loginFailedMessage.equals(other.loginFailedMessage))
			return false;
		if (loginLabel == null)
		{
			if (other.loginLabel != null)
				return false;
		}
		else if (!loginLabel.equals(other.loginLabel))
			return false;
		if (logoutButtonLabel == null)
		{
			if (other.logoutButtonLabel != null)
				return false;
		}
		else if (!logoutButtonLabel.equals(other.logoutButtonLabel))
			return false;
		if (passwordLabel == null)
		{
			if (other.passwordLabel != null)
				return false;
		}
		else if (!passwordLabel.equals(other.passwordLabel))
			return false;
		if (rememberMeLabel == null)
		{
			if (other.rememberMeLabel != null)
				return false;
		}
		else if (!rememberMeLabel.equals(other.rememberMeLabel))
			return false;
		// Checked in the same alphabetical slot as in hashCode.
		if (required == null)
		{
			if (other.required != null)
				return false;
		}
		else if (!required.equals(other.required))
			return false;
		if (userDisabledMessage == null)
		{
			if (other.userDisabledMessage != null)
				return false;
		}
		else if (!userDisabledMessage.equals(other.userDisabledMessage))
			return false;
		if (waitButton == null)
		{
			if (other.waitButton != null)
				return false;
		}
		else if (!waitButton.equals(other.waitButton))
			return false;
		if (waitText == null)
		{
			if (other.waitText != null)
				return false;
		}
		else if (!waitText.equals(other.waitText))
			return false;
		// waitTitle is the last field checked, matching the end of hashCode.
		if (waitTitle == null)
		{
			if (other.waitTitle != null)
				return false;
		}
		else if (!waitTitle.equals(other.waitTitle))
			return false;
		// Reached only when all 28 fields matched, either by content or as both null.
		return true;
	}



}
