package oracle.jdevimpl.webapp.design.renderer.utils;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;

import javax.servlet.jsp.PageContext;
import javax.swing.SwingUtilities;

import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.ide.Ide;
import oracle.ide.model.Element;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.compiler.JCompiler;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdevimpl.webapp.design.DesignTimeClassLoader;
import oracle.jdevimpl.webapp.design.DesignTimeContext;
import oracle.jdevimpl.webapp.design.DesignTimeDocumentContext;
import oracle.jdevimpl.webapp.design.DesignTimeRenderer;
import oracle.jdevimpl.webapp.design.DesignTimeUtil;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.metadata.MetadataUtils;
import oracle.jdevimpl.webapp.model.content.dom.OCommentContent;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.traversal.CommentFilter;
import oracle.jdevimpl.webapp.model.content.dom.traversal.MetadataNodeFilter;
import oracle.jdevimpl.webapp.model.content.dom.traversal.NodeIterator;
import oracle.jdevimpl.webapp.model.content.dom.traversal.NotNodeFilter;
import oracle.jdevimpl.webapp.model.content.dom.view.OViewDocument;
import oracle.jdevimpl.webapp.template.TemplateUtils;
import oracle.jsp.util.JspUtil;

/**
 * Static helpers used by the design-time renderers for custom actions,
 * template comments and resource URLs.
 */
public final class RenderUtils
{

    /**
      * Gets the fully-qualified class name of the Java class specified by <CODE>namespace</CODE>
      * and <CODE>name</CODE>.
      *
      * @param  docContext the document context
      * @param  namespace  the taglib namespace
      * @param  name       the tag name
      * @return the JVM-qualified Java class name
      */
    public static String getQualifiedActionName(DesignTimeDocumentContext docContext,
                                                String namespace,
                                                String name)
    {
        // Resolution order: a class name known to DesignTimeUtil, then a tag file compiled on
        // demand. Returns null if neither applies.
        String qualClassName = null;

        qualClassName = DesignTimeUtil.getTagClassName(docContext, namespace, name);
        if (qualClassName != null)
        {
            return qualClassName;
        }

        // The context loader is swapped only when it differs from the web app loader. The finally
        // block tests the same condition, so it restores only what was changed.
        ClassLoader old = Thread.currentThread().getContextClassLoader();
        try
        {
            if (docContext.getWebAppThread().getClassLoader() !=
                old)
            {
                Thread.currentThread().setContextClassLoader(
                   docContext.getWebAppThread().getClassLoader());
            }

            // This is where we get the qualified class name for the tag.
            XmlKey key = ImmutableXmlKey.createElementKey(namespace, name);
            URL location = DesignTimeUtil.getMetadataResolver(docContext).getTagFileLocation(key);
            if (location != null)
            {
                //
                // Compile the tag file here.
                //
                Element prevElement = docContext.getIdeNodeContext().getElement();
                Element rtnElement = null;
                // Lookup failures are swallowed, and rtnElement stays null. The compile then runs
                // against the node context's current element.
                if ((URLFileSystem.exists(location) == true))
                {
                    try
                    {
                        rtnElement = NodeFactory.findOrCreate(location);
                    }
                    catch (IllegalAccessException e)
                    {}
                    catch (InstantiationException e)
                    {}
                }

                if (rtnElement != null)
                {
                    // Points the node context at the tag file, so the compile below targets it.
                    // The previous element is put back after compiling.
                    docContext.getIdeNodeContext().setElement(rtnElement);
                }

                // Turn off the compile progress display while compiling.
                // Save original value so it can be reinstated.
                boolean origShowOption = Ide.getEnvironOptions().getShowCompileProgress();

                try
                {
                    // The user's progress setting is restored in finally, even when compile
                    // throws.
                    Ide.getEnvironOptions().setShowCompileProgress(false);

                    JCompiler compiler = JCompiler.getInstance();
                    compiler.compile(docContext.getIdeNodeContext(), true,
                                     !SwingUtilities.isEventDispatchThread());
                }
                finally
                {
                    // Restore original user preference
                    Ide.getEnvironOptions().setShowCompileProgress(origShowOption);
                }

                if (rtnElement != null)
                {
                    docContext.getIdeNodeContext().setElement(prevElement);
                }

                // The handler class name is derived from the tag file's URL, not from loading the
                // class.
                String classPath = JspUtil.getTagHandlerClassName(location.toString());
                qualClassName = JspUtil.getFullClassNameFromURL(classPath);
            }
        }
        finally
        {
            if (docContext.getWebAppThread().getClassLoader() !=
                old)
            {
                Thread.currentThread().setContextClassLoader(old);
            }
        }

        return qualClassName;
    }


