// Stand-in for the IDE host's traversal context: the named values that the pages of a wizard or preferences dialog share.
package oracle.ide.panels;

import oracle.ide.util.Namespace;

public class TraversableContext extends Namespace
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
    return namespace.find(link(key));
  }

  public Object find(String name)
  {
    return namespace.find(link(name));
  }

  public Object put(String name, Object value)
  {
    return namespace.put(link(name), value);
  }

  private Navigable linkingNavigable;

  /** The entry whose page is shown: the names its page reads go through the entry's name links. */
  public void setLinkingNavigable(Navigable navigable)
  {
    linkingNavigable = navigable;
  }

  private String link(String name)
  {
    return linkingNavigable != null && name != null ? linkingNavigable.getLinkedName(name) : name;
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

  /** A context for building page trees, scoped to this context's data (its "Project" or "PropertyData" ...). */
  public NavigableContext newNavigableContext()
  {
    return new NavigableContext(this);
  }

  public void findAndReplace(String name, Object value)
  {
    namespace.findAndReplace(link(name), value);
  }

  // The context is the namespace of its pages: a page handed the context as a Namespace reads and
  // writes the dialog's data.

  public Object get(Object key)
  {
    return key instanceof String ? namespace.find(link((String) key)) : null;
  }

  public boolean containsKey(Object key)
  {
    return namespace.containsKey(key);
  }

  public Object remove(Object key)
  {
    return namespace.remove(key);
  }

  // A context is one dialog's: it equals only itself (not every other context with the same data).

  public boolean equals(Object o)
  {
    return o == this;
  }

  public int hashCode()
  {
    return System.identityHashCode(this);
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

  /** A context over namespace for pages traversed the given way (the host's traversability flags). */
  public TraversableContext(Namespace namespace, int traversability)
  {
    this(namespace);
  }

  // the callbacks of the dialog the pages are shown in (a page enables its OK button)
  private DialogCallbacks dialogCallbacks = new DialogCallbacks()
  {
    public void enableOKButton(boolean enable)
    {
    }
  };

  public DialogCallbacks getDialogCallbacks()
  {
    return dialogCallbacks;
  }

  public void setDialogCallbacks(DialogCallbacks callbacks)
  {
    dialogCallbacks = callbacks;
  }

  private int direction = 1;

  /** Which way the wizard is leaving the page: 1 forward (Next, Finish), 2 back. */
  public int getDirection()
  {
    return direction;
  }

  public void setDirection(int direction)
  {
    this.direction = direction;
  }
}
