package oracle.jdevimpl.webapp.css.preview;

import java.awt.Component;

import oracle.ide.editor.Editor;
import oracle.ide.model.Node;
import oracle.ide.model.TextNode;

/**
 * The preview editor of a style sheet (a CSSSourceNode): a sample element for each rule of the
 * sheet, shown with the sheet's styles.
 */
public class CSSPreview extends Editor
{
  private StylePreviewPanel panel;

  public Component getGUI()
  {
    if (panel == null)
    {
      panel = new StylePreviewPanel(false);
    }
    return panel;
  }

  /**
   * Shows the style sheet of the editor's node as it is now.
   */
  public void open()
  {
    getGUI();
    Node node = getContext() == null ? null : getContext().getNode();
    if (node instanceof TextNode)
    {
      panel.setStyleSheet(((TextNode)node).getText());
    }
  }
}
