/*
 * Resolves a schema location by prefixing its file name with META-INF/ and asking the base
 * locator, built from the given JAR URL.
 */
package oracle.jdevimpl.xml;

import java.net.URL;

import oracle.ide.util.FilePath;

public class Oc4jSchemaLocator extends SchemaLocator {
  
  public Oc4jSchemaLocator(URL jarFileUrl) {
    super(jarFileUrl);
  }

  public URL getSchemaLocation(String schemaLocation) {
    String filename = FilePath.getFilename(schemaLocation);
    return super.getSchemaLocation("META-INF/" + filename);
  }
}
