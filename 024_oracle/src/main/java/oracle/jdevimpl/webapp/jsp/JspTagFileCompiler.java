/*
 * Turns JSP tag files from a batch of updated sources into Java source, writes that source under a
 * ".tags" directory beside the project output directory, compiles it, and hands back Storage
 * objects for the generated files. translate keeps sources whose canonical path holds WEB-INF or a
 * META-INF tags folder, builds a '/'-rooted target and resource providers for each, and calls
 * compileTagFile, retrying in another encoding when the translator asks for one. compileTagFile
 * translates into an in-memory buffer and writes and compiles only when no parse exceptions were
 * collected. m_ErrorCount is reset by each translate call, raised by handleJspParseException and
 * returned at the end.
 */
package oracle.jdevimpl.webapp.jsp;

import java.io.CharArrayWriter;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import javax.servlet.ServletException;
import javax.servlet.jsp.tagext.TagLibraryInfo;

import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.IdeUtil;
import oracle.jdeveloper.compiler.Helpers;
import oracle.jdeveloper.compiler.IdeStorage;
import oracle.jdeveloper.compiler.Translator;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JavaProject;
import oracle.jsp.parse.Jsp2JavaParms;
import oracle.jsp.parse.JspEncodingException;
import oracle.jsp.parse.JspParseException;
import oracle.jsp.parse.OracleJsp2Java;
import oracle.jsp.parse.TranslatorPluginSupport;
import oracle.jsp.provider.JspCompileException;
import oracle.jsp.provider.JspResourceProvider;
import oracle.jsp.runtimev2.JspPageCompiler;
import oracle.jsp.runtimev2.TagFileCompiler;
import oracle.jsp.util.JspUtil;
import oracle.ojc.interfaces.Storage;
import oracle.xml.parser.v2.XMLParseException;

final class JspTagFileCompiler
{
   private final Project     m_Project;
   /**
    * Errors logged since the current translate call began. The count rises by one for each XML
    * parser message, or by one for each other parse exception, and only in
    * handleJspParseException.
    */
   private       int         m_ErrorCount;
   
    public JspTagFileCompiler(Project project)
   {
      m_Project = project;
   }

