package oracle.jdeveloper.jsp.tags.insight;

import oracle.ide.Context;
import oracle.jdevimpl.webapp.model.content.dom.ONode;

/**
 * One tag of a web page as tag insight sees it: the page's node, the IDE context it was read in,
 * whether the cursor is on it, and the tag's text up to the cursor.
 */
public class WebTag
{
  private ONode m_node;
  private Context m_context;
  private boolean m_current;
  private String m_uptoCursorTag;

  /** Takes the tag from node. */
  public void initialize(ONode node)
  {
    m_node = node;
  }

  public ONode getONode()
  {
    return m_node;
  }

  public void setContext(Context context)
  {
    m_context = context;
  }

  public Context getContext()
  {
    return m_context;
  }

  /** Whether the cursor is on this tag. */
  public void setCurrent(boolean current)
  {
    m_current = current;
  }

  public boolean isCurrent()
  {
    return m_current;
  }

  /** The tag's text from its start up to the cursor. */
  public void setUptoCursorTag(String text)
  {
    m_uptoCursorTag = text;
  }

  public String getUptoCursorTag()
  {
    return m_uptoCursorTag;
  }

  /** The prefix the tag was written with ("html" of html:form), null for none. */
  public String getPrefix()
  {
    return m_node == null ? null : m_node.getPrefix();
  }

  /** The tag's name without its prefix. */
  public String getName()
  {
    return m_node == null ? null : m_node.getName();
  }

  /** The namespace (the tag library's URI) the tag's prefix stands for. */
  public String getNamespace()
  {
    return m_node == null || m_node.getContentInfo() == null
           ? null : m_node.getContentInfo().getNamespaceUri();
  }

  public String getAttributeValue(String name)
  {
    return m_node == null ? null : m_node.getAttributeValue(name);
  }

  /**
   * The attribute whose value the cursor is in: the last name="... of the tag's text up to the
   * cursor whose quote is not closed yet; null when the cursor is not in a value.
   */
  public String getActiveAttribute()
  {
    if (m_uptoCursorTag == null)
    {
      return null;
    }
    java.util.regex.Matcher m = ACTIVE_ATTRIBUTE.matcher(m_uptoCursorTag);
    return m.find() ? m.group(1) : null;
  }

  private static final java.util.regex.Pattern ACTIVE_ATTRIBUTE =
    java.util.regex.Pattern.compile("([\\w:.-]+)\\s*=\\s*(?:\"[^\"]*|'[^']*)$");

  /** The icon tag items of this tag are listed with: the icon of its node. */
  public javax.swing.Icon getTagIcon()
  {
    return m_node == null ? null : m_node.getIcon();
  }

  /** The icon its attribute and closing items are listed with: the tag's own icon. */
  public javax.swing.Icon getAttributeIcon()
  {
    return getTagIcon();
  }
}
