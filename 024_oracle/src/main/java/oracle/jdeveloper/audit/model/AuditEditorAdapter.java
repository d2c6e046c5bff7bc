package oracle.jdeveloper.audit.model;

import oracle.ide.ceditor.CodeEditor;

/**
 * Ties an audit to a source editor: while attached it tells its listener when the editor's model
 * goes stale and when it is current again (with the attributes an analyzer reads, such as the
 * parsed file).
 */
public abstract class AuditEditorAdapter
{
  public abstract void attach(CodeEditor editor, AuditEditorListener listener);

  /** Asks for the model to be made current; the listener hears when it is. */
  public abstract void ensureCurrent();

  public abstract void detach(CodeEditor editor, AuditEditorListener listener);
}
