/*
 * Supplies the help text for each element and attribute of a java-wsdl-mapping descriptor, as a
 * Java list resource bundle. Each description is held in a package-visible string constant. The
 * contents table at the end pairs a dotted lookup key with one of those constants. The resource
 * bundle machinery calls getContents, builds its key map from the table the first time it is
 * needed, and then answers getString or getObject requests by key. Code outside this package
 * reaches the text only through those keys. Each key starts with SHORT_DESC and then follows the
 * element path from the root, with ATTR marking an attribute.
 */
package oracle.jdevimpl.deploy.resource;

import java.util.ListResourceBundle;

/**
 * Holds descriptions of elements found in a java-to-wsdl mapping file.
 */
public class JavaWsdlMappingBundle extends ListResourceBundle 
{
  /**
   * ListResourceBundle calls this to build its lookup map. Every row must pair a String key with a
   * non-null value, or that load throws a NullPointerException. If two rows share a key, the later
   * row's value replaces the earlier one in the map.
   */
  public Object[][] getContents() {
      // Hands back the static array itself rather than a copy. Every instance of this bundle
      // therefore sees the same rows, and a change to an element would reach each instance that
      // builds its map afterwards.
      return contents;
  }

  //--------------- service_endpoint_method_mapping short descriptions ------
  static final String SE_METH_MAP_DESC =
      "The service-endpoint-method-mapping element defines the mapping " +
      "of Java methods to operations (which are not uniquely qualified " +
      "by qnames). The wsdl-operation should be interpreted with respect " +
      "to the portType and binding in which this definition is embedded " +
      "within. See the definitions for service-endpoint-interface-mapping " +
      "and service-interface-mapping to acquire the proper context. The " +
      "wrapped-element indicator should only be specified when a WSDL " +
      "message wraps an element type. The wsdl-return-value-mapping is " +
      "not specified for one-way operations. " +
      "Used in: service-endpoint-interface-mapping";

 /**
  * The contents row nests this element's key under both service-endpoint-interface-mapping and
  * service-endpoint-method-mapping. The full element path has to be spelled out in the key for a
  * lookup to find this text.
  */
 static final String SE_METH_MAP_JAVA_METH_NAME_DESC =
      "The java-method-name element defines the name of a Java method " +
      "within an interface.";
     
  /**
   * Mapped to the method-param-parts-mapping key. Its three children, param-position, param-type
   * and wsdl-message-mapping, take their keys by appending one more path segment to this one.
   */
  static final String SE_METH_MAP_PARAMS_MAP_DESC =
      "The method-param-parts-mapping element defines the mapping between a " +
      "Java method parameters and a wsdl-message. " +
      "Used in: service-endpoint-method-mapping";
/**
 * Mapped to the wrapped-element key. Its wording is the condition that the part-name texts below
 * refer back to when they say how wsdl-message-part-name is read.
 */
static final String SE_METH_MAP_WRAPPED_ELEM_DESC =
      "The wrapped-element element is defined when a WSDL message with a " +
      "single part is used to wrap an element type and the element's name " +
      "matches the operation name.";
 /**
  * Mapped to the wsdl-operation key under service-endpoint-method-mapping. No child keys extend
  * this path in contents.
  */
 static final String SE_METH_MAP_WSDL_OPERATION_DESC =
      "The wsdl-operation element defines an operation within a WSDL " +
      "document. It must be interpreted with respect to a port type.";
  /**
   * Mapped to the wsdl-return-value-mapping key. Its children method-return-value, wsdl-message
   * and wsdl-message-part-name each have their own row with this path plus one segment.
   */
  static final String SE_METH_MAP_WSDL_RETURN_VALUE_MAP_DESC =
      "The wsdl-return-value-mapping element defines the mapping for the " +
      "method's return value. It defines the mapping to a specific message " +
      "and its part. Together they define uniquely the mapping for a " +
      "specific parameter. Parts within a message context are uniquely " +
      "identified with their names. The wsdl-message-part-name is not " +
      "specified if there is no return value or OUT parameters. " +
      "Used in: service-endpoint-method-mapping";

  //--------------- service_param_parts_mapping short-descriptions ----------
  static final String  METH_PARAM_PARTS_MAP_PARAM_POS_DESC =
      "The param-position element defines the position of a parameter " +
      "within a Java method. It must be an integer starting from 0.";
      