    /**
      * Gets the Java Class object for the Java class specified by <CODE>qualClassName</CODE>.
      *
      * @param  context the design-time context
      * @param  docContext the document context
      * @param  namespace the taglib namespace
      * @param  name the tag name
      * @param  qualClassName the JVM-qualified Java class name
      * @return the Class object for the uninstantiated custom action, or null if it can't be loaded
      */
    public static Class getActionClass(DesignTimeContext      context,
                                       DesignTimeDocumentContext   docContext,
                                       String                namespace,
                                       String                name,
                                       String                qualClassName)
    {
        ClassLoader old = Thread.currentThread().getContextClassLoader();
        // Checks the per-document cache first. Loading happens only on a miss.
        Class actionClass = docContext.getActionClass(qualClassName);

        if (actionClass == null)
        {
            try
            {
                XmlKey key = ImmutableXmlKey.createElementKey(namespace, name);
                // Tag file handlers load through the document's DesignTimeClassLoader. Other tags
                // load through the web app thread's loader.
                if ((DesignTimeUtil.getMetadataResolver(docContext).isTagFileElement(key) == true))
                {
                    DesignTimeClassLoader cloader = docContext.getWebAppThread().getDocClassLoader(docContext);

                    Thread.currentThread().setContextClassLoader(cloader);
                    actionClass = cloader.loadTagClass(qualClassName);
                }
                else
                {
                    if (docContext.getWebAppThread().getClassLoader() !=
                        old)
                    {
                        Thread.currentThread().setContextClassLoader(
                           docContext.getWebAppThread().getClassLoader());
                    }

                    actionClass = Thread.currentThread().getContextClassLoader().loadClass(qualClassName);
                }

                context.addQualifiedActionName(namespace, name, qualClassName);
                docContext.addActionClass(qualClassName, actionClass);
            }
            catch (Throwable th)
            {
                return null;
            }
            finally
            {
                // Restores the caller's loader unconditionally, since either branch may have
                // replaced it.
                Thread.currentThread().setContextClassLoader(old);
            }
        }

        // cache the qualified class name if none is cached yet
        if (context.getQualifiedActionName(namespace, name) == null)
        {
            context.addQualifiedActionName(namespace, name, qualClassName);
            docContext.addActionClass(qualClassName, actionClass);
        }

        return actionClass;
    }


    /**
      * Gets an instance of the specified bean class.
      *
      * @param   beanClass   the bean class
      * @return  the instantiated bean class
      * @throws              Throwable
      */
    public static Object createBean(Class beanClass) throws Throwable
    {
        Object bean = null;

        Class[] cArgumentTypes = { };
        // Requires a public no-argument constructor. Otherwise NoSuchMethodException propagates.
        // Constructor exceptions arrive wrapped in InvocationTargetException.
        java.lang.reflect.Constructor cons = beanClass.getConstructor(cArgumentTypes);

        Object[] cArguments = { };
        bean = cons.newInstance(cArguments);

        return bean;
    }


    /**
      * Gets the <CODE>Method</CODE> object that corresponds to the specified
      * class method.
      *
      * @param   methods     public methods of the target class
      * @param   methodName  the name of the method to find
      * @return  the target class method
      */
    public static Method findMethod(Method[] methods, String methodName)
    {
        // Returns the first method whose name matches, ignoring parameter types. For overloads,
        // which one wins depends on the array order. Returns null when no name matches.
        for (int i = 0; i < methods.length; i++)
        {
            if (methods[i].getName().equals(methodName))
            {
                return methods[i];
            }
        }
        return null;
    }


    /**
      * Gets an instance of the specified custom action class.
      *
      * @param   actionClass     the action class
      * @return  the instantiated action class
      * @throws  Throwable
      */
    public static Object createTag(Class actionClass) throws Throwable
    {
        Object tag = null;

        Class[] cArgumentTypes = { };
        // Same rule as createBean: a public no-argument constructor is required, and reflection
        // exceptions propagate to the caller.
        java.lang.reflect.Constructor cons = actionClass.getConstructor(cArgumentTypes);

        Object[] cArguments = { };
        tag = cons.newInstance(cArguments);

        return tag;
    }