   /**
    * Returns the number of parse errors logged for this batch. Each element of a_updatedSources
    * must be an oracle.ojc.interfaces.Storage, or the cast below throws. A Storage for each
    * generated source is appended to a_resultingStorageArrayList, and errors are reported to
    * a_result.
    */
   public int translate(boolean a_rebuild,
                         ArrayList a_updatedSources,
                         ArrayList a_resultingStorageArrayList,
                         Translator.Log a_result) 
   {      
      m_ErrorCount = 0;

    // resource provider for the HTML root directory
    String srcDir = 
      URLFileSystem.getPlatformPathName( 
        J2eeSettings.getInstance(m_Project).getHtmlRootDirectory() );
    IdeStorageResource rp     = 
      new IdeStorageResource( srcDir );  

    // output for JSP tag files into the directory named ".tags"
    String directory    = URLFileSystem.getParent(JavaProject.getInstance(m_Project).getOutputDirectory());    
    // The output goes next to the output directory, not inside it: an output directory
    // /proj/classes gives the platform path for /proj/.tags.
    String tagFilePath  = URLFileSystem.getPlatformPathName(URLFactory.newDirURL(directory, ".tags"));
    IdeStorageResource rptagfile = 
      new IdeStorageResource( tagFilePath );

    int size = a_updatedSources.size();

    for (int i=0; i < size && !Thread.currentThread().isInterrupted(); i++)    
    {
      oracle.ojc.interfaces.Storage sourceFile = 
        (oracle.ojc.interfaces.Storage) a_updatedSources.get(i);
      String fileName  = sourceFile.getName();
      // This is the name without its last extension: "foo.tag" gives "foo", "a.b.tagx" gives
      // "a.b", and a name with no '.' is kept whole.
      int    lastPoint = fileName.lastIndexOf(".");
      String tagFile   = (lastPoint == -1)
                         ? fileName 
                         : fileName.substring(0, lastPoint);
      String filename = sourceFile.getCanonicalPath();

      // indexOf finds the first WEB-INF anywhere in the canonical path, so the target runs from
      // there. C:\app\web\WEB-INF\tags\x.tag becomes WEB-INF/tags/x.tag, and then
      // /WEB-INF/tags/x.tag once the slash is prepended.
      int idx = filename.indexOf( "WEB-INF" );
      String targetReal; // path of the tag file, starting with '/'
      IdeStorageResource pageRp;
      IdeStorageResource tagRp;
      if ( idx != -1 )
      {
        targetReal = filename.substring (idx);
        targetReal = targetReal.replace('\\', '/');
        if ( !targetReal.startsWith ("/") )
        {
          targetReal = '/' + targetReal;
        }
        tagRp = rptagfile;
        pageRp = rp;
      }
      else
      {
        // check for META-INF
        idx = filename.indexOf( "\\META-INF\\tags" );
        // The pattern uses backslash separators, so only paths written with '\' match. Any other
        // source outside WEB-INF is skipped here.
        if ( idx == -1 )
        {
          // If this is not a tag file, skip it.
          continue;
        }

        // The match starts at a backslash, which becomes '/'. So C:\lib\META-INF\tags\a.tag yields
        // /META-INF/tags/a.tag, and the prefix check leaves it unchanged.
        targetReal = filename.substring (idx);
        targetReal = targetReal.replace('\\', '/');
        if ( !targetReal.startsWith ("/") )
        {
          targetReal = '/' + targetReal;
        }
        String fullPathToTagFile =
          filename.substring( 0, idx );
        // The directory above META-INF (C:\lib in the example above) becomes the root of a new
        // provider that serves both as page provider and as tag repository.
        tagRp = new IdeStorageResource( fullPathToTagFile );
        pageRp = tagRp;
      }

      //
      // Process the tag file
      //
      String           sourceFileEncoding = IdeUtil.getIdeIanaEncoding();
      // A .tagx target is XML syntax, and compileTagFile then opens no reader for it.
      boolean          xmlStyleSrc      = targetReal.endsWith (".tagx");
      oracle.ojc.interfaces.Storage tagFileRes = null;
      // The loop ends after one attempt unless a JspEncodingException names an encoding other than
      // the one just used. If X was tried and the exception names Y, the file is retried in Y; if
      // Y then fails naming Y again, the loop stops.
      for ( ;; )
      {
        try 
        {
          tagFileRes = compileTagFile (sourceFile, tagFile, targetReal, pageRp, tagRp, sourceFileEncoding, xmlStyleSrc, a_result);
          if (tagFileRes != null)
          {
            a_resultingStorageArrayList.add (tagFileRes);
            // The property is set on the same object already in the list, so callers see the .tags
            // directory as its output location.
            tagFileRes.setProperty("outputDirectory", tagFilePath);
          }
          break;
        } 
        catch (ThreadDeath e)
        {
          // ThreadDeath is caught ahead of Throwable so that a thread stop is not swallowed and
          // the loop does not go on.
          throw e; // rethrow
          
        }
        catch (JspEncodingException jee)
        {
          if (sourceFileEncoding.equals (jee.getSpecifiedEncoding()))
          {
            // Fail to avoid looping indefinitely if the encoding specified in
            // the exception is the same as the one we tried to use to
            //open the source file.
            jee.printStackTrace();
            break;
          }
          sourceFileEncoding = jee.getSpecifiedEncoding();
        }
        catch (Throwable thr)
        {
          // Any other failure is printed and the file is abandoned. It is not reported to a_result
          // and does not raise m_ErrorCount.
          thr.printStackTrace ();
          break;
        }
      }
    }

    return m_ErrorCount;
  }


