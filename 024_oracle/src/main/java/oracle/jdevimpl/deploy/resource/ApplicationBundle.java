/*
 * Supplies short descriptive texts for the elements and attributes of a J2EE application
 * deployment descriptor as a Java resource bundle. Each key is SHORT_DESC. followed by the
 * dot-separated path from the application root element to the described node, with ATTR marking
 * the step into an attribute. For example, application.module.web.web-uri names a child element,
 * and application.icon.ATTR.lang names the lang attribute of icon. Callers look texts up through
 * the inherited ResourceBundle getString or getObject, which read the table returned by
 * getContents. ListResourceBundle turns that table into a key map on the first lookup, so the
 * table must be complete before any lookup, and no key or value may be null.
 */
package oracle.jdevimpl.deploy.resource;

import java.util.ListResourceBundle;

/**
 * A class-based bundle that ResourceBundle.getBundle finds through its fully qualified name. A
 * locale-specific variant would be a class with the locale suffix appended to this name. A key
 * missing from every bundle in the chain ends in MissingResourceException.
 */
public class ApplicationBundle extends ListResourceBundle {
  /**
   * The public no-argument constructor lets getBundle create the bundle reflectively; the bundle
   * holds no state of its own beyond the shared table.
   */
  public ApplicationBundle() {
  }

  /**
   * Returns the one static table on each call rather than building a new array, so every instance
   * serves the same key and text pairs.
   */
  public Object[][] getContents() {
    return contents;
  }
  /**
   * Each row is a two-element pair of a String key and its text. Because every value is a String,
   * getString works for every key listed. The keys here are distinct, but several texts repeat,
   * such as the lang attribute notes and the two description entries, because each node path gets
   * its own key. If a key were entered twice, the map built from this table would keep the later
   * row. Row order otherwise has no effect on lookup.
   */
  static final Object[][] contents = {
    {"SHORT_DESC.application.display-name",
     "The display-name type contains a short name that is intended to be displayed by tools. It is used by display-name elements. The display name need not be unique. Example: ... <display-name xml:lang=\"en\">Employee Self Service</display-name> The value of the xml:lang attribute is \"en\" (English) by default."},
    {"SHORT_DESC.application.module.java",
     "The java element specifies the URI of a java application client module, relative to the top level of the application package."},
    {"SHORT_DESC.application.ATTR.version",
     "The required value for the version is 1.4."},
    {"SHORT_DESC.application.module.web.web-uri",
     "The web-uri element specifies the URI of a web application file, relative to the top level of the application package."},
    {"SHORT_DESC.application.module.connector",
     "The connector element specifies the URI of a resource adapter archive file, relative to the top level of the application package."},
    {"SHORT_DESC.application.icon",
     "The icon type contains small-icon and large-icon elements that specify the file names for small and large GIF or JPEG icon images used to represent the parent element in a GUI tool. The xml:lang attribute defines the language that the icon file names are provided in. Its value is \"en\" (English) by default."},
    {"SHORT_DESC.application.description.ATTR.lang",
     "In due course, we should install the relevant ISO 2- and 3-letter codes as the enumerated possible values . . ."},
    {"SHORT_DESC.application.description",
     "The description type is used by a description element to provide text describing the parent element. The elements that use this type should include any information that the Deployment Component's Deployment File file producer wants to provide to the consumer of the Deployment Component's Deployment File (i.e., to the Deployer). Typically, the tools used by such a Deployment File consumer will display the description when processing the parent element that contains the description. The lang attribute defines the language that the description is provided in. The default value is \"en\" (English)."},
    {"SHORT_DESC.application.security-role",
     "The security-roleType contains the definition of a security role. The definition consists of an optional description of the security role, and the security role name. Example: <security-role> <description> This role includes all employees who are authorized to access the employee service application. </description> <role-name>employee</role-name> </security-role>"},
    {"SHORT_DESC.application.display-name.ATTR.lang",
     "In due course, we should install the relevant ISO 2- and 3-letter codes as the enumerated possible values . . ."},
    {"SHORT_DESC.application.module.web.context-root",
     "The context-root element specifies the context root of a web application."},
    {"SHORT_DESC.application.icon.small-icon",
     "The small-icon element contains the name of a file containing a small (16 x 16) icon image. The file name is a relative path within the Deployment Component's Deployment File. The image may be either in the JPEG or GIF format. The icon can be used by tools. Example: <small-icon>employee-service-icon16x16.jpg</small-icon>"},
    {"SHORT_DESC.application",
     "The application element is the root element of a J2EE application deployment descriptor."},
    {"SHORT_DESC.application.module.ejb",
     "The ejb element specifies the URI of an ejb-jar, relative to the top level of the application package."},
    {"SHORT_DESC.application.module.alt-dd",
     "The alt-dd element specifies an optional URI to the post-assembly version of the deployment descriptor file for a particular J2EE module. The URI must specify the full pathname of the deployment descriptor file relative to the application's root directory. If alt-dd is not specified, the deployer must read the deployment descriptor from the default location and file name required by the respective component specification."},
    {"SHORT_DESC.application.icon.large-icon",
     "The large-icon element contains the name of a file containing a large (32 x 32) icon image. The file name is a relative path within the Deployment Component's Deployment File. The image may be either in the JPEG or GIF format. The icon can be used by tools. Example: <large-icon>employee-service-icon32x32.jpg</large-icon>"},
    {"SHORT_DESC.application.icon.ATTR.lang",
     "In due course, we should install the relevant ISO 2- and 3-letter codes as the enumerated possible values . . ."},
    {"SHORT_DESC.application.module",
     "The application deployment descriptor must have one module element for each J2EE module in the application package. A module element is defined by moduleType definition."},
    {"SHORT_DESC.application.security-role.description.ATTR.lang",
     "In due course, we should install the relevant ISO 2- and 3-letter codes as the enumerated possible values . . ."},
    {"SHORT_DESC.application.security-role.role-name",
     "The role-nameType designates the name of a security role. The name must conform to the lexical rules for a token."},
    {"SHORT_DESC.application.module.web",
     "The webType defines the web-uri and context-root of a web application module."},
    {"SHORT_DESC.application.security-role.description",
     "The description type is used by a description element to provide text describing the parent element. The elements that use this type should include any information that the Deployment Component's Deployment File file producer wants to provide to the consumer of the Deployment Component's Deployment File (i.e., to the Deployer). Typically, the tools used by such a Deployment File consumer will display the description when processing the parent element that contains the description. The lang attribute defines the language that the description is provided in. The default value is \"en\" (English)."}
  };
}
