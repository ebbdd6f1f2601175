package de.lanritro.x4.server.shared.rule;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the de.lanritro.x4.server.shared.rule package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups. Factory methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

	private final static QName _Expression_QNAME = new QName("http://www.omg.org/spec/DMN/20151101/dmn.xsd", "expression");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: de.lanritro.x4.server.shared.rule
	 *
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link TExpression }{@code >}}
	 *
	 */
	@XmlElementDecl(namespace = "http://www.omg.org/spec/DMN/20151101/dmn.xsd", name = "expression")
	public JAXBElement<TExpression> createExpression(TExpression value) {
		// A null scope makes this a global element. The declared type TExpression lets a subclass
		// value, such as a decision table, go out with xsi:type.
		return new JAXBElement<TExpression>(_Expression_QNAME, TExpression.class, null, value);
	}

}
