package oracle.jdevimpl.xml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A kind of declarative XML document (a J2EE or OC4J descriptor): its file name, root element,
 * category ("J2EE", "OC4J"), whether it lies in WEB-INF, and the grammar versions registered for
 * it, in the order they were registered.
 */
public class XmlDocumentInfo
{
  final String fileName;
  final String rootElem;
  final String category;
  final boolean isInWebInf;
  final String description;
  private final List versions = new ArrayList();
  private int shortLabel;
  private int longLabel;

  XmlDocumentInfo(String fileName, String rootElem, String category, boolean isInWebInf,
                  String description)
  {
    this.fileName = fileName;
    this.rootElem = rootElem;
    this.category = category;
    this.isInWebInf = isInWebInf;
    this.description = description;
  }

  public String getFileName()
  {
    return fileName;
  }

  public String getCategory()
  {
    return category;
  }

  public String getDescription()
  {
    return description;
  }

  /** The grammar versions of this document, oldest first. */
  public List getVersions()
  {
    return Collections.unmodifiableList(versions);
  }

  void addVersion(XmlVersionInfo version)
  {
    versions.add(version);
  }

  /** The key of the document's short label in the descriptors' bundle. */
  public void setShortLabel(int key)
  {
    shortLabel = key;
  }

  /** The key of the document's long label in the descriptors' bundle. */
  public void setLongLabel(int key)
  {
    longLabel = key;
  }

  public String toString()
  {
    return fileName;
  }
}
