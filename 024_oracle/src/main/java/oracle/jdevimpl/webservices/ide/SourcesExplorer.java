package oracle.jdevimpl.webservices.ide;

import oracle.ide.explorer.TreeExplorer;
import oracle.ide.model.Element;

/**
 * The structure view of a web service, client proxy or web services deployment folder: the
 * files generated for it, as the element's children.
 */
public class SourcesExplorer extends TreeExplorer
{
  public SourcesExplorer(Element service)
  {
    super(service);
  }
}
