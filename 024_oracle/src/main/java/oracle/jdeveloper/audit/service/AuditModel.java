package oracle.jdeveloper.audit.service;

/**
 * The result of an audit: the audited models, with the violations and measurements found in them,
 * in a tree whose root holds them all.
 */
public interface AuditModel
{
  /** Returns the root of the result tree. */
  public Object getRoot();
}
