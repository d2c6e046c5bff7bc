/*
 * Starts the IDE headless and builds a project whose web.xml declares an admin role. It then opens
 * web.xml's Properties dialog through the workspace navigator's context menu, as a user would. A
 * headless user callback on TDialogLauncher answers every dialog the editor opens. For the
 * multi-page MDDPanel it visits each tree row, records which page classes appear and edits some
 * pages. For the nested detail dialogs (context parameter, Create Servlet) it fills their text
 * fields. After the editor returns, the node is saved and web.xml is read with all whitespace
 * removed to check each edit.
 */
package oracle.jdevimpl.deploy.war.dd;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.JTree;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Element;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.net.URLFactory;
import oracle.ide.panels.MDDPanel;
import oracle.ide.panels.TDialogLauncher;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.xml.DetailPanel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The web.xml editor from web.xml's Properties... on its context menu (IDE start): it opens on a 2.4
 * web.xml with its pages; the display name typed on the General page, a context parameter added
 * on its page, a filter added on the Filters page (named on its General tab), a servlet made in the
 * Create Servlet dialog of the Servlets/JSPs page and a security
 * constraint for the admin role (its Authorization tab) are in web.xml after OK.
 */
class WebAppEditorTest
{
  @TempDir
  Path dir;

  @AfterEach
  void noUser()
  {
    // Clears the callback so a later test in the same JVM does not get this test's headless user.
    TDialogLauncher.setHeadlessUser(null);
  }

  /**
   * Depth-first search returning the first descendant of the given type in getComponents order, or
   * null if there is none. The container passed in is not itself tested, and a match's own
   * children are not searched.
   */
  private static <T> T find(Container c, Class<T> type)
  {
    for (Component child : c.getComponents())
    {
      if (type.isInstance(child))
        return type.cast(child);
      if (child instanceof Container)
      {
        T found = find((Container) child, type);
        if (found != null)
          return found;
      }
    }
    return null;
  }

  /**
   * Appends every JTextField below the container in depth-first component order. The callers'
   * get(0), get(1) and get(2) rely on that order.
   */
  private static void textFields(Container c, List<JTextField> into)
  {
    for (Component child : c.getComponents())
    {
      if (child instanceof JTextField)
        into.add((JTextField) child);
      else if (child instanceof Container)
        textFields((Container) child, into);
    }
  }

