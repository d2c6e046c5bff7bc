package oracle.jdeveloper.usage.util;

import java.net.URL;

import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.TextNode;
import oracle.javatools.buffer.TextBuffer;

/**
 * Node helpers of the usage search.
 */
public final class NodeUtilities
{
  private NodeUtilities()
  {
  }

  /** The text buffer of the node at url (opened when needed), or null when it has no text. */
  public static TextBuffer getTextBufferFor(URL url)
  {
    try
    {
      Node node = NodeFactory.findOrCreate(url);
      return node instanceof TextNode ? ((TextNode) node).acquireTextBuffer() : null;
    }
    catch (ReflectiveOperationException e)
    {
      return null;
    }
  }
}