   /**
    * Returns a Storage for the generated source, or null once parse errors have been logged. Other
    * failures propagate to translate.
    */
   private Storage compileTagFile( Storage oSourceFile,
                                    String tagFile, 
                                    String targetOrig, 
                                    JspResourceProvider rp, 
                                    JspResourceProvider rptagfile, 
                                    String sourceFileEncoding, 
                                    boolean xmlStyleSrc, 
                                    Translator.Log a_Log)
    throws FileNotFoundException, 
           IOException, 
           IllegalAccessException, 
           ServletException,
           JspParseException, 
           JspEncodingException, 
           JspCompileException
  {
    String target = targetOrig;

    if (target == null || target.length() == 0)
    {
      throw new IllegalArgumentException("Path cannot be null or zero length");
    }

    // used in creating java code
    String jarName         = null;
    TagLibraryInfo tlib    = null;

    String tagHandlerClass = JspUtil.getTagHandlerClassName (target);
    String tagClassName    = JspUtil.getFullClassNameFromURL (tagHandlerClass);
    String className       = JspUtil.getClassNameFromURL (tagHandlerClass);
    // The package is the full name minus the simple name: "a.b.C" and "C" give "a.b.", which the
    // next step trims to "a.b". A class with no package leaves an empty string, which the trim
    // keeps.
    String pkgName         = tagClassName.substring (0, tagClassName.length () - className.length ());

    // strip off trailing '.'
    pkgName = (pkgName.length() == 0) ? pkgName : pkgName.substring(0, pkgName.length() - 1);

    // filename relative to JSP page root
    String javaClassFilePath
      = JspUtil.encodeToJavaIdentifier (JspUtil.stripTarget (tagHandlerClass).toLowerCase (), '/') + "/" + className + ".class";


    InputStreamReader readS = null;
    if (xmlStyleSrc == false)
      readS = fromReader (rp, target, sourceFileEncoding, jarName);
    PrintWriter writeS;

    // Generated code stays in memory and is written to disk only after translation ends with no
    // collected parse exceptions.
    CharArrayWriter caWriter = new CharArrayWriter();
    writeS = new PrintWriter(caWriter);

    Jsp2JavaParms parmNames = new Jsp2JavaParms();

    parmNames.validate         = false;
    parmNames.tldXmlValidate   = false;
    // Pass a cached config table for faster parsing of taglibs:
    parmNames.cachedConfigTable = CachedConfigTableUtils.getCachedConfigTable( m_Project );
  
    parmNames.packageName = pkgName;
    parmNames.className   = className;
    parmNames.pagePath    = JspUtil.stripTarget( target ) + "/";
    parmNames.extend      = "javax.servlet.jsp.tagext.SimpleTagSupport";
    
    parmNames.staticTextInBytes = false; 
        
    parmNames.sourceFileName    = target;
    parmNames.xmlStyleSrc       = xmlStyleSrc;
    parmNames.tagFileName       = tagFile  ;
    parmNames.tlib              = tlib  ;
    parmNames.tagClassName      = tagClassName ;
    parmNames.jarName           = jarName ;
    parmNames.resourceProvider  = rp;
    parmNames.tagFileRepository = rptagfile;
    parmNames.javaCompiler      = new TagCompiler( m_Project );
    parmNames.tagFileCompiler   = new TagFileCompiler () ;
    parmNames.encoding          = sourceFileEncoding;
    JspCompilerOptions jspCompilerOptions = JspCompilerOptions.getInstance(m_Project); 
    parmNames.requestTimeIntrospection 
                                = jspCompilerOptions.isRequestTimeIntrospection();
    parmNames.forgiveDupDirectiveAttr 
                                = jspCompilerOptions.isForgiveDuplicateDirectiveAttributes();
                                
    parmNames.classLoader = JavaManager.getJavaManager ( m_Project ).getClassLoader();
    
    OracleJsp2Java pageTranslator = new OracleJsp2Java();
    JspMultiExceptionHandler defParExHandler = new JspMultiExceptionHandler(false);

    TranslatorPluginSupport translatorPluginSupport = 
       pageTranslator.getTranslatorPluginSupport();
    // Get rid of any plugins that are (or possibly could have) been registered
    // previously (most likely by a previous Translator invocation):
    translatorPluginSupport.clearPlugins();
    // And register the default parse exception handler:
    translatorPluginSupport.addPlugin( defParExHandler );

    int compire_result =0;

    try
    {
      try
      {
        // A nonzero result selects a .sqlj extension for the generated file below; zero selects
        // .java.
        compire_result=pageTranslator.transform (parmNames, readS, writeS, null, 2);
      }
      catch (JspParseException e)
      {
        throw e;
      }
    }
    catch (Throwable e)
    {
      // When transform throws, collected parse exceptions take precedence: they are logged and
      // null is returned. With none collected, the streams are closed and the original throwable
      // is rethrown to translate's catch.
      if ( defParExHandler.hasExceptions() )
      {
        for ( Iterator i = defParExHandler.getExceptions(); 
              i.hasNext(); 
            )
        {
          handleJspParseException(oSourceFile, 
                                  (JspParseException) i.next(), 
                                  a_Log );
        }
        // we are done with this file
        if ( readS != null )
          readS.close();
        if ( writeS != null )
          writeS.close();
        return null;
      }
      if ( readS != null )
        readS.close();
      if ( writeS != null )
        writeS.close();
      throw e;
    }

    // check for any parse exceptions or errors
    if ( defParExHandler.hasExceptions() )
    {
      // log the errors now
      for ( Iterator i = defParExHandler.getExceptions(); 
            i.hasNext(); 
          )
      {
        // transform can also return normally with exceptions collected. The file is still
        // abandoned, so no source is written or compiled.
        handleJspParseException(oSourceFile, 
                                (JspParseException) i.next(), 
                                a_Log );
      }
      // we are done with this file
      if ( readS != null )
        readS.close();
      if ( writeS != null )
        writeS.close();
      return null;
    }

    if ( readS != null )
      readS.close();
    if ( writeS != null )
      writeS.close();

    String javaPage = null;
    
    // javaClassFilePath ends in the class name plus ".class", so a class Foo gives .../Foo.sqlj or
    // .../Foo.java.
    if(compire_result!=0)
    {
        javaPage = JspUtil.replaceTargetExtension( javaClassFilePath, ".sqlj" );
    }
    else
    {
        javaPage = JspUtil.replaceTargetExtension( javaClassFilePath, ".java" );
    }

    // The writer uses the same encoding the source was read in, and the finally closes it even if
    // the write fails.
    PrintWriter p = rptagfile.toPrintWriter( javaPage, sourceFileEncoding );

    try
    {
      p.write(caWriter.toCharArray());
    } 
    finally
    {
      p.close();
    }

      // The TagCompiler set in parmNames compiles from the tag-file repository just written to. It
      // also receives the translator parameters, whose gensmap and lineMap are passed to addSMAP
      // next.
      parmNames.javaCompiler.compile( javaPage, 
                             compire_result, 
                             sourceFileEncoding, 
                             parmNames.tagFileRepository, 
                             rp,
                             parmNames
                           );
      
      JspPageCompiler.addSMAP(parmNames.gensmap, 
                              parmNames.className, 
                              javaClassFilePath, 
                              parmNames.tagFileRepository, 
                              parmNames.lineMap);
      
      // Return a Storage object corresponding to the Java source file produced
      // by the JSP translator (abstracts things like file/disk based storage,
      // or in memory storage in a buffer).
      String translatedJavaFilePath 
        = rptagfile.translateToAbsolutePath( javaPage );
        
      URL url = URLFactory.newFileURL( translatedJavaFilePath );
      
      // If the IDE already has a node for the generated file, the result wraps that node;
      // otherwise a plain file storage is created for the path.
      Node node = NodeFactory.find( url );
      Storage resultingStorage
        = (node == null) ? Helpers.createFileStorage( translatedJavaFilePath )
                         : new IdeStorage( node );

      resultingStorage.setProperty( "encoding", sourceFileEncoding );

      return resultingStorage;
  }

