package oracle.jdevimpl.runner.oc4j;

import java.net.URL;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.net.JarUtil;
import oracle.ide.net.URLFileSystem;
import oracle.ide.runner.RunProcess;
import oracle.ide.runner.StarterCookieList;
import oracle.jdeveloper.cm.dt.CmUtil;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.runner.Browseable;
import oracle.jdeveloper.runner.BrowseablePath;
import oracle.jdeveloper.runner.BrowseablePaths;
import oracle.jdeveloper.runner.EmbeddedServerExtension;
import oracle.jdeveloper.runner.RunMgrArb;
import oracle.jdevimpl.webapp.jsp.tag.JspTagFragmentSourceNode;
import oracle.jdevimpl.webapp.jsp.tag.JspTagSourceNode;
import oracle.jdevimpl.webapp.jsp.tag.JspTagXSourceNode;

/**
 * WebPageStarterFactory knows how to create an instance of an Oc4jStarter
 * given a particular Oc4jAdmin and Oc4jStarterCookie
 *
 */
public class WebPageStarterFactory extends WebAppStarterFactory
{
  //========================== Methods ===============================

  /** This is called when the Run or Debug action is
  *  being considered enabled or not for a particular Node.  By
  *  `enabled' we mean to make the button sensitive.  This method determines
  *  whether a particular node is capable of being deployed. 
  *  
  *  @param  context  the current Context.
  *  @return true if the Run action is to be enabled.
  * */
  public boolean enableRunDebugActions(Context context) {
    // Only Browseable nodes get the html-root and tag-file checks; every other node is decided by
    // the superclass alone.
    Node target = RunProcess.getContextNodeForRun(context);
    if (target instanceof Browseable) 
    {
        // Nodes that handle their own URL path need not live under
        // the html root.
        if (!isNodeResponsibleForURLPath(target) && 
            !isExtensionResponsibleForURLPath(target)) 
        {
            // Without a project there is no html root to compare against, so Run and Debug stay
            // disabled.
            Project project = context.getProject();
            if (project == null)
              return false;
            URL htmlrootURL = J2eeSettings.getInstance(project).getHtmlRootDirectory();
            // A null relative spec means the node's URL cannot be reached from the html root, so
            // the action stays disabled.
            if( URLFileSystem.toRelativeSpec( target.getURL(),
                                             htmlrootURL, true ) == null )
              return false;
        }
      // Do exclusion filtering here for JSP tag elements
      if (!(target instanceof JspTagSourceNode || (target instanceof JspTagXSourceNode) || 
            (target instanceof JspTagFragmentSourceNode))) 
      {
        // Tag-file exclusion applies to all Browseable nodes, including those that handle their
        // own URL path.
        return super.enableRunDebugActions(context);
      }
      else 
      {
        return false;
      }
    }
    else
    {
      return super.enableRunDebugActions(context);
    }
  } // method enableRunDebugAction

  @Override
  protected Object canStartImpl(Oc4jAdmin starter, List errors)
  {
    // Tag files are rejected with null, the same "cannot start" result as a failed URL check;
    // Boolean.FALSE is never returned.
    Node targetNode = starter.getTargetNode();
    if ((targetNode instanceof JspTagSourceNode)||(targetNode instanceof JspTagXSourceNode) || 
        (targetNode instanceof JspTagFragmentSourceNode)) {
      // We already catch tag files in enableRunDebug(), but for added safety
      // avoid running a tag file,here too.
      return null;
    }
  
    Project p = starter.getJProject();
    if (isGoodUrl(p, targetNode, errors) == true)
    {
      // web.xml is checked only after the URL has been accepted.
      checkWebXml(p);
      return Boolean.TRUE;
    }
    else
    {
      return null;
    }
  } // canStart

  @Override
  protected void makeCookies(Oc4jAdmin starter,
                             Object o,
                             StarterCookieList cookies)
  {
    Node node = starter.getTargetNode();
    // One cookie per browseable path, carrying its index, so each path gets its own starter; a
    // count of zero adds no cookies.
    if (node instanceof BrowseablePaths)
    {
      BrowseablePaths bpaths = (BrowseablePaths) node;
      int count = bpaths.getBrowseablePathCount();
      for (int i = 0; i < count; i++)
      {
        cookies.add(new WebPageStarterCookie(starter, bpaths, i));
      }
    } 
    else  
    {
      super.makeCookies(starter, o, cookies);
    }
  } // makeCookies

  @Override
  protected Oc4jStarter createStarterImpl(
                          Oc4jAdmin      starter, 
                          Oc4jStarterCookie cookie)
  {
    // A null URL yields a plain starter that opens no browser.
    URL targetURL = getTargetURL(starter, cookie); 
    if (targetURL != null)
    {
      return new Oc4jStarterWithBrowser(starter, targetURL);
    }
    else
    {
      return new Oc4jStarter(starter);
    }
  } // createStarterImpl