  /**
   * Mapped to the param-type key. The same sentence, apart from its opening element name, appears
   * in JAVA_XML_MAP_JAVA_TYPE_DESC, but each constant feeds only its own row.
   */
  static final String  METH_PARAM_PARTS_MAP_PARAM_TYPE_DESC =
      "The param-type element defines the fully qualified class name of a " +
      "Java class, primitive, or array type.";
      
  /**
   * Mapped to the wsdl-message-mapping key, which is five segments below the root. Its four
   * children, soap-header, wsdl-message, wsdl-message-part-name and parameter-mode, extend this
   * key.
   */
  static final String  METH_PARAM_PARTS_MAP_WSDL_MESSAGE_MAP_DESC =
      "The wsdl-message-mapping element defines the mapping to a specific " +
      "message and its part. Together they define uniquely the mapping " +
      "for a specific parameter. Parts within a message context are " +
      "uniquely identified with their names. The parameter-mode is " +
      "defined by the mapping to indicate whether the mapping will be " +
      "IN, OUT, or INOUT.. The presence of the soap-header element " +
      "indicates that the parameter is mapped to a soap header only. " +
      "When absent, it means that the wsdl-message is mapped to a Java " +
      "parameter. The soap headers are interpreted in the order they are " +
      "provided in the mapping. " +
      "Used in: method-param-parts-mapping";

   //--------------- wsdl_message_mapping short-descriptions ---------------
  static final String  WSDL_MESSAGE_MAP_MSG_PART_NAME_DESC =
      "Interpretation of the wsdl-message-part-name element depends on " +
      "whether or not wrapped-element has been defined in the " +
      "service-endpoint-method-mapping. If wrapped-element is not " +
      "specified, wsdl-message-part-name defines a WSDL message part. " +
      "It should always be interpreted with respect to a wsdl-message " +
      "element. If wrapped-element is specified, wsdl-message-part-name " +
      "refers to an element name of the element type. " +
      "Used in: wsdl-message-mapping, wsdl-return-value-mapping";

  /**
   * Feeds only the wsdl-message row under wsdl-message-mapping. EXCEPTION_MAP_WSDL_MSG_DESC
   * carries the same words and feeds two other rows, so editing one of the two constants leaves
   * the other rows unchanged.
   */
  static final String  WSDL_MESSAGE_MAP_MSG_DESC =
      "The wsdl-message element defines a WSDL message by a QNAME. " +
      "Used in: wsdl-message-mapping, wsdl-return-value-mapping, exception-mapping";

  /**
   * Mapped to the parameter-mode key under wsdl-message-mapping. The trailing Used in sentence is
   * part of the displayed text and is not read by any code shown here.
   */
  static final String  WSDL_MESSAGE_MAP_PARAM_MODE_DESC =
      "The parameter-mode element defines the mode of the parameter. " +
      "It can have only three values, IN, OUT, INOUT. " +
      "Used in: java-xml-type-mapping";
  
  /**
   * Mapped to the soap-header key. The text is returned as written, with no formatting arguments
   * to fill in.
   */
  static final String  WSDL_MESSAGE_MAP_SOAP_HDR_DESC =
      "The soap-header element is a boolean element indicating that a " +
      "parameter is mapped to a SOAP header.";

  
  //------------- wsdl_return_value_mapping short-descriptions --------------
  static final String WSDL_RETURN_VALUE_MAP_MSG_PART_NAME_DESC =
      "Interpretation of the wsdl-message-part-name element depends on " +
      "whether or not wrapped-element has been defined in the " +
      "service-endpoint-method-mapping. If wrapped-element is not " +
      "specified, wsdl-message-part-name defines a WSDL message part. " +
      "It should always be interpreted with respect to a wsdl-message " +
      "element. If wrapped-element is specified, wsdl-message-part-name " +
      "refers to an element name of the element type. " +
      "Used in: wsdl-message-mapping, wsdl-return-value-mapping";
      
  /**
   * Mapped to the method-return-value key under wsdl-return-value-mapping. It is the only child
   * there with a constant of its own in this section.
   */
  static final String WSDL_RETURN_VALUE_MAP_METH_RET_VALUE_DESC =
      "The method-return-value element defines a fully qualified class " +
      "name or void type for the method's return value type.";


