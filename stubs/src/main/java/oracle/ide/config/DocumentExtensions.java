// Stand-in for the IDE host's document-extension settings: which file extensions each document class takes.
package oracle.ide.config;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.ide.model.ContentType;
import oracle.ide.model.Recognizer;

public class DocumentExtensions
{
  private Map documentMap = new LinkedHashMap();

  /** The content type registered for the extension (with or without its dot), or null. */
  public static ContentType findRecognizerContentType(String extension)
  {
    return Recognizer.getContentTypeForExtension(extension);
  }

  public Map _getDocumentMap()
  {
    return new LinkedHashMap(documentMap);
  }

  public void _setDocumentMap(Map map)
  {
    documentMap = new LinkedHashMap(map);
  }

  /** The extensions one document class takes. */
  public static class DocRecord
  {
    private final String docClassName;
    private final Map extensions = new LinkedHashMap();

    public DocRecord(Class docClass, Object unused)
    {
      docClassName = docClass == null ? "" : docClass.getName();
    }

    /** The extension in lower case with its leading dot. */
    public static String sanitizeExtensionAsString(String ext)
    {
      if (ext == null)
        return null;
      ext = ext.trim().toLowerCase();
      return ext.startsWith(".") ? ext : "." + ext;
    }

    public String getDocClassName()
    {
      return docClassName;
    }

    /** The icon of the document class (from its registered document info), or null. */
    public javax.swing.Icon getIcon()
    {
      try
      {
        oracle.ide.model.DocumentInfo info =
          oracle.ide.model.Recognizer.getDocumentInfo(Class.forName(docClassName));
        return info != null ? info.getIcon() : null;
      }
      catch (ClassNotFoundException e)
      {
        return null;
      }
    }

    public boolean isExtensionInUse(String ext)
    {
      return extensions.containsKey(sanitizeExtensionAsString(ext));
    }

    public ExtInfo addUserExtension(String ext)
    {
      ExtInfo info = new ExtInfo(sanitizeExtensionAsString(ext));
      extensions.put(info.getExtension(), info);
      return info;
    }
  
    /** The document class (null when it can't be loaded). */
    public Class getDocClass()
    {
      try
      {
        return docClassName.length() == 0 ? null : Class.forName(docClassName);
      }
      catch (ClassNotFoundException e)
      {
        return null;
      }
    }
  }

  /** One extension of a document record. */
  public static class ExtInfo
  {
    private final String extension;
    private boolean locked;

    public ExtInfo(String extension)
    {
      this.extension = extension;
    }

    public String getExtension()
    {
      return extension;
    }

    public void setLocked(boolean locked)
    {
      this.locked = locked;
    }

    public boolean isLocked()
    {
      return locked;
    }
  }

  /** The record of the document class that takes ext, or null. */
  public DocRecord findDocumentFromExtension(String ext)
  {
    for (Object o : documentMap.values())
      if (o instanceof DocRecord && ((DocRecord) o).isExtensionInUse(ext))
        return (DocRecord) o;
    return null;
  }

  /**
   * The extensions (with their dots) recognized as one of nodeClasses, or as a subclass of one
   * when includeSubclasses.
   */
  public java.util.Set getNodeExtensions(Class[] nodeClasses, boolean includeSubclasses)
  {
    java.util.Set result = new java.util.TreeSet();
    for (Map.Entry<String, Class> e : Recognizer.getExtensionToClassMap().entrySet())
      for (Class c : nodeClasses)
        if (c == e.getValue() || (includeSubclasses && c.isAssignableFrom(e.getValue())))
          result.add(e.getKey());
    return result;
  }

  /** getNodeExtensions for one node class. */
  public java.util.Set getNodeExtensions(Class nodeClass, boolean includeSubclasses)
  {
    return getNodeExtensions(new Class[] { nodeClass }, includeSubclasses);
  }

  /** The content type of files of the extension (as findRecognizerContentType). */
  public static ContentType findContentTypeFromExtension(String extension)
  {
    return findRecognizerContentType(extension);
  }
}
