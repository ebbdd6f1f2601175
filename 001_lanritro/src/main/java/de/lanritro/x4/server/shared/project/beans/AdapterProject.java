package de.lanritro.x4.server.shared.project.beans;

/**
 * This class represents an x4 adapter project within PolarEye.
 */
public class AdapterProject extends BaseProject {}
