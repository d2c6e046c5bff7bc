/*
 * Shows the layout constraints editor for the single component selected in a UI editor. It is a
 * singleton explorer window. viewSelectionChanged, given the current context, asks the layout
 * assistant of the selected component's parent for a constraints editor and installs it as the
 * window's explorer. If there is none, the window falls back to the default "No Constraints" text
 * set in the constructor. The window attaches itself to the current context node so that update
 * notifications re-run the same selection logic against the pinned view.
 */
package oracle.jdevimpl.uieditor.constraints;

import java.awt.Component;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.Controller;
import oracle.ide.explorer.Explorer;
import oracle.ide.layout.Layout;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.UpdateMessage;
import oracle.ide.view.View;
import oracle.ideimpl.explorer.ExplorerWindowImpl;
import oracle.jdeveloper.cmt.CmtModelNode;
import oracle.jdeveloper.cmt.CmtSubcomponent;
import oracle.jdeveloper.uieditor.UIEditor;
import oracle.jdeveloper.uieditor.UIEditorCanvas;
import oracle.jdeveloper.uieditor.uicanvas.LayoutAssistant;
import oracle.jdeveloper.uieditor.uicanvas.UICanvas;

public class ConstraintsWindow extends ExplorerWindowImpl
{
  private static ConstraintsWindow INSTANCE = null;

  public static final String LAYOUT_SHOW_CONSTRAINTS =
    "Layout.ShowConstraints";

  public static final String CONSTRAINTS_WINDOW_ID =
    "ConstraintsWindow";

  public static final int CONSTRAINTS_CMD_ID =
    Ide.findOrCreateCmdID(CONSTRAINTS_WINDOW_ID);

  private ConstraintsWindow() {
    super(CONSTRAINTS_WINDOW_ID);

    setDefaultText(ConstraintsArb.getString(ConstraintsArb.NO_CONSTRAINTS));
  }

  /**
   * Lazily created and synchronized so concurrent first calls still share one window. The
   * factory's getDockable and install both rely on this.
   */
  public static synchronized ConstraintsWindow getInstance() {
    if (INSTANCE == null) {
      INSTANCE = new ConstraintsWindow();
    }
    return INSTANCE;
  }

  public void setToolbarVisible(boolean visible)
  {
      // no toolbar
  }

  /**
   * Boolean.valueOf yields true only for "true" in any case, so a missing or malformed property
   * gives 0.
   */
  public int getDefaultVisibility(Layout layout)
  {
    String visibleStr =
      layout.getProperty(LAYOUT_SHOW_CONSTRAINTS,
                             Boolean.FALSE.toString());

    boolean visible = Boolean.valueOf(visibleStr).booleanValue();

    return visible ? 1 : 0;
  }

  @Override
  public int getType() {
    return 0;
  }

  @Override
  public Controller getController()
  {
    // Prefers the installed explorer's controller and falls back to ConstraintsController when
    // there is no explorer or it has none.
    Explorer explorer = getExplorer();
    Controller controller = (explorer != null) ?  explorer.getController() : null;

    return (controller != null) ? controller :
      ConstraintsController.getInstance();
  }

  public ContextMenu getContextMenu()
  {
    return null;
  }

  @Override
  protected String getDefaultHelpTag() {
    return "f1_guipropedconstraints_html";
  }

  @Override
  public String getTabName()
  {
    return ConstraintsArb.getString(ConstraintsArb.TITLE);
  }

  @Override
  public Icon getTabIcon()
  {
    return ConstraintsArb.getIcon(ConstraintsArb.ICON);
  }

  @Override
  public String getTitleName()
  {
    Element elem = getContext().getElement();
    String name = (elem != null) ? elem.getShortLabel() : null;
    // For a selected element labelled jButton1 this gives "jButton1 - Constraints". Without an
    // element or label, only the tab name is shown.
    return (name != null) ? (name + " - " + getTabName()) : getTabName();
  }

  @Override
  public String getMenuTitle()
  {
    return getTabName();
  }

  @Override
  protected boolean isViewSupported(View view) {
    return view instanceof UIEditor;
  }

  @Override
  protected void viewSelectionChanged(Context context) {
    View view = (context != null) ? context.getView() : null;

    UICanvas canvas = null;
    if (view instanceof UIEditor) {
      UIEditorCanvas editorCanvas =
        ((UIEditor) view).getActiveCanvas();
      if (editorCanvas instanceof UICanvas) {
        canvas = (UICanvas) editorCanvas;
      }
    }

    Element[] selection = (canvas != null) ? view.getSelection() : null;

    Explorer explorer = null;

    // Constraints are edited only for exactly one selected model node whose live instance is an
    // AWT Component, because the constraints come from the layout assistant of its parent node.
    if ((selection != null) && (selection.length == 1) &&
        (selection[0] instanceof CmtModelNode)) {

      CmtModelNode node = (CmtModelNode) selection[0];
      CmtSubcomponent subcomp = node.getSubcomponent();
      Object target = (subcomp != null) ? subcomp.getLiveInstance() : null;

      if (target instanceof Component) {
        CmtModelNode parentNode = (CmtModelNode) node.getParent();

        LayoutAssistant assistant = canvas.getLayoutAssistant(parentNode);

        explorer =
          assistant != null ? assistant.getConstraintsEditor(context) : null;
      }
    }

    Node newNode = (explorer != null) ? context.getNode() : null;
    // Switching nodes detaches from the old one before attaching to the new one, so this window
    // stops observing the previous node.
    if (newNode != _node) {
      if (_node != null) {
        _node.detach(this);
      }

      _node = newNode;

      if (_node != null) {
        _node.attach(this);
      }
    }

    setExplorer(explorer);
    
    updateSelection();
  }

  @Override
  protected boolean isSingleton() {
    return true;
  }

  @Override
  protected void persistPinTarget() {}

  @Override
  protected void restorePinTarget() {}

  @Override
  protected void objectClosed(UpdateMessage updateMessage) {}

  @Override
  protected void objectRenamed(UpdateMessage updateMessage) {}

  public void update(Object source, UpdateMessage updateMessage)
  {
    super.update(source, updateMessage);

    try
    {
      // Any exception from the pinned view or the refresh is dropped, and the update otherwise
      // completes.
      viewSelectionChanged(getPinnedView().getContext());
    }
    catch (Exception e)
    {}
}
}
