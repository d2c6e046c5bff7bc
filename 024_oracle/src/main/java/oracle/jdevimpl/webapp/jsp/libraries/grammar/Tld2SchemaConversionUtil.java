/*
 * Converts JSP tag library descriptors (TLDs) into XML Schema. It parses the TLD with a DOM parser
 * primed with the DTD for its version, then runs a version-specific XSL stylesheet over the
 * document. The transform methods write the schema to a caller's stream. The grammar methods
 * instead pipe the stylesheet output on a second thread into a Xerces schema loader and wrap the
 * result in an OracleSchema. The parsers, the XSL processor and the looked-up Class objects sit in
 * static fields shared by every call, and the processor's parameters are reset before each use.
 * main runs one file-to-file conversion through transform.
 */
package oracle.jdevimpl.webapp.jsp.libraries.grammar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;
import java.net.URL;

import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.schema.OracleSchema;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.DTD;
import oracle.xml.parser.v2.XSLProcessor;
import oracle.xml.parser.v2.XSLStylesheet;

import org.apache.xerces.impl.xs.XMLSchemaLoader;
import org.apache.xerces.xni.grammars.XSGrammar;
import org.apache.xerces.xni.parser.XMLInputSource;
import org.xml.sax.InputSource;

public final class Tld2SchemaConversionUtil {
  
  /**
   * Set by the constructor to end in "/", so getOutputFilename can append a file name straight
   * onto it.
   */
  private String m_outputDirectory;
  private String m_tldFile;
  
  /**
   * Created on first use and reused, so each call's parameters overwrite those of the call before.
   */
  private static XSLProcessor      s_XSLProcessor;

  /**
   * Version codes. _TLD_2_0 shares the 1.2 DTD parser in getDOMParser but gets its own stylesheet
   * in getXSL.
   */
  private static final int _TLD_1_1 = 0x1;
  private static final int _TLD_1_2 = 0x2;
  private static final int _TLD_2_0 = 0x3;
  /**
   * Each parser is built lazily, once per DTD. s_Tld20Parser is not assigned in this class,
   * because 2.0 uses s_Tld12Parser.
   */
  private static DOMParser  s_Tld11Parser;
  private static DOMParser  s_Tld12Parser;
  private static DOMParser  s_Tld20Parser;
  /**
   * Cached results of loadClass, used to resolve DTD and stylesheet resources relative to each
   * class's package.
   */
  private static Class conversionUtilClass;
  private static Class tldUtilsClass;

  
  
  private Tld2SchemaConversionUtil(String outputDirectory, String tldFile) {
    // With no -d option the output goes under "D:/". Otherwise a "/" is appended, so "out" becomes
    // "out/".
    m_outputDirectory = (outputDirectory == null)?"D:/":outputDirectory+"/" ;
    m_tldFile = tldFile;
  }
  
  
  private String getOutputFilename(String tldFile) {
    int lastSlash = tldFile.lastIndexOf(File.separatorChar);
    int dotIndex = tldFile.lastIndexOf('.');

    // The substring starts at the separator itself, so it is kept in the name. For "/a/b/c.tld",
    // lastSlash is 4 and dotIndex is 6, giving "/c", and with "out/" the result is "out//c.xsd". A
    // name with no '.' makes dotIndex -1, and substring throws.
    String tldName = tldFile.substring((lastSlash == -1)?0:lastSlash, dotIndex);

    if ((m_outputDirectory != null) && !"".equals(m_outputDirectory)) {
    return m_outputDirectory + tldName + ".xsd";
    }
    
    return tldFile.substring(0, lastSlash) + File.separator + tldName + ".xsd";
  }
  
  
  private void transform() throws Exception {
    System.out.println("Transforming " + m_tldFile);
    File in = new File(m_tldFile);
    FileInputStream tldSource = new FileInputStream(in);
    try {
    
    String destFile = getOutputFilename(m_tldFile);
    System.out.println(destFile);
    File out = new File(destFile);
    // Creates any missing output directories before the stream is opened, since FileOutputStream
    // does not create them.
    out.getParentFile().mkdirs();
    FileOutputStream schemaDestination = new FileOutputStream(out);
    try {

    String tldURI = "unknown";
   
    // The command-line path always uses the 1.2 conversion, with both metadata flags on and
    // "unknown" as the namespace URI.
    transform12Tld(tldSource, tldURI, schemaDestination, true, true);
    } finally {
      schemaDestination.close();
    }
    } finally {
      tldSource.close();
    }
  }

  
  /**
   * Returns the shared processor with three stylesheet parameters set. Each value is wrapped in
   * single quotes so XSLT reads it as a string literal. For example, generateMetadata true becomes
   * "'true'".
   */
  private static XSLProcessor getXSLProcessor(final String tldURI, boolean generateMetadata, boolean generateWebAppMetadata) throws Exception {
    if (null == s_XSLProcessor) {
      s_XSLProcessor = new XSLProcessor();
    }
    
    //pass the URI to the XSL processor, so the appropriate targetNamespace can be set
    String uriParamValue = "'" + tldURI + "'"; //"target=/prefix/ns" will be interpreted as an XPath expression, which in this case matches a node called "ns"
    s_XSLProcessor.setParam("http://xmlns.oracle.com/bali/xml/metadata", "uri", uriParamValue);


    String mdParamValue = "'" + (generateMetadata?"true":"false") + "'"; 
    s_XSLProcessor.setParam("http://xmlns.oracle.com/bali/xml/metadata", "metadata", mdParamValue);

    String webappmdParamValue = "'" + (generateWebAppMetadata?"true":"false") + "'"; 
    s_XSLProcessor.setParam("http://xmlns.oracle.com/bali/xml/metadata", "webappmd", webappmdParamValue);

    return s_XSLProcessor;
  }


