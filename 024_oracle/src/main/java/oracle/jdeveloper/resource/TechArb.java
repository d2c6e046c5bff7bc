/*
 * Holds the English text for a technology-selection settings panel: four panel labels, then a name
 * and a description for each of ten technologies, all in one array whose positions are named by
 * the int key constants. One shared bundle is loaded once, during class initialization, by asking
 * BundleLoader for the bundle named after this class, using this class's loader. The static
 * getters read through that shared bundle rather than through an instance. Each key constant must
 * stay equal to the position of its string in the contents array.
 */
package oracle.jdeveloper.resource;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class TechArb
  extends ArrayResourceBundle
{
  // Lazily resolved TechArb class, used for the bundle name and class loader
  private static Class techArbClass;
  /**
   * The two conditionals run left to right: the first finds techArbClass null, resolves the class
   * and stores it, and the second sees it set and reuses it. That one lookup supplies both the
   * bundle name and the class loader. If the bundle returned is not an ArrayResourceBundle, the
   * cast fails and so does class initialization.
   */
  private static final ArrayResourceBundle resources = (ArrayResourceBundle)BundleLoader.getBundle((techArbClass == null?
                                                                                                  techArbClass =
                                                                                                  classForName("oracle.jdeveloper.resource.TechArb"):
                                                                                                  techArbClass).getName(), (techArbClass ==
                                                                                                                 null?
                                                                                                                 techArbClass =
                                                                                                                 classForName("oracle.jdeveloper.resource.TechArb"):
                                                                                                                 techArbClass).getClassLoader());
  /**
   * Keys 0 to 3 index the panel title and three labels. From 4 on, each technology takes an even
   * key for its name and the next odd key for its description.
   */
  public static final int TECHNOLOGIES_SETTINGS_PANEL_TITLE = 0;
  public static final int AVAILABLE_TECHNOLOGIES_LABEL = 1;
  public static final int SELECTED_TECHNOLOGIES_LABEL = 2;
  public static final int TECHNOLOGY_DESCRIPTION_LABEL = 3;
  /**
   * For example, EJB_TECH 4 selects contents[4], "EJB", and EJB_TECH_DESC 5 selects the EJB
   * description that follows it.
   */
  public static final int EJB_TECH = 4;
  public static final int EJB_TECH_DESC = 5;
  public static final int HTML_TECH = 6;
  public static final int HTML_TECH_DESC = 7;
  public static final int JAVA_TECH = 8;
  public static final int JAVA_TECH_DESC = 9;
  public static final int JAVA_BEANS_TECH = 10;
  public static final int JAVA_BEANS_TECH_DESC = 11;
  public static final int STRUTS_TECH = 12;
  public static final int STRUTS_TECH_DESC = 13;
  public static final int SWING_AWT_TECH = 14;
  public static final int SWING_AWT_TECH_DESC = 15;
  public static final int XML_TECH = 16;
  public static final int XML_TECH_DESC = 17;
  public static final int ANT_TECH = 18;
  public static final int ANT_TECH_DESC = 19;
  public static final int WEB_SERVICES_TECH = 20;
  public static final int WEB_SERVICES_TECH_DESC = 21;
  public static final int DATABASE_TECH = 22;
  public static final int DATABASE_TECH_DESC = 23;
  /**
   * Entry order is the key mapping, so inserting or removing a string shifts every later entry off
   * its constant; the constants and the array must change together. The 24 entries match keys 0 to
   * 23.
   */
  private static final Object[] contents =
  {
    "Technology Scope", "&Available Technologies:", "&Selected Technologies:",
    "&Technology Description:", "EJB",
    "Enterprise JavaBeans (EJB) is a component architecture for the development and deployment of component-based distributed business applications.",
    "HTML",
    "HyperText Markup Language (HTML) is the standard syntax for publishing hypertext on the World Wide Web.",
    "Java",
    "The Java programming language is a simple, object-oriented language designed to meet the challenges of application development in the context of heterogeneous, network-wide distributed environments.",
    "JavaBeans",
    "JavaBeans is a portable, platform-independent component model written in the Java programming language that enables developers to write reusable components.",
    "Struts",
    "Struts is an open source framework from the Apache Software Foundation that simplifies creating web applications based on the Model2 pattern. At its core, Struts provides an action-based page flow controller for running web application clients.",
    "Swing/AWT",
    "Swing and AWT provide APIs that support building cross-platform graphical user interfaces for Java-based client applications.",
    "XML",
    "Extensible Markup Language (XML) provides a syntax for describing and structuring data independent from application logic and is used extensively in web-based technologies.",
    "Ant",
    "Apache Ant is an XML-based build utility. Ant is similar in functionality to Make, but supports cross-platform builds and is easily extensible.",
    "Web Services",
    "Web services are application services used in a distributed environment to receive and process requests, and to return responses based on those requests.",
    "Database",
    "Database development is available offline in the context of a project, allowing developers to create and manipulate schemas of database objects which can be generated to a database or to SQL scripts.  Database objects can also be imported from a database into a project."
  };

  /**
   * Returns the shared bundle loaded during class initialization, not a new instance.
   */
  public static final ArrayResourceBundle getInstance() { return resources; }

  /**
   * Passes the key unchanged to getStringImpl on the shared bundle. No range check happens here,
   * so a key outside 0 to 23 is left to that method.
   */
  public static String getString(int key) { return resources.getStringImpl(key);
  }

  /**
   * Like getString, this accessor and getInteger pass the key straight to the matching Impl method
   * of the shared bundle.
   */
  public static char getChar(int key) { return resources.getCharImpl(key); }

  public static Integer getInteger(int key)
  {
    return resources.getIntegerImpl(key);
  }

  /**
   * Supplies the array that the ArrayResourceBundle base reads. It returns the static array
   * itself, so changing an element would change the result of every later lookup.
   */
  protected Object[] getContents() { return contents; }

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error, and
   * keeps the original message. This lets the static field initializer above call it, since a
   * static initializer cannot throw checked exceptions.
   */
  static Class classForName(String className)
  {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
