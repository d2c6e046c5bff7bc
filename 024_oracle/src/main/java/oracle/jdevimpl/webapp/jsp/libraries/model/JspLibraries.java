package oracle.jdevimpl.webapp.jsp.libraries.model;

/**
 * The content of the tag library file: the user's libraries and the history of the settings
 * changed on the add-ins' libraries.
 */
public class JspLibraries
{
  public JspLibraries(UserJspLibraryItem[] userLibraries, JspLibraryHistoryItem[] history)
  {
    _userLibraries = userLibraries;
    _history = history;
  }

  public UserJspLibraryItem[] getUserLibraries()
  {
    return _userLibraries;
  }

  public JspLibraryHistoryItem[] getHistory()
  {
    return _history;
  }

  private final UserJspLibraryItem[] _userLibraries;
  private final JspLibraryHistoryItem[] _history;
}
