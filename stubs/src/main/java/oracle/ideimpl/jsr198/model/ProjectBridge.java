// Stand-in for the IDE host's JSR-198 bridge of a project (oracle.ideimpl.jsr198.model.ProjectBridge): the host's side of a project document, over the IDE's project at its URI.
package oracle.ideimpl.jsr198.model;

import java.net.URI;

import javax.ide.model.spi.ProjectImpl;
import javax.ide.net.URIFactory;
import javax.ide.net.URIPath;

import oracle.ide.model.Project;
import oracle.ide.net.URLPath;

public abstract class ProjectBridge extends TextNodeBridge implements ProjectImpl
{
  public ProjectBridge(URI uri)
  {
    super(uri);
  }

  /** The IDE's project at the document's URI. */
  public Project getIdeProject()
  {
    return (Project) getIdeElement();
  }

  /** The IDE's URL path as the API's URI path, in the same order. */
  protected static URIPath urlPathToUriPath(URLPath path)
  {
    URIPath uris = new URIPath();
    for (java.net.URL url : path.asArray())
      uris.add(URIFactory.newURI(url));
    return uris;
  }
}
