package oracle.adfdtinternal.view.faces.addin.config;

import java.io.IOException;
import java.net.URL;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.J2eeSettings;

/**
 * The ADF Faces configuration file of a project (WEB-INF/adf-faces-config.xml, root element
 * adf-faces-config in the ADF Faces config namespace).
 */
public class ADFFacesConfigNode extends TextNode
{
  /** The namespace of the adf-faces-config root element. */
  public static final String NAMESPACE = "http://xmlns.oracle.com/adf/view/faces/config";

  /** The project's ADF Faces config file, relative to its HTML root. */
  public static final String REL_PATH = "WEB-INF/adf-faces-config.xml";

  static final String INITIAL_CONTENT =
    "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
    "<adf-faces-config xmlns=\"" + NAMESPACE + "\">\n" +
    "</adf-faces-config>\n";

  public ADFFacesConfigNode()
  {
  }

  public ADFFacesConfigNode(URL url)
  {
    super(url);
  }

  /**
   * The node of the project's ADF Faces config file; a file that does not exist yet is written
   * with an empty adf-faces-config element, an existing one is left as it is.
   */
  public static ADFFacesConfigNode findOrCreate(Project project)
  {
    URL url = URLFactory.newURL(J2eeSettings.getInstance(project).getHtmlRootDirectory(), REL_PATH);
    ADFFacesConfigNode node;
    try
    {
      node = (ADFFacesConfigNode) NodeFactory.findOrCreate(ADFFacesConfigNode.class, url);
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalStateException(e);
    }
    if (!URLFileSystem.exists(url))
    {
      node.setText(INITIAL_CONTENT);
      try
      {
        URLFileSystem.mkdirs(URLFileSystem.getParent(url));
        node.save();
      }
      catch (IOException e)
      {
        throw new IllegalStateException("cannot create " + url, e);
      }
    }
    return node;
  }
}
