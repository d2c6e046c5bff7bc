/*
 * Keeps the list of a library manager's libraries in step with the selected library held in
 * _selected, and only moves _selected after every "current-library" listener has accepted the
 * change. A user's selection goes through selectionChanged, which fires a vetoable event carrying
 * the old and new library and puts the old selection back on a veto. replaceLibrary changes the
 * list and the selection from code, and the _reverting flag keeps those programmatic changes from
 * being treated as user selections. initializeSelection is meant to run after the listeners are
 * added, so that the first selection goes through them too.
 */
package oracle.jdevimpl.webapp.jsp.libraries.wizards;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;
import java.util.Iterator;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.share.nls.StringUtils;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.jsp.libraries.JspLibraryManager;
import oracle.jdeveloper.resource.TagArb;

/**
 * The left side of the JSP library page: the libraries of a library manager. A change of the
 * selected library is put to the "current-library" listeners first (old and new library); a veto
 * keeps the old selection.
 */
final class JspLibraryListsPanel extends JPanel
{
  /**
   * The property name listeners register for; the event's old and new values are the previously
   * and newly selected JspLibrary, either of which may be null.
   */
  static final String CURRENT_LIBRARY = "current-library";

  private final DefaultListModel _model = new DefaultListModel();
  private final JList _list = new JList(_model);
  private final VetoableChangeSupport _vetoSupport = new VetoableChangeSupport(this);
  private JspLibrary _selected;
  /**
   * True while this class changes the list itself, so the selection listener ignores the events
   * that causes instead of firing a veto round for them.
   */
  private boolean _reverting;

  JspLibraryListsPanel(JspLibraryManager manager)
  {
    super(new BorderLayout());
    for (Iterator i = manager.getAllLibraries().iterator(); i.hasNext(); )
      _model.addElement(i.next());
    _list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    _list.addListSelectionListener(new ListSelectionListener()
    {
      public void valueChanged(ListSelectionEvent e)
      {
        // Events during a drag (adjusting) and events this class causes itself are skipped, so
        // listeners see one change per finished user selection.
        if (!e.getValueIsAdjusting() && !_reverting)
          selectionChanged();
      }
    });
    JLabel label = new JLabel(StringUtils.stripMnemonic(TagArb.getString(TagArb.JSP_LIBRARIES)));
    label.setLabelFor(_list);
    add(label, BorderLayout.NORTH);
    add(new JScrollPane(_list), BorderLayout.CENTER);
  }

  public void addVetoableChangeListener(String propertyName, VetoableChangeListener listener)
  {
    _vetoSupport.addVetoableChangeListener(propertyName, listener);
  }

  JspLibrary getSelectedLibrary()
  {
    return _selected;
  }

  /** Selects the first library (none when the manager has none). */
  void initializeSelection()
  {
    if (!_model.isEmpty())
      _list.setSelectedIndex(0);
  }

  /** Puts newLib in oldLib's place (kept selected when it was). */
  void replaceLibrary(JspLibrary oldLib, JspLibrary newLib)
  {
    int index = _model.indexOf(oldLib);
    if (index < 0)
      return;
    // Setting the model entry and reselecting the index would otherwise come back through the
    // selection listener as a user change; _selected is updated directly instead, so no listener
    // is asked about a replacement.
    _reverting = true;
    try
    {
      _model.set(index, newLib);
      if (_selected == oldLib)
      {
        _selected = newLib;
        _list.setSelectedIndex(index);
      }
    }
    finally
    {
      _reverting = false;
    }
  }

  private void selectionChanged()
  {
    // With single selection this is the one selected entry, or null when the selection was
    // cleared, which is then offered to listeners as the new library.
    JspLibrary newLib = (JspLibrary) _list.getSelectedValue();
    if (newLib == _selected)
      return;
    try
    {
      // Listeners are asked before _selected moves, so a veto leaves _selected at the old library
      // and the catch below only has to fix the list's visible selection.
      _vetoSupport.fireVetoableChange(new PropertyChangeEvent(this, CURRENT_LIBRARY, _selected, newLib));
      _selected = newLib;
    }
    catch (PropertyVetoException e)
    {
      _reverting = true;
      try
      {
        // Puts back the old library and scrolls to it; with _reverting set, the selection event
        // this raises does not start a second veto round.
        _list.setSelectedValue(_selected, true);
      }
      finally
      {
        _reverting = false;
      }
    }
  }
}
