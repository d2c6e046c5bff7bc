/*
 * Provides the single dockable Style Preview window, whose GUI is a StylePreviewPanel built on
 * first use. getContext builds an IDE context for the window and, when the current editor has a
 * context with a node, copies that node, project and workspace into it, so the window's context
 * follows the file being edited. Default visibility comes from a layout property, and show
 * activates the window in the dock station before focusing the panel.
 */
package oracle.jdevimpl.webapp.css.preview;

import java.awt.Component;
import java.util.EventObject;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.docking.DockStation;
import oracle.ide.docking.DockableWindow;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.layout.Layout;
import oracle.ide.util.GraphicsUtils;

public class StylePreviewWindow extends DockableWindow {
  public static final int NEW_STYLE_PREVIEW_CMD_ID = 
    Ide.findOrCreateCmdID("StylePreviewCommand");
  
  public static final String STYLE_PREVIEW_WINDOW_ID = "ShowStylePreview";

  public static final String LAYOUT_SHOW_STYLE_PREVIEW = "Layout.ShowStylePreview";

  /**
   * Creates the one instance on first call; the private constructor leaves this as the only way to
   * obtain it.
   */
  public static StylePreviewWindow getInstance() {
    if (instance == null) {
      instance = new StylePreviewWindow();
    }
    return instance;
  }

  private StylePreviewWindow() {
    super(STYLE_PREVIEW_WINDOW_ID);
  }

  public Context getContext(EventObject event) {
    Context context = Context.newIdeContext(this, event);
    Editor ed = getEditor();
    // Without an editor, an editor context or a node, the returned context carries only this
    // window and the event.
    if ((ed != null) && (ed.getContext() != null) && 
        (ed.getContext().getNode() != null)) {
      context.setNode(ed.getContext().getNode());
      context.setProject(ed.getContext().getProject());
      context.setWorkspace(ed.getContext().getWorkspace());
    }
    return context;
  }

  public Component getGUI() {
    return getPreviewPanel();
  }

  public String getTitleName() {
    return title;
  };

  public String getTabName() {
    return getTitleName();
  }

  /**
   * Returns 1 or 0 from the layout property. When the property is absent, the default "false"
   * yields 0; only text that Boolean.valueOf reads as true, ignoring case, yields 1.
   */
  public int getDefaultVisibility(Layout layout) {
    String showInspector =
        layout.getProperty(LAYOUT_SHOW_STYLE_PREVIEW, Boolean.FALSE.toString());
    boolean visible = Boolean.valueOf(showInspector);
    return visible ? 1 :
                     0;
  }

  public void show() {
    super.show();
    DockStation.getDockStation().activateDockable(this);
    GraphicsUtils.focusComponentOrChild(getPreviewPanel());
  }

  private Editor getEditor() {
    return EditorManager.getEditorManager().getCurrentEditor ();
  }

  private StylePreviewPanel getPreviewPanel() {
    if (previewPanel == null) {
      previewPanel = new StylePreviewPanel();
    }

    return previewPanel;
  }

  private StylePreviewPanel previewPanel;
  private static StylePreviewWindow instance;
  private static String title = "Style Preview";
}
