/*
 * Shows a faces-config model as a split pane: a list of element kinds on the left and a card panel
 * on the right, with one editing panel per kind in KINDS order. open() takes the model from the
 * context's node, registers the editor as the model's listener, builds the panels and the list
 * names, and selects the first kind; close() unregisters the editor. A list selection reaches
 * kindSelected, which tells the old panel it is hidden, flips the card and tells the new panel it
 * is shown. Model events go on to every panel, and the XML context for the panels' dialogs is
 * built lazily and cached.
 */
package oracle.jdevimpl.webapp.faces.config.editor;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlUsage;
import oracle.ide.Context;
import oracle.ide.editor.Editor;
import oracle.ide.model.Project;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.FacesConfigListener;
import oracle.jdevimpl.webapp.faces.config.FacesConfigAddin;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;
import oracle.jdevimpl.webapp.faces.config.editor.application.ApplicationPanel;
import oracle.jdevimpl.webapp.faces.config.editor.base.AbstractFacesConfigPanel;
import oracle.jdevimpl.webapp.faces.config.editor.component.ComponentsPanel;
import oracle.jdevimpl.webapp.faces.config.editor.converter.ConvertersPanel;
import oracle.jdevimpl.webapp.faces.config.editor.factory.FactoryPanel;
import oracle.jdevimpl.webapp.faces.config.editor.lifeCycle.LifeCyclePanel;
import oracle.jdevimpl.webapp.faces.config.editor.managedBean.ManagedBeansPanel;
import oracle.jdevimpl.webapp.faces.config.editor.navigation.NavigationRulesPanel;
import oracle.jdevimpl.webapp.faces.config.editor.referencedBean.ReferencedBeansPanel;
import oracle.jdevimpl.webapp.faces.config.editor.validator.ValidatorsPanel;
import oracle.jdevimpl.webapp.faces.config.modelimpl.FacesConfigImpl;

/**
 * The overview editor of a faces-config.xml node: the kinds of configuration elements on the
 * left (their names from the faces-config bundle), the panel of the chosen kind on the right.
 * The panels edit the node's FacesConfig model; each change of the model reaches every panel.
 */
public class FacesConfigEditor extends Editor implements FacesConfigListener
{
  /** The usage the editor's XML views are made for. */
  public static final XmlUsage FACES_CONFIG_EDITOR_USAGE = new XmlUsage("FACES_CONFIG_EDITOR");

  /** The element kinds shown, in order; each is a key of the bundle naming its tab. */
  private static final String[] KINDS =
  {
    "managed-bean", "navigation-rule", "component", "converter", "validator",
    "referenced-bean", "application", "factory", "lifecycle"
  };

  /**
   * Delegates to FacesConfigAddin; open() uses it to turn each KINDS key into the name shown in
   * the list.
   */
  public static String getTranslatedString(String key)
  {
    return FacesConfigAddin.getTranslatedString(key);
  }

  /** Whether the editor's panels paint their own background. */
  public static boolean isOpaque()
  {
    return true;
  }

  /**
   * Returns the same panel on every call, laid out by the instance initializer; the card side
   * stays empty until open() adds the panels.
   */
  public Component getGUI()
  {
    return _gui;
  }

  public void open()
  {
    FacesConfig config = getFacesConfig();
    // Returns without work when no model is found or the editor is already open on this model, so
    // the listener is not registered twice and the panels are not rebuilt.
    if (config == null || _config == config)
      return;
    _config = config;
    _config.addFacesConfigListener(this);

    // Clears the panels of an earlier model; _shown goes back to -1 so kindSelected neither hides
    // a discarded panel nor skips index 0 as already shown.
    _panels.clear();
    _cards.removeAll();
    _shown = -1;
    // Each panel sits at the same index in _panels as its kind in KINDS, and is added to the cards
    // under the kind string, which kindSelected later uses as the card name.
    for (int i = 0; i < KINDS.length; i++)
    {
      AbstractFacesConfigPanel panel = createPanel(KINDS[i]);
      _panels.add(panel);
      _cards.add(panel, KINDS[i]);
    }
    String[] names = new String[KINDS.length];
    for (int i = 0; i < KINDS.length; i++)
      names[i] = getTranslatedString(KINDS[i]);
    _kinds.setListData(names);
    // Fires the selection listener, which runs kindSelected and shows the first (managed-bean)
    // panel.
    _kinds.setSelectedIndex(0);
  }

  public void close()
  {
    // Nulling _config lets a later open() fetch the model again and rebuild the panels.
    if (_config != null)
      _config.removeFacesConfigListener(this);
    _config = null;
  }

  /** The FacesConfig model of the node being edited. */
  public FacesConfig getFacesConfig()
  {
    // Once open, returns the cached model; before that, the model comes from the context's
    // FacesConfigNode for the current project, or is null when the context has no such node.
    if (_config != null)
      return _config;
    Context context = getContext();
    if (context == null || !(context.getNode() instanceof FacesConfigNode))
      return null;
    return ((FacesConfigNode) context.getNode()).getFacesConfig(getProject());
  }

  public Project getProject()
  {
    Context context = getContext();
    return context == null ? null : context.getProject();
  }

