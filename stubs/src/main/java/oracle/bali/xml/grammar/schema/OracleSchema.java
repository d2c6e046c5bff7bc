// Stand-in for the IDE's XML grammar library's schema grammar: a grammar read from the schema at a location.
package oracle.bali.xml.grammar.schema;

import java.net.URL;

import oracle.bali.xml.grammar.XsGrammar;

import org.apache.xerces.xs.XSModel;

public class OracleSchema extends XsGrammar
{
  private final URL location;

  public OracleSchema(XSModel model, String namespace, URL location)
  {
    super(model, namespace);
    this.location = location;
  }

  /** Where the schema of this grammar was read from. */
  public URL getLocation()
  {
    return location;
  }
}
