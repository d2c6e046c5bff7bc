package oracle.jdevimpl.webapp.jsp.libraries.model;

import oracle.jdeveloper.jsp.libraries.JspLibrary;

/**
 * What the user changed on a tag library an add-in registers (such libraries are not saved
 * themselves): kept by the library's descriptor location and applied again when the library is
 * registered at the next start.
 */
public class JspLibraryHistoryItem
{
  /** The settings library has now. */
  public JspLibraryHistoryItem(JspLibrary library)
  {
    this(library.getTldURL(), library.getPrefix(), library.getLibraries(),
         library.getShowInPalette(), library.getRunInEditor(),
         library.getCustomizedRunInEditorTagNames());
  }

  public JspLibraryHistoryItem(String tldURL, String prefix, String libraries,
                               boolean showInPalette, boolean runInEditor,
                               String[] runInEditorTagNames)
  {
    _tldURL = tldURL;
    _prefix = prefix;
    _libraries = libraries;
    _showInPalette = showInPalette;
    _runInEditor = runInEditor;
    _runInEditorTagNames = runInEditorTagNames;
  }

  public String getTldURL()
  {
    return _tldURL;
  }

  public String getPrefix()
  {
    return _prefix;
  }

  public String getLibraries()
  {
    return _libraries;
  }

  public boolean getShowInPalette()
  {
    return _showInPalette;
  }

  public boolean getRunInEditor()
  {
    return _runInEditor;
  }

  public String[] getCustomizedRunInEditorTagNames()
  {
    return _runInEditorTagNames;
  }

  /** Gives library the settings kept. */
  public void apply(JspLibrary library)
  {
    library.setPrefix(_prefix);
    library.setLibraries(_libraries);
    library.setShowInPalette(_showInPalette);
    library.setRunInEditor(_runInEditor);
    library.setCustomizedRunInEditorTagNames(_runInEditorTagNames);
  }

  private final String _tldURL;
  private final String _prefix;
  private final String _libraries;
  private final boolean _showInPalette;
  private final boolean _runInEditor;
  private final String[] _runInEditorTagNames;
}
