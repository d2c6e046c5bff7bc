/*
 * Drives the IDE's main window through WindowUser's static helpers, wrapping Swing reads in onEdt.
 * It reads the labels of the File > New submenu and of the Deployment Profiles chooser's list,
 * then cancels the chooser.
 */
package oracle.jdevimpl.wizard;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.junit.jupiter.api.Test;

/**
 * File > New in the IDE start's main window: the applet page, Web Start, HTML file and EJB import
 * items read their labels, and the Deployment Profiles chooser its eight profile types.
 */
class NewItemLabelsWindowTest
{
  @Test
  void fileNewItemsAndTheDeploymentProfilesChooserReadTheirLabels() throws Exception
  {
    start();
    JMenuItem applet = menuItem("File", "New", "Applet HTML File");
    // Reaches the New submenu through the applet item: its parent popup's invoker is the JMenu
    // whose item labels are read.
    List<String> items = labels(onEdt(() -> (JMenu) ((JPopupMenu) applet.getParent()).getInvoker()));
    assertTrue(items.containsAll(List.of("Applet HTML File", "Java Web Start (JNLP) File", "HTML File",
                                         "Import EJB JAR File", "Import EJB Deployment Descriptor")), items.toString());
    // No item may have an empty label, the text null, or a missing label.
    assertFalse(items.contains("") || items.contains("null") || items.contains(null), items.toString());

    menu("File", "New", "Deployment Profiles...");
    Window chooser = dialog("Deployment Profiles");
    List<String> profiles = onEdt(() -> {
      JList list = all(chooser, JList.class).get(0);
      List<String> l = new ArrayList<>();
      for (int i = 0; i < list.getModel().getSize(); i++)
      {
        // Renders each entry with the list's own renderer and reads the JLabel text, so the test
        // checks what is displayed rather than the model objects; the cast assumes a JLabel
        // renderer.
        Component r = list.getCellRenderer().getListCellRendererComponent(list, list.getModel().getElementAt(i), i, false, false);
        l.add(((JLabel) r).getText());
      }
      return l;
    });
    assertTrue(profiles.containsAll(List.of("Client JAR File", "RAR File", "EAR File", "EJB JAR File", "JAR File",
                                            "Loadjava and Java Stored Procedures", "Taglib JAR File", "WAR File")),
               profiles.toString());
    // Cancelled and awaited until closed, so the chooser is gone before the test ends.
    press(chooser, "Cancel");
    closed(chooser);
  }
}