  /** The XML context of the faces-config document, for the panels' dialogs. */
  public JDevXmlContext getJDevXmlContext()
  {
    // Prefers the XML context the node gives; failing that, builds one over the document of the
    // FacesConfigImpl's XML model. The result is cached, and a null result is retried on the next
    // call.
    if (_xmlContext == null && getContext() != null && getContext().getNode() instanceof FacesConfigNode)
      _xmlContext = ((FacesConfigNode) getContext().getNode()).getXmlContext(getProject());
    if (_xmlContext == null)
    {
      FacesConfig config = getFacesConfig();
      XmlModel model = config instanceof FacesConfigImpl ? ((FacesConfigImpl) config).getModel() : null;
      if (model != null)
        _xmlContext = new JDevXmlContext(model.getDocument(), getProject());
    }
    return _xmlContext;
  }

  /** The panel shown for the element kind at index in the list on the left. */
  public AbstractFacesConfigPanel getPanel(int index)
  {
    // Valid only for 0 to KINDS.length - 1 after open(); before it _panels is empty and get throws
    // IndexOutOfBoundsException.
    return (AbstractFacesConfigPanel) _panels.get(index);
  }

  /** Shows the panel of the element kind at index. */
  public void showPanel(int index)
  {
    // Goes through the list selection so the list and the card stay in step; the listener then
    // calls kindSelected.
    _kinds.setSelectedIndex(index);
  }

  /** A popup of the given menu items where the mouse event happened. */
  public void showContextMenu(MouseEvent e, List menuItems)
  {
    // A null or empty list shows no popup.
    if (menuItems == null || menuItems.isEmpty())
      return;
    JPopupMenu popup = new JPopupMenu();
    for (Iterator it = menuItems.iterator(); it.hasNext(); )
      popup.add((JMenuItem) it.next());
    // JPopupMenu.show needs the invoker on screen to find its location, so a popup for a component
    // that is not showing is skipped.
    if (e.getComponent() != null && e.getComponent().isShowing())
      popup.show(e.getComponent(), e.getX(), e.getY());
  }

  public void facesConfigChanged(FacesConfigEvent event)
  {
    // Every panel hears each change, hidden ones included.
    for (Iterator it = _panels.iterator(); it.hasNext(); )
      ((AbstractFacesConfigPanel) it.next()).facesConfigChanged(event);
  }

  public void facesConfigDestroyed(FacesConfigEvent event)
  {
    // Drops the cached model, so getFacesConfig asks the node again and a later open() rebuilds
    // the panels.
    _config = null;
  }

  private AbstractFacesConfigPanel createPanel(String kind)
  {
    // Matches the kind strings of KINDS; any other string, "lifecycle" among them, gets a
    // LifeCyclePanel.
    if ("managed-bean".equals(kind))
      return new ManagedBeansPanel(this);
    if ("navigation-rule".equals(kind))
      return new NavigationRulesPanel(this);
    if ("component".equals(kind))
      return new ComponentsPanel(this);
    if ("converter".equals(kind))
      return new ConvertersPanel(this);
    if ("validator".equals(kind))
      return new ValidatorsPanel(this);
    if ("referenced-bean".equals(kind))
      return new ReferencedBeansPanel(this);
    if ("application".equals(kind))
      return new ApplicationPanel(this);
    if ("factory".equals(kind))
      return new FactoryPanel(this);
    return new LifeCyclePanel(this);
  }

  private void kindSelected()
  {
    int index = _kinds.getSelectedIndex();
    // Skips a reselection of the shown panel, the -1 of a cleared selection, and any index before
    // the panels exist.
    if (index == _shown || index < 0 || index >= _panels.size())
      return;
    // The old panel is told first, then the card flips and the new panel is told, so at most one
    // panel counts as shown at a time.
    if (_shown >= 0 && _shown < _panels.size())
      getPanel(_shown).panelHidden();
    _shown = index;
    ((CardLayout) _cards.getLayout()).show(_cards, KINDS[index]);
    getPanel(index).panelShown();
  }

  /**
   * Kind names; entry i matches KINDS[i] and _panels.get(i).
   */
  private final JList _kinds = new JList();
  private final JPanel _cards = new JPanel(new CardLayout());
  private final JPanel _gui = new JPanel(new BorderLayout());
  /**
   * Filled by open() in KINDS order; empty before it.
   */
  private final List _panels = new ArrayList();
  /**
   * Index of the panel on screen, or -1 when none has been shown since the last open().
   */
  private int _shown = -1;
  private FacesConfig _config;
  /**
   * Built on the first successful call of getJDevXmlContext and kept.
   */
  private JDevXmlContext _xmlContext;

  {
    _kinds.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    _kinds.addListSelectionListener(new ListSelectionListener()
    {
      public void valueChanged(ListSelectionEvent e)
      {
        // Acts only on the final selection, not on each step of a mouse drag.
        if (!e.getValueIsAdjusting())
          kindSelected();
      }
    });
    // The list scrolls on the left and the cards fill the right.
    _gui.add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(_kinds), _cards), BorderLayout.CENTER);
  }
}
