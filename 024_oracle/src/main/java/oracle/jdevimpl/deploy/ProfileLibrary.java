/*
 * A library derived from a source node whose data is a JarPackaging; its class path is the archive
 * that packaging writes. The source and doc paths are always empty. A jarURL property change is
 * re-fired as a classPath change, so listeners see the new path.
 */
package oracle.jdevimpl.deploy;

import java.util.ArrayList;

import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.deploy.jar.JarPackaging;
import oracle.jdeveloper.library.AbstractDerivedLibrary;

/**
 * The library a JAR deployment profile stands for when another project depends on it: its class
 * path is the archive the profile writes.
 */
public final class ProfileLibrary extends AbstractDerivedLibrary
{
  public ProfileLibrary()
  {
  }

  public URLPath getClassPath()
  {
    URLPath urlPath = new URLPath();
    JarPackaging packaging = getPackaging();
    // With no JarPackaging source or no jar URL set, the class path is empty, not null.
    if (packaging != null && packaging.getJarURL() != null)
    {
      urlPath.add(packaging.getJarURL());
    }
    return urlPath;
  }

  public URLPath getSourcePath()
  {
    return new URLPath();
  }

  public URLPath getDocPath()
  {
    return new URLPath();
  }

  public void update(Object observed, UpdateMessage change)
  {
    if (!isPropertyChange(change))
    {
      return;
    }
    ArrayList pceList = new ArrayList();
    checkPropertyChange("jarURL", "classPath", change, pceList);
    firePropertiesChanged(pceList);
  }

  public Object copyTo(Object object)
  {
    // A null target gets a fresh library; a non-null one must be a ProfileLibrary, or the cast
    // throws.
    ProfileLibrary copy = (object != null) ? (ProfileLibrary) object : new ProfileLibrary();
    copyToImpl(copy);
    return copy;
  }

  private JarPackaging getPackaging()
  {
    Element source = getSource();
    Object data = (source instanceof Node) ? ((Node) source).getData() : null;
    return (data instanceof JarPackaging) ? (JarPackaging) data : null;
  }
}
