package oracle.jdevimpl.webapp.jsp;

import java.beans.Introspector;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Iterator;

import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.Mutables;
import oracle.jdeveloper.compiler.Helpers;
import oracle.jdeveloper.compiler.IdeStorage;
import oracle.jdeveloper.compiler.SourceMap;
import oracle.jdeveloper.compiler.Translator;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.webapp.util.WebAppNodeObserver;
import oracle.jdevimpl.webapp.util.WebAppUtils;
import oracle.jsp.parse.Jsp2JavaParms;
import oracle.jsp.parse.JspEncodingException;
import oracle.jsp.parse.JspParseException;
import oracle.jsp.parse.JspXMLSrcException;
import oracle.jsp.parse.LineInfoMapObj;
import oracle.jsp.parse.OracleJsp2Java;
import oracle.jsp.parse.SDE;
import oracle.jsp.parse.TranslatorPluginSupport;
import oracle.jsp.runtimev2.TagFileCompiler;
import oracle.jsp.util.JspUtil;
import oracle.ojc.interfaces.Storage;
import oracle.xml.parser.v2.XMLParseException;

/**
 * The class which does the real work of translating supplied JSP files into .java files.
 */
final class JspCompiler
{
  /**
   * Creates a JspCompiler for the given Project.
   */
  JspCompiler(Project p)
  {
    m_Project = p;
  }

