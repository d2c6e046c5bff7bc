/*
 * Drives the running IDE through WindowUser's helpers: it creates a composite type from the typed
 * source, then opens the Synonym dialog on the same schema and reads its first combo box. The
 * type's attributes are checked in PostgreSQL's catalogs over a separate JDBC connection. The
 * schema and the descriptor are created at the start and removed in finally, so a failure leaves
 * neither behind. The type wizard's dialog is found by the title Create Database Synonym, the same
 * title as the synonym dialog.
 */
package oracle.jdevimpl.cm.dt.wizards.type;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.text.JTextComponent;

import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.TestDb;

import org.junit.jupiter.api.Test;

/**
 * File > New > User-Defined Type Wizard on a schema's row creates the object type named and with the attributes typed
 * in its source, as a composite type of that schema; File > New > Synonym lists the connection's schemas.
 */
class UserDefinedTypeWindowTest
{
  /**
   * The connection descriptor carries the same name as the schema it works in.
   */
  private static final String CONN = "r77type";

  @Test
  void newTypeIsCreatedWithItsAttributesAndSynonymPageListsTheSchemas() throws Exception
  {
    start();
    TestDb.exec("DROP SCHEMA IF EXISTS r77type CASCADE", "CREATE SCHEMA r77type");
    ConnectionManager.getInstance().putConnectionDescriptor(CONN, TestDb.descriptor(CONN));
    try
    {
      tab("Connections");
      select("Database", CONN, "r77type");
      menu("File", "New", "User-Defined Type Wizard");
      Window dialog = dialog("Create Database Synonym");
      retype(field(dialog, "Name:"), "address");
      // After the rename, the Source field holds a generated skeleton that already uses the new
      // name; it is then replaced as a whole.
      assertEquals("TYPE address AS OBJECT ( a null );", onEdt(() -> field(dialog, "Source:").getText()));
      retype(field(dialog, "Source:"), "TYPE address AS OBJECT (street varchar(40), zip integer);");
      press(dialog, "OK");
      closed(dialog);
      // Each attribute is joined to the composite type through pg_type.typrelid and filtered to
      // user columns with attnum above 0; they are listed in order as name plus formatted type, so
      // varchar(40) reads back as character varying(40).
      try (Connection c = TestDb.connect();
           PreparedStatement ps = c.prepareStatement("SELECT string_agg(a.attname || ' ' || format_type(a.atttypid, a.atttypmod), ', '"
             + " ORDER BY a.attnum) FROM pg_attribute a JOIN pg_type t ON t.typrelid = a.attrelid"
             + " JOIN pg_namespace n ON n.oid = t.typnamespace WHERE n.nspname = ? AND t.typname = ? AND a.attnum > 0"))
      {
        ps.setString(1, "r77type");
        ps.setString(2, "address");
        try (ResultSet rs = ps.executeQuery())
        {
          assertTrue(rs.next());
          assertEquals("street character varying(40), zip integer", rs.getString(1));
        }
      }
      path("Database", CONN, "r77type", "Types", "address");

      select("Database", CONN, "r77type");
      menu("File", "New", "Synonym");
      Window synonym = dialog("Create Database Synonym");
      // The combo items are read and turned into strings on the event dispatch thread, before the
      // dialog is cancelled; the first combo box in the dialog is taken as the schema list.
      List<String> schemas = onEdt(() -> {
        List<String> items = new ArrayList<>();
        JComboBox box = all(synonym, JComboBox.class).get(0);
        for (int i = 0; i < box.getItemCount(); i++)
          items.add(String.valueOf(box.getItemAt(i)));
        return items;
      });
      press(synonym, "Cancel");
      closed(synonym);
      // containsAll lets the list hold further schemas besides these two.
      assertTrue(schemas.containsAll(List.of("public", "r77type")), schemas.toString());
    }
    finally
    {
      tab("Applications");
      ConnectionManager.getInstance().removeConnectionDescriptor(CONN);
      TestDb.exec("DROP SCHEMA IF EXISTS r77type CASCADE");
    }
  }

  /** Selects the field's text (Ctrl+A) and types text over it. */
  private static void retype(JTextComponent field, String text) throws Exception
  {
    // Focus is requested on the event dispatch thread first, so the Ctrl+A that follows goes to
    // this field.
    onEdt(() -> field.requestFocusInWindow());
    key(field, KeyEvent.VK_A, InputEvent.CTRL_DOWN_MASK);
    type(field, text);
  }
}
