// Stand-in for the IDE host's content filter factory: the child filter factory of project-content elements (workspaces, projects).
package oracle.ide.model;

import oracle.ide.explorer.ChildFilterFactory;

public class ContentFilterFactory extends ChildFilterFactory
{
  public ContentFilterFactory(Class elementClass)
  {
    super(elementClass);
  }
}
