package de.lanritro.x4.server.shared.webapp.beans.forms.charts;

/**
 * Kind of data zoom used along an axis.
 *
 */
public enum ZoomType {
    /**
     * Names are serialized verbatim; none is the default for zoom attributes in Bar.
     */
    inside,
    slider,
    none
}
