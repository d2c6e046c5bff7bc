package oracle.jdevimpl.webapp.design;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jdevimpl.webapp.model.content.dom.ODocument;

/**
 * The design-time state of one page: its document and the renderers of its tag namespaces (by
 * renderer class name, in the order they were added).
 */
public class DesignTimeDocumentContext
{
  private final ODocument _mDocument;
  private final Map _mRendererClassNames = new HashMap();

  public DesignTimeDocumentContext(ODocument document)
  {
    _mDocument = document;
  }

  public ODocument getDocument()
  {
    return _mDocument;
  }

  /** Maps the tags of namespace (a URI or a tag library's path) to a renderer class; once each. */
  public void addRenderer(String namespace, String rendererClassName)
  {
    List names = (List) _mRendererClassNames.get(namespace);
    if (names == null)
    {
      names = new ArrayList();
      _mRendererClassNames.put(namespace, names);
    }
    if (!names.contains(rendererClassName))
      names.add(rendererClassName);
  }

  /** The renderer class names of namespace's tags, first added first; none when unmapped. */
  public List getRendererClassNames(String namespace)
  {
    List names = (List) _mRendererClassNames.get(namespace);
    return names == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(names);
  }
}
