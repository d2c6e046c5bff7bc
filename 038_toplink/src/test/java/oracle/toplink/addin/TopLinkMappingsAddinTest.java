/*
 * Loads every add-in once before the tests, then checks that the mapping add-in started with no
 * recorded failure and registered its map project node with the recognizer, explorer manager,
 * technology registry and editor manager. The second test builds a map node with no open map and
 * sends an IDE action through the add-in's command controller. It expects the headless environment
 * to refuse the error dialog. The static loader is shared state that loadAddins fills before
 * either test runs.
 */
package oracle.toplink.addin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.HeadlessException;
import java.io.File;
import java.net.URL;

import oracle.ide.Context;
import oracle.ide.controller.IdeAction;
import oracle.ide.editor.EditorManager;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.model.Project;
import oracle.ide.model.Recognizer;
import oracle.ide.model.TechnologyRegistry;
import oracle.ide.net.URLFactory;
import oracle.ideimpl.AddinLoader;
import oracle.toplink.addin.node.MWProjectNode;
import oracle.toplink.addin.ui.view.MWExplorer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The mapping add-in as the IDE start loads it: its node types, explorer and technology. */
class TopLinkMappingsAddinTest
{
  /**
   * Shared by both tests; after loading it holds any startup failures, keyed by add-in class name.
   */
  private static AddinLoader loader;

  @BeforeAll
  static void loadAddins() throws Exception
  {
    loader = new AddinLoader();
    // Uses the test class's loader so add-ins on the test class path are found; their
    // registrations stay global for the rest of the JVM.
    loader.loadAddins(TopLinkMappingsAddinTest.class.getClassLoader());
  }

  @Test
  void addinStartsAndRegistersItsProjectNode() throws Exception
  {
    // A null entry means no failure was recorded for the mapping add-in's class name.
    assertEquals(null, loader.getFailures().get(TopLinkMappingsAddin.class.getName()),
                 "the add-in failed to start");
    assertNotNull(TopLinkMappingsAddin.getAddin());
    assertSame(MWProjectNode.class, Recognizer.recognizeURL(new URL("file:/tmp/h67/Map.mwp")));
    assertSame(MWExplorer.class, ExplorerManager.getExplorerManager().getExplorerClass(MWProjectNode.class));
    assertNotNull(TechnologyRegistry.getInstance().getTechId(TopLinkMappingsAddin.TOPLINK_KEY));
    // A positive weight makes the add-in a candidate editor for map nodes; the next assertion
    // checks that the editor manager actually picks it as default.
    assertTrue(TopLinkMappingsAddin.getAddin().getEditorWeight(new MWProjectNode()) > 0);
    assertSame(TopLinkMappingsAddin.getAddin(), EditorManager.getEditorManager().findDefaultEditorAddin(new MWProjectNode()));
  }

  @Test
  void removingAMapNodeWhoseCleanUpFailsReportsTheFailure(@TempDir File dir) throws Exception
  {
    MWProjectNode node = new MWProjectNode();
    // The node points at a file in the per-test temp directory that was never written.
    node.setURL(URLFactory.newFileURL(new File(dir, "Map.mwp")));
    Context context = new Context(null, new Project(), node);

    // no map is open for the node, so its clean-up fails; headless, the error dialog can't open
    assertThrows(HeadlessException.class,
                 () -> new TopLinkCommandController().handleEvent(IdeAction.get(20), context));
  }
}
