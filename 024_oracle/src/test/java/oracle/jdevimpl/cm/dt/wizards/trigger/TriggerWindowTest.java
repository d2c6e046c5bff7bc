/*
 * Drives the running IDE through WindowUser's static helpers: pick a tab, select a tree row,
 * choose a menu item, find the dialog, type and press buttons. Each test then checks PostgreSQL's
 * catalogs over a separate JDBC connection. Every test builds its own schema and registers a
 * connection descriptor under the schema's name. In finally it switches back to the Applications
 * tab, removes the descriptor and drops the schema, so a failed assertion doesn't leave either
 * behind for later tests.
 */
package oracle.jdevimpl.cm.dt.wizards.trigger;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Window;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JRadioButton;
import javax.swing.JTextArea;

import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.TestDb;

import org.junit.jupiter.api.Test;

/**
 * File > New > Trigger, offered with a database connection's row selected, creates the trigger typed in that database;
 * File > New > View, on a schema's row, runs the view wizard to the view of the query typed in that schema.
 */
class TriggerWindowTest
{
  @Test
  void newTriggerOfTheSelectedConnectionIsCreatedInItsDatabase() throws Exception
  {
    start();
    // The trigger function sets NEW.changed to now(); only its existence matters here, because the
    // test checks which table the trigger is on and never inserts a row.
    TestDb.exec("DROP SCHEMA IF EXISTS r72trg CASCADE", "CREATE SCHEMA r72trg",
                "CREATE TABLE r72trg.dept (id integer, changed timestamp)",
                "CREATE FUNCTION r72trg.stamp() RETURNS trigger LANGUAGE plpgsql AS 'BEGIN NEW.changed := now(); RETURN NEW; END'");
    ConnectionDescriptor d = TestDb.descriptor("r72trg");
    // The descriptor is registered under the schema's name, and select then finds the connection's
    // row by that name under Database.
    ConnectionManager.getInstance().putConnectionDescriptor("r72trg", d);
    try
    {
      tab("Connections");
      select("Database", "r72trg");
      menu("File", "New", "Trigger");
      Window dialog = dialog("Trigger");
      // The component lookup runs on the event dispatch thread through onEdt; the dialog's first
      // text area takes the trigger's text, which names both the trigger and its table.
      type(onEdt(() -> all(dialog, JTextArea.class).get(0)),
           "dept_changed BEFORE INSERT ON r72trg.dept FOR EACH ROW EXECUTE FUNCTION r72trg.stamp()");
      press(dialog, "OK");
      closed(dialog);
      try (Connection c = TestDb.connect();
           PreparedStatement ps = c.prepareStatement("SELECT tgrelid::regclass::text FROM pg_trigger WHERE tgname = ?"))
      {
        ps.setString(1, "dept_changed");
        try (ResultSet rs = ps.executeQuery())
        {
          assertEquals(true, rs.next());
          assertEquals("r72trg.dept", rs.getString(1));
        }
      }
      tab("Applications");
      // With a project row selected instead of a connection, the Trigger item must be disabled.
      select("Application1.jws", "Project1.jpr");
      assertFalse(onEdt(menuItem("File", "New", "Trigger")::isEnabled));
      // Clears any open menu path before the finally block switches tabs.
      onEdt(() -> { javax.swing.MenuSelectionManager.defaultManager().clearSelectedPath(); return null; });
    }
    finally
    {
      tab("Applications");
      ConnectionManager.getInstance().removeConnectionDescriptor("r72trg");
      TestDb.exec("DROP SCHEMA IF EXISTS r72trg CASCADE");
    }
  }

  @Test
  void newViewOfTheSelectedSchemaIsCreatedWithTheQueryTyped() throws Exception
  {
    start();
    TestDb.exec("DROP SCHEMA IF EXISTS r72view CASCADE", "CREATE SCHEMA r72view", "CREATE TABLE r72view.dept (id integer, name text)");
    ConnectionManager.getInstance().putConnectionDescriptor("r72view", TestDb.descriptor("r72view"));
    try
    {
      tab("Connections");
      // This path goes one level deeper than in the trigger test, down to the schema's row under
      // the connection.
      select("Database", "r72view", "r72view");
      menu("File", "New", "View");
      Window wizard = dialog("Create View");
      // The first Next leaves the opening page; the view is then named on the page that has a Name
      // field.
      press(wizard, "Next >");
      fill(wizard, "Name:", "dept_names");
      press(wizard, "Next >");
      // Picks the radio button whose text begins with Write, so the query is typed in; the text
      // area that is both showing and editable is then the one typed into.
      click(onEdt(() -> all(wizard, JRadioButton.class).stream().filter(b -> b.getText().startsWith("Write")).findFirst().get()));
      type(onEdt(() -> all(wizard, JTextArea.class).stream().filter(a -> a.isShowing() && a.isEditable()).findFirst().get()),
           "SELECT name FROM r72view.dept");
      press(wizard, "Finish");
      closed(wizard);
      try (Connection c = TestDb.connect();
           PreparedStatement ps = c.prepareStatement("SELECT definition FROM pg_views WHERE schemaname = ? AND viewname = ?"))
      {
        ps.setString(1, "r72view");
        ps.setString(2, "dept_names");
        try (ResultSet rs = ps.executeQuery())
        {
          assertEquals(true, rs.next());
          // PostgreSQL stores the view's query in its own normalized form, with the column
          // qualified by its table and a closing semicolon; collapsing whitespace makes line
          // breaks and indentation irrelevant.
          assertEquals("SELECT dept.name FROM r72view.dept;", rs.getString(1).replaceAll("\\s+", " ").trim());
        }
      }
    }
    finally
    {
      tab("Applications");
      ConnectionManager.getInstance().removeConnectionDescriptor("r72view");
      TestDb.exec("DROP SCHEMA IF EXISTS r72view CASCADE");
    }
  }
}
