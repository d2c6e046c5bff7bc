package oracle.jdevimpl.webdav;

import oracle.ide.log.LogPage;

/**
 * This class inplements the loggin tab page availbility specific to
 * the Hosting Client/Server addin
 */

public class WebDAVMsgHelper
{
  /**
   * Created on the first message written while enabled, then reused.
   */
  static HostLogPage s_HOSTLOGPAGE = null;

  static boolean s_ENABLED = true;

  public static void enable(boolean enable)
  {
    // Disabling only drops later messages; an existing page is left open.
    s_ENABLED = enable;
  }

  public static void writeMsgHost(String msg)
  {
    if (s_ENABLED)
    {
      if (s_HOSTLOGPAGE == null)
      {
        s_HOSTLOGPAGE = new HostLogPage();
      }
      writeMsg(s_HOSTLOGPAGE,msg);
    }
  }

  private static void writeMsg(LogPage page, String msg)
  {
    if (page != null)
    {
      page.log(msg);
      // The newline is logged as a separate entry after each message.
      page.log("\n");
    }
  }

 
}
