/*
 * JAXB type holding the component layout: an optional default component name attribute marked as a
 * ComponentPath, a list of TabGroup elements, and a mixed list of components. Both lists start
 * empty, so a fresh instance never returns null from the getters unless a setter stores null.
 */
package de.lanritro.x4.server.shared.webapp.beans;

import de.lanritro.x4.server.shared.webapp.ComponentPath;
import de.lanritro.x4.server.shared.webapp.beans.gridcomponent.GridComponent;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
/**
 * This class contains all components describes in the webapp XML.
 */
public class ComponentComposition {

        /* the default Component*/
        @ComponentPath
        @XmlAttribute
        private String defaultComponentName;

        /**
         * Each TabGroup child element adds one entry; there is no wrapper element.
         */
        @XmlElement(name = "TabGroup")
        private List<TabGroup> tabs = new ArrayList<TabGroup>();

        /**
         * On unmarshal the element name picks the Component subclass, and on marshal the object's
         * runtime class picks the name; mixed element kinds land in this one list in document
         * order.
         */
        @XmlElements({ @XmlElement(type = DetailComponent.class, name = "DetailComponent"),
                        @XmlElement(type = ListComponent.class, name = "ListComponent"),
                        @XmlElement(type = CalendarComponent.class, name = "CalendarComponent"),
                        @XmlElement(type = ComponentReference.class, name = "ComponentReference"),
                        @XmlElement(type = ExternalWebComponent.class, name = "ExternalWebComponent"),
                        @XmlElement(type = GridComponent.class, name = "GridComponent")
        })
        private List<Component> components = new ArrayList<Component>();

        /**
         * @return the components
         */
        public List<Component> getComponents() {
                // Returns the live list, so callers adding or removing entries change this bean
                // directly.
                return this.components;
        }

        /**
         * @param components the components to set
         */
        public void setComponents(List<Component> components) {
                // Replaces the list reference outright; a null argument makes getComponents return
                // null.
                this.components = components;
        }

        /**
         * @return the defaultComponentName
         */
        public String getDefaultComponentName() {
                return this.defaultComponentName;
        }

        /**
         * @param defaultComponentName the defaultComponentName to set
         */
        public void setDefaultComponentName(String defaultComponentName) {
                this.defaultComponentName = defaultComponentName;
        }

        /**
         * @return the tabs
         */
        public List<TabGroup> getTabs() {
                return this.tabs;
        }

        /**
         * @param tabs the tabs to set
         */
        public void setTabs(List<TabGroup> tabs) {
                this.tabs = tabs;
        }

}
