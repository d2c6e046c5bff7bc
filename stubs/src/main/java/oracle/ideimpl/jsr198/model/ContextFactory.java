// Stand-in for the IDE host's JSR-198 bridge context factory: the extension API's context for an IDE context (the document of its node).
package oracle.ideimpl.jsr198.model;

import java.net.URISyntaxException;

import javax.ide.model.Document;

public final class ContextFactory
{
  private ContextFactory()
  {
  }

  /** The context whose document stands for the IDE context's node (null URI for a node without one). */
  public static javax.ide.command.Context createJsrContext(oracle.ide.Context context)
  {
    Document document = new Document();
    if (context != null && context.getNode() != null && context.getNode().getURL() != null)
    {
      try
      {
        document.setURI(context.getNode().getURL().toURI());
      }
      catch (URISyntaxException e)
      {
        throw new IllegalArgumentException(e);
      }
    }
    return new javax.ide.command.Context(document);
  }
}
