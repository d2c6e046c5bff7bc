/*
 * Decides whether a selected node can be run as a Java applet and builds the launch for it.
 * canStart asks findAppletTarget for a target. An HTML page containing an applet tag yields a
 * two-element array holding the applet viewer class name and the page URL. A Java source whose
 * class is an applet yields only an error message, worded by whether some HTML page under the
 * project's HTML root already holds an applet. isAppletHTML lexes one buffer for an applet start
 * tag, and containsAppletHTML repeats that check over a directory tree. createStarter hands the
 * array to AppletStarter, which moves the class path onto the boot class path.
 */
package oracle.jdevimpl.runner;

import java.io.File;
import java.net.URL;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.model.DefaultDisplayable;
import oracle.ide.model.Displayable;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.JarUtil;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFilter;
import oracle.ide.runner.AbstractStarterFactory;
import oracle.ide.runner.RunProcess;
import oracle.ide.runner.Starter;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.LexerToken;
import oracle.javatools.parser.html.HTMLLexer;
import oracle.javatools.parser.html.TagLexer;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.cm.dt.CmUtil;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JavaNode;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdeveloper.runner.JRunProcess;
import oracle.jdeveloper.runner.JStarter;
import oracle.jdeveloper.runner.JStarterFactory;
import oracle.jdevimpl.webapp.html.HtmlSourceNode;

