package de.lanritro.x4.server.shared.webapp.beans.forms.charts;

/**
 * Determine how to filter data outside the extent.
 *
 */
public enum ZoomFilterMode {
//    'filter': Data outside the extent will be filtered. For each data item:
//    if all other dimension values of this data item are smaller than the minimum value, or all other dimension values are greater than the maximum value of one data item,
//    then this data item will be filtered.
//
//        This data item will be filtered also if its all other dimension values are NaN.
//        Data items outside windows will be filtered when using "Axis Window", which means these data items will belong to no series.
//    For example, in a cartesian, confine x and y axes at the same time, or confine the only y axis:
//    data will be filtered if all dimension values of each data item are out of the extent.
//    But for a parallel coordinate system:
//    data will be filtered if all dimension values(which mapped to parallels) of each data item are out of the extent.
    filter,
    
//   'weakFilter': Data outside the extent will be filtered. For each data item:
//    if x or y dimension values of this data item are smaller than the minimum value, or x or y dimension values are greater than the maximum value of one data item,
//    then this data item will be filtered. It is kind of a weak-version of filter.
//    For example, in a cartesian, confine x and y axes at the same time, or confine the only y axis:
//    data will be filtered if any dimension values of each data item are out of the extent.
//    But for a parallel coordinate system:
//    data will be filtered if x or y dimensions(which mapped to parallels) of each data item are out of the extent.
    weakFilter,
//    'empty': Data outside extent will be set to NaN.
    empty,
//    'none': Data outside extent will not be filtered or set to NaN, just keep their original values.
    none
}
