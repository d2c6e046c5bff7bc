package oracle.jdevimpl.webapp.common.addins;

import java.net.URL;

import oracle.ide.model.Locatable;
import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.model.content.dom.ONode;

/**
 * Where the content of a web page is: a node is located in the file of its document.
 */
public final class LocatableSupport
{
  private LocatableSupport()
  {
  }

  /** Called when the web-page add-in starts; nothing needs setting up. */
  public static void init()
  {
  }

  /** The URL of the document a node belongs to; null for a detached node or a document. */
  public static URL getLocatableURL(Locatable locatable)
  {
    if (locatable instanceof ONode)
    {
      ODocument document = ((ONode)locatable).getDocument();
      if (document != null && document != locatable)
        return document.getURL();
    }
    return null;
  }
}
