// Stand-in for the IDE's XML metadata library: evaluates the metadata of a model's keys; the stand-in has no metadata, so it evaluates nothing.
package oracle.bali.xml.metadata;

public class MetadataEvaluator
{
  // H50: metadata items of keys, asked with the node they are for; objects the metadata functions may name
  private final java.util.Map _implicitObjects = new java.util.HashMap();

  public java.util.Map getImplicitObjects()
  {
    return _implicitObjects;
  }

  /** The value of the metadata item itemKey of key (for node, which may be null), or null. */
  public Object getMetadataItem(Object key, Object itemKey, org.w3c.dom.Node node)
  {
    return getMetadataItemImpl(key, itemKey, node);
  }

  protected Object getMetadataItemImpl(Object key, Object itemKey, org.w3c.dom.Node node)
  {
    return null;
  }

  /** A metadata value as one layer found it (a null value is a value too). */
  public static class MetadataInfo
  {
    private final Object _value;

    public MetadataInfo(Object value)
    {
      _value = value;
    }

    public Object getValue()
    {
      return _value;
    }
  }
}
