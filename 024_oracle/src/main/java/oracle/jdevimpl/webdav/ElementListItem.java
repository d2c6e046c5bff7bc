package oracle.jdevimpl.webdav;

import oracle.ide.model.Locatable;

/**
 * An element listed in a WebDAV dialog (the files to lock, unlock, upload); two items are equal
 * when they hold the same element.
 */
public class ElementListItem
{
  private final Locatable m_element;

  public ElementListItem(Locatable element)
  {
    m_element = element;
  }

  /** The listed element; the WebDAV operations take it as a Locatable. */
  public Locatable getElement()
  {
    return m_element;
  }

  public boolean equals(Object o)
  {
    return o instanceof ElementListItem && ((ElementListItem) o).m_element.equals(m_element);
  }

  public int hashCode()
  {
    return m_element.hashCode();
  }

  public String toString()
  {
    return m_element.toString();
  }
}
