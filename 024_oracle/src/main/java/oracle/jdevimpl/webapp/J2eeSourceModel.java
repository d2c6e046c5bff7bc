package oracle.jdevimpl.webapp;

import oracle.ide.net.URLPath;
import oracle.jdeveloper.builder.SourceModel;
import oracle.jdeveloper.model.J2eeSettings;

/**
 * The source model of a new web file (a page, a script, a style sheet): a file of the given
 * extension in the project's web content, under its HTML root unless another directory is chosen,
 * added to the web content set.
 */
public class J2eeSourceModel
  extends SourceModel
{
  private final String _mExtension;

  /** @param extension the file extension with its dot, e.g. ".js" */
  public J2eeSourceModel(String extension)
  {
    _mExtension = extension;
  }

  public String getExtension()
  {
    return (_mExtension != null) ? _mExtension : "";
  }

  protected String getContentSetKey()
  {
    return J2eeSettings.WEB_CONTENT_SET_KEY;
  }

  protected URLPath getSourcePath()
  {
    return new URLPath(J2eeSettings.getInstance(getProject()).getHtmlRootDirectory());
  }
}
