/*
 * Opens a modal editor on a tag library descriptor, with a top descriptor page and a tags page
 * nested under it. Besides the taglib itself, scatterData places the descriptor version in the
 * shared Namespace, so panels can read either one through the static getters. The two panel
 * classes are loaded by name on first use and cached.
 */
package oracle.jdevimpl.deploy.jar;

import oracle.ide.panels.Navigable;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.xml.j2ee.tld.Taglib;
import oracle.jdevimpl.deploy.res.JarArb;
import oracle.jdevimpl.xml.ModalEditor;

/**
 * An editor for custom tag libraries.
 */
public class TaglibEditor
  extends ModalEditor {

  /**
   * Set once in the constructor and published to the panels by scatterData.
   */
  private final String _descriptorVersion;

  /**
   * getDataKey and getTaglib both use this key, so the base editor's stored taglib is what
   * getTaglib returns.
   */
  private static final String TLD_1_1_KEY = "taglib-desc-1.1";
  /**
   * The version is kept under its own key so that it does not clash with the taglib entry.
   */
  private static final String VERSION_KEY = "TaglibEditor#version";

  public TaglibEditor(final Taglib taglib,
                      final String descriptorVersion) {

    super(taglib);

    _descriptorVersion = descriptorVersion;
  }

  protected String getTitle() {
    return JarArb.getString(JarArb.TAGLIB11_DIALOG_TITLE);
  }

  /**
   * The tags page is passed as a child of the descriptor page, so it appears nested one level
   * below it.
   */
  protected Navigable[] getNavigables() {
    Navigable[] subNavs = new Navigable[] {
      // TAGS
      new Navigable(JarArb.getString(JarArb.TAGLIB11_NAV_TAGS),
                    cachedTagPanelClass != null ?
                            cachedTagPanelClass :
                            (cachedTagPanelClass = classForName("oracle.jdevimpl.deploy.jar.TagPanel")))};

    return new Navigable[] {
      // TAGLIB
      new Navigable(JarArb.getString(JarArb.TAGLIB11_NAV_TAGLIB_DESCRIPTOR),
                    cachedTaglibPanelClass != null ?
                            cachedTaglibPanelClass :
                            (cachedTaglibPanelClass = classForName("oracle.jdevimpl.deploy.jar.TaglibPanel")),
                    subNavs)};
  }

  protected String getDataKey() {
    return TLD_1_1_KEY;
  }

  protected void scatterData(Namespace data) {
    // The base scatter runs first, then the version is added to the same Namespace.
    super.scatterData(data);
    data.put(VERSION_KEY, _descriptorVersion);
  }

  public static Taglib getTaglib(Namespace data) {
    return (Taglib)data.find(TLD_1_1_KEY);
  }

  public static String getVersion(Namespace data) {
    // Returns whatever was stored under VERSION_KEY; a non-String value makes the cast throw
    // ClassCastException.
    return (String)data.find(VERSION_KEY);
  }

  /**
   * An unknown panel class raises NoClassDefFoundError from getNavigables.
   */
  static Class classForName(final String s) {
    try {
      return Class.forName(s);
    }
    catch (ClassNotFoundException cnfe) {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }

  /**
   * Both fields are null until getNavigables first loads them.
   */
  private static Class cachedTagPanelClass;
  private static Class cachedTaglibPanelClass;
}
