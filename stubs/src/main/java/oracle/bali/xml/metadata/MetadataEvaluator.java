// Stand-in for the IDE's XML metadata library: evaluates the metadata items of a model's keys.
package oracle.bali.xml.metadata;

public interface MetadataEvaluator
{
  // an interface (a view implements it on its own; the core and layered evaluators implement it)

  /** The value of the metadata item itemKey of key (for node, which may be null), or null. */
  Object getMetadataItem(Object key, Object itemKey, org.w3c.dom.Node node);

  /** The pseudo keys (keys of no grammar element) under parent. */
  java.util.Collection getPseudoXmlKeys(Object parent);

  /** A metadata value as one layer found it (a null value is a value too). */
  class MetadataInfo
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
