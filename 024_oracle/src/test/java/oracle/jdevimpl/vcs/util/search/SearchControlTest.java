/*
 * Supplies a SearchLister whose setup gives the control id, the optional result keys and the idle
 * status text, and whose worker adds two fixed rows or throws SearchException when no folder is
 * given. SearchControl runs the worker off the calling thread, so each refresh is followed by
 * polling until the control is idle and its table exists, then an empty invokeAndWait flushes
 * queued Swing work. A column hidden through the table's ColumnHideDecorator on one control is
 * also absent from a second control with the same id, and it is shown again before both windows
 * close.
 */
package oracle.jdevimpl.vcs.util.search;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import oracle.ide.docking.DockStation;
import oracle.jdeveloper.vcs.migrate.VCSListCheckoutsSetup;

import org.junit.jupiter.api.Test;

/**
 * A version system's search (here: list checkouts) runs on its own thread and shows its results
 * in a docked window; a column the user hides stays hidden for the next window; a failed search
 * says why in the status line.
 */
class SearchControlTest
{
  static final class Checkouts implements SearchLister
  {
    final SearchSetup setup = new VCSListCheckoutsSetup()
    {
      public String getControlId()
      {
        return "h7checkouts";
      }

      public Object[] getOptionalResultKeys()
      {
        // Optional columns follow Name in this order, so the table reads Name, Revision, User as
        // columns 0 to 2.
        return new Object[] { "Revision", "User" };
      }

      public String getStatusIdle(Map args)
      {
        return "Checkouts under " + args.get("dir");
      }
    };

    public SearchSetup getSearchSetup()
    {
      return setup;
    }

    public SearchWorker getSearchWorker()
    {
      return (args, results) -> {
        // An empty argument map reaches this branch; the exception's message becomes the status
        // bar text.
        if (args.get("dir") == null)
          throw new SearchException("No folder to search.");
        results.addResult(Map.of("Name", "A.java", "Revision", "1.2", "User", "ann"));
        results.addResult(Map.of("Name", "B.java", "Revision", "1.7", "User", "bob"));
      };
    }
  }

  private static void waitFor(SearchControl control) throws Exception
  {
    // Up to 200 polls of 10 ms, about 2 s, for the search to start and the table to appear; the
    // short sleep and the second loop then wait out any work still busy.
    for (int i = 0; i < 200 && (control.isBusy() || control.getPanel().getTable() == null); i++)
      Thread.sleep(10);
    Thread.sleep(20);
    while (control.isBusy())
      Thread.sleep(10);
    // invokeAndWait returns only after the Swing events queued before it, so table and status
    // updates are in place before the assertions.
    SwingUtilities.invokeAndWait(() -> { });
  }

  @Test
  void resultsShownInADockedWindowAndColumnsRemembered() throws Exception
  {
    SearchControl control = new SearchControl(new Checkouts());
    control.refresh(Map.of("dir", "/repo"));
    waitFor(control);
    assertTrue(DockStation.getDockStation().isDockableVisible(control.getWindow()));
    TableModel shown = control.getPanel().getTable().getModel();
    assertEquals(2, shown.getRowCount());
    assertEquals(List.of("Name", "Revision", "User"),
                 List.of(shown.getColumnName(0), shown.getColumnName(1), shown.getColumnName(2)));
    assertEquals("1.7", shown.getValueAt(1, 1));
    assertEquals("Checkouts under /repo", control.getPanel().getStatusBar().getText());

    // The shown model is the decorator itself; hiding column 1 (Revision) shifts User to index 1,
    // so row 0 reads 'ann' and two columns remain.
    ColumnHideDecorator columns = (ColumnHideDecorator) shown;
    columns.setColumnVisible(1, false);
    assertEquals("ann", shown.getValueAt(0, 1));
    assertEquals(2, shown.getColumnCount());

    // a new window of the same search starts without the hidden column; a failed search says why
    SearchControl again = new SearchControl(new Checkouts());
    again.refresh(Map.of());
    waitFor(again);
    assertEquals("No folder to search.", again.getPanel().getStatusBar().getText());
    assertEquals(List.of("Name", "User"), List.of(again.getPanel().getTable().getModel().getColumnName(0),
                                                  again.getPanel().getTable().getModel().getColumnName(1)));
    // Shows Revision again so the next control with this id starts with all three columns.
    columns.setColumnVisible(1, true);
    again.close();
    control.close();
    // close takes the docked window out of view.
    assertFalse(DockStation.getDockStation().isDockableVisible(control.getWindow()));
  }
}
