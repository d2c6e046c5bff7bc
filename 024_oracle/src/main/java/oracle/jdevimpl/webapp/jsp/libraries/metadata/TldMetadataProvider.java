package oracle.jdevimpl.webapp.jsp.libraries.metadata;

import java.net.URL;
import java.util.Map;

import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.SimpleXmlMetadataProvider;
import oracle.bali.xml.metadata.XmlKey;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.jsp.utils.JSPTagUtils;
import oracle.jdeveloper.xml.j2ee.tld.Taglib;
import oracle.jdevimpl.webapp.jsp.libraries.TldUtils;

/**
 * This class is a SimpleXmlMetadataProvider that is used to load metadata contained in a
 * particular tag library.
 *  It initializes itself lazily
 * the first time a method is called and the query matches the namespace of the JspLibrary.
 */
public class TldMetadataProvider extends SimpleXmlMetadataProvider
{
  /**
   * TLD metadata is not read here; it is loaded on the first matching query.
   */
  public TldMetadataProvider(JspLibrary lib, MetadataProvider basis)
  {
    super(basis);
    _mJspLibrary = lib;
  }

  protected Map getLayerMetadata(Object key)
  {
    // Only keys in this library's namespace trigger loading. Other keys go straight to the
    // superclass without reading the TLD.
    if (key instanceof XmlKey && ModelUtil.areEqual(_mJspLibrary.getURI(), ((XmlKey)key).getTargetNamespace()))
    {
      ensureIntialized();
    }

    return super.getLayerMetadata(key);
  }

  /**
   * Loads at most once. It is synchronized so that concurrent first queries read the TLD only
   * once. A library with no taglib model is marked initialized without loading anything.
   */
  private synchronized void ensureIntialized()
  {
    if (_mInitialized)
      return;
    try
    {
      Taglib tagLib = _mJspLibrary.getTaglibModel();
      if (tagLib != null)
      {
        URL taglibLocation = JSPTagUtils.getTaglibDescriptorURL(_mJspLibrary.getTldURL());
        TldUtils.loadMetadataFromTld(_mJspLibrary, this, taglibLocation, tagLib);
      }
    }
    catch (Exception exc)
    {
      // failures are ignored; the provider is still marked as initialized
    }
    finally
    {
      _mInitialized = true;
    }
  }

  private final JspLibrary _mJspLibrary;
  private boolean _mInitialized;
}
