// Stand-in for the vendor XML parser's namespace resolver: maps the prefixes of an XPath expression to namespace URIs.
package oracle.xml.parser.v2;

public interface NSResolver
{
  String resolveNamespacePrefix(String prefix);
}
