package oracle.jdevimpl.cm.dt.editor.sqlview;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;

import oracle.ide.Ide;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.TestDb;

import org.junit.jupiter.api.Test;

/** SQL Worksheet on a database connection of the main window's Connections tab: its buttons read their labels. */
class SqlWorksheetWindowTest
{
  private static final String CONN = "worksheetlabels";

  @Test
  void worksheetButtonsReadTheirLabels() throws Exception
  {
    start();
    ConnectionManager.getInstance().putConnectionDescriptor(CONN, TestDb.descriptor(CONN));
    tab("Connections");
    try
    {
      popupMenu(rightClick("Database", CONN), "SQL Worksheet");
      waitFor(() -> buttons().contains("Execute SQL Statement"), "the worksheet's buttons");
      assertTrue(buttons().containsAll(List.of("Execute SQL Statement", "Execute Explain Plan", "SQL History")),
                 buttons().toString());
    }
    finally
    {
      tab("Applications");
      ConnectionManager.getInstance().removeConnectionDescriptor(CONN);
    }
  }

  private static List<String> buttons()
  {
    List<String> texts = new ArrayList<>();
    for (AbstractButton b : all(Ide.getMainWindow(), AbstractButton.class))
      if (b.isShowing() && !(b instanceof JMenuItem) && b.getText() != null)
        texts.add(b.getText());
    return texts;
  }
}
