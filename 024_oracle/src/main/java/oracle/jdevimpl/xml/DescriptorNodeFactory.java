/*
 * Locates a descriptor file for a project and returns its DescriptorNode, creating and saving
 * initial content when needed. The URL is either fixed at construction or built from a relative
 * path against the project's HTML root directory in web-inf mode, or else against the first source
 * path entry. findOrCreateIn() finds or creates the node, and fills an empty buffer through
 * newDescriptor() or asks autoUpdateDescriptor() for an update. It commits and saves only when one
 * of them returns an object, then optionally adds the node to the project and opens its editor.
 * Subclasses shape creation, updating and the content set key through the protected hooks.
 */
package oracle.jdevimpl.xml;

import java.io.IOException;
import java.net.URL;

import oracle.ide.editor.EditorUtil;
import oracle.ide.model.Dirtyable;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.xml.BindingIO;
import oracle.jdevimpl.deploy.res.DtArb;

/**
 * Resolves descriptor URLs and finds or creates the descriptor in the model.
 */
public class DescriptorNodeFactory
{
  public DescriptorNodeFactory(String relativePath, Class nodeClass)
  {
    this(false, relativePath, null, nodeClass);
  }

  public DescriptorNodeFactory(boolean isForWebInf, String relativePath, Class nodeClass)
  {
    this(isForWebInf, relativePath, null, nodeClass);
  }

  public DescriptorNodeFactory(URL descriptorURL, Class nodeClass)
  {
    this(false, null, descriptorURL, nodeClass);
  }

  /**
   * The public constructors pass either a relative path or a URL, with the other as null;
   * getDescriptorURL() uses a non-null URL first.
   */
  private DescriptorNodeFactory(boolean isForWebInf,
                               String relativePath, URL descriptorURL, Class nodeClass)
  {
    _isForWebInf = isForWebInf;
    _relativePath = relativePath;
    _descriptorURL = descriptorURL;
    _nodeClass = nodeClass;
  }

  /**
   * Finds or creates the descriptor node for the given project.
   * Returns null if no descriptor URL can be determined.
   */
  public final DescriptorNode findOrCreateIn(Project project,
                                         String descriptorVersion,
                                         boolean addToProject,
                                         boolean openEditor,
                                         boolean useProxy)
    throws DeployException
  {
    try
    {
      URL descriptorURL = getDescriptorURL(project);
      if (descriptorURL == null)
      {
        return null;
      }

      DescriptorNode descriptorNode =
        (DescriptorNode)NodeFactory.findOrCreate(_nodeClass, descriptorURL);

      Object descriptor;
      // An empty text buffer means a new file, so a fresh descriptor is created and marked dirty
      // if it is Dirtyable. Otherwise the update hook may return an object, and null means nothing
      // is saved.
      if (descriptorNode.hasEmptyTextBuffer())
      {
        descriptor = newDescriptorImpl(descriptorNode, descriptorVersion);
      }
      else
      {
        descriptor = autoUpdateDescriptor(descriptorNode);
      }
      if (descriptor != null)
      {
        flushAndSave(descriptorNode);
      }

      if (addToProject)
      {
        project.add(descriptorNode, getContentSetKey());
      }

      if (openEditor)
      {
        EditorUtil.openExplicitDefaultEditorInFrame(descriptorURL);
      }

      return descriptorNode;
    }
    catch (DeployException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new DeployException(e);
    }
  }


  /**
   * Creates new descriptor's data object. By default calls
   * node.getBindingIO().create().
   *@param descriptorVersion the version string, may be null
   */
  protected Object newDescriptor(DescriptorNode node, String descriptorVersion)
    throws IOException
  {
    BindingIO io = node.getBindingIO();
    return io.create(descriptorVersion, node.getDomIO());
  }

  /**
   * Performs autoupdate of the existing node's descriptor. Should return
   * null, if the node's descriptor is up-to-date or does not need any
   * update.   
   * 
   * @param node descriptor node
   */
   protected Object autoUpdateDescriptor(DescriptorNode node)
    throws IOException
  {
    // do nothing, subclasses can override
    return null;
  }

  protected String getContentSetKey()
  {
    return PathsConfiguration.JAVA_CONTENT_SET_KEY;
  }

  private URL getDescriptorURL(Project project)
  {
    if (_descriptorURL != null)
    {
      return _descriptorURL;
    }

    if (project == null)
    {
      return null;
    }

    // For example, with web-inf mode off and a relative path "META-INF/x.xml", the result is that
    // path resolved against the first source path entry; a null directory yields null, and
    // findOrCreateIn then returns null.
    URL dir = _isForWebInf
              ? J2eeSettings.getInstance(project).getHtmlRootDirectory()
              : getSourceDir(project);
    if (dir != null)
    {
      return URLFactory.newURL(dir, _relativePath);
    }
    else
    {
      return null;
    }
  }

  private static URL getSourceDir(Project project)
  {
    PathsConfiguration pathsConfig =
      PathsConfiguration.getInstance(project);
    URLPath sourcePath = pathsConfig.getProjectSourcePath();
    if (sourcePath != null)
    {
      // Only the first entry of the source path is used, even when the project has several source
      // roots.
      return sourcePath.getFirstEntry();
    }
    else
    {
      return null;
    }
  }

  private Object newDescriptorImpl(DescriptorNode descriptorNode,
                                   String descriptorVersion) throws IOException
  {
    Object descriptor =
      newDescriptor(descriptorNode, descriptorVersion);
    if (descriptor instanceof Dirtyable)
    {
      ((Dirtyable)descriptor).markDirty(true);
    }
    return descriptor;
  }

  private void flushAndSave(DescriptorNode descriptorNode)
    throws DeployException
  {
    try
    {
      descriptorNode.commit();
      descriptorNode.save();
    }
    catch (IOException e)
    {
      // The error names the descriptor by the URL given at construction if there is one, otherwise
      // by its relative path.
      String contextName =
        (_descriptorURL != null)
        ? _descriptorURL.toExternalForm()
        : _relativePath;
      throw new DeployException(DtArb.format(DtArb.CANT_WRITE_OUT_MODIFIED_DD, contextName,
                                             e.getLocalizedMessage()));
    }
  }


  private final boolean _isForWebInf;
  private final String _relativePath;
  private final URL _descriptorURL;
  private final Class _nodeClass;
}
