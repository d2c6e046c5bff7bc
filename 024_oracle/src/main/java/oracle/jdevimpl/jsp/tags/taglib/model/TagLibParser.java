/*
 * Reads tag library descriptor XML into Tags objects and caches them by prefix in the shared
 * TagLibs instance. The lookup by library or prefix first checks that cache. Otherwise it expands
 * macros in the library's TLD URL, opens the stream, and parses it against a DTD loaded from the
 * class path. It then walks the DOM: a uri element sets the URI, each tag element becomes a Tag,
 * and a version attribute or jsp-version element marks the library post-1.1. The parser, document
 * and DTD stream sit in static fields that each parse replaces.
 */
package oracle.jdevimpl.jsp.tags.taglib.model;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.jsp.libraries.JspLibraryManager;
import oracle.jdeveloper.jsp.utils.JSPTagUtils;
import oracle.jdevimpl.webapp.jsp.libraries.TldUtils;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.DTD;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

class TagLibParser
{
  /**
   * Static parse state shared by all calls. Each getTagLibrary overload creates a new parser and
   * document before use.
   */
  private static DOMParser         _parser;
  private static XMLDocument       _doc=null;
  private static Element _docelem=null;
  private static final TagLibs _taglibs = TagLibs.getInstance();

  private static InputStream dtd_in;
  private static boolean retry = false;

  public static void loadDtd(){
      // Opens a new stream for the 1.1 taglib DTD from the system class loader on each call. The
      // next parseDTD reads that stream.
      dtd_in = ClassLoader.getSystemResourceAsStream("oracle/jsp/parse/web-jsptaglibrary_1_1.dtd");
  }

  /**
   * Unlike the stream overload, this one preserves whitespace and leaves the validation mode at
   * the parser default. Any failure is printed, and the Tags gathered so far, possibly empty, are
   * returned.
   */
  private static Tags getTagLibrary(File file)
  {
    Tags tags = new Tags();
    _parser = new DOMParser();
    try{
      loadDtd();
      _parser.setPreserveWhitespace( true );
      _parser.parseDTD(dtd_in, "taglib");
      DTD dtd = _parser.getDoctype();
      _parser.setDoctype(dtd);
      FileInputStream fis = new FileInputStream(file);
      _parser.parse(fis);
      _doc = _parser.getDocument();

      // normalize text representation
      _doc.getDocumentElement().normalize();
      //Build the memory structure
      create(_doc, tags);
  } catch (SAXParseException err) {
          System.out.println ("** Parsing error" + ", line " +
                     err.getLineNumber () + ", uri " + err.getSystemId ());
  } catch (SAXException e) {
          Exception   x = e.getException ();
          ((x == null) ? e : x).printStackTrace ();
  } catch (Throwable t) {
          t.printStackTrace ();
      }
    return tags;
  }

    /**
     * Create tags object from tld document
     */
    private static Tags getTagLibrary(InputStream in) {
        Tags tags = new Tags();
        _parser = new DOMParser();
        try {
            loadDtd();
            _parser.parseDTD(dtd_in, "taglib");
            DTD dtd = _parser.getDoctype();
            _parser.setDoctype(dtd);
            _parser.setValidationMode(0);
            _parser.parse(in);
            _doc = _parser.getDocument();

            // normalize text representation
            _doc.getDocumentElement().normalize();
            //Build the memory structure
            create(_doc, tags);
        } catch (SAXParseException err) {
          System.err.println("** Parsing error, line " + err.getLineNumber () + ", uri " + err.getSystemId ());
        } catch (Exception ex) {
          // On failure the tags are returned empty
          ex.printStackTrace();
        }
        // The stream is closed whether or not parsing succeeded. A failure while closing is only
        // printed.
        try {
            in.close(); 
        } catch(Exception e) {
            e.printStackTrace();
        }
        return tags;
    }

    /**
     * Only the document's children and their direct children are scanned, so tag, uri and
     * jsp-version count only one level below the top. The walk reads the static _doc, which both
     * callers pass as doc.
     */
    private static void create(Document doc, Tags tags) {

    //A version attribute on the root element marks a post-1.1 tag library.
    if(doc.getDocumentElement().getAttribute("version").length() != 0) {
          tags.setPost11(true);
    }

    NodeList _nList = _doc.getChildNodes();

    for  ( int i = 0; i < _nList.getLength(); i++ ) {
      Node node = _nList.item(i);

      NodeList nlist = node.getChildNodes();

      for(int j=0; j<nlist.getLength(); j++){
        Node tagNode = nlist.item(j);
        String nodeName = tagNode.getNodeName();
        //A jsp-version element also marks a post-1.1 tag library.
        if (nodeName.equals("jsp-version")) {
          tags.setPost11(true);
        }

        if (nodeName.equals("uri")) {
          NodeList children = tagNode.getChildNodes();
          // An empty uri element leaves the URI unset, and only the first child's value is used.
          String nodeValue = children.getLength() == 0 ? null : children.item(0).getNodeValue();
          if(nodeValue != null) {
            tags.setURI(nodeValue);
          }
       }

       if (nodeName.equals("tag")) {
          createTagObject(tags, tagNode);
       }
      }
    }

    }