public final class AppletStarterFactory
  extends AbstractStarterFactory
  implements JStarterFactory
{
  private static final String APPLET_CLASS_NAME = "java.applet.Applet";

  public String getName()
  {
    return RunMgrArb.getString(RunMgrArb.APPLET_STARTER_NAME);
  }

  /**
   * A target is returned only when the process is a JRunProcess and it also agrees it can run
   * "Java" for the node. findAppletTarget runs first, so its messages stay in errors even when
   * canRun refuses.
   */
  public Object canStart(RunProcess runProcess, Node node, List errors)
  {
    if (runProcess instanceof JRunProcess)
    {
      Object target = findAppletTarget(runProcess, node, errors);
      if ((target != null) && (runProcess.canRun("Java", null, node, errors)))
      {
        return target;
      }
    }

    return null;
  }

  public Starter createStarter(RunProcess runProcess, Node node, Object target)
  {
    String[] targets = (String[])target;
    return (new AppletStarter((JRunProcess)runProcess, targets));
  }

  public boolean enableRunDebugActions(Context context)
  {
    // For HTML pages, the actions are disabled when there is no project, when the page lies
    // outside the project's HTML root (toRelativeSpec gives null), or when the page is a JSP.
    // Every other node, and any page passing these checks, defers to the base class.
    Node node = RunProcess.getContextNodeForRun(context);
    if (node instanceof HtmlSourceNode)
    {
      Project project = context.getProject();
      if (project == null)
      {
        return false;
      }
      URL htmlRoot = J2eeSettings.getInstance(project).getHtmlRootDirectory();

      String relpath = URLFileSystem.toRelativeSpec(node.getURL(),
                                                    htmlRoot, true);
      if (relpath == null)
      {
        return false;
      }

      if (node instanceof JspSourceNode)
      {
        return false;
      }
    }

    return super.enableRunDebugActions(context);
  }

  public Displayable getDisplayable(RunProcess runProcess,
                                    Context context, Node node,
                                    Object target)
  {
    return new DefaultDisplayable()
      {
        public String getShortLabel()
        {
          return RunMgrArb.getString(RunMgrArb.APPLET_STARTER_DISPLAYABLE);
        }

        public Icon getIcon()
        {
          return BuilderArb.getIcon(102);
        }

      };
  }

  /**
   * Only a plain-file HTML page with an applet tag yields a target. A page whose URL is inside a
   * jar, or for which CmUtil.isCMUrl is true, adds one error and returns null. A Java node never
   * yields a target: if its class is an applet, one error is added either way. Any other node
   * returns null with no error.
   */
  private static String[] findAppletTarget(RunProcess runProcess,
                                           Node          node,
                                           List          errors)
  {
    if (node instanceof HtmlSourceNode)
    {
      if (isAppletHTML((HtmlSourceNode)node))
      {
        URL url = node.getURL();

        if (JarUtil.isJarURL(url))
        {
          String error = RunMgrArb.format(RunMgrArb.APPLET_STARTER_ERROR_FILE_IN_ARCHIVE, node.getShortLabel());
          errors.add(error);
        }
        else if (CmUtil.isCMUrl(url))
        {
          String error = RunMgrArb.format(RunMgrArb.APPLET_STARTER_ERROR_FILE_IN_DATABASE, node.getShortLabel());
          errors.add(error);
        }
        else
        {
          HtmlSourceNode htmlSourceNode = (HtmlSourceNode)node;

          // The first element is the class the starter launches and the second is the page's URL
          // string; AppletStarter receives this array unchanged.
          return new String[] {"sun.applet.AppletViewer",
                                     htmlSourceNode.getURL().toString()};
        }
      }
    }
    else if (node instanceof JavaNode)
    {
      Project jproject = runProcess.getProject();
      if (isAppletClass((JavaNode)node, jproject))
      {
        J2eeSettings settings = J2eeSettings.getInstance(jproject);
        if (containsAppletHTML(settings.getHtmlRootDirectory(), null))
        {
          String error = RunMgrArb.format(RunMgrArb.APPLET_STARTER_ERROR_MUST_SELECT_HTML, node.getShortLabel());
          errors.add(error);
        }
        else
        {
          String error = RunMgrArb.format(RunMgrArb.APPLET_STARTER_ERROR_MUST_CREATE_HTML, node.getShortLabel());
          errors.add(error);
        }
      }
    }
    return null;
  }

  /**
   * Returns true at the first start tag whose name equals "applet" ignoring case, so "<APPLET>"
   * also matches. JSP nodes are never scanned. Any exception while acquiring or lexing the buffer
   * is swallowed, which leaves the result false.
   */
  private static boolean isAppletHTML(HtmlSourceNode node)
  {
    boolean foundAppletTag = false;

    if (node instanceof JspSourceNode)
    {
      return foundAppletTag;
    }

    try
    {
      TextBuffer tb  = node.acquireTextBuffer();

      // Once readLock succeeds, the finally block releases both the lock and the buffer, so
      // neither a break nor an exception leaves them held.
      tb.readLock();
      try
      {
        int token;
        HTMLLexer htmlLexer = new HTMLLexer();
        LexerToken htmlToken = htmlLexer.createLexerToken();
        htmlLexer.setTextBuffer(tb);
        htmlLexer.setPosition(0);
        htmlLexer.setSkipComments(true);

        TagLexer tagLexer = new TagLexer();
        LexerToken tagToken  = tagLexer.createLexerToken();
        tagLexer.setTextBuffer(tb);
        tagLexer.setSkipSymbols(true);

        int tokenStart; // Token Start Offset
        int tagStart;   // Tag Start Offset
        int tagEnd;     // Tag End Offset

        // Scan until the end of file (0), checking every start tag (11)
        while ((token = htmlLexer.lex(htmlToken)) != 0)
        {
          tokenStart = htmlToken.getStartOffset();

          if (token == 11)
          {
            // Set the position of the tag lexer to be right where the
            // html lexer left off
            tagLexer.setPosition(tokenStart);

            // Get the tag from the tag lexer
            tagLexer.lex(tagToken);
            // The HTML lexer token only marks where a start tag begins; the tag lexer, re-run from
            // that offset, returns the tag name, whose offsets select the text compared below.
            tagStart = tagToken.getStartOffset();
            tagEnd = tagToken.getEndOffset();

            // Check whether the tag is "applet"
            String tagText = tb.getString(tagStart, tagEnd-tagStart);
            if (tagText.equalsIgnoreCase("applet"))
            {
                foundAppletTag = true;
                break;
            }
          }
        }
      }
      finally
      {
        tb.readUnlock();
        node.releaseTextBuffer();
      }
    }
    catch (Exception shouldNotHappen)
    { }
    return foundAppletTag;
  }

  /**
   * True when any class in the node's file is assignable to the applet class, that is, it is that
   * class or a subclass as resolved by the project's JavaManager. Returns false when the applet
   * class or the file cannot be resolved, or when the file has no classes.
   */
  private static boolean isAppletClass(JavaNode javaNode, Project jproject)
  {
    JavaManager     javaManager = JavaManager.getJavaManager(jproject);
    JavaClass appletClass = javaManager.getClass(APPLET_CLASS_NAME);
    if (appletClass != null)
    {
      JavaFile              javaFile = javaManager.getFile(javaNode.getURL());
      if (javaFile != null)
      {
        Collection classes = javaFile.getClasses();
        if (!classes.isEmpty())
        {
          Iterator cit = classes.iterator();
          while (cit.hasNext())
          {
            JavaClass javaClass = (JavaClass)cit.next();
            if (javaClass != null)
            {
              javaClass.getName();
              if (appletClass.isAssignableFrom(javaClass))
              {
                return true;
              }
            }
          }

        }
      }
    }
    return false;
  }

  /**
   * Accepts directories as well as .html and .htm files, so URLFileSystem.list also returns
   * subdirectories for containsAppletHTML to recurse into.
   */
  private static final class URLFilterHtml
    implements URLFilter
  {
    private String[] suffixs = new String[2];

    private URLFilterHtml()
    {
      suffixs[0] = ".html";
      suffixs[1] = ".htm";
    }

    public boolean accept(URL url)
    {
      return URLFileSystem.isDirectory(url)
       || URLFileSystem.hasSuffix(url, suffixs);
    }

    public boolean equals(Object other)
    {
      return getClass().equals(other.getClass());
    }

    public String toString()
    {
      return "HTML";
    }

  }



  /**
   * Walks a Directory Structure recursively looking for files that are
   * HTML Files containing Java Applets.
   *
   * @param   in  Input directory to walk recursively
   * @param   fil Optional filter to use for Node Selection
   * @return  Returns true if it finds an HTML File with Java Applets in
   *          anywhere in this directory or in any of it's sub-directories.
   */
  private static boolean containsAppletHTML(URL in, URLFilterHtml fil)
  {
    // The filter is built once on the outermost call and passed down, so every level of the
    // recursion reuses it.
    if (fil == null)
    {
      fil = new URLFilterHtml();
    }

    URL[] children = URLFileSystem.list(in, fil);
    if (children != null)
    {
      int childrenLength = children.length;
      for (int i = 0; i < childrenLength; i++)
      {
        URL child = children[i];

        // The search is depth first in listing order and stops at the first applet page, so only
        // existence is reported. A null listing counts as an empty directory.
        if (URLFileSystem.isDirectory(child))
        {
          if (containsAppletHTML(child, fil))
          {
            return true;
          }
        }
        else
        {
          try
          {
            // A failure for one file is swallowed, and the loop goes on to the next child.
            Node node = NodeFactory.findOrCreate(child);
            if (node instanceof HtmlSourceNode)
            {
              if (isAppletHTML((HtmlSourceNode)node))
              {
                return true;
              }
            }
          }
          catch (Exception e)
          { }
        }
      }
    }
    return false;
  }

  /**
   * Reports a null class path and puts the inherited class path in front of the boot class path
   * instead.
   */
  final class AppletStarter
       extends JStarter
  {
    AppletStarter(JRunProcess runProcess, String[] target)
    {
      super(runProcess, target);
    }

    protected String getClassPath()
    {
      return null;
    }

    /**
     * Joins the inherited class path and boot class path with File.pathSeparator, skipping null or
     * empty parts. For example, "a.jar" and "rt.jar" give "a.jar:rt.jar" on Unix, an empty class
     * path gives "rt.jar", and both empty give "". The super call is needed because this class's
     * getClassPath returns null.
     */
    protected String getBootClassPath()
    {
      String cp = super.getClassPath();
      String bcp = super.getBootClassPath();
      String bootClassPath;
      if ((cp != null) && (cp.length() > 0))
      {
        bootClassPath = cp;
      }
      else
      {
        bootClassPath = "";
      }

      if ((bcp != null) && (bcp.length() > 0))
      {
        if (bootClassPath.length() > 0)
        {
          bootClassPath += File.pathSeparator;
        }
        bootClassPath += bcp;
      }

      return bootClassPath;
    }
  };
}
