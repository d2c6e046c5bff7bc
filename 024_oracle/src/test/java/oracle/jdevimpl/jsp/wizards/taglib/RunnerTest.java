/*
 * Checks which tag library commands appear on context menus, and that Remove Tag works. The test
 * makes a web project with an HTML root and a source path, creates a 2.0 TLD, and runs TagWizard.
 * It fills the wizard's private tag panel through reflection and calls finish, which writes a
 * LoopTag handler under src/shop/tags. Menus are then prepared for a context whose node and
 * selection are the TLD or the handler, and the command ids of their IdeAction items are compared
 * in order. The active project is restored in finally.
 */
package oracle.jdevimpl.jsp.wizards.taglib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.xml.j2ee.tld.TaglibIO;
import oracle.jdeveloper.xml.j2ee.tld.TaglibNode;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The tag library actions on the context menu: a 2.0 TLD offers Add Tag and Add Tag File; a tag
 * handler of the library offers Add Attribute, Add Scripting Variable and Remove Tag, and Remove
 * Tag takes the handler's tag out of the descriptor and saves it.
 */
class RunnerTest
{
  @Test
  void offersTagActionsAndRemovesAHandlersTag(@TempDir Path dir) throws Exception
  {
    IdeTestStart.start();
    Path projectDir = Files.createDirectories(dir.resolve("web"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve("web.jpr").toFile()));
    J2eeSettings.getInstance(project).setHtmlRootDirectory(
      URLFactory.newDirURL(projectDir.resolve("public_html").toFile()));
    PathsConfiguration.getInstance(project).setProjectSourcePath(
      new URLPath(new URL[] { URLFactory.newDirURL(projectDir.resolve("src").toFile()) }));
    Project active = Ide.getActiveProject();
    Ide.setActiveProject(project);
    try
    {
      URL tldURL = TaglibUtils.getTaglibURL(project, "shop", true, true);
      // The TLD is made with the 2.0 schema location, which is what brings Add Tag File onto its
      // menu.
      TaglibNode tld = TaglibNode.findOrCreateIn(project, tldURL, TaglibIO.SCHEMA_LOCATION_2_0, true, false);
      TagWizard wizard = new TagWizard(new Context(null, project, tld));
      // The wizard's panel is read from the private field _tagPanel by reflection, so renaming
      // that field breaks the test.
      TagPnl tagPnl = (TagPnl) field(wizard, "_tagPanel");
      tagPnl.getTagNameFld().setText("loop");
      tagPnl.getTagClassFld().setText("LoopTag");
      tagPnl.getPackageFld().setText("shop.tags");
      wizard.finish();
      // finish writes the handler source and adds its tag to the TLD. The handler's node is then
      // found by its path and saved.
      Node handler = NodeFactory.find(URLFactory.newFileURL(projectDir.resolve("src/shop/tags/LoopTag.java").toFile()));
      handler.save();

      // JspAddin puts the actions on the navigator's context menu from the start
      assertTrue(commands(NavigatorManager.getWorkspaceNavigatorManager().getContextMenu(), project, tld)
                 .containsAll(List.of(Runner.ADD_TAG_COMMAND, Runner.ADD_TAG_FILE_COMMAND)));
      Runner runner = new Runner();
      // A menu with only the runner listening shows exactly these two commands for the TLD, in
      // this order.
      assertEquals(List.of(Runner.ADD_TAG_COMMAND, Runner.ADD_TAG_FILE_COMMAND), commands(runner, project, tld));
      List<Integer> handlerCommands = commands(runner, project, handler);
      assertEquals(List.of(Runner.ADD_ATTRIBUTE_COMMAND, Runner.ADD_SCRIPTING_COMMAND, Runner.REMOVE_TAG_COMMAND),
                   handlerCommands);

      Context context = new Context(null, project, handler);
      // The selection is set as in commands(), so the runner sees the handler both as the node and
      // as the selection.
      context.setSelection(new Element[] { handler });
      assertTrue(runner.handleEvent(IdeAction.find(Runner.REMOVE_TAG_COMMAND), context));
      // The TLD held only the loop tag, so removing it leaves none.
      assertEquals(0, tld.getTaglib().getTags().size());
      // The TLD file is read from disk, so LoopTag being gone there shows the descriptor was saved
      // and not only changed in memory.
      assertFalse(Files.readString(Path.of(tldURL.getPath())).contains("LoopTag"));
    }
    finally
    {
      Ide.setActiveProject(active);
    }
  }

  /** The commands of the items the runner puts on node's context menu. */
  private static List<Integer> commands(Runner runner, Project project, Node node)
  {
    // A new ContextMenu with only this runner as listener, so no other add-in's items appear.
    ContextMenu menu = new ContextMenu();
    menu.addContextMenuListener(runner);
    return commands(menu, project, node);
  }

  /** The commands of the items menu shows for node. */
  private static List<Integer> commands(ContextMenu menu, Project project, Node node)
  {
    Context context = new Context(null, project, node);
    context.setSelection(new Element[] { node });
    // prepare builds the menu for the context. Only buttons whose action is an IdeAction give a
    // command id; separators and other components are skipped.
    menu.prepare(context);
    List<Integer> ids = new ArrayList<Integer>();
    for (Component c : menu.getGUI().getComponents())
      if (c instanceof AbstractButton && ((AbstractButton) c).getAction() instanceof IdeAction)
        ids.add(((IdeAction) ((AbstractButton) c).getAction()).getCommandId());
    return ids;
  }

  /**
   * Reads a field declared by the owner's own class. A field declared in a superclass is not
   * found, and getDeclaredField throws NoSuchFieldException.
   */
  private static Object field(Object owner, String name) throws Exception
  {
    Field f = owner.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return f.get(owner);
  }
}
