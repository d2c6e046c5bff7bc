package oracle.jdevimpl.web.webstart;

import java.net.URL;

import oracle.ide.Context;

/**
 * The contents of a Java Web Start launch file (.jnlp) as the web start wizard collects them; the
 * file is written next to the copied jar under the project's HTML root.
 */
final class JNLPFile
{
  private String _name;
  private String _jarFile;
  private String _mainClass;
  private String _title;
  private String _vendor;
  private String _description;
  private boolean _allowOffline;
  private boolean _generateSampleHTML;
  private boolean _grantAllPermissions;

  void setName(String name)
  {
    _name = name;
  }

  String getName()
  {
    return _name;
  }

  /** The jar's path relative to the HTML root, e.g. /apps/app.jar. */
  void setJarFile(String jarFile)
  {
    _jarFile = jarFile;
  }

  void setMainClass(String mainClass)
  {
    _mainClass = mainClass;
  }

  void setTitle(String title)
  {
    _title = title;
  }

  void setVendor(String vendor)
  {
    _vendor = vendor;
  }

  void setDescription(String description)
  {
    _description = description;
  }

  void setAllowOffline(boolean allowOffline)
  {
    _allowOffline = allowOffline;
  }

  void setGenerateSampleHTML(boolean generateSampleHTML)
  {
    _generateSampleHTML = generateSampleHTML;
  }

  boolean getGenerateSampleHTML()
  {
    return _generateSampleHTML;
  }

  void setGrantAllPermissions(boolean grantAllPermissions)
  {
    _grantAllPermissions = grantAllPermissions;
  }

  /**
   * The launch file's XML. It lies in htmlRoot itself, so its own name and the jar are referred to
   * relative to it.
   */
  StringBuffer createJNLP(Context context, URL htmlRoot)
  {
    StringBuffer buf = new StringBuffer(512);
    buf.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
    buf.append("<jnlp spec=\"1.0+\" href=\"").append(escape(_name + ".jnlp")).append("\">\n");
    buf.append("<information>\n");
    buf.append("<title>").append(escape(_title)).append("</title>\n");
    buf.append("<vendor>").append(escape(_vendor)).append("</vendor>\n");
    if (_description != null && _description.trim().length() > 0)
      buf.append("<description>").append(escape(_description)).append("</description>\n");
    if (_allowOffline)
      buf.append("<offline-allowed/>\n");
    buf.append("</information>\n");
    if (_grantAllPermissions)
      buf.append("<security>\n<all-permissions/>\n</security>\n");
    String jar = _jarFile.startsWith("/") ? _jarFile.substring(1) : _jarFile;
    buf.append("<resources>\n<j2se version=\"1.4+\"/>\n");
    buf.append("<jar href=\"").append(escape(jar)).append("\"/>\n</resources>\n");
    buf.append("<application-desc main-class=\"").append(escape(_mainClass)).append("\"/>\n");
    buf.append("</jnlp>\n");
    return buf;
  }

  private static String escape(String text)
  {
    if (text == null)
      return "";
    StringBuffer buf = new StringBuffer(text.length());
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      switch (c)
      {
        case '<': buf.append("&lt;"); break;
        case '>': buf.append("&gt;"); break;
        case '&': buf.append("&amp;"); break;
        case '"': buf.append("&quot;"); break;
        default: buf.append(c);
      }
    }
    return buf.toString();
  }
}
