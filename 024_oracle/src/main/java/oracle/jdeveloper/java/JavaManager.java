package oracle.jdeveloper.java;

import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.java.locator.BaseClassLocator;
import oracle.jdeveloper.java.locator.ClassLocatorFactory;

/**
 * The Java model of a project: the source files of its nodes (over their text buffers) and the
 * classes it can see.
 */
public class JavaManager
{
  private static final Map<Project, JavaManager> _managers = new WeakHashMap<Project, JavaManager>();

  private final Project _project;

  private JavaManager(Project project)
  {
    _project = project;
  }

  public static synchronized JavaManager getJavaManager(Project project)
  {
    return _managers.computeIfAbsent(project, JavaManager::new);
  }

  public Project getProject()
  {
    return _project;
  }

  /** The source file of the Java node at url, or null when it is no text node. */
  public SourceFile getSourceFile(URL url)
  {
    try
    {
      Node node = NodeFactory.findOrCreate(url);
      if (!(node instanceof TextNode))
        return null;
      return new SourceFile(((TextNode) node).acquireTextBuffer());
    }
    catch (ReflectiveOperationException e)
    {
      return null;
    }
  }

  /** The classes the project sees (its sources and output, libraries and JDK). */
  public BaseClassLocator getClassLocator()
  {
    return ClassLocatorFactory.getProjectLocator(_project);
  }
}
