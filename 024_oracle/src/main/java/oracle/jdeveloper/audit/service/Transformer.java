package oracle.jdeveloper.audit.service;

/**
 * Applies the default transforms (fixes) of the violations of an audit model.
 */
public interface Transformer
{
  /** Sets what to fix: violations, or nodes of the audit model whose violations are all fixed. */
  public void setTransforms(Object[] objects);
}
