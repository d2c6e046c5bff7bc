// Stand-in for the IDE's XML grammar library: what names a grammar (its target namespace and where it is read from).
package oracle.bali.xml.grammar;

import java.net.URL;

public final class GrammarIdentifier
{
  private final String namespace;
  private final URL location;

  private GrammarIdentifier(String namespace, URL location)
  {
    this.namespace = namespace;
    this.location = location;
  }

  public static GrammarIdentifier getGrammarIdentifier(String namespace, URL location)
  {
    return new GrammarIdentifier(namespace, location);
  }

  public String getNamespace()
  {
    return namespace;
  }

  public URL getLocation()
  {
    return location;
  }

  public boolean equals(Object o)
  {
    return o instanceof GrammarIdentifier && String.valueOf(namespace).equals(String.valueOf(((GrammarIdentifier) o).namespace))
      && String.valueOf(location).equals(String.valueOf(((GrammarIdentifier) o).location));
  }

  public int hashCode()
  {
    return String.valueOf(namespace).hashCode() * 31 + String.valueOf(location).hashCode();
  }
}
