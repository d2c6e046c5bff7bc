package oracle.ide;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import javax.swing.JPopupMenu;
import javax.swing.MenuSelectionManager;

import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.TestDb;

import org.junit.jupiter.api.Test;

/**
 * The host's own commands read their labels in the menus add-ins put them in: the navigators'
 * items of the View and Navigate menus, and Delete, Refresh and Properties... on a database
 * connection of the Connections tab.
 */
class HostCommandLabelsWindowTest
{
  private static final String CONN = "hostlabels";

  @Test
  void hostCommandsReadTheirLabelsInTheAddinsMenus() throws Exception
  {
    start();
    for (String[] item : new String[][] { { "View", "Application Navigator" }, { "Navigate", "Select in Navigator" } })
    {
      List<String> labels = labels(menuItem(item).getParent());
      onEdt(() -> {
        MenuSelectionManager.defaultManager().clearSelectedPath();
        return null;
      });
      assertFalse(labels.contains(null) || labels.contains(""), item[0] + ": " + labels);
    }

    ConnectionManager.getInstance().putConnectionDescriptor(CONN, TestDb.descriptor(CONN));
    tab("Connections");
    try
    {
      JPopupMenu menu = rightClick("Database", CONN);
      List<String> labels = labels(menu);
      onEdt(() -> {
        menu.setVisible(false);
        return null;
      });
      assertTrue(labels.containsAll(List.of("Delete", "Refresh", "Properties...")), labels.toString());
    }
    finally
    {
      tab("Applications");
      ConnectionManager.getInstance().removeConnectionDescriptor(CONN);
    }
  }
}
