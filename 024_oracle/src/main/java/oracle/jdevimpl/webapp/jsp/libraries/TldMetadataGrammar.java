package oracle.jdevimpl.webapp.jsp.libraries;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.ide.model.Project;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.xml.j2ee.tld.Taglib;
import oracle.jdevimpl.webapp.jsp.libraries.grammar.TldGrammarFactory;

/**
 * A tag library's grammar and metadata together: the grammar made from its TLD (read the first
 * time it is asked for), and the metadata of its tags from the given provider (the TLD's
 * metadata with the library's annotations over it).
 * (Written from its caller, TldUtils.createGrammarMetadataProvider.)
 */
public class TldMetadataGrammar
  implements MetadataProvider
{
  public TldMetadataGrammar(JspLibrary library, Project project, MetadataProvider base)
  {
    _library = library;
    _project = project;
    _base = base;
  }

  public JspLibrary getJspLibrary()
  {
    return _library;
  }

  public Project getProject()
  {
    return _project;
  }

  public MetadataProvider getBaseProvider()
  {
    return _base;
  }

  /** The namespace of the library's tags: its URI. */
  public String getNamespace()
  {
    return _library.getURI();
  }

  /** The grammar of the library's TLD, or null when the TLD can't be read. */
  public synchronized Grammar getGrammar()
  {
    if (_grammar == null && !_grammarFailed)
    {
      Taglib taglib = _library.getTaglibModel();
      URL location = toURL(_library.getTldURL());
      if (taglib == null || location == null)
      {
        _grammarFailed = true;
        return null;
      }
      _grammar = TldGrammarFactory.createGrammar(location, _library.getURI(), taglib);
    }
    return _grammar;
  }

  private static URL toURL(String location)
  {
    if (location == null)
    {
      return null;
    }
    try
    {
      return new URL(location);
    }
    catch (MalformedURLException e)
    {
      try
      {
        return new java.io.File(location).toURI().toURL();
      }
      catch (MalformedURLException e2)
      {
        return null;
      }
    }
  }

  public Map getMetadata(Object key)
  {
    return _base == null ? null : _base.getMetadata(key);
  }

  public Object getMetadataItem(Object key, Object itemKey)
  {
    return _base == null ? null : _base.getMetadataItem(key, itemKey);
  }

  public Object getFunction(String namespace, String functionName)
  {
    return _base == null ? null : _base.getFunction(namespace, functionName);
  }

  public Collection getPseudoXmlKeys(Object baseKey)
  {
    return _base == null ? Collections.EMPTY_LIST : _base.getPseudoXmlKeys(baseKey);
  }

  private final JspLibrary _library;
  private final Project _project;
  private final MetadataProvider _base;
  private Grammar _grammar;
  private boolean _grammarFailed;
}
