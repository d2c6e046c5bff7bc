/*
 * Turns a schema file name into a URL for that entry inside the jar whose URL was given at
 * construction.
 */
package oracle.jdevimpl.xml;

import java.net.URL;

import oracle.ide.net.URLFactory;

public class SchemaLocator
{
  private URL jarFileUrl;

  public SchemaLocator()
  {
  }

  public SchemaLocator(URL jarFileUrl)
  {
    this.jarFileUrl = jarFileUrl;
  } 

  public URL getSchemaLocation(String fName)
  {
    return URLFactory.newJarURL(jarFileUrl, fName);
  }
}
