package oracle.jdeveloper.audit;

import oracle.ide.Addin;

/**
 * An add-in that provides audit analyzers, models, customizers or profiles: when the IDE
 * initializes it, it registers itself with the audit manager as an audit provider. Subclasses
 * override the getters of what they provide.
 */
public abstract class AbstractAuditAddin extends AuditProvider implements Addin
{
  public void initialize()
  {
    AuditManager.getAuditManager().register(this);
  }
}