    /**
     * Builds one Tag from a tag element's children. For each text field, later values overwrite
     * earlier ones. A Tag without a name is dropped rather than added.
     */
    private static void createTagObject(Tags tags, Node tagNode) {
      Tag _tag = new Tag();

      NodeList children = tagNode.getChildNodes();
      String node;
      for  (int i = 0; i < children.getLength(); i++) {
        Node child = children.item(i);

        if (child.getNodeType() != Node.TEXT_NODE) {
          node = children.item(i).getNodeName();

          if (node.equals("name")) {
            NodeList nlist = children.item(i).getChildNodes();
            for (int j = 0; j < nlist.getLength(); j++) {
              _tag.setName(nlist.item(j).getNodeValue());
            }
          }

          if (node.equals("display")) {
            NodeList nlist = children.item(i).getChildNodes();
            for (int j = 0; j < nlist.getLength(); j++) {
              _tag.setDisplayName(nlist.item(j).getNodeValue());
            }
          }

          // defaultValue and body-content are matched in any letter case. The other element names
          // must match exactly.
          if(node.equalsIgnoreCase("defaultValue")) {
            NodeList nlist = children.item(i).getChildNodes();
            for (int j = 0; j < nlist.getLength(); j++) {
              _tag.setDefaultValue(nlist.item(j).getNodeValue());
            }
          }

          if (node.equals("info") || node.equals("description")) {
            NodeList nlist = children.item(i).getChildNodes();
            for (int j = 0; j < nlist.getLength(); j++) {
              _tag.setInfo(nlist.item(j).getNodeValue());
            }
          }

          if (node.equals("bodycontent") || node.equalsIgnoreCase("body-content")) {
            boolean setter = false;
            NodeList nlist = children.item(i).getChildNodes();
            for (int j = 0; j < nlist.getLength(); j++) {
              // Body content becomes false for "empty" in any case or for an empty string, and
              // true for anything else. An element with no children leaves the Tag unchanged.
              if (nlist.item(j).getNodeValue().equalsIgnoreCase("empty")) {
               setter = false;
              } else if (nlist.item(j).getNodeValue().equals("")) {
               setter = false;
              } else {
               setter = true;
              }
              _tag.setBodyContent(setter);
            }
          }

          if (node.equals("tagclass")) {
            NodeList nlist = children.item(i).getChildNodes();
            for (int j = 0; j < nlist.getLength(); j++) {
              _tag.setTagClass(nlist.item(j).getNodeValue());
            }
          }

          if (node.equals("attribute")) {
            Attribute attr = new Attribute(children.item(i));
            _tag.addAttribute(attr);
          }
        }
      }
      if(_tag.getName() != null){
        tags.addTag(_tag);
      }

    }

    /**
     * Gets the input stream from a zip or jar file (archive), otherwise
     * opens the file in the location directory.
     */
    private static InputStream getInputStreamFromArchive(String location,
       String filename) throws IOException
    {

        // Example: location "lib/x.JAR" counts as an archive, and "META-INF\a.tld" is looked up as
        // "META-INF/a.tld". Other locations are treated as directories.
        if (checkIfArchive(location))
        {
          JarFile jarFile = new JarFile(location);
          //Replace backslashes with forward slashes, since jar entries use /
          String newFileName = filename.replace('\\', '/');
          JarEntry jEntry = jarFile.getJarEntry(newFileName);
          return jarFile.getInputStream(jEntry);
        }
        else
        {
          return URLFileSystem.openInputStream(new File(location, filename).toURL());
        }
    }

private static InputStream getInputStreamFromURL(URL tldURL) throws IOException
    {
        return URLFileSystem.openInputStream(tldURL);
    }

    /**
     * libraryName is used as a prefix, and the first library with that prefix is chosen. If none
     * exists, the library is null and null is returned.
     */
    public static Tags getTagLibrary(String libraryName) {
        JspLibraryManager jspManager = JspLibraryManager.getInstance();
        JspLibrary library = jspManager.getFirstLibraryFromPrefix(libraryName);
        return getTagLibrary(library);
    }

    public static Tags getTagLibrary(JspLibrary library) {
        if (library != null) {
          String prefix = library.getPrefix();
          // A cached prefix skips parsing. Otherwise the parsed result is cached even when a
          // failed parse left it empty, so later calls return that result without parsing again.
          if(_taglibs.containsLibrary(prefix)){
              return _taglibs.getTagsInLibrary(prefix);
          }

          String newTLDURL = TldUtils.convertMacros(library.getTldURL());
          Tags tgs = getTagLibrary(JSPTagUtils.getLibraryInputStream(newTLDURL));
          _taglibs.addTagLibrary(prefix, tgs);
          return tgs;
        }
        return null;
    }

    /**
     * Compares the lowercased text from the last dot with .jar and .zip, and a path with no dot is
     * not an archive. Example: "a.b/lib" gives ".b/lib", so it is not an archive.
     */
    private static boolean checkIfArchive(String pathname) {
      int lastDot = pathname.lastIndexOf('.');
      if(lastDot < 0) return false;
      String ext = pathname.substring(lastDot).toLowerCase();
      return ext.equals(".jar") || ext.equals(".zip");
    }

}
