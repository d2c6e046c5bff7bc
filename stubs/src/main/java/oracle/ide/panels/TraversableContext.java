// Stand-in for the IDE host's traversal context: the named values that the pages of a wizard or preferences dialog share.
package oracle.ide.panels;

import oracle.ide.util.Namespace;

public class TraversableContext
{
  private final Namespace namespace;

  public TraversableContext()
  {
    this(new Namespace());
  }

  public TraversableContext(Namespace namespace)
  {
    this.namespace = namespace;
  }

  public Object get(String key)
  {
    return namespace.find(key);
  }

  public Object find(String name)
  {
    return namespace.find(name);
  }

  public void put(String name, Object value)
  {
    namespace.put(name, value);
  }

  private final java.util.Map<String, Object> designTimeObjects = new java.util.HashMap<String, Object>();

  /** A value of the design-time scope (shared by the pages while the dialog runs), or null. */
  public Object getDesignTimeObject(String name)
  {
    return designTimeObjects.get(name);
  }

  public void putDesignTimeObject(String name, Object value)
  {
    designTimeObjects.put(name, value);
  }

  /** A context for building page trees, scoped to this context's "Project" (or "PropertyData"). */
  public NavigableContext newNavigableContext()
  {
    Object scope = find("PropertyData");
    return new NavigableContext(scope != null ? scope : find("Project"));
  }

  public void findAndReplace(String name, Object value)
  {
    put(name, value);
  }

  private oracle.ide.wizard.WizardCallbacks wizardCallbacks;

  /** The running wizard's callbacks, or null outside a wizard. */
  public oracle.ide.wizard.WizardCallbacks getWizardCallbacks()
  {
    return wizardCallbacks;
  }

  public void setWizardCallbacks(oracle.ide.wizard.WizardCallbacks callbacks)
  {
    wizardCallbacks = callbacks;
  }
}
