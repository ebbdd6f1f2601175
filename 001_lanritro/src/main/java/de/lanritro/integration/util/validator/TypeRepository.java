package de.lanritro.integration.util.validator;

import de.lanritro.Copyright;
import de.lanritro.integration.util.validator.types.ClassType;
import de.lanritro.integration.util.validator.types.DataType;
import de.lanritro.integration.util.validator.types.FileType;
import de.lanritro.integration.util.validator.types.IntegerType;
import de.lanritro.integration.util.validator.types.URLType;
import de.lanritro.integration.util.validator.types.UserDefinedType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Repository holds all available types used in parameter definition.
 */
@Copyright("Copyright by Sample Vendor. All rights reserved.")
public class TypeRepository {
	private final Map<String, Type> repository= new HashMap<String, Type>();

	/**
	 * Class constructor
	 *
	 */
	public TypeRepository() {
		// The built-in types are registered first, so user-defined types with the same name
		// replace them.
		super();
		// add default types
		this.repository.put("data", new DataType());
		this.repository.put("class", new ClassType());
		this.repository.put("url", new URLType());
		this.repository.put("file", new FileType());
		this.repository.put("integer", new IntegerType());
	}
	
	/**
	 * Class constructor
	 * 
	 * @param docum - Document for user defined types
	 *
	 */
	public TypeRepository(Document docum) {
		this();
		this.setRepository(docum);
	}
	
	/**
	 * Set user defined types for repository.
	 * 
	 * @param docum - document with the user defined types
	 */
	public void setRepository(Document docum) {
		// get all user defined types
		List<Node> types= docum.selectNodes("/config/type_def/type");
		UserDefinedType type;
		String name;		// name of the user defined type
		for (Node node: types) {
			Element element= (Element) node;
			// A type without a name attribute is stored under the null key, which HashMap allows.
			name= element.attributeValue("name");
			type= new UserDefinedType(element);
			this.repository.put(name, type);
		}
		
	}
	
	public Type getType(String name) {
		return this.repository.get(name);
	}
	

}
