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
public class JavaManager implements JavaFileProvider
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
      SourceFile file = new SourceFile(((TextNode) node).acquireTextBuffer());
      file.setURL(url);
      return file;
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

  public oracle.javatools.parser.java.v2.model.JavaClass getClass(String fqClassName)
  {
    BaseClassLocator locator = getClassLocator();
    return locator.getURL(fqClassName) != null ? new oracle.javatools.parser.java.v2.model.JavaClass(fqClassName) : null;
  }
}