  //-----------------java__wsdl_mapping short-descriptions -------------------
  static final String JAVA_WSDL_MAP_DESC =
      "This is the root of the java-wsdl-mapping deployment descriptor.";
  
  /**
   * Feeds the one attribute key in the table, SHORT_DESC.java-wsdl-mapping.ATTR.version. ATTR
   * separates the owning element's path from the attribute name.
   */
  static final String JAVA_WSDL_VERSION_DESC =
      "The required value for the version is 1.1.";

  /**
   * Mapped to SHORT_DESC.java-wsdl-mapping.package-mapping. The namespaceURI and package-type rows
   * near the end of the table add one segment to this key.
   */
  static final String PACKAGE_MAP_DESC =
      "The package-mapping indicates the mapping between java-package-name " +
      "and XML namespace in the WSDL document. " +
      "Used in: java-wsdl-mapping";

  /**
   * Mapped to the java-xml-type-mapping key directly under the root. Five child rows extend it:
   * anonymous-type-qname, java-type, qname-scope, root-type-qname and variable-mapping.
   */
  static final String JAVA_XML_TYPE_MAP_DESC =
      "The java-xml-type-mapping element contains a java-type that is the " +
      "fully qualified name of the Java class, primitive type, or array " +
      "type, QName of the XML root type or anonymous type, the WSDL " +
      "type scope the QName applies to and the set of variable mappings " +
      "for each public variable within the Java class. " +
      "Used in: java-wsdl-mapping";

  /**
   * Mapped to the exception-mapping key under the root. The table lists its children with the
   * constructor-parameter-order.element-name row placed before constructor-parameter-order. Since
   * lookup is by key, that order has no effect.
   */
  static final String EXCEPTION_MAP_DESC =
      "The exception-mapping element defines the mapping between the " +
      "service specific exception types and wsdl faults and SOAP header" +
      "faults. This element should be interpreted with respect to the " +
      "mapping between a method and an operation which provides the " +
      "mapping context. " +
      "Used in: service-endpoint-method-mapping";
      
  /**
   * Mapped to the service-interface-mapping key. Its port-mapping, service-interface and
   * wsdl-service-name rows extend this key.
   */
  static final String SERVICE_INTERFACE_MAP_DESC =
      "The service-interface-mapping element defines how a Java type for " +
      "the service interface maps to a WSDL service. " +
      "Used in: java-wsdl-mapping";
      
  /**
   * Mapped to the service-endpoint-interface-mapping key. This key is the prefix of the deepest
   * keys in the table, including those under service-endpoint-method-mapping.
   */
  static final String SERVICE_EP_INTERFACE_MAP_DESC =
      "The service-endpoint-interface-mapping defines a tuple to specify " +
      "Service Endpoint Interfaces to WSDL port types and WSDL bindings. " +
      "An interface may be mapped to a port-type and binding multiple times. " +
      "This happens rarely. " +
      "Used in: java-wsdl-mapping";

	/**
	 * Mapped to the package-mapping.namespaceURI key. That key keeps the camel-case segment, and
	 * lookups must match it exactly, because keys compare case-sensitively.
	 */
	static final String PACK_MAP_NAMESPACE_URI_DESC =
      "The namespaceURI element indicates a URI.";

  /**
   * Mapped to the package-mapping.package-type key, which is the last row of the contents table.
   */
  static final String PACK_MAP_TYPE_DESC =
      "The package-type indicates the Java package name. It must be a " +
      "fully qualified package name, even though the XML schema type is " +
      "fully-qualified-classType.";


  //------------------ java_xml_type_mapping short-descriptions ------------
  static final String JAVA_XML_MAP_JAVA_TYPE_DESC =
      "The java-type element is the fully qualified class name of a Java " +
      "class, primitive, or array type.";
      
  /**
   * Mapped to the java-xml-type-mapping.root-type-qname key.
   */
  static final String JAVA_XML_MAP_ROOT_TYPE_QNAME_DESC =
      "The root-type-qname identifies the WSDL QName of an XML type.";

  /**
   * Mapped to the qname-scope key. The three values it names, simpleType, complexType and element,
   * appear only as text; this bundle checks nothing.
   */
  static final String JAVA_XML_MAP_QNAME_SCOPE_DESC =
    "The qname-scope elements scopes the reference of a QName to the " +
    "WSDL element type it applies to. The value of qname-scope may be " +
    "simpleType, complexType, or element. " +
    "Used in: java-xml-type-mapping";
  