  private InputStreamReader fromReader( JspResourceProvider rp, 
                                        String target, 
                                        String enc,
                                        String jarName )
    throws FileNotFoundException,IOException
  {
    return rp.fromReader(target, enc);
  }


   private InputStreamReader fromReader( InputStream finp, String enc ) 
      throws FileNotFoundException, IOException, UnsupportedEncodingException
   {
      InputStreamReader inputStreamReader;
      
      if(enc != null)
      {
         inputStreamReader = new InputStreamReader(finp, enc);
      }
      else
      {
         inputStreamReader = new InputStreamReader(finp);
      }

      return inputStreamReader;
  }


  private final void handleJspParseException(oracle.ojc.interfaces.Storage a_oSource, 
                                             JspParseException jpe,
                                             Translator.Log al)
  {
    // An XML parse cause yields one logged error per parser message, each with its own line and
    // column. Any other exception gives a single error with a line number only. A cause with three
    // messages therefore adds three to m_ErrorCount.
    if (jpe.rootCause != null
        && jpe.rootCause instanceof XMLParseException )
    {
      XMLParseException xpe = (XMLParseException)jpe.rootCause;
      for (int idx = 0; idx < xpe.getNumMessages(); idx++)
      {
        al.error( a_oSource,
                  xpe.getLineNumber( idx ),
                  xpe.getColumnNumber( idx ),
                  0,  // offset
                  xpe.getMessage( idx ) );
        m_ErrorCount++;
      }
    }
    else
    {
      al.error( a_oSource,
                jpe.getLineNumber(),
                0, // column number
                0, // offset
                jpe.getErrorMessage() );
      m_ErrorCount++;
    }
  }
 }
