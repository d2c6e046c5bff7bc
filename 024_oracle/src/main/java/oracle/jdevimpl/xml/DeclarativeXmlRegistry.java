/*
 * Keeps one shared registry of declarative XML documents keyed by file name. Each registered
 * document carries its grammar versions. A document must be registered first, because its returned
 * info is what registerXsd and registerDtd attach each new XSD or DTD version to. Every public
 * method synchronizes on the single instance, so registration and lookup from different threads do
 * not interleave.
 */
package oracle.jdevimpl.xml;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The declarative XML documents the IDE knows (filled by DeclarativeXmlAddin), by file name, with
 * their grammar versions; the descriptor wizards offer them.
 */
public final class DeclarativeXmlRegistry
{
  /**
   * Created eagerly when the class loads, so getDeclarativeXmlRegistry never returns null.
   */
  private static final DeclarativeXmlRegistry registry = new DeclarativeXmlRegistry();

  /**
   * A TreeMap keeps the file names in natural String order; its values are XmlDocumentInfo
   * objects.
   */
  private final Map documents = new TreeMap();

  private DeclarativeXmlRegistry()
  {
  }

  public static DeclarativeXmlRegistry getDeclarativeXmlRegistry()
  {
    return registry;
  }

  /** The document of that file name, registered anew (a registration again replaces it). */
  public synchronized XmlDocumentInfo registerXmlDocumentInfo(String fileName, String rootElem,
                                                             String category, boolean isInWebInf,
                                                             String description)
  {
    XmlDocumentInfo xdi = new XmlDocumentInfo(fileName, rootElem, category, isInWebInf, description);
    // A second registration of the same file name replaces the entry; versions added to the
    // earlier info stay with that old object, not the new one.
    documents.put(fileName, xdi);
    return xdi;
  }

  public synchronized XsdVersionInfo registerXsd(XmlDocumentInfo xdi, String xsd,
                                                 SchemaLocator schemaLocator, String namespace,
                                                 String versionId, String appVersionId,
                                                 String grammarDisplayName, String metadataId,
                                                 String metadataFile, Class nodeClass)
  {
    XsdVersionInfo xvi = new XsdVersionInfo(xdi, xsd, schemaLocator, namespace, versionId,
                                            appVersionId, grammarDisplayName, metadataId, nodeClass);
    // The version is added to the info passed in, whether or not that info is the one currently in
    // the map.
    xdi.addVersion(xvi);
    return xvi;
  }

  public synchronized DtdVersionInfo registerDtd(XmlDocumentInfo xdi, String systemId,
                                                 SchemaLocator schemaLocator, String publicId,
                                                 String versionId, String appVersionId,
                                                 String grammarDisplayName, String metadataId,
                                                 Class nodeClass)
  {
    DtdVersionInfo xvi = new DtdVersionInfo(xdi, systemId, schemaLocator, publicId, versionId,
                                            appVersionId, grammarDisplayName, metadataId, nodeClass);
    xdi.addVersion(xvi);
    return xvi;
  }

  public synchronized Set getAllFileNames()
  {
    // Copies the keys into a new sorted set, so later registrations do not appear in a set already
    // returned, and callers cannot change it.
    return Collections.unmodifiableSet(new java.util.TreeSet(documents.keySet()));
  }

  public synchronized XmlDocumentInfo getXmlDocumentInfoByFileName(String fileName)
  {
    // Null when no document of that file name has been registered.
    return (XmlDocumentInfo) documents.get(fileName);
  }
}
