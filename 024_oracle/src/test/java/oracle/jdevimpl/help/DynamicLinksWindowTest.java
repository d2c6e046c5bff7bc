/*
 * Opens Help > Dynamic Links in the running IDE and waits for the help window's tab pane. The
 * titles of all its tabs are read on the event thread, and the test requires both Contents and
 * Dynamic Links among them.
 */
package oracle.jdevimpl.help;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTabbedPane;

import oracle.ide.Ide;

import org.junit.jupiter.api.Test;

/** Help > Dynamic Links in the IDE start's main window: the help window's tabs read their titles. */
class DynamicLinksWindowTest
{
  @Test
  void helpWindowTabsReadTheirTitles() throws Exception
  {
    start();
    menu("Help", "Dynamic Links");
    // waitFor keeps calling helpTabs until the pane is showing, because the help window may appear
    // after the menu returns.
    waitFor(() -> helpTabs() != null, "the help window's tabs");
    List<String> titles = onEdt(() -> {
      List<String> t = new ArrayList<>();
      for (int i = 0; i < helpTabs().getTabCount(); i++)
        t.add(helpTabs().getTitleAt(i));
      return t;
    });
    assertTrue(titles.containsAll(List.of("Contents", "Dynamic Links")), titles.toString());
  }

  /**
   * Returns the first showing tab pane in the main window that has a tab titled Contents, or null.
   */
  private static JTabbedPane helpTabs()
  {
    for (JTabbedPane tabs : all(Ide.getMainWindow(), JTabbedPane.class))
      for (int i = 0; i < tabs.getTabCount(); i++)
        if ("Contents".equals(tabs.getTitleAt(i)) && tabs.isShowing())
          return tabs;
    return null;
  }
}
