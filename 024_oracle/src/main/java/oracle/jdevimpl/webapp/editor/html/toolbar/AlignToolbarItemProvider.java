/*
 * Drives the left, center and right alignment buttons and the Align menu for the HTML editor. The
 * three actions are registered as one menu button. When one fires, handleSelection picks an align
 * helper by command id and runs a block style or unstyle transformation over the ranges through
 * the base class. On update, processUpdate scans the visible ranges for a shared alignment, or
 * "none" when they differ. handleUpdate then sets the matching local action and stores the value
 * under "Align" in the editor context, while a counter shared by these calls makes only one update
 * pass in three rescan the ranges.
 */
package oracle.jdevimpl.webapp.editor.html.toolbar;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.bali.xml.dom.position.DomRange;
import oracle.bali.xml.model.XmlView;
import oracle.ide.Context;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.controls.MenuToolButton;
import oracle.ide.controls.ToggleAction;
import oracle.ide.controls.Toolbar;
import oracle.ide.keyboard.KeyStrokeMap;
import oracle.jdevimpl.webapp.common.Transformation;
import oracle.jdevimpl.webapp.editor.Editor;
import oracle.jdevimpl.webapp.editor.EditorContext;
import oracle.jdevimpl.webapp.html.HtmlArb;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;

import org.w3c.dom.Document;

public class AlignToolbarItemProvider extends BaseStyleToolbarItemProvider
{
  
  public AlignToolbarItemProvider()
  {
  }
  
  @Override
  public IdeAction[] getIdeActions()
  {
    // handleUpdate and buildMenu read the local actions by index 0, 1 and 2 as left, center and
    // right, so this order matters.
    return new IdeAction[] {ToolbarIdeCommands.alignLeftAction,  ToolbarIdeCommands.alignCenterAction, ToolbarIdeCommands.alignRightAction};
  }
  
  
  @Override
  public void addActions(IdeAction[] localActions, Toolbar toolbar, KeyStrokeMap keyMap)
  {
    // The button and local actions are kept for handleUpdate, updateToDefault and buildMenu, and
    // dispose clears them again.
    _mButton = toolbar.addMenuButton(localActions);
    _mLocalActions = localActions;
  }
    
  @Override
  public boolean canHandleAction(IdeAction ideAction)
  {
    int cmdId = ideAction.getCommandId();
    if ( (cmdId == ToolbarIdeCommands.ALIGN_LEFT_CMD_ID) 
          || (cmdId == ToolbarIdeCommands.ALIGN_CENTER_CMD_ID)
          || (cmdId == ToolbarIdeCommands.ALIGN_RIGHT_CMD_ID)
      )
      return true;
    return false;
  } 

  
  @Override
  public boolean canUpdateAction(IdeAction ideAction) 
  { 
    return canHandleAction(ideAction);
  }
     
  @Override
  protected boolean canHandleSelection()
  {
    return true;
  }
  
  @Override
  protected void handleSelection(Context context, XmlView xmlView, Document doc, IdeAction ideAction, IdeAction localAction, DomRange[] ranges)
  {
    //get the align out transformation helper
    TransformationManager txmManager = TransformationManager.getTransformationManager();
    StyleTransformationHelper transHelper = null;
    int cmdId = ideAction.getCommandId();
    if (cmdId == ToolbarIdeCommands.ALIGN_LEFT_CMD_ID)
      transHelper = txmManager.getAlignHelper("left");
    else if (cmdId == ToolbarIdeCommands.ALIGN_CENTER_CMD_ID)
      transHelper = txmManager.getAlignHelper("center");
    else if (cmdId == ToolbarIdeCommands.ALIGN_RIGHT_CMD_ID)
      transHelper = txmManager.getAlignHelper("right");
    
    transHelper.setNamespace(XmlDomUtils.getHtmlNamespace(doc, xmlView.getContext()));
    boolean style = false;
    // A local action's state is used as it is, while any other action's state is inverted; true
    // selects the block style transformation and false the unstyle one.
    if (ideAction != null && ideAction.isLocalAction())
      style = localAction.getState();
    else
      style = !localAction.getState();
    Transformation trans = getBlockTransformation(transHelper,style);
    handleTransformation(trans, xmlView, doc, ranges);
  }
  
  @Override
  protected void preUpdate(IdeAction ideAction)
  {
    // Clearing only when the counter is zero keeps the alignment found by the last scan for the
    // two passes that skip scanning.
    if(_mCount == 0)
    {
      _mAlign = null;
    }
  }
  
