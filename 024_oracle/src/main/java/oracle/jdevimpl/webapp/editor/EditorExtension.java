package oracle.jdevimpl.webapp.editor;

/**
 * An extension of the page view's editor (Editor), registered by class name for the editor
 * classes it extends (AbstractWebAppEditor.registerExtension): it is initialized with each such
 * editor and released when the editor goes.
 */
public interface EditorExtension
{
  public void initExtension(Editor editor);

  public void releaseExtension(Editor editor);
}
