// Stand-in for the IDE's XML grammar library: a simple or complex type; its variety says which
// (0 atomic, 1 list, 2 union; 3 element-only, 4 mixed, 5 simple content, 6 empty).
package oracle.bali.xml.grammar;

public interface Type extends GrammarComponent
{
  public String getName();

  public int getVariety();
}
