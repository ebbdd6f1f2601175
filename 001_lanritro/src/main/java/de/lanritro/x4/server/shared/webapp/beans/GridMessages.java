/*
 * Holds a set of String messages for a grid. The no-argument constructor fills each one with a
 * placeholder made of the prefix "$grid." and the field's own name; the one exception is
 * dateLocale, which starts as "$datepicker.locale". Every field carries the @Translatable marker
 * and has its own plain getter and setter, so callers can read the defaults or replace any of them
 * one at a time. equals and hashCode both cover every field in the same alphabetical order and
 * accept null as a value. The object is mutable and its hash depends on all fields, so setting a
 * field after storing the instance in a hash-based collection changes the hash it was filed under.
 */
package de.lanritro.x4.server.shared.webapp.beans;

import de.lanritro.x4.server.shared.webapp.Translatable;

/**
 * A mutable bean with a public no-argument constructor and a public getter/setter pair for each
 * field. It overrides equals and hashCode so that two instances compare by their string contents
 * rather than by identity. It extends Object directly. No method is synchronized and no field is
 * volatile, so a change made on one thread carries no visibility guarantee for another thread
 * without outside synchronization.
 */
public class GridMessages
{

    @Translatable
    private String groupPanelEmpty;

    /**
     * Its default is "$grid.noRecords". The constructor sets no field to null, so a getter returns
     * null only after a setter has stored null.
     */
    @Translatable
    private String noRecords;

    /**
     * The pager fields from here through pagerPageNumberInputTitle are separate strings. None is
     * computed from another, so setting one leaves the rest at whatever they held before.
     */
    @Translatable
    private String pagerFirstPage;

    @Translatable
    private String pagerPreviousPage;

    @Translatable
    private String pagerNextPage;

    @Translatable
    private String pagerLastPage;

    @Translatable
    private String pagerPage;

    @Translatable
    private String pagerOf;

    @Translatable
    private String pagerItems;

    @Translatable
    private String pagerItemsPerPage;

    @Translatable
    private String pagerPageNumberInputTitle;

    /**
     * The plain filter field shares only a name prefix with the filter* fields that follow. Each
     * of those is stored, compared and hashed independently of it.
     */
    @Translatable
    private String filter;

    @Translatable
    private String filterEqOperator;

    @Translatable
    private String filterNotEqOperator;

    @Translatable
    private String filterIsNullOperator;

    @Translatable
    private String filterIsNotNullOperator;

    @Translatable
    private String filterIsEmptyOperator;

    @Translatable
    private String filterIsNotEmptyOperator;

    @Translatable
    private String filterStartsWithOperator;

    @Translatable
    private String filterContainsOperator;

    @Translatable
    private String filterNotContainsOperator;

    @Translatable
    private String filterEndsWithOperator;

    @Translatable
    private String filterGteOperator;

    @Translatable
    private String filterGtOperator;

    @Translatable
    private String filterLteOperator;

    @Translatable
    private String filterLtOperator;

    @Translatable
    private String filterIsTrue;

    @Translatable
    private String filterIsFalse;

    @Translatable
    private String filterBooleanAll;

    @Translatable
    private String filterAfterOrEqualOperator;

    @Translatable
    private String filterAfterOperator;

    @Translatable
    private String filterBeforeOperator;

    @Translatable
    private String filterBeforeOrEqualOperator;

    /**
     * The field name is filter followed by FilterButton, which is why its accessors are
     * getFilterFilterButton and setFilterFilterButton. JavaBeans property naming takes the
     * property name from the accessor names, so a rename has to change the field and both methods
     * together.
     */
    @Translatable
    private String filterFilterButton;

    @Translatable
    private String filterClearButton;

    @Translatable
    private String filterAndLogic;

    @Translatable
    private String filterOrLogic;

    @Translatable
    private String filterDateToggle;

    @Translatable
    private String filterDateToday;

    @Translatable
    private String filterNumericDecrement;

    @Translatable
    private String filterNumericIncrement;

    @Translatable
    private String loading;

    @Translatable
    private String columns;

    /**
     * Despite its name this is just a String, like its neighbour unlock. The class holds no lock
     * object and uses no synchronization.
     */
    @Translatable
    private String lock;

    @Translatable
    private String unlock;

    @Translatable
    private String stick;

    @Translatable
    private String unstick;

    /**
     * The field name itself starts with set, so its accessors are getSetColumnPosition and
     * setSetColumnPosition. This follows the same get/set plus capitalized field name pattern used
     * for every other field.
     */
    @Translatable
    private String setColumnPosition;

    @Translatable
    private String sortAscending;

    @Translatable
    private String sortDescending;

    @Translatable
    private String columnsApply;

    @Translatable
    private String columnsReset;

    @Translatable
    private String sortable;

    @Translatable
    private String sortedAscending;

    @Translatable
    private String sortedDescending;

    @Translatable
    private String sortedDefault;

    /**
     * The fields from here on are declared after the sort fields, but equals and hashCode do not
     * follow declaration order. Both walk the fields alphabetically, so where a field is declared
     * has no effect on either method.
     */
    @Translatable
    private String filterInputLabel;

    @Translatable
    private String filterMenuTitle;

    @Translatable
    private String filterMenuOperatorsDropDownLabel;

    @Translatable
    private String filterMenuLogicDropDownLabel;

    @Translatable
    private String columnMenu;

    @Translatable
    private String selectionCheckboxLabel;

    @Translatable
    private String selectAllCheckboxLabel;

    @Translatable
    private String pagerLabel;

    @Translatable
    private String gridLabel;

    @Translatable
    private String groupCollapse;

    @Translatable
    private String groupExpand;

    @Translatable
    private String detailCollapse;

    @Translatable
    private String detailExpand;

    /**
     * This is the only field whose default does not begin with "$grid.". Its default,
     * "$datepicker.locale", also does not repeat the field name, so it breaks the pattern that
     * every other default follows.
     */
    @Translatable
    private String dateLocale;