  /**
   * Translates each source into a .java (or .sqlj) file and returns the number of errors reported.
   * A failed page is logged and counted, and the loop moves on to the next source. The loop stops
   * early if the thread is interrupted.
   */
  public final int translate(ArrayList sources, ArrayList results, String htmlRoot, 
                             String outDir, String encoding,
                             Translator.Log log, boolean forceBuild,
                             boolean genLineInfo) {
    _htmlRoot = htmlRoot;
    Storage source = null;
    errorCount = 0;
    
    doLineInfoGen = genLineInfo;

    //Set up multiple parms up front -- common for all
    //translate() calls.
    params = new Jsp2JavaParms();
    params.validate = false;                    //validation is always false for jsp
    params.tldXmlValidate = false;              //dont validate tld for us
    params.extend = "com.orionserver.http.OrionHttpJspPage";
    params.cachedConfigTable =
      CachedConfigTableUtils.getCachedConfigTable(m_Project);

    destProvider = new IdeStorageResource(outDir);
    sourceProvider = new IdeStorageResource(htmlRoot);
    params.resourceProvider = sourceProvider;
    
    // Tag files are put in output_dir/../.tags/
    outPath = outDir;
    // The tag directory comes from the project's output directory, not from outDir. For example,
    // output "/proj/classes" gives "/proj/.tags".
    URL jsptagsOutdir = URLFactory.newDirURL(URLFileSystem.getParent(JavaProject.getInstance(m_Project).getOutputDirectory()), ".tags");
    String platformPathname = URLFileSystem.getPlatformPathName(jsptagsOutdir);
    params.tagFileRepository = new IdeStorageResource(platformPathname);
    params.javaCompiler = new TagCompiler(m_Project);
    params.tagFileCompiler = new TagFileCompiler();

    WebAppNode webAppNode = WebAppNodeObserver.getObserver(m_Project).getWebAppNode();
    int webAppVersion = WebAppUtils.getWebAppVersion(m_Project);
    WebApp webApp = null;

    JspCompilerOptions jspCompilerOptions = JspCompilerOptions.getInstance(m_Project);
    params.requestTimeIntrospection = jspCompilerOptions.isRequestTimeIntrospection();
    params.forgiveDupDirectiveAttr = jspCompilerOptions.isForgiveDuplicateDirectiveAttributes();
    
    // This must run after params exists and before the loop, because translatePage installs
    // params.classLoader as the context class loader.
    setupClassLoader(jsptagsOutdir);

    Mutables.Boolean progressDisplayed = new Mutables.Boolean(false);
    
    for(int i = 0, size = sources.size(); 
        i < size && !Thread.currentThread().isInterrupted(); 
        i++)
    {
      source = (Storage) sources.get(i);
      // The progress message is shown at most once per source, even when the translation below is
      // retried.
      progressDisplayed.set(false);
            
      //Create relative path (element, e.g. "/x_conference/some_web_dir/hello.jsp")
      String sourcePath = "";

      try
      {
        // Compute path delta relative to htmlRoot
        sourcePath = getDeltaPathFromRoot(source.toString(), htmlRoot);
        if (sourcePath == null)
          throw new Exception(JspArb.getString(JspArb.OUTSIDE_ROOTTREE));

        // getDeltaPathFromRoot keeps the original separators and case of the source, so
        // backslashes are normalized here.
        sourcePath = sourcePath.replace('\\', '/');

        //Initialize xml flag from default 
        params.isXML = m_DefaultJsp2JavaParms.isXML;

        //Initialize use EL flag from default
        params.elIgnored = m_DefaultJsp2JavaParms.elIgnored;

        //Initialize scripting enabled flag from default 
        params.scriptingInvalid = m_DefaultJsp2JavaParms.scriptingInvalid;
        
        // params is shared by all sources, so every per-page field is reset from the defaults.
        // Otherwise configureJsp2JavaParms or a retry on one page would leak into the next.
        params.encoding = m_DefaultJsp2JavaParms.encoding;

        // Clearing these keeps the previous page's preludes and codas from being applied to this
        // page.
        params.includePrelude.clear();
        params.includeCoda.clear();

        // only apply web.xml if engine is set to jsp 2-compliant
        if (webAppNode != null && webAppVersion == 516)
        {
          // Retrieve the web.xml object model
          try {
            // web.xml is loaded once per call and reused for later sources.
            if(webApp == null)
              webApp = webAppNode.getWebApp();
          } 
          catch(IOException e) {
            handleException(source, e, log);
            errorCount++;
            // An IOException here ends the whole run. The remaining sources are not translated and
            // the step after the loop does not run.
            return errorCount;
          }

          JspUtils.configureJsp2JavaParms(sourcePath, htmlRoot, webApp, params);
        }
        else {
          params.elIgnored = true;
          params.webXmlIsPre24 = true;
        }

        boolean jspXMLSrcCompile = false;     // argument to translatePage
        OracleJsp2Java pageTranslator = new OracleJsp2Java();
        String ianaEncoding = IdeUtil.getIdeIanaEncoding();
        String jdkEncoding  = IdeUtil.getIdeEncoding();
        // Retry the translation with the XML style or the encoding the page asks for
        while (true)
        {
          try
          {
            Storage result = translatePage(pageTranslator, 
                                           source, sourcePath, forceBuild, 0,
                                           log, ianaEncoding, jdkEncoding,
                                           jspXMLSrcCompile, progressDisplayed);
            if (result != null)
              results.add(result);
            break;  // out of while (true) loop
          }
          catch (JspXMLSrcException e)
          {
            // The retry uses XML-style parsing and reads the page as UTF-8.
            jspXMLSrcCompile = true;
            ianaEncoding = "UTF-8";
          }
          catch (JspEncodingException e)
          {
            // The retry uses the encoding the page itself declares.
            ianaEncoding = e.getSpecifiedEncoding();
          }
          // !!on error, jdkEncoding could be set to null
          jdkEncoding = JspUtil.convIANAtoJavaEncoding(ianaEncoding, false);
          if (jdkEncoding == null)
          {
            handleException(source, 
                            new IOException(ianaEncoding + 
                                            JspArb.getString(JspArb.ENCODING_INVALID)), 
                            log);
            // With no Java equivalent for the encoding, this page is given up after one reported
            // error.
            break;
          }
        }
      }
      catch (JspParseException jpe)
      {
        handleJspParseException(source, jpe, log);
      }
      catch (Exception ex)
      {
        handleException(source, ex, log);
      }
      catch (Throwable t)
      {
        handleThrowable(source, t, log);
      }
    } // Loop sources
    
    // Every entry in results gets the tag directory, including entries that were already in the
    // list before this call.
    if (results != null)
    {
      //Add the outpath for the tag files to the
      // "dependantClassPathURLList" property, reusing the existing
      // ArrayList if there is one.
      for (int i=0; i < results.size(); i++) {
        Storage s = (Storage) results.get(i);
        ArrayList a = (ArrayList) s.getProperty("dependantClassPathURLList");
        if (a == null)
          a = new ArrayList();  // first add, create the ArrayList
        a.add(jsptagsOutdir);   // add jsptagsOutdir as a URL dep
        s.setProperty("dependantClassPathURLList", a);          
      }
    }

    // don't leave the classloader behind, flush the introspector caches as well
    params.classLoader = null;
    Introspector.flushCaches();
    return errorCount;
  }

