// Stand-in for the IDE's gallery strings: the short and long labels of the gallery items (wizards, builders) its callers read.
package oracle.ide.resource;

import java.util.HashMap;
import java.util.Map;

public final class GalleryArb
{
  private static final Map<Integer, String> strings = new HashMap<Integer, String>();

  static
  {
    String[][] table = {
      { "26", "Java Class" }, { "27", "Creates a new Java class." },
      { "146", "Applet" }, { "147", "Creates a new applet." },
      { "150", "Java Application" }, { "151", "Creates a new Java application." },
      { "152", "Dialog" }, { "153", "Creates a new dialog." },
      { "154", "Frame" }, { "155", "Creates a new frame." },
      { "158", "Bean" }, { "159", "Creates a new JavaBean." },
      { "160", "BeanInfo" }, { "161", "Creates a BeanInfo for a JavaBean." },
      { "162", "Customizer" }, { "163", "Creates a customizer for a JavaBean." },
      { "170", "SQLJ Class" }, { "171", "Creates a new SQLJ class." },
      { "214", "Buildfile" }, { "215", "Creates a new Ant buildfile." },
      { "216", "Buildfile from Project" }, { "217", "Creates an Ant buildfile from the project's settings." },
    };
    for (String[] entry : table)
      strings.put(Integer.valueOf(entry[0]), entry[1]);
  }

  private GalleryArb()
  {
  }

  public static String getString(int id)
  {
    String s = strings.get(id);
    return s == null ? "" : s;
  }

  /** The gallery's bundle: the icons of its items (none here, so actions built from it show text). */
  public static oracle.ide.util.ArrayResourceBundle getInstance()
  {
    return new oracle.ide.util.ArrayResourceBundle()
    {
      protected Object[] getContents()
      {
        return new Object[0];
      }
    };
  }

  // labels of the application, workspace, project, XML file and servlet gallery items
  static
  {
    String[][] table = {
      { "18", "Application" }, { "19", "Creates a new application (a workspace with its projects)." },
      { "20", "Empty Project" }, { "21", "Creates a new project with no files." },
      { "22", "Workspace" }, { "23", "Creates a new workspace." },
      { "30", "Web Project" }, { "31", "Creates a new project for a web application (a J2EE web module with its web.xml and WAR profile)." },
      { "40", "Project from Existing Source" }, { "41", "Creates a new project from existing source files, used in place or copied into it." },
      { "34", "Java Project" }, { "35", "Creates a new Java project, then a Java application in it." },
      { "114", "XML Document" }, { "115", "Creates a new XML document." },
      { "202", "HTTP Servlet" }, { "203", "Creates a new HTTP servlet and registers it in web.xml." },
      { "204", "Servlet Filter" }, { "205", "Creates a new servlet filter and registers it in web.xml." },
      { "206", "Servlet Listener" }, { "207", "Creates a new web application listener and registers it in web.xml." },
    };
    for (String[] entry : table)
      strings.put(Integer.valueOf(entry[0]), entry[1]);
  }

  // labels of the web page, applet page and Web Start items (from their wizards' titles), and of the
  // deployment profiles' items (the profiles' names in the deployment bundles)
  static
  {
    String[][] table = {
      { "110", "Java Web Start (JNLP) File" },
      { "111", "Creates a Java Web Start launch file (.jnlp) for an application JAR, and optionally a page that starts it." },
      { "148", "Applet HTML File" }, { "149", "Creates an HTML file hosting an applet." },
      { "186", "HTML File" }, { "187", "Creates a new HTML file." },
      { "120", "Client JAR File" }, { "121", "Creates a deployment profile for a J2EE application client JAR file." },
      { "122", "RAR File" }, { "123", "Creates a deployment profile for a J2EE connector RAR file." },
      { "124", "EAR File" }, { "125", "Creates a deployment profile for a J2EE application EAR file." },
      { "126", "EJB JAR File" }, { "127", "Creates a deployment profile for an EJB JAR file." },
      { "128", "JAR File" }, { "129", "Creates a deployment profile for a JAR file." },
      { "130", "Loadjava and Java Stored Procedures" },
      { "131", "Creates a deployment profile that loads the project's classes into a database and publishes them as stored procedures." },
      { "132", "Taglib JAR File" }, { "133", "Creates a deployment profile for a JSP tag library JAR file." },
      { "134", "WAR File" }, { "135", "Creates a deployment profile for a web module WAR file." },
    };
    for (String[] entry : table)
      strings.put(Integer.valueOf(entry[0]), entry[1]);
  }