    /**
     * Fills every field with its default, so a new instance has no null field. For example,
     * noRecords receives "$grid.noRecords" and pagerOf receives "$grid.pagerOf". A new field also
     * needs its default here; otherwise it stays null. equals and hashCode handle null, but every
     * other field avoids it from the start.
     */
    public GridMessages()
    {
        // The assignments follow declaration order. None of them reads another field, so
        // reordering them changes nothing.
        this.groupPanelEmpty = "$grid.groupPanelEmpty";
        this.noRecords = "$grid.noRecords";
        this.pagerFirstPage = "$grid.pagerFirstPage";
        this.pagerPreviousPage = "$grid.pagerPreviousPage";
        this.pagerNextPage = "$grid.pagerNextPage";
        this.pagerLastPage = "$grid.pagerLastPage";
        this.pagerPage = "$grid.pagerPage";
        this.pagerOf = "$grid.pagerOf";
        this.pagerItems = "$grid.pagerItems";
        this.pagerItemsPerPage = "$grid.pagerItemsPerPage";
        this.pagerPageNumberInputTitle = "$grid.pagerPageNumberInputTitle";
        this.filter = "$grid.filter";
        this.filterEqOperator = "$grid.filterEqOperator";
        this.filterNotEqOperator = "$grid.filterNotEqOperator";
        this.filterIsNullOperator = "$grid.filterIsNullOperator";
        this.filterIsNotNullOperator = "$grid.filterIsNotNullOperator";
        this.filterIsEmptyOperator = "$grid.filterIsEmptyOperator";
        this.filterIsNotEmptyOperator = "$grid.filterIsNotEmptyOperator";
        this.filterStartsWithOperator = "$grid.filterStartsWithOperator";
        this.filterContainsOperator = "$grid.filterContainsOperator";
        this.filterNotContainsOperator = "$grid.filterNotContainsOperator";
        this.filterEndsWithOperator = "$grid.filterEndsWithOperator";
        this.filterGteOperator = "$grid.filterGteOperator";
        this.filterGtOperator = "$grid.filterGtOperator";
        this.filterLteOperator = "$grid.filterLteOperator";
        this.filterLtOperator = "$grid.filterLtOperator";
        this.filterIsTrue = "$grid.filterIsTrue";
        this.filterIsFalse = "$grid.filterIsFalse";
        this.filterBooleanAll = "$grid.filterBooleanAll";
        this.filterAfterOrEqualOperator = "$grid.filterAfterOrEqualOperator";
        this.filterAfterOperator = "$grid.filterAfterOperator";
        this.filterBeforeOperator = "$grid.filterBeforeOperator";
        this.filterBeforeOrEqualOperator = "$grid.filterBeforeOrEqualOperator";
        this.filterFilterButton = "$grid.filterFilterButton";
        this.filterClearButton = "$grid.filterClearButton";
        this.filterAndLogic = "$grid.filterAndLogic";
        this.filterOrLogic = "$grid.filterOrLogic";
        this.filterDateToggle = "$grid.filterDateToggle";
        this.filterDateToday = "$grid.filterDateToday";
        this.filterNumericDecrement = "$grid.filterNumericDecrement";
        this.filterNumericIncrement = "$grid.filterNumericIncrement";
        this.loading = "$grid.loading";
        this.columns = "$grid.columns";
        this.lock = "$grid.lock";
        this.unlock = "$grid.unlock";
        this.stick = "$grid.stick";
        this.unstick = "$grid.unstick";
        this.setColumnPosition = "$grid.setColumnPosition";
        this.sortAscending = "$grid.sortAscending";
        this.sortDescending = "$grid.sortDescending";
        this.columnsApply = "$grid.columnsApply";
        this.columnsReset = "$grid.columnsReset";
        this.sortable = "$grid.sortable";
        this.sortedAscending = "$grid.sortedAscending";
        this.sortedDescending = "$grid.sortedDescending";
        this.sortedDefault = "$grid.sortedDefault";
        this.filterInputLabel = "$grid.filterInputLabel";
        this.filterMenuTitle = "$grid.filterMenuTitle";
        this.filterMenuOperatorsDropDownLabel = "$grid.filterMenuOperatorsDropDownLabel";
        this.filterMenuLogicDropDownLabel = "$grid.filterMenuLogicDropDownLabel";
        this.columnMenu = "$grid.columnMenu";
        this.selectionCheckboxLabel = "$grid.selectionCheckboxLabel";
        this.selectAllCheckboxLabel = "$grid.selectAllCheckboxLabel";
        this.pagerLabel = "$grid.pagerLabel";
        this.gridLabel = "$grid.gridLabel";
        this.groupCollapse = "$grid.groupCollapse";
        this.groupExpand = "$grid.groupExpand";
        this.detailCollapse = "$grid.detailCollapse";
        this.detailExpand = "$grid.detailExpand";
        // This is the last assignment. dateLocale is compared and hashed like the "$grid." fields,
        // so two instances that differ only in this value are not equal.
        this.dateLocale = "$datepicker.locale";
    }

    /**
     * Returns the stored reference unchanged. That is "$grid.groupPanelEmpty" until a setter runs,
     * and afterwards whatever was last stored, null included.
     */
    public String getGroupPanelEmpty()
    {
        return this.groupPanelEmpty;
    }

    /**
     * Stores the argument without any check, so null or an empty string is kept exactly as given.
     * From this call on, the new value takes part in equals and hashCode.
     */
    public void setGroupPanelEmpty(String groupPanelEmpty)
    {
        this.groupPanelEmpty = groupPanelEmpty;
    }

    public String getNoRecords()
    {
        return this.noRecords;
    }

    public void setNoRecords(String noRecords)
    {
        this.noRecords = noRecords;
    }

    public String getPagerFirstPage()
    {
        return this.pagerFirstPage;
    }

    public void setPagerFirstPage(String pagerFirstPage)
    {
        this.pagerFirstPage = pagerFirstPage;
    }

    public String getPagerPreviousPage()
    {
        return this.pagerPreviousPage;
    }

    public void setPagerPreviousPage(String pagerPreviousPage)
    {
        this.pagerPreviousPage = pagerPreviousPage;
    }

    public String getPagerNextPage()
    {
        return this.pagerNextPage;
    }

    public void setPagerNextPage(String pagerNextPage)
    {
        this.pagerNextPage = pagerNextPage;
    }

    public String getPagerLastPage()
    {
        return this.pagerLastPage;
    }

    public void setPagerLastPage(String pagerLastPage)
    {
        this.pagerLastPage = pagerLastPage;
    }

    public String getPagerPage()
    {
        return this.pagerPage;
    }

    public void setPagerPage(String pagerPage)
    {
        this.pagerPage = pagerPage;
    }

    /**
     * The default is "$grid.pagerOf". Like every getter in this class, it does no lookup or
     * transformation of the stored text.
     */
    public String getPagerOf()
    {
        return this.pagerOf;
    }

    public void setPagerOf(String pagerOf)
    {
        this.pagerOf = pagerOf;
    }

    public String getPagerItems()
    {
        return this.pagerItems;
    }

    public void setPagerItems(String pagerItems)
    {
        this.pagerItems = pagerItems;
    }

    public String getPagerItemsPerPage()
    {
        return this.pagerItemsPerPage;
    }

    public void setPagerItemsPerPage(String pagerItemsPerPage)
    {
        this.pagerItemsPerPage = pagerItemsPerPage;
    }

