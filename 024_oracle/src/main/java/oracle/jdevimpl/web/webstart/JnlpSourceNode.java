package oracle.jdevimpl.web.webstart;

import java.net.URL;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.model.ElementAttributes;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.ide.resource.ModelArb;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.PackagedSource;
import oracle.jdeveloper.runner.Browseable;
import oracle.jsp.util.JspUtil;

/**
 * Represents a JNLP node in the Model.
 */
public class JnlpSourceNode extends XMLSourceNode implements Browseable, PackagedSource
{
  public final static String EXT = ".jnlp";

  public final static String defaultName
    = ModelArb.getString(7);

  /**
   * Constructs a JnlpSourceNode.
   */
  public JnlpSourceNode()
  {
    super();
    // Marks every JNLP node as buildable.
    getAttributes().set(ElementAttributes.BUILDABLE);
  }

  /**
   * Gets the package name of this application file. For files which are not in
   * the HTML root directory or below, this method returns an empty string.
   * Otherwise it returns the decomposition of the file relative path to the
   * HTML root directory (derived by replacing all directory separators by a
   * dot and translating any names which contain illegal names for package
   * identifiers).
   *
   * @param project the containing project
   * @return the package name or an empty string
   * @see oracle.jdeveloper.model.PackagedSource
   */
  public String getPackage(Project project)
  {
    J2eeSettings j2eeSettings = J2eeSettings.getInstance(project);
    URL htmlRoot = j2eeSettings.getHtmlRootDirectory();
    URL url = this.getURL();
    String jsp = URLFileSystem.toRelativeSpec(url, htmlRoot);
    // A file outside the HTML root has no package.
    if (jsp==null)
      return "";
    String pkg = "";
    // A file directly in the HTML root has no '/' and keeps an empty package.
    int i = jsp.lastIndexOf("/");
    if (i != -1)
    {
      pkg = jsp.substring(0, i);
      pkg = pkg.replace('/', '.');
      // "App/Web/main.jnlp" gives "app.web" here.
      pkg = pkg.toLowerCase();
    }
    // Translate unsupported characters except dot.
    pkg = JspUtil.encodeToJavaIdentifier(pkg, '.');
    return pkg;
  }

  /**
   * Gets the file name of this source node. 
   *
   * @return the file name
   * @see oracle.jdeveloper.model.PackagedSource
   */
  public String getSourceFile()
  {
    URL url = this.getURL();
    return URLFileSystem.getFileName(url);
  }
}