  /**
   * Depth-first search for the first button whose text equals the given text exactly. A text that
   * differs in spacing or carries a mnemonic marker does not match. Returns null if none matches.
   */
  private static AbstractButton button(Container c, String text)
  {
    for (Component child : c.getComponents())
    {
      if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText()))
        return (AbstractButton) child;
      if (child instanceof Container)
      {
        AbstractButton found = button((Container) child, text);
        if (found != null)
          return found;
      }
    }
    return null;
  }

  @Test
  void editsOnTheEditorsPagesAreSavedIntoWebXml() throws Exception
  {
    IdeTestStart.start();
    Path projectDir = Files.createDirectories(dir.resolve("site"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve("site.jpr").toFile()));
    J2eeSettings.getInstance(project).setHtmlRootDirectory(
      URLFactory.newDirURL(projectDir.resolve("public_html").toFile()));
    WebAppNode node = WebAppNode.findOrCreateIn(project);
    // The role must exist before the editor opens so the Authorization tab's list has an "admin"
    // entry to select.
    node.getWebApp().addSecurityRole("admin");

    // A set, so a page class seen on several rows is counted once. The test expects all ten
    // classes in the array below.
    Set<Class<?>> pagesSeen = new HashSet<>();
    TDialogLauncher.setHeadlessUser(page -> {
      if (page instanceof MDDPanel)
      {
        MDDPanel mdd = (MDDPanel) page;
        JTree tree = mdd.getTree1();
        // getRowCount is read on every pass. The New... clicks and expandRow below add rows, so
        // the loop also reaches the pages those create, such as the new filter's General tab and
        // the constraint's Authorization tab.
        for (int row = 0; row < tree.getRowCount(); row++)
        {
          tree.setSelectionRow(row);
          for (Class<?> c : new Class<?>[] { WebAppPanel.class, ParamPanel.class, FilterPanel.class,
               ServletPanel.class, TaglibPanel.class, JspPropertyGroupPanel.class, ResourceRefPanel.class,
               SecurityConstraintsPanel.class, LoginConfigPanel.class, EnvEntryPanel.class })
            if (find(mdd, c) != null)
              pagesSeen.add(c);
          // The first text field on the General page is taken as the display name. "Shop Site" is
          // checked later as "ShopSite" because all whitespace is removed.
          if (find(mdd, WebAppPanel.class) != null)
            find(find(mdd, WebAppPanel.class), JTextField.class).setText("Shop Site");
          // Pressing this New... opens a nested detail dialog, which comes back into this same
          // callback and is filled as the context parameter at its end. A shown filter General tab
          // skips it.
          if (find(mdd, ParamPanel.class) != null && find(mdd, FilterGeneralPanel.class) == null)
            button(find(mdd, ParamPanel.class), "New...").doClick();
          // On these pages New... adds an entry, and expanding the row makes the entry's own pages
          // rows that the loop visits next. On the servlet page it opens the Create Servlet dialog
          // handled further down.
          if (find(mdd, FilterPanel.class) != null || find(mdd, SecurityConstraintsPanel.class) != null
              || find(mdd, ServletPanel.class) != null)
          {
            button(mdd, "New...").doClick();
            tree.expandRow(row);
          }
          // The false argument selects the value without scrolling the list to it.
          if (find(mdd, AuthConstraintPanel.class) != null)
            find(find(mdd, AuthConstraintPanel.class), JList.class).setSelectedValue("admin", false);
          // The first two fields of the filter's General tab are its name and class, saved as
          // filter-name "audit" and filter-class "shop.AuditFilter".
          FilterGeneralPanel filter = find(mdd, FilterGeneralPanel.class);
          if (filter != null)
          {
            List<JTextField> fields = new ArrayList<>();
            textFields(filter, fields);
            fields.get(0).setText("audit");
            fields.get(1).setText("shop.AuditFilter");
          }
        }
        // The editor's MDDPanel is answered with true; settings(...) must also report true for the
        // test to pass.
        return true;
      }
      // Every page that is not an MDDPanel is cast to a DetailPanel, and its text fields are
      // collected in component order.
      List<JTextField> fields = new ArrayList<>();
      textFields((DetailPanel) page, fields);
      if (page instanceof ServletPanel.Create)
      {
        // the new servlet: its name and (the servlet class chosen) its class; the JSP file field is off
        assertFalse(fields.get(2).isEnabled());
        fields.get(0).setText("cart");
        fields.get(1).setText("shop.CartServlet");
        return true;
      }
      // the new context parameter: name and value
      fields.get(0).setText("theme");
      fields.get(1).setText("dark");
      return true;
    });
    assertTrue(settings(project, node));

    // Ten is the number of page classes listed in the array inside the callback.
    assertEquals(10, pagesSeen.size(), pagesSeen.toString());
    node.save();
    // All whitespace is removed, even inside values, so the expected strings below contain no
    // spaces.
    String webXml = Files.readString(Path.of(node.getURL().getPath())).replaceAll("\\s", "");
    assertTrue(webXml.contains("<display-name>ShopSite</display-name>"), webXml);
    assertTrue(webXml.contains("<filter><filter-name>audit</filter-name><filter-class>shop.AuditFilter</filter-class>"
      + "</filter>"), webXml);
    assertTrue(webXml.contains("<servlet><servlet-name>cart</servlet-name><servlet-class>shop.CartServlet"
      + "</servlet-class>"), webXml);
    assertTrue(webXml.contains("<auth-constraint><role-name>admin</role-name></auth-constraint>"), webXml);
    assertTrue(webXml.contains("<context-param><param-name>theme</param-name><param-value>dark</param-value>"
      + "</context-param>"), webXml);
  }

  /** Properties... on web.xml's context menu in the workspace navigator. */
  private static boolean settings(Project project, WebAppNode node)
  {
    // A context as if web.xml were selected in the workspace navigator, so the menu is prepared
    // for that node.
    Context onNode = new Context(NavigatorManager.getWorkspaceNavigatorManager().getNavigatorWindow(),
                                 null, project, node);
    onNode.setSelection(new Element[] { node });
    ContextMenu menu = NavigatorManager.getWorkspaceNavigatorManager().getContextMenu();
    menu.prepare(onNode);
    // Ampersands are stripped from both the resource text and each item's text, so mnemonic
    // markers do not stop the match. If several items match, the last one found wins.
    String label = DeployArb.getString(DeployArb.SETTINGS_MENU_ITEM).replace("&", "");
    IdeAction settings = null;
    for (Component c : menu.getGUI().getComponents())
      if (c instanceof JMenuItem && label.equals(((JMenuItem) c).getText().replace("&", ""))
          && ((JMenuItem) c).getAction() instanceof IdeAction)
        settings = (IdeAction) ((JMenuItem) c).getAction();
    assertNotNull(settings, "web.xml's menu offers " + label);
    // The action runs with the same context the menu was prepared with, and its result goes back
    // to the test.
    return settings.performAction(onNode);
  }
}