    public String getPagerPageNumberInputTitle()
    {
        return this.pagerPageNumberInputTitle;
    }

    public void setPagerPageNumberInputTitle(String pagerPageNumberInputTitle)
    {
        this.pagerPageNumberInputTitle = pagerPageNumberInputTitle;
    }

    /**
     * Returns only the filter field itself; none of the filter* fields is consulted.
     */
    public String getFilter()
    {
        return this.filter;
    }

    /**
     * Changing filter leaves every filter* field untouched, because each is stored separately.
     */
    public void setFilter(String filter)
    {
        this.filter = filter;
    }

    public String getFilterEqOperator()
    {
        return this.filterEqOperator;
    }

    public void setFilterEqOperator(String filterEqOperator)
    {
        this.filterEqOperator = filterEqOperator;
    }

    public String getFilterNotEqOperator()
    {
        return this.filterNotEqOperator;
    }

    public void setFilterNotEqOperator(String filterNotEqOperator)
    {
        this.filterNotEqOperator = filterNotEqOperator;
    }

    public String getFilterIsNullOperator()
    {
        return this.filterIsNullOperator;
    }

    public void setFilterIsNullOperator(String filterIsNullOperator)
    {
        this.filterIsNullOperator = filterIsNullOperator;
    }

    public String getFilterIsNotNullOperator()
    {
        return this.filterIsNotNullOperator;
    }

    public void setFilterIsNotNullOperator(String filterIsNotNullOperator)
    {
        this.filterIsNotNullOperator = filterIsNotNullOperator;
    }

    public String getFilterIsEmptyOperator()
    {
        return this.filterIsEmptyOperator;
    }

    public void setFilterIsEmptyOperator(String filterIsEmptyOperator)
    {
        this.filterIsEmptyOperator = filterIsEmptyOperator;
    }

    public String getFilterIsNotEmptyOperator()
    {
        return this.filterIsNotEmptyOperator;
    }

    public void setFilterIsNotEmptyOperator(String filterIsNotEmptyOperator)
    {
        this.filterIsNotEmptyOperator = filterIsNotEmptyOperator;
    }

    public String getFilterStartsWithOperator()
    {
        return this.filterStartsWithOperator;
    }

    public void setFilterStartsWithOperator(String filterStartsWithOperator)
    {
        this.filterStartsWithOperator = filterStartsWithOperator;
    }

    public String getFilterContainsOperator()
    {
        return this.filterContainsOperator;
    }

    public void setFilterContainsOperator(String filterContainsOperator)
    {
        this.filterContainsOperator = filterContainsOperator;
    }

    public String getFilterNotContainsOperator()
    {
        return this.filterNotContainsOperator;
    }

    public void setFilterNotContainsOperator(String filterNotContainsOperator)
    {
        this.filterNotContainsOperator = filterNotContainsOperator;
    }

    public String getFilterEndsWithOperator()
    {
        return this.filterEndsWithOperator;
    }

    public void setFilterEndsWithOperator(String filterEndsWithOperator)
    {
        this.filterEndsWithOperator = filterEndsWithOperator;
    }

    public String getFilterGteOperator()
    {
        return this.filterGteOperator;
    }

    public void setFilterGteOperator(String filterGteOperator)
    {
        this.filterGteOperator = filterGteOperator;
    }

    public String getFilterGtOperator()
    {
        return this.filterGtOperator;
    }

    public void setFilterGtOperator(String filterGtOperator)
    {
        this.filterGtOperator = filterGtOperator;
    }

    public String getFilterLteOperator()
    {
        return this.filterLteOperator;
    }

    public void setFilterLteOperator(String filterLteOperator)
    {
        this.filterLteOperator = filterLteOperator;
    }

    public String getFilterLtOperator()
    {
        return this.filterLtOperator;
    }

    public void setFilterLtOperator(String filterLtOperator)
    {
        this.filterLtOperator = filterLtOperator;
    }

    /**
     * Returns a String, not a boolean, even though the name reads like a flag. The default is
     * "$grid.filterIsTrue".
     */
    public String getFilterIsTrue()
    {
        return this.filterIsTrue;
    }

    public void setFilterIsTrue(String filterIsTrue)
    {
        this.filterIsTrue = filterIsTrue;
    }

    public String getFilterIsFalse()
    {
        return this.filterIsFalse;
    }

    public void setFilterIsFalse(String filterIsFalse)
    {
        this.filterIsFalse = filterIsFalse;
    }

    public String getFilterBooleanAll()
    {
        return this.filterBooleanAll;
    }

    public void setFilterBooleanAll(String filterBooleanAll)
    {
        this.filterBooleanAll = filterBooleanAll;
    }

    public String getFilterAfterOrEqualOperator()
    {
        return this.filterAfterOrEqualOperator;
    }

    public void setFilterAfterOrEqualOperator(String filterAfterOrEqualOperator)
    {
        this.filterAfterOrEqualOperator = filterAfterOrEqualOperator;
    }

    public String getFilterAfterOperator()
    {
        return this.filterAfterOperator;
    }

    public void setFilterAfterOperator(String filterAfterOperator)
    {
        this.filterAfterOperator = filterAfterOperator;
    }

    public String getFilterBeforeOperator()
    {
        return this.filterBeforeOperator;
    }

    public void setFilterBeforeOperator(String filterBeforeOperator)
    {
        this.filterBeforeOperator = filterBeforeOperator;
    }

    public String getFilterBeforeOrEqualOperator()
    {
        return this.filterBeforeOrEqualOperator;
    }

    public void setFilterBeforeOrEqualOperator(String filterBeforeOrEqualOperator)
    {
        this.filterBeforeOrEqualOperator = filterBeforeOrEqualOperator;
    }

    /**
     * Accessor for the field filterFilterButton; the doubled word comes from the field name.
     */
    public String getFilterFilterButton()
    {
        return this.filterFilterButton;
    }

    public void setFilterFilterButton(String filterFilterButton)
    {
        this.filterFilterButton = filterFilterButton;
    }

    public String getFilterClearButton()
    {
        return this.filterClearButton;
    }

    public void setFilterClearButton(String filterClearButton)
    {
        this.filterClearButton = filterClearButton;
    }

    public String getFilterAndLogic()
    {
        return this.filterAndLogic;
    }

    public void setFilterAndLogic(String filterAndLogic)
    {
        this.filterAndLogic = filterAndLogic;
    }

    public String getFilterOrLogic()
    {
        return this.filterOrLogic;
    }

    public void setFilterOrLogic(String filterOrLogic)
    {
        this.filterOrLogic = filterOrLogic;
    }

    public String getFilterDateToggle()
    {
        return this.filterDateToggle;
    }

    public void setFilterDateToggle(String filterDateToggle)
    {
        this.filterDateToggle = filterDateToggle;
    }

