/*
 * Bold, italic and underline toggles for an HTML editor toolbar and its Style menu. addActions
 * keeps the local actions, which buildMenu and dispose use later. With a selection,
 * handleSelection applies or removes an inline style transformation on the selected ranges. With
 * no selection, handleNoSelection records the pending style in the editor context. During updates,
 * preUpdate and processUpdate fill one flag per style, and handleUpdate copies that flag into the
 * editor context and the action's toggle state.
 */
package oracle.jdevimpl.webapp.editor.html.toolbar;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JMenu;

import oracle.bali.xml.dom.position.DomRange;
import oracle.bali.xml.model.XmlView;
import oracle.ide.Context;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.controls.ToggleAction;
import oracle.ide.controls.Toolbar;
import oracle.ide.keyboard.KeyStrokeMap;
import oracle.jdevimpl.webapp.common.Transformation;
import oracle.jdevimpl.webapp.editor.Editor;
import oracle.jdevimpl.webapp.editor.EditorContext;
import oracle.jdevimpl.webapp.html.HtmlArb;

import org.w3c.dom.Document;

public class BasicStyleToolbarItemProvider extends BaseStyleToolbarItemProvider
{
  /**
   * One flag per style, true when the current ranges already carry that style; processUpdate
   * writes these flags and handleUpdate reads them.
   */
  private boolean isInsideBold;
  private boolean isInsideItalic;
  private boolean isInsideUnderline;

  /**
   * Local actions given to addActions; buildMenu and dispose rely on them, and dispose resets the
   * field to null.
   */
  private IdeAction[] _mLActions;
  /**
   * Style submenu, built once by buildMenu and reused until disposeDesignMenu clears it.
   */
  private JMenu _mStyleMenu;

  public BasicStyleToolbarItemProvider() {
  }

  public IdeAction[] getIdeActions()
  {
    IdeAction[] ideActions =
      { ToolbarIdeCommands.boldAction,
        ToolbarIdeCommands.italicAction,
        ToolbarIdeCommands.underlineAction
      };
    return ideActions;
  }

  public void addActions(IdeAction[] localActions, Toolbar toolbar,
                         KeyStrokeMap keyMap)
  {
    // Kept so that buildMenu can build matching menu items and dispose can detach the buttons.
    _mLActions = localActions;
    int len = localActions.length;
    for (int i=0; i<len; i++)
    {
      IdeAction lAction = localActions[i];
      JComponent comp = toolbar.addToggleButton(lAction);
      setTooltip(lAction, comp, keyMap);
    }
  }
  
  public boolean canHandleAction(IdeAction ideAction)
  {
    int cmdId = ideAction.getCommandId();

    // Only the three style commands are accepted; canUpdateAction uses the same test.
    if (cmdId != ToolbarIdeCommands.BOLD_CMD_ID &&
        cmdId != ToolbarIdeCommands.ITALIC_CMD_ID &&
        cmdId != ToolbarIdeCommands.UNDERLINE_CMD_ID)
      return false;
    else
      return true;
  }

  public boolean canUpdateAction(IdeAction ideAction)
  {
    return canHandleAction(ideAction);    
  }

  protected boolean canHandleNoSelection()
  { return true; }

  protected void handleNoSelection(Context context, XmlView xmlView,
                                  EditorContext editorContext, Document doc,
                                  IdeAction ideAction, IdeAction localAction,
                                  DomRange[] ranges)
  {
    boolean state;

    // A local action reports the state it already holds; otherwise the state is flipped, since the
    // click has not yet toggled it.
    if (ideAction != null && ideAction.isLocalAction())
      state = localAction.getState();
    else
      state = !localAction.getState();

    // With nothing selected there is no text to change, so the chosen style is only stored in the
    // editor context.
    _setEditorContext(editorContext, ideAction.getCommandId(), state);
  }

  protected boolean canHandleSelection()
  { return true; }

  protected void handleSelection(Context context, XmlView xmlView,
                               Document doc, IdeAction ideAction,
                               IdeAction localAction, DomRange[] ranges)
  {
    int cmdId = ideAction.getCommandId();

    StyleTransformationHelper transHelper = null;

    TransformationManager txmManager =
      TransformationManager.getTransformationManager();

    // Any other command leaves transHelper null.
    if (cmdId == ToolbarIdeCommands.BOLD_CMD_ID)
    {
      transHelper = txmManager.getBoldHelper();
    }
    else if (cmdId == ToolbarIdeCommands.ITALIC_CMD_ID)
    {
      transHelper = txmManager.getItalicHelper();
    }
    else if(cmdId == ToolbarIdeCommands.UNDERLINE_CMD_ID)
    {
      transHelper = txmManager.getUnderlineHelper();
    }
    
    boolean style = false;

    if (ideAction != null && ideAction.isLocalAction())
      style = localAction.getState();
    else
      style = !localAction.getState();

    // style true asks for a transformation that adds the style, false for one that removes it.
    Transformation trans = getInlineTransformation(transHelper, style);
    handleTransformation(trans, xmlView, doc, ranges);
  }

