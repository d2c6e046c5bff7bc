/*
 * Supplies short help texts for the elements and attributes of a webservices.xml deployment
 * descriptor, each keyed by the item's path in the descriptor tree, through Java's standard
 * resource-bundle lookup. The class has no lookup logic of its own: it hands the static table to
 * ListResourceBundle, which indexes it and answers getString, getObject and getKeys. Callers reach
 * it through ResourceBundle.getBundle with this class's fully qualified name as the base name, or
 * by constructing it directly. A key such as
 * "SHORT_DESC.webservices.webservice-description.wsdl-file" yields that element's description. A
 * key with no row makes getString throw MissingResourceException unless a parent bundle supplies
 * it.
 */
package oracle.jdevimpl.deploy.resource;

import java.util.ListResourceBundle;

/**
 * Resource Bundle with short descriptions of the webservices deployment
 * descriptor elements and attributes.
 */
public class WebservicesBundle extends ListResourceBundle {
  /**
   * ResourceBundle.getBundle creates bundle classes reflectively and needs an accessible
   * no-argument constructor, so removing or hiding this one would stop getBundle from loading the
   * class. Locale-specific variants follow the standard naming, for example a WebservicesBundle_fr
   * class in this package, and they fall back to this class as their parent for any keys they
   * lack.
   */
  public WebservicesBundle() {
  }

  /**
   * Required implementation of ListResourceBundle
   */
  public Object[][] getContents() {
    // Every call returns the same static table, not a copy. ListResourceBundle calls this method
    // when it first needs a lookup and copies the rows into its own map, so later lookups do not
    // read the array again. The base class rejects a row whose key or value is null with a
    // NullPointerException, so every row must have both.
    return contents;
  }