    public String getFilterDateToday()
    {
        return this.filterDateToday;
    }

    public void setFilterDateToday(String filterDateToday)
    {
        this.filterDateToday = filterDateToday;
    }

    public String getFilterNumericDecrement()
    {
        return this.filterNumericDecrement;
    }

    public void setFilterNumericDecrement(String filterNumericDecrement)
    {
        this.filterNumericDecrement = filterNumericDecrement;
    }

    public String getFilterNumericIncrement()
    {
        return this.filterNumericIncrement;
    }

    public void setFilterNumericIncrement(String filterNumericIncrement)
    {
        this.filterNumericIncrement = filterNumericIncrement;
    }

    /**
     * Returns the stored String only. The object keeps no loading state of any kind.
     */
    public String getLoading()
    {
        return this.loading;
    }

    public void setLoading(String loading)
    {
        this.loading = loading;
    }

    public String getColumns()
    {
        return this.columns;
    }

    public void setColumns(String columns)
    {
        this.columns = columns;
    }

    /**
     * Returns the String held in the field lock. Calling it acquires nothing and blocks nothing.
     */
    public String getLock()
    {
        return this.lock;
    }

    /**
     * Replaces only this text. It has no effect on unlock, which must be set on its own.
     */
    public void setLock(String lock)
    {
        this.lock = lock;
    }

    public String getUnlock()
    {
        return this.unlock;
    }

    public void setUnlock(String unlock)
    {
        this.unlock = unlock;
    }

    public String getStick()
    {
        return this.stick;
    }

    public void setStick(String stick)
    {
        this.stick = stick;
    }

    public String getUnstick()
    {
        return this.unstick;
    }

    public void setUnstick(String unstick)
    {
        this.unstick = unstick;
    }

    /**
     * The name is get followed by the field name setColumnPosition. This method only reads; it
     * does not set anything.
     */
    public String getSetColumnPosition()
    {
        return this.setColumnPosition;
    }

    /**
     * Setter for the field setColumnPosition, hence the doubled "set". It writes that one field
     * only.
     */
    public void setSetColumnPosition(String setColumnPosition)
    {
        this.setColumnPosition = setColumnPosition;
    }

    public String getSortAscending()
    {
        return this.sortAscending;
    }

    public void setSortAscending(String sortAscending)
    {
        this.sortAscending = sortAscending;
    }

    public String getSortDescending()
    {
        return this.sortDescending;
    }

    public void setSortDescending(String sortDescending)
    {
        this.sortDescending = sortDescending;
    }

    public String getColumnsApply()
    {
        return this.columnsApply;
    }

    public void setColumnsApply(String columnsApply)
    {
        this.columnsApply = columnsApply;
    }

    public String getColumnsReset()
    {
        return this.columnsReset;
    }

    public void setColumnsReset(String columnsReset)
    {
        this.columnsReset = columnsReset;
    }

    /**
     * Returns a String, not a boolean, despite the adjective form of the name. The default is
     * "$grid.sortable".
     */
    public String getSortable()
    {
        return this.sortable;
    }

    public void setSortable(String sortable)
    {
        this.sortable = sortable;
    }

    public String getSortedAscending()
    {
        return this.sortedAscending;
    }

    public void setSortedAscending(String sortedAscending)
    {
        this.sortedAscending = sortedAscending;
    }

    public String getSortedDescending()
    {
        return this.sortedDescending;
    }

    public void setSortedDescending(String sortedDescending)
    {
        this.sortedDescending = sortedDescending;
    }

    public String getSortedDefault()
    {
        return this.sortedDefault;
    }

    public void setSortedDefault(String sortedDefault)
    {
        this.sortedDefault = sortedDefault;
    }

    public String getFilterInputLabel()
    {
        return this.filterInputLabel;
    }

    public void setFilterInputLabel(String filterInputLabel)
    {
        this.filterInputLabel = filterInputLabel;
    }

    public String getFilterMenuTitle()
    {
        return this.filterMenuTitle;
    }

    public void setFilterMenuTitle(String filterMenuTitle)
    {
        this.filterMenuTitle = filterMenuTitle;
    }

    public String getFilterMenuOperatorsDropDownLabel()
    {
        return this.filterMenuOperatorsDropDownLabel;
    }

    public void setFilterMenuOperatorsDropDownLabel(String filterMenuOperatorsDropDownLabel)
    {
        this.filterMenuOperatorsDropDownLabel = filterMenuOperatorsDropDownLabel;
    }

    public String getFilterMenuLogicDropDownLabel()
    {
        return this.filterMenuLogicDropDownLabel;
    }

    public void setFilterMenuLogicDropDownLabel(String filterMenuLogicDropDownLabel)
    {
        this.filterMenuLogicDropDownLabel = filterMenuLogicDropDownLabel;
    }

    public String getColumnMenu()
    {
        return this.columnMenu;
    }

    public void setColumnMenu(String columnMenu)
    {
        this.columnMenu = columnMenu;
    }

    public String getSelectionCheckboxLabel()
    {
        return this.selectionCheckboxLabel;
    }

    public void setSelectionCheckboxLabel(String selectionCheckboxLabel)
    {
        this.selectionCheckboxLabel = selectionCheckboxLabel;
    }

    public String getSelectAllCheckboxLabel()
    {
        return this.selectAllCheckboxLabel;
    }

    public void setSelectAllCheckboxLabel(String selectAllCheckboxLabel)
    {
        this.selectAllCheckboxLabel = selectAllCheckboxLabel;
    }

    public String getPagerLabel()
    {
        return this.pagerLabel;
    }

    public void setPagerLabel(String pagerLabel)
    {
        this.pagerLabel = pagerLabel;
    }

    public String getGridLabel()
    {
        return this.gridLabel;
    }

    public void setGridLabel(String gridLabel)
    {
        this.gridLabel = gridLabel;
    }

    public String getGroupCollapse()
    {
        return this.groupCollapse;
    }

    public void setGroupCollapse(String groupCollapse)
    {
        this.groupCollapse = groupCollapse;
    }

    public String getGroupExpand()
    {
        return this.groupExpand;
    }

    public void setGroupExpand(String groupExpand)
    {
        this.groupExpand = groupExpand;
    }

    public String getDetailCollapse()
    {
        return this.detailCollapse;
    }

    public void setDetailCollapse(String detailCollapse)
    {
        this.detailCollapse = detailCollapse;
    }

    public String getDetailExpand()
    {
        return this.detailExpand;
    }

    public void setDetailExpand(String detailExpand)
    {
        this.detailExpand = detailExpand;
    }

    /**
     * The default is "$datepicker.locale", the only default outside the "$grid." group.
     */
    public String getDateLocale()
    {
        return this.dateLocale;
    }

