// Stand-in for the IDE's generic content-set page: the settings page of a content set without a page of its own.
package oracle.jdeveloper.resources;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.Navigable;

public class GenericPanel extends DefaultTraversablePanel
{
  /** The page entry labelled label for the content set under contentSetKey. */
  public static Navigable getNavigable(String label, String contentSetKey)
  {
    return new Navigable(label, GenericPanel.class);
  }
}
