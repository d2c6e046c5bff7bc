/*
 * Supplies the wizard panels' text as key/value pairs looked up by string key through the standard
 * ListResourceBundle mechanism, with one group of entries for shared wizard pages and one group
 * per target server. Several values are HTML fragments carrying CSS class names, others are
 * multi-line plain text split by \n breaks, and two embed named brace tokens that nothing in this
 * class replaces.
 */
package oracle.jbo.dt.installer;

import java.util.ListResourceBundle;

/**
 * Lookups go by string key, unlike Res, where an int position selects the entry; getString on a
 * key absent from this table falls back to any parent bundle and otherwise throws
 * MissingResourceException.
 */
public class ResPanel extends ListResourceBundle {
  
  /**
   * Declared public, widening the inherited protected method, so any code can read the raw pairs;
   * ListResourceBundle reads this array once, on the first lookup, to build its key map, so later
   * edits to the array are not seen by the bundle.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a key followed by its value; building the map throws NullPointerException on a
   * null key or value, and a repeated key keeps only the later row's value. Some keys differ from
   * the Res names for the same idea, such as WEBLOGIC_TITLE against WLS_TITLE, so the two bundles
   * cannot be swapped by name.
   */
  static final Object[][] contents = {

    {"BC4J_INSTALLER", "ADF Runtime Installer"},
    {"INSTALL_OPTIONS", "Installation Options"},
    {"SUMMARY", "Summary"},
    {"WELCOME", "Welcome page of the wizard "},
    {"COMPLETE_WIZARD", "Completing this wizard will:"},
    {"CONFIGURATION", "<p class=\"OraHeaderSubSub\">Configuration:</p>"},
    {"FILE_OPERATION", "<p class=\"OraHeaderSubSub\">File Operation:</p>"},
    {"WELCOME_BOLD", "Welcome to the ADF Runtime Installer"},

    {"STANDALONE_OC4J", "Standalone OC4J"},
    {"EXT_OC4J_TITLE", "ADF Runtime Installer for Standalone OC4J "},
    {"EXT_OC4J_HOME","Root Directory"},
    {"EXT_WEL_SUB", "\nThis wizard will help you install the ADF Runtime to a \nstandalone OC4J installation, or uninstall the ADF Runtime \nfrom a standalone OC4J installation.\n\nYou will be asked to specify the location of your OC4J installation, and \nthe type of operation you want to perform: install, uninstall, or archive.\n\nClick Next to begin."},
    {"EXT_OC4J_LOG", "<p class=\"OraInstructionText\">After these files have been copied to the <font face=\"Courier New, Courier, mono\">{OC4JHome}</font>directory,<b> You must restart OC4J.</b></p><p class=\"OraHeaderSubSub\">File Operation:</p>"},

    {"IAS_903", "Oracle Application Server"},
    {"IAS_TITLE", "ADF Runtime Installer for Oracle Application Server"},
    {"IAS_HOME","Home Directory"},
    {"IAS_WEL_SUB", "\nThis wizard will help you install the ADF Runtime to an Oracle Application \nServer installation, or uninstall the ADF Runtime Oracle Application \nServer installation.\n\nYou will be asked to specify the location of your Oracle Application Server\n installation, and the type of operation you want to perform: install, uninstall, \nor archive.\n\nClick Next to begin."},
    {"IAS_LOG", "<p class=\"OraInstructionText\">After installation, you must restart OC4J instances.</b></p>\n"},

    {"TOMCAT", "Tomcat"},
    {"TOMCAT_TITLE", "ADF Runtime Installer for Tomcat"},
    {"TOMCAT_HOME","Home Directory"},
    {"TOMCAT_WEL_SUB", "\nThis wizard will help you install the ADF Runtime to a \nTomcat installation, or uninstall the ADF Runtime \nfrom a Tomcat installation.\n\nYou will be asked to specify the location of your Tomcat installation, and \nthe type of operation you want to perform: install, uninstall, or archive.\n\nClick Next to begin."},

    {"JBOSS", "JBoss"},
    {"JBOSS_TITLE", "ADF Runtime Installer for JBOSS"},
    {"JBOSS_HOME","Home Directory"},
    {"JBOSS_WEL_SUB", "\nThis wizard will help you install the ADF Runtime to a \nJBoss installation, or uninstall the ADF Runtime \nfrom a JBoss installation.\n\nYou will be asked to specify the location of your JBoss installation, and \nthe type of operation you want to perform: install, uninstall, or archive.\n\nClick Next to begin."},
    {"JBOSS_LOG", "<p>After these files have been copied to the <font face=\"Courier New, Courier, mono\">{JBOSS_HOME}serverdefaultlib \n</font>directory,<b> You must restart JBoss.</b></p>\n<p>&nbsp;</p>"},

    {"WEBLOGIC", "WebLogic"},
    {"WEBLOGIC_TITLE", "ADF Runtime Installer for WebLogic"},
    {"WEBLOGIC_HOME", "Home Directory"},
    {"WEBLOGIC_USER_HOME", "Domain Directory"},
    {"WEBLOGIC_WEL_SUB", "\nThis wizard will help you install the ADF Runtime to a \nWebLogic server installation, or uninstall the ADF Runtime \nfrom a WebLogic server installation.\n\nYou will be asked to specify the location of your WebLogic installation, and \nthe type of operation you want to perform: install, uninstall, or archive.\n\nClick Next to begin."},
    {"WEBLOGIC_LOG", "<br><strong>Modify your startup file to invoke the setupadf.cmd(.sh) file to configure your classpath.</strong><br><hr>"},

  };
}
