/*
 * Holds the values chosen on an HTML wizard options page (version, title, colours, background
 * image, style sheets) and copies them to and from a DTCache. Each cache key is one of the
 * constant suffixes, with the caller's prefix in front when that prefix is not null. A model is
 * normally created by addModel, which stores it in a Namespace and reads the mobile flag there,
 * and is fetched later with getModel. load and save must use the same prefix so they read and
 * write the same keys. When the mobile flag is set, load reads only the title and save writes only
 * the version and title.
 */
package oracle.jdevimpl.webapp.html.wizards.panels;

import java.awt.Color;

import oracle.ide.config.DTCache;
import oracle.ide.util.Namespace;
import oracle.jdevimpl.webapp.html.wizards.CopyableColor;
import oracle.jdevimpl.webapp.html.wizards.CopyableStyles;
import oracle.jdevimpl.webapp.util.NamespaceUtils;

public class HtmlOptionsPanelModel  {
  /**
   * Namespace key under which addModel stores the model; unlike the keys below, it never takes a
   * prefix.
   */
  private static final String HTMLOPTIONS_MODEL_KEY =
                                  "HtmlOptions.MODEL_KEY";
  /**
   * Cache key suffixes: with prefix "Wiz." the title key becomes "Wiz.HtmlOptions.TITLE_KEY", and
   * with a null prefix the bare constant is used.
   */
  private static final String HTMLOPTIONS_VERSION_KEY =
                                  "HtmlOptions.VERSION_KEY";
  private static final String HTMLOPTIONS_TITLE_KEY =
                                  "HtmlOptions.TITLE_KEY";
  private static final String HTMLOPTIONS_BGCOLOR_KEY =
                                  "HtmlOptions.BGCOLOR_KEY";
  private static final String HTMLOPTIONS_BGIMAGE_KEY =
                                  "HtmlOptions.BGIMAGE_KEY";
  private static final String HTMLOPTIONS_LINKCOLOR_KEY =
                                  "HtmlOptions.LINKCOLOR_KEY";
  private static final String HTMLOPTIONS_STYLESHEETS_KEY =
                                  "HtmlOptions.STYLESHEETS_KEY";

  private String _htmlVersion;
  private String _title;
  private Color  _bgColor;
  /**
   * When true, save stores an empty CopyableColor instead of _bgColor; _customLinkColor does the
   * same for the link colour.
   */
  private boolean _customBgColor;
  private Color  _linkColor;
  private boolean _customLinkColor;
  private String _bgImage;
  private String[] _styleSheets;
  /**
   * Set only through addModel from the namespace flag, so a model built with new stays non-mobile.
   */
  private boolean _isMobile;

  public void setHtmlVersion(String htmlVersion) {
    _htmlVersion = htmlVersion;
  }

  public String getHtmlVersion() {
    return _htmlVersion;
  }

  public void setTitle(String title) {
    _title = title;
  }

  public String getTitle() {
    return _title;
  }

  public void setBgImage(String bgImage) {
      _bgImage = bgImage;
  }

  public String getBgImage() {
      return _bgImage;
  }

  public void setBgColor(Color bgColor) {
    _bgColor = bgColor;
  }

  public Color getBgColor() {
    return _bgColor;
  }
  
  public void setCustomBgColor(boolean custom) {
    _customBgColor = custom;
  }
  
  public void setLinkColor(Color linkColor) {
    _linkColor = linkColor;
  }

  public Color getLinkColor() {
    return _linkColor;
  }
  
  public void setCustomLinkColor(boolean custom) {
    _customLinkColor = custom;
  }
  public void setStyleSheets(String[] styleSheets) {
      _styleSheets = styleSheets;
  }

  public String[] getStyleSheets() {
      return _styleSheets;
  }
  

