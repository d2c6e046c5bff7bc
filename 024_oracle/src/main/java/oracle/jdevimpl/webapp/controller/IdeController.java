/*
 * Adapts the XML editing controller to the web app editor. At class load, four IDE command ids are
 * resolved by name, and an editor key action is registered for each. initActionMappings binds
 * those ids, along with fixed numeric ids for select all and paste, to action names and edit
 * context menu positions. handleEvent and update give the inherited XML controller the first
 * chance. Once an XML context exists, they fall back to the toolbar controller of an HTML editor
 * view. getXmlGuiIfActive narrows which GUI counts as active for this controller.
 */
package oracle.jdevimpl.webapp.controller;

import java.awt.event.KeyEvent;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.jdev.JDevViewHostedGui;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.XmlController;
import oracle.bali.xml.model.XmlUsage;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuConstants;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.view.View;
import oracle.jdevimpl.webapp.common.VisualArb;
import oracle.jdevimpl.webapp.common.addins.EditorKeys;
import oracle.jdevimpl.webapp.editor.WebAppEditor;
import oracle.jdevimpl.webapp.editor.html.HtmlEditor;
import oracle.jdevimpl.webapp.editor.html.toolbar.ToolbarIdeController;

public class IdeController extends XmlController
{
  // WebApp command IDs
  static final int IDE_DEL_PREV_CMD_ID; 
    
  static { // Ensure that the delete-previous command has an action defined.
    // Resolved in a static block, so the id is set before any constructor or initActionMappings
    // call can use it.
    IDE_DEL_PREV_CMD_ID = Ide.findOrCreateCmdID("delete-previous");
    final String IDS_DELETE_PREV_LABEL = "Delete Previous";
    
    EditorKeys.getAction(IDE_DEL_PREV_CMD_ID, IDS_DELETE_PREV_LABEL,
                             new Integer(KeyEvent.VK_P),
                             null,
                             -1, null, true, null, null);
  }


  static final int IDE_SEL_CONT_CMD_ID; 
    
  static { // Ensure that the select-container command has an action defined.
    IDE_SEL_CONT_CMD_ID = Ide.findOrCreateCmdID("select-container");
    final String IDS_SELECT_CONT_LABEL = "Select Outer Element";
    
    EditorKeys.getAction(IDE_SEL_CONT_CMD_ID, IDS_SELECT_CONT_LABEL,
                             new Integer(KeyEvent.VK_O),
                             null,
                             -1, null, true, null, null);
  }


  static final int BEGIN_INLINE_EDIT_CMD_ID;

  static {
    // Same pattern as the blocks above, for the begin editing command with key S.
    // END_INLINE_EDIT_CMD_ID below uses key F.
    BEGIN_INLINE_EDIT_CMD_ID = Ide.findOrCreateCmdID("begin-inline-editing");
    final String IDS_BEGIN_LABEL = "Start Editing Component";
    EditorKeys.getAction(BEGIN_INLINE_EDIT_CMD_ID, IDS_BEGIN_LABEL,
                             new Integer(KeyEvent.VK_S),
                             null,
                             -1, null, true, null, null);
  }

  static final int END_INLINE_EDIT_CMD_ID;

  static {
    END_INLINE_EDIT_CMD_ID = Ide.findOrCreateCmdID("end-inline-editing");
    final String IDS_END_LABEL = "Finish Editing Component";
    EditorKeys.getAction(END_INLINE_EDIT_CMD_ID, IDS_END_LABEL,
                             new Integer(KeyEvent.VK_F),
                             null,
                             -1, null, true, null, null);
  }

  /**
   * Return values of shouldPasteAsNodes, which differ from the raw dialog answers they are mapped
   * from.
   */
  private final static int CANCEL = -1;
  private final static int NO = 0;
  private final static int YES = 1;

  public IdeController()
  {
    // With no argument, the controller serves the WebAppEditor layout editor usage.
    this(WebAppEditor.WEBAPP_LAYOUT_EDITOR);
  }

  public IdeController(XmlUsage usage)
  {
    super(usage, null);
  }

  protected void initActionMappings()
  {
    // The superclass mappings are registered first, and the mappings below are added after them.
    super.initActionMappings();

    // Map the Select All activity to the select all CommandId
    //
    registerActionMapping("select_all",
                          22,
                          MenuConstants.SECTION_EDIT_CTXT_MENU,
                          MenuConstants.WEIGHT_EDIT_SELECT_ALL);

    // Map the select container activity to the select-container CommandId
    //
    
    registerActionMapping("select-container",
                          IDE_SEL_CONT_CMD_ID,
                          MenuConstants.SECTION_EDIT_CTXT_MENU,
                          MenuConstants.WEIGHT_EDIT_SELECT_ALL);
    
    // delete_previous and select-container use the ids resolved in the static blocks. The two
    // inline editing mappings that follow are registered without a menu section or weight.
    registerActionMapping("delete_previous",
                          IDE_DEL_PREV_CMD_ID,
                          MenuConstants.SECTION_EDIT_CTXT_MENU,
                          MenuConstants.WEIGHT_EDIT_DELETE);

    registerActionMapping("begin_inline_editing",
                          BEGIN_INLINE_EDIT_CMD_ID);

    registerActionMapping("end_inline_editing",
                          END_INLINE_EDIT_CMD_ID);
    
    // Paste is bound to this fixed id rather than to an id looked up by name.
    int ctxmenuCmd = 19;
    
    // Map the webapp paste activity to the paste CommandId
    registerActionMapping("webapp_paste", 
                          ctxmenuCmd,
                          MenuConstants.SECTION_EDIT_CTXT_MENU, 
                          MenuConstants.WEIGHT_EDIT_PASTE);
  }