  @Override
  protected void processUpdate(Editor editor, XmlView xmlView, IdeAction ideAction, DomRange[] ranges)
  {
    if (_mCount == 0)
    {
      // rangeIndex counts only visible ranges, so the first visible range seeds _mAlign and later
      // ones are compared against it.
      int rangeIndex = -1;
      //make sure all nodes are same alignment
      for (int i = 0; i < ranges.length; i++)
      {
        DomRange range = ranges[i];
        if (!isVisible(editor, xmlView,range))
          continue;
        // Once ranges disagree, the rest are skipped; for ranges aligned left, right, left, the
        // first gives "left", the second gives "none" and the third is skipped.
        if (_mAlign != null && _mAlign == "none")
          continue;
        rangeIndex++;
        String alignVal = TransformationUtil.getAlign(xmlView,range);
        if (alignVal != null && alignVal != "none")
        {
          if (rangeIndex == 0)
            _mAlign = alignVal;
          else if (alignVal.compareToIgnoreCase(_mAlign) != 0)
             _mAlign = "none";
        }
        else
          _mAlign = "none";
      }
      // The next two calls only count down, 2 then 1 then 0, so the third call after a scan scans
      // again.
      _mCount=2;
    }
    else
      _mCount--;
  } 
      
  @Override
  protected void handleUpdate(IdeAction ideAction, EditorContext context)
  {
    // Only the left-align command applies state, so the single pass that scanned sets whichever of
    // the three local actions matches.
    if (ideAction.getCommandId() == ToolbarIdeCommands.ALIGN_LEFT_CMD_ID)
    {
      String align = null;
      // Defaults to the left action, so with no shared alignment (null or "none") the left button
      // is set and "Align" is stored as null.
      ideAction = _mLocalActions[0];
      if(_mAlign != null && _mAlign != "none")
      {
        if (_mAlign.compareToIgnoreCase("center") == 0)
        {
          ideAction = _mLocalActions[1];
          align = "center";
        }
          else if (_mAlign.compareToIgnoreCase("right") == 0)
        {
          ideAction = _mLocalActions[2];
          align = "right";
        }
        else if (_mAlign.compareToIgnoreCase("left") == 0)
          align = "left";
        
      }
      context.setState("Align", align);
      ideAction.setState(true);
    }
  } 
  
  @Override
  protected void updateToDefault(IdeAction ideAction)
  {
    // This runs when there are no ranges, and it clears only the left action.
    _mLocalActions[0].setState(false);
  }
  
  
  //
  // Methods needed for the menu
  //
  
  @Override
  public JComponent[] buildMenu(MenuManager mgr)
  {
    if (_mLocalActions == null || _mLocalActions.length == 0)
      return null;
    // The submenu is built once and reused; the weights 1.0, 1.1 and 1.2 order its items left,
    // center, right.
    if (_mAlignSubMenu == null)
    {
      _mAlignSubMenu = mgr.createSubMenu(HtmlArb.getString(HtmlArb.ALIGN),HtmlArb.getInteger(HtmlArb.ALIGN_MNEMONIC),310.0f);
      _mAlignSubMenu.setAction(ToolbarIdeCommands.AlignAction);
      
      mgr.add(mgr.createMenuItem((ToggleAction)_mLocalActions[0],1.0f),_mAlignSubMenu);
      mgr.add(mgr.createMenuItem((ToggleAction)_mLocalActions[1],1.1f),_mAlignSubMenu);
      mgr.add(mgr.createMenuItem((ToggleAction)_mLocalActions[2],1.2f),_mAlignSubMenu);
    }
    return new JComponent[]{_mAlignSubMenu};
    
  }
  
  @Override
  public void dispose()
  {
    // Every popup item is detached from its action before removal, then the button and actions are
    // dropped; nothing is cleared when no button was added.
    if(_mButton != null)
    {
      _mLocalActions = null;
       
      JPopupMenu pmenu = _mButton.getPopupMenu();
      if(pmenu != null)
      {
        int count = pmenu.getComponentCount();
        for(int i = 0 ; i<count ; i++)
        {
          Component c = pmenu.getComponent(i);
          if(c instanceof JMenuItem)
          {
            ((JMenuItem) c).setAction(null);
          }
        }      
      pmenu.removeAll();
      }
      
      _mButton = null; 
    }
  }
  
  
  @Override
  public void disposeDesignMenu() {
      // Expects buildMenu to have created the submenu; removeAction detaches and empties it before
      // the reference is dropped.
      removeAction(_mAlignSubMenu);
      _mAlignSubMenu.setAction(null);
      _mAlignSubMenu = null;
  }
  
  
  /**
   * The shared alignment from the last scan: a value such as "left", "none" when visible ranges
   * differ or lack one, or null after a reset.
   */
  private String _mAlign;
  private IdeAction[] _mLocalActions;
  /**
   * Cycles 0, 2, 1, 0 across update passes; scanning happens only at 0.
   */
  private int _mCount;
  private JMenu _mAlignSubMenu;
  private MenuToolButton _mButton;
 

}
