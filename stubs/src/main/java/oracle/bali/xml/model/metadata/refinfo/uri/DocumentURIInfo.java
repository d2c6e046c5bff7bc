// Stand-in for the IDE's XML reference information: a URI of a file relative to the document (or an absolute file URL): the file must exist.
package oracle.bali.xml.model.metadata.refinfo.uri;

import java.net.URL;

import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.validator.ValidationException;
import oracle.ide.net.URLFileSystem;

import org.w3c.dom.Node;

public class DocumentURIInfo extends URIInfo
{
  public DocumentURIInfo(int errorLevel)
  {
    super(errorLevel);
  }

  protected void check(XmlContext context, Node node, String uri)
    throws ValidationException
  {
    if (uri == null || uri.length() == 0 || file(context, uri) == null)
      throw error(node, "The file " + uri + " does not exist.");
  }

  /** Whether the file node's URI names exists. */
  public boolean canGoToDeclaration(XmlContext context, Node node)
  {
    String uri = getURI(node);
    return uri != null && uri.length() > 0 && file(context, uri) != null;
  }

  /** The existing file uri names from the document's folder (its query or anchor left out), or null. */
  private static URL file(XmlContext context, String uri)
  {
    int end = uri.length();
    for (char c : new char[] { '?', '#' })
      if (uri.indexOf(c) >= 0)
        end = Math.min(end, uri.indexOf(c));
    URL url = context.getURLForRelativePath(uri.substring(0, end));
    return url != null && URLFileSystem.exists(url) ? url : null;
  }
}
