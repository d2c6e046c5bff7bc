package oracle.jdevimpl.deploy.common;

import java.util.Iterator;

import oracle.ide.model.Dependable;
import oracle.ide.model.DependencyConfiguration;
import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.model.XMLDataNode;

/**
 * Walks a project's dependencies: a dependency owned by the workspace is on another project, any
 * other on a deployment profile (of another project).
 */
class DependencyIterator
{
  private final Iterator _dependencies;
  private Dependable _current;

  DependencyIterator(Project project)
  {
    _dependencies = DependencyConfiguration.getInstance(project).getDependencies();
  }

  boolean hasNext()
  {
    return _dependencies.hasNext();
  }

  Dependable next()
  {
    _current = (Dependable) _dependencies.next();
    return _current;
  }

  /** Whether the current dependency is on a project of the workspace. */
  boolean isOwnerWorkspace()
  {
    return _current.getSourceOwner() instanceof Workspace;
  }

  /** The project the current dependency is on, or null. */
  Project getProject()
  {
    Element source = _current.getSource();
    return (source instanceof Project) ? (Project) source : null;
  }

  /** The profile node the current dependency is on, or null. */
  XMLDataNode getProfile()
  {
    Element source = _current.getSource();
    return (source instanceof XMLDataNode) ? (XMLDataNode) source : null;
  }
}
