/*
 * Starts the IDE and makes a project with a WAR deployment profile that holds one more file group
 * of each other kind. It opens the profile's settings through Deployment, then builds a WarEditor
 * on the same profile. Pages are driven through an MDDPanel. The editor scatters the profile into
 * a Namespace, the listener records each entered page, and after the panel's exit the editor
 * gathers the edits back. An exclude pattern is added on the first file group's Filters page. The
 * group's filters must then reject a path that matches and accept one that does not.
 */
package oracle.jdevimpl.deploy.war;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.panels.MDDAdapter;
import oracle.ide.panels.MDDEvent;
import oracle.ide.panels.MDDPanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.deploy.common.LibraryFileGroup;
import oracle.jdeveloper.deploy.common.PackagingFileGroup;
import oracle.jdeveloper.deploy.common.ProjectFileGroup;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdeveloper.deploy.war.WarProfile;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.deploy.res.CommonArb;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Settings... of a WAR profile from the IDE start: the editor opens with the pages of each kind of
 * file group, and an exclude pattern added on the Patterns tab of a file group's Filters page reaches the profile's
 * group filters.
 */
class WarEditorFileGroupsTest
{
  @TempDir
  Path dir;

  @Test
  void anExcludePatternOnAFileGroupPageReachesTheProfile() throws Exception
  {
    // The IDE start must report an empty failure map before anything else runs.
    assertEquals("{}", IdeTestStart.start().getFailures().toString());
    Deployment.processLoad();
    Path projectDir = Files.createDirectories(dir.resolve("shop"));
    Files.createDirectories(projectDir.resolve("public_html"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve("shop.jpr").toFile()));
    // The project's HTML root is set to the public_html folder made above, and the same directory
    // is later handed to the editor.
    J2eeSettings.getInstance(project).setHtmlRootDirectory(
      URLFactory.newDirURL(projectDir.resolve("public_html").toFile()));
    Context context = new Context(null, project);
    Node warNode = Deployment.newDeploymentProfile(WarProfile.class,
      URLFactory.newFileURL(projectDir.resolve("webapp").toFile()), context);
    WarProfile profile = (WarProfile) warNode.getData();
    profile.setEarURL(URLFactory.newFileURL(projectDir.resolve("deploy/app.ear").toFile()));
    // a group of each other kind, so the tree holds every kind's pages
    profile.getFileGroups().addFileGroup(new ProjectFileGroup("analysed"));
    profile.getFileGroups().addFileGroup(LibraryFileGroup.newDefaultGroup("libraries"));

    Context settings = new Context(null, project);
    settings.setNode(warNode);
    Deployment.deploy(settings, "WarProfile.settingsDialog");

    WarEditor editor = new WarEditor(profile, settings,
      J2eeSettings.getInstance(project).getHtmlRootDirectory());
    Namespace data = new Namespace();
    data.put(editor.getDataKey(), profile);
    editor.scatterData(data);
    MDDPanel mdd = new MDDPanel(editor.getNavigables());
    List<Component> pages = new ArrayList<Component>();
    mdd.addMDDListener(new MDDAdapter()
    {
      public void traversableEntered(MDDEvent e)
      {
        pages.add((Component) e.getTraversable());
      }
    });
    TraversableContext tc = new TraversableContext(data);
    mdd.onEntry(tc);

    // The first group in the profile's list is the one edited, and its display name is the middle
    // step of the tree path to its Filters page.
    PackagingFileGroup group = (PackagingFileGroup) profile.getFileGroups().getGroups()[0];
    mdd.setTree1SelectionPath(new String[] { CommonArb.getString(CommonArb.FILE_GROUPS_NAV), group.getDisplayName(),
      CommonArb.getString(CommonArb.FILTERS_NAV) });
    // The page just entered is the last one recorded, and its first tabbed pane holds the Patterns
    // tab.
    javax.swing.JTabbedPane tabs = find(pages.get(pages.size() - 1), javax.swing.JTabbedPane.class, 0);
    tabs.setSelectedIndex(tabs.indexOfTab(CommonArb.getString(CommonArb.PATTERNS_TAB)));
    Component patterns = tabs.getSelectedComponent();
    find(patterns, JTextField.class, 0).setText("**/*.bak");
    // The second radio button under the Patterns tab is selected; the assertions below expect the
    // typed pattern to be stored as an exclude.
    find(patterns, JRadioButton.class, 1).setSelected(true);
    List<Component> buttons = new ArrayList<Component>();
    collect(patterns, JButton.class, buttons);
    // Every button whose text equals bundle entry 28 with its '&' removed is clicked, and the
    // checks below require this click to record the pattern.
    for (Component b : buttons)
      if (CommonArb.getString(28).replace("&", "").equals(((JButton) b).getText()))
        ((JButton) b).doClick();

    mdd.onExit(tc);
    editor.gatherData(data);

    assertFalse(group.getFilters().isIncluded("css/old.bak"));
    assertTrue(group.getFilters().isIncluded("index.html"));
  }

  /** The index-th component of the given kind under c, depth first. */
  private static <T> T find(Component c, Class<T> kind, int index)
  {
    // Throws IndexOutOfBoundsException when fewer than index plus one matches exist.
    List<Component> found = new ArrayList<Component>();
    collect(c, kind, found);
    return kind.cast(found.get(index));
  }

  private static void collect(Component c, Class<?> kind, List<Component> found)
  {
    if (kind.isInstance(c))
      found.add(c);
    if (c instanceof Container)
      for (Component child : ((Container) c).getComponents())
        collect(child, kind, found);
  }
}
