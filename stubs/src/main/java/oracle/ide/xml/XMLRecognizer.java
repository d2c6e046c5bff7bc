// Stand-in for the IDE host's XML recognizer: maps file extensions and root elements to the node infos files open as.
package oracle.ide.xml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.model.NodeInfo;

public final class XMLRecognizer
{
  private static final Map<String, NodeInfoLoader> xmlExtensions = new HashMap<String, NodeInfoLoader>();
  private static final List<NodeInfo> nodeInfos = new ArrayList<NodeInfo>();

  private XMLRecognizer()
  {
  }

  /**
   * Files with extension ext are XML; loader registers their node infos when first needed. Such a
   * file opens as the node class of the node info whose data class it holds (the data object
   * XMLDataNode writes).
   */
  public static synchronized void treatExtensionAsXML(String ext, final NodeInfoLoader loader)
  {
    xmlExtensions.put(ext, loader);
    if (loader != null)
      oracle.ide.model.Recognizer.registerRecognizer(ext, new oracle.ide.model.Recognizer()
        {
          public Class recognize(java.net.URL url)
          {
            loader.loadNodeInfos();
            String dataClass = dataClassOf(url);
            synchronized (XMLRecognizer.class)
            {
              for (NodeInfo info : nodeInfos)
                if (info.getDataClass() != null && info.getDataClass().getName().equals(dataClass))
                  return info.getNodeClass();
            }
            return null;
          }
        });
  }

  /** The class of the data object the XML file at url holds (as XMLDataNode writes it), or null. */
  private static String dataClassOf(java.net.URL url)
  {
    try (java.io.InputStream in = url.openStream())
    {
      javax.xml.stream.XMLStreamReader r = javax.xml.stream.XMLInputFactory.newInstance().createXMLStreamReader(in);
      while (r.hasNext())
        if (r.next() == javax.xml.stream.XMLStreamConstants.START_ELEMENT && "object".equals(r.getLocalName()))
          return r.getAttributeValue(null, "class");
    }
    catch (Exception e)
    {
      // no file yet, or not one XMLDataNode wrote
    }
    return null;
  }

  // files with extension ext are XML (open as XML source nodes unless mapped already)
  public static synchronized void treatExtensionAsXML(String ext)
  {
    treatExtensionAsXML(ext, null);
    if (oracle.ide.model.Recognizer.getClassForExtension(ext) == null)
      oracle.ide.model.Recognizer.mapExtensionToClass(ext.startsWith(".") ? ext : "." + ext, oracle.bali.xml.addin.XMLSourceNode.class);
  }

  public static synchronized void registerNodeInfo(NodeInfo info)
  {
    nodeInfos.add(info);
  }

  /** Has every loader given with treatExtensionAsXML register its node infos (each loader once). */
  public static void loadNodeInfos()
  {
    List<NodeInfoLoader> toLoad = new ArrayList<NodeInfoLoader>();
    synchronized (XMLRecognizer.class)
    {
      for (NodeInfoLoader loader : xmlExtensions.values())
        if (loader != null && loadedLoaders.add(loader))
          toLoad.add(loader);
    }
    for (NodeInfoLoader loader : toLoad)
      loader.loadNodeInfos();
  }

  private static final java.util.Set<NodeInfoLoader> loadedLoaders = new java.util.HashSet<NodeInfoLoader>();

  private static final Map<String, Class> rootElements = new HashMap<String, Class>();
  // XML files recognized by their root element's namespace and name
  private static final Map<String, Class> namespaceElements = new HashMap<String, Class>();
  private static boolean recognizerRegistered;

  /** XML files (.xml) whose root element is named rootElement open as nodes of nodeClass. */
  public static synchronized void mapRootElementToClass(String rootElement, Class nodeClass)
  {
    registerRootRecognizer();
    rootElements.put(rootElement, nodeClass);
  }

  /** XML files (.xml) whose root element is element in namespace open as nodes of nodeClass. */
  public static synchronized void mapNamespaceElemToClass(String namespace, String element, Class nodeClass)
  {
    registerRootRecognizer();
    namespaceElements.put("{" + namespace + "}" + element, nodeClass);
  }

  // XML files recognized by the public id of their DOCTYPE
  private static final Map<String, Class> doctypes = new HashMap<String, Class>();

  /** XML files (.xml) whose DOCTYPE has publicId (or, without one, systemId) open as nodes of nodeClass. */
  public static synchronized void mapDoctypeToClass(String publicId, String systemId, Class nodeClass)
  {
    registerRootRecognizer();
    doctypes.put(publicId != null ? publicId : systemId, nodeClass);
  }

