// Stand-in for the IDE's XML grammar library: any part of a grammar (element, attribute, type, content group, wildcard).
package oracle.bali.xml.grammar;

public interface GrammarComponent
{
  public String getTargetNamespace();

  public Annotation getAnnotation();

  /** The component's name; none for an unnamed one (a content group, a wildcard, an anonymous type). */
  public default String getName()
  {
    return null;
  }
}
