package oracle.jdeveloper.audit.analyzer;

import oracle.jdeveloper.audit.service.AuditModel;

/**
 * Computes the value of an attribute for a construct of an audited model.
 */
public interface Evaluator
{
  /** Returns the value for object, the index-th construct, in model; or null. */
  public Object evaluate(AuditModel model, Object object, int index);
}
