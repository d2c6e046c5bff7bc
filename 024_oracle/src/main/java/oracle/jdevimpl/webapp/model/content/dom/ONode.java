package oracle.jdevimpl.webapp.model.content.dom;

import java.util.Iterator;

import javax.swing.Icon;

import oracle.ide.model.Element;

/**
 * A node of the web-page content tree (element, text, comment, document): its place among its
 * parent's children, its attributes and its children.
 */
public interface ONode extends OContent, Element
{
  public OElement getParent();

  public ONode getSource();

  public ONode previous();

  public ONode next();

  public boolean mayHaveChildren();

  public int getChildCount();

  public ONode getChildAt(int index);

  public Iterator getChildren();

  public int indexOf(ONode child);

  public void insertChildAt(ONode child, int index);

  public ONode replaceChildAt(ONode child, int index);

  public void replaceChild(ONode oldChild, ONode newChild);

  public ONode removeChildAt(int index);

  public ONode removeChild(ONode oldChild);

  public void appendChildTo(ONode child);

  public int getLastOffset();

  public void normalize();

  public void setAttribute(String attributeName, String attributeValue);

  public void setAttribute(String attributeNamespace, String attributeName, String attributeValue);

  public void setAttribute(String attributeName, ONode attributeValue);

  public void setAttribute(String attributeNamespace, String attributeName, ONode attributeValue);

  public String getAttributeValue(String name);

  public String getAttributeValue(String namespace, String name);

  public OAttribute getAttribute(String attributeName);

  public OAttribute getAttribute(String attributeNamespace, String attributeName);

  public void removeAttribute(String attributeName);

  public void removeAttribute(String attributeNamespace, String attributeName);

  public int getAttributeCount();

  public Iterator getElementAttributes();

  public String getShortLabel();

  public String getLongLabel();

  public Icon getIcon();

  public String getToolTipText();

  /** The prefix the node's name is written with in the page (c in c:out), or null. */
  public String getPrefix();

  /** The node of another document this generated node renders (a tag's design-time output), or null. */
  public ONode getForeignSource();
}
