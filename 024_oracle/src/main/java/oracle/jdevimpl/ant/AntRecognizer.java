package oracle.jdevimpl.ant;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URL;

import oracle.ide.model.Recognizer;
import oracle.ide.net.URLFileSystem;
import oracle.ide.xml.StartElementPacket;
import oracle.ide.xml.XMLUtil;

public class AntRecognizer extends Recognizer {
  /* The Ant recognizer checks for a file with the extension .xml that
   * begins with a root element of "project".
   *
   * The maven.xml and toplink-mappings.xml are two exceptions.
   */
  private static final File EXTENSION = new File(".xml");

  /**
   * A URL is claimed only when its suffix is .xml and its root element marks an Ant project.
   * Comparing as File follows the platform's file-name case rules.
   */
  public Class recognize(URL url) {
    String suffix = URLFileSystem.getSuffix(url);
    if (suffix != null && suffix.length() > 0 && 
        EXTENSION.equals(new File(suffix)) &&
        isAntBuildfile(url)) {
        
      // The node class is resolved on the first match and kept in a static field for later calls.
      return (antNodeClass != null) ? antNodeClass
          : (antNodeClass = 
             classForName("oracle.jdeveloper.ant.AntNode"));
    }
    return null;
  }
  private static Class antNodeClass;
  
  private boolean isAntBuildfile(URL url) {
    // Check for the "maven.xml" special situation.
    if ("maven.xml".equals(URLFileSystem.getFileName(url)))
      return false;

    // We don't want to treat the toplink-mappings.xml as an Ant buildfile
    if ("toplink-mappings.xml".equals(URLFileSystem.getFileName(url)))
      return false;
    
    try {
      StartElementPacket pkt = XMLUtil.getXMLRootElement(url);

      if (pkt == null) {
        return false;
      }
      
      // The root must be named project, in any letter case, with no namespace or the antlib Ant
      // namespace. A null packet means no root element was read.
      return (pkt.namespaceURI == null || pkt.namespaceURI.length() == 0 
              || 
              "antlib:org.apache.tools.ant".equals(pkt.namespaceURI)) &&
          "project".equalsIgnoreCase(pkt.localName);
    }
    catch (FileNotFoundException fnfe) {
        return false;
    }
  }

  /**
   * Turns the checked ClassNotFoundException into an Error, so callers need no handler.
   */
  static Class classForName(String name) {
      try {
          return Class.forName(name);
      } catch (ClassNotFoundException cnfe) {
          throw new NoClassDefFoundError(cnfe.getMessage());
      }
  }
}
