// Stand-in for the IDE's XML grammar library: a variant of an element definition picked by the value of a fixed attribute.
package oracle.bali.xml.grammar;

public interface FixedAttributeElementDef
  extends ElementDef
{
}
