/*
 * Reads one J2EE module through the JSR-88 model, whether it is an archive, a jar: URL or an
 * exploded directory. Each entry path becomes a URL that matches the module's form, and each entry
 * is opened as a stream. The descriptor is parsed into a DOM on first use and cached, and the
 * xpath and version calls go through that cached root. A class loader over the module is made on
 * the first class lookup. cleanup closes the loader and drops the cached root, so later calls
 * rebuild both. Subclasses supply only the module type and the default descriptor path.
 */
package oracle.jdeveloper.deploy.jsr88;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;

import javax.enterprise.deploy.model.DDBean;
import javax.enterprise.deploy.model.DDBeanRoot;
import javax.enterprise.deploy.model.DeployableObject;
import javax.enterprise.deploy.model.exceptions.DDBeanCreateException;
import javax.enterprise.deploy.shared.ModuleType;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.ide.net.JarUtil;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;

import org.w3c.dom.Document;

/**
 * The JSR-88 view of one J2EE module (an archive, or an exploded directory): its standard
 * descriptor (the alternative descriptor when one is named, else the module kind's default path)
 * as a tree of DD beans, its entries and a class loader over it.
 */
public abstract class AbstractDeployableObject implements DeployableObject
{
  /**
   * The module itself: a jar: URL, an archive file or a directory.
   */
  private final URL _url;
  /**
   * A descriptor path inside the module, used instead of getDefaultRoot() when not null.
   */
  private final String _altDD;
  /**
   * The cached descriptor tree; null until a parse succeeds and again after cleanup.
   */
  private DDBeanRoot _root;
  private URLClassLoader _loader;

  protected AbstractDeployableObject(URL url, String altDD)
  {
    _url = url;
    _altDD = altDD;
  }

  /** The path of the module kind's standard descriptor inside the module. */
  protected abstract String getDefaultRoot();

  public URL getModuleURL()
  {
    return _url;
  }

  /** Releases what the module holds open. */
  public void cleanup()
  {
    if (_loader != null)
    {
      try
      {
        // Close failures are ignored; the loader is dropped either way, so the next class lookup
        // builds a new one.
        _loader.close();
      }
      catch (Exception e)
      {
      }
      _loader = null;
    }
    _root = null;
  }

  /** The module's URL for an entry: inside the archive, or under the directory. */
  private URL entryURL(String path)
  {
    // A jar: URL already points inside an archive, so the entry path is resolved against it.
    if ("jar".equals(_url.getProtocol()))
      return URLFactory.newURL(_url, path);
    // An archive file is opened as a jar URL with the path as the entry inside it.
    if (JarUtil.isJarURL(_url) && !URLFileSystem.isDirectory(_url))
      return URLFactory.newJarURL(_url, path);
    // A directory needs a trailing slash before resolving: file:/x/app plus WEB-INF/web.xml would
    // otherwise resolve to file:/x/WEB-INF/web.xml, since URL resolution replaces the last
    // segment.
    return URLFactory.newURL(_url.toExternalForm().endsWith("/") ? _url
                             : URLFactory.newURL(_url.toExternalForm() + "/"), path);
  }

  public DDBeanRoot getDDBeanRoot()
  {
    if (_root == null)
    {
      try
      {
        // A failed parse returns null and leaves _root null, so the next call tries the parse
        // again.
        _root = getDDBeanRoot(_altDD != null ? _altDD : getDefaultRoot());
      }
      catch (Exception e)
      {
        return null;
      }
    }
    return _root;
  }

  public DDBeanRoot getDDBeanRoot(String filename)
    throws FileNotFoundException, DDBeanCreateException
  {
    // getEntry returns null on any failure, which is reported here as a missing file.
    InputStream in = getEntry(filename);
    if (in == null)
      throw new FileNotFoundException(filename);
    try
    {
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      f.setNamespaceAware(true);
      javax.xml.parsers.DocumentBuilder builder = f.newDocumentBuilder();
      // Every external entity resolves to empty input, so a DTD named in the doctype is never
      // read; the doctype's public id is still kept for getDDBeanRootVersion.
      builder.setEntityResolver((publicId, systemId) -> new org.xml.sax.InputSource(new java.io.StringReader("")));
      return new Root(builder.parse(in), filename);
    }
    catch (Exception e)
    {
      // Any parser failure is reported with the descriptor's path.
      throw new DDBeanCreateException(filename + ": " + e.getMessage());
    }
    finally
    {
      try
      {
        in.close();
      }
      catch (Exception e)
      {
      }
    }
  }