  /**
   * Returns null when the page is up to date or when parse errors were reported. The caller's
   * context class loader is restored on every exit.
   */
  private final Storage translatePage(OracleJsp2Java pageTranslator, 
                                      Storage source, 
                                      String sourcePath, 
                                      boolean forceBuild, 
                                      int type, 
                                      Translator.Log log, 
                                      String ianaEncoding, 
                                      String jdkEncoding,
                                      boolean xmlStyleSrc,
                                      Mutables.Boolean progressDisplayed)
    throws JspParseException, JspEncodingException, FileNotFoundException, 
           IOException, Exception, Error
  {
    Storage resultingStorage;

    ClassLoader save = Thread.currentThread().getContextClassLoader();
    // If setupClassLoader failed, this installs a null context loader for the duration of the
    // translation.
    Thread.currentThread().setContextClassLoader(params.classLoader);
    try {
      String requestPage  = sourcePath;       // JSP page (with leading '/')
      String fullClassName  = JspUtil.getFullClassNameFromURL(requestPage);
      String className      = JspUtil.getClassNameFromURL(requestPage);
      // Derives the package from the full class name. For example, "p.q.Hello" minus "Hello" gives
      // "p.q.", and the trailing dot is then dropped to give "p.q". With no package the result
      // stays empty.
      String packageName    = fullClassName.substring(0, fullClassName.length()
                                - className.length());
      packageName = (packageName.length() == 0) ? packageName : packageName.substring(0, packageName.length()-1);
      String destinationPage = JspUtil.encodeToJavaIdentifier(JspUtil.stripTarget(requestPage).toLowerCase(), '/') + "/" + className + ".class";
      String javaPage = JspUtil.replaceTargetExtension(destinationPage, ".java");

      // if the jsp page is up to date, never mind
      if (!forceBuild && isUpToDate(requestPage, javaPage))
      {
        return null;
      }

      // For example, "/dir/hello.jsp" gives "/dir/".
      params.pagePath        = JspUtil.stripTarget(requestPage)+"/";
      params.packageName     = packageName; 
      params.sourceFileName  = sourcePath; 
      params.className       = className;
      params.setDebugParam("jdev");
      params.encoding        = ianaEncoding;
      params.xmlStyleSrc     = xmlStyleSrc;

      String dest = destProvider.translateToAbsolutePath(javaPage);
      //Making sure directories exist
      File f = new File(dest.substring(0,dest.lastIndexOf(File.separator) ));
      f.mkdirs();

      // This covers both a failed mkdirs and a path that exists but is not a directory.
      if(!f.isDirectory())
        throw new FileNotFoundException();

      InputStream readS = sourceProvider.fromStream(sourcePath);
      if(!readS.markSupported())
      {
        readS = new BufferedInputStream(readS);
        readS.mark(102400); 
      }

      // The output file is created before translation. The finally block below deletes it on
      // failure, so a partial file newer than the JSP can't later pass isUpToDate.
      PrintWriter writeS;
      try {
        writeS = destProvider.toPrintWriter(javaPage, jdkEncoding);
      } catch (Throwable t) {
        readS.close();
        throw t;
      }

      boolean success = false;
      try {

        if (!progressDisplayed.get() &&
            Ide.getEnvironOptions().getShowCompileProgress()) 
        {
          oracle.ide.compiler.Compiler.getCompiler().logOutMsg(JspArb.format(JspArb.TRANSLATING, source.getPath()));
        }
        progressDisplayed.set(true);

        //-----------------------------
        JspMultiExceptionHandler defParExHandler = 
          new JspMultiExceptionHandler(false);
        TranslatorPluginSupport tps = 
          pageTranslator.getTranslatorPluginSupport();
        // pageTranslator is reused across retries, so the handler from an earlier attempt must be
        // removed first.
        tps.clearPlugins();
        tps.addPlugin(defParExHandler);
        //-----------------------------

        // A JspEncodingException is not handled here but thrown to
        // JspCompiler.translate, which retries with the new encoding.
        // jspEncodingExceptionEncountered keeps the collected parse errors
        // from being reported in that case.
        boolean jspEncodingExceptionEncountered = false;
        int lang;
        try {
          lang = pageTranslator.transform(params, readS, writeS, type);
          success = true;
        }
        catch (JspEncodingException e) {
          jspEncodingExceptionEncountered = true;
          throw e;
        }
        finally {
          // Collected parse errors are reported and override any exception caught above
          if (!jspEncodingExceptionEncountered) {
            if (success) success = !defParExHandler.hasExceptions();
            if (!success && defParExHandler.hasExceptions()) {
              Iterator i = defParExHandler.getExceptions();
              while (i.hasNext()) {
                handleJspParseException(source, (JspParseException)i.next(), 
                                        log);
              }
              // Returning from this finally discards any exception from transform. success stays
              // false, so the outer finally still deletes the output file.
              return null;
            }
          }
        }

        // the generated source is SQLJ, rename it
        if ( lang == 1 ) {
          // dest is reassigned so that deletion, the storage and the source map all refer to the
          // renamed file.
          File fJava = new File(dest);
          dest = stripExt(dest)+".sqlj";
          File fSqlj = new File(dest);
          writeS.flush();
          writeS.close();
          fJava.renameTo(fSqlj);
        } 

      } // try
      finally
      {
        {
          readS.close();
          writeS.flush();
          writeS.close();
          if (!success)
          {
            File destFile = new File(dest);
            if(destFile.exists())
              destFile.delete();
          }
        }
      }

      URL url = URLFactory.newFileURL(dest);
      Node n = NodeFactory.find(url);
      // An existing node for the URL is reused when found; otherwise a plain file storage is made.
      resultingStorage = (n == null) ? Helpers.createFileStorage(dest) : new IdeStorage(n);
      resultingStorage.setProperty("encoding", jdkEncoding);
      
      // Captured now, so the SourceMap keeps the array this page produced even though params is
      // reused for later pages.
      LineInfoMapObj[] lineMap = params.lineMap;
      
      String smap = SDE.createSMAP(className + ".java", lineMap); 
      final String destinationFilePath = dest;
      final String qualifiedClassName = (packageName == null || packageName.length() <= 0 ? "" : packageName+".") + className;
      resultingStorage.setProperty("sourceMap", new SourceMap() {
        public String getSMAP()  { return smap; }

        public String getQualifiedClassName() {
          return qualifiedClassName;
        }

        public Storage getRealSource() { return source; }

        // lineCol[0] holds the Java line on entry and the JSP line on exit. lineCol[1] receives
        // the column. source[0] becomes this JSP, or the included file the mapping names. Without
        // a match both values are set to 0 and true is returned.
        public boolean translateLocation(int[] lineCol, Storage[] source) {
           source[0] = getRealSource();
           if (lineMap!=null) {
             // find the last mapped line at or before the java line
             LineInfoMapObj match = null;
             for (int i=0; i<lineMap.length; i++) {
               LineInfoMapObj lm = lineMap[i];
               // Picks the entry with the highest javaLineNum not above the requested line. With
               // entries at 10, 20 and 30, line 25 maps through 20. An exact match with lineType 1
               // ends the search.
               if (lm.javaLineNum <= lineCol[0] && 
                   (match==null || lm.javaLineNum > match.javaLineNum)) {
                 match = lm;
                 if (lm.javaLineNum == lineCol[0] && lm.lineType == 1)
                   break;
               }
             }
             if (match!=null) {
               lineCol[0] = match.jspLineNum;
               lineCol[1] = match.jspColNum;
               if (!match.jspFileName.equals(requestPage)) {
                 String path = sourceProvider.translateToAbsolutePath(match.jspFileName);
                 source[0] = Helpers.createFileStorage(path);
               }
               return match.lineType==1;
             }
           }
           lineCol[1] = 0;
           lineCol[0] = 0;
           return true;
        }
      });
      
      return resultingStorage;
    }
    finally {
      Thread.currentThread().setContextClassLoader(save);
    }
  }
  
