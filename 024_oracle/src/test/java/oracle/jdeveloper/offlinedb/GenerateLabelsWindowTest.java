package oracle.jdeveloper.offlinedb;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.Ide;
import oracle.javatools.db.Column;
import oracle.javatools.db.Table;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * An offline schema's Generate: the script page labels its file field, the database page its connection box and
 * schema field, each label with its mnemonic; File > New > Application labels its name field with its mnemonic.
 */
@ExtendWith(UserProject.class)
class GenerateLabelsWindowTest
{
  @Test
  void generatePagesAndNewApplicationLabelTheirFields(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Kiln");
    menu("File", "New", "Schema");
    Window schema = dialog("Create Offline Schema");
    clickOn(field(schema, "Name:"));
    key(field(schema, "Name:"), KeyEvent.VK_A, InputEvent.CTRL_DOWN_MASK); // the suggested name replaced
    type(field(schema, "Name:"), "KILN");
    press(schema, "OK");
    closed(schema);
    path(project.row("Offline Database Sources", "KILN"));
    // a table to generate (File > New > Table makes none in an offline schema): through the schema's provider
    onEdt(() -> {
      OfflineDBObjectProvider pro = OfflineDBObjectProvider.getDBObjectProvider(Ide.getActiveProject());
      Table table = new Table("firings", pro.getSchema("KILN"));
      table.addColumn(new Column("id", "integer", true));
      pro.createObject(table, false);
      return null;
    });
    popupMenu(rightClick(project.row("Offline Database Sources", "KILN")), "Generate or Reconcile Objects...");
    Window wizard = windowShowing("Next >");
    try
    {
      press(wizard, "Next >");
      choose(wizard, "firings");
      press(wizard, ">");
      press(wizard, "Next >");
      press(wizard, "SQL script");
      press(wizard, OfflineDBArb.getString(OfflineDBArb.DATABASE));
      press(wizard, "Next >");
      assertEquals("SQL File Name: S field", labels(wizard, "SQL File Name:"));
      clickOn(field(wizard, "SQL File Name:"));
      type(field(wizard, "SQL File Name:"), new File(dir, "kiln.sql").getPath());
      press(wizard, "Next >");
      assertEquals("Connection: C box, Schema: S field", labels(wizard, "Connection:", "Schema:"));
    }
    finally
    {
      onEdt(() -> { wizard.dispose(); return null; });
    }

    menu("File", "New", "Application");
    Window application = windowShowing("Application Name:");
    assertEquals("Application Name: A field", labels(application, "Application Name:"));
    press(application, "Cancel");
    closed(application);
  }

  /** Each showing label reading one of the texts (once all show): its text, its mnemonic and the kind of component it labels. */
  private static String labels(Window window, String... texts) throws Exception
  {
    waitFor(() -> all(window, JLabel.class).stream().filter(l -> l.isShowing() && List.of(texts).contains(l.getText())).count()
                  == texts.length, "labels " + List.of(texts) + " in " + texts(window));
    return onEdt(() -> {
      List<String> found = new ArrayList<String>();
      for (JLabel l : all(window, JLabel.class))
        if (l.isShowing() && List.of(texts).contains(l.getText()))
          found.add(l.getText() + " " + (char) l.getDisplayedMnemonic() + " " + (l.getLabelFor() instanceof JComboBox ? "box"
            : l.getLabelFor() instanceof JTextField ? "field" : l.getLabelFor()));
      return String.join(", ", found);
    });
  }
}
