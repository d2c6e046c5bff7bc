/*
 * Checks window tab titles and the accessibility labels of the Import Offline Database Objects
 * wizard. The test opens three windows by tab name, then collects every tab title of every tabbed
 * pane in the main window. Next it creates offline schema SILO in a temporary project and starts
 * the import wizard from that schema's context menu. It steps through the pages, checking each
 * label's mnemonic and the kind of component the label is set for. The finally block removes the
 * connection and disposes the wizard if it opened.
 */
package oracle.jdeveloper.cm.dt.ui;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import oracle.ide.Ide;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.TestDb;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * The bottom tab row names each window (no two tabs named Navigator); a schema's Import Database Objects page labels
 * its schema box, name filter and both lists, each label with its mnemonic; the page after labels its target schema box
 * and names the box's first choice.
 */
@ExtendWith(UserProject.class)
class ImportPageLabelsWindowTest
{
  /**
   * The connection picked in the wizard's "Select a database" choice.
   */
  private static final String CONN = "importlabels";

  @Test
  void tabsReadTheirWindowsNamesAndTheImportPageItsLabels(@TempDir File dir) throws Exception
  {
    // Opens a project in the temporary directory; its row lookup later finds the SILO entry under
    // Offline Database Sources.
    UserProject project = UserProject.open(dir, "Silo");
    // Opens each window so its tab is present when the titles are collected.
    for (String name : new String[] { "System Navigator", "Application Navigator", "Http Analyzer" })
      tab(name);
    List<String> tabs = onEdt(() -> {
      List<String> titles = new ArrayList<String>();
      for (JTabbedPane pane : all(Ide.getMainWindow(), JTabbedPane.class))
        for (int i = 0; i < pane.getTabCount(); i++)
          titles.add(pane.getTitleAt(i));
      return titles;
    });
    // The message lists every title on failure.
    assertFalse(tabs.contains("Navigator") || tabs.contains("TCPPacketMonitor"), tabs.toString());

    ConnectionManager.getInstance().putConnectionDescriptor(CONN, TestDb.descriptor(CONN));
    // Declared outside the try so finally can dispose the wizard; it stays null if the dialog
    // never appeared.
    Window wizard = null;
    try
    {
      menu("File", "New", "Schema");
      Window schema = dialog("Create Offline Schema");
      fill(schema, "Name:", "SILO");
      press(schema, "OK");
      // Waits for the schema dialog to close before the project tree is used.
      closed(schema);
      popupMenu(rightClick(project.row("Offline Database Sources", "SILO")), "Import Database Objects");
      wizard = dialog("Import Offline Database Objects");
      press(wizard, "Next >");
      pick(wizard, "Select a database", CONN);
      press(wizard, "Next >");
      // wizard is assigned twice and so cannot be captured by the lambdas; page is an effectively
      // final alias.
      Window page = wizard;
      // The page changes after Next > is pressed, so the check waits for its labels instead of
      // reading them at once.
      waitFor(() -> texts(page).contains("Name Filter:"), "the object page's labels; it shows " + texts(page));
      // Builds "text mnemonic kind" for each of the four labels in component order, so the
      // expected string fixes order, mnemonic letters and target kinds. A label pointing at
      // another kind of component prints that component instead.
      assertEquals("Schema: C box, Name Filter: E field, Available: A list, Selected: D list", onEdt(() -> {
        List<String> labels = new ArrayList<String>();
        for (JLabel l : all(page, JLabel.class))
          if (List.of("Schema:", "Name Filter:", "Available:", "Selected:").contains(l.getText()))
            labels.add(l.getText() + " " + (char) l.getDisplayedMnemonic() + " " + (l.getLabelFor() instanceof JComboBox ? "box"
              : l.getLabelFor() instanceof JTextField ? "field" : l.getLabelFor() instanceof JList ? "list" : l.getLabelFor()));
        return String.join(", ", labels);
      }));
      // the page after: the offline schema the objects go to, its first choice the source schemas' names
      press(wizard, "Next >");
      waitFor(() -> texts(page).contains("Target Schema:"), "the schema page's label; it shows " + texts(page));
      assertEquals("Target Schema: T box, first Use schema name(s) from database", onEdt(() -> {
        for (JLabel l : all(page, JLabel.class))
          if ("Target Schema:".equals(l.getText()) && l.getLabelFor() instanceof JComboBox)
          {
            JComboBox box = (JComboBox) l.getLabelFor();
            // Renders the first item through the box's own renderer with a throwaway JList, to
            // read the text the user sees rather than the item's toString.
            JLabel first = (JLabel) box.getRenderer().getListCellRendererComponent(new JList(), box.getItemAt(0), 0, false, false);
            return l.getText() + " " + (char) l.getDisplayedMnemonic() + " box, first " + first.getText();
          }
        // When no such label exists, the page's texts are returned so the assertion failure shows
        // what the page held.
        return texts(page);
      }));
    }
    finally
    {
      ConnectionManager.getInstance().removeConnectionDescriptor(CONN);
      // Same alias reason as page; the dispose runs on the event thread.
      Window open = wizard;
      onEdt(() -> {
        if (open != null)
          open.dispose();
        return null;
      });
    }
  }
}