  //Purpose : To decide if the java is up to date when compared with jsp
  private final boolean isUpToDate(String jspPage, String javaPage) {
    try  {
      // Any failure, such as a missing .java file, falls through to false and forces a rebuild.
      // Equal times count as up to date.
      long javaPageModTime = destProvider.getLastModified(javaPage);
      if (sourceProvider.getLastModified(jspPage) <= javaPageModTime) {
        return true;
      }
    } catch (Throwable _t) { }
    return false;
  }

  //
  // Set up the classloader that we want to use for translate(); in
  // particular, we want to be able to find the tag handlers used by the
  // .jsp/.tag pages being compiled.  It looks in the tag file output
  // directory first and delegates to the class loader used by the
  // JavaManager on the Project.
  //
  private final void setupClassLoader(URL jsptagsOutdir) {
    try {
      // By standard URLClassLoader delegation, the JavaManager loader is asked before
      // jsptagsOutdir. Any failure leaves params.classLoader null.
      params.classLoader = new URLClassLoader(new URL[] {jsptagsOutdir}, JavaManager.getJavaManager(m_Project).getClassLoader());
    } catch (Throwable _t) {
      params.classLoader = null;
    }
  }
  
  /**
   * A null root counts as outside. This is a plain prefix test after normalizing slashes and, on
   * case-insensitive file systems, case.
   */
  static final boolean isOutsideHtmlRoot(String source, String root) {
    if (root == null) return true;
    
    root   = root.replace('\\', '/');
    source = source.replace('\\', '/');
    
    if( !URLFileSystem.isLocalFileSystemCaseSensitive())
    {
      source = source.toLowerCase();
      root = root.toLowerCase();
    }
    
    return !source.startsWith(root);
  }

