/*
 * Supplies English help text for the elements and attributes of an application client deployment
 * descriptor, as a standard Java resource bundle. The single static table holds key and text
 * pairs, and getContents hands that table to ListResourceBundle, which reads it when a lookup
 * first needs it. Each key is "SHORT_DESC." followed by the dotted path of nested element names
 * from the application-client root. An attribute adds ".ATTR." and its name, so
 * "SHORT_DESC.application-client.ATTR.version" describes the version attribute on the root
 * element. Callers fetch a text by building that full key and asking the bundle for it.
 */
package oracle.jdevimpl.deploy.resource;

import java.util.ListResourceBundle;

/**
 * Being a public class that inherits a no-argument constructor lets ResourceBundle.getBundle
 * create it from its fully qualified class name when that name is used as the base name. A bundle
 * for another locale would be a sibling class whose name adds a locale suffix, such as _fr. Lookup
 * falls back along the locale chain to this class when that bundle has no entry for a key. A key
 * missing from every bundle in the chain makes getString or getObject throw
 * MissingResourceException rather than return null.
 */
public class ApplicationClientBundle extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this to build its key-to-value map and does not call it again once
   * the map exists, so the table is read only a single time for each loaded bundle instance. The
   * same static array is returned on every call, not a copy. Each inner row is read with element 0
   * as the key and element 1 as the value. A key that is not a String fails the cast when the map
   * is built, and a null key or value makes that build throw NullPointerException.
   */
  public Object [][] getContents()
  {
    return contents;
  }
  
  /**
   * Each row pairs a full path key with its help text, so lookup matches the whole string exactly,
   * and nothing is inherited from a parent path. That is why identical texts appear under several
   * keys. For example, "application-client.description", "application-client.ejb-ref.description"
   * and "application-client.service-ref.description" each carry the same description wording, and
   * every element that can hold a description, icon or display-name needs its own row. Row order
   * has no effect, because ListResourceBundle hashes the keys. The ".ATTR.lang" rows describe the
   * lang attribute of the element named just before ATTR, such as description or icon.
   */
  static final Object[][] contents =
  {
    {
      "SHORT_DESC.application-client.service-ref.port-component-ref.port-component-link",
      "The port-component-link element links a port-component-ref to a " +
      "specific port-component required to be made available by a service " +
      "reference. The value of a port-component-link must be the " +
      "port-component-name of a port-component in the same module or " +
      "another module in the same application unit. The syntax for " +
      "specification follows the syntax defined for ejb-link in the EJB " +
      "2.0 specification."
    } ,
    {
      "SHORT_DESC.application-client.service-ref.jaxrpc-mapping-file",
      "The jaxrpc-mapping-file element contains the name of a file that " +
      "describes the JAX-RPC mapping between the Java interaces used by " +
      "the application and the WSDL description in the wsdl-file. The " +
      "file name is a relative path within the module file."
    } ,
    {
      "SHORT_DESC.application-client.service-ref.handler.port-name",
      "The port-name element defines the WSDL port-name that a handler " +
      "should be associated with."
    } ,
    {
      "SHORT_DESC.application-client.service-ref.service-interface",
      "The service-interface element declares the fully qualified class " +
      "name of the JAX-RPC Service interface the client depends on. In " +
      "most cases the value will be javax.xml.rpc.Service. A JAX-RPC " +
      "generated Service Interface class may also be specified."
    } ,
    {
      "SHORT_DESC.application-client.service-ref.icon",
      "The icon type contains small-icon and large-icon elements that " +
      "specify the file names for small and large GIF or JPEG icon " +
      "images used to represent the parent element in a GUI tool. The " +
      "xml:lang attribute defines the language that the icon file names " +
      "are provided in. Its value is \"en\" (English) by default."
    } ,
    {
      "SHORT_DESC.application-client.description.ATTR.lang",
      "In due course, we should install the relevant ISO 2- and 3-letter " +
      "codes as the enumerated possible values . . ."
    } ,
    {
      "SHORT_DESC.application-client.service-ref.handler.display-name",
      "The display-name type contains a short name that is intended to be " +
      "displayed by tools. It is used by display-name elements. The " +
      "display name need not be unique. Example: ... " +
      "<display-name xml:lang=\"en\">Employee Self Service</display-name> " +
      "The value of the xml:lang attribute is \"en\" (English) by default."
    } ,
    {
      "SHORT_DESC.application-client.service-ref.handler.init-param",
      "This type is a general type that can be used to declare " +
      "parameter/value lists."
    } ,
    {
      "SHORT_DESC.application-client.service-ref.service-ref-name",
      "The service-ref-name element declares logical name that the " +
      "components in the module use to look up the Web service. It is " +
      "recommended that all service reference names start with \"service/\"."
    } ,
    {
      "SHORT_DESC.application-client.ejb-ref.remote",
      "The remote element contains the fully-qualified name of the " +
      "enterprise bean's remote interface. Example: " +
      "<remote>com.wombat.empl.EmployeeService</remote>"
    } ,
    {
      "SHORT_DESC.application-client.message-destination.description",
      "The description type is used by a description element to provide " +
      "text describing the parent element. The elements that use this " +
      "type should include any information that the Deployment Component's " +
      "Deployment File file producer wants to provide to the consumer of " +
      "the Deployment Component's Deployment File (i.e., to the " +
      "Deployer). Typically, the tools used by such a Deployment File " +
      "consumer will display the description when processing the parent " +
      "element that contains the description. The lang attribute defines " +
      "the language that the description is provided in. The default " +
      "value is \"en\" (English)."
    } ,
    {
      "SHORT_DESC.application-client.service-ref.handler.handler-class",
      "Defines a fully qualified class name for the handler implementation."
    } ,
    {
      "SHORT_DESC.application-client.message-destination-ref.description",
      "The description type is used by a description element to provide " +
      "text describing the parent element. The elements that use this " +
      "type should include any information that the Deployment Component's " +
      "Deployment File file producer wants to provide to the consumer of " +
      "the Deployment Component's Deployment File (i.e., to the " +
      "Deployer). Typically, the tools used by such a Deployment File " +
      "consumer will display the description when processing the parent " +
      "element that contains the description. The lang attribute defines " +
      "the language that the description is provided in. The default " +
      "value is \"en\" (English)."
    } ,
    {
      "SHORT_DESC.application-client.service-ref.icon.large-icon",
      "The large-icon element contains the name of a file containing a " +
      "large (32 x 32) icon image. The file name is a relative path " +
      "within the Deployment Component's Deployment File. The image may " +
      "be either in the JPEG or GIF format. The icon can be used by tools. " +
      "Example: <large-icon>employee-service-icon32x32.jpg</large-icon>"
    } ,
    {
      "SHORT_DESC.application-client",
      "The application-client element is the root element of an " +
      "application client deployment descriptor. The application client " +
      "deployment descriptor describes the EJB components and external " +
      "resources referenced by the application client."
    } ,
    {
      "SHORT_DESC.application-client.ejb-ref.ejb-link",
      "The ejb-linkType is used by ejb-link elements in the ejb-ref or " +
      "ejb-local-ref elements to specify that an EJB reference is linked " +
      "to enterprise bean. The value of the ejb-link element must be the " +
      "ejb-name of an enterprise bean in the same ejb-jar file or in " +
      "another ejb-jar file in the same J2EE application unit. " +
      "Alternatively, the name in the ejb-link element may be composed of " +
      "a path name specifying the ejb-jar containing the referenced " +
      "enterprise bean with the ejb-name of the target bean appended and " +
      "separated from the path name by \"#\". The path name is relative to " +
      "the Deployment File containing Deployment Component that is " +
      "referencing the enterprise bean. This allows multiple enterprise " +
      "beans with the same ejb-name to be uniquely identified. " +
      "Examples: <ejb-link>EmployeeRecord</ejb-link> " +
      "<ejb-link>../products/product.jar#ProductEJB</ejb-link>"
    } ,
    {
      "SHORT_DESC.application-client.message-destination.icon.small-icon",
      "The small-icon element contains the name of a file containing a " +
      "small (16 x 16) icon image. The file name is a relative path " +
      "within the Deployment Component's Deployment File. The image may " +
      "be either in the JPEG or GIF format. The icon can be used by tools. " +
      "Example: <small-icon>employee-service-icon16x16.jpg</small-icon>"
    } ,
    {
      "SHORT_DESC.application-client.service-ref.handler",
      "Declares the handler for a port-component. Handlers can access " +
      "the init-param name/value pairs using the HandlerInfo interface. " +
      "If port-name is not specified, the handler is assumed to be " +
      "associated with all ports of the service."
    } ,
    {
      "SHORT_DESC.application-client.resource-ref.res-auth",
      "The res-authType specifies whether the Deployment Component code " +
      "signs on programmatically to the resource manager, or whether the " +
      "Container will sign on to the resource manager on behalf of the " +
      "Deployment Component. In the latter case, the Container uses " +
      "information that is supplied by the Deployer. The value must be " +
      "one of the two following: Application Container"
    } ,
    {
      "SHORT_DESC.application-client.message-destination-ref.message-destination-ref-name",
      "The message-destination-ref-name element specifies the name of a " +
      "message destination reference; its value is the environment entry " +
      "name used in Deployment Component code. The name is a JNDI name " +
      "relative to the java:comp/env context and must be unique within an " +
      "ejb-jar (for enterprise beans) or a Deployment File (for others)."
    } ,
    {
      "SHORT_DESC.application-client.message-destination-ref.description.ATTR.lang",
      "In due course, we should install the relevant ISO 2- and 3-letter " +
      "codes as the enumerated possible values . . ."
    } ,
    {
      "SHORT_DESC.application-client.resource-env-ref",
      "The resource-env-refType is used to define resource-env-type " +
      "elements. It contains a declaration of a Deployment Component's " +
      "reference to an administered object associated with a resource in " +
      "the Deployment Component's environment. It consists of an optional " +
      "description, the resource environment reference name, and an " +
      "indication of the resource environment reference type expected by " +
      "the Deployment Component code. Example: <resource-env-ref> " +
      "<resource-env-ref-name>jms/StockQueue " +
      "</resource-env-ref-name> " +
      "<resource-env-ref-type>javax.jms.Queue " +
      "</resource-env-ref-type> </resource-env-ref>"
    } ,
    {
      "SHORT_DESC.application-client.resource-ref.res-type",
      "The res-type element specifies the type of the data source. The " +
      "type is specified by the fully qualified Java language class or " +
      "interface expected to be implemented by the data source."
    } ,
    {
      "SHORT_DESC.application-client.service-ref.handler.init-param.description.ATTR.lang",
      "In due course, we should install the relevant ISO 2- and 3-letter " +
      "codes as the enumerated possible values . . ."
    } ,
    {
      "SHORT_DESC.application-client.service-ref.handler.description",
      "The description type is used by a description element to provide " +
      "text describing the parent element. The elements that use this " +
      "type should include any information that the Deployment Component's " +
      "Deployment File file producer wants to provide to the consumer of " +
      "the Deployment Component's Deployment File (i.e., to the " +
      "Deployer). Typically, the tools used by such a Deployment File " +
      "consumer will display the description when processing the parent " +
      "element that contains the description. The lang attribute defines " +
      "the language that the description is provided in. The default " +
      "value is \"en\" (English)."
    } ,
    {
      "SHORT_DESC.application-client.service-ref.handler.description.ATTR.lang",
      "In due course, we should install the relevant ISO 2- and 3-letter " +
      "codes as the enumerated possible values . . ."
    } ,
    {
      "SHORT_DESC.application-client.ATTR.version",
      "The required value for the version is 1.4."
    } ,
    {
      "SHORT_DESC.application-client.resource-ref",
      "The resource-refType contains a declaration of a Deployment " +
      "Component's reference to an external resource. It consists of an " +
      "optional description, the resource manager connection factory " +
      "reference name, the indication of the resource manager connection " +
      "factory type expected by the Deployment Component code, the type " +
      "of authentication (Application or Container), and an optional " +
      "specification of the shareability of connections obtained from the " +
      "resource (Shareable or Unshareable). Example: " +
      "<resource-ref> <res-ref-name>jdbc/EmployeeAppDB</res-ref-name> " +
      "<res-type>javax.sql.DataSource</res-type> " +
      "<res-auth>Container</res-auth> <res-sharing-scope>Shareable" +
      "</res-sharing-scope> </resource-ref>"
    } ,
    {
      "SHORT_DESC.application-client.service-ref.icon.ATTR.lang",
      "In due course, we should install the relevant ISO 2- and 3-letter " +
      "codes as the enumerated possible values . . ."
    } ,
    {
      "SHORT_DESC.application-client.icon",
      "The icon type contains small-icon and large-icon elements that " +
      "specify the file names for small and large GIF or JPEG icon " +
      "images used to represent the parent element in a GUI tool. The " +
      "xml:lang attribute defines the language that the icon file names " +
      "are provided in. Its value is \"en\" (English) by default."
    } ,
    {
      "SHORT_DESC.application-client.env-entry.description",
      "The description type is used by a description element to provide " +
      "text describing the parent element. The elements that use this " +
      "type should include any information that the Deployment Component's " +
      "Deployment File file producer wants to provide to the consumer of " +
      "the Deployment Component's Deployment File (i.e., to the " +
      "Deployer). Typically, the tools used by such a Deployment File " +
      "consumer will display the description when processing the parent " +
      "element that contains the description. The lang attribute defines " +
      "the language that the description is provided in. The default " +
      "value is \"en\" (English)."
    } ,
    {
      "SHORT_DESC.application-client.message-destination.icon.ATTR.lang",
      "In due course, we should install the relevant ISO 2- and 3-letter " +
      "codes as the enumerated possible values . . ."
    } ,
    {
      "SHORT_DESC.application-client.service-ref.wsdl-file",
      "The wsdl-file element contains the URI location of a WSDL file. The " +
      "location is relative to the root of the module."
    } ,
    {
      "SHORT_DESC.application-client.message-destination.display-name.ATTR.lang",
      "In due course, we should install the relevant ISO 2- and 3-letter " +
      "codes as the enumerated possible values . . ."
    } ,
    {
      "SHORT_DESC.application-client.message-destination.description.ATTR.lang",
      "In due course, we should install the relevant ISO 2- and 3-letter " +
      "codes as the enumerated possible values . . ."
    } ,
    {
      "SHORT_DESC.application-client.service-ref.handler.icon.ATTR.lang",
      "In due course, we should install the relevant ISO 2- and 3-letter " +
      "codes as the enumerated possible values . . ."
    } ,
    {
      "SHORT_DESC.application-client.display-name.ATTR.lang",
      "In due course, we should install the relevant ISO 2- and 3-letter " +
      "codes as the enumerated possible values . . ."
    } ,
    {
      "SHORT_DESC.application-client.message-destination-ref.message-destination-link",
      "The message-destination-linkType is used to link a message " +
      "destination reference or message-driven bean to a message " +
      "destination. The Assembler sets the value to reflect the flow of " +
      "messages between producers and consumers in the application. The " +
      "value must be the message-destination-name of a message " +
      "destination in the same Deployment File or in another Deployment " +
      "File in the same J2EE application unit. Alternatively, the value " +
      "may be composed of a path name specifying a Deployment File " +
      "containing the referenced message destination with the " +
      "message-destination-name of the destination appended and separated " +
      "from the path name by \"#\". The path name is relative to the " +
      "Deployment File containing Deployment Component that is " +
      "referencing the message destination. This allows multiple message " +
      "destinations with the same name to be uniquely identified."
    } ,
    {
      "SHORT_DESC.application-client.service-ref",
      "The service-ref element declares a reference to a Web service. It " +
      "contains optional description, display name and icons, a " +
      "declaration of the required Service interface, an optional WSDL " +
      "document location, an optional set of JAX-RPC mappings, an " +
      "optional QName for the service element, an optional set of Service " +
      "Endpoint Interfaces to be resolved by the container to a WSDL " +
      "port, and an optional set of handlers."
    } ,
    {
      "SHORT_DESC.application-client.icon.small-icon",
      "The small-icon element contains the name of a file containing a " +
      "small (16 x 16) icon image. The file name is a relative path " +
      "within the Deployment Component's Deployment File. The image may " +
      "be either in the JPEG or GIF format. The icon can be used by tools. " +
      "Example: <small-icon>employee-service-icon16x16.jpg</small-icon>"
    } ,
    {
      "SHORT_DESC.application-client.service-ref.handler.icon.large-icon",
      "The large-icon element contains the name of a file containing a " +
      "large (32 x 32) icon image. The file name is a relative path " +
      "within the Deployment Component's Deployment File. The image may " +
      "be either in the JPEG or GIF format. The icon can be used by tools. " +
      "Example: <large-icon>employee-service-icon32x32.jpg</large-icon>"
    } ,
    {
      "SHORT_DESC.application-client.ejb-ref.home",
      "The homeType defines the fully-qualified name of an enterprise " +
      "bean's home interface. Example: " +
      "<home>com.aardvark.payroll.PayrollHome</home>"
    } ,
    {
      "SHORT_DESC.application-client.env-entry.description.ATTR.lang",
      "In due course, we should install the relevant ISO 2- and 3-letter " +
      "codes as the enumerated possible values . . ."
    } ,
    {
      "SHORT_DESC.application-client.service-ref.handler.init-param.param-name",
      "The param-name element contains the name of a parameter."
    } ,
    {
      "SHORT_DESC.application-client.message-destination-ref",
      "The message-destination-ref element contains a declaration of " +
      "Deployment Component's reference to a message destination " +
      "associated with a resource in Deployment Component's environment. " +
      "It consists of: - an optional description - the message " +
      "destination reference name - the message destination type - a " +
      "specification as to whether the destination is used for consuming " +
      "or producing messages, or both - a link to the message " +
      "destination Examples: <message-destination-ref> " +
      "<message-destination-ref-name>jms/StockQueue " +
      "</message-destination-ref-name> " +
      "<message-destination-type>javax.jms.Queue " +
      "</message-destination-type> " +
      "<message-destination-usage>Consumes " +
      "</message-destination-usage> " +
      "<message-destination-link>CorporateStocks " +
      "</message-destination-link> </message-destination-ref>"
    } ,
    {
      "SHORT_DESC.application-client.ejb-ref.description",
      "The description type is used by a description element to provide " +
      "text describing the parent element. The elements that use this " +
      "type should include any information that the Deployment Component's " +
      "Deployment File file producer wants to provide to the consumer of " +
      "the Deployment Component's Deployment File (i.e., to the " +
      "Deployer). Typically, the tools used by such a Deployment File " +
      "consumer will display the description when processing the parent " +
      "element that contains the description. The lang attribute defines " +
      "the language that the description is provided in. The default " +
      "value is \"en\" (English)."
    } ,
    {
      "SHORT_DESC.application-client.resource-ref.res-ref-name",
      "The res-ref-name element specifies the name of a resource manager " +
      "connection factory reference. The name is a JNDI name relative to " +
      "the java:comp/env context. The name must be unique within a " +
      "Deployment File."
    } ,
    {
      "SHORT_DESC.application-client.ejb-ref.description.ATTR.lang",
      "In due course, we should install the relevant ISO 2- and 3-letter " +
      "codes as the enumerated possible values . . ."
    } ,
    {
      "SHORT_DESC.application-client.resource-ref.description.ATTR.lang",
      "In due course, we should install the relevant ISO 2- and 3-letter " +
      "codes as the enumerated possible values . . ."
    } ,
    {
      "SHORT_DESC.application-client.message-destination.icon",
      "The icon type contains small-icon and large-icon elements that " +
      "specify the file names for small and large GIF or JPEG icon " +
      "images used to represent the parent element in a GUI tool. The " +
      "xml:lang attribute defines the language that the icon file names " +
      "are provided in. Its value is \"en\" (English) by default."
    } ,
    {
      "SHORT_DESC.application-client.message-destination.message-destination-name",
      "The message-destination-name element specifies a name for a " +
      "message destination. This name must be unique among the names of " +
      "message destinations within the Deployment File."
    } ,
    {
      "SHORT_DESC.application-client.resource-env-ref.resource-env-ref-type",
      "The resource-env-ref-type element specifies the type of a " +
      "resource environment reference. It is the fully qualified name of " +
      "a Java language class or interface."
    } ,
    {
      "SHORT_DESC.application-client.service-ref.display-name.ATTR.lang",
      "In due course, we should install the relevant ISO 2- and 3-letter " +
      "codes as the enumerated possible values . . ."
    } ,
    {
      "SHORT_DESC.application-client.resource-env-ref.description",
      "The description type is used by a description element to provide " +
      "text describing the parent element. The elements that use this " +
      "type should include any information that the Deployment Component's " +
      "Deployment File file producer wants to provide to the consumer of " +
      "the Deployment Component's Deployment File (i.e., to the " +
      "Deployer). Typically, the tools used by such a Deployment File " +
      "consumer will display the description when processing the parent " +
      "element that contains the description. The lang attribute defines " +
      "the language that the description is provided in. The default " +
      "value is \"en\" (English)."
    } ,
    {
      "SHORT_DESC.application-client.service-ref.handler.soap-header",
      "Defines the QName of a SOAP header that will be processed by the handler."
    } ,
    {
      "SHORT_DESC.application-client.service-ref.handler.display-name.ATTR.lang",
      "In due course, we should install the relevant ISO 2- and 3-letter " +
      "codes as the enumerated possible values . . ."
    } ,
    {
      "SHORT_DESC.application-client.env-entry.env-entry-value",
      "The env-entry-value designates the value of a Deployment " +
      "Component's environment entry. The value must be a String that is " +
      "valid for the constructor of the specified type that takes a " +
      "single String parameter, or for java.lang.Character, a single " +
      "character. Example: <env-entry-value>100.00</env-entry-value>"
    } ,
    {
      "SHORT_DESC.application-client.service-ref.handler.soap-role",
      "The soap-role element contains a SOAP actor definition that the " +
      "Handler will play as a role."
    } ,
    {
      "SHORT_DESC.application-client.ejb-ref",
      "The ejb-refType is used by ejb-ref elements for the declaration of " +
      "a reference to an enterprise bean's home. The declaration consists " +
      "of: - an optional description - the EJB reference name used in " +
      "the code of the Deployment Component that's referencing the " +
      "enterprise bean - the expected type of the referenced enterprise " +
      "bean - the expected home and remote interfaces of the referenced " +
      "enterprise bean - optional ejb-link information, used to specify " +
      "the referenced enterprise bean"
    } ,
    {
      "SHORT_DESC.application-client.env-entry",
      "The env-entryType is used to declare an application's environment " +
      "entry. The declaration consists of an optional description, the " +
      "name of the environment entry, and an optional value. If a value " +
      "is not specified, one must be supplied during deployment. It is " +
      "used by env-entry elements."
    } ,
    {
      "SHORT_DESC.application-client.service-ref.port-component-ref",
      "The port-component-ref element declares a client dependency on the " +
      "container for resolving a Service Endpoint Interface to a WSDL " +
      "port. It optionally associates the Service Endpoint Interface " +
      "with a particular port-component. This is only used by the " +
      "container for a Service.getPort(Class) method call."
    } ,
    {
      "SHORT_DESC.application-client.ejb-ref.ejb-ref-type",
      "The ejb-ref-typeType contains the expected type of the referenced " +
      "enterprise bean. The ejb-ref-type designates a value that must " +
      "be one of the following: Entity Session"
    } ,
    {
      "SHORT_DESC.application-client.resource-env-ref.resource-env-ref-name",
      "The resource-env-ref-name element specifies the name of a " +
      "resource environment reference; its value is the environment entry " +
      "name used in the Deployment Component code. The name is a JNDI " +
      "name relative to the java:comp/env context and must be unique " +
      "within a Deployment Component."
    } ,
    {
      "SHORT_DESC.application-client.message-destination.icon.large-icon",
      "The large-icon element contains the name of a file containing a " +
      "large (32 x 32) icon image. The file name is a relative path " +
      "within the Deployment Component's Deployment File. The image may " +
      "be either in the JPEG or GIF format. The icon can be used by tools. " +
      "Example: <large-icon>employee-service-icon32x32.jpg</large-icon>"
    } ,
    {
      "SHORT_DESC.application-client.service-ref.handler.handler-name",
      "Defines the name of the handler. The name must be unique within the module."
    } ,
    {
      "SHORT_DESC.application-client.service-ref.icon.small-icon",
      "The small-icon element contains the name of a file containing a " +
      "small (16 x 16) icon image. The file name is a relative path " +
      "within the Deployment Component's Deployment File. The image may " +
      "be either in the JPEG or GIF format. The icon can be used by tools. " +
      "Example: <small-icon>employee-service-icon16x16.jpg</small-icon>"
    } ,
    {
      "SHORT_DESC.application-client.resource-ref.description",
      "The description type is used by a description element to provide " +
      "text describing the parent element. The elements that use this " +
      "type should include any information that the Deployment Component's " +
      "Deployment File file producer wants to provide to the consumer of " +
      "the Deployment Component's Deployment File (i.e., to the " +
      "Deployer). Typically, the tools used by such a Deployment File " +
      "consumer will display the description when processing the parent " +
      "element that contains the description. The lang attribute defines " +
      "the language that the description is provided in. The default " +
      "value is \"en\" (English)."
    } ,
    {
      "SHORT_DESC.application-client.icon.large-icon",
      "The large-icon element contains the name of a file containing a " +
      "large (32 x 32) icon image. The file name is a relative path " +
      "within the Deployment Component's Deployment File. The image may " +
      "be either in the JPEG or GIF format. The icon can be used by tools. " +
      "Example: <large-icon>employee-service-icon32x32.jpg</large-icon>"
    } ,
    {
      "SHORT_DESC.application-client.ejb-ref.ejb-ref-name",
      "The ejb-ref-name element contains the name of an EJB reference. The " +
      "EJB reference is an entry in the Deployment Component's " +
      "environment and is relative to the java:comp/env context. The name " +
      "must be unique within the Deployment Component. It is recommended " +
      "that name is prefixed with \"ejb/\". Example: " +
      "<ejb-ref-name>ejb/Payroll</ejb-ref-name>"
    } ,
    {
      "SHORT_DESC.application-client.env-entry.env-entry-type",
      "This type contains the fully-qualified Java type of the " +
      "environment entry value that is expected by the application's code. " +
      "The following are the legal values of env-entry-type-valuesType: " +
      "java.lang.Boolean java.lang.Byte java.lang.Character " +
      "java.lang.String java.lang.Short java.lang.Integer " +
      "java.lang.Long java.lang.Float java.lang.Double Example: " +
      "<env-entry-type>java.lang.Boolean</env-entry-type>"
    } ,
    {
      "SHORT_DESC.application-client.service-ref.handler.init-param.description",
      "The description type is used by a description element to provide " +
      "text describing the parent element. The elements that use this " +
      "type should include any information that the Deployment Component's " +
      "Deployment File file producer wants to provide to the consumer of " +
      "the Deployment Component's Deployment File (i.e., to the " +
      "Deployer). Typically, the tools used by such a Deployment File " +
      "consumer will display the description when processing the parent " +
      "element that contains the description. The lang attribute defines " +
      "the language that the description is provided in. The default " +
      "value is \"en\" (English)."
    } ,
    {
      "SHORT_DESC.application-client.service-ref.handler.icon",
      "The icon type contains small-icon and large-icon elements that " +
      "specify the file names for small and large GIF or JPEG icon " +
      "images used to represent the parent element in a GUI tool. The " +
      "xml:lang attribute defines the language that the icon file names " +
      "are provided in. Its value is \"en\" (English) by default."
    } ,
    {
      "SHORT_DESC.application-client.display-name",
      "The display-name type contains a short name that is intended to be " +
      "displayed by tools. It is used by display-name elements. The " +
      "display name need not be unique. Example: ... " +
      "<display-name xml:lang=\"en\">Employee Self Service</display-name> " +
      "The value of the xml:lang attribute is \"en\" (English) by default."
    } ,
    {
      "SHORT_DESC.application-client.callback-handler",
      "The callback-handler element names a class provided by the " +
      "application. The class must have a no args constructor and must " +
      "implement the javax.security.auth.callback.CallbackHandler " +
      "interface. The class will be instantiated by the application client " +
      "container and used by the container to collect authentication " +
      "information from the user."
    } ,
    {
      "SHORT_DESC.application-client.resource-ref.res-sharing-scope",
      "The res-sharing-scope type specifies whether connections obtained " +
      "through the given resource manager connection factory reference " +
      "can be shared. The value, if specified, must be one of the two " +
      "following: Shareable Unshareable The default value is Shareable."
    } ,
    {
      "SHORT_DESC.application-client.message-destination-ref.message-destination-usage",
      "The message-destination-usageType specifies the use of the " +
      "message destination indicated by the reference. The value " +
      "indicates whether messages are consumed from the message " +
      "destination, produced for the destination, or both. The " +
      "Assembler makes use of this information in linking producers of " +
      "a destination with its consumers. The value of the " +
      "message-destination-usage element must be one of the following: " +
      "Consumes Produces ConsumesProduces"
    } ,
    {
      "SHORT_DESC.application-client.message-destination-ref.message-destination-type",
      "The message-destination-typeType specifies the type of the " +
      "destination. The type is specified by the Java interface " +
      "expected to be implemented by the destination. Example: " +
      "<message-destination-type>javax.jms.Queue " +
      "</message-destination-type>"
    } ,
    {
      "SHORT_DESC.application-client.service-ref.display-name",
      "The display-name type contains a short name that is intended to be " +
      "displayed by tools. It is used by display-name elements. The " +
      "display name need not be unique. Example: ... " +
      "<display-name xml:lang=\"en\">Employee Self Service</display-name> " +
      "The value of the xml:lang attribute is \"en\" (English) by default."
    } ,
    {
      "SHORT_DESC.application-client.message-destination",
      "The message-destinationType specifies a message destination. The " +
      "logical destination described by this element is mapped to a " +
      "physical destination by the Deployer. The message destination " +
      "element contains: - an optional description - an optional " +
      "display-name - an optional icon - a message destination name " +
      "which must be unique among message destination names within " +
      "the same Deployment File. Example: " +
      "<message-destination> " +
      "<message-destination-name>CorporateStocks " +
      "</message-destination-name> </message-destination>"
    } ,
    {
      "SHORT_DESC.application-client.description",
      "The description type is used by a description element to provide " +
      "text describing the parent element. The elements that use this " +
      "type should include any information that the Deployment Component's " +
      "Deployment File file producer wants to provide to the consumer of " +
      "the Deployment Component's Deployment File (i.e., to the " +
      "Deployer). Typically, the tools used by such a Deployment File " +
      "consumer will display the description when processing the parent " +
      "element that contains the description. The lang attribute defines " +
      "the language that the description is provided in. The default " +
      "value is \"en\" (English)."
    } ,
    {
      "SHORT_DESC.application-client.env-entry.env-entry-name",
      "The env-entry-name element contains the name of a Deployment " +
      "Component's environment entry. The name is a JNDI name relative to " +
      "the java:comp/env context. The name must be unique within a " +
      "Deployment Component. The uniqueness constraints must be defined " +
      "within the declared context. Example: " +
      "<env-entry-name>minAmount</env-entry-name>"
    } ,
    {
      "SHORT_DESC.application-client.service-ref.description.ATTR.lang",
      "In due course, we should install the relevant ISO 2- and 3-letter " +
      "codes as the enumerated possible values . . ."
    } ,
    {
      "SHORT_DESC.application-client.service-ref.handler.init-param.param-value",
      "The param-value element contains the value of a parameter."
    } ,
    {
      "SHORT_DESC.application-client.service-ref.service-qname",
      "The service-qname element declares the specific WSDL service " +
      "element that is being referred to. It is not specified if no " +
      "wsdl-file is declared."
    } ,
    {
      "SHORT_DESC.application-client.message-destination.display-name",
      "The display-name type contains a short name that is intended to be " +
      "displayed by tools. It is used by display-name elements. The " +
      "display name need not be unique. Example: ... " +
      "<display-name xml:lang=\"en\">Employee Self Service</display-name> " +
      "The value of the xml:lang attribute is \"en\" (English) by default."
    } ,
    {
      "SHORT_DESC.application-client.service-ref.description",
      "The description type is used by a description element to provide " +
      "text describing the parent element. The elements that use this " +
      "type should include any information that the Deployment Component's " +
      "Deployment File file producer wants to provide to the consumer of " +
      "the Deployment Component's Deployment File (i.e., to the " +
      "Deployer). Typically, the tools used by such a Deployment File " +
      "consumer will display the description when processing the parent " +
      "element that contains the description. The lang attribute defines " +
      "the language that the description is provided in. The default " +
      "value is \"en\" (English)."
    } ,
    {
      "SHORT_DESC.application-client.service-ref.handler.icon.small-icon",
      "The small-icon element contains the name of a file containing a " +
      "small (16 x 16) icon image. The file name is a relative path " +
      "within the Deployment Component's Deployment File. The image may " +
      "be either in the JPEG or GIF format. The icon can be used by tools. " +
      "Example: <small-icon>employee-service-icon16x16.jpg</small-icon>"
    } ,
    {
      "SHORT_DESC.application-client.icon.ATTR.lang",
      "In due course, we should install the relevant ISO 2- and 3-letter " +
      "codes as the enumerated possible values . . ."
    } ,
    {
      "SHORT_DESC.application-client.resource-env-ref.description.ATTR.lang",
      "In due course, we should install the relevant ISO 2- and 3-letter " +
      "codes as the enumerated possible values . . ."
    } ,
    {
      "SHORT_DESC.application-client.service-ref.port-component-ref.service-endpoint-interface",
      "The service-endpoint-interface element defines a fully qualified " +
      "Java class that represents the Service Endpoint Interface of a " +
      "WSDL port."
    } 
  };
  
}
