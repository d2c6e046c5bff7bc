// Stand-in for the IDE host's recognizer: picks the node class for a URL (registered recognizers, then suffix map, then text).
package oracle.ide.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.net.URLFileSystem;

public abstract class Recognizer
{
  private static final List<Recognizer> recognizers = new ArrayList<Recognizer>();
  private static final Map<String, Class> extensions = new HashMap<String, Class>();

  /** The node class for url, or null when this recognizer does not claim it. */
  public abstract Class recognize(URL url);

  public static synchronized void registerRecognizer(Recognizer recognizer)
  {
    recognizers.add(recognizer);
  }

  /** Maps a suffix such as ".jspx" (case-insensitive) to a node class. */
  public static synchronized void mapExtensionToClass(String extension, Class nodeClass)
  {
    extensions.put(extension.toLowerCase(), nodeClass);
  }

  // the data-control definitions (.dcx) of the host's data-control design time, .xml files and XML schemas (.xsd) are XML documents
  static
  {
    extensions.put(".dcx", oracle.bali.xml.addin.XMLSourceNode.class);
    extensions.put(".xml", oracle.bali.xml.addin.XMLSourceNode.class);
    extensions.put(".xsd", oracle.bali.xml.addin.XMLSourceNode.class);
  }

  public static Class getDefaultNodeType()
  {
    return TextNode.class;
  }

  public static synchronized Class recognizeURL(URL url)
  {
    for (Recognizer r : recognizers)
    {
      Class c = r.recognize(url);
      if (c != null)
        return c;
    }
    Class c = extensions.get(URLFileSystem.getSuffix(url).toLowerCase());
    for (int i = 0; c == null && i < lowPriorityRecognizers.size(); i++)
      c = lowPriorityRecognizers.get(i).recognize(url);
    return c != null ? c : getDefaultNodeType();
  }

  private static final List<Recognizer> lowPriorityRecognizers = new ArrayList<Recognizer>();

  /** A recognizer asked only when neither the others nor the suffix map claim a URL. */
  public static synchronized void registerLowPriorityRecognizer(Recognizer recognizer)
  {
    lowPriorityRecognizers.add(recognizer);
  }

  /** A new node of clazz for url. */
  public Node create(URL url, Class clazz) throws IllegalAccessException, InstantiationException
  {
    Node node;
    try
    {
      node = (Node) clazz.getDeclaredConstructor().newInstance();
    }
    catch (ReflectiveOperationException e)
    {
      throw new InstantiationException(e.toString());
    }
    node.setURL(url);
    return node;
  }

  /** The URL a node of oldURL takes when renamed to newURL (newURL itself here). */
  public URL validate(URL newURL, URL oldURL) throws RecognizerException
  {
    return newURL;
  }

  private static final Map<String, ContentType> contentTypes = new HashMap<String, ContentType>();

  private static String dotted(String extension)
  {
    if (extension == null)
      return "";
    extension = extension.toLowerCase();
    return extension.startsWith(".") || extension.isEmpty() ? extension : "." + extension;
  }

  /** The node class mapped to the extension (with or without its dot), or null. */
  public static synchronized Class getClassForExtension(String extension)
  {
    return extensions.get(dotted(extension));
  }

  public static synchronized void mapExtensionToContentType(String extension, ContentType type)
  {
    contentTypes.put(dotted(extension), type);
  }

  public static synchronized ContentType getContentTypeForExtension(String extension)
  {
    return contentTypes.get(dotted(extension));
  }

  private static final Map<Class, DocumentInfo> documentInfos = new HashMap<Class, DocumentInfo>();

  public static synchronized void registerDocumentInfo(Class nodeClass, DocumentInfo info)
  {
    documentInfos.put(nodeClass, info);
  }

  public static synchronized DocumentInfo getDocumentInfo(Class nodeClass)
  {
    return documentInfos.get(nodeClass);
  }

  private static Recognizer defaultRecognizer;
  private static final Map<Class, java.util.List<Class>> conversions = new HashMap<Class, java.util.List<Class>>();

  /** The recognizer asked for URLs that no recognizer or suffix claims. */
  public static synchronized void setDefaultRecognizer(Recognizer r)
  {
    defaultRecognizer = r;
  }

  public static synchronized Recognizer getDefaultRecognizer()
  {
    return defaultRecognizer;
  }

  /** Notes that a node of class from may be turned into one of class to (e.g. when renamed). */
  public static synchronized void registerConversion(Class from, Class to)
  {
    conversions.computeIfAbsent(from, k -> new java.util.ArrayList<Class>()).add(to);
  }

  public static synchronized boolean canConvert(Class from, Class to)
  {
    java.util.List<Class> l = conversions.get(from);
    return l != null && l.contains(to);
  }

  /** The registered extensions (as File objects holding the extension) mapped to their content types. */
  public static synchronized Map getExtensionToContentTypeMap()
  {
    Map map = java.util.Collections.synchronizedMap(new java.util.LinkedHashMap());
    for (Map.Entry<String, ContentType> e : contentTypes.entrySet())
      map.put(new java.io.File(e.getKey()), e.getValue());
    return map;
  }

  // the host's own file types: workspaces and projects
  static
  {
    mapExtensionToClass(".jws", Workspace.class);
    mapExtensionToClass(".jpr", Project.class);
  }

  /** The node class for url, or defaultType when nothing more specific than a plain text node is known. */
  public static Class recognizeURL(URL url, Class defaultType)
  {
    Class c = recognizeURL(url);
    return c == null || c == getDefaultNodeType() ? defaultType : c;
  }

  /** The extensions mapped to node classes (each in lower case with its dot), and their classes. */
  public static synchronized Map<String, Class> getExtensionToClassMap()
  {
    return new java.util.LinkedHashMap<String, Class>(extensions);
  }

  /** Registers recognizer for the URLs ending with one of suffixes (case-insensitive). */
  /** Maps one suffix such as ".xml" to recognizer. */
  public static synchronized void registerRecognizer(String suffix, Recognizer recognizer)
  {
    registerRecognizer(new String[] { suffix }, recognizer);
  }

  public static synchronized void registerRecognizer(final String[] suffixes, final Recognizer recognizer)
  {
    registerRecognizer(new Recognizer()
    {
      public Class recognize(URL url)
      {
        String path = url.getPath().toLowerCase();
        for (String suffix : suffixes)
          if (path.endsWith(suffix.toLowerCase()))
            return recognizer.recognize(url);
        return null;
      }
    });
  }
}
