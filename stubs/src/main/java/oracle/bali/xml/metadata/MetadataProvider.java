// Stand-in for the IDE's XML metadata library: a source of metadata items (maps of item name to value) by key.
package oracle.bali.xml.metadata;

import java.util.Collection;
import java.util.Map;

public interface MetadataProvider
{
  /** The metadata items of key, or null when the provider has none for it. */
  Map getMetadata(Object key);

  /** The value of one metadata item of key, or null. */
  Object getMetadataItem(Object key, Object itemKey);

  /** The metadata function of the namespace by name, or null. */
  Object getFunction(String namespace, String functionName);

  /** The pseudo keys (keys of elements the metadata adds) of baseKey; never null. */
  Collection getPseudoXmlKeys(Object baseKey);
}