    /**
      * Gets an instance of the specified custom action class.  Unless the node
      * is a tag file element, the instance is registered as the node's action
      * in the document context.
      *
      * @param   docContext      the document context
      * @param   jspNestedNode   the node of the action
      * @param   actionClass     the action class
      * @return  the instantiated action class
      * @throws  Throwable
      */
    public static Object createTag(DesignTimeDocumentContext docContext,
                                   ONode     jspNestedNode,
                                   Class           actionClass) throws Throwable
    {
        // Create the tag.
        Object tag = createTag(actionClass);

        // track action in document context
        if (tag != null)
        {
            // tag file handlers are not tracked as actions
            XmlKey key = ImmutableXmlKey.createElementKey(jspNestedNode.getContentInfo().getNamespaceUri(), jspNestedNode.getName());
            // Only ordinary custom action instances are registered with the document context.
            if ((DesignTimeUtil.getMetadataResolver(docContext).isTagFileElement(key) == false))
            {
                docContext.addAction(jspNestedNode, tag);
            }
        }

        return tag;
    }


    /**
      * Returns true if specified URL points to a tag file within the context directory.
      *
      * @return true, if specified URL points to a tag file within the context directory
      */
    public static boolean isJspTagFileNode(Project project, URL url)
    {
        // if passed url is not a raw file, don't even determine whether or not
        // it points to a tag- or tagx-file
        if (URLFileSystem.isRegularFile(url))
        {
            // Example: with HTML root /app/public_html, the file
            // /app/public_html/WEB-INF/tags/a.tag becomes "/WEB-INF/tags/a.tag" and returns true.
            String curContext = RenderUtils.getContextRelativeURL(project, url);
            if (!ModelUtil.hasLength(curContext))
            {
                return false;
            }

            String suffix = URLFileSystem.getSuffix(url);
            // The suffix includes the dot and is compared without regard to case, so ".TAGX" also
            // qualifies.
            if (curContext.startsWith("/WEB-INF/tags/") &&
               (suffix.equalsIgnoreCase(".tag") || suffix.equalsIgnoreCase(".tagx")))
            {
                return true;
            }
        }

        return false;
    }


    /**
      * Gets the application context-relative URL for the specified URL.  For example, if
      * <CODE>url</CODE> references a tag file relative to the WEB-INF directory, this
      * will return a value rooted off of the WEB context directory (such as /WEB-INF/tags/..).
      *
      * @param   url the URL for which to determine an application context-rooted URL
      * @return  the application context-rooted URL that points to the specified location
      */
    private static String getContextRelativeURL(Project project, URL url)
    {
        URL appRoot = J2eeSettings.getInstance(project).getHtmlRootDirectory();
        if (appRoot == null)
        {
            // With no HTML root, the plain file path is returned, so the /WEB-INF/tags/ prefix
            // test above will normally fail.
            return URLFileSystem.getPath(url);
        }

        String relURL = URLFileSystem.toRelativeSpec(url, appRoot);
        // Example: root /app/public_html and url /app/public_html/WEB-INF/x.tag give
        // "/WEB-INF/x.tag".
        return "/" + relURL;
    }

/**
 * Returns true if <CODE>jspNode</CODE> is an empty container node.  An empty container
      * node does not contain any child nodes (comments do not count as child nodes)
 * unless one of the comments begins an editable template region.
 *
 * @param docContext the document context
 * @param jspNode the node to be tested
 * @return true if the specified node is the empty container node.
 */

    public static boolean emptyContainer (DesignTimeDocumentContext docContext, ONode jspNode)
    {
        // A node with no children is empty without running the iterator.
        boolean empty = (jspNode.getChildCount() == 0);
        
        // check to see if the children are merely comments
        if (!empty)
        {
            // The filter passes only non-comment nodes, so a null first result means every node
            // seen is a comment.
            NodeIterator iter = docContext.getDocument().createNodeIterator(jspNode,
                  new NotNodeFilter(new CommentFilter()), true);
            empty = iter.nextNode() == null;
            
            if (empty) // found only comments
            {
                // Look to see if one is a template comment
                for (int i = 0; i < jspNode.getChildCount(); ++i)
                {
                    // The cast relies on the iterator having found no non-comment child.
                    String text = ((OCommentContent)jspNode.getChildAt(i)).getText();
                    if (TemplateUtils.isTemplateEditableRegionBegin(text))
                    {
                       iter.detach();
                       return false;
                    }
                }
            }
           
            iter.detach();
        }
        
        return empty;
    }
    

/**
 * Caches fake markup for a comment node; a comment beginning an editable
 * template region is replaced by a placeholder element.
 * @param docContext the document context
 * @param pageContext the page context
 * @param renderer the renderer to render the fake markup
 * @param commentNode the comment node
 */

