package oracle.jdevimpl.webapp.jsp.libraries;

/**
 * Turns the value of a page's tag library reference into the namespace of the library's tags:
 * a taglib directive's uri (a registered URI or a resource path to a TLD), its tagdir (a
 * directory of tag files), or a JSP document's xmlns value ("urn:jsptld:", "urn:jsptagdir:" or
 * a URI). Values that need no resolving come back unchanged.
 * (Written from its implementations in TagLibraryNamespaceResolverFactory and its callers, the
 * JSP prefix fixers.)
 */
public interface TagLibraryNamespaceResolver
{
  /** Resolves the value of the named attribute: "uri", "tagdir", or an "xmlns:"-prefixed one. */
  String resolveAttrNamespace(String attrName, String attrValue);

  String resolveUriAttrNamespace(String uriAttrValue);

  String resolveXmlAttrNamespace(String xmlAttrValue);

  String resolveTagDirAttrNamespace(String tagDirAttrValue);
}