    /**
     * Stores the argument as is, with no check that it names a locale. Any String, or null, is
     * accepted.
     */
    public void setDateLocale(String dateLocale)
    {
        this.dateLocale = dateLocale;
    }

    /**
     * Folds every field, in alphabetical order by name, into an int with the 31-multiplier scheme:
     * result = 31 * result + hash of the field, where a null field adds 0. The field list matches
     * equals exactly, so instances that equals reports as equal always return the same value here.
     */
    @Override
    public int hashCode()
    {
        // 31 is applied before each field is added, so the result depends on which field holds
        // which value. Swapping the values of two fields generally changes the hash even though
        // the same strings are present.
        int prime = 31;
        // Starting at 1 rather than 0 matters when every field is null. The result is then a power
        // of 31 taken modulo 2^32, and a power of an odd number is odd, so it can never be 0.
        int result = 1;
        // A null field contributes 0 here, mirroring equals, where a null field matches only
        // another null. Both methods must treat null the same way so that equal objects keep equal
        // hashes. Example: if columnMenu is null, this step gives 31 * 1 + 0 = 31, and the next
        // line computes 31 * 31 + hash of columns.
        result = prime * result + ((this.columnMenu == null) ? 0 : this.columnMenu.hashCode());
        result = prime * result + ((this.columns == null) ? 0 : this.columns.hashCode());
        result = prime * result + ((this.columnsApply == null) ? 0 : this.columnsApply.hashCode());
        result = prime * result + ((this.columnsReset == null) ? 0 : this.columnsReset.hashCode());
        result = prime * result + ((this.dateLocale == null) ? 0 : this.dateLocale.hashCode());
        result = prime * result + ((this.detailCollapse == null) ? 0 : this.detailCollapse.hashCode());
        result = prime * result + ((this.detailExpand == null) ? 0 : this.detailExpand.hashCode());
        // String.hashCode depends only on the characters. Two instances holding different String
        // objects with the same text therefore hash alike here.
        result = prime * result + ((this.filter == null) ? 0 : this.filter.hashCode());
        result = prime * result + ((this.filterAfterOperator == null) ? 0 : this.filterAfterOperator.hashCode());
        result = prime * result
                + ((this.filterAfterOrEqualOperator == null) ? 0 : this.filterAfterOrEqualOperator.hashCode());
        result = prime * result + ((this.filterAndLogic == null) ? 0 : this.filterAndLogic.hashCode());
        result = prime * result + ((this.filterBeforeOperator == null) ? 0 : this.filterBeforeOperator.hashCode());
        result = prime * result
                + ((this.filterBeforeOrEqualOperator == null) ? 0 : this.filterBeforeOrEqualOperator.hashCode());
        result = prime * result + ((this.filterBooleanAll == null) ? 0 : this.filterBooleanAll.hashCode());
        result = prime * result + ((this.filterClearButton == null) ? 0 : this.filterClearButton.hashCode());
        result = prime * result + ((this.filterContainsOperator == null) ? 0 : this.filterContainsOperator.hashCode());
        result = prime * result + ((this.filterDateToday == null) ? 0 : this.filterDateToday.hashCode());
        result = prime * result + ((this.filterDateToggle == null) ? 0 : this.filterDateToggle.hashCode());
        result = prime * result + ((this.filterEndsWithOperator == null) ? 0 : this.filterEndsWithOperator.hashCode());
        result = prime * result + ((this.filterEqOperator == null) ? 0 : this.filterEqOperator.hashCode());
        result = prime * result + ((this.filterFilterButton == null) ? 0 : this.filterFilterButton.hashCode());
        result = prime * result + ((this.filterGtOperator == null) ? 0 : this.filterGtOperator.hashCode());
        result = prime * result + ((this.filterGteOperator == null) ? 0 : this.filterGteOperator.hashCode());
        result = prime * result + ((this.filterInputLabel == null) ? 0 : this.filterInputLabel.hashCode());
        result = prime * result + ((this.filterIsEmptyOperator == null) ? 0 : this.filterIsEmptyOperator.hashCode());
        result = prime * result + ((this.filterIsFalse == null) ? 0 : this.filterIsFalse.hashCode());
        result = prime * result
                + ((this.filterIsNotEmptyOperator == null) ? 0 : this.filterIsNotEmptyOperator.hashCode());
        result = prime * result
                + ((this.filterIsNotNullOperator == null) ? 0 : this.filterIsNotNullOperator.hashCode());
        result = prime * result + ((this.filterIsNullOperator == null) ? 0 : this.filterIsNullOperator.hashCode());
        result = prime * result + ((this.filterIsTrue == null) ? 0 : this.filterIsTrue.hashCode());
        result = prime * result + ((this.filterLtOperator == null) ? 0 : this.filterLtOperator.hashCode());
        result = prime * result + ((this.filterLteOperator == null) ? 0 : this.filterLteOperator.hashCode());
        result = prime * result
                + ((this.filterMenuLogicDropDownLabel == null) ? 0 : this.filterMenuLogicDropDownLabel.hashCode());
        result = prime * result
                + ((this.filterMenuOperatorsDropDownLabel == null) ? 0 : this.filterMenuOperatorsDropDownLabel
                        .hashCode());
        result = prime * result + ((this.filterMenuTitle == null) ? 0 : this.filterMenuTitle.hashCode());
        result = prime * result
                + ((this.filterNotContainsOperator == null) ? 0 : this.filterNotContainsOperator.hashCode());
        result = prime * result + ((this.filterNotEqOperator == null) ? 0 : this.filterNotEqOperator.hashCode());
        result = prime * result + ((this.filterNumericDecrement == null) ? 0 : this.filterNumericDecrement.hashCode());
        result = prime * result + ((this.filterNumericIncrement == null) ? 0 : this.filterNumericIncrement.hashCode());
        result = prime * result + ((this.filterOrLogic == null) ? 0 : this.filterOrLogic.hashCode());
        result = prime * result
                + ((this.filterStartsWithOperator == null) ? 0 : this.filterStartsWithOperator.hashCode());
        // The lines follow alphabetical field order, the same order equals uses. The order affects
        // only the number produced, not whether equal objects agree.
        result = prime * result + ((this.gridLabel == null) ? 0 : this.gridLabel.hashCode());
        result = prime * result + ((this.groupCollapse == null) ? 0 : this.groupCollapse.hashCode());
        result = prime * result + ((this.groupExpand == null) ? 0 : this.groupExpand.hashCode());
        result = prime * result + ((this.groupPanelEmpty == null) ? 0 : this.groupPanelEmpty.hashCode());
        result = prime * result + ((this.loading == null) ? 0 : this.loading.hashCode());
        result = prime * result + ((this.lock == null) ? 0 : this.lock.hashCode());
        result = prime * result + ((this.noRecords == null) ? 0 : this.noRecords.hashCode());
        result = prime * result + ((this.pagerFirstPage == null) ? 0 : this.pagerFirstPage.hashCode());
        result = prime * result + ((this.pagerItems == null) ? 0 : this.pagerItems.hashCode());
        result = prime * result + ((this.pagerItemsPerPage == null) ? 0 : this.pagerItemsPerPage.hashCode());
        result = prime * result + ((this.pagerLabel == null) ? 0 : this.pagerLabel.hashCode());
        result = prime * result + ((this.pagerLastPage == null) ? 0 : this.pagerLastPage.hashCode());
        result = prime * result + ((this.pagerNextPage == null) ? 0 : this.pagerNextPage.hashCode());
        result = prime * result + ((this.pagerOf == null) ? 0 : this.pagerOf.hashCode());
        result = prime * result + ((this.pagerPage == null) ? 0 : this.pagerPage.hashCode());
        result = prime * result
                + ((this.pagerPageNumberInputTitle == null) ? 0 : this.pagerPageNumberInputTitle.hashCode());
        result = prime * result + ((this.pagerPreviousPage == null) ? 0 : this.pagerPreviousPage.hashCode());
        result = prime * result
                + ((this.selectAllCheckboxLabel == null) ? 0 : this.selectAllCheckboxLabel.hashCode());
        result = prime * result
                + ((this.selectionCheckboxLabel == null) ? 0 : this.selectionCheckboxLabel.hashCode());
        result = prime * result + ((this.setColumnPosition == null) ? 0 : this.setColumnPosition.hashCode());
        result = prime * result + ((this.sortAscending == null) ? 0 : this.sortAscending.hashCode());
        result = prime * result + ((this.sortDescending == null) ? 0 : this.sortDescending.hashCode());
        result = prime * result + ((this.sortable == null) ? 0 : this.sortable.hashCode());
        result = prime * result + ((this.sortedAscending == null) ? 0 : this.sortedAscending.hashCode());
        result = prime * result + ((this.sortedDefault == null) ? 0 : this.sortedDefault.hashCode());
        result = prime * result + ((this.sortedDescending == null) ? 0 : this.sortedDescending.hashCode());
        result = prime * result + ((this.stick == null) ? 0 : this.stick.hashCode());
        result = prime * result + ((this.unlock == null) ? 0 : this.unlock.hashCode());
        // Any field added to the class must be added both here and in equals. A field hashed here
        // but ignored by equals would let two equal instances produce different hashes.
        result = prime * result + ((this.unstick == null) ? 0 : this.unstick.hashCode());
        // Overflow in the multiplications wraps around as int arithmetic does, so the result may
        // be negative. Two fresh instances share all defaults and therefore return the same value.
        return result;
    }

