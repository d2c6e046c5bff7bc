/*
 * Models a JSP page as an HTML-derived source node that is marked buildable. Its encoding starts
 * as the load encoding and can then be replaced by the matching JSP property group's page
 * encoding, by a pageEncoding declaration in the text, or by the JSP parser's extracted encoding.
 * Non-empty content falls back to ISO-8859-1 and empty content falls back to the IDE encoding.
 * Editor support layers JSP core and project taglib grammars, plus JSP core, project and, when
 * available, Faces metadata, over the inherited HTML ones, and registers JSP view and GUI
 * factories. Both the browseable path and the package come from the page's location relative to
 * the project's HTML root directory.
 */
package oracle.jdeveloper.model;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;

import javax.swing.Icon;

import oracle.bali.xml.dom.buffer.ParserConfiguration;
import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.editor.insight.XMLCompletionInsightProvider;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.MetadataRegistry;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Ide;
import oracle.ide.model.ElementAttributes;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.ide.resource.IdeIcons;
import oracle.ide.resource.ModelArb;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.runner.BrowseablePath;
import oracle.jdeveloper.xml.j2ee.war.JspPropertyGroup;
import oracle.jdeveloper.xml.j2ee.war.ServletMapping;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.webapp.faces.metadata.DeviceBasedRenderKitDeterminer;
import oracle.jdevimpl.webapp.faces.metadata.FacesMetadataProvider;
import oracle.jdevimpl.webapp.faces.metadata.FacesMetadataProviderFactory;
import oracle.jdevimpl.webapp.faces.metadata.RenderKitDeterminer;
import oracle.jdevimpl.webapp.html.HtmlSourceNode;
import oracle.jdevimpl.webapp.jsp.JspCompletionInsightProvider;
import oracle.jdevimpl.webapp.jsp.JspGuiFactory;
import oracle.jdevimpl.webapp.jsp.JspParserConfiguration;
import oracle.jdevimpl.webapp.jsp.JspUtils;
import oracle.jdevimpl.webapp.jsp.JspViewFactory;
import oracle.jdevimpl.webapp.jsp.JspXmlModel;
import oracle.jdevimpl.webapp.jsp.grammar.JspGrammarMetadataRegistry;
import oracle.jdevimpl.webapp.jsp.grammar.JspGrammarProvider;
import oracle.jdevimpl.webapp.jsp.metadata.JspProjectMetadataRegistry;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.FacesWebAppUtils;
import oracle.jdevimpl.webapp.metadata.ComplexMetadataProvider;
import oracle.jdevimpl.webapp.util.WebAppNodeObserver;
import oracle.jdevimpl.webapp.util.WebAppUtils;
import oracle.jsp.util.JspUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import sun.io.CharacterEncoding;

/**
 * A JSP page node.
 */
