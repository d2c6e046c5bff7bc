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
    // then the add-in's own start, without and with the IDE's UI (the IDE here has one)
    initializeAlways();
    initializeUI();
  }

  /** The add-in's start that needs no UI; none by default. */
  public void initializeAlways()
  {
  }

  /** The add-in's start of its menus, actions and settings pages; none by default. */
  public void initializeUI()
  {
  }
}
