// Stand-in for the JSR-198 extension API's document (javax.ide.model.Document): a document of the IDE, known by its URI.
package javax.ide.model;

import java.net.URI;

public class Document implements Element
{
  private javax.ide.model.spi.ElementImpl impl;

  /** The host's implementation of this document, from the host's model adapter factory. */
  protected synchronized javax.ide.model.spi.ElementImpl getElementImpl()
  {
    if (impl == null)
      impl = javax.ide.model.spi.ModelAdapterFactory.getModelAdapterFactory().getImpl(this);
    return impl;
  }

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
