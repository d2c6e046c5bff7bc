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
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    Element project = f.newDocumentBuilder()
      .parse(new File(URLFileSystem.getPlatformPathName(buildfile))).getDocumentElement();
    for (Node n = project.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element && "target".equals(n.getLocalName()))
      {
        final Element e = (Element) n;
        m_targets.add(new Target()
        {
          public String getName()
          {
            return e.getAttribute("name");
          }

          public String getDescription()
          {
            return e.hasAttribute("description") ? e.getAttribute("description") : null;
          }
        });
      }
    }
  }

  public List getTargets()
  {
    return m_targets;
  }
}
