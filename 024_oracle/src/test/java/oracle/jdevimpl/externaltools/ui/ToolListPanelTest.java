/*
 * Tests the External Tools list panel in two ways. First it fills the panel from the IDE's shared
 * tool manager after adding an echo tool, then takes that tool back out. It checks that the row
 * shown is a copy with the same caption and executable, and that loading raises no commit-pending
 * event. Second, the static remove and move helpers are called on a plain JList of four tools, and
 * the model order and selected index are traced after each call.
 */
package oracle.jdevimpl.externaltools.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JList;

import oracle.javatools.controls.SimpleListModel;
import oracle.jdeveloper.externaltools.ExternalTool;
import oracle.jdeveloper.externaltools.ExternalToolManager;
import oracle.jdevimpl.externaltools.program.ExternalProgramTool;

import org.junit.jupiter.api.Test;

/**
 * The External Tools list shows copies of the IDE's defined tools; rows are removed and moved with
 * the selection following the rules of the list, and the first change asks for a commit.
 */
class ToolListPanelTest
{
  /**
   * Each tool is a program tool whose caption and executable are both set, so it can be told apart
   * by its caption.
   */
  private static ExternalProgramTool tool(String caption, String exe)
  {
    ExternalProgramTool t = new ExternalProgramTool();
    t.setCaption(caption);
    t.setExecutable(exe);
    return t;
  }

  @Test
  void theListShowsCopiesOfTheDefinedTools()
  {
    ExternalToolManager manager = ExternalToolManager.getExternalToolManager();
    ExternalProgramTool echo = tool("&Echo", "echo");
    // The manager is shared by the whole IDE, so the echo tool is removed again in finally whether
    // or not the assertions pass.
    manager.addTool(echo);
    try
    {
      ToolListPanel panel = new ToolListPanel();
      List<Object> changes = new ArrayList<Object>();
      panel.addPropertyChangeListener(ToolListPanel.COMMIT_PENDING_PROPERTY, e -> changes.add(e.getNewValue()));
      panel.setToolManager(manager);
      List tools = panel.getTools();
      // The tool added last is taken to be the last row.
      ExternalProgramTool shown = (ExternalProgramTool) tools.get(tools.size() - 1);
      assertNotSame(echo, shown);
      assertEquals("&Echo", shown.getCaption());
      assertEquals("echo", shown.getExecutable());
      // Loading the tools neither fires the commit-pending property nor leaves a commit pending.
      assertTrue(changes.isEmpty());
      assertTrue(!panel.isCommitPending());
    }
    finally
    {
      manager.getTools().remove(echo);
    }
  }

  @Test
  void removingAndMovingKeepsTheSelectionOnTheNextRow()
  {
    SimpleListModel model = new SimpleListModel();
    for (String s : new String[] { "a", "b", "c", "d" })
      model.addElement(tool(s, s));
    JList list = new JList(model);

    // The model starts as [a,b,c,d]. Removing d leaves [a,b,c] with the selection at index 2.
    list.setSelectedIndex(3);
    ToolListPanel.removeSelectedItems(list);
    assertEquals(3, model.getSize());
    assertEquals(2, list.getSelectedIndex());       // the last row removed: the new last one

    // Removing a from [a,b,c] leaves [b,c] with the selection at index 0.
    list.setSelectedIndex(0);
    ToolListPanel.removeSelectedItems(list);
    assertEquals("b", ((ExternalTool) model.getElementAt(0)).getCaption());
    assertEquals(0, list.getSelectedIndex());       // the row that moved up into its place

    // c is moved up, giving [c,b] with c still selected. Moving it down restores [b,c] and the
    // selection follows it to index 1.
    list.setSelectedIndex(1);
    ToolListPanel.moveSelectionUp(list);
    assertEquals("c", ((ExternalTool) model.getElementAt(0)).getCaption());
    assertEquals(0, list.getSelectedIndex());
    ToolListPanel.moveSelectionDown(list);
    assertEquals("b", ((ExternalTool) model.getElementAt(0)).getCaption());
    assertEquals(1, list.getSelectedIndex());

    // Both rows are selected at once, so the removal empties the model.
    list.setSelectionInterval(0, 1);
    ToolListPanel.removeSelectedItems(list);
    assertEquals(0, model.getSize());
    assertEquals(-1, list.getSelectedIndex());      // several removed: nothing selected
  }
}
