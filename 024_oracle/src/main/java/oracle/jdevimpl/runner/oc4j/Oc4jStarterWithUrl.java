package oracle.jdevimpl.runner.oc4j;

import java.io.PrintWriter;
import java.net.URL;

import oracle.ide.log.Href;
import oracle.ide.log.LogPage;
import oracle.ide.log.LogPrintWriter;
import oracle.ide.log.MessagePage;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.runner.RunMgrArb;
import oracle.jdeveloper.xml.oc4j.Oc4jConfigAdmin;

/**
   <p>
 Contains common logic for running an OC4J with a target URL.  If the
 run has a browser attached, then a subclass could also launch a
 browser.  <p>Subclasses should override method
 <code>postInitImpl</code>, to launch a browser, and method
 <code>getTargetUrlAsHref</code> to provide a link to log. </p>
 */
class Oc4jStarterWithUrl
  extends Oc4jStarter
{
  Oc4jStarterWithUrl(Oc4jAdmin oc4jAdmin, URL targetURL)
  {
    super(oc4jAdmin);
    _targetURL = targetURL;
  }

  protected void preStartImpl(boolean isNewStarter,
                              Oc4jConfigAdmin admin)
    throws Exception
  {
    updatePortPartOfTargetURL(admin.getHttpPort());
    addProgramArgumentsToTargetURL();
    super.preStartImpl(isNewStarter, admin);
  }

  protected void postInitImpl(boolean isNewServerProcess,
                              int oc4jInitStatus)
  {
    // Nothing is logged when the init status is 2.
    if (shouldLogTargetURL() &&
        oc4jInitStatus != 2)
    {
      logTargetURL();
    }
    
    super.postInitImpl(isNewServerProcess, oc4jInitStatus);
  }

  /**
     Subclasses may override this to control the display of the
     Target URL in the log.
   */
  protected boolean shouldLogTargetURL()
  {
    return _DEFAULT_SHOULD_LOG_TARGET_URL;
  }

  /**
     Subclasses may provide a link to log in the message page.
   */
  protected Href getTargetUrlAsHref()
  {
    return null;
  }

  // ---------- local methods ----------

  /**
     Updates the port part of the target URL, in case a new port
     number has been selected.
  */
  private void updatePortPartOfTargetURL(int port)
  {
    // A null target URL stays null, and the URL is only rebuilt when the port actually differs.
    if(_targetURL != null && _targetURL.getPort() != port)
    {
      _targetURL = URLFactory.replacePortPart(_targetURL, port);
    }
  }


  /**
     Adds the the Program Arguments to the Target URL. <BR>
     e.g. Program Arguments: a=b&c=d <BR>
     Target URL: http://host:port/MyApp/MyFileIndex.html
                  -> <BR>
     http://host:port/MyApp/MyFileIndex.html?a=b&c=d
  */
  private void addProgramArgumentsToTargetURL()
  {
    if (_targetURL != null && this.runConfiguration != null)
    {
      String programArguments = runConfiguration.getProgramArguments();
      // Null or empty program arguments leave the URL unchanged.
      if (ModelUtil.hasLength(programArguments))
      {
        _targetURL = URLFactory.replaceQueryPart
          (_targetURL, programArguments);
      }
    }
  }

  private void logTargetURL()
  {
    PrintWriter log = getPrintWriter();
    Href href = getTargetUrlAsHref();
    // With an Href and a message page, the link is logged as its own element after the message
    // formatted with an empty argument. A plain writer gets the message formatted with the encoded
    // URL instead. Without an Href, a fixed label and the encoded URL are printed on separate
    // lines.
    if (href != null)
    {
      log.println();
        // The log printwriter interface is line oriented, and doesn't
        // understand Href elements, so we have to get the MessagePage
        // from the PrintWriter, if there is one.

        MessagePage messagePage = getMessagePageFromPrintWriter(log);

        if (messagePage != null)
        {
          String targetUrlFormat =
            RunMgrArb.format(RunMgrArb.OC4J_TARGET_URL_MESG,"");
          messagePage.log(targetUrlFormat);
          messagePage.log(href);
          messagePage.log("\n");
      }
      else
        {
      String targetURLStr = URLFileSystem.toEncodedString(_targetURL);
      String targetUrlFormat =
        RunMgrArb.format(RunMgrArb.OC4J_TARGET_URL_MESG, targetURLStr);
      log.println(targetUrlFormat);
    }
    }
    else
    {
      String targetURLStr = URLFileSystem.toEncodedString(_targetURL);
      String targetUrl = RunMgrArb.getString(RunMgrArb.OC4J_APP_AVAILABLE_AT);
      log.println(targetUrl);
      log.println(targetURLStr);
    }
  }

  /**
     Retrieve the Message Page from the PrintWriter, if there is one.
     This method is needed since the PrintWriter interface is character
     oriented, and doesn't understand other objects like Href.
  */
  private MessagePage getMessagePageFromPrintWriter(PrintWriter pw)
  {
    // Only a LogPrintWriter whose page is a MessagePage yields a page; any other writer gives
    // null.
    if (pw instanceof LogPrintWriter)
    {
      LogPrintWriter lpw = (LogPrintWriter)pw;
      LogPage logPage = lpw.getLogPage();
      if (logPage instanceof MessagePage)
        return (MessagePage)logPage;
    }
    return null;
  }

  // ---------- variables ----------
  protected URL _targetURL;
  private static final boolean _DEFAULT_SHOULD_LOG_TARGET_URL = true;
}
