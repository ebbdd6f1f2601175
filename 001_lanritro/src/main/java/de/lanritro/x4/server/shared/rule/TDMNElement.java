package de.lanritro.x4.server.shared.rule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.namespace.QName;

/**
 * <p>
 * Java-Klasse für tDMNElement complex type.
 *
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten sein soll.
 *
 * <pre>
 * &lt;complexType name="tDMNElement">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="extensionElements" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;any processContents='lax' namespace='##other' maxOccurs="unbounded" minOccurs="0"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *       &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}ID" />
 *       &lt;attribute name="label" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;anyAttribute processContents='lax' namespace='##other'/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tDMNElement", propOrder = { "extensionElements" })
@XmlSeeAlso({ TNamedElement.class, TExpression.class, TArtifact.class, TInputClause.class, TOutputClause.class, TUnaryTests.class, TDecisionRule.class })
public class TDMNElement {

	// Null until set or read in; while null, no extensionElements element is written.
	protected TDMNElement.ExtensionElements extensionElements;
	// Declared as an XML ID, so it must be unique within one document. The adapter collapses
	// whitespace in values read from XML.
	@XmlAttribute(name = "id")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlID
	@XmlSchemaType(name = "ID")
	protected String id;
	@XmlAttribute(name = "label")
	protected String label;
	// Attributes of other namespaces, e.g. the "default" type and expression attributes the
	// factory writes.
	@XmlAnyAttribute
	private Map<QName, String> otherAttributes = new HashMap<QName, String>();

	/**
	 * Ruft den Wert der extensionElements-Eigenschaft ab.
	 *
	 * @return possible object is {@link TDMNElement.ExtensionElements }
	 *
	 */
	public TDMNElement.ExtensionElements getExtensionElements() {
		// May return null, because no object is created here, unlike the list getters.
		return extensionElements;
	}

	/**
	 * Legt den Wert der extensionElements-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link TDMNElement.ExtensionElements }
	 *
	 */
	public void setExtensionElements(TDMNElement.ExtensionElements value) {
		this.extensionElements = value;
	}

	/**
	 * Ruft den Wert der id-Eigenschaft ab.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getId() {
		return id;
	}

	/**
	 * Legt den Wert der id-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setId(String value) {
		// This setter checks neither for null nor for uniqueness.
		this.id = value;
	}

	/**
	 * Ruft den Wert der label-Eigenschaft ab.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * Legt den Wert der label-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setLabel(String value) {
		this.label = value;
	}

	/**
	 * Gets a map that contains attributes that aren't bound to any typed property on this class.
	 *
	 * <p>
	 * the map is keyed by the name of the attribute and the value is the string value of the attribute.
	 *
	 * the map returned by this method is live, and you can add new attribute by updating the map directly. Because of this design, there's no setter.
	 *
	 *
	 * @return always non-null
	 */
	public Map<QName, String> getOtherAttributes() {
		// Returns the live map: entries put here are written as attributes on marshal.
		return otherAttributes;
	}

	/**
	 * <p>
	 * Java-Klasse für anonymous complex type.
	 *
	 * <p>
	 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten sein soll.
	 *
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;sequence>
	 *         &lt;any processContents='lax' namespace='##other' maxOccurs="unbounded" minOccurs="0"/>
	 *       &lt;/sequence>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 *
	 *
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "any" })
	public static class ExtensionElements {

		// With lax, elements of types the JAXB context knows become bound objects; all others stay
		// DOM Elements.
		@XmlAnyElement(lax = true)
		protected List<Object> any;

		/**
		 * Gets the value of the any property.
		 *
		 * <p>
		 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the any property.
		 *
		 * <p>
		 * Objects of the following type(s) are allowed in the list {@link Object } {@link org.w3c.dom.Element }
		 *
		 *
		 */
		public List<Object> getAny() {
			// Created on first read, so callers always get a list; while no one calls this, the
			// field stays null and nothing is written.
			if (any == null) {
				any = new ArrayList<Object>();
			}
			return this.any;
		}

	}

}