  public boolean handleEvent(IdeAction action,
                             Context  context)
  {
    // Null unless the context's view is an HtmlEditor.
    ToolbarIdeController _mToolbarIdeController = getToolbarIdeController(context); 

    // in a JDev XML context, fall back to the toolbar controller
    //
    if (isJdevXmlContext(context))
    {
        // Returns true if the superclass handles the action. Only otherwise, and only when a
        // toolbar controller exists, is the toolbar controller asked. Without an XML context, the
        // superclass alone decides.
        return (super.handleEvent(action, context) == true) 
                ? true 
                : (_mToolbarIdeController == null) ? false : _mToolbarIdeController.handleEvent(action, context);
    }
    
    return super.handleEvent(action, context);
  }

  public boolean update(IdeAction action,
                        Context  context)
  {
        ToolbarIdeController _mToolbarIdeController = getToolbarIdeController(context); 

    if (isJdevXmlContext(context))
    {
        // Applies the same fallback order as handleEvent.
        return (super.update(action, context) == true)
                ? true 
                : (_mToolbarIdeController == null) ? false : _mToolbarIdeController.update(action, context);
    }
    
    return super.update(action, context);
  }

  protected XmlGui getXmlGuiIfActive(Context ideContext)
  {
    // The active GUI is returned directly only when three checks pass. It must be hosted in a JDev
    // view, that view must be the one from the IDE context, and it must be the GUI the XML context
    // keeps for this controller's usage. If any check fails, the superclass decides.
    View ideView = getJDevView(ideContext);
    JDevXmlContext xmlContext = JDevXmlContext.getXmlContext(ideContext);
    if (xmlContext != null)
    {
        XmlGui activeGui = xmlContext.getActiveGui();
        if (activeGui instanceof JDevViewHostedGui)
        {
            JDevViewHostedGui activeJdevHostedGui = (JDevViewHostedGui)activeGui;
            if (activeJdevHostedGui.getOwningJDevView() == ideView) 
            {
                XmlGui gui = xmlContext.getGui(getXmlUsage());    
                if (gui == activeGui) 
                    return activeGui;
            }
        }
    }
      
    return super.getXmlGuiIfActive(ideContext);
  }

    protected boolean isJdevXmlContext(Context context)
    {
      // True once an XML context has been created for the IDE context. handleEvent and update use
      // this to decide whether to consult the toolbar controller.
      return JDevXmlContext.hasXmlContextBeenCreated(context);
    }

  /**
   * Asks the user how to paste and returns YES, NO or CANCEL
   * according to the answer.
   */
  private static int shouldPasteAsNodes(Context context)
  {
    String message = VisualArb.getString(VisualArb.INSERT_AS_MARKUP_MSG);
    String title = VisualArb.getString(VisualArb.INSERT_AS_MARKUP_TITLE);
    String helpId = VisualArb.getString(VisualArb.INSERT_AS_MARKUP_HELP_ID);
    String optOutKey = VisualArb.getString(VisualArb.INSERT_AS_MARKUP);
    String optOutMessage = VisualArb.getString(VisualArb.INSERT_AS_TEXT);

    // Put up a dialog giving an explanation to the user.
    int answer = MessageDialog.confirmOrCancel(context.getView().getGUI(),
                                               message, title, helpId, true);

    // Dialog answer 0 becomes NO and answer 1 becomes YES. Any other answer becomes CANCEL.
    switch (answer)
    {
    case 0:
      answer = NO;
      break;

    case 1:
      answer = YES;
      break;

    default:
      answer = CANCEL;
    }

    return answer;
  }

  private static WebAppEditor getEditor(Context context)
  {
    // A null context, or a view that is not a WebAppEditor, yields null.
    WebAppEditor editor = null;

    if (context != null)
      editor = getEditor(context.getView());

    return editor;
  }

  private static WebAppEditor getEditor(View view)
  {
    WebAppEditor editor = null;

    if (view != null)
    {
      if (view instanceof WebAppEditor)
        editor = (WebAppEditor)view;
    }

    return editor;
  }
  
  private static ToolbarIdeController getToolbarIdeController(Context context)
  {
    WebAppEditor editor = getEditor(context);
    if (editor != null)
    {
        if (editor instanceof HtmlEditor)
        {
            return ((HtmlEditor)editor).getToolbarIdeController();
        }    
    }
    return null;
  }
  
}