  /** The public id (else the system id) of the DOCTYPE of the XML file at url, or null. */
  private static String doctypeIdOf(java.net.URL url)
  {
    try (java.io.InputStream in = url.openStream())
    {
      javax.xml.stream.XMLInputFactory f = javax.xml.stream.XMLInputFactory.newInstance();
      f.setProperty(javax.xml.stream.XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
      javax.xml.stream.XMLStreamReader r = f.createXMLStreamReader(in);
      while (r.hasNext())
      {
        int event = r.next();
        if (event == javax.xml.stream.XMLStreamConstants.DTD)
        {
          java.util.regex.Matcher m = java.util.regex.Pattern
            .compile("(?:PUBLIC\\s+[\"']([^\"']*)[\"']|SYSTEM\\s+[\"']([^\"']*)[\"'])").matcher(r.getText());
          return m.find() ? (m.group(1) != null ? m.group(1) : m.group(2)) : null;
        }
        if (event == javax.xml.stream.XMLStreamConstants.START_ELEMENT)
          return null;
      }
    }
    catch (Exception e)
    {
      // not a readable XML file
    }
    return null;
  }

  /** Whether files of extension ext (".tld") are XML (treatExtensionAsXML), so their DOCTYPE and root element name their node too. */
  private static synchronized boolean isXMLExtension(String ext)
  {
    return xmlExtensions.containsKey(ext) || xmlExtensions.containsKey(ext.startsWith(".") ? ext.substring(1) : ext);
  }

  /** One recognizer for both maps: the root's namespace and name first, then its name alone. */
  private static void registerRootRecognizer()
  {
    if (recognizerRegistered)
      return;
    recognizerRegistered = true;
    oracle.ide.model.Recognizer.registerRecognizer(new oracle.ide.model.Recognizer()
      {
        public Class recognize(java.net.URL url)
        {
          String path = url.getPath().toLowerCase();
          if (!path.endsWith(".xml") && !isXMLExtension(path.substring(Math.max(0, path.lastIndexOf('.')))))
            return null;
          String[] root = rootElementOf(url);
          synchronized (XMLRecognizer.class)
          {
            if (!doctypes.isEmpty())
            {
              Class byDoctype = doctypes.get(doctypeIdOf(url));
              if (byDoctype != null)
                return byDoctype;
            }
            if (root == null)
              return null;
            if (!schemaInstances.isEmpty())
            {
              String[] locations = schemaLocationsOf(url);
              for (int i = 0; locations != null && i < locations.length; i++)
              {
                Class bySchema = schemaInstances.get(locations[i] + "|" + root[1]);
                if (bySchema != null)
                  return bySchema;
              }
            }
            Class c = namespaceElements.get("{" + root[0] + "}" + root[1]);
            return c != null ? c : rootElements.get(root[1]);
          }
        }
      });
  }

  /** The namespace ("" when none) and local name of the root element of the XML file at url, or null when it can't be read. */
  private static String[] rootElementOf(java.net.URL url)
  {
    try (java.io.InputStream in = url.openStream())
    {
      javax.xml.stream.XMLInputFactory f = javax.xml.stream.XMLInputFactory.newInstance();
      f.setProperty(javax.xml.stream.XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
      javax.xml.stream.XMLStreamReader r = f.createXMLStreamReader(in);
      while (r.hasNext())
        if (r.next() == javax.xml.stream.XMLStreamConstants.START_ELEMENT)
          return new String[] { r.getNamespaceURI() == null ? "" : r.getNamespaceURI(), r.getLocalName() };
    }
    catch (Exception e)
    {
      // not a readable XML file
    }
    return null;
  }

  // XML files recognized by the schema their root element names (xsi:schemaLocation)
  private static final Map<String, Class> schemaInstances = new HashMap<String, Class>();

  /** XML files (.xml) whose root element rootElement names the schema schemaLocation open as nodes of nodeClass. */
  public static synchronized void mapSchemaInstanceToClass(String schemaLocation, String rootElement, Class nodeClass)
  {
    registerRootRecognizer();
    schemaInstances.put(schemaLocation + "|" + rootElement, nodeClass);
  }

  /** The schema locations the root element names (the tokens of xsi:schemaLocation and xsi:noNamespaceSchemaLocation), or null. */
  private static String[] schemaLocationsOf(java.net.URL url)
  {
    try (java.io.InputStream in = url.openStream())
    {
      javax.xml.stream.XMLInputFactory f = javax.xml.stream.XMLInputFactory.newInstance();
      f.setProperty(javax.xml.stream.XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
      javax.xml.stream.XMLStreamReader r = f.createXMLStreamReader(in);
      while (r.hasNext())
        if (r.next() == javax.xml.stream.XMLStreamConstants.START_ELEMENT)
        {
          String xsi = "http://www.w3.org/2001/XMLSchema-instance";
          String both = r.getAttributeValue(xsi, "schemaLocation") + " " + r.getAttributeValue(xsi, "noNamespaceSchemaLocation");
          return both.trim().split("\\s+");
        }
    }
    catch (Exception e)
    {
      // not a readable XML file
    }
    return null;
  }
}