    public static void cacheFakeMarkupForTemplateComment (DesignTimeDocumentContext docContext, PageContext pageContext, 
        DesignTimeRenderer renderer, OCommentContent commentNode) 
    {
        String text = commentNode.getText();
        

        String fakeMarkup;
        // A comment that begins an editable template region becomes a placeholder element. Any
        // other comment is re-emitted as a comment. Both are wrapped in the renderer's markers.
        if (TemplateUtils.isTemplateEditableRegionBegin(text))
        {
            fakeMarkup = renderer.getBeforeMarker(docContext, pageContext, commentNode) +
                    renderer.getBeginRendererMarker() + "<oraJdevEditableTemplateRegion></oraJdevEditableTemplateRegion>" +
                    renderer.getEndRendererMarker() + 
                    renderer.getAfterMarker(docContext, pageContext, commentNode);
        }
        else
        {
            fakeMarkup = renderer.getBeforeMarker(docContext, pageContext, commentNode) +
                    renderer.getBeginRendererMarker() + "<!--" + commentNode.getText() + "-->" +
                    renderer.getEndRendererMarker() + 
                    renderer.getAfterMarker(docContext, pageContext, commentNode);
        }
        
        String nodeAddress = commentNode.toString();
        // Keeps the text after the first '@' of toString(). For example, "X@1a2b" gives "1a2b".
        // With no '@', indexOf returns -1, so the whole string is kept.
        nodeAddress = nodeAddress.substring(nodeAddress.indexOf("@")+1);

        docContext.addFakeMarkup(nodeAddress,fakeMarkup);
    }

    /**
    *
    * @param key - metadata key of a {@link oracle.jdevimpl.webapp.model.content.dom.ONode}
    * @return true if nodes with this key should be processed for resources
    */
    public static boolean shouldProcessResource(Object key)
    {
        // Must cover the same element keys that processResource(String, String, ONode, Object)
        // handles. key must not be null.
        return (key.equals(HtmlMetadataKeys.BODY_EL)
            || key.equals(HtmlMetadataKeys.IMG_EL)
            || key.equals(HtmlMetadataKeys.LINK_EL)
            || key.equals(HtmlMetadataKeys.INPUT_EL)
            || key.equals(HtmlMetadataKeys.BASE_EL)
            || key.equals(HtmlMetadataKeys.TABLE_EL)
            || key.equals(HtmlMetadataKeys.TR_EL)
            || key.equals(HtmlMetadataKeys.TD_EL));
    }


    /**
     * Processes the resource URLs of every node below <CODE>viewNode</CODE> that
     * passes the filter and has a metadata key.
     *
     * @param  viewDocument   - the view document we're working.
     * @param  contextPath  - the path of the application context
     * @param  pageBasePath  - the path to the page the node is in
     * @param  viewNode  - the container node to start at (can be outside of the html Tree).
     * @param  filter - filter for acquiring the nodes to process.
     */
    public static void processResource(OViewDocument viewDocument,
                                       String contextPath,
                                       String pageBasePath,
                                       ONode viewNode,
                                       MetadataNodeFilter filter)
    {
        NodeIterator iter = viewDocument.createNodeIterator(viewNode, filter);

        ONode vNode = null;
        while ((vNode = iter.nextNode()) != null)
        {
           // Nodes without a metadata key are skipped.
           Object key = MetadataUtils.getContentMetadataKey(vNode);
           if ( key != null)
           {
              processResource(contextPath, pageBasePath, vNode, key);
           }
        }
        iter.detach();
    }


