/*
 * Defines the built-in simple type "elExpression" in the webapp grammar namespace, whose
 * validateValue accepts every string without checking it.
 */
package oracle.jdevimpl.webapp.grammar;

import oracle.bali.xml.grammar.GrammarException;

// Supports ELValueNodes in JSP grammar by allowing any thing
final class ElSympleType extends GrammarFactory.AbstractBuiltInSimpleType {
  ElSympleType() {
    // GrammarFactory builds this type only for TYPE_EL and caches that one instance in its
    // well-known type table.
    super("elExpression", oracle.jdeveloper.xml.dtd.grammar.GrammarFactory.getBuiltInType(11));
  }
  public void validateValue(String pValue) throws GrammarException {
  }
  public final String getTargetNamespace() {
    return GrammarTypeConstants.WEBAPP_GRAMMAR_NAMESPACE;
  }
}