  // labels of the web application, XSL file and JSP tag library items (from their wizards' titles)
  static
  {
    String[][] table = {
      { "64", "WebApp" }, { "65", "Creates the project's web application descriptor (web.xml)." },
      { "118", "XSL File" }, { "119", "Creates a new XSL stylesheet." },
      { "198", "JSP Tag Library" },
      { "199", "Creates a JSP tag library descriptor (TLD) for the project or for deployment as a shared library." },
    };
    for (String[] entry : table)
      strings.put(Integer.valueOf(entry[0]), entry[1]);
  }

  // labels of the XML schema, JavaScript file, JSP segment and tag library descriptor items (from
  // their wizards' titles and file types)
  static
  {
    String[][] table = {
      { "116", "XML Schema" }, { "117", "Creates a new XML schema (.xsd) with an example element." },
      { "190", "JavaScript File" }, { "191", "Creates a new JavaScript file." },
      { "196", "JSP Segment" }, { "197", "Creates a new JSP segment (1.2 fragment)." },
      { "200", "Tag Library Descriptor" },
      { "201", "Creates a JSP tag library descriptor (TLD) among the project's deployment descriptors." },
    };
    for (String[] entry : table)
      strings.put(Integer.valueOf(entry[0]), entry[1]);
  }

  // labels of the session and message-driven bean items and of a connection's trigger, sequence, synonym, table and view items
  static
  {
    String[][] table = {
      { "142", "Message-Driven Bean" }, { "143", "Creates a new message-driven bean." },
      { "144", "Session Bean" }, { "145", "Creates a new session bean." },
      { "182", "Trigger" }, { "183", "Creates a new trigger in a database connection's schema." },
      { "174", "Sequence" }, { "175", "Creates a new sequence in a database connection's schema." },
      { "176", "Synonym" }, { "177", "Creates a new synonym in a database connection's schema." },
      { "178", "Table" }, { "179", "Creates a new table in a database connection's schema." },
      { "180", "View" }, { "181", "Creates a new view in a database connection's schema." },
    };
    for (String[] entry : table)
      strings.put(Integer.valueOf(entry[0]), entry[1]);
  }

  // labels of the deployment descriptor items (named by the file each writes) and of the descriptor galleries
  static
  {
    String[][] table = {
      { "46", "J2EE Deployment Descriptor" }, { "47", "Creates a J2EE deployment descriptor in the project, in the version chosen." },
      { "48", "J2SE Deployment Descriptor" }, { "49", "Creates a J2SE deployment descriptor in the project." },
      { "50", "JBoss Deployment Descriptor" }, { "51", "Creates a JBoss deployment descriptor in the project." },
      { "52", "Server Deployment Descriptor" }, { "53", "Creates a deployment descriptor of the embedded server in the project, in the version chosen." },
      { "54", "WebLogic Deployment Descriptor" }, { "55", "Creates a WebLogic deployment descriptor in the project." },
      { "56", "application-client.xml" }, { "57", "Creates the project's application client descriptor (META-INF/application-client.xml)." },
      { "58", "application.xml" }, { "59", "Creates the project's enterprise application descriptor (META-INF/application.xml)." },
      { "60", "ejb-jar.xml" }, { "61", "Creates the project's EJB module descriptor (META-INF/ejb-jar.xml)." },
      { "62", "ra.xml" }, { "63", "Creates the project's resource adapter descriptor (META-INF/ra.xml)." },
      { "68", "data-sources.xml" }, { "69", "Creates the project's data sources descriptor of the embedded server (META-INF/data-sources.xml)." },
      { "88", "orion-application-client.xml" }, { "89", "Creates the embedded server's application client descriptor (META-INF/orion-application-client.xml)." },
      { "90", "orion-application.xml" }, { "91", "Creates the embedded server's application descriptor (META-INF/orion-application.xml)." },
      { "92", "orion-ejb-jar.xml" }, { "93", "Creates the embedded server's EJB module descriptor (META-INF/orion-ejb-jar.xml)." },
      { "94", "orion-web.xml" }, { "95", "Creates the embedded server's web module descriptor (WEB-INF/orion-web.xml)." },
      { "106", "jboss.xml" }, { "107", "Creates the JBoss EJB descriptor (META-INF/jboss.xml)." },
      { "108", "weblogic-ejb-jar.xml" }, { "109", "Creates the WebLogic EJB descriptor (META-INF/weblogic-ejb-jar.xml)." },
      { "112", "weblogic.xml" }, { "113", "Creates the WebLogic web module descriptor (WEB-INF/weblogic.xml)." },
    };
    for (String[] entry : table)
      strings.put(Integer.valueOf(entry[0]), entry[1]);
  }
}
