// Stand-in for the IDE host's navigable context: what a tree of settings pages is built for (its scope: the dialog's data, holding a project, the IDE's settings ...).
package oracle.ide.panels;

import oracle.ide.util.Namespace;

public class NavigableContext
{
  private Namespace scope;

  /** A context over scope: a Namespace of the dialog's data, or a subject (held as its "Project"). */
  public NavigableContext(Object scope)
  {
    if (scope instanceof Namespace)
      this.scope = (Namespace) scope;
    else
    {
      this.scope = new Namespace();
      this.scope.put("Project", scope);
    }
  }

  public Namespace getScope()
  {
    return scope;
  }

  private final java.util.ArrayDeque<Namespace> outer = new java.util.ArrayDeque<Namespace>();

  /** Makes a scope holding the values of data, over the current one, current while navigable builds its tree node. */
  public void pushAnonymousScope(Namespace data, Navigable navigable)
  {
    outer.push(scope);
    Namespace inner = new Namespace(scope);
    inner.putAll(data);
    scope = inner;
  }

  /** Makes the scope outside the current one current again. */
  public void popScope()
  {
    scope = outer.pop();
  }

  // named scopes (the EJB descriptor editors keep one per bean under its name)
  /** Makes scope current; gives the one current before. */
  public Namespace setScope(Namespace scope)
  {
    Namespace previous = this.scope;
    this.scope = scope;
    return previous;
  }

  /** Keeps data under name in the current scope and makes it current (until popScope). */
  public void pushScope(String name, Namespace data)
  {
    scope.put(name, data);
    outer.push(scope);
    scope = data;
  }

  public void pushScope(String name, Namespace data, Navigable navigable)
  {
    pushScope(name, data);
  }
}