  /**
   * Returns the "delta path" of source driven from root, or null 
   * if source is outside root.  
   *
   * Comparisons are case-insensitive when the local filesystem 
   * is case-insensitive.
   */
  static final String getDeltaPathFromRoot(String originalSource, String originalRoot) {
    // The trailing slash keeps "/web" from matching "/webapp/x.jsp". The result is cut from
    // originalSource, so it keeps its case and backslashes. For example, root "C:\web" and source
    // "C:\web\d\a.jsp" give "/d\a.jsp".
    if (originalRoot != null) {
      String root = originalRoot.replace('\\', '/');
      if (!root.endsWith("/")) 
         root = root + "/";
      String source = originalSource.replace('\\', '/');

      if( !URLFileSystem.isLocalFileSystemCaseSensitive()) {
        source = source.toLowerCase();
        root = root.toLowerCase();
      }

      if(source.startsWith(root))
         return "/" + originalSource.substring(root.length());
    }
    return null;    
  }

  /**
   * Strips component off a path after last slash.
   *
   * @param s  String to be stripped of component after last slash
   *           (must be at least one slash, else returns the slash).
   * @return stripped String or initial String if error condition
   *
   */
  final static String stripTarget(String s) {
    // For example, "/a/b.jsp" gives "/a". Both "/b.jsp" and "b.jsp" give "/".
    int end = s.lastIndexOf('/');
    return (end <= 0 ? "/" : s.substring(0, end));
  }

