package oracle.jdevimpl.webdav;

import oracle.ide.layout.ViewId;
import oracle.ide.log.MessagePage;

class HostLogPage extends MessagePage


{

  private static Class hostLogPageClass;
  public static final String HOST_PAGE_ID="HostPage";

  public HostLogPage()
  {
    // The tab title comes from the key MH_HOST_TAB in this package's resource bundle.
    super(new ViewId(HOST_PAGE_ID, WebDAVResource.get(getHostLogPageClass(), "MH_HOST_TAB")));
  }

  /**
   * Resolves the class on first use and caches it in a static field. A race only loads the same
   * class twice.
   */
  private static Class getHostLogPageClass()
  {
    Class c = hostLogPageClass;
    if (c == null)
    {
      c = classForName("oracle.jdevimpl.webdav.HostLogPage");
      hostLogPageClass = c;
    }
    return c;
  }

  /**
   * Returns the localized tooltip of the host log tab.
   * It can be localised in a Res_xx.java subclass
   * @return the tooptip.
  */
  public String getToolTip()
  {
    return WebDAVResource.get(this,"MM_HOST_TAB_TOOLTIP");
  }

  /**
   * Loads a class by name, reporting a missing class as
   * NoClassDefFoundError.
   */
  static Class classForName(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e)
    {
      // Turns the checked exception into an error so callers need no throws clause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
