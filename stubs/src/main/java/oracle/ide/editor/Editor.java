// Stand-in for the IDE host's editor: a view of a context's node that the editor manager opens in a frame.
package oracle.ide.editor;

import java.awt.Component;

import oracle.ide.Context;
import oracle.ide.help.HelpInfo;

public abstract class Editor extends oracle.ide.view.View
{
  private Context context;

  public Context getContext()
  {
    return context;
  }

  public void setContext(Context context)
  {
    this.context = context;
  }

  /** Builds the editor's view for its context; called once the editor is shown. */
  public void open()
  {
  }

  public void close()
  {
  }

  public void deactivate()
  {
  }

  public abstract Component getGUI();

  public HelpInfo getHelpInfo()
  {
    return null;
  }

  public Object getEditorAttribute(String name)
  {
    return null;
  }

  private final java.beans.PropertyChangeSupport propertyChanges = new java.beans.PropertyChangeSupport(this);

  /** Listeners told when one of the editor's properties (e.g. its attributes) changes. */
  public void addPropertyChangeListener(java.beans.PropertyChangeListener listener)
  {
    propertyChanges.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(java.beans.PropertyChangeListener listener)
  {
    propertyChanges.removePropertyChangeListener(listener);
  }

  protected void firePropertyChange(String name, Object oldValue, Object newValue)
  {
    propertyChanges.firePropertyChange(name, oldValue, newValue);
  }

  /** The name the editor shows for its document: the short label of its context's node. */
  public String getDisplayName()
  {
    Context context = getContext();
    return context == null || context.getNode() == null ? "" : context.getNode().getShortLabel();
  }

  /** The title of the editor's tab (its display name). */
  public String getTitleLabel()
  {
    return getDisplayName();
  }

  public boolean isVisible()
  {
    Component gui = getGUI();
    return gui != null && gui.isVisible();
  }

  /** The context of an event in the editor: the editor's context with this view and the event. */
  public Context getContext(java.util.EventObject event)
  {
    Context ctx = context != null ? new Context(context) : new Context();
    ctx.setView(this);
    ctx.setEvent(event);
    return ctx;
  }

  /** The context menu the editors show. */
  public oracle.ide.controller.ContextMenu getContextMenu()
  {
    return EditorManager.getEditorManager().getContextMenu();
  }

  /** Tells the selection listeners the editor's selection changed. */
  public void updateSelection()
  {
    fireViewSelectionChanged();
  }

  // what an editor tells its frame (tab, layout, margins, settings), with the plain answers of an
  // editor that has none of its own; a decorating editor hands each on to the editor it wraps

  /** Called when the editor's frame is shown and hidden. */
  public void editorShown()
  {
  }

  public void editorHidden()
  {
  }

  /** The component that takes the focus when the editor is activated. */
  public Component getDefaultFocusComponent()
  {
    return getGUI();
  }

  /** Nodes besides the context's node that the editor shows (none). */
  public oracle.ide.model.Node[] getDependentNodes()
  {
    return new oracle.ide.model.Node[0];
  }

  /** The tab's text: the name of the node edited. */
  public String getTabLabel()
  {
    oracle.ide.model.Node node = context != null ? context.getNode() : null;
    return node != null ? node.getShortLabel() : getDisplayName();
  }

  /** The tab's tip: the location of the node edited. */
  public String getTabDescription()
  {
    oracle.ide.model.Node node = context != null ? context.getNode() : null;
    return node != null && node.getURL() != null ? oracle.ide.net.URLFileSystem.getPlatformPathName(node.getURL()) : getTabLabel();
  }

  public javax.swing.Icon getTabIcon()
  {
    oracle.ide.model.Node node = context != null ? context.getNode() : null;
    return node != null ? node.getIcon() : null;
  }

  private java.net.URL preferredLayoutURL;
  private String preferredLayoutBaseName;
  private String type;
  private final java.util.List<oracle.ide.layout.PreferredLayoutListener> layoutListeners =
    new java.util.concurrent.CopyOnWriteArrayList<oracle.ide.layout.PreferredLayoutListener>();

  public java.net.URL getPreferredLayoutURL()
  {
    return preferredLayoutURL;
  }

  public void setPreferredLayoutURL(java.net.URL url)
  {
    preferredLayoutURL = url;
  }

  public String getPreferredLayoutBaseName()
  {
    return preferredLayoutBaseName;
  }

  public void setPreferredLayoutBaseName(String basename)
  {
    preferredLayoutBaseName = basename;
  }

  public void addPreferredLayoutListener(oracle.ide.layout.PreferredLayoutListener listener)
  {
    layoutListeners.add(listener);
  }

  public void removePreferredLayoutListener(oracle.ide.layout.PreferredLayoutListener listener)
  {
    layoutListeners.remove(listener);
  }

  /** Sets up the windows shown with the editor (the stand-in's main window has no layouts). */
  public void initializeLayout(oracle.ide.layout.Layout layout)
  {
  }

  public void initializeActiveLayout()
  {
  }

  /** Whether the editor has finished opening. */
  public boolean isReady()
  {
    return true;
  }

  /** The editor's kind, as the editor manager names it. */
  public String getType()
  {
    return type;
  }

  public void setType(String type)
  {
    this.type = type;
  }

  /** Told of a change of the node edited. */
  public void update(Object observed, oracle.ide.model.UpdateMessage change)
  {
  }

  /** The margins beside the editor's scrolled content (none). */
  public Component getFixedLeftMargin()
  {
    return null;
  }

  public Component getFixedRightMargin()
  {
    return null;
  }

  public Component getFixedTopMargin()
  {
    return null;
  }

  public Component getScrollableLeftMargin()
  {
    return null;
  }

  public Component getScrollableTopMargin()
  {
    return null;
  }

  /** Reads and keeps the editor's settings between sessions (it keeps none). */
  public void loadSettings(oracle.ide.util.StructuredPropertyAccess settings)
  {
  }

  public void saveSettings(oracle.ide.util.StructuredPropertyAccess settings)
  {
  }
}
