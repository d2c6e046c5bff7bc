/*
 * Registers the "generate-accessors" IDE action and offers it in two places: the code editor's
 * context menu, for a Java source node or a field element, and as a dynamic menu item while a Java
 * source is open in a code editor. When the action runs, an ExtraUtils is built for the context
 * and generateBoth is given a field name. That name comes from the field chosen in the popup if
 * there is one, and otherwise from the field declaration around the caret. menuWillShow records
 * the element it was opened on in _selectedElement, and handleEvent compares against it, so the
 * popup path depends on menuWillShow having run first.
 */
package oracle.jdevimpl.jsp.utils;

import java.net.URL;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.ceditor.CodeMenuConstants;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.DynamicMenuListener;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.view.View;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdevimpl.java.explorer.FieldElement;
import oracle.jdevimpl.resource.WizardsArb;

public final class ExtraContextListener
  implements DynamicMenuListener, Controller, ContextMenuListener, 
             CodeMenuConstants
{

  private static final String ADD_CONVERSION_COMMAND = 
    "generate-accessors";
  /**
   * Looked up or created once, when the class loads, and compared against in update.
   */
  public static final int ADD_CONVERSION_COMMAND_ID = 
    Ide.findOrCreateCmdID(ADD_CONVERSION_COMMAND);
  /**
   * Action for the 'generate-accessors' command
   */
  private static         IdeAction _addConversionAction;
   
  /** List of dynamic actions added */
  private        JComponent[]        _dynamicItems;
  /**
   * A new instance is made on every invocation of the action.
   */
  private ExtraUtils _utils;
  /**
   * Written by menuWillShow and reset only by initState. handleEvent uses it only when it is the
   * same object as the context element.
   */
  private Element _selectedElement;

  void initState()
  {
    _selectedElement = null;
  }  
  
  
  /**
   * The action must exist before _initializeDynamicActions builds its menu item from it. Because
   * the action field is static, each new instance replaces it and adds itself as a controller.
   */
  public ExtraContextListener()
  {
    initState();
    
    String label = 
      WizardsArb.getString(412);
    Integer mnemonic = 
      WizardsArb.getInteger(413);
    
    // Create the actions
    _addConversionAction =
        IdeAction.get(ADD_CONVERSION_COMMAND_ID, ADD_CONVERSION_COMMAND,
                      label, CodeMenuConstants.CATEGORY_CODE_MENU, 
                      mnemonic, null, null, true);

    _addConversionAction.addController(this);

    Ide.getMainWindow().addDynamicMenuListener(this);
    _initializeDynamicActions();
  }

  /**
   * Adds nothing outside a code editor, or for elements other than JavaSourceNode and
   * FieldElement. On a read-only node the item is still added but disabled.
   */
  public void menuWillShow(ContextMenu popup)
  {
    Context context = popup.getContext();
    if (context == null) return;

    // only offered inside the code editor
    if (!(context.getView() instanceof CodeEditor)) return;
    Element element = context.getElement();
    if( element == null ) {
      return;
    }

    if (element instanceof oracle.jdeveloper.model.JavaSourceNode ||
        element instanceof oracle.jdevimpl.java.explorer.FieldElement) {
      _selectedElement = element;
      // Add menu at the very end
      popup.addSeparator();
    
      JMenuItem generateMenu =
          popup.createMenuItem(_addConversionAction, 420.0F);
      if (context.getNode().isReadOnly())
        generateMenu.setEnabled(false);
      popup.add(generateMenu, SECTION_SOURCE_CTXT_MENU);
    }
  }

  public void menuWillHide(ContextMenu popup) {}


  public boolean handleDefaultAction(Context context) { return false; }

  /**
   * When the context has no element, the node is used instead, and a read-only node makes this
   * return false. An element that is present skips that check here, because update already
   * disables the action for read-only nodes.
   */
  public boolean handleEvent(IdeAction action, Context context)
  {
    
    if (context ==null) return false;
       
    Element element = context.getElement();
    if ((element == null) && (context.getNode() == null))
      return false;
    else if (element == null)
    {
      element = context.getNode();
      // Check to see if the node is read-only
          if (context.getNode().isReadOnly()) return false;
    }
    
    if (action == _addConversionAction)
    {
      // Create an instance of the ExtraUtils with this context
      _utils = new ExtraUtils(context);
      
      // A field picked in the popup for this context takes precedence over the caret position.
      if (_selectedElement instanceof FieldElement && _selectedElement == element)
      {
        // The field picked in the popup wins, and its symbol name preselects it in the dialog.
        FieldElement e = (FieldElement)_selectedElement;
        String name = e.getSymbolName();        
        _utils.generateBoth(name);
        return true;  
      }
      
      if (element instanceof oracle.jdeveloper.model.JavaSourceNode)
      {
        View view = context.getView();
        if (view instanceof CodeEditor)
        {
          CodeEditor ce = (CodeEditor)view;
          // Can be null when the caret is not inside a field declaration. generateBoth still runs
          // with that null.
          String fieldName = getFieldNameAtCaret(context, ce);
          _utils.generateBoth(fieldName);
          return true;        
        }      
      }
    }
    return false;
  }

  /**
   * Starts from the source element at the caret offset and climbs parents until it reaches a field
   * declaration. It returns null if none is found or if the node is not a JavaSourceNode.
   */
  private String getFieldNameAtCaret(Context context, CodeEditor ce) {

    String fieldName = null;
    Node node = context.getNode();
    if (node instanceof oracle.jdeveloper.model.JavaSourceNode) {
      Project project = context.getProject();
      JavaManager javaManager = JavaManager.getJavaManager(project);

      URL url = node.getURL();

      SourceFile sourceFile = javaManager.getSourceFile(url);
      int caretPosition = ce.getCaretPosition();
      SourceElement elementAt = sourceFile.getElementAt(caretPosition);

      // walk up to the enclosing field declaration (symbol kind 10)
      while (elementAt != null) {
        int symbolKind = elementAt.getSymbolKind();
        if (symbolKind == 10)
          break;
        elementAt = elementAt.getParent();
      }

      if (elementAt != null) {
        // The cast relies on elements of that kind being SourceFieldVariable instances.
        SourceFieldVariable sourceFieldVariable =
          (SourceFieldVariable)elementAt;
        fieldName = sourceFieldVariable.getName();
      }
    }

    return fieldName;
  }

  /**
   * Handles only this command, enabling it for a non-null, writable node. Returning false for
   * other commands leaves them to their own controllers.
   */
  public boolean update(IdeAction action, Context context)
  {
          int cmdId = action.getCommandId();

          if ( cmdId == ADD_CONVERSION_COMMAND_ID)
          {
      action.setEnabled(context.getNode() != null && !context.getNode().isReadOnly());
      return true;
    }    
    return false;
  }

  /**
   * Built once, and the same array is handed out on every later request.
   */
  private void _initializeDynamicActions()
  {
    MenuManager ideMenuManager = Ide.getMenubar();
    JMenuItem genAccessors =
      ideMenuManager.createMenuItem(_addConversionAction, 420.0F);
    _dynamicItems = new JComponent[] {genAccessors};
            
  }

  /**
   * Returns the shared item only for a Java source shown in a code editor; in all other cases it
   * returns a new empty array.
   */
  public JComponent[] gatherDynamicActions(Context context)
  {
    if (context.getView() instanceof CodeEditor &&
      (context.getNode() instanceof oracle.jdeveloper.model.JavaSourceNode))
    {
      return _dynamicItems;
    }    
    return new JComponent[]{};
  }
}