  /**
  *  Check out whether the node designated by starter has an url we can handle.
  *  Add a suitable error message if we can't.
  *  @param project   the project containing target
  *  @param target    the node containing the URL of interest
  *  @param errors    the error list to add this message to (if applicable). 
  *  @return true if we can handle this URL, false otherwise.
  */
  private static boolean isGoodUrl(Project project, Node target, List errors)
  {
    // Node and extension handlers are tried first and skip the jar, html-root and CM checks
    // entirely.
    if (isNodeResponsibleForURLPath(target))
    {
      return true;
    }
    else if (isExtensionResponsibleForURLPath(target) == true)
    {
      return true;
    }
    else
    {
      // The target in question is not a JSP directory URL path branching capable
      // node, so do nominal stuff here. 
      URL url = target.getURL();

      // Checks stop at the first failure, so at most one error message is added per call.
      if (JarUtil.isJarURL(url) == true)
      {
        errors.add( RunMgrArb.format(RunMgrArb.OC4J_STARTER_ERROR_FILE_IN_JAR,
                                     target.getShortLabel()));
        return false;
      }
      else if (URLFileSystem.toRelativeSpec(
                           url, 
                           J2eeSettings.getInstance(project).getHtmlRootDirectory(),
                           true) == null)
      {

        errors.add( RunMgrArb.format(RunMgrArb.OC4J_STARTER_ERROR_FILE_NOT_IN_HTML_ROOT, 
                                     target.getShortLabel()) );
        return false;
      }
      else if (CmUtil.isCMUrl(url))
      {
        errors.add ( RunMgrArb.format(RunMgrArb.OC4J_STARTER_ERROR_FILE_IN_DATABASE,
                                      target.getShortLabel()));
        return false;
      }
      else
      {
        return true;
      }
    } // if isNodeResponsibleForURLPath else ...
  } // isGoodURL 
 

  /** return true if the passed in node `knows' how
   *  to handle the case where the html root dir wrapper is not the base
   *  URL to launch the browser against.
   *  @param  target   the Node
   *  @return  true if it's an EmbeddedServerExtension, BrowseablePaths
   *           or BrowseablePath
   ***/
   private static boolean isNodeResponsibleForURLPath(Node target)
   {
     // Any one of these three types is enough, regardless of what else the node implements.
     if (target instanceof EmbeddedServerExtension)
     {
       return true;
     }
     else if (target instanceof BrowseablePaths)
     {
       return true;
     }
     else if (target instanceof BrowseablePath)
     {
       return true;
     }
     else
     {
       return false;
     } // if - else
   } // isNodeResponsibleForURLPath


  /**
  * Return true if a resident/registered URLPath extension can 
  * 'find' the Node.
  *  @param  target   the Node
  *  @return  true if a registered extension handles the Node
  */
  private static boolean isExtensionResponsibleForURLPath(Node target)
  {
    if (Oc4jAdmin.hasExtension(target))
    {
      return true;
    }
    else
    {
      return false;
    } // if - else
  } // isExtensionResponsibleForURLPath

  /**
   * Works out the URL to browse for the starter's target Node. The Node's
   * callback is asked first; otherwise the URL is built from the web
   * context root and the Node's browseable or generated path.
   *
   * @param starter the Oc4jAdmin object which knows about the status
   *                of J2EE generation and deployment for this URL.
   * @param cookie  the cookie that originated this method call.
   * @return the URL correctly derived for the Node.
   */
  private static URL getTargetURL(Oc4jAdmin starter,
                                  Oc4jStarterCookie cookie)
  {
    Project project= starter.getJProject();
    Node targetNode = starter.getTargetNode();
    // A callback result wins outright; the context root and path are built here only when it
    // returns null.
    URLParts parts = getURLPartsFromCallback(starter, project, targetNode);
    if (parts != null) 
    {   
        return parts.makeTargetURL();
    }
    else 
    {   
       parts = new URLParts();
       parts._contextRoot = 
            J2eeSettings.getInstance(project).getJ2eeWebContextRoot(true);
       if (targetNode instanceof BrowseablePath)
       {
         parts._path = ((BrowseablePath)targetNode).getBrowseablePath(); 
       }
       else if (targetNode instanceof BrowseablePaths)
       {
         // Relies on makeCookies having created a WebPageStarterCookie for every BrowseablePaths
         // node; any other cookie type throws ClassCastException here.
         WebPageStarterCookie webPageCookie = (WebPageStarterCookie) cookie;
         parts._path = webPageCookie.getBrowseablePath();
       }
       else         
       {
          // Nodes that supply no browseable path of their own get a path generated from the
          // project.
          parts._path = generatePath(project, targetNode);
       }
       return parts.makeTargetURL(); 
    }
  } // getTargetURL 
} // class WebPageStarterFactory
