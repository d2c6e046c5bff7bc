package oracle.jdevimpl.webapp.editor;

/**
 * An extension of a web page editor (WebAppEditor), registered by class name for the editor
 * classes it extends (AbstractWebAppEditor.registerWebAppExtension): it is initialized with each
 * such editor and released when the editor goes.
 */
public interface WebAppEditorExtension
{
  public void initExtension(WebAppEditor editor);

  public void releaseExtension(WebAppEditor editor);
}
