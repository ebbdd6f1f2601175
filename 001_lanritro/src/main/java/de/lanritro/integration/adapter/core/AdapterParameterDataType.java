/*
 * Enumerates the parameter data types, each paired with a lowercase label returned by getLabel,
 * such as INTEGER giving "integer".
 */
package de.lanritro.integration.adapter.core;

public enum AdapterParameterDataType {
    PASSWORD("password"),
    BOOLEAN("boolean"),
    STRING("string"),
    ARRAY("array"),
    DOUBLE("double"),
    INTEGER("integer");

    private final String label;

    private AdapterParameterDataType(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
