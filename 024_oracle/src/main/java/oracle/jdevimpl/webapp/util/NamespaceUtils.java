package oracle.jdevimpl.webapp.util;

/**
 * The HTML versions a new page can be written in (NamespaceConstants.HtmlVersions) and, for each,
 * the DOCTYPE a page of that version starts with: its root element, public and system identifiers,
 * and whether the version is XML (XHTML). A version that is not one of them ("None" among them)
 * has no DOCTYPE.
 */
public class NamespaceUtils
{
  private NamespaceUtils()
  {
  }

  public static String getDefaultHtmlVersion()
  {
    return NamespaceConstants.HtmlVersions[NamespaceConstants.DEFAULT_HTML_VERSION_INDEX];
  }

  /** The DOCTYPE declaration of pages of version; null for none. */
  public static String getDocType(String version)
  {
    int index = indexOf(version);
    return index < 0 ? null : NamespaceConstants.DocTypesDeclaration[index];
  }

  public static String getRootElement(String version)
  {
    int index = indexOf(version);
    return index < 0 ? null : NamespaceConstants.RootElements[index];
  }

  public static String getPublicIdentifier(String version)
  {
    int index = indexOf(version);
    return index < 0 ? null : NamespaceConstants.PublicIdentifiers[index];
  }

  public static String getSystenIdentifier(String version)
  {
    int index = indexOf(version);
    return index < 0 ? null : NamespaceConstants.SystemIdentifiers[index];
  }

  /** Pages of version are XML (XHTML). */
  public static boolean isXml(String version)
  {
    int index = indexOf(version);
    return index == NamespaceConstants.XHTML10_TRANSITIONAL || index == NamespaceConstants.XHTML10_STRICT;
  }

  /** The index of version in the tables of NamespaceConstants; -1 for a version without a DOCTYPE. */
  private static int indexOf(String version)
  {
    for (int i = 0; i < NamespaceConstants.HtmlVersions.length; i++)
      if (i != NamespaceConstants.DOCTYPE_NONE_INDEX && NamespaceConstants.HtmlVersions[i].equals(version))
        return i;
    return -1;
  }
}