  /**
   * Strips extension off a path after last period.
   *
   * @param s  String to be stripped of component after last period
   *           (must be at least one period, else returns input).
   * @return stripped String or initial String if error condition
   *
   */
  final static String stripExt(String s) {
    // For example, "/out/Hello.java" gives "/out/Hello".
    int end = s.lastIndexOf('.');
    return (end < 0 ? s : s.substring(0, end));
  }

  /**
   * Returns component after last slash of a path.
   *
   * @param s  String whose component after last slash is demanded
   *           (must be at least one forward slash, else returns input).
   * @return stripped String or initial String if error condition
   *
   */
  final static String getTarget(String s) {
    int end = s.lastIndexOf('/');
    // For example, "/a/b.jsp" gives "b.jsp".
    return (end < 0 ? s : s.substring(end + 1));
  }

  /**
   * Encode invalid chars (JspUtil.encodeToJavaIdentifier()).
   *
   * @param s  String to be encoded (e.g. between slashes in 
   *           a path.
   * @return encoded String
   *
   */
  final static String encode(String s, char sep) {
    return (JspUtil.encodeToJavaIdentifier(s, sep));
  }

  private final void handleJspParseException(Storage s, JspParseException jpe, Translator.Log log) {
    
    // The error is added to the log; if no log is installed it is
    // printed to the console instead
    if (jpe.rootCause != null && 
        jpe.rootCause instanceof XMLParseException)
    {
      XMLParseException xpe = (XMLParseException) jpe.rootCause;
      // Impl for source file with XML content
      for (int idx = 0; idx < xpe.getNumMessages(); idx++)
      {
        if(log != null) 
          log.error(s, xpe.getLineNumber(idx), xpe.getColumnNumber(idx), 0, xpe.getMessage(idx));
        else
        {
          System.out.println("ERROR: log == null");
          xpe.printStackTrace();
        }
        errorCount++;
      }
    }
    else
    {
      // Default Impl
      if(log != null) 
        log.error(s, jpe.getLineNumber(), 0, 0, jpe.getErrorMessage());
      else
      {
        System.out.println("ERROR: log == null");
        jpe.printStackTrace();
      }
      errorCount++;
    }
  }

  /**
   * Unlike handleJspParseException, this requires a non-null log.
   */
  private final void handleException(Storage s, Exception e, Translator.Log log) {
    String msg = e.getMessage();
    if(msg == null)
      msg = e.toString();
    	 
    log.error(s, 0, 0, 0, msg);
    errorCount++;
  }

  private final void handleThrowable(Storage s, Throwable t, Translator.Log log) {
    log.error(s, 0, 0, 0, t.toString());
    t.printStackTrace(System.out);               
    errorCount++;
  }

  /**
   * Holds the defaults that translate copies into params for each page. It is only read here.
   */
  private static final Jsp2JavaParms m_DefaultJsp2JavaParms = new Jsp2JavaParms();

  //Our reference to the Project -- used, among others, for the
  //jsp2javaparms' cachedConfigTable.
  private final Project m_Project;
  
  private String outPath;
  private int errorCount;
  private IdeStorageResource sourceProvider;
  private IdeStorageResource destProvider;
  private Jsp2JavaParms params;
  private boolean doLineInfoGen;
  private String _htmlRoot;
}
