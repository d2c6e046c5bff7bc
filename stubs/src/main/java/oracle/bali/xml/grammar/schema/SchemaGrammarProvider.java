// Stand-in for the IDE's XML grammar library: reads XML Schema files into grammars (Xerces' schema loader).
package oracle.bali.xml.grammar.schema;

import java.net.URL;
import java.util.LinkedHashSet;
import java.util.Set;

import oracle.bali.xml.grammar.GrammarException;

import org.apache.xerces.impl.xs.XMLSchemaLoader;
import org.apache.xerces.xs.StringList;
import org.apache.xerces.xs.XSModel;

public class SchemaGrammarProvider implements oracle.bali.xml.grammar.GrammarProvider
{
  private final oracle.bali.xml.grammar.GrammarProvider parent;

  public SchemaGrammarProvider()
  {
    this(null);
  }

  /** A provider that asks parent for a namespace none of its own schemas has. */
  public SchemaGrammarProvider(oracle.bali.xml.grammar.GrammarProvider parent)
  {
    this.parent = parent;
  }

  /** The grammars (one a target namespace) of the schema at url and the schemas it includes. */
  public Set addSchema(URL url) throws GrammarException
  {
    XSModel model = new XMLSchemaLoader().loadURI(url.toExternalForm());
    if (model == null)
      throw new GrammarException("cannot read schema " + url);
    Set grammars = new LinkedHashSet();
    StringList namespaces = model.getNamespaces();
    for (int i = 0; i < namespaces.getLength(); i++)
    {
      String ns = namespaces.item(i);
      if (!"http://www.w3.org/2001/XMLSchema".equals(ns))
      {
        OracleSchema grammar = new OracleSchema(model, ns, url);
        grammars.add(grammar);
        byNamespace.put(ns, grammar);
      }
    }
    return grammars;
  }

  private final java.util.Map byNamespace = new java.util.HashMap();

  /** The grammar of namespace among the schemas added, or null. */
  public oracle.bali.xml.grammar.Grammar getGrammarForNamespace(String namespace)
  {
    oracle.bali.xml.grammar.Grammar grammar = (oracle.bali.xml.grammar.Grammar) byNamespace.get(namespace);
    return grammar == null && parent != null ? parent.getGrammarForNamespace(namespace) : grammar;
  }
}
