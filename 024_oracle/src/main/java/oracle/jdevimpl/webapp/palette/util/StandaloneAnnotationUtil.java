/*
 * Builds annotation XML files from a palette XML file, one output file per library. Library names
 * come either from the comma-separated list given with -t or, failing that, from the prefix
 * children of every jsplibrary element in the palette file. For each library the palette file is
 * parsed and run through the palette-to-annotation.xsl stylesheet, which is loaded as a resource
 * next to this class and receives the library name as a parameter. The result goes to
 * <library>_annotation.xml, either in the -d directory or beside the palette file.
 */
package oracle.jdevimpl.webapp.palette.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XSLProcessor;
import oracle.xml.parser.v2.XSLStylesheet;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.InputSource;

/**
 * Command-line utility that creates annotation files from a 
 * valid palette.xml file.
 */
public final class StandaloneAnnotationUtil
  {
  /**
   * Stores the output directory, the library names and the palette file.
   */
  private StandaloneAnnotationUtil(String outputDirectory, String libraries, String paletteFile)
    {
    super();
    // A trailing slash is added so getOutputFilename can append the file name directly, e.g. "out"
    // becomes "out/". A null directory becomes "", which getOutputFilename treats as "no directory
    // given".
    m_outputDirectory =
        (outputDirectory == null) ? "" : outputDirectory + "/";
    m_paletteFile = paletteFile;
    m_libraries = libraries;
    }
    
  /**
   * Do the transform
   */
  private void transform() throws Exception 
    {
    // Each library gets its own full transform, so the palette file is parsed once per library and
    // each library writes a separate output file.
    for (Iterator libraries = getLibraries(); libraries.hasNext();)
      {
      String lib  = (String)libraries.next();
      transform(lib, m_paletteFile);
      }
    }

  /*
   * Returns the output file qualified with the directory provided on the 
   * command-line if any.
   */
  private String getOutputFilename(String paletteFile, String library)
    {
    // Without an output directory the file goes beside the palette file. For example, on a
    // platform whose separator is '/', "a/b/palette.xml" with library "html" gives
    // "a/b/html_annotation.xml". A bare "palette.xml" gives "html_annotation.xml" relative to the
    // working directory.
    if ((m_outputDirectory == null) || "".equals(m_outputDirectory))
      {
      int lastSlash = paletteFile.lastIndexOf(File.separatorChar);
      if (lastSlash < 0)
        {
        return library + "_annotation.xml";
        }
      return paletteFile.substring(0, lastSlash) +
          File.separator + library + "_annotation.xml";
      }
    else
      {
      return m_outputDirectory + library + "_annotation.xml";
      }
    }

  /*
   * Transform the supplied file
   */
  private void transform(String library, String paletteFile) throws Exception
    {
    System.out.println("Transforming " + library);

    XSLProcessor xslProcessor = new XSLProcessor(); 
    // XSLT parameter values are evaluated as XPath expressions, so the quotes make the library
    // name a string literal rather than a path.
    String libParamValue = "'" + library + "'";
    xslProcessor.setParam("http://xmlns.oracle.com/bali/xml/metadata", 
                          "library", libParamValue); 
    
    // The Class object is looked up once and cached in a static field that die() also uses.
    // getResource then resolves the stylesheet name relative to this class's package.
    Class c = standaloneAnnotationUtilClass;
    if(c==null)
    {
      c = classForName("oracle.jdevimpl.webapp.palette.util.StandaloneAnnotationUtil");
      standaloneAnnotationUtilClass = c;
    }
    URL r = c.getResource("palette-to-annotation.xsl");
    XSLStylesheet s = xslProcessor.newXSLStylesheet(r);
    String dest = getOutputFilename(paletteFile, library);
  
    System.out.println(dest);
    FileReader paletteInput =
         new FileReader(new File(paletteFile));
    DOMParser parser = new DOMParser();
    try
      {
      parser.parse(new InputSource(paletteInput));
      }
    finally
      {
      paletteInput.close();
      }
    File out = new File(dest);
    // make sure the directories are created
    File parent = out.getParentFile();
    // getParentFile returns null when the destination has no directory part, such as
    // "html_annotation.xml", so there is nothing to create.
    if (parent != null)
      {
      parent.mkdirs();
      }
    PrintWriter output = new PrintWriter(new FileWriter(out));
    try
      {
      xslProcessor.processXSL(s, parser.getDocument(), output);
      }
    finally
      {
      output.close();
      }
    }
 
  /**
   * Prints the usage line and ends the process with status 1, so callers in main never continue
   * past it.
   */
  private static void die()
    {
    System.err.println("Usage:");
    PrintStream err = System.err;
    StringBuffer buffer = new StringBuffer();
    Class c = standaloneAnnotationUtilClass;
    if(c==null)
    {
      c = classForName("oracle.jdevimpl.webapp.palette.util.StandaloneAnnotationUtil");
      standaloneAnnotationUtilClass= c;
    }
    err.println(buffer.append(c.getName()).append(" [-clean] [-d <output directory>] [-t <commaSeperatedlibraryNames>] <palette-filename>").toString());
    System.exit(1);
    }
 
  /*
   * Main entry point for the transform.
   */
  public static void main(String args[]) throws Exception
    {
    // Options are recognised only in the fixed order -clean, -d, -t, then the palette file. Each
    // length check comes before reading args[currentArg] so that a missing argument prints usage
    // instead of throwing. For example, {"-d","out","p.xml"} gives outputDir "out" and palette
    // file "p.xml".
    int currentArg = 0;
    boolean clean = false;
    String outputDir = null;
    String library = null;
    if (currentArg == args.length)
      {
      die();
      }
    if ("-clean".equalsIgnoreCase(args[currentArg]))
      {
      ++currentArg;
      clean = true;
      }
    if (currentArg == args.length)
      {
      die();
      }
    if ("-d".equalsIgnoreCase(args[currentArg]))
      {
      ++currentArg;
      if (currentArg == args.length)
        {
        die();
        }
      outputDir = args[currentArg++];
      }
    if (currentArg == args.length)
      {
      die();
      }
    if ("-t".equalsIgnoreCase(args[currentArg]))
      {
      ++currentArg;
      if (currentArg == args.length)
        {
        die();
        }
      library = args[currentArg++];
      }
    if (currentArg == args.length)
      {
      die();
      }
    String paletteFile = args[currentArg++];
    if (currentArg > args.length)
      {
      die();
      }

    StandaloneAnnotationUtil builder = new StandaloneAnnotationUtil(outputDir, library, paletteFile);
    // Any failure during the transform is printed to standard error and main then returns
    // normally.
    try
      {
      builder.transform();
      }
    catch (Exception e)
      {
      System.err.println("Failed to create annotation from "+ paletteFile);
      System.err.println(e.getMessage());
      }
    }


  /*
   *  Return the set of library names from a palette file
   */
  private Iterator getLibraries() throws Exception
    {
    if(m_libraries != null)
    {
      // StringTokenizer skips empty tokens and does not trim, so "a,,b" yields "a" and "b", while
      // "a, b" yields "a" and " b".
      StringTokenizer libTokens = new StringTokenizer(m_libraries, ",");
      ArrayList librariesList = new ArrayList();
      while (libTokens.hasMoreTokens())
      {
        librariesList.add(libTokens.nextToken());
      }
      return(librariesList.iterator());
    }
    else
    {
      FileInputStream is = new FileInputStream(m_paletteFile);
      try
        {
        return parsePaletteFile(new InputSource(is));
        }
      finally
        {
        is.close();
        }
    }
    }

  /*
   * Parse the supplied palette file and return an 
   * iterator containing the set of libraries
   */
  private Iterator parsePaletteFile(InputSource in) throws Exception
    {
    DOMParser parser = new DOMParser();
    parser.parse(in);
    Document doc = parser.getDocument();
    Element root = doc.getDocumentElement();
  
    ArrayList libs = new ArrayList();
  
    // getElementsByTagName matches jsplibrary elements at any depth below the root, in document
    // order.
    NodeList libraryNodes = root.getElementsByTagName("jsplibrary");
  
    for (int i= 0; i < libraryNodes.getLength(); i++)
      {
      Node libNode = libraryNodes.item(i);
      NodeList libParts = libNode.getChildNodes();
      for(int j=0; j < libParts.getLength(); j++)
        {
        Node part = libParts.item(j);
        if("prefix".equals(part.getNodeName()))
          {
          // If a prefix element has several text children, only the last one, trimmed, is kept. If
          // it has none, an empty name is added. Every prefix element adds one entry, so duplicate
          // names are kept.
          String name = "";
          NodeList textNodes = part.getChildNodes();
          for(int k=0; k < textNodes.getLength(); k++)
            {
            Node node = textNodes.item(k);
            if(node.getNodeType() == Node.TEXT_NODE)
              {
              name = ((Text)node).getData();
              name = name.trim();
              }
            }
          libs.add(name);
          }
        }
      }
    return libs.iterator();
    }

  private String m_outputDirectory;
  private String m_paletteFile;
  private String m_libraries;
  private static Class standaloneAnnotationUtilClass;

  /**
   * Loads the named class, turning a ClassNotFoundException into a
   * NoClassDefFoundError.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      // The checked exception is rethrown as an Error so callers need no throws clause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  }
