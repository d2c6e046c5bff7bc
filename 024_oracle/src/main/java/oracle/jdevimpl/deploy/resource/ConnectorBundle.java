/*
 * Supplies a fixed table of help texts for the elements and attributes of a resource adapter
 * deployment descriptor, looked up through the standard resource bundle machinery. Each key is the
 * text "SHORT_DESC." followed by the dot-separated path of element names from the root "connector"
 * element down to the described node, with ".ATTR." and an attribute name added for attributes.
 * The value is the plain-English description shown for that node. The table lives in one static
 * array that the bundle base class reads through getContents, so lookups go by exact key string
 * and no code here parses or builds the keys.
 */
package oracle.jdevimpl.deploy.resource;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle subclass it only has to hand over its key/value pairs; the base class
 * turns them into a map on first use and serves getString and getObject from it. With no locale
 * suffix in its name, it acts as the base bundle that ResourceBundle.getBundle falls back to when
 * no locale-specific variant is found. Callers must ask for the exact key text. For example, the
 * description of a config-property under an adminobject is found only under
 * "SHORT_DESC.connector.resourceadapter.adminobject.config-property.description". No shorter or
 * generic key is tried, and a miss ends in MissingResourceException from the base class.
 */
public class ConnectorBundle extends ListResourceBundle
{

