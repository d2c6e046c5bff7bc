/*
 * Resolves a schema location to the class-path resource named /META-INF/ plus the location's file
 * name, found through the class loader of this class, and passes no JAR URL to the base locator.
 */
package oracle.jdevimpl.xml;

import java.net.URL;

import oracle.ide.util.FilePath;

/**
 * Looks up schemas as class-path resources under /META-INF/.
 */
public class J2eeSchemaLocator extends SchemaLocator {

  // No JAR file for this one.
  public J2eeSchemaLocator() {
    super(null);
  }

  public URL getSchemaLocation(String schemaLocation) {
    String filename = FilePath.getFilename(schemaLocation);

    Class c = _j2eeSchemaLocator;
    if (c == null)
      c = _j2eeSchemaLocator = classForName("oracle.jdevimpl.xml.J2eeSchemaLocator");
    
    // The leading slash makes the resource name absolute, and getResource returns null when no
    // such resource exists.
    return c.getResource("/META-INF/" + filename);
  }
  
  private static Class _j2eeSchemaLocator;
  
  static Class classForName(String pClassName) {
    try 
      { return Class.forName(pClassName); }
    catch (ClassNotFoundException e) 
      { throw new NoClassDefFoundError(e.getMessage()); }
  }
}