  /**
   * Picks the cached parser by version: 1.1 gets the 1.1 DTD, and 1.2, 2.0 or any other code gets
   * the 1.2 DTD. The parser is built on first request.
   */
  private static DOMParser getDOMParser(int tldVersion) throws Exception {
    
    DOMParser parser = null;
    switch(tldVersion) {
      case _TLD_1_1 :
         if (s_Tld11Parser == null) {
            Class cls = tldUtilsClass;
            if(cls == null){
               cls = loadClass("oracle.jdevimpl.webapp.jsp.libraries.TldUtils");
               tldUtilsClass = cls;
             }
            URL dtdURL = cls.getResource("web-jsptaglibrary_1_1.dtd");
            s_Tld11Parser = _getDOMParser(dtdURL, "taglib");
         }
         parser = s_Tld11Parser;
         break;
     case _TLD_2_0 :
     case _TLD_1_2 :
       if (s_Tld12Parser == null) {
         Class cls = tldUtilsClass;
         if(cls == null){
            cls = loadClass("oracle.jdevimpl.webapp.jsp.libraries.TldUtils");
            tldUtilsClass = cls;
          }
         URL dtdURL = cls.getResource("web-jsptaglibrary_1_2.dtd");
         s_Tld12Parser = _getDOMParser(dtdURL, "taglib");
      }
      parser = s_Tld12Parser;
      break;
      default:
      //use TLD 1.2 by default
       if (s_Tld12Parser == null) {
         Class cls = tldUtilsClass;
         if(cls == null){
            cls = loadClass("oracle.jdevimpl.webapp.jsp.libraries.TldUtils");
            tldUtilsClass = cls;
          }
         URL dtdURL = cls.getResource("web-jsptaglibrary_1_2.dtd");
         s_Tld12Parser = _getDOMParser(dtdURL, "taglib");
      }
      parser = s_Tld12Parser;
      break;


    
    }
    // Clears state left by an earlier parse, because the same parser instance is handed to every
    // caller of that version.
    parser.reset();
    return parser;
  }

  
  /**
   * Maps the version to its stylesheet: 1.1 to tld11, 2.0 to tld20, and anything else to tld12.
   * Each name is resolved as a resource beside this class.
   */
  private static URL getXSL(int tldVersion) {
    
    switch (tldVersion) {
      case _TLD_1_1 : 
      {
         Class cls = conversionUtilClass;
         if(cls == null){
            cls = loadClass("oracle.jdevimpl.webapp.jsp.libraries.grammar.Tld2SchemaConversionUtil");
            conversionUtilClass = cls;
         }
         return cls.getResource("tld11-to-schema.xsl");
      }
      case _TLD_2_0:
        {
           Class cls = conversionUtilClass;
           if(cls == null){
              cls = loadClass("oracle.jdevimpl.webapp.jsp.libraries.grammar.Tld2SchemaConversionUtil");
              conversionUtilClass = cls;
           }
           return cls.getResource("tld20-to-schema.xsl");
        }
      default :
      {
        // use TLD 1.2 by default

         Class cls = conversionUtilClass;
         if(cls == null){
            cls = loadClass("oracle.jdevimpl.webapp.jsp.libraries.grammar.Tld2SchemaConversionUtil");
            conversionUtilClass = cls;
         }
         return cls.getResource("tld12-to-schema.xsl");
      }
    }
  }
  
  
  private static DOMParser _getDOMParser(URL dtdURL, String root) throws Exception {
    DOMParser parser = new DOMParser();    
    // If the DTD resource was not found, the URL is null and a plain parser without a preset
    // doctype is returned.
    if(dtdURL != null){
       parser.parseDTD(dtdURL, root);    
       DTD dtd = parser.getDoctype();    
       parser.setDoctype(dtd);
    }
    return parser;
  }

  
  public static void transform20Tld(InputStream tldSource, String tldURI, OutputStream schemaDestination, boolean generateMetadata, boolean generateWebAppMetadata) throws Exception {
    transformTld(tldSource, tldURI, schemaDestination, _TLD_2_0, generateMetadata, generateWebAppMetadata);
  }

  
  public static void transform12Tld(InputStream tldSource, String tldURI, OutputStream schemaDestination, boolean generateMetadata, boolean generateWebAppMetadata) throws Exception {
    transformTld(tldSource, tldURI, schemaDestination, _TLD_1_2, generateMetadata, generateWebAppMetadata);
  }

  
  public static void transform11Tld(InputStream tldSource, String tldURI, OutputStream schemaDestination,  boolean generateMetadata, boolean generateWebAppMetadata) throws Exception {
    transformTld(tldSource, tldURI, schemaDestination, _TLD_1_1, generateMetadata, generateWebAppMetadata);
  }


