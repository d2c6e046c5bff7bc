/*
 * Registers an XDoclet Configuration entry for a panel tree. The constructor gives its label and
 * the XDocletConfigPanel class, newTraversable builds that panel, and both child methods return
 * null.
 */
package oracle.jdevimpl.xdoclet.config;

import oracle.ide.panels.Navigable;
import oracle.ide.panels.Traversable;

public class XDocletConfigNode extends Navigable
{
  public XDocletConfigNode()
  {
    super(XDocletArb.getString(XDocletArb.
                               XDOC_CONFIG_NODE_XDOCLET_CONFIG_LABEL),
          XDocletConfigPanel.class);
  }

  protected Traversable newTraversable()
  {
    return new XDocletConfigPanel();
  }

  protected Navigable[] getChildNavigables()
  {
    return null;
  }

  protected Navigable[] createChildren()
  {
    return null;
  }
}
