package oracle.jdevimpl.webapp.common;

import java.awt.Color;
import java.awt.SystemColor;

import oracle.ide.Ide;
import oracle.ide.config.ChangeEventSource;
import oracle.ide.config.IdeSettings;
import oracle.javatools.util.Copyable;

/**
 * Visual editor settings kept in the IDE settings under KEY_SETTINGS. The setters only change
 * fields. Listeners are told of a change only by copyToImpl, and only when some field differed.
 */
public class VisualOptions
  extends ChangeEventSource
  implements Copyable
{
  // The settings data key under which these options are stored.
  public static final String KEY_SETTINGS = "VisualEditorOptions";

  // Foreground color for text selection.
  private int textSelectionForeground;
  // Background color for text selection.
  private int textSelectionBackground;
  // Color for box hightlight.
  private int boxSelectionColor;
  // Color for caret.
  private int caretColor;
  // Color for container hightlight.
  private int containerSelectionColor;
  // Should the document syncronize with the browser automatically?
  private boolean autoSync;
  // Should the document syncronize with the component in the Explorer?
  private boolean syncExplorer;
  // Should the selection be syncronized with the code editor?
  private boolean syncCodeEditorSelection;
  // Should the visual design editor show the <head> section?
  private boolean showHeadContent;
  // Should the visual design editor log errors to the message log window?
  private boolean showDesignTimeErrorsInLogWindow;
  // Should the visual design editor be addform-enabled.?
  private boolean addForm;
  // Should the visual design editor show imported HTML files (e.g., include directive)?
  private boolean showIncludes;
  // Should the visual design editor hide the favorite and group attributes?
  private boolean hideFavoriteAttribute;
  // Default settings for tables.
  private TableSettings tableSettings;
  // Should newly added UI components have the ID attribute set and bound to a managed bean?
  private boolean autoBindJSFComponents;

  /**
   * Constructor.
   */
  public VisualOptions()
  {
    super();

    // The text selection defaults are read from the platform's system colors when the object is
    // built, so new instances follow the current look.
    textSelectionForeground =
        SystemColor.textHighlightText.getRGB();
    textSelectionBackground =
        SystemColor.textHighlight.getRGB();
    // The box highlight starts with the same value as the text selection background.
    boxSelectionColor = textSelectionBackground;
    caretColor = Color.black.getRGB();
    // This is blue with alpha 40 out of 255, about 16% opaque. getRGB keeps alpha in the top byte,
    // which gives 0x280000FF.
    containerSelectionColor = new Color(0, 0, 255, 40).getRGB();
    autoSync = true;
    syncExplorer = true;
    syncCodeEditorSelection = true;
    showDesignTimeErrorsInLogWindow = false;
    addForm = true;
    showIncludes = false;
    hideFavoriteAttribute = false;
    // showHeadContent is not set here, so it starts false. tableSettings starts null until
    // setTableSettings is called.
    autoBindJSFComponents = true;
  }

  /**
   * Copies the content of this object to the specified destination object.
   *
   * @param pDestination  the destination of the copy
   * @return the copy of this object
   */
  public Object copyTo(Object pDestination)
  {
    // A null destination gets a fresh instance. Any destination that is not a VisualOptions throws
    // ClassCastException.
    VisualOptions lDestination = (pDestination != null) ?
                                (VisualOptions)pDestination :
                                new VisualOptions();

    copyToImpl(lDestination);

    return lDestination;
  }

  /**
   * Implements the copying of this object into another VisualOptions object.
   *
   * @param pDestination  the destination object
   */
  protected final void copyToImpl(VisualOptions pDestination)
  {
    // If every field already matches, it returns without firing a change event, so a no-op copy
    // notifies no one. tableSettings is compared by reference, not by content.
    if (pDestination.autoSync == autoSync &&
        pDestination.syncExplorer == syncExplorer &&
        pDestination.syncCodeEditorSelection == syncCodeEditorSelection &&
        pDestination.textSelectionForeground == textSelectionForeground &&
        pDestination.textSelectionBackground == textSelectionBackground &&
        pDestination.boxSelectionColor == boxSelectionColor &&
        pDestination.caretColor == caretColor &&
        pDestination.containerSelectionColor == containerSelectionColor &&
        pDestination.showHeadContent == showHeadContent &&
        pDestination.showDesignTimeErrorsInLogWindow == showDesignTimeErrorsInLogWindow &&
        pDestination.addForm == addForm &&
        pDestination.showIncludes == showIncludes &&
        pDestination.hideFavoriteAttribute == hideFavoriteAttribute &&
        pDestination.autoBindJSFComponents == autoBindJSFComponents &&
        pDestination.tableSettings == tableSettings)
    {
      // The two objects are identical, no copy needed
      return;
    }

    // Every field is assigned before the event below fires, so listeners never see a half-copied
    // state.
    pDestination.autoSync = autoSync;
    pDestination.syncExplorer = syncExplorer;
    pDestination.syncCodeEditorSelection = syncCodeEditorSelection;
    pDestination.textSelectionForeground = textSelectionForeground;
    pDestination.textSelectionBackground = textSelectionBackground;
    pDestination.boxSelectionColor = boxSelectionColor;
    pDestination.caretColor = caretColor;
    pDestination.containerSelectionColor = containerSelectionColor;
    pDestination.showHeadContent = showHeadContent;
    pDestination.showDesignTimeErrorsInLogWindow = showDesignTimeErrorsInLogWindow;
    pDestination.addForm = addForm;
    pDestination.showIncludes = showIncludes;
    pDestination.hideFavoriteAttribute = hideFavoriteAttribute;
    pDestination.autoBindJSFComponents = autoBindJSFComponents;
    // The destination ends up sharing the same TableSettings instance as this object.
    pDestination.tableSettings = tableSettings;

    // The event fires on the destination, since that is the object whose values just changed.
    pDestination.fireChangeEvent();
  }

  /**
   * Sets the color of the foreground of the text selection in visual editor.
   *
   * @param pColor the color
   */
  public void setTextSelectionForegroundColor(int pColor)
  {
    // No change event is fired here or in the other setters.
    textSelectionForeground = pColor;
  }

  /**
   * Gets the color of the forground of the text selection in the visual editor.
   *
   * @return the color
   */
  public int getTextSelectionForegroundColor()
  {
    return textSelectionForeground;
  }

  /**
   * Sets the color of the background of the text selection in visual editor.
   *
   * @param pColor the color
   */
  public void setTextSelectionBackgroundColor(int pColor)
  {
    textSelectionBackground = pColor;
  }

  /**
   * Gets the color of the background of the text selection in the visual editor.
   *
   * @return the color
   */
  public int getTextSelectionBackgroundColor()
  {
    return textSelectionBackground;
  }

  /**
   * Sets the color of the hightlight box in visual editor.
   *
   * @param pColor the color
   */
  public void setBoxSelectionColor(int pColor)
  {
    boxSelectionColor = pColor;
  }

  /**
   * Gets the color of the box hightlight in visual editor.
   *
   * @return the color
   */
  public int getBoxSelectionColor()
  {
    return boxSelectionColor;
  }

  /**
   * Sets the color of the caret used in visual editor.
   *
   * @param pColor the color
   */
  public void setCaretColor(int pColor)
  {
    caretColor = pColor;
  }

  /**
   * Gets the color of the caret used in visual editor.
   *
   * @return the color
   */
  public int getCaretColor()
  {
    return caretColor;
  }
  
  /**
   * Sets the color of the container hightlight in visual editor.
   *
   * @param pColor the color
   */
  public void setContainerSelectionColor(int pColor)
  {
    containerSelectionColor = pColor;
  }

  /**
   * Gets the color of the container highlight in visual editor
   *
   * @return the color
   */
  public int getContainerSelectionColor()
  {
    return containerSelectionColor;
  }

  /**
   * Sets the property for the document to syncronize with the
   * browser automatically.
   *
   * @param pAutoSync The value of autoSync
   */
  public void setAutoSync(boolean pAutoSync)
  {
    autoSync = pAutoSync;
  }

  /**
   * Gets the property for the document to syncronize with the
   * browser automatically.
   *
   * @return value of autoSync
   */
  public boolean getAutoSync()
  {
    return autoSync;
  }

  /**
   * Sets the property for the document to syncronize with the
   * component in the Explorer.
   *
   * @param pSyncExplorer The value of syncExplorer
   */
  public void setSyncExplorer(boolean pSyncExplorer)
  {
    syncExplorer = pSyncExplorer;
  }

  /**
   * Gets the property for the document to syncronize with the
   * component in the Explorer.
   *
   * @return value of syncExplorer
   */
  public boolean getSyncExplorer()
  {
    return syncExplorer;
  }

  /**
   * Sets the property for the document to syncronize with the
   * code editor and visual editor.
   *
   * @param pSyncCodeEditorSelection The value of syncCodeEditorSelection
   */
  public void setSyncCodeEditorSelection(boolean pSyncCodeEditorSelection)
  {
    syncCodeEditorSelection = pSyncCodeEditorSelection;
  }

  /**
   * Gets the property for the document to syncronize with the
   * code editor and visual editor
   *
   * @return value of syncCodeEditorSelection
   */
  public boolean getSyncCodeEditorSelection()
  {
    return syncCodeEditorSelection;
  }

  /**
   * Sets the property for the visual design editor to show the <head>
   * section.
   *
   * @param pShowHeadContent the new value for showHeadContent
   */
  public void setShowHeadContent(boolean pShowHeadContent)
  {
    showHeadContent = pShowHeadContent;
  }

  /**
   * Gets the property for the visual design editor to show the <head>
   * section.
   *
   * @return the value for showHeadContent
   */
  public boolean getShowHeadContent()
  {
    return showHeadContent;
  }

  /**
   * Sets the property for the visual design editor to log errors to the
   * message log window.
   *
   * @param pShowDesignTimeErrorsInLogWindow  the new value for showDesignTimeErrorsInLogWindow
   */
  public void setShowDesignTimeErrorsInLogWindow(boolean pShowDesignTimeErrorsInLogWindow)
  {
    showDesignTimeErrorsInLogWindow = pShowDesignTimeErrorsInLogWindow;
  }

  /**
   * Gets the property for the visual design editor to log errors to the
   * message log window.
   *
   * @return the value for showDesignTimeErrorsInLogWindow
   */
  public boolean getShowDesignTimeErrorsInLogWindow()
  {
    return showDesignTimeErrorsInLogWindow;
  }

  /**
   * Looks up the options from the user preferences and returns them.
   *
   * @return VisualOptions or null if not found in settings
   */
   public static VisualOptions getOptions()
   {
     // With no IDE settings available, this returns null rather than a default instance.
     IdeSettings lSettings = Ide.getSettings();

     if (lSettings == null)
       return null;
     Object lSetting = lSettings.getData(KEY_SETTINGS);
     // A missing key or data of another type also gives null, so callers must check for null.
     if (lSetting instanceof VisualOptions)
       return (VisualOptions)lSetting;
     else
       return null;
   }

  /**
   * Sets the property for the visual design editor to be addform-enabled.
   *
   * @param addForm the new value for addForm
   */
  public void setAddForm(boolean addForm)
  {
    this.addForm = addForm;
  }

  /**
   * Gets the property for the visual design editor to be addform-enabled.
   *
   * @return the value for addForm
   */
  public boolean getAddForm()
  {
    return addForm;
  }

  /**
   * Sets the property for the visual design editor to show imported HTML files
   * (e.g., include directive).
   *
   * @param showIncludes the new value for showIncludes
   */
  public void setShowIncludes(boolean showIncludes)
  {
    this.showIncludes = showIncludes;
  }

  /**
   * Gets the property for the visual design editor to show imported HTML files
   * (e.g., include directive).
   *
   * @return the value for showIncludes
   */
  public boolean getShowIncludes()
  {
    return showIncludes;
  }

  /**
   * Sets the property for the visual design editor to hide the favorite and
   * group attributes.
   *
   * @param hideFavoriteAttribute the new value for hideFavoriteAttribute
   */
  public void setHideFavoriteAttribute(boolean hideFavoriteAttribute)
  {
    this.hideFavoriteAttribute = hideFavoriteAttribute;
  }

  /**
   * Gets the property for the visual design editor to hide the favorite and
   * group attributes.
   *
   * @return the value for hideFavoriteAttribute
   */
  public boolean getHideFavoriteAttribute()
  {
    return hideFavoriteAttribute;
  }

  /**
   * Sets the default settings for tables.
   *
   * @param pTableSettings the new value for tableSettings
   */
  public void setTableSettings(TableSettings pTableSettings)
  {
    tableSettings = pTableSettings;
  }

  /**
   * Gets the default settings for tables.
   *
   * @return the value for tableSettings
   */
  public TableSettings getTableSettings()
  {
    return tableSettings;
  }

  public void setAutoBindJSFComponents(boolean pAutoBindJSFComponents)
  {
    autoBindJSFComponents = pAutoBindJSFComponents;
  }

  public boolean getAutoBindJSFComponents()
  {
    return autoBindJSFComponents;
  }
}
