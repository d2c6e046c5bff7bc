package oracle.jdeveloper.builder.cls;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.net.DefaultNameGenerator;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.builder.SourceModel;
import oracle.jdeveloper.model.PathsConfiguration;

/**
 * Source Model specific to Class Builder
 * This class strips off the trailing file name (if any) from 
 * the value supplied by the user. For example, the user may
 * set the directory to <path to project>/foo/bar/baz.java.
 * We need to handle cases such as this which are easy to perform
 * in the source model rather than the builder.
 */
public class ClassSourceModel extends SourceModel {
  public ClassSourceModel() {
    super();
  }

  
  @Override
  public String getExtension() {
      return ".java";
  }
  
  @Override
  protected String getContentSetKey() {
      return PathsConfiguration.JAVA_CONTENT_SET_KEY;
  }

  @Override
  protected URLPath getSourcePath() {
     return PathsConfiguration.getInstance(getProject()).getProjectSourcePath();
  }

  /**
   * Strips off the trailing java source file name (if any)
   * before performing the actual "set"
   *
   * @param newDir The user specified relative directory
   */
  @Override
  public final void setRelativeDirectory(final String newDir) {

    String s = newDir;
    
    if (newDir != null) {
       // The cut happens at the last '/' before the first '.'. Example: "foo/bar/baz.java" has its
       // first '.' at 11 and the '/' before it at 7, giving "foo/bar". "baz.java" gives "". A dot
       // inside a directory name also triggers the cut: "foo.x/bar" gives "". Null is passed
       // through unchanged.
       int idx = newDir.indexOf('.');

       if (idx >= 0) {
          idx = newDir.lastIndexOf('/', idx) ;

          if (idx >= 0) {
              s = newDir.substring(0, idx);
          }
          else {
              s = "";
          }
       }
    }
      

    super.setRelativeDirectory(s);
  }

  /**
   * Generates a (unique) file name and sets it inside the model
   *
   * @param baseName The base (default) name for the file
   */
  public void generateDefaultFileName(final String baseName) {
    // Uses the plain base-class directory rather than the package lookup.
    URL dirURL = _getDirectory(true);

    int startCount = getDefaultNameStartIndex();
    final DefaultNameGenerator gen = new DefaultNameGenerator(baseName, getExtension(),
                                           startCount);

    // Numbering starts at getDefaultNameStartIndex; the generator skips names that already exist
    // in dirURL.
    URL url = URLFactory.newUniqueURL(dirURL, gen);
    setURL(url);
    String fName = URLFileSystem.getFileName(url);
    // The model stores the name without its extension, cut at the first '.'. For example,
    // "Class1.java" becomes "Class1".
    setFileName(fName.substring(0, fName.indexOf('.')));
  }

  /**
   * Obtains the directory of the underlying file
   * Unlike SourceModel's getDirectory (which returns the URL
   * specified by GenericFileModel), this method tries to get
   * the directory from PathsConfiguration (if a package has been supplied).
   *
   * @return The new directory URL
   */
  public URL getDirectory() {
    return _getDirectory(false);
  }
  
  private URL _getDirectory(final boolean fastDefault) {
    if (fastDefault) {
      return super.getDirectory();           // base class getDirectory
    }
    String dirString = super.getDirectoryString();
    // An empty directory string or a missing project falls back to the base URL.
    if ((dirString.length() != 0) && (getProject() != null)) {
      final Context context = new Context(null, super.getProject());
      return PathsConfiguration.getURLForPackage(dirString, context);
    } else {
      return super.getBaseURL();
    }
  }
  
  
}
