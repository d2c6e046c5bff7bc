/*
 * Drives the numbered and bulleted list toggle buttons and their design submenu. handleSelection
 * picks ol or ul from the command id, then applies or removes that list depending on whether the
 * toggle button is selected. Update state is shared between both actions: preUpdate resets the
 * flags, processUpdate tests each range against ol and ul and stores the results, and handleUpdate
 * turns them into each button's state. _mProcessCount lets the range tests run on one
 * processUpdate call and be skipped on the following one.
 */
package oracle.jdevimpl.webapp.editor.html.toolbar;

import javax.swing.JComponent;
import javax.swing.JMenu;

import oracle.bali.xml.dom.position.DomRange;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlView;
import oracle.ide.Context;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.controls.ToggleAction;
import oracle.ide.controls.ToggleToolButton;
import oracle.ide.controls.Toolbar;
import oracle.ide.keyboard.KeyStrokeMap;
import oracle.jdevimpl.webapp.common.Transformation;
import oracle.jdevimpl.webapp.editor.Editor;
import oracle.jdevimpl.webapp.editor.EditorContext;
import oracle.jdevimpl.webapp.html.HtmlArb;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;

import org.w3c.dom.Document;

public class ListToolbarItemProvider 
  extends BaseStyleToolbarItemProvider
{
  public ListToolbarItemProvider()
  {
  }

  public IdeAction[] getIdeActions()
  {
    IdeAction[] ideActions = 
      {ToolbarIdeCommands.numberListAction,
       ToolbarIdeCommands.bulletListAction};
    return ideActions;
  }

  public void addActions(IdeAction[] localActions, 
                         Toolbar    toolbar,
                         KeyStrokeMap keyMap)
  {
    // Stored for buildMenu; index 0 is the numbered list and index 1 the bulleted list, following
    // getIdeActions.
    _mLActions = localActions;    
    int len = localActions.length;
    for(int i=0; i<len; i++)
    {
      IdeAction lAction = localActions[i];
      JComponent comp = toolbar.addToggleButton(lAction);
      setTooltip(lAction, comp, keyMap);
    }
  }

  public boolean canHandleAction(IdeAction ideAction)
  {
    int cmdId = ideAction.getCommandId();
    if (cmdId == ToolbarIdeCommands.NUMBER_LIST_CMD_ID ||
        cmdId == ToolbarIdeCommands.BULLET_LIST_CMD_ID)
      return true;
    return false;
  }

  public boolean canUpdateAction(IdeAction ideAction)
  {
    return (canHandleAction(ideAction));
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
    String ns = XmlDomUtils.getHtmlNamespace(doc, 
                                             xmlView.getContext()); 
    XmlKey metaKey = null;
    if (ideAction.getCommandId() == ToolbarIdeCommands.NUMBER_LIST_CMD_ID)
    {      
      metaKey = TransformationUtil.getXmlKey(ns,
                                             HtmlMetadataKeys.OL_EL_NAME);
    }
    else
    {
      metaKey = TransformationUtil.getXmlKey(ns, 
                                             HtmlMetadataKeys.UL_EL_NAME);
    }
    TransformationManager txmManager =
      TransformationManager.getTransformationManager();
    Transformation trans = null;
    
    // The toggle button is read from the action's "UserData" value; its selection already shows
    // the state after the click, so selected means apply the list and unselected means remove it.
    ToggleToolButton toggle = (ToggleToolButton)localAction.getValue("UserData");

    if(toggle.isSelected() == true)
    {
      //apply
      ListTransformation lTrans = txmManager.getListTransformation();
      lTrans.setNamespace(ns);
      // Both transformations get the same namespace and list key, so one code path covers ol and
      // ul.
      lTrans.setListMetaKey(metaKey);
      trans = lTrans;
    }
    else
    {
      //unapply
      UnListTransformation lTrans = txmManager.getUnListTransformation();
      lTrans.setNamespace(ns);
      lTrans.setListMetaKey(metaKey);
      trans = lTrans;
    }
    handleTransformation(trans, xmlView, doc, ranges);
  }

  protected void preUpdate(IdeAction ideAction)
  {
    // Flags start true and are only ever cleared by the range checks, so every range must pass for
    // a button to turn on; -1 means no list of that kind was found yet.
    if(_mProcessCount == 0)
    {
      _mIsInUl = true;
      _mIsInOl = true;
      _mUlIndex = -1;
      _mOlIndex = -1;
    }
  }
  protected void processUpdate(Editor          editor,
                               XmlView         xmlView,
                               IdeAction       ideAction,
                               DomRange[]      ranges)
  {    
    if(_mProcessCount == 0)
    {
      // The document is read under the model's read lock, which is released before the range
      // checks begin.
      xmlView.getBaseModel().acquireReadLock();
      Document doc = xmlView.getBaseModel().getDocument();
      xmlView.getBaseModel().releaseReadLock();
      String ns = XmlDomUtils.getHtmlNamespace(doc, 
                                               xmlView.getContext()); 
      XmlKey olKey = TransformationUtil.getXmlKey(ns,
                                                  HtmlMetadataKeys.OL_EL_NAME);
      XmlKey ulKey = TransformationUtil.getXmlKey(ns,
                                                  HtmlMetadataKeys.UL_EL_NAME);
      // check if any range is within <ol></ol> or <ul></ul>
      for(int i=0; i<ranges.length; i++)
      {
        DomRange range = ranges[i];
        _handleOl(editor, xmlView, ns, olKey, range);
        _handleUl(editor, xmlView, ns, ulKey, range);
        // Counts processed ranges; a nonzero count makes the next processUpdate call skip the
        // checks and reset to zero. With no ranges the count stays zero, so the next call
        // processes again.
        _mProcessCount++;
      }
    }
    else
      _mProcessCount = 0;      
  }
  protected void handleUpdate(IdeAction ideAction, EditorContext context)
  {
    boolean select = true;
    ideAction.getCommandId();
    if(ideAction.getCommandId() == ToolbarIdeCommands.NUMBER_LIST_CMD_ID)
    {
      // Each action reads its own flag: the numbered list uses _mIsInOl and the bulleted list uses
      // _mIsInUl.
      select = _mIsInOl;
    }
    else
    {
      select = _mIsInUl;
    }
    short howMany = 0;
    if(_mUlIndex != -1)
      howMany++;
    if(_mOlIndex != -1)
      howMany++;
    // If the checks found both kinds of list, neither button is selected, even when its own flag
    // is still true.
    if(howMany > 1)
      select = false;
    ideAction.setState(select);          
  }
  protected void updateToDefault(IdeAction ideAction)
  {
    ideAction.setState(false);
  }

  private void _handleOl(Editor editor, 
                         XmlView xmlView,
                         String ns, 
                         XmlKey key, 
                         DomRange range)
  {
    // An invisible range clears the flag, so the transformation test is skipped for it and for
    // every later range.
    if(isVisible(editor, xmlView, range) == false)
      _mIsInOl = false;
    if(_mIsInOl == false)
      return;
    TransformationManager txmManager =
      TransformationManager.getTransformationManager();
    ListTransformation lTrans = txmManager.getListTransformation();
    lTrans.setListMetaKey(key);
    lTrans.setNamespace(ns);
    // A range the list transformation could still apply to counts as not inside an ol; otherwise
    // _mOlIndex records that an ol was found.
    if(lTrans.canTransform(xmlView, range) == true)
      _mIsInOl = false;
    else
      _mOlIndex = 1;
  }

  private void _handleUl(Editor editor, 
                         XmlView xmlView,
                         String ns, 
                         XmlKey key, 
                         DomRange range)
  {
    if(isVisible(editor, xmlView, range) == false)
      _mIsInUl = false;
    if(_mIsInUl == false)
      return;
    TransformationManager txmManager =
      TransformationManager.getTransformationManager();
    ListTransformation lTrans = txmManager.getListTransformation();
    lTrans.setListMetaKey(key);
    lTrans.setNamespace(ns);
    // Same test as for ol: a transformable range clears the flag, otherwise _mUlIndex records a
    // ul.
    if(lTrans.canTransform(xmlView, range) == true)
      _mIsInUl = false;
    else
      _mUlIndex = 1;
  }

  public JComponent[] buildMenu(MenuManager mgr)
  {
    // Returns null until addActions has stored the local actions.
    if (_mLActions == null || _mLActions.length == 0)
    {
      return null;
    }
    if (_mListSubMenu == null)
    {
      // The submenu is built once at position 320, with the numbered list at 1.0 and the bulleted
      // list at 1.1, and reused afterwards.
      _mListSubMenu = mgr.createSubMenu(HtmlArb.getString(HtmlArb.LIST),
                                        HtmlArb.getInteger(HtmlArb.LIST_MNEMONIC),
                                        320.0F);
      _mListSubMenu.setAction(ToolbarIdeCommands.ListAction);
      mgr.add(mgr.createMenuItem((ToggleAction)_mLActions[0], 1.0F),_mListSubMenu);
      mgr.add(mgr.createMenuItem((ToggleAction)_mLActions[1], 1.1F),_mListSubMenu);
    }
    return new JComponent[]{_mListSubMenu};    
  }

  public void disposeDesignMenu() 
  {
    // Clearing the cached submenu makes the next buildMenu create it again.
    removeAction(_mListSubMenu);
    _mListSubMenu.setAction(null);
    _mListSubMenu = null;
  }

  private IdeAction[] _mLActions;
  private JMenu _mListSubMenu;
  private int   _mProcessCount;
  private int   _mUlIndex;
  private int   _mOlIndex;
  private boolean _mIsInUl;
  private boolean _mIsInOl;
}