  /**
   * Mapped to the anonymous-type-qname key under java-xml-type-mapping.
   */
  static final String JAVA_XML_MAP_ANNO_TYPE_QNAME_DESC =
      "The anonymous-type-qname identifies the WSDL QName of an anonymous " +
      "XML type.";
      
  /**
   * Mapped to the variable-mapping key. Its five children, data-member, java-variable-name,
   * xml-attribute-name, xml-element-name and xml-wildcard, each add one segment to it.
   */
  static final String JAVA_XML_MAP_VAR_MAP_DESC =
      "The variable-mapping element defines the correlation between a " +
      "Java class data member or JavaBeans property to an XML element " +
      "or attribute name of an XML root type. If the data-member element " +
      "is present, the Java variable name is a public data member. " +
      "If data-member is not present, the Java variable name is a " +
      "JavaBeans property. " +
      "Used in: java-xml-type-mapping";

  //------------------ variable-mapping short descriptions -----------------
  static final String VAR_MAP_JAVA_VAR_NAME_DESC =
      "The java-variable-name defines the name of a public data member or " +
      "JavaBeans property within a Java class.";
  
  /**
   * Mapped to variable-mapping.data-member. Its wording states the same rule as the second half of
   * JAVA_XML_MAP_VAR_MAP_DESC.
   */
  static final String VAR_MAP_DATA_MEMBER_DESC =
      "The data-member element is a boolean indicator that a Java " +
      "variable is a public data member and not a JavaBeans property.";
  
  /**
   * Mapped to variable-mapping.xml-element-name. It is paired with VAR_MAP_XML_ATTR_NAME_DESC,
   * which states the matching rule for attributes.
   */
  static final String VAR_MAP_XML_ELEM_NAME_DESC =
      "The xml-element-name element defines name attribute value of a WSDL" +
      " element within a root type. The value of an xml-element-name " +
      "element must match the value of the ref attribute if mapping an " +
      "element reference.";
  
  /**
   * Mapped to variable-mapping.xml-attribute-name.
   */
  static final String VAR_MAP_XML_ATTR_NAME_DESC =
      "The xml-attribute-name element defines name attribute value of a " +
      "WSDL attribute element within a root type. The value of an " +
      "xml-attribute-name element must match the value of the ref " +
      "attribute if mapping an attribute reference.";
  
  /**
   * Mapped to variable-mapping.xml-wildcard. The string includes the literal xsd:any as shown
   * text.
   */
  static final String VAR_MAP_XML_WILDCARD_DESC =
      "The xml-wildcard element associates the variable-mapping with an " +
      "xsd:any element within a root type.";


  //-------------- port_mapping short descriptions -------------------------
  static final String PORT_MAP_DESC = 
      "The port-mapping defines the mapping of the WSDL port name " +
      "attribute to the Java name used to generate the Generated Service " +
      "Interface method get{java-name}. " +
      "Used in: service-interface-mapping";
  
  /**
   * Mapped to port-mapping.port-name. It repeats the wording of PORT_MAP_DESC without the trailing
   * Used in sentence, so the parent and child keys return almost the same text.
   */
  static final String PORT_MAP_PORT_NAME_DESC = 
      "The port-mapping defines the mapping of the WSDL port name " +
      "attribute to the Java name used to generate the Generated Service " +
      "Interface method get{java-name}.";
      
  /**
   * Mapped to port-mapping.java-port-name. The braces in the text are plain characters, since
   * getContents returns the string without applying any message formatting.
   */
  static final String PORT_MAP_JAVA_PORT_DESC =
      "The java-port-name element is the string to use as the port name " +
      "in Java. It is used in generating the Generated Service Interface " +
      "method get{java-port-name}.";


  //------------- serice_interface_mapping short-descriptions --------------
  static final String SERVICE_INTERFACE_MAP_INT_DESC = 
      "The service-interface element defines the Java type for the service. " +
      "For static services, it is javax.xml.rpc.Service interface. For " +
      "generated service, it would be the generated interface name. The " +
      "name must be a fully qualified class name.";
    
