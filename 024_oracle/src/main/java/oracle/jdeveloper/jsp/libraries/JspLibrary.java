package oracle.jdeveloper.jsp.libraries;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.StringTokenizer;

import oracle.ide.Context;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.xml.j2ee.tld.Taglib;
import oracle.jdeveloper.xml.j2ee.tld.TaglibIO;

/**
 * A JSP tag library known to the IDE: where its descriptor (TLD) is, the URI pages use to name
 * it, its display name and version, the Java libraries (ids separated by ';') a project needs to
 * use it, and how the page editors treat its tags (prefix, palette, running in the visual editor).
 * The descriptor location is a file path, or an archive path and an entry joined by "!/"
 * (for example "/home/jlib/x.jar!/META-INF/x.tld").
 */
public class JspLibrary
{
  public JspLibrary(String tldURL, String uri, String name, String libraries)
  {
    _tldURL = tldURL;
    _uri = uri;
    _name = name;
    _libraries = libraries;
  }

  /**
   * A copy of base's settings (DerivedJspLibrary then overrides some of them).
   */
  public JspLibrary(JspLibrary base)
  {
    this(base.getTldURL(), base.getURI(), base.getName(), base.getLibraries());
    _version = base.getVersion();
    _jspVersion = base.getJspVersion();
    _prefix = base.getPrefix();
    _technologyScope = base.getTechnologyScope();
    _showInPalette = base.getShowInPalette();
    _runInEditor = base.getRunInEditor();
    _runInEditorTagNames = base.getCustomizedRunInEditorTagNames();
    _mutable = base.isMutable();
    _jspLibraries = base.getJspLibraries();
  }

  public String getTldURL()
  {
    return _tldURL;
  }

  public void setTldURL(String tldURL)
  {
    _tldURL = tldURL;
    _taglib = null;
  }

  public String getURI()
  {
    return _uri;
  }

  /** Sets the library's URI (the namespace its tags are in); from TagLibrary's project entries. */
  public void setURI(String uri)
  {
    _uri = uri;
  }

  public String getName()
  {
    return _name;
  }

  public void setName(String name)
  {
    _name = name;
  }

  /**
   * The name, followed by the version where one is set: how lists show and sort libraries.
   */
  public String getShortLabel()
  {
    return (_version == null || _version.length() == 0) ? _name : _name + " " + _version;
  }

  public String getVersion()
  {
    return _version;
  }

  public void setVersion(String version)
  {
    _version = version;
  }

  public String getJspVersion()
  {
    return _jspVersion;
  }

  public void setJspVersion(String jspVersion)
  {
    _jspVersion = jspVersion;
  }

  public String getPrefix()
  {
    return _prefix;
  }

  public void setPrefix(String prefix)
  {
    _prefix = prefix;
  }

  public String getTechnologyScope()
  {
    return _technologyScope;
  }

  public void setTechnologyScope(String technologyScope)
  {
    _technologyScope = technologyScope;
  }

  public boolean getShowInPalette()
  {
    return _showInPalette;
  }

  public void setShowInPalette(boolean showInPalette)
  {
    _showInPalette = showInPalette;
  }

  public boolean getRunInEditor()
  {
    return _runInEditor;
  }

  public void setRunInEditor(boolean runInEditor)
  {
    _runInEditor = runInEditor;
  }

  /**
   * The tags run in the visual editor, where only some of the library's are; none (empty or null) for all of them
   * (as getRunInEditor says).
   */
  public String[] getCustomizedRunInEditorTagNames()
  {
    return _runInEditorTagNames;
  }

  public void setCustomizedRunInEditorTagNames(String[] tagNames)
  {
    _runInEditorTagNames = tagNames;
  }

  /**
   * Whether the user may edit the library (libraries an add-in registers may not be).
   */
  public boolean isMutable()
  {
    return _mutable;
  }

  public void setMutable(boolean mutable)
  {
    _mutable = mutable;
  }

  /**
   * The Java libraries the tag library needs, as ids separated by ';', or null.
   */
  public String getLibraries()
  {
    return _libraries;
  }

  public void setLibraries(String libraries)
  {
    _libraries = libraries;
  }

  /**
   * The ids of the Java libraries a project in context needs for this tag library (from
   * getLibraries); none where it names none.
   */
  public Object[] getLibraryIds(Context context)
  {
    ArrayList ids = new ArrayList();
    if (_libraries != null)
    {
      StringTokenizer st = new StringTokenizer(_libraries, ";");
      while (st.hasMoreTokens())
      {
        String id = st.nextToken().trim();
        if (id.length() > 0)
          ids.add(id);
      }
    }
    return ids.toArray();
  }

  /**
   * The descriptor's model, read once from getTldURL; null where it can't be read.
   */
  public Taglib getTaglibModel()
  {
    if (_taglib == null && _tldURL != null)
    {
      try
      {
        _taglib = (Taglib) new TaglibIO().load(_descriptorURL(_tldURL));
      }
      catch (Exception e)
      {
        return null;
      }
    }
    return _taglib;
  }

  public String toString()
  {
    return getShortLabel();
  }

  // "archive!/entry" names an entry of an archive; anything else a file ("file:" allowed).
  private static URL _descriptorURL(String tldURL)
  {
    int exclamation = tldURL.lastIndexOf('!');
    if (exclamation > 0)
    {
      String entry = tldURL.substring(exclamation + 1);
      if (entry.startsWith("/") || entry.startsWith("\\"))
        entry = entry.substring(1);
      return URLFactory.newJarURL(URLFactory.newFileURL(new File(tldURL.substring(0, exclamation))),
                                  entry.replace('\\', '/'));
    }
    return URLFactory.newFileURL(new File(tldURL.startsWith("file:") ? tldURL.substring(5) : tldURL));
  }

  private String _tldURL;
  private String _uri;
  private String _name;
  private String _libraries;
  private String _version;
  private String _jspVersion;
  private String _prefix;
  private String _technologyScope;
  private boolean _showInPalette = true;
  private boolean _runInEditor;
  private String[] _runInEditorTagNames = new String[0];
  private boolean _mutable = true;
  private Taglib _taglib;

  /**
   * The JSP tag libraries this one depends on, as references separated by ';', each "name" or
   * "name,version" (TldUtils resolves them), or null.
   */
  public String getJspLibraries()
  {
    return _jspLibraries;
  }

  public void setJspLibraries(String jspLibraries)
  {
    _jspLibraries = jspLibraries;
  }

  private String _jspLibraries;
}
