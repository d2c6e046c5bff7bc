// Stand-in for the IDE host's JSR-198 document factory (oracle.ideimpl.jsr198.model.OracleDocumentFactory): the extension API's documents for the IDE's nodes.
package oracle.ideimpl.jsr198.model;

import java.net.URI;

import javax.ide.model.Document;
import javax.ide.model.spi.DocumentHook;

import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;

public class OracleDocumentFactory
{
  /** The document for the IDE's node at uri (found, or opened by the node factory). */
  public Document findOrCreate(URI uri) throws Exception
  {
    return convert(uri, NodeFactory.findOrCreate(uri.toURL()));
  }

  /** Registers the document types the extensions declare in hook. */
  public void initialize(DocumentHook hook)
  {
    registerDocumentTypes(hook);
  }

  /** A plain document for any node (null for none). */
  protected Document convert(URI uri, Node ideNode)
  {
    if (ideNode == null)
      return null;
    // a project is the API's project; any other node a plain document
    Document document = ideNode instanceof oracle.ide.model.Project ? new javax.ide.model.Project() : new Document();
    document.setURI(uri);
    return document;
  }

  /** The IDE node class of a document class of the API: the plain node for a plain document, else none. */
  protected Class getOracleNodeClassFor(String jsrClass)
  {
    return Document.class.getName().equals(jsrClass) ? Node.class : null;
  }

  /** The IDE node class of an extension's own document class: none in the stand-in. */
  protected Class getCustomNodeClassFor(Class jsrCustomClass)
  {
    return null;
  }

  /** The host registers no document type of its own. */
  protected void registerDocumentTypes(DocumentHook hook)
  {
  }
}
