/*
 * Tests two list pages of the web.xml editor without opening a window: a Security Roles page and a
 * URL patterns table. Each test starts the IDE and makes a project with a web.xml node. It builds
 * the model objects directly, puts them in a Namespace and enters the page with a
 * TraversableContext. Edits are read back by committing the node and searching its text, so a
 * change has to reach both the model and the written XML.
 */
package oracle.jdevimpl.deploy.war.dd;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JTextField;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.xml.j2ee.J2EEEditor;
import oracle.jdevimpl.xml.j2ee.SecurityRolePanel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The web.xml editor's list pages. The Security Roles page (the page class the editor loads by
 * name): the roles are listed, the selected one's page renames it and the rename reaches web.xml;
 * an empty name is refused.
 */
class ListPagesTest
{
  @TempDir
  Path dir;

  private static JTextField firstTextField(Container c)
  {
    // Searches depth first for the first JTextField, checking each child before descending into
    // it, and returns null when the tree holds none.
    for (Component child : c.getComponents())
    {
      if (child instanceof JTextField)
        return (JTextField) child;
      if (child instanceof Container)
      {
        JTextField f = firstTextField((Container) child);
        if (f != null)
          return f;
      }
    }
    return null;
  }

  @Test
  void selectedRoleIsRenamedInWebXmlAndAnEmptyNameIsRefused() throws Exception
  {
    IdeTestStart.start();
    Path projectDir = Files.createDirectories(dir.resolve("site"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve("site.jpr").toFile()));
    J2eeSettings.getInstance(project).setHtmlRootDirectory(
      URLFactory.newDirURL(projectDir.resolve("public_html").toFile()));
    WebAppNode node = WebAppNode.findOrCreateIn(project);
    WebApp webApp = node.getWebApp();
    webApp.addSecurityRole("admin");

    Namespace data = new Namespace();
    data.put(WebAppEditor.WEB_APP_KEY, webApp);
    // The roles are put in the namespace beside the web app before the page is entered.
    J2EEEditor.setSecurityRoles(webApp.getSecurityRoles(), data);
    TraversableContext tc = new TraversableContext(data);
    SecurityRolePanel page = new SecurityRolePanel();
    page.onEntry(tc);
    JTextField name = firstTextField(page);
    // With one role present, the page's first text field shows that role's name.
    assertEquals("admin", name.getText());
    name.setText("manager");
    // Leaving the page writes the new name into the model, and commit then writes the model into
    // the node's text, where the old name must be gone.
    page.onExit(tc);
    node.commit();
    assertTrue(node.getText().contains("manager"), node.getText());
    assertFalse(node.getText().contains("admin"), node.getText());

    // Re-entering the same page with the same context and blanking the name makes the exit throw
    // TraversalException instead of storing the empty name.
    page.onEntry(tc);
    firstTextField(page).setText("");
    assertThrows(TraversalException.class, () -> page.onExit(tc));
  }

  /** A web resource collection's URL patterns as a table: a cell edit replaces the pattern in web.xml. */
  @Test
  void urlPatternTableEditsThePatternInPlace() throws Exception
  {
    IdeTestStart.start();
    Path projectDir = Files.createDirectories(dir.resolve("web"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve("web.jpr").toFile()));
    J2eeSettings.getInstance(project).setHtmlRootDirectory(
      URLFactory.newDirURL(projectDir.resolve("public_html").toFile()));
    WebAppNode node = WebAppNode.findOrCreateIn(project);
    WebApp webApp = node.getWebApp();
    oracle.jdeveloper.xml.j2ee.war.SecurityConstraint constraint = webApp.createSecurityConstraint();
    webApp.getSecurityConstraints().add(constraint);
    oracle.jdeveloper.xml.j2ee.war.WebResourceCollection wrc = constraint.createWebResourceCollection();
    constraint.getWebResourceCollections().add(wrc);
    wrc.setWebResourceName("admin pages");
    wrc.getUrlPatterns().add("/admin/*");

    Namespace data = new Namespace();
    // Only the resource collection goes into the namespace; web.xml changes because that
    // collection belongs to the node's web app.
    WebAppEditor.setWebResourceCollection(data, wrc);
    UrlPatternsPanel page = new UrlPatternsPanel();
    page.onEntry(new TraversableContext(data));
    javax.swing.JTable table = firstTable(page);
    assertEquals(1, table.getRowCount());
    assertEquals("/admin/*", table.getValueAt(0, 0));
    // The cell edit alone changes the pattern at row 0, since commit follows with no onExit of the
    // page.
    table.setValueAt("/secure/*", 0, 0);
    node.commit();
    assertTrue(node.getText().contains("/secure/*"), node.getText());
    assertFalse(node.getText().contains("/admin/*"), node.getText());
  }

  private static javax.swing.JTable firstTable(Container c)
  {
    // Uses the same depth-first walk as firstTextField, here for the first JTable, and returns
    // null when none is found.
    for (Component child : c.getComponents())
    {
      if (child instanceof javax.swing.JTable)
        return (javax.swing.JTable) child;
      if (child instanceof Container)
      {
        javax.swing.JTable t = firstTable((Container) child);
        if (t != null)
          return t;
      }
    }
    return null;
  }
}