  /**
   * Each row is a {key, text} pair. The key is "SHORT_DESC." plus the element's path from the root
   * webservices element, with names joined by dots, and an attribute adds ".ATTR." and its name.
   * For example, the lang attribute of display-name inside webservice-description is
   * "SHORT_DESC.webservices.webservice-description.display-name.ATTR.lang". Row order has no
   * effect because the base class looks rows up by key. The same text repeats because icon,
   * description and display-name occur under several parents. Values must stay Strings for
   * getString, which casts them. The //$NON-NLS-1$ markers tell string-externalization tools not
   * to translate the key literals.
   */
  static final Object[][] contents = {

      {
          "SHORT_DESC.webservices.webservice-description.port-component.handler.icon.small-icon" //$NON-NLS-1$
          ,
          "The small-icon element contains the name of a file containing a small (16 x 16) icon image. The file name is a relative path within the Deployment Component's Deployment File. The image may be either in the JPEG or GIF format. The icon can be used by tools. Example: <small-icon>employee-service-icon16x16.jpg</small-icon>"
      }

      ,

      {
          "SHORT_DESC.webservices" //$NON-NLS-1$
          ,
          "The webservices element is the root element for the web services deployment descriptor. It specifies the set of web service descriptions that are to be deployed into the J2EE Application Server and the dependencies they have on container resources and services. Used in: webservices.xml"
      }

      ,

      {
          "SHORT_DESC.webservices.webservice-description.port-component.service-impl-bean.servlet-link" //$NON-NLS-1$
          ,
          "The servlet-link element is used in the service-impl-bean element to specify that a Service Implementation Bean is defined as a JAX-RPC Service Endpoint. The value of the servlet-link element must be the servlet-name of a JAX-RPC Service Endpoint in the same WAR file. Used in: service-impl-bean Example: <servlet-link>StockQuoteService</servlet-link>"
      }

      ,

      {
          "SHORT_DESC.webservices.webservice-description.display-name.ATTR.lang" //$NON-NLS-1$
          ,
          "In due course, we should install the relevant ISO 2- and 3-letter codes as the enumerated possible values . . ."
      }

      ,

      {
          "SHORT_DESC.webservices.webservice-description.description.ATTR.lang" //$NON-NLS-1$
          ,
          "In due course, we should install the relevant ISO 2- and 3-letter codes as the enumerated possible values . . ."
      }

      ,

      {
          "SHORT_DESC.webservices.webservice-description" //$NON-NLS-1$
          ,
          "The webservice-description element defines a WSDL document file and the set of Port components associated with the WSDL ports defined in the WSDL document. There may be multiple webservice-descriptions defined within a module. All WSDL file ports must have a corresponding port-component element defined. Used in: webservices"
      }

      ,

      {
          "SHORT_DESC.webservices.webservice-description.port-component.handler.icon" //$NON-NLS-1$
          ,
          "The icon type contains small-icon and large-icon elements that specify the file names for small and large GIF or JPEG icon images used to represent the parent element in a GUI tool. The xml:lang attribute defines the language that the icon file names are provided in. Its value is \"en\" (English) by default."
      }

      ,

      {
          "SHORT_DESC.webservices.webservice-description.port-component.handler.init-param.param-value" //$NON-NLS-1$
          ,
          "The param-value element contains the value of a parameter."
      }

      ,

      {
          "SHORT_DESC.webservices.webservice-description.port-component.handler.handler-name" //$NON-NLS-1$
          ,
          "Defines the name of the handler. The name must be unique within the module."
      }

      ,

      {
          "SHORT_DESC.webservices.webservice-description.port-component.handler.icon.large-icon" //$NON-NLS-1$
          ,
          "The large-icon element contains the name of a file containing a large (32 x 32) icon image. The file name is a relative path within the Deployment Component's Deployment File. The image may be either in the JPEG or GIF format. The icon can be used by tools. Example: <large-icon>employee-service-icon32x32.jpg</large-icon>"
      }

      ,

      {
          "SHORT_DESC.webservices.description" //$NON-NLS-1$
          ,
          "The description type is used by a description element to provide text describing the parent element. The elements that use this type should include any information that the Deployment Component's Deployment File file producer wants to provide to the consumer of the Deployment Component's Deployment File (i.e., to the Deployer). Typically, the tools used by such a Deployment File consumer will display the description when processing the parent element that contains the description. The lang attribute defines the language that the description is provided in. The default value is \"en\" (English)."
      }

      ,

      {
          "SHORT_DESC.webservices.webservice-description.port-component.icon.small-icon" //$NON-NLS-1$
          ,
          "The small-icon element contains the name of a file containing a small (16 x 16) icon image. The file name is a relative path within the Deployment Component's Deployment File. The image may be either in the JPEG or GIF format. The icon can be used by tools. Example: <small-icon>employee-service-icon16x16.jpg</small-icon>"
      }

      ,

      {
          "SHORT_DESC.webservices.icon.small-icon" //$NON-NLS-1$
          ,
          "The small-icon element contains the name of a file containing a small (16 x 16) icon image. The file name is a relative path within the Deployment Component's Deployment File. The image may be either in the JPEG or GIF format. The icon can be used by tools. Example: <small-icon>employee-service-icon16x16.jpg</small-icon>"
      }

      ,

      {
          "SHORT_DESC.webservices.webservice-description.webservice-description-name" //$NON-NLS-1$
          ,
          "The webservice-description-name identifies the collection of port-components associated with a WSDL file and JAX-RPC mapping. The name must be unique within the deployment descriptor."
      }

      ,

      {
          "SHORT_DESC.webservices.webservice-description.port-component.handler.display-name" //$NON-NLS-1$
          ,
          "The display-name type contains a short name that is intended to be displayed by tools. It is used by display-name elements. The display name need not be unique. Example: ... <display-name xml:lang=\"en\">Employee Self Service</display-name> The value of the xml:lang attribute is \"en\" (English) by default."
      }

      ,

      {
          "SHORT_DESC.webservices.description.ATTR.lang" //$NON-NLS-1$
          ,
          "In due course, we should install the relevant ISO 2- and 3-letter codes as the enumerated possible values . . ."
      }

      ,

      {
          "SHORT_DESC.webservices.webservice-description.description" //$NON-NLS-1$
          ,
          "The description type is used by a description element to provide text describing the parent element. The elements that use this type should include any information that the Deployment Component's Deployment File file producer wants to provide to the consumer of the Deployment Component's Deployment File (i.e., to the Deployer). Typically, the tools used by such a Deployment File consumer will display the description when processing the parent element that contains the description. The lang attribute defines the language that the description is provided in. The default value is \"en\" (English)."
      }

      ,

      {
          "SHORT_DESC.webservices.webservice-description.port-component.handler.description" //$NON-NLS-1$
          ,
          "The description type is used by a description element to provide text describing the parent element. The elements that use this type should include any information that the Deployment Component's Deployment File file producer wants to provide to the consumer of the Deployment Component's Deployment File (i.e., to the Deployer). Typically, the tools used by such a Deployment File consumer will display the description when processing the parent element that contains the description. The lang attribute defines the language that the description is provided in. The default value is \"en\" (English)."
      }

      ,

      {
          "SHORT_DESC.webservices.icon.large-icon" //$NON-NLS-1$
          ,
          "The large-icon element contains the name of a file containing a large (32 x 32) icon image. The file name is a relative path within the Deployment Component's Deployment File. The image may be either in the JPEG or GIF format. The icon can be used by tools. Example: <large-icon>employee-service-icon32x32.jpg</large-icon>"
      }

      ,

      {
          "SHORT_DESC.webservices.webservice-description.port-component.icon.large-icon" //$NON-NLS-1$
          ,
          "The large-icon element contains the name of a file containing a large (32 x 32) icon image. The file name is a relative path within the Deployment Component's Deployment File. The image may be either in the JPEG or GIF format. The icon can be used by tools. Example: <large-icon>employee-service-icon32x32.jpg</large-icon>"
      }

      ,

      {
          "SHORT_DESC.webservices.display-name" //$NON-NLS-1$
          ,
          "The display-name type contains a short name that is intended to be displayed by tools. It is used by display-name elements. The display name need not be unique. Example: ... <display-name xml:lang=\"en\">Employee Self Service</display-name> The value of the xml:lang attribute is \"en\" (English) by default."
      }

      ,

      {
          "SHORT_DESC.webservices.webservice-description.jaxrpc-mapping-file" //$NON-NLS-1$
          ,
          "The jaxrpc-mapping-file element contains the name of a file that describes the JAX-RPC mapping between the Java interfaces used by the application and the WSDL description in the wsdl-file. The file name is a relative path within the module."
      }

      ,

      {
          "SHORT_DESC.webservices.icon.ATTR.lang" //$NON-NLS-1$
          ,
          "In due course, we should install the relevant ISO 2- and 3-letter codes as the enumerated possible values . . ."
      }

      ,

      {
          "SHORT_DESC.webservices.webservice-description.port-component.handler.description.ATTR.lang" //$NON-NLS-1$
          ,
          "In due course, we should install the relevant ISO 2- and 3-letter codes as the enumerated possible values . . ."
      }

      ,

      {
          "SHORT_DESC.webservices.webservice-description.port-component.icon.ATTR.lang" //$NON-NLS-1$
          ,
          "In due course, we should install the relevant ISO 2- and 3-letter codes as the enumerated possible values . . ."
      }

      ,

      {
          "SHORT_DESC.webservices.webservice-description.port-component.handler" //$NON-NLS-1$
          ,
          "Declares the handler for a port-component. Handlers can access the init-param name/value pairs using the HandlerInfo interface. Used in: port-component"
      }

      ,

      {
          "SHORT_DESC.webservices.icon" //$NON-NLS-1$
          ,
          "The icon type contains small-icon and large-icon elements that specify the file names for small and large GIF or JPEG icon images used to represent the parent element in a GUI tool. The xml:lang attribute defines the language that the icon file names are provided in. Its value is \"en\" (English) by default."
      }

      ,

      {
          "SHORT_DESC.webservices.webservice-description.port-component.description.ATTR.lang" //$NON-NLS-1$
          ,
          "In due course, we should install the relevant ISO 2- and 3-letter codes as the enumerated possible values . . ."
      }

      ,

      {
          "SHORT_DESC.webservices.ATTR.version" //$NON-NLS-1$
          ,
          "The required value for the version is 1.1."
      }

      ,

      {
          "SHORT_DESC.webservices.webservice-description.port-component.display-name" //$NON-NLS-1$
          ,
          "The display-name type contains a short name that is intended to be displayed by tools. It is used by display-name elements. The display name need not be unique. Example: ... <display-name xml:lang=\"en\">Employee Self Service</display-name> The value of the xml:lang attribute is \"en\" (English) by default."
      }

      ,

      {
          "SHORT_DESC.webservices.webservice-description.port-component.handler.init-param.description.ATTR.lang" //$NON-NLS-1$
          ,
          "In due course, we should install the relevant ISO 2- and 3-letter codes as the enumerated possible values . . ."
      }

      ,

      {
          "SHORT_DESC.webservices.webservice-description.port-component.service-impl-bean.ejb-link" //$NON-NLS-1$
          ,
          "The ejb-linkType is used by ejb-link elements in the ejb-ref or ejb-local-ref elements to specify that an EJB reference is linked to enterprise bean. The value of the ejb-link element must be the ejb-name of an enterprise bean in the same ejb-jar file or in another ejb-jar file in the same J2EE application unit. Alternatively, the name in the ejb-link element may be composed of a path name specifying the ejb-jar containing the referenced enterprise bean with the ejb-name of the target bean appended and separated from the path name by \"#\". The path name is relative to the Deployment File containing Deployment Component that is referencing the enterprise bean. This allows multiple enterprise beans with the same ejb-name to be uniquely identified. Examples: <ejb-link>EmployeeRecord</ejb-link> <ejb-link>../products/product.jar#ProductEJB</ejb-link>"
      }

      ,

      {
          "SHORT_DESC.webservices.webservice-description.port-component.handler.init-param" //$NON-NLS-1$
          ,
          "This type is a general type that can be used to declare parameter/value lists."
      }

      ,

      {
          "SHORT_DESC.webservices.webservice-description.port-component.display-name.ATTR.lang" //$NON-NLS-1$
          ,
          "In due course, we should install the relevant ISO 2- and 3-letter codes as the enumerated possible values . . ."
      }

      ,

      {
          "SHORT_DESC.webservices.webservice-description.port-component.service-impl-bean" //$NON-NLS-1$
          ,
          "The service-impl-bean element defines the web service implementation. A service implementation can be an EJB bean class or JAX-RPC web component. Existing EJB implementations are exposed as a web service using an ejb-link. Used in: port-component"
      }

      ,

      {
          "SHORT_DESC.webservices.webservice-description.icon" //$NON-NLS-1$
          ,
          "The icon type contains small-icon and large-icon elements that specify the file names for small and large GIF or JPEG icon images used to represent the parent element in a GUI tool. The xml:lang attribute defines the language that the icon file names are provided in. Its value is \"en\" (English) by default."
      }

      ,

      {
          "SHORT_DESC.webservices.webservice-description.port-component.handler.soap-header" //$NON-NLS-1$
          ,
          "Defines the QName of a SOAP header that will be processed by the handler."
      }

      ,

      {
          "SHORT_DESC.webservices.webservice-description.wsdl-file" //$NON-NLS-1$
          ,
          "The wsdl-file element contains the name of a WSDL file in the module. The file name is a relative path within the module."
      }

      ,

      {
          "SHORT_DESC.webservices.webservice-description.icon.ATTR.lang" //$NON-NLS-1$
          ,
          "In due course, we should install the relevant ISO 2- and 3-letter codes as the enumerated possible values . . ."
      }

      ,

      {
          "SHORT_DESC.webservices.webservice-description.port-component.handler.handler-class" //$NON-NLS-1$
          ,
          "Defines a fully qualified class name for the handler implementation."
      }

      ,

      {
          "SHORT_DESC.webservices.webservice-description.port-component.description" //$NON-NLS-1$
          ,
          "The description type is used by a description element to provide text describing the parent element. The elements that use this type should include any information that the Deployment Component's Deployment File file producer wants to provide to the consumer of the Deployment Component's Deployment File (i.e., to the Deployer). Typically, the tools used by such a Deployment File consumer will display the description when processing the parent element that contains the description. The lang attribute defines the language that the description is provided in. The default value is \"en\" (English)."
      }

      ,

      {
          "SHORT_DESC.webservices.display-name.ATTR.lang" //$NON-NLS-1$
          ,
          "In due course, we should install the relevant ISO 2- and 3-letter codes as the enumerated possible values . . ."
      }

      ,

      {
          "SHORT_DESC.webservices.webservice-description.display-name" //$NON-NLS-1$
          ,
          "The display-name type contains a short name that is intended to be displayed by tools. It is used by display-name elements. The display name need not be unique. Example: ... <display-name xml:lang=\"en\">Employee Self Service</display-name> The value of the xml:lang attribute is \"en\" (English) by default."
      }

      ,

      {
          "SHORT_DESC.webservices.webservice-description.icon.small-icon" //$NON-NLS-1$
          ,
          "The small-icon element contains the name of a file containing a small (16 x 16) icon image. The file name is a relative path within the Deployment Component's Deployment File. The image may be either in the JPEG or GIF format. The icon can be used by tools. Example: <small-icon>employee-service-icon16x16.jpg</small-icon>"
      }

      ,

      {
          "SHORT_DESC.webservices.webservice-description.port-component" //$NON-NLS-1$
          ,
          "The port-component element associates a WSDL port with a web service interface and implementation. It defines the name of the port as a component, optional description, optional display name, optional iconic representations, WSDL port QName, Service Endpoint Interface, Service Implementation Bean."
      }

      ,

      {
          "SHORT_DESC.webservices.webservice-description.port-component.wsdl-port" //$NON-NLS-1$
          ,
          "Defines the name space and local name part of the WSDL port QName."
      }

      ,

      {
          "SHORT_DESC.webservices.webservice-description.port-component.handler.display-name.ATTR.lang" //$NON-NLS-1$
          ,
          "In due course, we should install the relevant ISO 2- and 3-letter codes as the enumerated possible values . . ."
      }

      ,

      {
          "SHORT_DESC.webservices.webservice-description.port-component.service-endpoint-interface" //$NON-NLS-1$
          ,
          "The service-endpoint-interface element contains the fully-qualified name of the port component's Service Endpoint Interface. Used in: port-component Example: <remote>com.wombat.empl.EmployeeService</remote>"
      }

      ,

      {
          "SHORT_DESC.webservices.webservice-description.port-component.handler.icon.ATTR.lang" //$NON-NLS-1$
          ,
          "In due course, we should install the relevant ISO 2- and 3-letter codes as the enumerated possible values . . ."
      }

      ,

      {
          "SHORT_DESC.webservices.webservice-description.icon.large-icon" //$NON-NLS-1$
          ,
          "The large-icon element contains the name of a file containing a large (32 x 32) icon image. The file name is a relative path within the Deployment Component's Deployment File. The image may be either in the JPEG or GIF format. The icon can be used by tools. Example: <large-icon>employee-service-icon32x32.jpg</large-icon>"
      }

      ,

      {
          "SHORT_DESC.webservices.webservice-description.port-component.handler.soap-role" //$NON-NLS-1$
          ,
          "The soap-role element contains a SOAP actor definition that the Handler will play as a role."
      }

      ,

      {
          "SHORT_DESC.webservices.webservice-description.port-component.icon" //$NON-NLS-1$
          ,
          "The icon type contains small-icon and large-icon elements that specify the file names for small and large GIF or JPEG icon images used to represent the parent element in a GUI tool. The xml:lang attribute defines the language that the icon file names are provided in. Its value is \"en\" (English) by default."
      }

      ,

      {
          "SHORT_DESC.webservices.webservice-description.port-component.handler.init-param.description" //$NON-NLS-1$
          ,
          "The description type is used by a description element to provide text describing the parent element. The elements that use this type should include any information that the Deployment Component's Deployment File file producer wants to provide to the consumer of the Deployment Component's Deployment File (i.e., to the Deployer). Typically, the tools used by such a Deployment File consumer will display the description when processing the parent element that contains the description. The lang attribute defines the language that the description is provided in. The default value is \"en\" (English)."
      }

      ,

      {
          "SHORT_DESC.webservices.webservice-description.port-component.port-component-name" //$NON-NLS-1$
          ,
          "The port-component-name element specifies a port component's name. This name is assigned by the module producer to name the service implementation bean in the module's deployment descriptor. The name must be unique among the port component names defined in the same module. Used in: port-component Example: <port-component-name>EmployeeService </port-component-name>"
      }

      ,

      {
          "SHORT_DESC.webservices.webservice-description.port-component.handler.init-param.param-name" //$NON-NLS-1$
          ,
          "The param-name element contains the name of a parameter."
      }

  };

}
