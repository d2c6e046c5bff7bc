/*
 * Generates an Ant build file in a DOM document and collects global properties in memory until
 * saveProperties writes them to a properties file. New elements get the root element's namespace.
 * createTarget appends its target to the root element, but patternsets, paths and other elements
 * stay detached until the caller places them, for example through appendBeforeTargets. Path
 * locations are made relative to the directory of m_url, so m_url must name the build file itself.
 */
package oracle.jdevimpl.ant;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.util.Properties;

import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.ant.AntBuildfile;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A build file being generated: its document and the global properties collected for its
 * property file. Elements are made in the document element's namespace (Ant's).
 */
public class AntBuildfileImpl implements AntBuildfile
{
  private static final String TAG_TARGET = "target";

  private final URL m_url;
  private final Document m_document;
  private final Properties m_globalProperties = new Properties();

  public AntBuildfileImpl(URL url, Document document)
  {
    m_url = url;
    m_document = document;
  }

  public Document getDocument()
  {
    return m_document;
  }

  /** url relative to the build file's directory ("." for that directory itself). */
  public String getRelativePath(URL url)
  {
    // A trailing slash is trimmed unless the path is just "/", so "classes/" becomes "classes". An
    // empty spec becomes ".".
    String path = URLFileSystem.toRelativeSpec(url, URLFileSystem.getParent(m_url), false);
    if (path.endsWith("/") && path.length() > 1)
      path = path.substring(0, path.length() - 1);
    return path.length() == 0 ? "." : path;
  }

  public void appendBeforeTargets(Element element)
  {
    Element project = m_document.getDocumentElement();
    // Only direct children of the root are scanned. The element goes before the first target, so
    // declarations come before any target. With no target present, it is appended at the end.
    for (Node n = project.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element && TAG_TARGET.equals(n.getLocalName()))
      {
        project.insertBefore(element, n);
        return;
      }
    }
    project.appendChild(element);
  }

  /** Global properties go to the property file the build file loads (saveProperties). */
  public void addGlobalProperty(String name, String value)
  {
    // Setting the same name again replaces the earlier value, so the last call wins.
    m_globalProperties.setProperty(name, value);
  }

  public String createPropertyReference(String name)
  {
    return "${" + name + "}";
  }

  public Element createTarget(String name)
  {
    return createTarget(name, null);
  }

  public Element createTarget(String name, String description)
  {
    Element target = createElement(TAG_TARGET);
    target.setAttributeNS(null, "name", name);
    if (description != null)
      target.setAttributeNS(null, "description", description);
    // The new target goes after every existing child, so targets stay in the order they were
    // created.
    m_document.getDocumentElement().appendChild(target);
    return target;
  }

  public void addDependency(String target, String dependency)
  {
    // A dependency for an unknown target is silently dropped.
    Element t = findTarget(target);
    if (t == null)
      return;
    String depends = t.getAttribute("depends");
    // getAttribute returns "" when depends is absent, so the first dependency stands alone. Adding
    // "init" and then "compile" gives "init,compile", and repeated names are not filtered.
    t.setAttributeNS(null, "depends", depends.length() == 0 ? dependency : depends + "," + dependency);
  }

  public Element createPatternSet(String id, String[] includes, String[] excludes)
  {
    Element patternset = createElement("patternset");
    patternset.setAttributeNS(null, "id", id);
    addPatterns(patternset, "include", includes);
    addPatterns(patternset, "exclude", excludes);
    return patternset;
  }

  private void addPatterns(Element patternset, String tag, String[] patterns)
  {
    // A null array adds nothing. The includes are added before the excludes.
    if (patterns == null)
      return;
    for (int i = 0; i < patterns.length; i++)
    {
      Element e = createElement(tag);
      e.setAttributeNS(null, "name", patterns[i]);
      patternset.appendChild(e);
    }
  }

  public Element createPath(String id, URLPath classpath)
  {
    Element path = createElement("path");
    path.setAttributeNS(null, "id", id);
    URL[] entries = classpath.getEntries();
    for (int i = 0; i < entries.length; i++)
    {
      Element e = createElement("pathelement");
      // Entries are written in class path order, each relative to the build file's directory.
      e.setAttributeNS(null, "location", getRelativePath(entries[i]));
      path.appendChild(e);
    }
    return path;
  }

  /** Writes the global properties to propertyFile. */
  public void saveProperties(URL propertyFile) throws IOException
  {
    OutputStream out = new FileOutputStream(URLFileSystem.getPlatformPathName(propertyFile));
    try
    {
      m_globalProperties.store(out, null);
    }
    finally
    {
      // The stream is closed even when store throws.
      out.close();
    }
  }

  private Element createElement(String tag)
  {
    // createElementNS sets a local name, and appendBeforeTargets and findTarget match on it.
    return m_document.createElementNS(m_document.getDocumentElement().getNamespaceURI(), tag);
  }

  private Element findTarget(String name)
  {
    // The first direct child target with that name wins.
    for (Node n = m_document.getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element && TAG_TARGET.equals(n.getLocalName())
          && name.equals(((Element) n).getAttribute("name")))
        return (Element) n;
    }
    return null;
  }
}
