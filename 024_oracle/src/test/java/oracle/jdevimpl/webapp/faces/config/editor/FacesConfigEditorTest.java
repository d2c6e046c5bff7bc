/*
 * Starts the IDE with its add-ins and writes a version 1.1 faces-config.xml. It checks that the
 * Recognizer maps the file to FacesConfigNode, then opens it in its default editor, the
 * FacesConfigEditor. Edits made through the editor's model in one transaction must appear in the
 * tables of the first two panels and in the file on disk.
 */
package oracle.jdevimpl.webapp.faces.config.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JTable;

import oracle.ide.editor.EditorManager;
import oracle.ide.model.Recognizer;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.navigation.NavigationCase;
import oracle.jdeveloper.faces.model.navigation.NavigationRule;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.webapp.faces.config.FacesConfigAddin;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The faces-config add-in from the IDE start: a faces-config.xml opens in the overview editor, whose panels show the edits, which are saved. */
class FacesConfigEditorTest
{
  @Test
  void facesConfigOpensInOverviewEditorAndItsEditsAreSaved(@TempDir File dir) throws Exception
  {
    oracle.ideimpl.AddinLoader loader = IdeTestStart.start();
    // The loader's failure list is the assertion message for a missing add-in.
    assertTrue(loader.getAddins().stream().anyMatch(a -> a instanceof FacesConfigAddin), loader.getFailures().toString());

    File file = new File(dir, "faces-config.xml");
    // The DOCTYPE carries the 1.1 public id, and the Recognizer uses it to map the URL to
    // FacesConfigNode.
    Files.writeString(file.toPath(),
      "<?xml version=\"1.0\"?>\n<!DOCTYPE faces-config PUBLIC \"" + FacesConfigAddin.PUBLIC_ID_1_1 + "\"\n" +
      "  \"http://java.sun.com/dtd/web-facesconfig_1_1.dtd\">\n<faces-config>\n</faces-config>\n");
    URL url = URLFactory.newFileURL(file);
    assertEquals(FacesConfigNode.class, Recognizer.recognizeURL(url, null));

    // Panel 0's table lists managed beans by name in column 0, and panel 1's table lists
    // navigation rules.
    FacesConfigEditor editor = EditorManager.getEditorManager().openDefaultEditorInFrame(url);
    FacesConfig config = editor.getFacesConfig();
    JTable beans = table(editor.getPanel(0));
    JTable rules = table(editor.getPanel(1));
    assertEquals(0, beans.getRowCount());

    // the edits the panels' New buttons make, in one transaction
    config.startTransaction("add");
    config.getManagedBeans().add(config.createManagedBean("user", "demo.User", "request"));
    NavigationRule rule = config.createNavigationRule();
    rule.setFromViewId("/login.jsp");
    config.getNavigationRules().add(rule);
    NavigationCase navCase = rule.createNavigationCase("/home.jsp");
    navCase.setFromOutcome("success");
    rule.getNavigationCases().add(navCase);
    config.commitTransaction();

    // After the commit, both tables show the new rows without the test refreshing them.
    assertEquals(1, beans.getRowCount());
    assertEquals("user", beans.getValueAt(0, 0));
    assertEquals(1, rules.getRowCount());
    String xml = Files.readString(file.toPath(), StandardCharsets.UTF_8);
    assertTrue(xml.contains("<managed-bean-class>demo.User</managed-bean-class>"), xml);
    assertTrue(xml.contains("<to-view-id>/home.jsp</to-view-id>"), xml);
  }

  /**
   * Depth-first search over the component tree that returns the first JTable found, or null when
   * the tree has none.
   */
  private static JTable table(Component c)
  {
    if (c instanceof JTable)
      return (JTable) c;
    if (c instanceof Container)
      for (Component child : ((Container) c).getComponents())
      {
        JTable t = table(child);
        if (t != null)
          return t;
      }
    return null;
  }
}