public class JspSourceNode 
  extends HtmlSourceNode 
  implements PackagedSource, BrowseablePath
{
  private static final boolean _ENABLE_ISXML_ = false;

  /**
   * Extension used by standard JSP pages
   */
  public static final String JSP_EXT = ".jsp";
  /**
   * Extension used by JSP documents in XML syntax
   */
  public static final String JSPX_EXT = ".jspx";


  /**
   * Internationalized name used as the default filetype name
   */
  public static final String defaultName = 
    ModelArb.getString(7);


  /**
   * Constructor
   */
  public JspSourceNode()
  {
    super();
    // Marks the node buildable in its attribute set, matching isBuildable returning true.
    getAttributes().set(ElementAttributes.BUILDABLE);

  }


  
  /**
   * Returns the JSP source's encoding based on the passed in contents of the 
   * file, or the IDE encoding if the file has no contents.
   *
   * @param data an array of char[] contents of the file
   * @return the JSP source's encoding
   */
  protected String getEncoding(char[] data)
  {
    // Try to find encoding in the contents of the file
    String encoding = null;
    // Null or empty content skips every file-based step, so only the IDE's IANA encoding below
    // applies.
    if (data != null && data.length > 0)
    {
      // The whole char array becomes one String so that the literal pageEncoding search and
      // extractEncoding can scan the page text.
      final String tmp = new String(data);

      boolean isXml = false;

      Project project = Ide.getActiveProject();
      // Both the property group and the web app version are resolved against the IDE's active
      // project.
      JspPropertyGroup jspPropertyGroup = 
        JspUtils.getPropertyGroup(this, project);
      if (_ENABLE_ISXML_ && jspPropertyGroup != null)
      {
        isXml = jspPropertyGroup.getIsXmlAsBoolean();
      }

      int webAppVersion = WebAppUtils.getWebAppVersion(project);
      if (_ENABLE_ISXML_ && !isXml && 
          webAppVersion == 516 && 
          getLongLabel().toUpperCase().endsWith("JSPX"))
      {
        isXml = true;
      }

      // The load encoding is the starting value; each later step may replace it.
      encoding = getLoadEncoding();

      if (_ENABLE_ISXML_ && !isXml)
      {
        String jenc = CharacterEncoding.aliasName(encoding);

        try
        {
          final byte[] bytes = 
            (jenc != null) ? tmp.getBytes(jenc) : tmp.getBytes();
          isXml = scanForJspRoot(bytes, 0, bytes.length);
        }
        catch (UnsupportedEncodingException uee)
        {
          // Fall back to UTF-8
          encoding = "UTF-8";
        }
      }

      // The page encoding of the matching JSP property group
      // overrides the load encoding.
      String pageEncoding = 
        (jspPropertyGroup != null) ? jspPropertyGroup.getPageEncoding() : null;
      if (!isXml)
      {
        if (pageEncoding != null)
          encoding = pageEncoding;
      }
      else
      {
        if (pageEncoding != null)
          encoding = pageEncoding;
      }

      // TODO: Deprecate this -- the right one to use should be from the 
      // web.xml
      boolean pageEncodingFound = false;
      // The text is searched for a literal pageEncoding attribute only for these two web app
      // version values; a match overrides everything found above.
      if (webAppVersion == 516 || 
          webAppVersion == 515)
      {
        String PAGENC = "pageEncoding=\"";
        
        // Example: for text containing pageEncoding="UTF-8" %>, idx is the start of the attribute,
        // the substring after its opening quote is UTF-8" %>..., and cutting at the next quote
        // leaves UTF-8; with no closing quote the encoding becomes null and later falls back to
        // ISO-8859-1.
        int idx = tmp.indexOf(PAGENC);
        if (idx != -1)
        {
          pageEncodingFound = true;
          encoding = tmp.substring(idx + PAGENC.length());
          if (encoding != null)
          {
            idx = encoding.indexOf('"');
            if (idx != -1)
              encoding = encoding.substring(0, idx);
            else
              encoding = null;
          }
        }
      }


      // When no literal attribute matched, including for every other web app version, the parser's
      // extractEncoding is tried; its result is cut at the first double quote, and a result
      // without a quote sets encoding to null, which then becomes ISO-8859-1 below.
      if (!pageEncodingFound)
      {
        // Fully qualified because the imported JspUtils is a different class with the same simple
        // name.
        final String enc = oracle.jsp.parse.JspUtils.extractEncoding(tmp);
        if (enc != null)
        {
          final int idx = enc.indexOf('"');
          if (idx != -1)
            encoding = enc.substring(0, idx);
          else
            encoding = null;
        }
      }

      // Deprecated:  TODO:  Need to determine the true encoding
      if (encoding == null)
      {
        // For non-empty content the encoding is never null past this point, so the IDE default
        // below is reached only for null or empty data.
        encoding = "ISO-8859-1";
      }
    }

    // Use default if still no encoding found
    if (encoding == null)
    {
      encoding = IdeUtil.getIdeIanaEncoding();
    }


    return encoding;
  }


  /**
   * Returns the path of this page relative to the HTML root directory.
   * For a JSF page the path is mapped through the Faces servlet mapping.
   *
   * @return a browseable path
   */
  public String getBrowseablePath()
  {
    Project project = Ide.getActiveProject();
    XmlModel model = getModel(project);

    boolean facesPage = false;

    // The read lock is held only while the DOM is scanned, and the finally block releases it even
    // if traversal throws.
    model.acquireReadLock();

    try
    {
      TreeTraversal treeTraversal = model.getTreeTraversal();
      Document document = model.getDocument();
      if (document != null)
      {
        Element documentElement = document.getDocumentElement();
        if (documentElement != null)
        {
          // Starts at the document element's first child and advances with the model's
          // getNextNode, stopping at the first element named view in the namespace tested below;
          // finding one marks the page as a Faces page.
          for (Node node = treeTraversal.getFirstChild(documentElement);
               node != null; node = treeTraversal.getNextNode(node))
          {
            // DOM returns a null namespace URI for elements without a namespace, so the comparison
            // goes through ModelUtil.areEqual rather than calling equals on that value.
            if ((node.getNodeType() == Node.ELEMENT_NODE) &&
                ModelUtil.areEqual(
                  node.getNamespaceURI(), "http://java.sun.com/jsf/core") &&
                node.getLocalName().equals("view"))
            {
              facesPage = true;
              break;
            }
          }
        }
      }
    }
    finally
    {
      model.releaseReadLock();
    }

    URL nodeURL = getURL();

    J2eeSettings j2eeSettings = J2eeSettings.getInstance(project);

    URL rootURL = j2eeSettings.getHtmlRootDirectory();

    // The path relative to the HTML root is returned unchanged for non-Faces pages, when it is
    // null, and when no Faces servlet mapping applies.
    String path = URLFileSystem.toRelativeSpec(nodeURL, rootURL);

    if (facesPage && path != null)
    {
      WebAppNodeObserver nodeObserver = WebAppNodeObserver.getObserver(project);
      WebAppNode webappNode = nodeObserver.getWebAppNode();

      if (webappNode != null)
      {
        WebApp webapp = null;
        try
        {
          // An IOException while reading the web app is ignored and leaves webapp null, so the
          // unmapped path is returned.
          webapp = webappNode.getWebApp();
        }
        catch (IOException e)
        {
          // ignore
        }

        if (webapp != null)
        {
          ServletMapping servletMapping =
            FacesWebAppUtils.findFacesServletMapping(webapp);

          if (servletMapping != null)
          {
            String mapping = servletMapping.getUrlPattern();
            // Extension mapping: for path pages/home.jsp and pattern *.faces, extStart is the
            // index of the last dot and the result is pages/home plus .faces, giving
            // pages/home.faces; a path with no dot falls through and, because *.faces does not end
            // in a star, comes back unchanged.
            if (mapping.startsWith("*."))
            {
              int extStart = path.lastIndexOf('.');
              if (extStart != -1)
              {
                // maps extension to the chars after '*'
                return path.substring(0, extStart) + mapping.substring(1);
              }
            }

            if (mapping.endsWith("*"))
            {
              int start = 0;
              if (mapping.charAt(0) == '/')
              {
                start = 1;
              }

              // maps URL to the chars before '*'
              return mapping.substring(start, mapping.length() - 1) + path;
            }
          }

        }
      }
    }
    
    return path;
  }


  public Icon getIcon()
  {
    return IdeIcons.getIcon(27); 
  }

  /**
   * Return whether this file is buildable or not.
   *
   * @return true indicates it is buildable
   */
  public boolean isBuildable()
  {
    return true;
  }

  /**
   * A new JspParserConfiguration is built on each call, including each call from
   * createInsightProvider.
   */
  public ParserConfiguration getParserConfiguration(JDevXmlContext xmlContext)
  {
    return new JspParserConfiguration(xmlContext);
  }

  /**
   * Wraps three providers in one JspGrammarProvider: the inherited HTML grammar, the JSP core
   * grammars from the registry, and taglib grammars for which the provider is given the context's
   * project and this node.
   */
  public GrammarProvider createGrammarProvider(JDevXmlContext context)
  {
    // Use the combined grammar provider for HTML and JSP
    final GrammarProvider templateGrammarProvider = 
      super.createGrammarProvider(context);

    // Grammar provider to add core JSP elements
    final GrammarProvider jspCoreGrammarProvider = 
      createJspCoreGrammarProvider(context);

    // A grammar provider that provides additional taglib grammars
    // contained in this project
    final Project project = context.getProject();
    final GrammarProvider grammarProvider = 
      new JspGrammarProvider(templateGrammarProvider, jspCoreGrammarProvider, 
                             project, this);

    return grammarProvider;
  }

  protected boolean allowOtherNamespaceInContent()
  {
    return true;
  }

  protected boolean allowElAttributeValues()
  {
    return true;
  }


  protected XmlModel createXmlModel(JDevXmlContext xmlContext, MetadataProvider metadataProvider)
  {
    return new JspXmlModel(metadataProvider);
  }


  /**
   * Builds the provider by repeated wrapping in ComplexMetadataProvider, with the current result
   * passed either as base or as layer. JSP core metadata is layered on the inherited provider, and
   * then project metadata is layered on top. When the factory returns a Faces provider, that
   * provider becomes the base with the whole stack as its layer. Without a project, only the JSP
   * core step applies.
   */
  protected MetadataProvider createMetadataProvider(JDevXmlContext context, boolean isSourceModel)
  {
    MetadataProvider metadataProvider = 
      super.createMetadataProvider(context, isSourceModel);

    metadataProvider = createJspCoreMetadataProvider(context, metadataProvider);

    Project project = context.getProject();
    if (project != null)
    {
      final JspProjectMetadataRegistry jspPrjMdRegistry = 
        JspProjectMetadataRegistry.getRegistry();

      final MetadataProvider projectProvider = 
        jspPrjMdRegistry.getMetadataProvider(project, this);

      final ComplexMetadataProvider cmp = 
        new ComplexMetadataProvider(metadataProvider);
      cmp.setLayerMetadataProvider(projectProvider);

      metadataProvider = cmp;

      final RenderKitDeterminer rkd = new DeviceBasedRenderKitDeterminer(context);

      final FacesMetadataProvider facesMetadataProvider = 
        FacesMetadataProviderFactory.createFacesMetadataProvider(project, rkd, 
          MetadataRegistry.getInstance().getBaseMetadataProvider());

      if (facesMetadataProvider != null)
      {
        // The Faces provider receives the project's tag mapper before it is wrapped.
        facesMetadataProvider.setFacesJspTagMapper(
          jspPrjMdRegistry.getFacesJspTagMapper(project));

        final ComplexMetadataProvider combinedProvider = 
          new ComplexMetadataProvider(facesMetadataProvider);
        combinedProvider.setLayerMetadataProvider(metadataProvider);

        metadataProvider = combinedProvider;
      }
    }
    
    return metadataProvider;
  }



  protected GrammarProvider createJspCoreGrammarProvider(JDevXmlContext context)
  {
    return JspGrammarMetadataRegistry.getRegistry().getJspGrammars(context);
  }

  /**
   * Uses the given provider as the base and the registry's JSP metadata for this context as its
   * layer; createMetadataProvider calls this before any project-specific layer is added.
   */
  protected MetadataProvider createJspCoreMetadataProvider 
    (final JDevXmlContext xmlContext, final MetadataProvider metadataProvider)
  {
    final ComplexMetadataProvider jspMetadataProvider = 
      new ComplexMetadataProvider(metadataProvider);
    final MetadataProvider mp = 
      JspGrammarMetadataRegistry.getRegistry().getJspMetadata(xmlContext);
    jspMetadataProvider.setLayerMetadataProvider(mp);

    return jspMetadataProvider;
  }



  protected void registerViewFactories(JDevXmlContext context)
  {
    super.registerViewFactories(context);
    // The JSP view factory is registered after the inherited view factories, whereas
    // registerGuiFactories adds the JSP GUI factory before the inherited GUI factories.
    context.registerViewFactory(JspViewFactory.getJspViewFactory());
  }


  protected void registerGuiFactories(JDevXmlContext context)
  {
    context.registerGuiFactory(JspGuiFactory.getJspGuiFactory());
    super.registerGuiFactories(context);
  }


  public XMLCompletionInsightProvider createInsightProvider(JDevXmlContext xmlContext)
  {
    ParserConfiguration config = getParserConfiguration(xmlContext);
    return new JspCompletionInsightProvider(xmlContext, config);
  }


    /**
     * A method to determine the package that this file defines.
     * Exactly what package is determined is dependent upon the nature of this file type.
     * @param project the project that is used for resolving WebApps and/or
     * web.xml if necessary to determine the package
     * @return the package this node is in (after its resolution) or null if there is none
     */
    public String getPackage(Project project)
    {
      // Without a project no HTML root can be resolved, so null is returned; a page outside the
      // HTML root gives the empty string instead.
      if (project == null)
      {
        return null;
      }

      final URL htmlRoot = 
        J2eeSettings.getInstance(project).getHtmlRootDirectory();

      final URL url = getURL();
      String jsp = URLFileSystem.toRelativeSpec(url, htmlRoot);
      if (jsp == null) 
        return "";
      // A leading slash is ensured before the class name is derived, so pages/home.jsp is passed
      // on as /pages/home.jsp.
      if (!jsp.startsWith("/")) 
        jsp = new StringBuffer().append('/').append(jsp).toString();

      String fullClassName = JspUtil.getFullClassNameFromURL(jsp);

      String pkg;
      // The package is everything before the last dot of the generated class name, so a name like
      // a.b.C gives a.b and a name without dots gives the empty string.
      int lastDot = fullClassName.lastIndexOf(".");
      if (lastDot != -1)
        pkg = fullClassName.substring(0, lastDot);
      else
        pkg = "";

      return pkg;
    }

    /**
     * Return the file name of the source file corresponding to this node.
     */
    public String getSourceFile()
    {
      return URLFileSystem.getFileName(getURL());
    }


    /**
     * Answer whether this source node is an XML document.
     *
     * @param xmlContext a valid JDevXmlContext
     * @return true if this source node is an XML document
     */
    public boolean isXml(JDevXmlContext xmlContext)
    {
      return JspUtils.isXml(this, xmlContext);
    }



  /**
   * Scans bytes from start up to stop for a jsp:root start tag that appears before any other tag,
   * skipping XML comments, and returns true only when <jsp:root is followed by a space, '>' or
   * '/'. Example: <?xml version="1.0"?><jsp:root ... gives true because <? drops back to ST_NONE,
   * while <%@ page ... or <html> gives false at the first tag.
   */
  private static boolean scanForJspRoot(byte[] array, int start, int stop)
  {
    if (stop <= 0) return false;

    // The loop stops when pos equals stop, so start must not exceed stop.
    final int length = stop;

    // These constants are scanner states named after the characters matched so far; the value -1
    // stops the loop and the method returns false.
    final int ST_NONE = 0;
    // <
    final int ST_LESS = 1;
    // <j
    final int ST_LESS_J = 2;
    // <js
    final int ST_LESS_JS = 3;
    // <jsp
    final int ST_LESS_JSP = 4;
    // <jsp:
    final int ST_LESS_JSPC = 5;
    // <jsp:r
    final int ST_LESS_JSPCR = 6;
    // <jsp:ro
    final int ST_LESS_JSPCRO = 7;
    // <jsp:roo
    final int ST_LESS_JSPCROO = 8;
    // <jsp:root
    final int ST_LESS_JSPCROOT = 9;
    // <!
    final int ST_LESS_E = 10;
    // <!-
    final int ST_LESS_EM = 11;
    // -
    final int ST_M = 12;
    // --
    final int ST_MM = 13;
    // --!
    final int ST_MME = 14;

    int state = ST_NONE;
    // Set by <!-- and cleared by --> or --!>; while it is set, '<' does not start a tag match and
    // only '-' is tracked.
    boolean insideXMLComment = false;

    int pos = start;

      while (state != -1 && pos != length)
      {
        // Bytes are sign-extended to int, so non-ASCII bytes are negative and never equal any of
        // the ASCII characters tested.
        int ch = array[pos++];

        switch (state)
        {
        case ST_NONE: 
          if (ch == '<')
          {
            // Simply skip scanning if we are inside an xml comment
            if (!insideXMLComment) 
              state = ST_LESS;
          }
          else
          {
            if (ch == '-' && insideXMLComment)
            {
              state = ST_M;
            }
          }
          break;
        case ST_LESS: 
          if (ch == 'j')
          {
            state = ST_LESS_J;
          }
          else 
            if (ch == '!')
            {
              state = ST_LESS_E;
            }
            else
            {
              // Speed up page compilations with things like <%@ ...
              if (ch == '%' || (ch >= 'a' && ch <= 'z') || 
                  (ch >= 'A' && ch <= 'Z'))
              {
                // Any other tag start, such as the directive <%@ or an element like <html, ends
                // the scan with false because jsp:root did not come first.
                state = -1;
              }
              else
              {
                // Characters such as ? or / after '<' keep the scan going, so an XML declaration
                // or an end tag is passed over.
                state = ST_NONE;
              }
            }
          break;
        case ST_LESS_J: 
          // Each of these states accepts only the next letter of jsp:root; any other byte ends the
          // scan with false.
          if (ch == 's')
            state = ST_LESS_JS;
          else state = -1;
          break;
        case ST_LESS_JS: 
          if (ch == 'p')
            state = ST_LESS_JSP;
          else state = -1;
          break;
        case ST_LESS_JSP: 
          if (ch == ':')
            state = ST_LESS_JSPC;
          else state = -1;
          break;
        case ST_LESS_JSPC: 
          if (ch == 'r')
            state = ST_LESS_JSPCR;
          else state = -1;
          break;
        case ST_LESS_JSPCR: 
          if (ch == 'o')
            state = ST_LESS_JSPCRO;
          else state = -1;
          break;
        case ST_LESS_JSPCRO: 
          if (ch == 'o')
            state = ST_LESS_JSPCROO;
          else state = -1;
          break;
        case ST_LESS_JSPCROO: 
          if (ch == 't')
            state = ST_LESS_JSPCROOT;
          else state = -1;
          break;
        case ST_LESS_JSPCROOT: 
          // Only a space, '>' or '/' completes the match; a tab or line break after jsp:root ends
          // the scan with false.
          if (ch == ' ' || ch == '>' || ch == '/')
          {
            return true;
          }
          else
          {
            state = -1;
          }
          break;
        case ST_LESS_E: 
          // <! not followed by '-', as in <!DOCTYPE, returns to ST_NONE and scanning continues.
          if (ch == '-')
            state = ST_LESS_EM;
          else state = ST_NONE;
          break;
        case ST_LESS_EM: 
          // Only <!-- enters a comment; <!- followed by anything else is ignored.
          if (ch == '-')
          {
            insideXMLComment = true;
          }
          state = ST_NONE;
          break;

        case ST_M: 
          // Inside a comment, a single '-' not followed by another '-' returns to ST_NONE without
          // leaving the comment.
          if (ch == '-')
            state = ST_MM;
          else state = ST_NONE;
          break;
        case ST_MM: 
          if (ch == '!')
          {
            state = ST_MME;
          }
          else
          {
            // Any character other than '!' or '>' after -- leaves the comment open.
            if (ch == '>')
            {
              // XML Comment end: "-->" or "--!>"
              insideXMLComment = false;
            }
            state = ST_NONE;
          }
          break;
        case ST_MME: 
          if (ch == '>')
            insideXMLComment = false;

          state = ST_NONE;
          break;
        }
      }

    return false;
  }
}