  /**
   * Each row is a two-element array: the key string first, then the text value. The base class
   * rejects a null key or value with a NullPointerException when it builds its lookup map. If the
   * same key were listed twice, the later row would replace the earlier one there. Many texts
   * repeat word for word under different parent paths, such as description, config-property-name,
   * config-property-type and the lang attributes. Because lookup is by full path, each place an
   * element can appear needs its own row. Row order has no effect on lookups. The field is
   * package-private and static, so classes in the same package can read this array directly,
   * without going through a bundle.
   */
  static final Object[][] contents = 
  {
    { "SHORT_DESC.connector.resourceadapter.inbound-resourceadapter.messageadapter.messagelistener.activationspec.required-config-property",
    "The required-config-propertyType contains a declaration of a single "+
    "configuration property used for specifying a required configuration "+
    "property name. It is used by required-config-property elements. "+
    "Example: "+
    "<required-config-property>Destination"+
    "</required-config-property>" },
    { "SHORT_DESC.connector.resourceadapter.outbound-resourceadapter.authentication-mechanism",
     "The authentication-mechanismType specifies an authentication "+
     "mechanism supported by the resource adapter. Note that this "+
     "support is for the resource adapter and not for the underlying "+
     "EIS instance. The optional description specifies any "+
     "resource adapter specific requirement for the support of "+
     "security contract and authentication mechanism. "+
     "Note that BasicPassword mechanism type should support the "+
     "javax.resource.spi.security.PasswordCredential interface. "+
     "The Kerbv5 mechanism type should support the "+
     "org.ietf.jgss.GSSCredential interface or the deprecated "+
     "javax.resource.spi.security.GenericCredential interface." },
    { "SHORT_DESC.connector.resourceadapter.security-permission.description",
  "The description type is used by a description element to "+
  "provide text describing the parent element. The elements "+
  "that use this type should include any information that "+
  "the Deployment Component's Deployment File file producer wants to "+
  "provide to the consumer of the Deployment Component's Deployment "+
  "File (i.e., to the Deployer). Typically, the tools "+
  "used by such a Deployment File consumer will display the "+
  "description when processing the parent element that "+
  "contains the description. "+
  "The lang attribute defines the language that the description "+
  "is provided in. The default value is \"en\" (English)."},
    { "SHORT_DESC.connector.resourceadapter.adminobject.adminobject-class",
     "The element adminobject-class specifies the fully qualified "+
     "Java class name of an administered object. Example: "+
     "<adminobject-class>com.wombat.DestinationImpl "+
     "</adminobject-class>" },
    { "SHORT_DESC.connector.eis-type",
     "The element eis-type contains information about the type of the EIS. "+
     "For example, the type of an EIS can be product name of EIS "+
     "independent of any version info. "+
     "This helps in identifying EIS instances that can be used with "+
     "this resource adapter."},
    { "SHORT_DESC.connector.icon",
     "The icon type contains small-icon and large-icon elements that "+
     "specify the file names for small and large GIF or JPEG icon "+
     "images used to represent the parent element in a GUI tool. "+
     "The xml:lang attribute defines the language that the "+
     "icon file names are provided in. Its value is \"en\" (English) "+
     "by default." },
    { "SHORT_DESC.connector.resourceadapter.adminobject",
                     "The adminobjectType specifies information about an "+
                                              "administered object. Administered "+
                                                                      "objects are "+
                                                                               "specific to a "+
                                                                                        "messaging "+
                                                                                               "style "+
                                                                                                  "or "+
                                                                                                    "message "+
                                                                                                        "provider. "+
                                                                                                          "This "+
                                                                                                            "contains "+
                                                                                                              "information "+
                                                                                                                       "on "+
                                                                                                                       "the "+
                                                                                                                       "Java "+
                                                                                                                       "type "+
                                                                                                                           "of "+
                                                                                                                              "the "+
                                                                                                                               "interface "+
                                                                                                                                 "implemented "+
                                                                                                                                          "by "+
                                                                                                                                            "an "+
                                                                                                                                             "administered "+
                                                                                                                                                    "object, "+
                                                                                                                                                         "its "+
                                                                                                                                                              "Java "+
                                                                                                                                                                "class "+
                                                                                                                                                                     "name "+
                                                                                                                                                                     "and "+
                                                                                                                                                                     "its "+
                                                                                                                                                                     "configuration "+
                                                                                                                                                                           "properties."
                                                                              },
    { "SHORT_DESC.connector.resourceadapter.inbound-resourceadapter.messageadapter.messagelistener.activationspec.required-config-property.description",
  "The description type is used by a description element to "+
  "provide text describing the parent element. The elements "+
  "that use this type should include any information that "+
  "the Deployment Component's Deployment File file producer wants to "+
  "provide to the consumer of the Deployment Component's Deployment "+
  "File (i.e., to the Deployer). Typically, the tools "+
  "used by such a Deployment File consumer will display the "+
  "description when processing the parent element that "+
  "contains the description. "+
  "The lang attribute defines the language that the description "+
  "is provided in. The default value is \"en\" (English)."},
    { "SHORT_DESC.connector.display-name",
     "The display-name type contains a short name that is intended "+
     "to be displayed by tools. It is used by display-name "+
     "elements. The display name need not be unique. "+
     "Example: ... "+
     "<display-name xml:lang=\"en\">Employee Self Service"+
     "</display-name> "+
     "The value of the xml:lang attribute is \"en\" (English) by default."},
    { "SHORT_DESC.connector.resourceadapter.outbound-resourceadapter.connection-definition.managedconnectionfactory-class",
     "The element managedconnectionfactory-class specifies the fully "+
     "qualified name of the Java class that implements the "+
     "javax.resource.spi.ManagedConnectionFactory interface. This "+
     "Java class is provided as part of resource adapter's implementation "+
     "of connector architecture specified contracts. The implementation "+
     "of this class is required to be a JavaBean. Example: "+
     "<managedconnectionfactory-class> "+
     "com.wombat.ManagedConnectionFactoryImpl "+
     "</managedconnectionfactory-class>" },
    { "SHORT_DESC.connector.resourceadapter.inbound-resourceadapter.messageadapter.messagelistener.activationspec.activationspec-class",
     "The element activationspec-class specifies the fully qualified "+
     "Java class name of the activation specification class. This class "+
     "must implement the javax.resource.spi.ActivationSpec interface. The "+
     "implementation of this class is required to be a JavaBean. "+
     "Example: "+
     "<activationspec-class>com.wombat.ActivationSpecImpl "+
     "</activationspec-class>" },
    { "SHORT_DESC.connector.resourceadapter.inbound-resourceadapter.messageadapter.messagelistener.messagelistener-type",
     "The element messagelistener-type specifies the fully qualified "+
     "name of the Java type of a message listener interface. Example: "+
     "<messagelistener-type>javax.jms.MessageListener "+
     "</messagelistener-type>" },
    { "SHORT_DESC.connector.resourceadapter.security-permission",
     "The security-permissionType specifies a security permission "+
     "that is required by the resource adapter code. The security "+
     "permission listed in the deployment descriptor are "+
     "ones that are different from those required by the default "+
     "permission set as specified in the connector specification. "+
     "The optional description can mention specific reason that "+
     "resource adapter requires a given security permission."},
    { "SHORT_DESC.connector.resourceadapter.inbound-resourceadapter.messageadapter.messagelistener.activationspec.required-config-property.config-property-name",
  "The config-property-nameType contains the name of a configuration "+
  "property. The connector architecture defines a set of well-defined "+
  "properties all of type java.lang.String. These are as follows. "+
  "ServerName "+
  "PortNumber "+
  "UserName "+
  "Password "+
  "ConnectionURL "+
  "A resource adapter provider can extend this property set to include "+
  "properties specific to the resource adapter and its underlying EIS. "+
  "Possible values include "+
  "ServerName "+
  "PortNumber "+
  "UserName "+
  "Password "+
  "ConnectionURL "+
  "Example: "+
  "<config-property-name>ServerName"+
  "</config-property-name>" },
    { "SHORT_DESC.connector.resourceadapter.security-permission.description.ATTR.lang",
     "In due course, we should install the relevant ISO 2- and 3-letter "+
     "codes as the enumerated possible values . . ."},
    { "SHORT_DESC.connector.resourceadapter.adminobject.config-property.config-property-type",
  "The config-property-typeType contains the fully qualified "+
  "Java type of a configuration property. "+
  "The following are the legal values: "+
  "java.lang.Boolean, "+
  "java.lang.String, "+
  "java.lang.Integer, "+
  "java.lang.Double, "+
  "java.lang.Byte, "+
  "java.lang.Short, "+
  "java.lang.Long, "+
  "java.lang.Float, "+
  "java.lang.Character "+
  "Used in: config-property "+
  "Example: "+
  "<config-property-type>java.lang.String"+
  "</config-property-type>" },
    { "SHORT_DESC.connector.display-name.ATTR.lang",
     "In due course, we should install the relevant ISO 2- and 3-letter "+
     "codes as the enumerated possible values . . ."},
    { "SHORT_DESC.connector.ATTR.version",
     "The version specifies the version of the connector architecture "+
     "specification that is supported by this resource adapter. "+
     "This information enables deployer to configure the resource adapter "+
     "to support deployment and runtime requirements of the corresponding "+
     "connector architecture specification."},
    { "SHORT_DESC.connector.resourceadapter.inbound-resourceadapter",
     "The inbound-resourceadapterType specifies information about an inbound "+
     "resource adapter. This contains information specific to the "+
     "implementation of the resource adapter "+
     "library as specified through the messageadapter element."},
    { "SHORT_DESC.connector.resourceadapter.adminobject.config-property.description",
  "The description type is used by a description element to "+
  "provide text describing the parent element. The elements "+
  "that use this type should include any information that "+
  "the Deployment Component's Deployment File file producer wants to "+
  "provide to the consumer of the Deployment Component's Deployment "+
  "File (i.e., to the Deployer). Typically, the tools "+
  "used by such a Deployment File consumer will display the "+
  "description when processing the parent element that "+
  "contains the description. "+
  "The lang attribute defines the language that the description "+
  "is provided in. The default value is \"en\" (English)."},
    { "SHORT_DESC.connector.license.description",
  "The description type is used by a description element to "+
  "provide text describing the parent element. The elements "+
  "that use this type should include any information that "+
  "the Deployment Component's Deployment File file producer wants to "+
  "provide to the consumer of the Deployment Component's Deployment "+
  "File (i.e., to the Deployer). Typically, the tools "+
  "used by such a Deployment File consumer will display the "+
  "description when processing the parent element that "+
  "contains the description. "+
  "The lang attribute defines the language that the description "+
  "is provided in. The default value is \"en\" (English)."},
    { "SHORT_DESC.connector.resourceadapter.outbound-resourceadapter.connection-definition.connection-impl-class",
     "The connection-impl-classType specifies the fully qualified "+
     "name of the Connection class that implements resource adapter "+
     "specific Connection interface. It is used by the "+
     "connection-impl-class elements. "+
     "Example: "+
     "<connection-impl-class>com.wombat.ConnectionImpl "+
     "</connection-impl-class>" },
    { "SHORT_DESC.connector.license.license-required",
     "The element license-required specifies whether a license "+
     "is required to deploy and use the resource adapter. "+
     "This element must be one of the following, "+
     "\"true\" or \"false\"."},
    { "SHORT_DESC.connector.resourceadapter.inbound-resourceadapter.messageadapter.messagelistener.activationspec",
     "The activationspecType specifies an activation specification. "+
     "The information includes fully qualified Java class name of "+
     "an activation specification and a set of required "+
     "configuration property names."},
    { "SHORT_DESC.connector.resourceadapter.config-property.description",
  "The description type is used by a description element to "+
  "provide text describing the parent element. The elements "+
  "that use this type should include any information that "+
  "the Deployment Component's Deployment File file producer wants to "+
  "provide to the consumer of the Deployment Component's Deployment "+
  "File (i.e., to the Deployer). Typically, the tools "+
  "used by such a Deployment File consumer will display the "+
  "description when processing the parent element that "+
  "contains the description. "+
  "The lang attribute defines the language that the description "+
  "is provided in. The default value is \"en\" (English)."},
    { "SHORT_DESC.connector.resourceadapter.outbound-resourceadapter",
     "The outbound-resourceadapterType specifies information about an "+
     "outbound resource adapter. The information includes "+
     "fully qualified names of classes/interfaces required as part of "+
     "the connector architecture specified contracts for connection "+
     "management, level of transaction support provided, "+
     "one or more authentication mechanisms supported "+
     "and additional required security permissions. "+
     "If there is no authentication-mechanism specified as part of "+
     "resource adapter element then the resource adapter does not "+
     "support any standard security authentication mechanisms as part "+
     "of security contract. The application server ignores the "+
     "security part of the system contracts in this case."},
    { "SHORT_DESC.connector.resourceadapter.inbound-resourceadapter.messageadapter.messagelistener",
     "The messagelistenerType specifies information about a specific "+
     "message listener supported by the messaging resource adapter. "+
     "It contains information on the Java type of the message "+
     "listener interface and an activation specification."},
    { "SHORT_DESC.connector.resourceadapter.config-property.description.ATTR.lang",
     "In due course, we should install the relevant ISO 2- and 3-letter "+
     "codes as the enumerated possible values . . ."},
    { "SHORT_DESC.connector.resourceadapter.config-property.config-property-type",
  "The config-property-typeType contains the fully qualified "+
  "Java type of a configuration property. "+
  "The following are the legal values: "+
  "java.lang.Boolean, "+
  "java.lang.String, "+
  "java.lang.Integer, "+
  "java.lang.Double, "+
  "java.lang.Byte, "+
  "java.lang.Short, "+
  "java.lang.Long, "+
  "java.lang.Float, "+
  "java.lang.Character "+
  "Used in: config-property "+
  "Example: "+
  "<config-property-type>java.lang.String"+
  "</config-property-type>" },
    { "SHORT_DESC.connector.resourceadapter.security-permission.security-permission-spec",
             "The element security-permission-spec specifies a security "+
                                                 "permission based on the Security policy file syntax. "+
                                                                           "Refer to the "+
                                                                                    "following "+
                                                                                             "URL for "+
                                                                                                "Sun's "+
                                                                                                "implementation "+
                                                                                                       "of "+
                                                                                                        "the "+
                                                                                                          "security "+
                                                                                                            "permission "+
                                                                                                                  "specification: "+
                                                                                                                            "http://java.sun.com/products/jdk/1.4/docs/guide/security/PolicyFiles.html#FileSyntax"
                                                             },
    { "SHORT_DESC.connector.resourceadapter.inbound-resourceadapter.messageadapter",
             "The messageadapterType specifies information about "+
                                     "the messaging capabilities of the "+
                                        "resource adapter. This contains "+
                                           "information specific to the "+
                                              "implementation of the "+
                                                 "resource adapter library "+
                                                    "as specified through the "+
                                                       "messagelistener element."
         },
    { "SHORT_DESC.connector.resourceadapter.outbound-resourceadapter.connection-definition.config-property.description.ATTR.lang",
     "In due course, we should install the relevant ISO 2- and 3-letter "+
     "codes as the enumerated possible values . . ."},
    { "SHORT_DESC.connector.resourceadapter.config-property.config-property-value",
  "The element config-property-value contains the value of "+
  "a configuration entry. Note, it is possible for a resource "+
  "adapter deployer to override this configuration information "+
  "during deployment. Example: "+
  "<config-property-value>WombatServer"+
  "</config-property-value>" },
    { "SHORT_DESC.connector.resourceadapter.outbound-resourceadapter.authentication-mechanism.description.ATTR.lang",
     "In due course, we should install the relevant ISO 2- and 3-letter "+
     "codes as the enumerated possible values . . ."},
    { "SHORT_DESC.connector.resourceadapter.adminobject.config-property.config-property-name",
  "The config-property-nameType contains the name of a configuration "+
  "property. The connector architecture defines a set of well-defined "+
  "properties all of type java.lang.String. These are as follows. "+
  "ServerName "+
  "PortNumber "+
  "UserName "+
  "Password "+
  "ConnectionURL "+
  "A resource adapter provider can extend this property set to include "+
  "properties specific to the resource adapter and its underlying EIS. "+
  "Possible values include "+
  "ServerName "+
  "PortNumber "+
  "UserName "+
  "Password "+
  "ConnectionURL "+
  "Example: "+
  "<config-property-name>ServerName"+
  "</config-property-name>" },
    { "SHORT_DESC.connector.resourceadapter.outbound-resourceadapter.connection-definition.connectionfactory-interface",
     "The element connectionfactory-interface specifies the fully qualified "+
     "name of the ConnectionFactory interface supported by the "+
     "resource adapter. Example: "+
     "<connectionfactory-interface>com.wombat.ConnectionFactory "+
     "</connectionfactory-interface> "+
     "OR "+
     "<connectionfactory-interface>javax.resource.cci.ConnectionFactory "+
     "</connectionfactory-interface>" },
    { "SHORT_DESC.connector.resourceadapter.outbound-resourceadapter.transaction-support",
  "The transaction-supportType specifies the level of transaction "+
  "support provided by the resource adapter. It is used by "+
  "transaction-support elements. The value must be "+
  "one of the following: "+
  "NoTransaction "+
  "LocalTransaction "+
  "XATransaction"},
    { "SHORT_DESC.connector.resourceadapter-version",
             "The element resourceadapter-version specifies a string-based "+
             "version of the resource adapter from the resource adapter "+
                                          "provider."
         },
    { "SHORT_DESC.connector.resourceadapter.outbound-resourceadapter.connection-definition.config-property.config-property-value",
    "The element config-property-value contains the value of "+
  "a configuration entry. Note, it is possible for a resource "+
  "adapter deployer to override this configuration information "+
  "during deployment. Example: "+
  "<config-property-value>WombatServer"+
  "</config-property-value>" },
    { "SHORT_DESC.connector.resourceadapter.outbound-resourceadapter.connection-definition",
     "The connection-definitionType defines a set of connection interfaces "+
                                    "and classes pertaining to a particular "+
                                                      "connection type. This "+
                                                               "also includes "+
                                                                        "configurable "+
                                                                                 "properties "+
                                                                                         "for "+
                                                                                          "ManagedConnectionFactory "+
                                                                                                "instances "+
                                                                                                          "that "+
                                                                                                             "may "+
                                                                                                               "be "+
                                                                                                                 "produced "+
                                                                                                                       "out "+
                                                                                                                           "of "+
                                                                                                                             "this "+
                                                                                                                                "set."
                         },
    { "SHORT_DESC.connector.license.description.ATTR.lang",
     "In due course, we should install the relevant ISO 2- and 3-letter "+
     "codes as the enumerated possible values . . ."},
    { "SHORT_DESC.connector.resourceadapter.adminobject.adminobject-interface",
  "The element adminobject-interface specifies the fully qualified name "+
  "of the Java type of the interface implemented by an administered object. "+
  "Example: "+
  "<adminobject-interface>javax.jms.Destination "+
  "</adminobject-interface>" },
    { "SHORT_DESC.connector.resourceadapter.inbound-resourceadapter.messageadapter.messagelistener.activationspec.required-config-property.description.ATTR.lang",
     "In due course, we should install the relevant ISO 2- and 3-letter "+
     "codes as the enumerated possible values . . ."},
    { "SHORT_DESC.connector.vendor-name",
  "The element vendor-name specifies the name of resource "+
  "adapter provider vendor."},
    { "SHORT_DESC.connector.description",
     "The description type is used by a description element to "+
     "provide text describing the parent element. The elements "+
     "that use this type should include any information that "+
     "the Deployment Component's Deployment File file producer wants to "+
     "provide to the consumer of the Deployment Component's Deployment "+
     "File (i.e., to the Deployer). Typically, the tools "+
     "used by such a Deployment File consumer will display the "+
     "description when processing the parent element that "+
     "contains the description. "+
     "The lang attribute defines the language that the description "+
     "is provided in. The default value is \"en\" (English)."},
    { "SHORT_DESC.connector.resourceadapter.outbound-resourceadapter.reauthentication-support",
     "The element reauthentication-support specifies whether "+
     "the resource adapter implementation supports re-authentication "+
     "of existing Managed- Connection instance. Note that this "+
     "information is for the resource adapter implementation and not "+
     "for the underlying EIS instance. This element must have "+
     "either a \"true\" or \"false\" value."},
    { "SHORT_DESC.connector.resourceadapter.outbound-resourceadapter.connection-definition.config-property.config-property-type",
  "The config-property-typeType contains the fully qualified "+
  "Java type of a configuration property. "+
  "The following are the legal values: "+
  "java.lang.Boolean, "+
  "java.lang.String, "+
  "java.lang.Integer, "+
  "java.lang.Double, "+
  "java.lang.Byte, "+
  "java.lang.Short, "+
  "java.lang.Long, "+
  "java.lang.Float, "+
  "java.lang.Character "+
  "Used in: config-property "+
  "Example: "+
  "<config-property-type>java.lang.String"+
  "</config-property-type>" },
    { "SHORT_DESC.connector.resourceadapter.outbound-resourceadapter.authentication-mechanism.credential-interface",
    "The credential-interfaceType specifies the interface "+
  "that the resource adapter implementation supports for "+
  "the representation of the credentials. This element(s) "+
  "that use this type, i.e. credential-interface, should be "+
  "used by application server to find out the Credential interface "+
  "it should use as part of the security contract. The "+
  "possible values are: "+
  "javax.resource.spi.security.PasswordCredential "+
  "org.ietf.jgss.GSSCredential "+
  "javax.resource.spi.security.GenericCredential"},
    { "SHORT_DESC.connector.resourceadapter.outbound-resourceadapter.connection-definition.connectionfactory-impl-class",
     "The element connectionfactory-impl-class specifies the fully qualified "+
     "name of the ConnectionFactory class that implements resource "+
     "adapter specific ConnectionFactory interface. "+
     "Example: "+
     "<connectionfactory-impl-class>"+
     "com.wombat.ConnectionFactoryImpl "+
     "</connectionfactory-impl-class>" },
    { "SHORT_DESC.connector.resourceadapter.outbound-resourceadapter.connection-definition.connection-interface",
  "The connection-interface element specifies the fully qualified "+
  "name of the Connection interface supported by the resource "+
  "adapter. Example: "+
  "<connection-interface>javax.resource.cci.Connection "+
  "</connection-interface>" },
    { "SHORT_DESC.connector.resourceadapter",
     "The resourceadapterType specifies information about the "+
     "resource adapter. "+
     "The information includes fully qualified resource adapter Java "+
     "class name, configuration properties, information specific to the "+
     "implementation of the resource adapter library as specified "+
     "through the outbound-resourceadapter and inbound-resourceadapter "+
     "elements, and an optional set of administered objects."},
    { "SHORT_DESC.connector.resourceadapter.resourceadapter-class",
     "The element resourceadapter-class specifies the fully qualified "+
     "name of a Java class that implements the "+
     "javax.resource.spi.ResourceAdapter interface. This "+
     "Java class is provided as part of resource adapter's implementation "+
     "of connector architecture specified contracts. The implementation "+
     "of this class is required to be a JavaBean."},
    { "SHORT_DESC.connector.icon.ATTR.lang",
     "In due course, we should install the relevant ISO 2- and 3-letter "+
     "codes as the enumerated possible values . . ."},
    { "SHORT_DESC.connector.resourceadapter.outbound-resourceadapter.authentication-mechanism.authentication-mechanism-type",
    "The element authentication-mechanism-type specifies type of "+
  "an authentication mechanism. The example values are: "+
  "<authentication-mechanism-type>BasicPassword "+
  "</authentication-mechanism-type> "+
  "<authentication-mechanism-type>Kerbv5 "+
  "</authentication-mechanism-type> "+
  "Any additional security mechanisms are outside the scope "+
  "of the Connector architecture specification."},
    { "SHORT_DESC.connector.resourceadapter.outbound-resourceadapter.authentication-mechanism.description",
     "The description type is used by a description element to "+
     "provide text describing the parent element. The elements "+
     "that use this type should include any information that "+
     "the Deployment Component's Deployment File file producer wants to "+
     "provide to the consumer of the Deployment Component's Deployment "+
     "File (i.e., to the Deployer). Typically, the tools "+
     "used by such a Deployment File consumer will display the "+
     "description when processing the parent element that "+
     "contains the description. "+
     "The lang attribute defines the language that the description "+
     "is provided in. The default value is \"en\" (English)."},
    { "SHORT_DESC.connector.license",
     "The licenseType specifies licensing requirements for "+
     "the resource adapter module. This type specifies whether "+
     "a license is required to deploy and use this resource adapter, "+
     "and an optional description of the licensing terms "+
     "(examples: duration of license, number of connection restrictions). "+
     "It is used by the license element."},
    { "SHORT_DESC.connector.resourceadapter.outbound-resourceadapter.connection-definition.config-property.description",
  "The description type is used by a description element to "+
  "provide text describing the parent element. The elements "+
  "that use this type should include any information that "+
  "the Deployment Component's Deployment File file producer wants to "+
  "provide to the consumer of the Deployment Component's Deployment "+
  "File (i.e., to the Deployer). Typically, the tools "+
  "used by such a Deployment File consumer will display the "+
  "description when processing the parent element that "+
  "contains the description. "+
  "The lang attribute defines the language that the description "+
  "is provided in. The default value is \"en\" (English)."},
    { "SHORT_DESC.connector.resourceadapter.config-property.config-property-name",
  "The config-property-nameType contains the name of a configuration "+
  "property. The connector architecture defines a set of well-defined "+
  "properties all of type java.lang.String. These are as follows. "+
  "ServerName "+
  "PortNumber "+
  "UserName "+
  "Password "+
  "ConnectionURL "+
  "A resource adapter provider can extend this property set to include "+
  "properties specific to the resource adapter and its underlying EIS. "+
  "Possible values include "+
  "ServerName "+
  "PortNumber "+
  "UserName "+
  "Password "+
  "ConnectionURL "+
  "Example: "+
  "<config-property-name>ServerName"+
  "</config-property-name>" },
    { "SHORT_DESC.connector.icon.small-icon",
     "The small-icon element contains the name of a file "+
     "containing a small (16 x 16) icon image. The file "+
     "name is a relative path within the Deployment Component's "+
     "Deployment File. The image may be either in the "+
     "JPEG or GIF format. The icon can be used by tools. "+
     "Example: "+
     "<small-icon>employee-service-icon16x16.jpg</small-icon>"},
    { "SHORT_DESC.connector.resourceadapter.adminobject.config-property.description.ATTR.lang",
     "In due course, we should install the relevant ISO 2- and 3-letter "+
     "codes as the enumerated possible values . . ."},
    { "SHORT_DESC.connector.resourceadapter.adminobject.config-property",
  "The config-propertyType contains a declaration of a single "+
  "configuration property that may be used for providing "+
  "configuration information. The declaration consists of "+
  "an optional description, name, type and an optional value "+
  "of the configuration property. If the resource adapter "+
  "provider does not specify a value than the deployer is "+
  "responsible for providing a valid value for a configuration "+
  "property. Any bounds or well-defined values of properties "+
  "should be described in the description element."},
    { "SHORT_DESC.connector.resourceadapter.adminobject.config-property.config-property-value",
  "The element config-property-value contains the value of "+
  "a configuration entry. Note, it is possible for a resource "+
  "adapter deployer to override this configuration information "+
  "during deployment. Example: "+
  "<config-property-value>WombatServer"+
  "</config-property-value>" },
    { "SHORT_DESC.connector.resourceadapter.outbound-resourceadapter.connection-definition.config-property.config-property-name",
  "The config-property-nameType contains the name of a configuration "+
  "property. The connector architecture defines a set of well-defined "+
  "properties all of type java.lang.String. These are as follows. "+
  "ServerName "+
  "PortNumber "+
  "UserName "+
  "Password "+
  "ConnectionURL "+
  "A resource adapter provider can extend this property set to include "+
  "properties specific to the resource adapter and its underlying EIS. "+
  "Possible values include "+
  "ServerName "+
  "PortNumber "+
  "UserName "+
  "Password "+
  "ConnectionURL "+
  "Example: "+
  "<config-property-name>ServerName"+
  "</config-property-name>" },
    { "SHORT_DESC.connector",
     "The connector element is the root element of the deployment "+
     "descriptor for the resource adapter. This element includes "+
     "general information - vendor name, resource adapter version, "+
     "icon - about the resource adapter module. It also includes "+
     "information specific to the implementation of the resource "+
     "adapter library as specified through the element resourceadapter."},
    { "SHORT_DESC.connector.resourceadapter.outbound-resourceadapter.connection-definition.config-property",
  "The config-propertyType contains a declaration of a single "+
  "configuration property that may be used for providing "+
  "configuration information. The declaration consists of "+
  "an optional description, name, type and an optional value "+
  "of the configuration property. If the resource adapter "+
  "provider does not specify a value than the deployer is "+
  "responsible for providing a valid value for a configuration "+
  "property. Any bounds or well-defined values of properties "+
  "should be described in the description element."},
    { "SHORT_DESC.connector.resourceadapter.config-property",
  "The config-propertyType contains a declaration of a single "+
  "configuration property that may be used for providing "+
  "configuration information. The declaration consists of "+
  "an optional description, name, type and an optional value "+
  "of the configuration property. If the resource adapter "+
  "provider does not specify a value than the deployer is "+
  "responsible for providing a valid value for a configuration "+
  "property. Any bounds or well-defined values of properties "+
  "should be described in the description element."},
    { "SHORT_DESC.connector.icon.large-icon",
     "The large-icon element contains the name of a file "+
     "containing a large (32 x 32) icon image. The file "+
     "name is a relative path within the Deployment Component's "+
     "Deployment File. The image may be either in the "+
     "JPEG or GIF format. The icon can be used by tools. "+
     "Example: "+
     "<large-icon>employee-service-icon32x32.jpg</large-icon>"},
    { "SHORT_DESC.connector.description.ATTR.lang",
     "In due course, we should install the relevant ISO 2- and 3-letter "+
     "codes as the enumerated possible values . . ."},
  };


  /**
   * The base class calls this when it first needs a value and builds its lookup map from the rows
   * returned. Every call hands back the same array object that the static field holds, not a fresh
   * one. Any change made to the returned rows is therefore seen by anyone who reads the array
   * later. The map the base class has already built is not updated by such a change.
   */
  public Object[][] getContents()
  {
    // Returning the field directly means no allocation or copying happens per call. The bundle's
    // contents are exactly the rows declared above, in their written order.
    return contents;
  }

}