    /**
     * Compares the two objects field by field in alphabetical order, returning false at the first
     * mismatch and true only if every field matches. Strings are compared with String.equals, so
     * case and surrounding spaces matter: "$grid.lock" and "$grid.Lock" differ.
     */
    @Override
    public boolean equals(Object obj)
    {
        // Identity short-circuit: an instance always equals itself, without any field being
        // compared.
        if (this == obj)
        {
            return true;
        }
        // No instance equals null. Returning here also stops the getClass call below from running
        // on null.
        if (obj == null)
        {
            return false;
        }
        // Uses getClass rather than instanceof, so an instance of any subclass never equals a
        // plain GridMessages, even when every string is the same. This keeps the result the same
        // whichever object the call starts from.
        if (this.getClass() != obj.getClass())
        {
            return false;
        }
        // The cast cannot fail, because the class check above has passed.
        GridMessages other = (GridMessages) obj;
        // This pattern repeats for every field. If this side is null, the other side must be null
        // too; otherwise String.equals decides, and it returns false for a null argument. Example:
        // this.columnMenu = "a" and other.columnMenu = null gives "a".equals(null) = false, so the
        // method returns false.
        if (this.columnMenu == null)
        {
            if (other.columnMenu != null)
            {
                return false;
            }
        }
        else if (!this.columnMenu.equals(other.columnMenu))
        {
            return false;
        }
        if (this.columns == null)
        {
            if (other.columns != null)
            {
                return false;
            }
        }
        else if (!this.columns.equals(other.columns))
        {
            return false;
        }
        if (this.columnsApply == null)
        {
            if (other.columnsApply != null)
            {
                return false;
            }
        }
        else if (!this.columnsApply.equals(other.columnsApply))
        {
            return false;
        }
        if (this.columnsReset == null)
        {
            if (other.columnsReset != null)
            {
                return false;
            }
        }
        else if (!this.columnsReset.equals(other.columnsReset))
        {
            return false;
        }
        // dateLocale is checked the same way as the "$grid." fields; its different default makes
        // no difference to the comparison.
        if (this.dateLocale == null)
        {
            if (other.dateLocale != null)
            {
                return false;
            }
        }
        else if (!this.dateLocale.equals(other.dateLocale))
        {
            return false;
        }
        if (this.detailCollapse == null)
        {
            if (other.detailCollapse != null)
            {
                return false;
            }
        }
        else if (!this.detailCollapse.equals(other.detailCollapse))
        {
            return false;
        }
        if (this.detailExpand == null)
        {
            if (other.detailExpand != null)
            {
                return false;
            }
        }
        else if (!this.detailExpand.equals(other.detailExpand))
        {
            return false;
        }
        // filter is compared separately from the filter* fields that follow, just as each is
        // stored separately.
        if (this.filter == null)
        {
            if (other.filter != null)
            {
                return false;
            }
        }
        else if (!this.filter.equals(other.filter))
        {
            return false;
        }
        if (this.filterAfterOperator == null)
        {
            if (other.filterAfterOperator != null)
            {
                return false;
            }
        }
        else if (!this.filterAfterOperator.equals(other.filterAfterOperator))
        {
            return false;
        }
        if (this.filterAfterOrEqualOperator == null)
        {
            if (other.filterAfterOrEqualOperator != null)
            {
                return false;
            }
        }
        else if (!this.filterAfterOrEqualOperator.equals(other.filterAfterOrEqualOperator))
        {
            return false;
        }
        if (this.filterAndLogic == null)
        {
            if (other.filterAndLogic != null)
            {
                return false;
            }
        }
        else if (!this.filterAndLogic.equals(other.filterAndLogic))
        {
            return false;
        }
        if (this.filterBeforeOperator == null)
        {
            if (other.filterBeforeOperator != null)
            {
                return false;
            }
        }
        else if (!this.filterBeforeOperator.equals(other.filterBeforeOperator))
        {
            return false;
        }
        if (this.filterBeforeOrEqualOperator == null)
        {
            if (other.filterBeforeOrEqualOperator != null)
            {
                return false;
            }
        }
        else if (!this.filterBeforeOrEqualOperator.equals(other.filterBeforeOrEqualOperator))
        {
            return false;
        }
        if (this.filterBooleanAll == null)
        {
            if (other.filterBooleanAll != null)
            {
                return false;
            }
        }
        else if (!this.filterBooleanAll.equals(other.filterBooleanAll))
        {
            return false;
        }
        if (this.filterClearButton == null)
        {
            if (other.filterClearButton != null)
            {
                return false;
            }
        }
        else if (!this.filterClearButton.equals(other.filterClearButton))
        {
            return false;
        }
        if (this.filterContainsOperator == null)
        {
            if (other.filterContainsOperator != null)
            {
                return false;
            }
        }
        else if (!this.filterContainsOperator.equals(other.filterContainsOperator))
        {
            return false;
        }
        if (this.filterDateToday == null)
        {
            if (other.filterDateToday != null)
            {
                return false;
            }
        }
        else if (!this.filterDateToday.equals(other.filterDateToday))
        {
            return false;
        }
        if (this.filterDateToggle == null)
        {
            if (other.filterDateToggle != null)
            {
                return false;
            }
        }
        else if (!this.filterDateToggle.equals(other.filterDateToggle))
        {
            return false;
        }
        if (this.filterEndsWithOperator == null)
        {
            if (other.filterEndsWithOperator != null)
            {
                return false;
            }
        }
        else if (!this.filterEndsWithOperator.equals(other.filterEndsWithOperator))
        {
            return false;
        }
        if (this.filterEqOperator == null)
        {
            if (other.filterEqOperator != null)
            {
                return false;
            }
        }
        else if (!this.filterEqOperator.equals(other.filterEqOperator))
        {
            return false;
        }
        if (this.filterFilterButton == null)
        {
            if (other.filterFilterButton != null)
            {
                return false;
            }
        }
        else if (!this.filterFilterButton.equals(other.filterFilterButton))
        {
            return false;
        }
        if (this.filterGtOperator == null)
        {
            if (other.filterGtOperator != null)
            {
                return false;
            }
        }
        else if (!this.filterGtOperator.equals(other.filterGtOperator))
        {
            return false;
        }
        if (this.filterGteOperator == null)
        {
            if (other.filterGteOperator != null)
            {
                return false;
            }
        }
        else if (!this.filterGteOperator.equals(other.filterGteOperator))
        {
            return false;
        }
        if (this.filterInputLabel == null)
        {
            if (other.filterInputLabel != null)
            {
                return false;
            }
        }
        else if (!this.filterInputLabel.equals(other.filterInputLabel))
        {
            return false;
        }
        if (this.filterIsEmptyOperator == null)
        {
            if (other.filterIsEmptyOperator != null)
            {
                return false;
            }
        }
        else if (!this.filterIsEmptyOperator.equals(other.filterIsEmptyOperator))
        {
            return false;
        }
        if (this.filterIsFalse == null)
        {
            if (other.filterIsFalse != null)
            {
                return false;
            }
        }
        else if (!this.filterIsFalse.equals(other.filterIsFalse))
        {
            return false;
        }
        if (this.filterIsNotEmptyOperator == null)
        {
            if (other.filterIsNotEmptyOperator != null)
            {
                return false;
            }
        }
        else if (!this.filterIsNotEmptyOperator.equals(other.filterIsNotEmptyOperator))
        {
            return false;
        }
        if (this.filterIsNotNullOperator == null)
        {
            if (other.filterIsNotNullOperator != null)
            {
                return false;
            }
        }
        else if (!this.filterIsNotNullOperator.equals(other.filterIsNotNullOperator))
        {
            return false;
        }
        if (this.filterIsNullOperator == null)
        {
            if (other.filterIsNullOperator != null)
            {
                return false;
            }
        }
        else if (!this.filterIsNullOperator.equals(other.filterIsNullOperator))
        {
            return false;
        }
        if (this.filterIsTrue == null)
        {
            if (other.filterIsTrue != null)
            {
                return false;
            }
        }
        else if (!this.filterIsTrue.equals(other.filterIsTrue))
        {
            return false;
        }
        if (this.filterLtOperator == null)
        {
            if (other.filterLtOperator != null)
            {
                return false;
            }
        }
        else if (!this.filterLtOperator.equals(other.filterLtOperator))
        {
            return false;
        }
        if (this.filterLteOperator == null)
        {
            if (other.filterLteOperator != null)
            {
                return false;
            }
        }
        else if (!this.filterLteOperator.equals(other.filterLteOperator))
        {
            return false;
        }
        if (this.filterMenuLogicDropDownLabel == null)
        {
            if (other.filterMenuLogicDropDownLabel != null)
            {
                return false;
            }
        }
        else if (!this.filterMenuLogicDropDownLabel.equals(other.filterMenuLogicDropDownLabel))
        {
            return false;
        }
        if (this.filterMenuOperatorsDropDownLabel == null)
        {
            if (other.filterMenuOperatorsDropDownLabel != null)
            {
                return false;
            }
        }
        else if (!this.filterMenuOperatorsDropDownLabel.equals(other.filterMenuOperatorsDropDownLabel))
        {
            return false;
        }
        if (this.filterMenuTitle == null)
        {
            if (other.filterMenuTitle != null)
            {
                return false;
            }
        }
        else if (!this.filterMenuTitle.equals(other.filterMenuTitle))
        {
            return false;
        }
        if (this.filterNotContainsOperator == null)
        {
            if (other.filterNotContainsOperator != null)
            {
                return false;
            }
        }
        else if (!this.filterNotContainsOperator.equals(other.filterNotContainsOperator))
        {
            return false;
        }
        if (this.filterNotEqOperator == null)
        {
            if (other.filterNotEqOperator != null)
            {
                return false;
            }
        }
        else if (!this.filterNotEqOperator.equals(other.filterNotEqOperator))
        {
            return false;
        }
        if (this.filterNumericDecrement == null)
        {
            if (other.filterNumericDecrement != null)
            {
                return false;
            }
        }
        else if (!this.filterNumericDecrement.equals(other.filterNumericDecrement))
        {
            return false;
        }
        if (this.filterNumericIncrement == null)
        {
            if (other.filterNumericIncrement != null)
            {
                return false;
            }
        }
        else if (!this.filterNumericIncrement.equals(other.filterNumericIncrement))
        {
            return false;
        }
        if (this.filterOrLogic == null)
        {
            if (other.filterOrLogic != null)
            {
                return false;
            }
        }
        else if (!this.filterOrLogic.equals(other.filterOrLogic))
        {
            return false;
        }
        if (this.filterStartsWithOperator == null)
        {
            if (other.filterStartsWithOperator != null)
            {
                return false;
            }
        }
        else if (!this.filterStartsWithOperator.equals(other.filterStartsWithOperator))
        {
            return false;
        }
        if (this.gridLabel == null)
        {
            if (other.gridLabel != null)
            {
                return false;
            }
        }
        else if (!this.gridLabel.equals(other.gridLabel))
        {
            return false;
        }
        if (this.groupCollapse == null)
        {
            if (other.groupCollapse != null)
            {
                return false;
            }
        }
        else if (!this.groupCollapse.equals(other.groupCollapse))
        {
            return false;
        }
        if (this.groupExpand == null)
        {
            if (other.groupExpand != null)
            {
                return false;
            }
        }
        else if (!this.groupExpand.equals(other.groupExpand))
        {
            return false;
        }
        if (this.groupPanelEmpty == null)
        {
            if (other.groupPanelEmpty != null)
            {
                return false;
            }
        }
        else if (!this.groupPanelEmpty.equals(other.groupPanelEmpty))
        {
            return false;
        }
        if (this.loading == null)
        {
            if (other.loading != null)
            {
                return false;
            }
        }
        else if (!this.loading.equals(other.loading))
        {
            return false;
        }
        // As with every check here, a mismatch returns at once, so no later field is read once one
        // differs.
        if (this.lock == null)
        {
            if (other.lock != null)
            {
                return false;
            }
        }
        else if (!this.lock.equals(other.lock))
        {
            return false;
        }
        if (this.noRecords == null)
        {
            if (other.noRecords != null)
            {
                return false;
            }
        }
        else if (!this.noRecords.equals(other.noRecords))
        {
            return false;
        }
        if (this.pagerFirstPage == null)
        {
            if (other.pagerFirstPage != null)
            {
                return false;
            }
        }
        else if (!this.pagerFirstPage.equals(other.pagerFirstPage))
        {
            return false;
        }
        if (this.pagerItems == null)
        {
            if (other.pagerItems != null)
            {
                return false;
            }
        }
        else if (!this.pagerItems.equals(other.pagerItems))
        {
            return false;
        }
        if (this.pagerItemsPerPage == null)
        {
            if (other.pagerItemsPerPage != null)
            {
                return false;
            }
        }
        else if (!this.pagerItemsPerPage.equals(other.pagerItemsPerPage))
        {
            return false;
        }
        if (this.pagerLabel == null)
        {
            if (other.pagerLabel != null)
            {
                return false;
            }
        }
        else if (!this.pagerLabel.equals(other.pagerLabel))
        {
            return false;
        }
        if (this.pagerLastPage == null)
        {
            if (other.pagerLastPage != null)
            {
                return false;
            }
        }
        else if (!this.pagerLastPage.equals(other.pagerLastPage))
        {
            return false;
        }
        if (this.pagerNextPage == null)
        {
            if (other.pagerNextPage != null)
            {
                return false;
            }
        }
        else if (!this.pagerNextPage.equals(other.pagerNextPage))
        {
            return false;
        }
        if (this.pagerOf == null)
        {
            if (other.pagerOf != null)
            {
                return false;
            }
        }
        else if (!this.pagerOf.equals(other.pagerOf))
        {
            return false;
        }
        if (this.pagerPage == null)
        {
            if (other.pagerPage != null)
            {
                return false;
            }
        }
        else if (!this.pagerPage.equals(other.pagerPage))
        {
            return false;
        }
        if (this.pagerPageNumberInputTitle == null)
        {
            if (other.pagerPageNumberInputTitle != null)
            {
                return false;
            }
        }
        else if (!this.pagerPageNumberInputTitle.equals(other.pagerPageNumberInputTitle))
        {
            return false;
        }
        if (this.pagerPreviousPage == null)
        {
            if (other.pagerPreviousPage != null)
            {
                return false;
            }
        }
        else if (!this.pagerPreviousPage.equals(other.pagerPreviousPage))
        {
            return false;
        }
        if (this.selectAllCheckboxLabel == null)
        {
            if (other.selectAllCheckboxLabel != null)
            {
                return false;
            }
        }
        else if (!this.selectAllCheckboxLabel.equals(other.selectAllCheckboxLabel))
        {
            return false;
        }
        if (this.selectionCheckboxLabel == null)
        {
            if (other.selectionCheckboxLabel != null)
            {
                return false;
            }
        }
        else if (!this.selectionCheckboxLabel.equals(other.selectionCheckboxLabel))
        {
            return false;
        }
        // Compares the field setColumnPosition. No method is called here, despite the name.
        if (this.setColumnPosition == null)
        {
            if (other.setColumnPosition != null)
            {
                return false;
            }
        }
        else if (!this.setColumnPosition.equals(other.setColumnPosition))
        {
            return false;
        }
        if (this.sortAscending == null)
        {
            if (other.sortAscending != null)
            {
                return false;
            }
        }
        else if (!this.sortAscending.equals(other.sortAscending))
        {
            return false;
        }
        if (this.sortDescending == null)
        {
            if (other.sortDescending != null)
            {
                return false;
            }
        }
        else if (!this.sortDescending.equals(other.sortDescending))
        {
            return false;
        }
        if (this.sortable == null)
        {
            if (other.sortable != null)
            {
                return false;
            }
        }
        else if (!this.sortable.equals(other.sortable))
        {
            return false;
        }
        if (this.sortedAscending == null)
        {
            if (other.sortedAscending != null)
            {
                return false;
            }
        }
        else if (!this.sortedAscending.equals(other.sortedAscending))
        {
            return false;
        }
        if (this.sortedDefault == null)
        {
            if (other.sortedDefault != null)
            {
                return false;
            }
        }
        else if (!this.sortedDefault.equals(other.sortedDefault))
        {
            return false;
        }
        if (this.sortedDescending == null)
        {
            if (other.sortedDescending != null)
            {
                return false;
            }
        }
        else if (!this.sortedDescending.equals(other.sortedDescending))
        {
            return false;
        }
        if (this.stick == null)
        {
            if (other.stick != null)
            {
                return false;
            }
        }
        else if (!this.stick.equals(other.stick))
        {
            return false;
        }
        if (this.unlock == null)
        {
            if (other.unlock != null)
            {
                return false;
            }
        }
        else if (!this.unlock.equals(other.unlock))
        {
            return false;
        }
        if (this.unstick == null)
        {
            if (other.unstick != null)
            {
                return false;
            }
        }
        else if (!this.unstick.equals(other.unstick))
        {
            return false;
        }
        // Reached only after every field has passed its check. Two fresh instances always reach
        // it, because both carry the same defaults.
        return true;
    }
}