  /**
   * Mapped to service-interface-mapping.wsdl-service-name.
   */
  static final String SERVICE_INTERFACE_MAP_WSDL_SVC_NAME_DESC = 
      "The wsdl-service-name element defines the wsdl service name by a " +
      "QNAME which uniquely identifies the service.";


  //------------------ service_endpoint_map short descriptions --------------
  static final String SERVICE_ENDPOINT_MAP_SEI_DESC = 
      "The service-endpoint-interface element defines the Java type for " +
      "the endpoint interface. The name must be a fully qualified class name.";
    
  /**
   * Mapped to service-endpoint-interface-mapping.wsdl-port-type.
   */
  static final String SERVICE_ENDPOINT_MAP_WSDL_PORT_DESC = 
      "The wsdl-port-type element defines the wsdl port type by a QNAME " +
      "which uniquely identifies the port type.";
      
  /**
   * Mapped to service-endpoint-interface-mapping.wsdl-binding.
   */
  static final String SERVICE_ENDPOINT_MAP_WSDL_BINDING_DESC = 
      "The wsdl-binding element defines the wsdl binding by a QNAME which " +
      "uniquely identifies the binding.";


  //-------------- exception_mapping short-descriptions -------------------
  static final String EXCEPTION_MAP_EXCEPTION_TYPE_DESC =
      "The exception-type element defines Java type of the exception. It " +
      "may be a service specific exception. It must be a fully qualified " +
      "class name.";
  
  /**
   * Feeds two rows, exception-mapping.wsdl-message and wsdl-return-value-mapping.wsdl-message, so
   * editing this string changes the text shown for both elements.
   */
  static final String EXCEPTION_MAP_WSDL_MSG_DESC =
      "The wsdl-message element defines a WSDL message by a QNAME. " +
      "Used in: wsdl-message-mapping, wsdl-return-value-mapping, exception-mapping";
  
  /**
   * Mapped to exception-mapping.wsdl-message-part-name. It is a separate constant from the
   * part-name texts of the message and return value mappings, whose wording differs.
   */
  static final String EXCEPTION_MAP_WSDL_MSG_PART_NAME_DESC =
      "The wsdl-message-part-name element is required only when the " +
      "message referenced by the wsdl-message element has more than one " +
      "part. This only occurs when multiple headerfaults use the same " +
      "message.";

  //--------- constructor_param_order short-descriptions ------------------
  static final String CONSTRUCT_PARAM_DESC = 
      "The constructor-parameter-order element defines the order that " +
      "complexType element values are applied to a Java exception " +
      "constructor. Element names are specified for each parameter of the " +
      "constructor, including element names of inherited types if " +
      "necessary. " +
      "Used in: exception-mapping";
  
  /**
   * Mapped to the element-name key, the deepest key under exception-mapping: root,
   * exception-mapping, constructor-parameter-order, element-name.
   */
  static final String CONSTRUCT_PARAM_ELEM_ORDER_DESC = 
      "The element-name element defines the name of a complexType " +
      "element name attribute value.";


