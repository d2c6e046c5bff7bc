// Stand-in for the IDE host's navigable context: what a tree of settings pages is built for (its scope: a project, the IDE ...).
package oracle.ide.panels;

public class NavigableContext
{
  private final Object scope;

  public NavigableContext(Object scope)
  {
    this.scope = scope;
  }

  public Object getScope()
  {
    return scope;
  }
}
