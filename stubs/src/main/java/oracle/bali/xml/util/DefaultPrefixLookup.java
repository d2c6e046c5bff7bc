// Stand-in for the IDE's XML library: the prefix a namespace's new elements get.
package oracle.bali.xml.util;

public interface DefaultPrefixLookup
{
  /** The prefix for namespace, or null when there is none to suggest. */
  String getDefaultPrefix(String namespace);
}
