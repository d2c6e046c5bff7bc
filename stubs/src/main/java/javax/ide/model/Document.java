// Stand-in for the JSR-198 extension API's document (javax.ide.model.Document): a document of the IDE, known by its URI.
package javax.ide.model;

import java.net.URI;

public class Document
{
  private URI uri;

  public URI getURI()
  {
    return uri;
  }

  public void setURI(URI uri)
  {
    this.uri = uri;
  }
}