  public DDBean[] getChildBean(String xpath)
  {
    DDBeanRoot root = getDDBeanRoot();
    return root == null ? null : root.getChildBean(xpath);
  }

  public String[] getText(String xpath)
  {
    DDBeanRoot root = getDDBeanRoot();
    return root == null ? null : root.getText(xpath);
  }

  public Class getClassFromScope(String className)
  {
    try
    {
      // Built on first use with this class's loader as parent; a directory gets a trailing slash
      // because URLClassLoader treats a URL without one as a JAR.
      if (_loader == null)
        _loader = new URLClassLoader(new URL[] { URLFileSystem.isDirectory(_url) && !_url.toExternalForm().endsWith("/")
                                                 ? URLFactory.newURL(_url.toExternalForm() + "/") : _url },
                                     getClass().getClassLoader());
      return _loader.loadClass(className);
    }
    catch (ClassNotFoundException e)
    {
      return null;
    }
  }

  public String getModuleDTDVersion()
  {
    DDBeanRoot root = getDDBeanRoot();
    return root == null ? null : root.getDDBeanRootVersion();
  }

  /** Adds the paths of everything under an exploded directory, relative to the module root. */
  private void listDir(URL dir, String prefix, Vector names)
  {
    // A null listing, such as a directory that cannot be read, adds nothing.
    URL[] children = URLFileSystem.list(dir);
    if (children == null)
      return;
    for (URL child : children)
    {
      String name = prefix + URLFileSystem.getFileName(child);
      if (URLFileSystem.isDirectory(child))
      {
        // A directory is listed with a trailing slash before its contents, e.g. WEB-INF/ then
        // WEB-INF/web.xml.
        names.add(name + "/");
        listDir(child, name + "/", names);
      }
      else
        names.add(name);
    }
  }

  public Enumeration entries()
  {
    Vector names = new Vector();
    if (URLFileSystem.isDirectory(_url))
    {
      listDir(_url, "", names);
      return names.elements();
    }
    try (InputStream in = URLFileSystem.openInputStream(_url); JarInputStream jar = new JarInputStream(in))
    {
      for (JarEntry e = jar.getNextJarEntry(); e != null; e = jar.getNextJarEntry())
        names.add(e.getName());
    }
    catch (Exception e)
    {
      // Any read failure returns an empty enumeration and drops the names already gathered.
      return Collections.enumeration(Collections.EMPTY_LIST);
    }
    return names.elements();
  }

  public InputStream getEntry(String name)
  {
    try
    {
      return URLFileSystem.openInputStream(entryURL(name));
    }
    catch (Exception e)
    {
      return null;
    }
  }

  /** The root of a descriptor's bean tree: the document, whose child is the root element's bean. */
  private final class Root extends DescriptorBean implements DDBeanRoot
  {
    private final Document _doc;
    private final String _filename;

    Root(Document doc, String filename)
    {
      super("/", null, doc);
      _doc = doc;
      _filename = filename;
    }

    public DDBeanRoot getRoot()
    {
      return this;
    }

    public ModuleType getType()
    {
      return AbstractDeployableObject.this.getType();
    }

    public DeployableObject getDeployableObject()
    {
      return AbstractDeployableObject.this;
    }

    public String getModuleDTDVersion()
    {
      return getDDBeanRootVersion();
    }

    /** The version attribute of a schema-based descriptor, else the doctype's public id. */
    public String getDDBeanRootVersion()
    {
      // A schema-based descriptor carries a version attribute on its root element, which wins over
      // the doctype's public id; with neither, the result is null.
      if (_doc.getDocumentElement() != null && _doc.getDocumentElement().hasAttribute("version"))
        return _doc.getDocumentElement().getAttribute("version");
      return _doc.getDoctype() == null ? null : _doc.getDoctype().getPublicId();
    }

    public String getFilename()
    {
      return _filename;
    }
  }
}
