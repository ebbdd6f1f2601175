/*
 * Type built from an XML element. Its optional extend attribute names a base type, and each
 * constraint child becomes a Constraint. A value passes when at least one constraint accepts it,
 * so the constraints act as alternatives rather than all being required.
 */
package de.lanritro.integration.util.validator.types;

import de.lanritro.Copyright;
import de.lanritro.integration.util.dom4j.DOM4jUtils;
import de.lanritro.integration.util.validator.Constraint;
import de.lanritro.integration.util.validator.Type;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;

@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class UserDefinedType implements Type {
    private final List<Constraint> constraints = new ArrayList<Constraint>();
    private String extend = null;

    /**
     * Constraints keep the order of the constraint children, and evaluate tries them in that
     * order.
     */
    public UserDefinedType(Element elem) {
        extend = elem.attributeValue("extend");

        for (Element el : DOM4jUtils.elements(elem, "constraint")) {
            constraints.add(new Constraint(el));
        }
    }

    /**
     * With no constraints the loop never runs and every value is rejected; the first constraint
     * that accepts ends the search.
     */
    public boolean evaluate(String value) {
        for (Constraint constr : constraints) {
            if (constr.evaluate(value))
                return true;
        }

        return false;
    }

    public boolean isExtending() {
        // False when the element had no extend attribute.
        return extend != null;
    }

    public String getExtend() {
        return extend;
    }

    @Override
    public String toString() {
        // For example, extend "string" and two constraints give "extend: string" followed by each
        // constraint on its own tab-indented line.
        StringBuilder s = new StringBuilder("extend: " + extend);

        for (Constraint constr : constraints) {
            s.append("\n\t");
            s.append(constr.toString());
        }

        return s.toString();
    }
}
