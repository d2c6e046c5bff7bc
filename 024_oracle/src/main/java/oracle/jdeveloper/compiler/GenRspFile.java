/*
 * Turns an IDE project file into a compiler response file: one option per line, written to a named
 * file or to standard output. main loads ide.properties to set the Ide.GlobalIgnoreListFilters
 * system property, then processJpr reads the project into a CompilerInfo. buildResponseFile then
 * prints that CompilerInfo as options. Library descriptors for the JDK and for URL-referenced
 * libraries are parsed lazily, while the class path is built, through processLibrary and
 * retrievePathList. A referenced project is opened on its own only to read its output directory.
 */
package oracle.jdeveloper.compiler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

import oracle.ide.marshal.xml.HashStructureIO;
import oracle.ide.model.ContentSet;
import oracle.ide.model.ProjectContent;
import oracle.ide.net.URLFactory;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.ListStructure;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.NSResolver;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLNode;
import oracle.xml.parser.v2.XMLParseException;
import oracle.xml.parser.v2.XSLException;

import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class GenRspFile
{
  // true : on entree, GenRspFile doit recevoir le path des .java
  // false: le repertoire source est celui du projet
  private static final boolean COMPILE_BY_FILE = false;
  private static final String BASE_NAMESPACE_URI = "http://xmlns.oracle.com/jdeveloper/10130/";
  private static final String ROOT_QNAME = "jpr:project";
  /**
   * Set once in the static block below to the base URI followed by "project". Both project readers
   * use it to open project documents with the root element ROOT_QNAME.
   */
  private static final String NAMESPACE_URI;

  static
  {
    NAMESPACE_URI = toNamespaceURI("project");
  }

  /**
   * Mutable holder that processJpr fills and buildResponseFile reads. In sourcePaths and packages
   * each key maps to itself, so a duplicate entry collapses into one. In librariesRefMap a value
   * is either the String id, as a placeholder, or the String[] class path resolved for that id.
   */
  private static class CompilerInfo {
    boolean debugInfo;
    boolean showWarnings;
    boolean showPartialImportWarnings;
    boolean showUnusedImportWarnings;
    boolean showObjectDotStaticWarnings;
    boolean showDeprecations;
    boolean showSelfDeprecations;
    boolean useJavac;
    String  source;
    String  target;
    String  internalEncoding;
    String[] copyRes;
    String[] excludedClasses;
    HashMap sourcePaths;
    HashMap packages;
    String outputDirectory;
    ArrayList dependentProjectsOutputDirs;
    URL[] additionalClassPath;
    ArrayList librariesRefUrl;
    HashMap librariesRefMap;
    URL jdkRefUrl;
  };
  
  private GenRspFile() {}

  private static String toNamespaceURI(String documentID)
  {
    StringBuffer buf = new StringBuffer(BASE_NAMESPACE_URI);
    buf.append(documentID);
    return buf.toString();
  }

  /*
   * Retrieve strings for path entries in XML file
   * Relative paths are expanded to path names using
   * rootPath as base. rootPath should be a directory.
   */
  private static String[] retrievePathList(XMLDocument doc, 
                                           String classpathPath,
                                           NSResolver nsResolver, 
                                           String rootPath)
  {
    try {
      // Each selected node is expected to be a path attribute, so getNodeValue gives the raw path
      // text.
      NodeList pathElems = doc.selectNodes(classpathPath, nsResolver);
      int numPathElems = pathElems.getLength();
      String[] paths = new String[numPathElems];
      for(int i = 0; i < numPathElems; i++) {
        XMLNode pathElemText = (XMLNode)pathElems.item(i);
        String pathName = pathElemText.getNodeValue();
        // pathName may contain "." or ".."
        if (!(new File(pathName)).isAbsolute()) {
          File file = new File(rootPath, pathName);
          paths[i] = file.getPath();  // XXX should normalize pathnames!
        } else {
          paths[i] = pathName;
        }
      }
      return paths;
    } catch (XSLException e) {
      e.printStackTrace();
    }
    // Reached only after an XSLException; callers treat null as "library not found" and print a
    // warning.
    return null;
  }


  /**
   *  Used to process jdk xml and library xml.
   */
  private static String[] processLibrary(URL libraryURL, final String nodeName,
                                         String pathListPath)
  {
    String[] result = null;
    
    try {
      // The file is located from the URL's path part only, so the URL is expected to point at a
      // local file.
      File libraryFile = new File(libraryURL.getPath());
      DOMParser domParser = new DOMParser();
      // Relative class path entries in the descriptor resolve against the directory that holds the
      // descriptor, not against the working directory.
      String canonicalLibraryPath = libraryFile.getParentFile()
                                               .getPath();

      InputStream in = new FileInputStream(libraryFile);
      try {
        domParser.parse(in);
      } finally {
        in.close();
      }
      
      XMLDocument doc = domParser.getDocument();

      // Maps the prefix "lib" used in pathListPath to the namespace built from nodeName; the XPath
      // query gets no namespace for any other prefix.
      NSResolver nsResolver = 
        new NSResolver() {
        
          public String resolveNamespacePrefix(String prefix)
          {
            if ("lib".equals(prefix)) {
              return toNamespaceURI(nodeName);
            }
            else
              return null;
          }
        };
        
      result = retrievePathList(doc, pathListPath, nsResolver,
                                canonicalLibraryPath);
      
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } catch (XMLParseException e) {
      e.printStackTrace();
    } catch (SAXException e) {
      e.printStackTrace();
    }
    
    // Any I/O or parse failure is printed and leaves result null.
    return result;
  }

  private static void processJpr(File jprFile, CompilerInfo ci)
  {
    HashStructureIO hsIO = 
      new HashStructureIO(NAMESPACE_URI, ROOT_QNAME);

    try {

      HashStructure hs = HashStructure.newInstance();
      hsIO.open(URLFactory.newFileURL(jprFile.getPath()), hs);

      // Both maps are created fresh here before any entry is added, so buildResponseFile can rely
      // on them being non-null once this method has succeeded.
      ci.sourcePaths = new HashMap();
      if (!COMPILE_BY_FILE) {
        ci.packages = new HashMap();
      }

      ProjectContent projectContent = ProjectContent.getInstance(hs);
      ListStructure csList = projectContent.getContentSetList();
      // When the project names no content set, a default entry is added before getAllContents is
      // called, so the composite is computed over at least that entry.
      if (csList.size() == 0) {
        csList.add("oracle.jdeveloper.model.PathsConfiguration/javaContentSet");
      }

      ContentSet composite = projectContent.getAllContents();

      URL[] urls = composite.getAllRootDirs().getEntries();
      for (int i = 0; urls != null && i < urls.length; ++i) {
        File dir = new File(urls[i].getPath());
        // Only root URLs that exist as directories on disk become -sourcepath entries.
        if (dir.isDirectory()) {
          String path = dir.getPath();
          ci.sourcePaths.put(path, path);
        }
      }

      if (!COMPILE_BY_FILE) {
        Iterator urlIter = composite.urlIterator("");
        while (urlIter.hasNext()) {
          URL url = (URL) urlIter.next();
          String relPath = composite.toRelativePath(url);

          // The package is the directory part of the path relative to a source root. For example
          // "com/acme/util/Tool.java" gives "com/acme/util", which is later printed as
          // "com.acme.util". A file at the root has no '/' and is skipped. A directory part
          // containing '.' is also skipped.
          int idx = relPath.lastIndexOf('/');
          String pkgName = (idx > 0) ? relPath.substring(0, idx) : null;

          if (pkgName != null && pkgName.indexOf('.') < 0) {
            ci.packages.put(pkgName, pkgName);
          }
        }
      }


      
      HashStructure jpl = hs.getHashStructure("oracle.jdevimpl.config.JProjectLibraries");
      ListStructure ls;
      if (jpl != null) {
        // Read only when the libraries section exists; otherwise the JDK and library fields stay
        // null and buildResponseFile skips them.
        ci.jdkRefUrl = jpl.getURL("jdkReference/id");
        ci.librariesRefUrl = new ArrayList();
        ci.librariesRefMap = new HashMap();
        
        ls = jpl.getListStructure("libraryReferences");
        if (ls != null) for (int i = 0; i < ls.size(); i++) {
          HashStructure libRef = (HashStructure)ls.get(i);
          Object obj = libRef.getObject("id");
          // A URL id names a library descriptor file that is parsed later. A String id names a
          // definition inside this project, so it is stored mapped to itself until the loop below
          // replaces it.
          if (obj instanceof URL) {
            ci.librariesRefUrl.add(obj);
          } else if (obj instanceof String) {
            ci.librariesRefMap.put(obj, obj);
          } else {
            System.out.println("libraryReferences: unknown reference type --> " + obj.getClass().toString());
          }
        }
        
        ls = jpl.getListStructure("internalDefinitions/libraryDefinitions");
        if (ls != null) for (int i = 0; i < ls.size(); i++) {
          HashStructure libDef = (HashStructure)ls.get(i);
          Object obj = libDef.getObject("id");
          // Only a still-unresolved placeholder is replaced, so an id keeps the first definition
          // that has a classPath. A reference with no such definition keeps its String value and
          // is reported as undefined when the classpath is built.
          if (obj instanceof String && 
              ci.librariesRefMap.get(obj) != null && 
              ci.librariesRefMap.get(obj).equals(obj)) {
            ListStructure sp = libDef.getListStructure("classPath");
            if (sp != null) {
              String[] list = new String[sp.size()];
              for (int j = 0; j < sp.size(); j++) {
                // Each class path entry is a URL that is reduced to a platform file path.
                list[j] = (new File(((URL)sp.get(j)).getPath())).getPath();
              }
              ci.librariesRefMap.put(obj, list);
            }
          } else {
            System.out.println("internalDefinitions/libraryDefinitions: unknown id type --> " + obj.getClass().toString());
          }
        }
      }

      HashStructure ojcOptions = 
        hs.getHashStructure("oracle.jdeveloper.compiler.OjcConfiguration");
      assert ojcOptions != null;
      // Each flag falls back to the default shown when the project does not set it; source, target
      // and encoding stay null when absent and are then omitted from the output.
      ci.debugInfo = ojcOptions.getBoolean("debugInformation", true);
      ci.showWarnings = ojcOptions.getBoolean("showWarnings", true);
      ci.showPartialImportWarnings = ojcOptions.getBoolean("showPartialImportWarnings", false);
      ci.showUnusedImportWarnings = ojcOptions.getBoolean("showUnusedImportWarnings", false);
      ci.showObjectDotStaticWarnings = ojcOptions.getBoolean("showObjectDotStaticWarnings", false);
      ci.showDeprecations = ojcOptions.getBoolean("showDeprecations", true);
      ci.showSelfDeprecations = ojcOptions.getBoolean("showSelfDeprecations", true);
      ci.useJavac = ojcOptions.getBoolean("useJavac", false);
      ci.source = ojcOptions.getString("source");
      ci.target = ojcOptions.getString("target");
      ci.internalEncoding = ojcOptions.getString("internalEncoding");
      ls = ojcOptions.getListStructure("copyRes");
      // When the list is absent an empty array is used, so buildResponseFile never sees null for
      // copyRes or excludedClasses after this point.
      ci.copyRes = new String[(ls != null) ? ls.size() : 0];
      if (ls != null) ls.toArray(ci.copyRes);
      ls = ojcOptions.getListStructure("excludedClasses");
      ci.excludedClasses = new String[(ls != null) ? ls.size() : 0];
      if (ls != null) ls.toArray(ci.excludedClasses);
      
      HashStructure jpp = 
        hs.getHashStructure("oracle.jdevimpl.config.JProjectPaths");
      assert jpp != null;
      // The output directory URL is converted to a native file path; it becomes both the -d option
      // and the first class path entry.
      ci.outputDirectory = (new File(jpp.getURL("outputDirectory")
                                  .getPath())).getPath();
      // refs to dependent projects
      ListStructure dependencies = 
        hs.getListStructure("oracle.ide.model.DependencyConfiguration/dependencyList");
      // The list is created only when dependencies exist, which is why buildResponseFile checks it
      // for null.
      if (dependencies != null && dependencies.size() > 0) {
        ci.dependentProjectsOutputDirs = new ArrayList();
        Iterator depIter = dependencies.iterator();
        while (depIter.hasNext()) {
          HashStructure depHash = (HashStructure)depIter.next();
          URL depURL = depHash.getURL("sourceURL");
          if (depURL != null) {
            // A dependency whose project cannot be read, or has no output directory, yields null
            // and is left out.
            String outputDirStr = getOutputDirectoryStr(depURL);
            if (outputDirStr != null) {
              ci.dependentProjectsOutputDirs.add(outputDirStr);
            }
          }
        }
      }
      ls = jpp.getListStructure("additionalClassPath");
      ci.additionalClassPath = new URL[(ls != null) ? ls.size() : 0];
      if (ls != null) ls.toArray(ci.additionalClassPath);

    } catch (IOException e) {
      // Read errors are wrapped unchecked; main catches them, prints the trace and exits with
      // status 1.
      throw new RuntimeException(e);
    }
  }

  /*
   *  For use when retrieving dependent project output directory
   */
  private static String getOutputDirectoryStr(URL projectURL)
  {
    HashStructureIO hsIO = 
      new HashStructureIO(NAMESPACE_URI, ROOT_QNAME);
    
    try {

      HashStructure hs = HashStructure.newInstance();
      hsIO.open(projectURL, hs);
      URL outputDirURL = hs.getURL("oracle.jdevimpl.config.JProjectPaths/outputDirectory");
      if (outputDirURL != null)
        return (new File(outputDirURL.getPath())).getPath();   // XXX should normalize pathnames!
        
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Reached on any exception and when the project has no output directory entry.
    return null;
  }


  private static void appendCharSepList(StringBuffer cp, String[] cpElem)
  {
    // Every element, the last included, is followed by File.pathSeparator; buildResponseFile trims
    // the final separator once the class path is complete.
    for (int i = 0; i < cpElem.length; i++) {
      cp.append(cpElem[i]);
      cp.append(File.pathSeparator);
    }
  }


  private static String toJppFormat(File f, File root)
  {
    String s = f.getPath().substring(root.getPath().length() + 1);
    return s.replace('\\', '/');
  }




  private static String[] getJdkPaths(URL libraryURL)
  {
    // The query picks each path attribute of the JDK node's class path items.
    return processLibrary(libraryURL, "jdknode", "/lib:JDKNode/lib:classPath/lib:entries/lib:Item/@path");
  }

  private static String[] getLibraryPaths(URL libraryURL)
  {
    return processLibrary(libraryURL, "jlibrarynode", "/lib:JLibraryNode/lib:classPath/lib:entries/lib:Item/@path");
  }


  /**
   * Removes "name/../" pairs from the whole buffer, so entries joined to a root may carry "..". On
   * Unix, "-classpath /a/b/../c" finds "/../" at index 15. The scan back skips the term "b" and
   * stops at the '/' at index 13. Deleting indices 13 to 17 leaves "-classpath /a/c". The search
   * then resumes at index 13.
   */
  private static String cleanPaths(StringBuffer sb)
  {
    String doubleDots = File.separator + ".." + File.separator;
    int idx = 0;
    int len = sb.length();

    while (true) {

      int dd = sb.indexOf(doubleDots, idx);

      // The loop ends when no "/../" remains, or when the match sits at the resume position and
      // the previous pass did not shorten the buffer.
      if (dd < 0 || (dd == idx && sb.length() == len)) {
        break;
      } else {
        len = sb.length();
        // search previous path term. backwards..
        int i = dd - 1;
        // first ignore the separator
        while (i >= 0 && sb.charAt(i) == File.separatorChar)
          i--;
        // scan the path term
        while (i >= 0 && sb.charAt(i) != File.separatorChar)
          i--;

        // Deletion starts at the separator before the term and runs through "/..", which keeps the
        // separator after ".." to join what follows.
        if (i >= 0 && i < dd) {
          sb.delete(i, dd + 3);
        }

        idx = i;
      }
    }
    return sb.toString();
  }


  private static void buildResponseFile(PrintStream ps, 
                                        CompilerInfo ci)
  {
    // Options are printed in a fixed order: messages, debug, deprecation and warnings, then
    // language level and encoding. Deploy and exclude lists follow, then -d, class path, source
    // path and the package list.
    ps.println("-msglimit:-1");
    if (ci.debugInfo) {
      ps.println("-g");
    }
    if (ci.showDeprecations) {
      // With self-deprecations on the line becomes "-deprecation:self", otherwise plain
      // "-deprecation".
      ps.println("-deprecation" + (ci.showSelfDeprecations ? ":self" : ""));
    }
    if (ci.showWarnings) {
      ps.println("-warn");
      // Warnings are enabled as a group, then individual ones are turned off; three depend on
      // project flags and the rest are always suppressed.
      if (!ci.showObjectDotStaticWarnings)
        ps.println("-nowarn:320");
      if (!ci.showUnusedImportWarnings)
        ps.println("-nowarn:486");
      if (!ci.showPartialImportWarnings)
        ps.println("-nowarn:487");
      ps.println("-nowarn:376");
      ps.println("-nowarn:412");
      ps.println("-nowarn:414");
      ps.println("-nowarn:415");
      ps.println("-nowarn:558");
      ps.println("-nowarn:560");
    }
    else {
      // When warnings are off a single -nowarn replaces the whole group above.
      ps.println("-nowarn");
    }
    if (ci.source != null && ci.source.length() > 0)
      ps.println("-source " + ci.source);
    if (ci.target != null && ci.target.length() > 0)
      ps.println("-target " + ci.target);
    if (ci.internalEncoding != null && ci.internalEncoding.length() > 0)
      ps.println("-encoding " + ci.internalEncoding);
    if (ci.copyRes != null && ci.copyRes.length > 0) {
      // Items are joined with the platform path separator; for copyRes {".gif", ".png"} on Unix
      // the line is "-deploy .gif:.png".
      StringBuffer sb = new StringBuffer("-deploy " + ci.copyRes[0]);
      for (int i = 1; i < ci.copyRes.length; i++) {
        sb.append(File.pathSeparator);
        sb.append(ci.copyRes[i]);
      }
      ps.println(sb.toString());
    }
    if (ci.excludedClasses != null && ci.excludedClasses.length > 0) {
      StringBuffer sb = 
        new StringBuffer("-exclude " + ci.excludedClasses[0]);
      for (int i = 1; i < ci.excludedClasses.length; i++) {
        sb.append(File.pathSeparator);
        sb.append(ci.excludedClasses[i]);
      }
      ps.println(sb.toString());
    }
    StringBuffer cp = new StringBuffer("-classpath ");

    // output directories
    ArrayList outputDirs = new ArrayList();
    
    // output dir
    if (ci.outputDirectory != null) {
      outputDirs.add(ci.outputDirectory);
      ps.println("-d " + ci.outputDirectory);
      appendCharSepList(cp, new String[]{ ci.outputDirectory });
    }
    // output dirs referenced project dependencies
    if (ci.dependentProjectsOutputDirs != null) {
      Iterator dirsIter = ci.dependentProjectsOutputDirs.iterator();
      while (dirsIter.hasNext()) {
        String dir = (String)dirsIter.next();
        // outputDirs prevents a dependency that shares the project's own output directory, or
        // another dependency's, from being listed twice.
        if (dir != null && !outputDirs.contains(dir)) {
          outputDirs.add(dir);
          appendCharSepList(cp, new String[]{ dir });
        }
      }
    }

    // collect paths from libraries
    if (ci.jdkRefUrl != null) {
      // JDK entries come after the output directories and before all library entries, so classes
      // compiled by this or dependent projects are found first.
      String[] list = getJdkPaths(ci.jdkRefUrl);
      if (list != null)
        appendCharSepList(cp, list);
      else
        System.err.println("warning: " + ci.jdkRefUrl.getPath() + " not found in libraries.xml");
    }
    if (ci.librariesRefUrl != null) {
      for (int i = 0; i < ci.librariesRefUrl.size(); i++) {
        URL url = (URL)ci.librariesRefUrl.get(i);
        String[] list = getLibraryPaths(url);
        if (list != null)
          appendCharSepList(cp, list);
        else
          System.err.println("warning: " + url.getPath() + " not found");
      }
    }
    if (ci.librariesRefMap != null) {
      // Values still holding the String placeholder had no matching definition with a class path
      // and are reported rather than added; HashMap iteration gives these libraries no fixed
      // order.
      Iterator iter = ci.librariesRefMap.values().iterator();
      while (iter.hasNext()) {
        Object obj = iter.next();
        if (obj instanceof String[]) {
          appendCharSepList(cp, (String[])obj);
        } else {
          System.out.println("warning: reference library " + obj + " not defined");
        }
      }
    }

    if (ci.additionalClassPath != null) {
      for (int i = 0; i < ci.additionalClassPath.length; i++) {
        cp.append((new File(ci.additionalClassPath[i].getPath())).getPath());
        cp.append(File.pathSeparator);
      }
    }
    // Drops the separator left by the last appended entry; when nothing was appended the last
    // character is the space after "-classpath".
    if (cp.charAt(cp.length() - 1) == File.pathSeparatorChar)
      cp.setLength(cp.length() - 1);
    ps.println(cleanPaths(cp));

    // Source roots are joined in HashMap order; the option is omitted when the project has no
    // existing root directories.
    String[] spArray = new String[ci.sourcePaths.size()];
    ci.sourcePaths.values().toArray(spArray);
    if (spArray.length > 0) {
      StringBuffer sp = new StringBuffer("-sourcepath " + spArray[0]);
      for (int i = 1; i < spArray.length; i++) {
        sp.append(File.pathSeparator);
        sp.append(spArray[i]);
      }
      ps.println(cleanPaths(sp));
    }
    if (!COMPILE_BY_FILE) {
      String[] pkArray = new String[ci.packages.size()];
      ci.packages.values().toArray(pkArray);
      if (pkArray.length > 0) {
        // Packages are sorted so the list is stable across runs; '/' is turned into '.' only when
        // printing.
        Arrays.sort(pkArray);
        ps.println("-p");
        for (int i = 0; i < pkArray.length; i++) {
          ps.println(pkArray[i].replace('/', '.'));
        }
      }
    }
  }


  public static void main(String[] args)
  {
    try {
      // Arguments are the project file, an optional -ideproperties: or -dir: option, then an
      // optional output file. With three arguments and no option, the third is ignored.
      if ((args.length < 1) || (args.length > 3)) {
        System.err.println("usage: GenRspFile <projectFile> [-ideproperties:<IdePropertiesPathName>] [<responseFile>]");
        System.out.println();
        System.out.println("\tIdePropertiesPathName is the full qualified pathname to the file ide.properties");
        System.out.println("\twhich is used to get the value of Ide.GlobalIgnoreListFilters");
        System.exit(1);
      }

      File prjFile = new File(args[0]);

      // Possible optional argument -ideproperties:pathname (full qualified pathname to ide.properties)
      String idePropsPathName = null;
      int nextArg = 1;
      if (args.length > nextArg && (args[nextArg].startsWith("-dir:") || 
        args[nextArg].startsWith("-ideproperties:")))
      {
        // The first ':' ends the option prefix, so a position of 5 can only mean "-dir:".
        int pathPos = args[nextArg].indexOf(':')+1;
        if (pathPos == 5) {
          // keep old behaviour: accept -dir:<DirectoryName>
          System.out.println("Warning: -dir argument is obsolete, use -ideproperties to specify the location of ide.properties");
          // The obsolete form derives the properties file from the given directory. For example
          // "-dir:/x/y/z" takes the parent of "/x/y", which is "/x", and gives
          // "/x/java/oracle/jdeveloper/ide.properties".
          idePropsPathName = (new File(args[nextArg].substring(pathPos)))
                                .getParentFile()
                                .getParent() + "/java/oracle/jdeveloper/ide.properties";
        } else {
          idePropsPathName = args[nextArg].substring(pathPos);
        }     
        nextArg++;
      }
      String outFileName = 
        (args.length > nextArg ? args[nextArg] : null);

      long startTime = System.currentTimeMillis();
      // Status lines are printed only when writing to a file, because otherwise standard output
      // carries the response file itself.
      if (outFileName != null)
        System.out.println("Generating .rsp file: " + outFileName);

      // set the "Ide.GlobalIgnoreListFilters" system property
      Properties ideProps = new Properties();
      try {
        InputStream is = null;
        // Without an option the properties come from the class path resource first; failing that,
        // from java/oracle/jdeveloper/ide.properties under the grandparent directory of the
        // project file.
        if (idePropsPathName == null) {
          is = GenRspFile.class.getResourceAsStream("/oracle/jdeveloper/ide.properties");
          if (is == null)
            is = new FileInputStream(new File(prjFile.getAbsoluteFile().getParentFile().getParentFile(), "java/oracle/jdeveloper/ide.properties"));
        } else {
          is = new FileInputStream(idePropsPathName);
        }
        ideProps.load(is);
        // The property is set before the project is read; a file without the key sets it to an
        // empty string.
        System.setProperty("Ide.GlobalIgnoreListFilters", ideProps.getProperty("Ide.GlobalIgnoreListFilters", ""));
      } catch (FileNotFoundException e) {
        // ide.properties missing: use an empty filter list
        System.setProperty("Ide.GlobalIgnoreListFilters", "");
      }

      CompilerInfo ci = new CompilerInfo();
      processJpr(prjFile, ci);

      PrintStream ps = System.out;

      if (outFileName != null) {
        // Parent directories of the output file are created first; a bare file name has no parent
        // and is written to the working directory.
        File outFileDir = (new File(outFileName)).getParentFile();
        if (outFileDir != null)
          outFileDir.mkdirs();
        ps = new PrintStream(new FileOutputStream(outFileName));
      }

      buildResponseFile(ps, ci);

      long stopTime = System.currentTimeMillis();
      if (outFileName != null)
        System.out.println("Finished generating .rsp file (" + 
                           (stopTime - startTime) + " ms)");
      // Closes the stream whether it is the output file or standard output, after the timing line
      // has been printed.
      ps.close();

    } catch (Exception e) {
      // Any failure in the steps above, including the wrapped exception from processJpr, ends the
      // run with exit status 1.
      e.printStackTrace();
      System.exit(1);
    }
  }
};
