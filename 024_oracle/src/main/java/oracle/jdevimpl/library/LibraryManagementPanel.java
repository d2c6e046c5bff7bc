package oracle.jdevimpl.library;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The Manage Libraries dialog's pages beyond the IDE's own: add-ins register a page (its title
 * and its panel class) for the libraries they manage.
 */
public final class LibraryManagementPanel
{
  /** Page titles to panel classes, in the order registered; a title registered again is replaced. */
  private static final Map panels = new LinkedHashMap();

  private LibraryManagementPanel()
  {
  }

  public static synchronized void registerPanel(String displayName, Class panelClass)
  {
    panels.put(displayName, panelClass);
  }
}
