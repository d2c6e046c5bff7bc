/*
 * Controls three JAXP factory system properties, with two index-aligned sets of implementation
 * class names, one for JDK 1.4 and one for 1.5 or later. override sets them in the running VM.
 * restore puts back the values captured when the class was initialized, and removes those that
 * were unset. getCommandLineArgs builds the matching -D options for a child VM of a given version.
 */
package oracle.jdevimpl.ant.runner;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.util.JDK;
import oracle.ide.util.VersionNumber;

public class JAXPProperties
{
  private static final String[] properties = 
    new String[]
    {
    "javax.xml.transform.TransformerFactory",
    "javax.xml.parsers.SAXParserFactory",
    "javax.xml.parsers.DocumentBuilderFactory"
  };
    
  private static final String[] jdk14values = 
    new String[]
    {
    "org.apache.xalan.processor.TransformerFactoryImpl",
    "org.apache.crimson.jaxp.SAXParserFactoryImpl",
    "org.apache.crimson.jaxp.DocumentBuilderFactoryImpl"
  };
  
  private static final String[] jdk15values = 
    new String[]
    {
    "com.sun.org.apache.xalan.internal.xsltc.trax.TransformerFactoryImpl",
    "com.sun.org.apache.xerces.internal.jaxp.SAXParserFactoryImpl",
    "com.sun.org.apache.xerces.internal.jaxp.DocumentBuilderFactoryImpl"
  };
  
  /**
   * Captured once, at class initialization, so restore returns the properties to their values at
   * the class's first use, not to their values just before the latest override.
   */
  private static final String[] oldValues = 
    new String[]
    {
    System.getProperty(properties[0]),
    System.getProperty(properties[1]),
    System.getProperty(properties[2])
  };
  
  public static final void override()
  {
    String[] values = JDK.IS_JDK15 ? jdk15values : jdk14values;
    for (int ii = 0; ii < properties.length; ii++)
      System.setProperty(properties[ii], values[ii]);
  }
  
  public static final void restore()
  {
    for (int ii = 0; ii < properties.length; ii++)
    {
      // if old value is null, remove the property
      if (oldValues[ii] == null)
        System.getProperties().remove(properties[ii]);
      else
        System.setProperty(properties[ii], oldValues[ii]);
    }
  }
  
  public static final List getCommandLineArgs(VersionNumber vn)
  {
    ArrayList result = new ArrayList(properties.length); 
    String[]  values;
    final VersionNumber jdk15 = new VersionNumber("1.5");
    // The version check against 1.5 picks the set; with the 1.4 set one entry reads
    // "-Djavax.xml.parsers.SAXParserFactory=org.apache.crimson.jaxp.SAXParserFactoryImpl".
    values = vn.isAfter(jdk15, true) ? jdk15values : jdk14values;
    
    for (int ii = 0; ii < properties.length; ii++)
      result.add("-D" + properties[ii] + "=" + values[ii]);
    
    return result;
  }
}
