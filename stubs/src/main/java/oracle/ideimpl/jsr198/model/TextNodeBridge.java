// Stand-in for the IDE host's JSR-198 bridge of a text node (oracle.ideimpl.jsr198.model.TextNodeBridge): the host's side of a document, known by its URI, over the IDE's node there.
package oracle.ideimpl.jsr198.model;

import java.net.MalformedURLException;
import java.net.URI;

import javax.ide.model.spi.ElementImpl;

import oracle.ide.model.Element;
import oracle.ide.model.NodeFactory;

public class TextNodeBridge implements ElementImpl
{
  private final URI uri;

  public TextNodeBridge(URI uri)
  {
    this.uri = uri;
  }

  public URI getURI()
  {
    return uri;
  }

  /** The IDE's node at the document's URI (opened if not yet), or null. */
  public Element getIdeElement()
  {
    try
    {
      return uri == null ? null : NodeFactory.findOrCreate(uri.toURL());
    }
    catch (MalformedURLException e)
    {
      return null;
    }
    catch (Exception e)
    {
      throw new IllegalStateException(e);
    }
  }
}
