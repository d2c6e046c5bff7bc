package oracle.jdevimpl.webapp.jsp.libraries.model;

import oracle.jdeveloper.jsp.libraries.JspLibrary;

/**
 * A tag library the user added (saved in the library file with all its settings).
 */
public class UserJspLibraryItem
{
  public UserJspLibraryItem(JspLibrary library)
  {
    _library = library;
  }

  public JspLibrary getJspLibrary()
  {
    return _library;
  }

  private final JspLibrary _library;
}
