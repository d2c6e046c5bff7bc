package oracle.jdevimpl.refactoring.preview;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.LinkedList;

import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.JTree;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.Toolbar;
import oracle.ide.help.HelpInfo;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.preview.model.UsageNode;
import oracle.jdevimpl.refactoring.preview.model.UsagesLeaf;

/**
 * Usages page for a refactoring plan. It runs the do-refactoring command itself and adds Include
 * and Exclude items to the context menu for the leaves under the selection.
 */
public class PreviewLogPage extends UsagesLogPage implements ActionListener, Controller
{

  /**
   * tab icon
   * 
   * @return icon
   */
  public Icon getTabIcon()
  {
    return RefactoringArb.getIcon(22);
  }

  /**
   * The help topic.
   * 
   * @return help info
   */
  public HelpInfo getHelpInfo()
  {
    return new HelpInfo("f1_jrf_preview_log_html");
  }

 
  /**
   * show usages
   *
   * @param usageSource     the usage source - a plan
   */
  public static boolean showUsages(UsageSource usageSource )
  {
    // Every call builds a new page for the given plan and returns whatever showPage reports.
    PreviewLogPage previewDockable = new PreviewLogPage();
    // set the usage source
    previewDockable.setUsageSource(usageSource);
    return previewDockable.showPage();
  }

  // do the refactoring
  protected void whenDoit()
  {
    // we should have a plan - the usage source
    UsageSource usageSource = getUsageSource();
    // The usage source must already be set, as showUsages does. The page closes only after
    // doRefactoring returns normally.
    usageSource.doRefactoring();
    // close me
    closePage();
  }

  /**
   * This Controller invoked by various controls in this page.
   * The do-refactoring command performs the refactoring; any other
   * command is passed on to the super class.
   *
   * @param action - the action
   * @param context - the context.
   *
   * @return true if handled
   */
  public boolean handleEvent(IdeAction action, Context context)
  {
    boolean handled = true;
    int cmdId = action.getCommandId();
    // The do-refactoring command is always reported as handled. Every other command's result comes
    // from the super class.
    if (cmdId == UsagesLogPage.DO_REFACTORING_CMD_ID)
    {
      whenDoit();
    }
    else
    {
      handled = super.handleEvent(action, context);
    }
    return handled;
  }

  public boolean update(IdeAction action, Context context)
  {
    int cmdId = action.getCommandId();
    boolean ok = true;
    // Do-refactoring is always enabled on this page, whatever the selection.
    if (cmdId == UsagesLogPage.DO_REFACTORING_CMD_ID)
    {
      ok = true;
    }
    else
    {
      ok = super.update(action, context);
    }
    return ok;
  }

  /**
   * Sets the included state of the currently selected entries according to
   * the chosen "Include" or "Exclude" menu item.
   */
  public void actionPerformed(ActionEvent ae)
  {
    Object src = ae.getSource();
    if (src instanceof JMenuItem)
    {
      JMenuItem mi = (JMenuItem) src;
      String cmd = mi.getText();
      // Items are matched by their label text with the mnemonic removed. This relies on resButton
      // setting that text from the same strings 30 and 32 used in menuWillShow.
      if (StringUtils.stripMnemonic(RefactoringArb.getString(30)).
        equals(cmd))
      {
        // include
        setIncludedState(true);
      }
      else if ((StringUtils.stripMnemonic(RefactoringArb.getString(32))).
        equals(cmd))
      {
        // exclude
        setIncludedState(false);
      }
    }
  }

  /**
   * Every leaf under the selection is updated, then the tree is repainted so the renderer shows
   * the new state. Each leaf's user object must be a UsagesLeaf or the cast throws.
   */
  protected final void setIncludedState(boolean due)
  {
    ArrayList<UsageNode> leaves = getSelectedLeafNodes();
    
    for (int cnt = 0; cnt < leaves.size(); cnt++)
    {
      UsageNode node = leaves.get(cnt);
      UsagesLeaf usagesLeaf = (UsagesLeaf)node.getUserObject();
      usagesLeaf.setIncludedStates(due);
    }
    JTree tree = getTree();
    tree.repaint();
  }

