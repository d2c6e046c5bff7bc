package oracle.jdeveloper.audit.service;

/**
 * Applies the default transforms (fixes) of the violations of an audit model.
 */
public interface Transformer
{
  /** Sets what to fix: violations, or nodes of the audit model whose violations are all fixed. */
  public void setTransforms(Object[] objects);

  /**
   * Applies the default transform of each violation set, as commands named label in context;
   * parent is the component questions to the user are shown over (or null).
   */
  public void apply(String label, oracle.ide.Context context, java.awt.Component parent)
    throws Exception;
}