  public JComponent[] buildMenu(MenuManager mgr)
  {
    // Without local actions there is nothing to put in the menu.
    if (_mLActions == null || _mLActions.length == 0)
      return null;

    if (_mStyleMenu == null)
    {
      _mStyleMenu =
        mgr.createSubMenu(HtmlArb.getString(HtmlArb.STYLE), HtmlArb.getInteger(HtmlArb.STYLE_MNEMONIC),
                          300.0f);
      _mStyleMenu.setAction(ToolbarIdeCommands.StyleAction);

      // The first three local actions become items at weights 1.0, 1.1 and 1.2, in array order.
      mgr.add(mgr.createMenuItem((ToggleAction)_mLActions[0], 1.0f),
              _mStyleMenu);

      mgr.add(mgr.createMenuItem((ToggleAction)_mLActions[1], 1.1f),
              _mStyleMenu);

      mgr.add(mgr.createMenuItem((ToggleAction)_mLActions[2], 1.2f),
              _mStyleMenu);
    }
    // Later calls return the cached menu without rebuilding it.
    return new JComponent[] {_mStyleMenu};
  }

  public void dispose()
  {
    if (_mLActions != null)
    {
      int len = _mLActions.length;
      for (int i=0; i<len; i++)
      {
        IdeAction lAction = _mLActions[i];
        // The button a local action is bound to is read from its "UserData" value; setting the
        // button's action to null unhooks it from that action.
        AbstractButton button = 
          (AbstractButton)lAction.getValue("UserData");
        if (button != null)
          button.setAction(null);
      }
      _mLActions = null;
    }
  }

  public void disposeDesignMenu()
  {
    // The menu is removed and then dropped, so the next buildMenu creates a new one.
    removeAction(_mStyleMenu);
    
    _mStyleMenu.setAction(null);
    _mStyleMenu = null;
  }

  protected void preUpdate(IdeAction ideAction)
  {
    int cmdId = ideAction.getCommandId();

    if (cmdId == ToolbarIdeCommands.BOLD_CMD_ID)
    {
      // Marks the style as applied for now; processUpdate later replaces the flag with the
      // computed value.
      isInsideBold = true;
    }
    else if (cmdId == ToolbarIdeCommands.ITALIC_CMD_ID)
    {
      isInsideItalic = true;
    }
    else if (cmdId == ToolbarIdeCommands.UNDERLINE_CMD_ID)
    {
      isInsideUnderline = true;
    }

  }

  protected void processUpdate(Editor editor, XmlView xmlView,
                               IdeAction ideAction, DomRange[] ranges)
  {
    boolean isInside;

    TransformationManager txmManager =
      TransformationManager.getTransformationManager();

    StyleTransformationHelper transHelper = null;

    int cmdId = ideAction.getCommandId();

    if (cmdId == ToolbarIdeCommands.BOLD_CMD_ID)
    {
      transHelper = txmManager.getBoldHelper();
    }
    else if (cmdId == ToolbarIdeCommands.ITALIC_CMD_ID)
    {
      transHelper = txmManager.getItalicHelper();
    }
    else if (cmdId == ToolbarIdeCommands.UNDERLINE_CMD_ID)
    {
      transHelper = txmManager.getUnderlineHelper();
    }

    // Starts true, so an empty ranges array or one with only invisible ranges counts as styled.
    isInside = true;

    // The style counts as applied only if no visible range can still take it
    for(int i=0; i<ranges.length && isInside; i++)
    {
      DomRange range = ranges[i];

      if(isVisible(editor, xmlView, range))
      {
        // Asks for the add-style transformation: if it can still transform a visible range, that
        // range lacks the style. Example: two visible ranges, the first can't be transformed and
        // the second can, which leaves isInside false and ends the loop.
        Transformation trans = getInlineTransformation(transHelper, true);

        if (trans.canTransform(xmlView, range))
          isInside = false;
      }
      else
      {
        continue;
      }
    }

    if (cmdId == ToolbarIdeCommands.BOLD_CMD_ID)
    {
      isInsideBold = isInside;
    }
    else if (cmdId == ToolbarIdeCommands.ITALIC_CMD_ID)
    {
      isInsideItalic = isInside;
    }
    else
    {
      isInsideUnderline = isInside;
    }
  }

  protected void handleUpdate(IdeAction ideAction, EditorContext context)
  {
    boolean propVal;

    int cmdId = ideAction.getCommandId();

    if (cmdId == ToolbarIdeCommands.BOLD_CMD_ID)
    {
      propVal = isInsideBold;
    }
    else if (cmdId == ToolbarIdeCommands.ITALIC_CMD_ID)
    {
      propVal = isInsideItalic;
    }
    else
    {
      propVal = isInsideUnderline;
    }

    
    // The same value goes both to the editor context and to the toggle, so the two stay in step.
    _setEditorContext(context, cmdId, propVal);
    ideAction.setState(propVal);
  }

  protected void updateToDefault(IdeAction ideAction)
  {
    // With no update info, the toggle is shown as off.
    ideAction.setState(false);    
  }

  private void _setEditorContext(EditorContext editorContext, int cmdId,
                                 boolean propVal)
  {
    String propName = null;

    if (cmdId == ToolbarIdeCommands.BOLD_CMD_ID)
    {
      propName = "Bold";
    }
    else if (cmdId == ToolbarIdeCommands.ITALIC_CMD_ID)
    {
      propName = "Italic";
    }
    else
    {
      propName = "Underline";
    }
    
    // The state is stored under the property name "Bold", "Italic" or "Underline".
    editorContext.setState(propName, propVal);
  }
}