  protected Toolbar createToolbar()
  {
    Toolbar tb = new Toolbar();
    addRefreshButton(tb);
    addRunButton(tb);
    addShowMatchButton(tb);
    return tb;
  }

  // The JTree has the selected nodes, the nodes may be intermediate nodes
  // we collect all the leaf nodes.
  public void menuWillShow(ContextMenu contextMenu)
  {
    ArrayList<UsageNode> affectedLeafNodes = getSelectedLeafNodes();
      
    boolean areAllValid = true;
    boolean includedMenuItem = false;
    boolean excludedMenuItem = false;
    boolean isPreviewTabSelected = false;
    
    // Scanning stops at the first leaf that is not all valid. Flags gathered from earlier leaves
    // still decide which items appear.
    for (int cnt = 0; (cnt < affectedLeafNodes.size()) && areAllValid; cnt++)
    {    
      UsageNode newNode = affectedLeafNodes.get(cnt);
      Object userObject = newNode.getUserObject();
      if (userObject instanceof UsagesLeaf)
      {
        isPreviewTabSelected = true;
          UsagesLeaf leaf = (UsagesLeaf)userObject;
          boolean isValid = leaf.areAllValid();
          if (isValid)
          {
              // if have a valid leaf - determine if have included/excluded
              // dueState changes
              boolean included = leaf.hasIncludedChanges();
              if (included)
              {                    
                includedMenuItem = true;
              }
              
              boolean excluded = leaf.hasExcludedChanges();
              if (excluded)
              {
                excludedMenuItem = true;
              }
            }
            else
            {
              areAllValid = false;
            } 
      }
    }
 
    if (isPreviewTabSelected)
    {
      // Include is offered when some leaf has excluded changes, and Exclude when some leaf has
      // included changes. Both may appear.
      if (excludedMenuItem)
      {
          JMenuItem includeMenuItem = new JMenuItem(
                  RefactoringArb.getIcon(31));
          ResourceUtils.resButton(includeMenuItem, 
                                  RefactoringArb.getString(30));
          includeMenuItem.addActionListener(this);
          contextMenu.add(includeMenuItem);
      }
        
      if (includedMenuItem)
      {
        JMenuItem excludeMenuItem = new JMenuItem(
                RefactoringArb.getIcon(33));
        ResourceUtils.resButton(excludeMenuItem, 
                                RefactoringArb.getString(32));
        excludeMenuItem.addActionListener(this);
        contextMenu.add(excludeMenuItem);
      }
    }
    
    // The separator goes in only when items already exist, placing it between them and the entries
    // the super class adds next.
    if (contextMenu.getMenuCount() != 0)
    {
      contextMenu.add(new JSeparator());
    }
    super.menuWillShow(contextMenu);
  }
    
  private ArrayList<UsageNode> getSelectedLeafNodes()
  {
    // build up an array of affected leaf nodes to be edited
    ArrayList<UsageNode> affectedLeafNodes = new ArrayList<UsageNode>();   
    JTree tree = getTree();    
    // With no selection this is null and an empty list is returned.
    TreePath[] paths = tree.getSelectionPaths();
    if (paths != null)
    {
      // gather up list of nodes for menuitems
      LinkedList<TreeNode> unprocessedList = new LinkedList<TreeNode>();

      // first build up a list of selected nodes which need to be processed
      {
        for (int cntPath = 0; cntPath < paths.length; cntPath++)
        {
          TreePath path = paths[cntPath];
          UsageNode node = (UsageNode)path.getLastPathComponent();
          unprocessedList.add(node);
        }
      }
      // Breadth-first expansion of the selected nodes. If a node and one of its descendants are
      // both selected, their shared leaves appear more than once.
      while (!unprocessedList.isEmpty())
      {
        UsageNode node = (UsageNode)(unprocessedList.removeFirst());
        // add all descendants which are leaves to the affected list
        int childCount = node.getChildCount();
        // Any node without children counts as a leaf, including the selected node itself.
        if (childCount == 0)
        {
          affectedLeafNodes.add(node);
        }
        else
        {
          for (int cntChild = 0; cntChild < childCount; cntChild++)
          {
            TreeNode childNode = node.getChildAt(cntChild);
            unprocessedList.add(childNode);
          }
        }
      }
    }
    return affectedLeafNodes;
  }
}
