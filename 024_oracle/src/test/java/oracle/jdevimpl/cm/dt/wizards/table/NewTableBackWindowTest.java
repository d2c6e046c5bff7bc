/*
 * Drives File > New > Table with a schema of a fresh connection selected. The test passes the
 * first page, names the table dept and moves on to the Columns page, then goes back with < Back
 * and checks that no message window opened. Pressing Next > twice returns to the empty Columns
 * page and tries to leave it, which must bring up a "Columns" dialog and leave the page in place.
 * finally cancels the wizard if it opened and removes the schema and descriptor.
 */
package oracle.jdevimpl.cm.dt.wizards.table;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;

import oracle.ide.Ide;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.TestDb;

import org.junit.jupiter.api.Test;

/** File > New > Table: < Back leaves the Columns page not filled yet without a word; Next still refuses it. */
class NewTableBackWindowTest
{
  @Test
  void backLeavesTheEmptyColumnsPageAndNextRefusesIt() throws Exception
  {
    start();
    TestDb.exec("DROP SCHEMA IF EXISTS r113tab CASCADE", "CREATE SCHEMA r113tab");
    ConnectionManager.getInstance().putConnectionDescriptor("r113tab", TestDb.descriptor("r113tab"));
    // Stays null until the dialog opens, so finally only cancels a wizard that exists.
    Window wizard = null;
    try
    {
      tab("Connections");
      select("Database", "r113tab", "r113tab");
      menu("File", "New", "Table");
      wizard = dialog("Create Table");
      // wizard is reassigned and so cannot be used in a lambda; page is a final alias of the same
      // window.
      Window page = wizard;
      press(wizard, "Next >");
      clickOn(field(wizard, "Name:"));
      type(field(wizard, "Name:"), "dept");
      press(wizard, "Next >");
      // The Columns page is recognised by its "Add" text.
      waitFor(() -> texts(page).contains("Add"), "the Columns page; it shows " + texts(page));
      press(wizard, "< Back");
      field(page, "Name:");   // the name page again
      // Exactly one showing window besides the main window, the wizard, means Back raised no
      // message; onEdt returns a boxed value, hence the cast.
      assertEquals(1L, (long) onEdt(() -> java.util.Arrays.stream(Window.getWindows())
        .filter(w -> w.isShowing() && w != Ide.getMainWindow()).count()), "no message, the wizard only");
      // The first Next > goes back to the Columns page; the second tries to leave it with no
      // columns.
      press(wizard, "Next >");
      press(wizard, "Next >");
      Window refusal = dialog("Columns");
      press(refusal, "OK");
      closed(refusal);
      assertTrue(texts(page).contains("Add"), texts(page));
    }
    finally
    {
      // Cancel closes the wizard before the schema is dropped.
      if (wizard != null)
        press(wizard, "Cancel");
      tab("Applications");
      ConnectionManager.getInstance().removeConnectionDescriptor("r113tab");
      TestDb.exec("DROP SCHEMA IF EXISTS r113tab CASCADE");
    }
  }
}
