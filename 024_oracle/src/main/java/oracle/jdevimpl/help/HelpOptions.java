package oracle.jdevimpl.help;

import oracle.javatools.util.Copyable;

/**
 * The help system's preferences (kept in the IDE settings under "HelpOptions"): whether topics
 * open in a dockable window, which tabs the help window shows, and where local documentation is.
 */
public final class HelpOptions
  implements Copyable
{
  private boolean _openInWindow;
  private boolean _showTOC = true;
  private boolean _showKeywordIndex = true;
  private boolean _showFullTextSearch = true;
  private boolean _showFavorites = true;
  private boolean _showDynamicLinks = true;
  private boolean _showCueCards = true;
  private String _localDocPath;

  public Object copyTo(Object target)
  {
    HelpOptions copy = (target != null) ? (HelpOptions) target : new HelpOptions();
    copy._openInWindow = _openInWindow;
    copy._showTOC = _showTOC;
    copy._showKeywordIndex = _showKeywordIndex;
    copy._showFullTextSearch = _showFullTextSearch;
    copy._showFavorites = _showFavorites;
    copy._showDynamicLinks = _showDynamicLinks;
    copy._showCueCards = _showCueCards;
    copy._localDocPath = _localDocPath;
    return copy;
  }

  public boolean getOpenInWindow() { return _openInWindow; }
  public void setOpenInWindow(boolean b) { _openInWindow = b; }

  public boolean getShowTOC() { return _showTOC; }
  public void setShowTOC(boolean b) { _showTOC = b; }

  public boolean getShowKeywordIndex() { return _showKeywordIndex; }
  public void setShowKeywordIndex(boolean b) { _showKeywordIndex = b; }

  public boolean getShowFullTextSearch() { return _showFullTextSearch; }
  public void setShowFullTextSearch(boolean b) { _showFullTextSearch = b; }

  public boolean getShowFavorites() { return _showFavorites; }
  public void setShowFavorites(boolean b) { _showFavorites = b; }

  public boolean getShowDynamicLinks() { return _showDynamicLinks; }
  public void setShowDynamicLinks(boolean b) { _showDynamicLinks = b; }

  public boolean getShowCueCards() { return _showCueCards; }
  public void setShowCueCards(boolean b) { _showCueCards = b; }

  /** The folder of the local help jars; null or empty means the IDE's own doc folder. */
  public String getLocalDocPath() { return _localDocPath; }
  public void setLocalDocPath(String path) { _localDocPath = path; }
}
