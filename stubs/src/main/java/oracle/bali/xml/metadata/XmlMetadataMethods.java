// Stand-in for the IDE's XML metadata library: typed reads of the library's own metadata items.
package oracle.bali.xml.metadata;

import org.w3c.dom.Node;

public final class XmlMetadataMethods
{
  private XmlMetadataMethods()
  {
  }

  private static Object item(MetadataEvaluator evaluator, XmlKey key, String name, Node node)
  {
    if (evaluator == null || key == null)
      return null;
    return evaluator.getMetadataItem(key, oracle.bali.xml.grammar.QualifiedName.getQualifiedName(
      XmlMetadataConstants.METADATA_NAMESPACE, name), node);
  }

  public static String getHelpTopic(MetadataEvaluator evaluator, XmlKey key, Node node)
  {
    Object v = item(evaluator, key, "helpTopic", node);
    return v == null ? null : v.toString();
  }

  public static String getPreferredPrefix(MetadataEvaluator evaluator, XmlKey key, Node node)
  {
    Object v = item(evaluator, key, "preferredPrefix", node);
    return v == null ? null : v.toString();
  }

  /** The small icon's URL of key, or null. */
  public static String getSmallIcon(MetadataEvaluator evaluator, XmlKey key, Node node)
  {
    Object v = evaluator == null || key == null ? null : evaluator.getMetadataItem(key, XmlMetadataConstants.ELEMENT_SMALLICON, node);
    return v == null ? null : v.toString();
  }

  /** Whether key supports data binding ("true"/"false" or a Boolean), or null when the metadata does not say. */
  public static Boolean isSupportsDatabinding(MetadataEvaluator evaluator, XmlKey key, Node node)
  {
    Object v = item(evaluator, key, "supportsDatabinding", node);
    return v == null ? null : (v instanceof Boolean ? (Boolean) v : Boolean.valueOf(v.toString()));
  }
}
