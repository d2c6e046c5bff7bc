package oracle.jdevimpl.ant;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.ant.AntContext;
import oracle.jdeveloper.ant.Target;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * What is known of one build file: its targets, read from the file.
 */
public class AntContextImpl implements AntContext
{
  private final List m_targets = new ArrayList();

  public AntContextImpl(URL buildfile) throws Exception
  {
    m_buildfile = buildfile;
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    Element project = f.newDocumentBuilder()
      .parse(new File(URLFileSystem.getPlatformPathName(buildfile))).getDocumentElement();
    for (Node n = project.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element && "property".equals(n.getLocalName()) && ((Element) n).hasAttribute("name"))
      {
        Element e = (Element) n;
        String name = e.getAttribute("name");
        if (!m_properties.containsKey(name) && (e.hasAttribute("value") || e.hasAttribute("location")))
          m_properties.put(name, e.hasAttribute("value") ? e.getAttribute("value") : e.getAttribute("location"));
      }
      if (n instanceof Element && "import".equals(n.getLocalName()) && ((Element) n).hasAttribute("file"))
        m_providers.add(new oracle.jdevimpl.ant.parser.ImportPropertyProvider(resolveImport(resolveProperties(((Element) n).getAttribute("file")))));
      if (n instanceof Element && HANDLERS.containsKey(n.getLocalName()))
        ((oracle.jdevimpl.ant.parser.AntHandler) HANDLERS.get(n.getLocalName())).handleElement(this, (Element) n);
      if (n instanceof Element && ((Element) n).hasAttribute("id"))
        m_ids.put(((Element) n).getAttribute("id"), n);
      if (n instanceof Element && "target".equals(n.getLocalName()))
      {
        final Element e = (Element) n;
        TargetImpl target = new TargetImpl(e.getAttribute("name"),
                                           e.hasAttribute("description") ? e.getAttribute("description") : null,
                                           false);
        target.setDefault(target.getName().equals(project.getAttribute("default")));
        m_targets.add(target);
      }
    }
  }

  public List getTargets()
  {
    return m_targets;
  }

  /** The names of the properties this build file and the files it imports set, sorted. */
  public List getPropertyNames()
  {
    java.util.Map properties = new java.util.HashMap();
    getProperties(properties, new java.util.HashMap(), new java.util.HashSet());
    List names = new ArrayList(properties.keySet());
    java.util.Collections.sort(names);
    return names;
  }

  private final URL m_buildfile;
  private final java.util.Map<String, String> m_properties = new java.util.HashMap<String, String>();

  /**
   * value with the ${name} properties the build file sets (and basedir) replaced; an unknown one
   * stays as written, or makes the result null with nullIfUnresolved.
   */
  public String resolveProperties(String value, boolean nullIfUnresolved)
  {
    StringBuilder sb = new StringBuilder();
    int pos = 0;
    while (true)
    {
      int start = value.indexOf("${", pos);
      int end = start < 0 ? -1 : value.indexOf('}', start);
      if (end < 0)
        break;
      String name = value.substring(start + 2, end);
      String v = "basedir".equals(name) ? URLFileSystem.getPlatformPathName(URLFileSystem.getParent(m_buildfile))
                                        : m_properties.get(name);
      if (v == null && nullIfUnresolved)
        return null;
      sb.append(value, pos, start).append(v != null ? v : value.substring(start, end + 1));
      pos = end + 1;
    }
    return sb.append(value.substring(pos)).toString();
  }

  /** The URL of an imported file, named relative to this build file's directory (or absolute). */
  public URL resolveImport(String file)
  {
    File f = new File(file);
    if (!f.isAbsolute())
      f = new File(new File(URLFileSystem.getPlatformPathName(m_buildfile)).getParentFile(), file);
    return oracle.ide.net.URLFactory.newFileURL(f);
  }

  /** The handlers of the task elements that set properties, by element name. */
  private static final java.util.Map HANDLERS = new java.util.HashMap();
  static
  {
    HANDLERS.put("tstamp", new oracle.jdevimpl.ant.parser.TStampHandler());
  }

  private final List m_providers = new ArrayList();
  private final java.util.Map m_ids = new java.util.HashMap();

  /** value with the properties it names replaced; unknown ones stay as written. */
  public String resolveProperties(String value)
  {
    return resolveProperties(value, false);
  }

  /** Sets a property of the build file; as in Ant, the first value set stays. */
  public void addProperty(String name, String value)
  {
    if (!m_properties.containsKey(name))
      m_properties.put(name, value);
  }

  /** The context of another build file (an imported one), or null when it can't be read. */
  public AntContextImpl getAntContext(URL buildfile)
  {
    try
    {
      return new AntContextImpl(buildfile);
    }
    catch (Exception e)
    {
      return null;
    }
  }

  /**
   * Adds the properties (name to value) and ids (id to element) this build
   * file and the files it imports define; a name already in the maps keeps its
   * value. alreadySeen holds the files already read.
   */
  public void getProperties(java.util.Map properties, java.util.Map ids, java.util.Set alreadySeen)
  {
    alreadySeen.add(m_buildfile);
    for (java.util.Map.Entry<String, String> e : m_properties.entrySet())
      if (!properties.containsKey(e.getKey()))
        properties.put(e.getKey(), e.getValue());
    for (Object o : m_ids.entrySet())
    {
      java.util.Map.Entry e = (java.util.Map.Entry) o;
      if (!ids.containsKey(e.getKey()))
        ids.put(e.getKey(), e.getValue());
    }
    for (int i = 0; i < m_providers.size(); i++)
      ((oracle.jdevimpl.ant.parser.PropertyProvider) m_providers.get(i)).getProperties(this, properties, ids, alreadySeen);
  }
}