  private static void transformTld(InputStream tldSource, 
                                   String tldURI, 
                                   OutputStream schemaDestination, 
                                   int tldVersion,
                                   boolean generateMetadata,
                                   boolean generateWebAppMetadata) throws Exception
  {
    //parse the TLD into a document
    DOMParser parser = getDOMParser(tldVersion);
    // The parsed document stays inside the shared parser and is read back with getDocument when
    // the stylesheet runs.
    parser.parse(new InputSource(tldSource));

    //prepare the XSL transformer
    XSLProcessor xslp = getXSLProcessor(tldURI, generateMetadata, generateWebAppMetadata);

    //pass the URI to the XSL processor, so the appropriate targetNamespace can be set
    String uriParamValue = "'" + tldURI + "'"; //"target=/prefix/ns" will be interpreted as an XPath expression, which in this case matches a node called "ns"
    xslp.setParam("http://xmlns.oracle.com/bali/xml/metadata", "uri", uriParamValue);

    URL xsl = getXSL(tldVersion);
    
    //build the XSL stylesheet
    XSLStylesheet sheet = xslp.newXSLStylesheet(xsl);
    
    //transform the tld into a schema
    xslp.processXSL(sheet, parser.getDocument(), schemaDestination);
  }


  public static Grammar transformTld11ToGrammar(InputStream tldSource, String tldURI, URL tldLocation, boolean generateMetadata, boolean generateWebAppMetadata) throws Exception {
    return transformTldToGrammar(tldSource, tldURI, tldLocation, _TLD_1_1, generateMetadata, generateWebAppMetadata);
  }


  public static Grammar transformTld12ToGrammar(InputStream tldSource, String tldURI, URL tldLocation, boolean generateMetadata, boolean generateWebAppMetadata) throws Exception {
    return transformTldToGrammar(tldSource, tldURI, tldLocation, _TLD_1_2, generateMetadata, generateWebAppMetadata);
  }


  public static Grammar transformTld20ToGrammar(InputStream tldSource, String tldURI, URL tldLocation, boolean generateMetadata, boolean generateWebAppMetadata) throws Exception {
    return transformTldToGrammar(tldSource, tldURI, tldLocation, _TLD_2_0, generateMetadata, generateWebAppMetadata);
  }


