package oracle.jdeveloper.audit.model;

import java.util.Map;

/**
 * Hears from an AuditEditorAdapter when the editor's model changes.
 */
public interface AuditEditorListener
{
  /** The editor's text changed: the model no longer matches it. */
  public void modelStale();

  /** The model matches the editor again; attributes holds what it was built from, by class. */
  public void modelCurrent(Map attributes);
}
