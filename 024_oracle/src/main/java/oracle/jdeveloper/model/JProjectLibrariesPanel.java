/*
 * Shows the project's JDK name and two lists, the project's libraries and the IDE's others, joined
 * by a shuttle. On entry the page picks which JProjectLibraries to edit and calls showLibraries.
 * Each shuttle move goes straight into _projectLibraries by library id, and then both lists are
 * rebuilt from the stored references. There is no exit step, because changes are written the
 * moment they are made.
 */
package oracle.jdeveloper.model;

import java.awt.BorderLayout;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;

import oracle.bali.ewt.shuttle.ListPicker;
import oracle.bali.ewt.shuttle.Shuttle;
import oracle.bali.ewt.shuttle.ShuttleEvent;
import oracle.bali.ewt.shuttle.ShuttleListener;
import oracle.ide.model.panels.ProjectSettingsTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.data.PropertyStorage;
import oracle.jdeveloper.library.JDK;
import oracle.jdeveloper.library.JLibrary;
import oracle.jdeveloper.library.JLibraryManager;
import oracle.jdeveloper.library.MutableLibraryList;
import oracle.jdeveloper.resource.JProjectArb;
import oracle.jdevimpl.library.LibraryArb;

/**
 * The Libraries page of the project settings: the project's J2SE version and the libraries on
 * its class path, beside the IDE's other libraries; the shuttle adds one to the project or takes
 * one off. It edits the libraries the context holds under the data key (a wizard's), else the
 * settings' own.
 */
public final class JProjectLibrariesPanel extends ProjectSettingsTraversablePanel
{
  private final JLabel _jdk = new JLabel();
  private final DefaultListModel _libraries = new DefaultListModel();
  private final DefaultListModel _available = new DefaultListModel();
  /**
   * Must be set by onProjectPanelEntry before any shuttle move, because the listener writes
   * through it.
   */
  private JProjectLibraries _projectLibraries;

  public JProjectLibrariesPanel()
  {
    setLayout(new BorderLayout());
    add(_jdk, BorderLayout.NORTH);
    JList available = new JList(_available);
    JList libraries = new JList(_libraries);
    JLabel availableLabel = new JLabel();
    JLabel librariesLabel = new JLabel();
    ResourceUtils.resLabel(availableLabel, available, LibraryArb.getString(LibraryArb.LABEL_AVAIL_LIBS));
    ResourceUtils.resLabel(librariesLabel, libraries, LibraryArb.getString(LibraryArb.LABEL_SEL_LIBS));
    Shuttle shuttle = new Shuttle();
    shuttle.add(availableLabel, "FromHeader");
    shuttle.setFromPicker(new ListPicker(available));
    shuttle.add(librariesLabel, "ToHeader");
    shuttle.setToPicker(new ListPicker(libraries));
    shuttle.addShuttleListener(new ShuttleListener()
    {
      public void shuttleItemsMoved(ShuttleEvent event)
      {
        // Each moved item is unwrapped to its library and added by id; addLibrary ignores an id
        // the project already references.
        for (Object lib : event.getItems())
          _projectLibraries.addLibrary(String.valueOf(library(lib).getID()));
        // Rebuilding once after the loop refreshes both lists for the whole move, so they show the
        // stored references rather than the shuttle's own state.
        showLibraries();
      }

      public void shuttleItemsRemoved(ShuttleEvent event)
      {
        for (Object lib : event.getItems())
          _projectLibraries.removeLibrary(String.valueOf(library(lib).getID()));
        showLibraries();
      }

      // Order changes in the shuttle are not stored, so the references keep the order in which
      // they were added.
      public void shuttleItemsReordered(ShuttleEvent event)
      {
      }
    });
    add(shuttle, BorderLayout.CENTER);
  }

  /** The library a shuttled item carries. */
  private static JLibrary library(Object item)
  {
    try
    {
      java.awt.datatransfer.Transferable t = (java.awt.datatransfer.Transferable) item;
      // The item is read as a Transferable through its first offered flavor, which must yield a
      // JLibrary; any failure, including a bad cast, is rethrown as an IllegalStateException.
      return (JLibrary) t.getTransferData(t.getTransferDataFlavors()[0]);
    }
    catch (Exception ex)
    {
      throw new IllegalStateException(ex);
    }
  }

  public void onProjectPanelEntry(TraversableContext tc)
  {
    // A JProjectLibraries already stored under the data key, as a wizard's is, is edited in place;
    // otherwise one is built over the page's property data.
    Object wizardLibraries = tc.find(getDataKey());
    if (wizardLibraries instanceof JProjectLibraries)
      _projectLibraries = (JProjectLibraries) wizardLibraries;
    else
    {
      PropertyStorage project = getPropertyData(tc);
      _projectLibraries = JProjectLibraries.getInstance(project);
    }
    JDK jdk = _projectLibraries.getJDK();
    // getJDK falls back to the IDE's default JDK, so the label is empty only when that default is
    // null too.
    _jdk.setText(jdk != null ? jdk.getName() : "");
    showLibraries();
  }

  /** The project's libraries, and the IDE's others as the ones to add. */
  private void showLibraries()
  {
    _libraries.clear();
    // Ids are compared as String.valueOf text, the same form the listener passes to addLibrary and
    // removeLibrary.
    java.util.Set<String> used = new java.util.HashSet<String>();
    for (JLibrary lib : _projectLibraries.getLibraries())
    {
      _libraries.addElement(lib);
      used.add(String.valueOf(lib.getID()));
    }
    _available.clear();
    // Unused libraries are not merged across lists, so one that appears in two IDE lists is
    // offered twice.
    for (MutableLibraryList list : JLibraryManager.getAllLibraryLists())
      for (JLibrary lib : list.getLibraries())
        if (!used.contains(String.valueOf(lib.getID())))
          _available.addElement(lib);
  }

  /** The page offers no share button (the libraries are the project's own): nothing to hide. */
  public void hideShareButton()
  {
  }

  public String getDataKey()
  {
    return JProjectLibraries.DATA_KEY;
  }

  public String[] getPropertyKeys()
  {
    return new String[] { "jdkReference", "libraryReferences" };
  }

  String getJdkName()
  {
    return _jdk.getText();
  }

  DefaultListModel getLibraryNames()
  {
    return _libraries;
  }
}