    /**
     * Process HTML elements for URLs to resources
     *
     * @param  contextPath  - the path of the application context
     * @param  pageBasePath  - the path to the page the node is in
     * @param  viewNode  - the node to process
     * @param  key  - the metadata key of the node
     */
    public static void processResource(String contextPath, String pageBasePath, ONode viewNode, Object key)
    {
        // Each attribute is rewritten independently, so the order of the calls within a branch has
        // no effect.
        if (key.equals(HtmlMetadataKeys.BODY_EL)
         || key.equals(HtmlMetadataKeys.TABLE_EL)
         || key.equals(HtmlMetadataKeys.TR_EL)
         || key.equals(HtmlMetadataKeys.TD_EL))
        {
            processResourceUrl(contextPath, pageBasePath, viewNode, viewNode.getAttributeValue("background"), "background");
        }
        else if (key.equals(HtmlMetadataKeys.IMG_EL))
        {
            processResourceUrl(contextPath, pageBasePath, viewNode, viewNode.getAttributeValue("href"), "href");
            processResourceUrl(contextPath, pageBasePath, viewNode, viewNode.getAttributeValue("src"), "src");
        }
        else if (key.equals(HtmlMetadataKeys.LINK_EL)
              || key.equals(HtmlMetadataKeys.INPUT_EL))
        {
            processResourceUrl(contextPath, pageBasePath, viewNode, viewNode.getAttributeValue("src"), "src");
            processResourceUrl(contextPath, pageBasePath, viewNode, viewNode.getAttributeValue("href"), "href");
            processResourceUrl(contextPath, pageBasePath, viewNode, viewNode.getAttributeValue("usemap"), "usemap");
        }
    }

   /**
     * Convert a URL to a design-time absolute URL
     * @param contextPath - parent of context-absolute URLs
     * @param pageBasePath - parent of page-relative URLs
     * @param path - the URL
     * @param attrName - attribute name to set the URL on
     **/
  private static void processResourceUrl(String contextPath, String pageBasePath, ONode viewNode, String path, String attrName)
  {
      if (path != null)
      {
          // Values containing ':' (a scheme such as http: or a drive letter) are never rewritten.
          // A leading '/' resolves against contextPath, anything else against pageBasePath. A
          // missing attribute (null) is skipped.
          if (path.startsWith("/") && (path.indexOf(":") == -1))
          {
             viewNode.setAttribute(attrName, processResourceUrlPath(contextPath, path));
          }
          else if (path.indexOf(":") == -1)
          {
             viewNode.setAttribute(attrName, processResourceUrlPath(pageBasePath, path));
          }
      }
  }

   /**
     * Convert a URL to a design-time absolute URL
     * @param contextPath - parent
     * @param path - the URL
     **/
  public static String processResourceUrlPath(String contextPath, String path)
  {
      // drop a lone slash and convert backslashes to slashes
      String p = path;
      // A lone "/" maps to the base directory itself.
      if (p.equals("/"))
      {
        p = "";
      }

      if (p.indexOf('\\') != -1)
      {
         // The regex "\\\\" matches one backslash, so a\b becomes a/b.
         p =  p.replaceAll("\\\\", "/");
      }

      // No separator is added. "/site" + "/img/a.gif" gives "/site/img/a.gif", while a relative
      // path needs contextPath to end in a separator.
      File f = new File(contextPath + p);
      if (f != null && f.exists())
      {
         // Returns the original path, not the slash-converted one, when the file does not exist.
         return f.getAbsolutePath();
      }
      else
      {
         // f was null or doesn't exist
         return path;
      }
  }

/**
  * Removes underscores from a name and capitalizes the first letter and
  * each letter that follows an underscore.
    *
  * @param name the attribute name
    * @return the capitalized attribute name
  */
    public static String capitalize(String name)
    {
        String ret = "";

        if (name != null)
        {
            // Starting as '_' makes the first letter uppercase. Example: "first_name" gives
            // "FirstName", "__a" gives "A", and null gives "".
            char prevCh = '_';
            for (int i=0; i<name.length(); i++)
            {
                char ch = name.charAt(i);

                if (ch != '_')
                {
                    if (prevCh == '_')
                    {
                        ret = ret + Character.toUpperCase(ch);
                    }
                    else
                    {
                        ret = ret + ch;
                    }
                }
                prevCh = ch;
            }
        }
        return ret;
    }


/**
  * Replaces special HTML characters with designtime tokens.
    *
  * @param   str the HTML string to be converted
  * @return  the converted HTML string
  */
    public static String escape(String str)
    {
        String s = str;
        // replaceAll reads both arguments as regex input. A '$' or '\' in a token would be treated
        // specially in the replacement. str must not be null.
        s = s.replaceAll("<",DesignTimeRenderer.LEFT_DESIGN_TIME);
        s = s.replaceAll(">",DesignTimeRenderer.RIGHT_DESIGN_TIME);
        // The pattern \" matches a plain double quote.
        s = s.replaceAll("\\\"",DesignTimeRenderer.DQUOTE_DESIGN_TIME);
        return s;
    }

    /**
     * default constructor
     */
    private RenderUtils()
    {
    }
}
