package oracle.jdevimpl.webapp.model.content.dom;

/**
 * Shared description of one kind of content (an element or attribute name in a namespace), kept
 * once per qualified name and referred to by every node of that kind.
 */
public interface OContentInfo
{
  public String getName();

  public String getNamespaceUri();

  /** The id NamespaceManager gives the node kind's namespace (3 for JSP). */
  public int getNamespaceId();
}
