package oracle.jdevimpl.webapp.faces.config.modelimpl.base;

import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.faces.model.attribute.Attribute;
import oracle.jdevimpl.webapp.faces.config.modelimpl.attribute.AttributeImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo.ToolInfoImpl;

import org.w3c.dom.Node;

/**
 * Base class of the elements that hold attribute children (components, renderers, validators,
 * converters), read through a lazily built list.
 */
public class AttributeHolder extends ToolInfoImpl
{
  public AttributeHolder(XmlModel model, Node baseNode, XmlKey key)
  {
    super(model, baseNode, key);
  }

  /**
   * The list is built once and reused on later calls.
   */
  public List getAttributes()
  {
    if (_attributes == null)
      _attributes = createNameList(_ATTRIBUTE, AttributeImpl.class, AttributeImpl.XML_KEY);
    return _attributes;
  }

  /**
   * The first attribute child named attributeName, or null.
   */
  public Attribute getAttributeByName(String attributeName)
  {
    if (attributeName == null)
      throw new IllegalArgumentException("attributeName must be non null");

    for (Iterator i = getAttributes().iterator(); i.hasNext();)
    {
      Attribute next = (Attribute) i.next();
      if (attributeName.equals(next.getAttributeName()))
        return next;
    }
    return null;
  }

  /**
   * A new attribute element; the caller adds it to getAttributes().
   */
  public Attribute createAttribute(String name, String className)
  {
    Node n = AttributeImpl.createAttributeNode(getNode(), name, className);
    return new AttributeImpl(getModel(), n, AttributeImpl.XML_KEY);
  }

  /** Marks a name looked up and not found in the lookup caches of the subclasses. */
  protected static final Object _DUMMY = new Object();

  private List _attributes;

  private static final String _ATTRIBUTE = "attribute";
}
