/*
 * Contributes indent and unindent commands to the HTML editor toolbar and design menu.
 * getIdeActions declares the two commands, and addActions puts their local copies on the toolbar
 * as plain buttons and keeps them for buildMenu. handleSelection maps the command id to the indent
 * or unindent transformation from the shared TransformationManager, then passes it to
 * handleTransformation with the selected ranges. canUpdateAction returns false, so these buttons
 * get no selected-state updates.
 */
package oracle.jdevimpl.webapp.editor.html.toolbar;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

import oracle.bali.xml.dom.position.DomRange;
import oracle.bali.xml.model.XmlView;
import oracle.ide.Context;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.controls.ToggleAction;
import oracle.ide.controls.Toolbar;
import oracle.ide.keyboard.KeyStrokeMap;
import oracle.jdevimpl.webapp.common.Transformation;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;

import org.w3c.dom.Document;

public class IndentToolbarItemProvider 
  extends BaseStyleToolbarItemProvider
{
  public IndentToolbarItemProvider()
  {
  }

  public IdeAction[] getIdeActions()
  {
    IdeAction[] ideActions = 
      {ToolbarIdeCommands.indentAction,
       ToolbarIdeCommands.unindentAction};
    return ideActions;
  }

  public void addActions(IdeAction[] localActions, 
                         Toolbar    toolbar,
                         KeyStrokeMap keyMap)
  {
    // Kept so buildMenu can build menu items from the same local actions; the array order follows
    // getIdeActions, with indent first and unindent second.
    _mLActions = localActions;    
    int len = localActions.length;
    for(int i=0; i<len; i++)
    {
      IdeAction lAction = localActions[i];
      JComponent comp = toolbar.add(lAction);
      setTooltip(lAction, comp, keyMap);
    }
  }

  public boolean canHandleAction(IdeAction ideAction)
  {
    int cmdId = ideAction.getCommandId();
    if (cmdId == ToolbarIdeCommands.INDENT_CMD_ID ||
        cmdId == ToolbarIdeCommands.UNINDENT_CMD_ID)
      return true;
    return false;
  }

  public boolean canUpdateAction(IdeAction ideAction)
  {
    return false;
  }

  protected boolean canHandleSelection()
  {
    return true;
  }

  protected void handleSelection(Context	  context,
                                 XmlView          xmlView,
                                 Document	  doc,
                                 IdeAction	  ideAction, 
                                 IdeAction        localAction,
                                 DomRange[]       ranges)
  {
    int cmdId = ideAction.getCommandId();
    String ns = XmlDomUtils.getHtmlNamespace(doc, 
                                             xmlView.getContext()); 
    Transformation trans = null;
    TransformationManager txmManager =
      TransformationManager.getTransformationManager();
    // Any id other than indent is treated as unindent; canHandleAction admits only these two ids.
    if (cmdId == ToolbarIdeCommands.INDENT_CMD_ID)
    {
      IndentTransformation iTrans = txmManager.getIndentTransformation();
      // The namespace is set on every call because it comes from the current document and view
      // context.
      iTrans.setNamespace(ns);
      trans = iTrans;
    }
    else
    {
      UnIndentTransformation uTrans = txmManager.getUnIndentTransformation();
      uTrans.setNamespace(ns);
      trans = uTrans;
    }
    handleTransformation(trans, xmlView, doc, ranges);
  }

  public JComponent[] buildMenu(MenuManager mgr)
  {
    // Returns null until addActions has stored the local actions, and again after
    // disposeDesignMenu clears them.
    if (_mLActions == null || _mLActions.length == 0)
    {
      return null;
    }
    // Menu items are created once and reused on later calls; positions 330 and 340 keep indent
    // before unindent, matching indexes 0 and 1.
    if (_mIndent == null)
    {
      _mIndent = mgr.createMenuItem((ToggleAction)_mLActions[0], 330.0F);
      _mUnIndent = mgr.createMenuItem((ToggleAction)_mLActions[1], 340.0F);
    }
    return new JComponent[] {_mIndent, _mUnIndent};    
  }

  public void disposeDesignMenu() 
  {
    // Detaching the actions and clearing the cached items makes the next buildMenu create fresh
    // items once addActions has run again.
    _mLActions = null;
    _mIndent.setAction(null);
    _mUnIndent.setAction(null);
    _mUnIndent = null;
    _mIndent = null;
  }
  private IdeAction[] _mLActions;

  private JMenuItem _mIndent;
  private JMenuItem _mUnIndent;  
}
