/*
 * Tests the help add-in that the IDE start loads: the help system it installs, topic lookup by id,
 * and the three ways a topic gets shown, which are goTo, the Table of Contents navigator and the
 * context help provider. Each test calls start before anything else. It then finds the help topic
 * editor through lastHelpEditor and checks the end of the URL that the editor's topic display
 * shows.
 */
package oracle.jdevimpl.help;

import static org.junit.jupiter.api.Assertions.*;

import java.net.URL;
import java.util.List;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.help.HelpUtils;

import oracle.help.java.tree.TopicTreePane;
import oracle.ide.Context;
import oracle.ide.controller.IdeAction;
import oracle.ide.docking.DockStation;
import oracle.ide.editor.EditorInfo;
import oracle.ide.editor.EditorManager;
import oracle.ide.help.HelpSystem;
import oracle.ideimpl.AddinLoader;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;

/** The help add-in from the IDE start: its help system, the help window, topics opened by id. */
class HelpSystemAddinTest
{
  /**
   * The assertion message is the whole failure map, so a failing start shows what went wrong. The
   * cast throws ClassCastException if the installed help system is some other implementation.
   */
  private static JDevHelpSystemImpl start() throws Exception
  {
    AddinLoader loader = IdeTestStart.start();
    assertFalse(loader.getFailures().toString().contains("HelpSystemAddin"), loader.getFailures().toString());
    return (JDevHelpSystemImpl) HelpSystem.getHelpSystem();
  }

  /**
   * Walks every editor info and keeps the last HelpTopicEditor it sees, so the most recently
   * listed one wins. It returns null when none is open, and callers then fail with a
   * NullPointerException.
   */
  private static HelpTopicEditor lastHelpEditor()
  {
    List infos = EditorManager.getEditorManager().getEditorsInfo();
    HelpTopicEditor found = null;
    for (Object info : infos)
      if (((EditorInfo) info)._getEditor() instanceof HelpTopicEditor)
        found = (HelpTopicEditor) ((EditorInfo) info)._getEditor();
    return found;
  }

  @Test
  void helpAddinInitializesFromIdeStart() throws Exception
  {
    JDevHelpSystemImpl helpSystem = start();
    assertNotNull(IdeAction.find(HelpSystemConstants.SHOW_TOC_CMD_ID));
    // the help set the parts register through the help hook is loaded on first use
    assertTrue(helpSystem.doesTopicExist("f1_help_topics_html"));
    // An unknown id answers false, and neither lookup may leave anything in the error list.
    assertFalse(helpSystem.doesTopicExist("no_such_topic"));
    assertEquals(List.of(), helpSystem.getErrors());
  }

  @Test
  void goToOpensTopicById() throws Exception
  {
    JDevHelpSystemImpl helpSystem = start();
    helpSystem.goTo("f1_help_dynamic_links_html");
    // An empty runnable passed to invokeAndWait returns only after the events already queued on
    // the event thread have run. This lets any display work that goTo posted finish before the URL
    // is read.
    SwingUtilities.invokeAndWait(() -> { });
    URL shown = lastHelpEditor().getTopicDisplay().getCurrentURL();
    assertTrue(shown.toString().endsWith("topics/dynamic_links.html"), shown.toString());
  }

  @Test
  void tableOfContentsOpensTopicInHelpWindow() throws Exception
  {
    start();
    // Help > Table of Contents
    IdeAction.find(HelpSystemConstants.SHOW_TOC_CMD_ID).performAction(Context.newIdeContext());
    HelpWindow window = (HelpWindow) DockStation.getDockStation().getDockable(HelpWindow.getHelpWindowViewId());
    assertNotNull(window);
    assertEquals(HelpWindow.TOC, window.getSelectedNavigator());
    TopicTreePane toc = window.getTOCNavigator().getTopicTreePane();
    assertEquals("Using Online Help", toc.getRootItemAt(0).getTopic().getLabel());
    // Activating the first root item ("Using Online Help") opens its topic in a help topic editor,
    // which is read back below.
    toc.activate(toc.getRootItemAt(0), false);
    HelpTopicEditor editor = lastHelpEditor();
    assertTrue(editor.getTopicDisplay().getCurrentURL().toString().endsWith("topics/help_topics.html"));
    assertTrue(editor.isHelpSystemDependent());
  }

  @Test
  void contextHelpOfComponentOpensItsTopic() throws Exception
  {
    JDevHelpSystemImpl helpSystem = start();
    JButton button = new JButton();
    // The substitute is registered first, so the chain runs button → "old_topic" →
    // "f1_help_topics_html" → topics/help_topics.html.
    helpSystem.registerTopicSubstitute("old_topic", "f1_help_topics_html");
    helpSystem.registerTopic(button, "old_topic");
    // what F1 calls: the context help provider the add-in installs
    HelpUtils.getDefaultHelpProvider().showHelp(button);
    SwingUtilities.invokeAndWait(() -> { });
    URL shown = lastHelpEditor().getTopicDisplay().getCurrentURL();
    assertTrue(shown.toString().endsWith("topics/help_topics.html"), shown.toString());
  }
}
