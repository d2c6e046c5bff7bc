/*
 * Supplies string values for product branding, for help and SDK extension names and descriptions,
 * for icon and image resource paths, and for new-application template labels. They form a standard
 * ListResourceBundle keyed by strings. ListResourceBundle calls getContents to build its lookup
 * table, so callers fetch a value with getString and a key such as PRODUCT_SHORT_NAME.
 */
package oracle.jdeveloper.resource;

import java.util.ListResourceBundle;

public class ExtensionManifest   extends ListResourceBundle {
  /**
   * Widens the protected ListResourceBundle method to public and returns the shared static array
   * itself rather than a copy.
   */
  public Object[][] getContents() { return contents; }

  /**
   * Each row is a key followed by its value. Keys are matched by name, so row order does not
   * affect lookup. Values such as PRODUCT_ICON and PRODUCT_ABOUT_IMAGE are absolute resource paths
   * beginning with a slash.
   */
  static final Object[][] contents = {
  {"HOSTED_STUDIO_EXTENSION_DESCRIPTION", "Hosted Help for Studio Edition provides help content that is hosted"},
  {"PRODUCT_ICON", "/oracle/jdeveloper/icons/images/jdev_icon.gif"},
  {"TEMPLATE_JAVA_APP_PACKAGE", "client"},
  {"PRODUCT_ABOUT_BANNER_IMAGE", "/oracle/jdevimpl/resource/images/jdev_about.png"},
  {"PRODUCT_SHORT_NAME", "JDeveloper"},
  {"HOSTED_J2EE_EXTENSION_NAME", "Hosted Help for J2EE Edition"},
  {"STUDIO_SDK_EXTENSION_DESCRIPTION", "Examples and information for developing extensions for the studio edition"},
  {"TEMPLATE_NONE", "No Template [All Technologies]"},
  {"LOCAL_J2EE_EXTENSION_NAME", "Local Help for J2EE Edition"},
  {"EXTENSION_DESCRIPTION", "Oracle JDeveloper"},
  {"LOCAL_J2EE_EXTENSION_DESCRIPTION", "Local Help for J2EE Edition provides help content that is local"},
  {"JAVA_SDK_EXTENSION_DESCRIPTION", "Examples and information for developing extensions for the java edition"},
  {"HOSTED_JAVA_EXTENSION_NAME", "Hosted Help for Java Edition"},
  {"LOCAL_STUDIO_EXTENSION_DESCRIPTION", "Local Help for Studio Edition provides help content that is local"},
  {"TEMPLATE_JAVA_APP_NAME", "Application"},
  {"LOCAL_JAVA_EXTENSION_NAME", "Local Help for Java Edition"},
  {"PRODUCT_ABOUT_IMAGE", "/oracle/jdeveloper/icons/images/jdev_logo_48x48.png"},
  {"LOCAL_JAVA_EXTENSION_DESCRIPTION", "Local Help for Java Edition provides help content that is local"},
  {"TEMPLATE_NONE_EMPTY_PROJECT", "Empty Project"},
  {"MYPACKAGE", "pkg"},
  {"TEMPLATE_NONE_DESC", "This application template consists of a single project configured to allow easy access to all JDeveloper technologies."},
  {"JAVA_SDK_EXTENSION_NAME", "Software Development Kit for Java Edition"},
  {"PRODUCT_COPYRIGHT", "Copyright \u00A9 1997, 2006 Oracle.  All Rights Reserved."},
  {"HOSTED_J2EE_EXTENSION_DESCRIPTION", "Hosted Help for J2EE Edition provides help content that is hosted   "},
  {"HOSTED_STUDIO_EXTENSION_NAME", "Hosted Help for Studio Edition"},
  {"J2EE_SDK_EXTENSION_DESCRIPTION", "Examples and information for developing extensions for the j2ee edition"},
  {"EXTENSION_NAME", "Oracle JDeveloper 10g"},
  {"LOCAL_STUDIO_EXTENSION_NAME", "Local Help for Studio Edition"},
  {"TEMPLATE_JAVA_APP", "Java Application [Java, Swing]"},
  {"J2EE_SDK_EXTENSION_NAME", "Software Developer Kit for J2EE Edition"},
  {"STUDIO_SDK_EXTENSION_NAME", "Software Development Kit for Studio Edition"},
  {"TEMPLATE_AUTO_GENERATE_DEFAULT_PACKAGE", "[$Auto]"},
  {"HOSTED_JAVA_EXTENSION_DESCRIPTION", "Hosted Help for Java Edition provides help content that is hosted   "},
  {"TEMPLATE_JAVA_APP_PROJECT", "Client.jpr"},
  {"TEMPLATE_JAVA_APP_DESC", "This application template is configured for building a generic Java application. It consists of one project for the source code (Java, Swing/JFC, and JavaBeans)."},
  {"EXTENSION_OWNER",          "Oracle"},
  {"TEMPLATE_ASK_USER_FOR_PROJECT_MACRO", "[$Ask User for Project Name]"}
  };
}
