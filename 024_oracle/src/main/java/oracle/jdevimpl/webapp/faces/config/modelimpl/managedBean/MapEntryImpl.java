/*
 * Wraps a single map-entry element with a required key child and a value held either as a value
 * element or as a null-value element. setValue switches between the two forms, so after each call
 * only one of them is written by this class.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.faces.model.managedBean.MapEntry;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.IDHolderImpl;

import org.w3c.dom.Node;

public class MapEntryImpl
  extends IDHolderImpl
  implements MapEntry
{
  public MapEntryImpl(XmlModel model, Node node, XmlKey key)
  {
    super(model, node, key);
  }


  public String getKey()
  {
    return getNamedChildValue(_KEY);
  }


  public void setKey(String key)
  {
    setNamedChildValue(_KEY, key);
  }


  public String getValue()
  {
    return getNamedChildValue(_VALUE);
  }


  public void setValue(String value)
  {
    // On null, any null-value element is removed before a new one is added, so repeated calls do
    // not pile up null-value children.
    if (value == null)
    {
      removeChild(_VALUE);
      removeChild(_NULL_VALUE);
      addChild(_NULL_VALUE, null);
    }
    else
    {
      // A non-null value drops the null marker first, so a value and a null-value never remain
      // together after this call.
      removeChild(_NULL_VALUE);
      setNamedChildValue(_VALUE, value);
    }
  }


  protected boolean isRequired(String child)
  {
    return _KEY.equals(child);
  }


  public static final XmlKey XML_KEY = createKey("map-entry");

  private static final String _KEY = "key";
  private static final String _VALUE = "value";
  private static final String _NULL_VALUE = "null-value";

}
