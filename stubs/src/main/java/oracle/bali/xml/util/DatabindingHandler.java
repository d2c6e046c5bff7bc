// Stand-in for the IDE's XML library: what binds an attribute or text of a page to an expression (the EL data binding of a tag library).
package oracle.bali.xml.util;

public interface DatabindingHandler
{

  // whether a value is an expression this handler binds
  boolean isDatabound(oracle.bali.xml.model.XmlContext context, oracle.bali.xml.metadata.XmlKey key,
                      org.w3c.dom.Node node, org.w3c.dom.Node owner, Object value);
}
