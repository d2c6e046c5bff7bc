/*
 * Represents a version history editor document. Each instance is marked closeable and always
 * reports itself as not dirty. On close it removes its URL from the NodeFactory cache, so a later
 * open builds a new node; its icon is resource 202.
 */
package oracle.jdeveloper.vcs.versionhistory;

import java.io.IOException;
import java.net.URL;

import javax.swing.Icon;

import oracle.ide.model.ElementAttributes;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.jdeveloper.resource.VCSArb;

/**
 * Node for the Version History Editor.
 */
public class VersionHistoryNode extends Node
{
  //-------------------- Constructors --------------------

  public VersionHistoryNode()
  {
    super();

    // Closeable. Non-dirtyable.
    ElementAttributes attr = (ElementAttributes) getAttributes();
    attr.set(ElementAttributes.CLOSEABLE);
  }

  public VersionHistoryNode(URL url)
  {
    super(url);

    // Closeable. Non-dirtyable.
    ElementAttributes attr = (ElementAttributes) getAttributes();
    attr.set(ElementAttributes.CLOSEABLE);
  }

  // overrides Node
  public boolean isDirty()
  {
    return false;
  }

  // overrides Node
  protected void closeImpl() throws IOException
  {
    // Super close runs first; then the URL is uncached, so the next findOrCreate creates a new
    // node.
    super.closeImpl();
    // flush node from cache
    NodeFactory.uncache(getURL());
  }

  public Icon getIcon()
  {
    return VCSArb.getIcon(202);
  }
}
