// Stand-in for the IDE's XML reference information: a URI that may be any of several kinds (a document, a file under the HTML root, an external URL ...): valid when one of them takes it.
package oracle.bali.xml.model.metadata.refinfo.uri;

import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.validator.ValidationException;

import org.w3c.dom.Node;

public abstract class MultiplexingURIInfo extends URIInfo
{
  public MultiplexingURIInfo(int errorLevel)
  {
    super(errorLevel);
  }

  /** The kinds the URI may be, in the order they are tried. */
  protected abstract URIInfo[] getURIInfos();

  /** Passes when one kind takes uri; else the first kind's error. */
  protected void check(XmlContext context, Node node, String uri)
    throws ValidationException
  {
    ValidationException first = null;
    URIInfo[] infos = getURIInfos();
    for (int i = 0; i < infos.length; i++)
    {
      try
      {
        infos[i].check(context, node, uri);
        return;
      }
      catch (ValidationException e)
      {
        if (first == null)
          first = e;
      }
    }
    if (first != null)
      throw first;
  }

  /** Whether one of the kinds can go to what node's URI names. */
  public boolean canGoToDeclaration(XmlContext context, Node node)
  {
    URIInfo[] infos = getURIInfos();
    for (int i = 0; i < infos.length; i++)
      if (infos[i].canGoToDeclaration(context, node))
        return true;
    return false;
  }
}