  /**
   * Parses the TLD and prepares the stylesheet as transformTld does. The XSL output is then fed
   * through a pipe to XMLSchemaLoader instead of a file. A background thread writes into the pipe
   * while this thread reads from it.
   */
  private static Grammar transformTldToGrammar(InputStream tldSource, String tldURI, URL tldLocation, int tldVersion, boolean generateMetadata, boolean generateWebAppMetadata) throws Exception {
    //parse the TLD into a document
    final DOMParser parser = getDOMParser(tldVersion);
    parser.parse(new InputSource(tldSource));

    //prepare the XSL transformer
    final XSLProcessor xslp = getXSLProcessor(tldURI, generateMetadata, generateWebAppMetadata);

    //build the XSL stylesheet
    URL xsl = getXSL(tldVersion);
    final XSLStylesheet sheet = xslp.newXSLStylesheet(xsl);
    
    // A string literal is interned by Java, so the "SEMAPHOR" literal used in the finally block
    // below is this same object. That is why locking and notifying on the literal there reaches
    // this thread's wait.
    final Object READING_COMPLETED = "SEMAPHOR";
    final PipedOutputStream xslOut = new PipedOutputStream();
    final PipedInputStream xslIn = new PipedInputStream(xslOut);
    // Single-element arrays let the anonymous Runnable hand its exception and completion flag back
    // through captured final locals.
    final Exception[] exc = new Exception[1];
    final boolean[] readDone = new boolean[1];

    Thread xsltThread = new Thread(new Runnable() {
      public void run() {
        try {
          try {
            // The pipe has a bounded buffer, so this write blocks until the loader reads. That is
            // why the transform must run on a thread other than the reader.
            xslp.processXSL(sheet, parser.getDocument(), xslOut);
            xslOut.flush();
          }
          finally {
            // closed on failure too, so the reader sees the end of the schema
            xslOut.close();
          }
        }
        catch (Exception e) {
          exc[0] = e;
        }
        // After writing, the thread waits until the reader sets readDone. The loop guards against
        // spurious wakeups, and an interrupt simply ends the wait and the thread.
        synchronized (READING_COMPLETED) {
          try {
            while (!readDone[0]) {
              READING_COMPLETED.wait();
            }
          }
          catch (InterruptedException ex) {
          }
        }
      }
    });
  
    xsltThread.start(); //pump the XSL Transformer
    
    OracleSchema[] grammars;
    try {
      // The schema is read from the pipe while the transform thread writes it.
      XSGrammar schema = (XSGrammar) new XMLSchemaLoader().loadGrammar(
        new XMLInputSource(null, tldLocation.toExternalForm(), null, xslIn, null));
      // The Xerces grammar is converted to an XSModel and wrapped with the namespace URI and TLD
      // location.
      grammars = new OracleSchema[] { new OracleSchema(schema.toXSModel(), tldURI, tldLocation) };
    }
    finally {
      // Runs even if reading fails: closing the pipe stops a transform thread still writing, and
      // the transform thread waiting on the shared literal is woken.
      xslIn.close();
      synchronized ("SEMAPHOR") {
        readDone[0] = true;
        "SEMAPHOR".notifyAll();
      }
    }
    // An exception thrown by the transform thread is rethrown here to the caller, once the thread
    // has ended, so one it records after the schema was read is not missed.
    xsltThread.join();
    if (exc[0] != null) {
      throw exc[0];
    }
    
    
    //get the grammar that we care about
    for (int i=0; i < grammars.length; i++) {
      if (grammars[i].getLocation().equals(tldLocation)) {
        return grammars[i];
      }
    }

    //no grammar matches the location
    return null;
  }


  /**
   * Prints the usage line naming this class and ends the JVM with status 1.
   */
  private static void die() {
    System.err.println("Usage:");
    PrintStream err = System.err;
    StringBuffer buffer = new StringBuffer();
    Class cls = conversionUtilClass;
    if (cls == null) {
      cls = loadClass("oracle.jdevimpl.webapp.jsp.libraries.grammar.Tld2SchemaConversionUtil");
      conversionUtilClass = cls;
    }
    err.println(buffer.append(cls.getName())
                      .append(" [-clean] [-d <output directory>] <palette-filename>")
               .toString());
    System.exit(1);
  }
  
  
  /**
   * Arguments are read in a fixed order: an optional "-clean", an optional "-d <dir>", then the
   * TLD file. Both flags match case-insensitively. For example, "-d out x.tld" sets outputDir to
   * "out" and tldFile to "x.tld". Arguments after the TLD file are not read.
   */
  public static void main(String[] args) throws Exception {
    int currentArg = 0;
    
    boolean clean = false;
    String outputDir = null;
    
    if (currentArg == args.length) {
      die();
    }
    
    if ("-clean".equalsIgnoreCase(args[currentArg])) {
      currentArg++;
      clean = true;
    }
    
    if (currentArg == args.length) {
      die();
    }
    
    if ("-d".equalsIgnoreCase(args[currentArg])) {
      currentArg++;
      if (currentArg == args.length) {
        die();
      }
      outputDir = args[currentArg++];
    }
    
    if (currentArg == args.length) {
      die();
    }
    
    if (currentArg == args.length) {
      die();
    }
    String tldFile = args[currentArg++];
    if (currentArg > args.length) {
      die();
    }
    
    try {
      Tld2SchemaConversionUtil builder = 
        new Tld2SchemaConversionUtil(outputDir, tldFile);
      builder.transform();
    }
    catch (Exception e) {
      // Any conversion failure is reported with its message, and the JVM exits with status 1.
      System.err.println("Failed to create annotation from " + tldFile);
      System.err.println(e.getMessage());
      System.exit(1);
    }
  }
  
    //--------------------------------------------------------------------------

    static Class loadClass(String className) {
        try {
            // A missing class is rethrown as NoClassDefFoundError, an Error, so callers need no
            // checked-exception handling.
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

}
