/*
 * Holds four translatable strings for leaving a page with unsaved data, each read and written
 * through a getter/setter pair. Unlike inline-initialised fields, these start null. Each carries
 * @WithDefaultString with a "$"-prefixed string equal to its field name, but no shown code reads
 * that annotation. hashCode and equals cover all four fields in alphabetical order and treat null
 * as a value of its own.
 */
package de.lanritro.x4.server.shared.webapp.beans;

import de.lanritro.x4.core.api.defaults.WithDefaultString;
import de.lanritro.x4.server.shared.webapp.Translatable;

/**
 * With no explicit constructor, a new instance has all four fields null until a setter or other
 * code fills them in.
 */
public class DialogSettings {

    @Translatable
    @WithDefaultString("$leavePageWithUnsavedDataHeader")
    private String leavePageWithUnsavedDataHeader;

    @Translatable
    @WithDefaultString("$leavePageWithUnsavedDataText")
    private String leavePageWithUnsavedDataText;

    @Translatable
    @WithDefaultString("$leavePageWithUnsavedDataOkButton")
    private String leavePageWithUnsavedDataOkButton;

    @Translatable
    @WithDefaultString("$leavePageWithUnsavedDataCancelButton")
    private String leavePageWithUnsavedDataCancelButton;

    /**
     * Accessors store and return values as given, so null set here stays null and reaches hashCode
     * and equals as such.
     */
    public String getLeavePageWithUnsavedDataHeader() {
        return leavePageWithUnsavedDataHeader;
    }

    public void setLeavePageWithUnsavedDataHeader(String leavePageWithUnsavedDataHeader) {
        this.leavePageWithUnsavedDataHeader = leavePageWithUnsavedDataHeader;
    }

    public String getLeavePageWithUnsavedDataText() {
        return leavePageWithUnsavedDataText;
    }

    public void setLeavePageWithUnsavedDataText(String leavePageWithUnsavedDataText) {
        this.leavePageWithUnsavedDataText = leavePageWithUnsavedDataText;
    }

    public String getLeavePageWithUnsavedDataOkButton() {
        return leavePageWithUnsavedDataOkButton;
    }

    public void setLeavePageWithUnsavedDataOkButton(String leavePageWithUnsavedDataOkButton) {
        this.leavePageWithUnsavedDataOkButton = leavePageWithUnsavedDataOkButton;
    }

    public String getLeavePageWithUnsavedDataCancelButton() {
        return leavePageWithUnsavedDataCancelButton;
    }

    public void setLeavePageWithUnsavedDataCancelButton(String leavePageWithUnsavedDataCancelButton) {
        this.leavePageWithUnsavedDataCancelButton = leavePageWithUnsavedDataCancelButton;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // For a fresh instance with all fields null, each step adds 0, so result goes 1, 31, 961,
        // 29791, 923521, which is 31 to the fourth power.
        int result = 1;
        // The order is alphabetical (CancelButton, Header, OkButton, Text) rather than declaration
        // order; reordering would change the numbers but not which instances hash alike.
        result = prime * result
                + ((leavePageWithUnsavedDataCancelButton == null) ? 0 : leavePageWithUnsavedDataCancelButton.hashCode());
        result = prime * result
                + ((leavePageWithUnsavedDataHeader == null) ? 0 : leavePageWithUnsavedDataHeader.hashCode());
        result = prime * result
                + ((leavePageWithUnsavedDataOkButton == null) ? 0 : leavePageWithUnsavedDataOkButton.hashCode());
        result = prime * result
                + ((leavePageWithUnsavedDataText == null) ? 0 : leavePageWithUnsavedDataText.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Null is rejected before obj.getClass() below would throw.
        if (obj == null)
            return false;
        // Exact runtime-class comparison means a subclass instance never equals a DialogSettings,
        // even with identical strings.
        if (getClass() != obj.getClass())
            return false;
        DialogSettings other = (DialogSettings) obj;
        // For each field, null equals only null; otherwise String.equals decides, and the first
        // mismatch returns false without checking the remaining fields.
        if (leavePageWithUnsavedDataCancelButton == null) {
            if (other.leavePageWithUnsavedDataCancelButton != null)
                return false;
        } else if (!leavePageWithUnsavedDataCancelButton.equals(other.leavePageWithUnsavedDataCancelButton))
            return false;
        if (leavePageWithUnsavedDataHeader == null) {
            if (other.leavePageWithUnsavedDataHeader != null)
                return false;
        } else if (!leavePageWithUnsavedDataHeader.equals(other.leavePageWithUnsavedDataHeader))
            return false;
        if (leavePageWithUnsavedDataOkButton == null) {
            if (other.leavePageWithUnsavedDataOkButton != null)
                return false;
        } else if (!leavePageWithUnsavedDataOkButton.equals(other.leavePageWithUnsavedDataOkButton))
            return false;
        if (leavePageWithUnsavedDataText == null) {
            if (other.leavePageWithUnsavedDataText != null)
                return false;
        } else if (!leavePageWithUnsavedDataText.equals(other.leavePageWithUnsavedDataText))
            return false;
        // Reached only when all four fields matched.
        return true;
    }

}