  public void load(String prefix, DTCache cache) {
    String k = prefix!=null?prefix + HTMLOPTIONS_TITLE_KEY:HTMLOPTIONS_TITLE_KEY;
    _title = cache.getString(k);
    // Mobile models stop after the title, so the version, colours, image and style sheets keep
    // their current values.
    if(_isMobile) {
        return;
    }
    k = prefix!=null?prefix + HTMLOPTIONS_VERSION_KEY:HTMLOPTIONS_VERSION_KEY;
    _htmlVersion = cache.getString(k);
    // Default to the version specified by NamespaceUtils.getDefaultHtmlVersion.
    if (_htmlVersion == null) {
        _htmlVersion = NamespaceUtils.getDefaultHtmlVersion(); 
    }
    k = prefix!=null?prefix + HTMLOPTIONS_BGCOLOR_KEY:HTMLOPTIONS_BGCOLOR_KEY;
    // A missing entry, or one holding no colour, leaves _bgColor unchanged rather than clearing
    // it; the link colour and style sheets below behave the same way.
    CopyableColor cp = (CopyableColor)cache.getData(k);
    if ( cp != null && cp.getColor() != null ) {
      _bgColor = cp.getColor();
    }
    
    k = prefix!=null?prefix + HTMLOPTIONS_LINKCOLOR_KEY:HTMLOPTIONS_LINKCOLOR_KEY;
    cp = (CopyableColor)cache.getData(k);
    if ( cp != null && cp.getColor() != null ) {
      _linkColor = cp.getColor();
    }
    
    k = prefix!=null?prefix + HTMLOPTIONS_BGIMAGE_KEY:HTMLOPTIONS_BGIMAGE_KEY;
    // Unlike the colours, the image is always overwritten, and becomes null when the key holds
    // nothing.
    _bgImage = cache.getString(k);
    
    k = prefix!=null?prefix + HTMLOPTIONS_STYLESHEETS_KEY:HTMLOPTIONS_STYLESHEETS_KEY;
    CopyableStyles cs = (CopyableStyles)cache.getData(k);
    if (cs != null && cs.getSheets() != null) {
      _styleSheets = cs.getSheets();
    }
  }
  
  public void save(String prefix, DTCache cache) {
    String k = prefix!=null?prefix + HTMLOPTIONS_VERSION_KEY:HTMLOPTIONS_VERSION_KEY;
    // Written even for mobile models, although load skips reading it in that case.
    cache.putString(k, _htmlVersion);
    k = prefix!=null?prefix + HTMLOPTIONS_TITLE_KEY:HTMLOPTIONS_TITLE_KEY;
    if(_title!=null)
      cache.putString(k, _title);
    else
      cache.putString(k, null);
    // Mobile models end here, leaving any colour, image and style-sheet entries already in the
    // cache as they were.
    if(_isMobile) {
        return;
    }
    k = prefix!=null?prefix + HTMLOPTIONS_BGCOLOR_KEY:HTMLOPTIONS_BGCOLOR_KEY;
    CopyableColor cp = new CopyableColor();
    // A CopyableColor is always stored; it carries no colour when _bgColor is null or a custom
    // colour was chosen, and load then treats the entry as absent.
    if (_bgColor != null && !_customBgColor)
        cp.setColor(_bgColor);
    cache.putData(k, cp);
    k = prefix!=null?prefix + HTMLOPTIONS_LINKCOLOR_KEY:HTMLOPTIONS_LINKCOLOR_KEY;
    cp = new CopyableColor();
    if (_linkColor != null && !_customLinkColor)
        cp.setColor(_linkColor);
    cache.putData(k, cp);

    k = prefix!=null?prefix + HTMLOPTIONS_BGIMAGE_KEY:HTMLOPTIONS_BGIMAGE_KEY;
    if(_bgImage !=null)
        cache.putString(k, _bgImage);
    else
      cache.putString(k, null);
    k = prefix!=null?prefix + HTMLOPTIONS_STYLESHEETS_KEY:HTMLOPTIONS_STYLESHEETS_KEY;
    CopyableStyles cs = new CopyableStyles();
    // A null or zero-length array is saved as a CopyableStyles with no sheets, so a later load
    // keeps its current list.
    if (_styleSheets != null && _styleSheets.length > 0)
      cs.setSheets(_styleSheets);
    cache.putData(k, cs);
  }

  /**
   * Associate an HtmlOptions model with a namespace using HTMLOPTIONS_MODEL_KEY as
   * the key.
   * @param ns namespace to add the model into
   * @return new model object that was added to the namespace
   */
  public static HtmlOptionsPanelModel addModel(Namespace ns) {
    HtmlOptionsPanelModel nModel = new HtmlOptionsPanelModel();
    ns.put(HTMLOPTIONS_MODEL_KEY, nModel);
    //Check if the Wizard's Options panel should be disabled for mobile html versions 
    Boolean b = (Boolean)ns.get("HtmlOptionsPanel.DISABLE_OPTIONS_FOR_MOBILE_KEY");
    // A missing flag counts as false.
    nModel._setIsMobile(b!=null?b.booleanValue():false);
    return nModel;
  }
  
  private void _setIsMobile(boolean isMobile) {
      _isMobile = isMobile;
  }

  /**
   * Get the HtmlOptions model from a namespace.
   * @param ns namespace the model was added to
   * @return the model stored in the namespace
   */
  public static HtmlOptionsPanelModel getModel(Namespace ns) {
    return (HtmlOptionsPanelModel)ns.get(HTMLOPTIONS_MODEL_KEY);
  }
  
}
