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
      if (n instanceof Element && "target".equals(n.getLocalName()))
      {
        final Element e = (Element) n;
        m_targets.add(new TargetImpl(e.getAttribute("name"),
                                     e.hasAttribute("description") ? e.getAttribute("description") : null,
                                     false));
      }
    }
  }

  public List getTargets()
  {
    return m_targets;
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
}
