/*
 * Opens the OC4J EJB descriptor editor on an empty orion-ejb-jar.xml, adds one security role
 * mapping and measures the mapping's tab page once it shows. Both measurements sit inside waitFor,
 * so they are retried until the layout settles instead of being read once. The finally block
 * disposes every showing window except the IDE main window, so a failed step leaves no dialog open
 * behind it.
 */
package oracle.jdevimpl.deploy.ejb.oc4j;

import static oracle.ide.WindowUser.*;
import static oracle.jdevimpl.xml.DescriptorProject.type;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.Window;
import java.io.File;

import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import oracle.ide.Ide;
import oracle.jdevimpl.xml.DescriptorProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * orion-ejb-jar.xml's Properties... at the editor's initial size, Security Role Mapping, New...: the mapping's tabs
 * stand in one row with their titles whole, and the Name field lies whole inside them, wider than the name it shows.
 */
class RoleMappingPageWidthWindowTest
{
  @TempDir
  File dir;

  @Test
  void theMappingsTabsAndFieldsReadWhole() throws Exception
  {
    DescriptorProject project = new DescriptorProject(dir, "RoleWidthEjb");
    project.add("orion-ejb-jar.xml", "<?xml version=\"1.0\"?>\n<orion-ejb-jar><enterprise-beans/></orion-ejb-jar>\n");

    Window editor = project.properties("orion-ejb-jar.xml", "OC4J EJB Deployment Descriptor");
    try
    {
      select(editor, "Security Role Mapping");
      press(editor, "New...");
      Window create = dialog("Create Security Role Mapping");
      type(create, "Name:", "clerks");
      press(create, "OK");
      closed(create);
      waitFor(() -> all(editor, JTabbedPane.class).stream().anyMatch(JTabbedPane::isShowing), "the mapping's tabs");
      waitFor(() -> {
        JTabbedPane tabs = all(editor, JTabbedPane.class).stream().filter(JTabbedPane::isShowing).findFirst().get();
        // One tab run means every tab fits in a single row; each tab must also be wider than its
        // title drawn in the tab font, so no title is cut short.
        boolean whole = tabs.getTabRunCount() == 1;
        for (int i = 0; i < tabs.getTabCount(); i++)
          whole &= tabs.getBoundsAt(i).width > tabs.getFontMetrics(tabs.getFont()).stringWidth(tabs.getTitleAt(i));
        JTextComponent name = all(tabs, JTextComponent.class).stream().filter(JTextComponent::isShowing).findFirst().get();
        // The field's bounds are relative to its parent, so they are moved into the tab pane's
        // coordinates before being tested against the pane's own size.
        Rectangle field = SwingUtilities.convertRectangle(name.getParent(), name.getBounds(), tabs);
        return whole && new Rectangle(tabs.getSize()).contains(field)
               && name.getWidth() > name.getFontMetrics(name.getFont()).stringWidth(name.getText());
      }, "the tabs and the Name field whole");
    }
    finally
    {
      // the dialogs left open when a step fails
      onEdt(() -> {
        for (Window w : Window.getWindows())
          if (w.isShowing() && w != Ide.getMainWindow())
            w.dispose();
        // onEdt is given a block that yields a value, and nothing is needed from this one.
        return null;
      });
    }
  }
}
