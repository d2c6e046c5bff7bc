package oracle.jdevimpl.xml;

import java.io.IOException;
import java.net.URL;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.editor.EditorUtil;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.PathsConfiguration;

/**
 * The XML node of a declarative XML document that has no node class of its own (jazn.xml,
 * jms-server.xml, oc4j-connectors.xml, ...): found in, or created for, a project at the place its
 * kind of document lies (WEB-INF under the HTML root, else META-INF under the first source
 * folder), a new one holding the empty root element of its grammar version.
 */
public class DeclarativeXMLSourceNode extends XMLSourceNode
{
  public DeclarativeXMLSourceNode()
  {
  }

  public DeclarativeXMLSourceNode(URL url)
  {
    super(url);
  }

  /** Where the document of that version lies in project. */
  public static URL getURL(Project project, XmlVersionInfo xvi)
  {
    XmlDocumentInfo xdi = xvi.getXmlDocumentInfo();
    if (xdi.isInWebInf)
      return URLFactory.newURL(J2eeSettings.getInstance(project).getHtmlRootDirectory(), "WEB-INF/" + xdi.fileName);
    URLPath sourcePath = PathsConfiguration.getInstance(project).getProjectSourcePath();
    URL dir = sourcePath != null ? sourcePath.getFirstEntry() : null;
    return dir == null ? null : URLFactory.newURL(dir, "META-INF/" + xdi.fileName);
  }

  /**
   * The project's document of that version: its node, added to the project, written with an empty
   * root element when the file is new.
   */
  public static DeclarativeXMLSourceNode findOrCreateIn(XmlVersionInfo xvi, Project project,
                                                        boolean openEditor)
    throws IOException, IllegalAccessException, InstantiationException
  {
    URL url = getURL(project, xvi);
    if (url == null)
      return null;
    DeclarativeXMLSourceNode node = (DeclarativeXMLSourceNode) NodeFactory.findOrCreate(xvi.getNodeClass(), url);
    if (node.hasEmptyTextBuffer())
    {
      node.setText(emptyDocument(xvi));
      node.save();
    }
    if (!project.containsOwnedChild(node))
      project.add(node, true);
    if (openEditor)
      EditorUtil.openExplicitDefaultEditorInFrame(url);
    return node;
  }

  /** The XML declaration and the root element of the grammar version, naming its grammar. */
  static String emptyDocument(XmlVersionInfo xvi)
  {
    String root = xvi.getXmlDocumentInfo().rootElem;
    StringBuffer text = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
    if (xvi instanceof XsdVersionInfo)
    {
      XsdVersionInfo xsd = (XsdVersionInfo) xvi;
      text.append('<').append(root).append(" xmlns=\"").append(xsd.namespace)
        .append("\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:schemaLocation=\"")
        .append(xsd.namespace).append(' ').append(xsd.remoteXsd).append("\" version=\"")
        .append(xvi.getVersionId()).append("\"/>\n");
    }
    else
    {
      DtdVersionInfo dtd = (DtdVersionInfo) xvi;
      text.append("<!DOCTYPE ").append(root);
      if (dtd.publicId != null)
        text.append(" PUBLIC \"").append(dtd.publicId).append("\" \"");
      else
        text.append(" SYSTEM \"");
      text.append(dtd.remoteSystemId).append("\">\n<").append(root).append("/>\n");
    }
    return text.toString();
  }
}
