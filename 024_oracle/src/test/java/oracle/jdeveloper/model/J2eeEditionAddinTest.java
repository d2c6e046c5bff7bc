/*
 * Initializes the J2EE edition add-in and then edits a project through two of its pages. The pages
 * share one TraversableContext that holds the project under "Project". Each page is found by label
 * or content-set key, built through its no-argument constructor, and fed with onEntry. It is then
 * edited through its first direct child component of a given type and committed with onExit. The
 * checks read the results back from the debugger's source finder and from J2eeSettings.
 */
package oracle.jdeveloper.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Component;
import java.io.File;
import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import oracle.ide.Ide;
import oracle.ide.IdeArgs;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.model.panels.ProjectSettingsTraversablePanel;
import oracle.ide.net.URLFactory;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.runner.Runner;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.TestDb;
import oracle.jdeveloper.runner.RunConfiguration;
import oracle.jdeveloper.runner.RunConfigurations;
import oracle.jdevimpl.cm.dt.CmSourceFinder;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The J2EE edition started with a window: its pages load, the run configuration's PL/SQL page
 * picks the connection the debugger reads PL/SQL sources from, and the web application page sets
 * the project's HTML root.
 */
class J2eeEditionAddinTest
{
  @Test
  void startsWithAWindowAndItsPagesEditTheProject(@TempDir File dir) throws Exception
  {
    // The current IDE arguments are kept so the finally block restores them for later tests, even
    // if initialize throws.
    IdeArgs before = Ide.getIdeArgs();
    Ide.setIdeArgs(new IdeArgs(new String[0], true));
    try
    {
      new J2eeEditionAddin().initialize();
    }
    finally
    {
      Ide.setIdeArgs(before);
    }
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(new File(dir, "web/web.jpr")));
    TraversableContext tc = new TraversableContext();
    tc.put("Project", project);

    // Registers an "hr" connection so the PL/SQL page's combo box has that name to select.
    ConnectionManager.getInstance().putConnectionDescriptor("hr", TestDb.descriptor("hr"));
    Navigable plsql = Arrays.stream(Runner.getRunner().getRunConfigurationLaunchNavigables())
      .filter(n -> n.getLabel().equals("PL/SQL")).findFirst().orElseThrow();
    DefaultTraversablePanel page = (DefaultTraversablePanel) plsql.getPageClass().getDeclaredConstructor().newInstance();
    // The project's run configurations are set up before its run configuration is put in the
    // context under the key the page reads on entry.
    RunConfigurations.projectCreated(project);
    tc.put("run-configuration", RunConfiguration.getInstance(project));
    page.onEntry(tc);
    ((JComboBox) find(page, JComboBox.class)).setSelectedItem("hr");
    // onExit stores the selected connection, which CmSourceFinder then reports as the project's
    // connection.
    page.onExit(tc);
    assertEquals("hr", CmSourceFinder.getProjectConnectionName(project));

    Navigable web = Arrays.stream(ProjectContent.getContentSetProviders())
      .filter(p -> p.getKey().equals(J2eeSettings.WEB_CONTENT_SET_KEY)).findFirst().orElseThrow().getNavigable();
    ProjectSettingsTraversablePanel webPage =
      (ProjectSettingsTraversablePanel) web.getPageClass().getDeclaredConstructor().newInstance();
    webPage.onEntry(tc);
    JTextField root = (JTextField) find(webPage, JTextField.class);
    // The page starts with dir/web/public_html, and both sides pass through File so path
    // separators match.
    assertEquals(new File(dir, "web/public_html").getPath(), new File(root.getText()).getPath());
    // A relative root "site" is resolved against the project's directory web/, giving web/site.
    root.setText("site");
    webPage.onExit(tc);
    assertEquals(URLFactory.newDirURL(new File(dir, "web/site")), J2eeSettings.getInstance(project).getHtmlRootDirectory());
    // A blank root fails validation when the page is left.
    root.setText(" ");
    assertThrows(TraversalException.class, () -> webPage.onExit(tc));
  }

  /**
   * Searches only the container's direct children and returns the first instance of the type.
   * orElseThrow throws NoSuchElementException if there is none.
   */
  private static Component find(java.awt.Container page, Class type)
  {
    return Arrays.stream(page.getComponents()).filter(type::isInstance).findFirst().orElseThrow();
  }
}
