package oracle.jdevimpl.webapp.editor;

import oracle.jdevimpl.webapp.model.content.dom.ONode;

/**
 * @hidden EditorCustomizer provides an extension mechanism for editor customization.
 */
public abstract class EditorCustomizer
{
  /**
   * Gets the layout root element for the editor.
   * @param editor the editor
   * @return the layoutRootElement
   */
  public ONode getLayoutRoot(WebAppEditor editor)
  {
    // The default supplies no root, so the registry goes on to ask the next customizer.
    return null;
  }

  /**
   * Sets the document selection for the editor.
   * @param editor the editor
   * @return boolean indicating if an initial selection was made.
   */
  public boolean setInitialSelection(WebAppEditor editor)
  {
    // The default makes no selection. Returning true stops the registry from asking any other
    // customizer.
    return false;
  }
}