   /**
    * Every constant above is a concatenation of string literals and so is a compile-time constant,
    * already set when this array is built. A non-constant field declared after this table would
    * still be null here and would make the bundle fail to load. To trace a lookup, getString with
    * SHORT_DESC.java-wsdl-mapping.package-mapping.namespaceURI matches the second-to-last row and
    * returns the text of PACK_MAP_NAMESPACE_URI_DESC. A key missing from the table, and from any
    * parent bundle, makes the lookup throw MissingResourceException.
    */
   static final Object[][] contents = {
   		  {"SHORT_DESC.java-wsdl-mapping", JAVA_WSDL_MAP_DESC},
   		  {"SHORT_DESC.java-wsdl-mapping.ATTR.version", JAVA_WSDL_VERSION_DESC},
   		  {"SHORT_DESC.java-wsdl-mapping.package-mapping", PACKAGE_MAP_DESC},
   		  {"SHORT_DESC.java-wsdl-mapping.java-xml-type-mapping", JAVA_XML_TYPE_MAP_DESC},
   		  {"SHORT_DESC.java-wsdl-mapping.service-endpoint-interface-mapping", SERVICE_EP_INTERFACE_MAP_DESC},
   		  {"SHORT_DESC.java-wsdl-mapping.service-interface-mapping", SERVICE_INTERFACE_MAP_DESC},
   		  {"SHORT_DESC.java-wsdl-mapping.exception-mapping", EXCEPTION_MAP_DESC},
   		  {"SHORT_DESC.java-wsdl-mapping.exception-mapping.constructor-parameter-order.element-name", CONSTRUCT_PARAM_ELEM_ORDER_DESC},
   		  {"SHORT_DESC.java-wsdl-mapping.exception-mapping.constructor-parameter-order", CONSTRUCT_PARAM_DESC},
   		  {"SHORT_DESC.java-wsdl-mapping.exception-mapping.exception-type", EXCEPTION_MAP_EXCEPTION_TYPE_DESC},
   		  {"SHORT_DESC.java-wsdl-mapping.exception-mapping.wsdl-message", EXCEPTION_MAP_WSDL_MSG_DESC},
   		  {"SHORT_DESC.java-wsdl-mapping.exception-mapping.wsdl-message-part-name", EXCEPTION_MAP_WSDL_MSG_PART_NAME_DESC},
   		  {"SHORT_DESC.java-wsdl-mapping.service-endpoint-interface-mapping.service-endpoint-method-mapping", SE_METH_MAP_DESC},
   		  {"SHORT_DESC.java-wsdl-mapping.service-endpoint-interface-mapping.service-endpoint-method-mapping.wsdl-operation", SE_METH_MAP_WSDL_OPERATION_DESC},
   		  {"SHORT_DESC.java-wsdl-mapping.service-endpoint-interface-mapping.service-endpoint-method-mapping.java-method-name", SE_METH_MAP_JAVA_METH_NAME_DESC},
   		  {"SHORT_DESC.java-wsdl-mapping.service-endpoint-interface-mapping.service-endpoint-method-mapping.wrapped-element", SE_METH_MAP_WRAPPED_ELEM_DESC},
   		  {"SHORT_DESC.java-wsdl-mapping.service-endpoint-interface-mapping.service-endpoint-method-mapping.method-param-parts-mapping", SE_METH_MAP_PARAMS_MAP_DESC},
   		  {"SHORT_DESC.java-wsdl-mapping.service-endpoint-interface-mapping.service-endpoint-method-mapping.method-param-parts-mapping.param-position", METH_PARAM_PARTS_MAP_PARAM_POS_DESC},
   		  {"SHORT_DESC.java-wsdl-mapping.service-endpoint-interface-mapping.service-endpoint-method-mapping.method-param-parts-mapping.param-type", METH_PARAM_PARTS_MAP_PARAM_TYPE_DESC},
   		  {"SHORT_DESC.java-wsdl-mapping.service-endpoint-interface-mapping.service-endpoint-method-mapping.method-param-parts-mapping.wsdl-message-mapping", METH_PARAM_PARTS_MAP_WSDL_MESSAGE_MAP_DESC},
   		  {"SHORT_DESC.java-wsdl-mapping.service-endpoint-interface-mapping.service-endpoint-method-mapping.method-param-parts-mapping.wsdl-message-mapping.soap-header", WSDL_MESSAGE_MAP_SOAP_HDR_DESC},
   		  {"SHORT_DESC.java-wsdl-mapping.service-endpoint-interface-mapping.service-endpoint-method-mapping.method-param-parts-mapping.wsdl-message-mapping.wsdl-message", WSDL_MESSAGE_MAP_MSG_DESC},
   		  {"SHORT_DESC.java-wsdl-mapping.service-endpoint-interface-mapping.service-endpoint-method-mapping.method-param-parts-mapping.wsdl-message-mapping.wsdl-message-part-name", WSDL_MESSAGE_MAP_MSG_PART_NAME_DESC},
   		  {"SHORT_DESC.java-wsdl-mapping.service-endpoint-interface-mapping.service-endpoint-method-mapping.method-param-parts-mapping.wsdl-message-mapping.parameter-mode", WSDL_MESSAGE_MAP_PARAM_MODE_DESC},
   		  {"SHORT_DESC.java-wsdl-mapping.service-endpoint-interface-mapping.service-endpoint-method-mapping.wsdl-return-value-mapping", SE_METH_MAP_WSDL_RETURN_VALUE_MAP_DESC},
   		  {"SHORT_DESC.java-wsdl-mapping.service-endpoint-interface-mapping.service-endpoint-method-mapping.wsdl-return-value-mapping.method-return-value", WSDL_RETURN_VALUE_MAP_METH_RET_VALUE_DESC},
   		  {"SHORT_DESC.java-wsdl-mapping.service-endpoint-interface-mapping.service-endpoint-method-mapping.wsdl-return-value-mapping.wsdl-message", EXCEPTION_MAP_WSDL_MSG_DESC},
   		  {"SHORT_DESC.java-wsdl-mapping.service-endpoint-interface-mapping.service-endpoint-method-mapping.wsdl-return-value-mapping.wsdl-message-part-name", WSDL_RETURN_VALUE_MAP_MSG_PART_NAME_DESC},
   		  {"SHORT_DESC.java-wsdl-mapping.service-endpoint-interface-mapping.wsdl-binding", SERVICE_ENDPOINT_MAP_WSDL_BINDING_DESC},
   		  {"SHORT_DESC.java-wsdl-mapping.service-endpoint-interface-mapping.wsdl-port-type", SERVICE_ENDPOINT_MAP_WSDL_PORT_DESC},
   		  {"SHORT_DESC.java-wsdl-mapping.service-endpoint-interface-mapping.service-endpoint-interface", SERVICE_ENDPOINT_MAP_SEI_DESC},
   		  {"SHORT_DESC.java-wsdl-mapping.java-xml-type-mapping.anonymous-type-qname", JAVA_XML_MAP_ANNO_TYPE_QNAME_DESC},
   		  {"SHORT_DESC.java-wsdl-mapping.java-xml-type-mapping.java-type", JAVA_XML_MAP_JAVA_TYPE_DESC},
   		  {"SHORT_DESC.java-wsdl-mapping.java-xml-type-mapping.qname-scope", JAVA_XML_MAP_QNAME_SCOPE_DESC},
   		  {"SHORT_DESC.java-wsdl-mapping.java-xml-type-mapping.root-type-qname", JAVA_XML_MAP_ROOT_TYPE_QNAME_DESC},
   		  {"SHORT_DESC.java-wsdl-mapping.java-xml-type-mapping.variable-mapping", JAVA_XML_MAP_VAR_MAP_DESC},
   		  {"SHORT_DESC.java-wsdl-mapping.java-xml-type-mapping.variable-mapping.data-member", VAR_MAP_DATA_MEMBER_DESC},
   		  {"SHORT_DESC.java-wsdl-mapping.java-xml-type-mapping.variable-mapping.java-variable-name", VAR_MAP_JAVA_VAR_NAME_DESC},
   		  {"SHORT_DESC.java-wsdl-mapping.java-xml-type-mapping.variable-mapping.xml-attribute-name", VAR_MAP_XML_ATTR_NAME_DESC},
   		  {"SHORT_DESC.java-wsdl-mapping.java-xml-type-mapping.variable-mapping.xml-element-name", VAR_MAP_XML_ELEM_NAME_DESC},
   		  {"SHORT_DESC.java-wsdl-mapping.java-xml-type-mapping.variable-mapping.xml-wildcard", VAR_MAP_XML_WILDCARD_DESC},
   		  {"SHORT_DESC.java-wsdl-mapping.service-interface-mapping.port-mapping", PORT_MAP_DESC},
   		  {"SHORT_DESC.java-wsdl-mapping.service-interface-mapping.port-mapping.java-port-name", PORT_MAP_JAVA_PORT_DESC},
   		  {"SHORT_DESC.java-wsdl-mapping.service-interface-mapping.port-mapping.port-name", PORT_MAP_PORT_NAME_DESC},
   		  {"SHORT_DESC.java-wsdl-mapping.service-interface-mapping.service-interface", SERVICE_INTERFACE_MAP_INT_DESC},
   		  {"SHORT_DESC.java-wsdl-mapping.service-interface-mapping.wsdl-service-name", SERVICE_INTERFACE_MAP_WSDL_SVC_NAME_DESC},
   		  {"SHORT_DESC.java-wsdl-mapping.package-mapping.namespaceURI", PACK_MAP_NAMESPACE_URI_DESC},
   		  {"SHORT_DESC.java-wsdl-mapping.package-mapping.package-type", PACK_MAP_TYPE_DESC}
   	};
}
