package oracle.jdevimpl.webapp.jsp.libraries.wizards;

import java.awt.CardLayout;
import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JSplitPane;

import oracle.ide.dialogs.MessageDialog;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.jsp.libraries.JspLibraryManager;
import oracle.jdeveloper.library.ListWrapper;
import oracle.jdeveloper.resource.TagArb;
import oracle.jdevimpl.library.LibraryPanel;
import oracle.jdevimpl.webapp.jsp.libraries.TldUtils;

public final class JspLibraryPanel
  extends LibraryPanel
{

  static final String TITLE = TagArb.getString(TagArb.JSP_LIBRARY_MANAGER);
  
  private JspLibraryListsPanel _libListsPanel;
  private JspLibraryDetailPanel _detailPanel;
  
  private JspLibraryManager _localLibraryManager;
  
  private VetoableChangeListener _propChangeListener;
  
  void initFields()
  {
    this._propChangeListener = new VetoableChangeListener()
    {
      // Runs before the lists panel switches its current library. The old value is the library
      // being left and the new value is the one being selected. A failed commit vetoes the switch,
      // so the selection stays on the library whose edits did not validate. The details panel is
      // refilled only after the commit succeeds.
      public void vetoableChange(PropertyChangeEvent evt) throws PropertyVetoException
      {
        // Save any changes to the last selected item,
        // and prevent change if commit fails.
        JspLibrary lib = (JspLibrary)evt.getOldValue();
        if (!commit(lib))
        {
          // Prevent selection change
          throw new PropertyVetoException("Library can not be changed.", evt);
        }
        // Update the details panel
        JspLibrary newLib = (JspLibrary)evt.getNewValue();
        display(newLib);
      } // end of method vetoableChange
    };
  } // end of method initFields
  
  /**
   * No argument constructor
   */
  public JspLibraryPanel()
  {
    // Must run before jbInit, which registers this listener on the lists panel.
    initFields();
    try
    {
      jbInit();
    } catch(Exception e)
    {
      e.printStackTrace();
    }
  } // end of default constructor

  /**
   * Returns the HELP_ID for JspLibraryPanel.
   */
  public String getHelpId()
  {
    return "f1_idedmanagelibrariesjsplibraries_html";
  } // end of method getHelpId
  
  /**
   * Initializes the internal state of the panel, based on the specified
   * lists.
   */
  public void initPanel(ListWrapper[] lists)
  {
    _detailPanel.initPanel(lists);
    // The details panel has just been initialized with the lists, so it can now show the selected
    // library.
    display(_libListsPanel.getSelectedLibrary());
    // Set current selection.
    // This must be done after the detailPanel is initialized.
    _libListsPanel.initializeSelection();
  } // end of method initPanel
  
  /**
   * This implementation is intended to return the current, possible modified
   * library lists.
   * <P>
   * The current implementation returns <code>null</code>.
   */
  public ListWrapper[] getLibraryLists()
  {
    return null;
  } // end of method getLibraryLists
  
  /**
   * Saves all changes to the library lists if they pass business-rule
   * validation.
   */
  public boolean commitChanges()
  {
    // Lets the panel save its data accordingly
    if (commit(_libListsPanel.getSelectedLibrary()))
    {
      // Reached only when the current selection commits, so rejected edits never reach the shared
      // manager.
      _localLibraryManager.copyTo(JspLibraryManager.getInstance());
    }
    else
    {
      return false;
    }
    return true;
  } // end of method commitChanges

  // **********************************************************/
  // * Private Methods
  // **********************************************************/
  
  private void jbInit()
  {
    this.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
    
    this.setLayout(new CardLayout());
    
    // All edits go to this working copy. The shared manager changes only when commitChanges
    // succeeds.
    _localLibraryManager = JspLibraryManager.getInstance().getCopy();
    _libListsPanel = new JspLibraryListsPanel(_localLibraryManager);
    // The property name must match the one the lists panel fires for its selection change.
    _libListsPanel.addVetoableChangeListener("current-library", _propChangeListener);
    _detailPanel = new JspLibraryDetailPanel();
    
    // Initialize split pane
    JSplitPane splitPane = new JSplitPane();
    splitPane.setBorder(BorderFactory.createEmptyBorder());
    splitPane.add(_libListsPanel,"left");
    splitPane.add(_detailPanel,"right");
    
    this.add(splitPane, "splitPane");
    
  } // end of method jbInit

  // commit
  // return whether commit succeeded or failed.
  private boolean commit(JspLibrary originalLib)
  {
    // With no previous selection there is nothing to save.
    if (originalLib == null)
    {
      return true;
    }
    
    JspLibrary newLib = null;
    try
    {
      // The details panel reports invalid input as an IllegalStateException. Its message is shown
      // and the commit fails.
      newLib = _detailPanel.getLibrary();
    } catch(IllegalStateException stateExc)
    {
      showError(stateExc.getLocalizedMessage(), TITLE);
      return false;
    }
    
    // ******************************************************** //
    // Now we have the library for the original item and
    // the modified library. We will replace every occurrence
    // of the original item by the item being returned.
    // ******************************************************** //
    
    // Check if name change
    if(ModelUtil.areDifferent(originalLib.getName(), newLib.getName()))
    {
      // Check if the new library is unique
      if(!validateNewLibrary(this, _localLibraryManager, newLib))
      {
        return false;
      }
      // Check that no other library with the original name shares the new URI.
      Iterator oldNameLibs = _localLibraryManager.getLibraries(originalLib.getName()).iterator();
      while (oldNameLibs.hasNext())
      {
        JspLibrary oldNameLib = (JspLibrary)oldNameLibs.next();
        // Identity comparison skips the library being edited. Only other libraries under the old
        // name are checked against the new URI.
        if (oldNameLib != originalLib)
        {
          if (oldNameLib.getURI().equals(newLib.getURI()))
          {
            showError(TagArb.getString(TagArb.URI_ASSIGNED_TO_DIFF_NAME), TITLE);
            return false;
          }
        }
      }
      // Check if the target jspLibManager contains a library with same name and version.
      Iterator newNameLibs = _localLibraryManager.getLibraries(newLib.getName()).iterator();
      while (newNameLibs.hasNext())
      {
        JspLibrary newNameLib = (JspLibrary)newNameLibs.next();
        // Any library already under the new name with an equal version blocks the rename.
        if(newNameLib.getVersion().equals(newLib.getVersion()))
        {
          // Duplicate name and version
          showError(TagArb.getString(TagArb.NAME_ASSIGNED_TO_DIFF_URI), TITLE);
          return false;
        }
      } // end of while(newNameLibs.hasNext())
      
      // Library name has changed
      boolean wasEditable = _localLibraryManager.isEditable(originalLib);
      _localLibraryManager.removeLibrary(originalLib);
      _localLibraryManager.addLibrary(newLib, wasEditable);
      // Update lists panel
      _libListsPanel.replaceLibrary(originalLib, newLib);
    }
    else
    {
      // Name is the same
      // Synchronize the properties of both libraries
      List changes = TldUtils.syncPropeties(originalLib, newLib);
      if (!changes.isEmpty())
      {
        // Notify observers of the changed properties
        _localLibraryManager.notifyObservers(originalLib, changes);
      }
    }
    return true;
  } // end of method commit
  
  private void display(JspLibrary lib)
  {
    if (lib != null)
    {
      JspLibraryManager lm = _localLibraryManager;
      boolean isEditable = lm.isEditable(lib);
      boolean isNameEditable = true;
      // An editable library loses its editable name when the manager holds more than one library
      // with its URI.
      if (isEditable && lm.getLibrariesFromURI(lib.getURI()).size() > 1)
      {
        isNameEditable = false;
      }
      _detailPanel.setLibrary(lib
                             ,!isEditable
                             ,isNameEditable);
    }
    else
    {
      // A null selection clears the details panel.
      _detailPanel.setLibrary(null, false);
    }
  } // end of method display

  // **********************************************************/
  // * Protected Methods
  // **********************************************************/
  
  /**
   * Returns true if the given library is valid, given those already in
   * the library manager. Otherwise return false, displaying an error
   * message to the user.
   * 
   * @param comp the parent component (for error dialogs).
   * @param manager the library manager to check against.
   * @param library the library to validate.
   * 
   * @return true if the library is valid, false if not.
   */
  protected static boolean validateNewLibrary(Component comp,
                                              JspLibraryManager manager,
                                              JspLibrary library)
  {
    // Shows the dialog and turns the message into a boolean.
    return validateNewLibrary(comp, manager, library, true) == null;
  } // end of method validateNewLibrary
  
  /**
   * Returns null if the given library is valid, given those already in
   * the library manager. If the library is invalid, it returns an error
   * message and may auto-display an error dialog if showMessage is true.
   * 
   * @param comp the parent component (for error dialogs).
   * @param manager the library manager to check against.
   * @param library the library to validate.
   * @param showMessage whether to display an error dialog if invalid.
   * 
   * @return {@code null} if the library is valid, otherwise an error message.
   */
  protected static String validateNewLibrary(Component comp,
                                             JspLibraryManager manager,
                                             JspLibrary library, 
                                             boolean showMessage)
  {
    String errMsg = null;
    // Rejects the library if the manager already contains an equal one. The message quotes its
    // short label.
    if (manager.getAllLibraries().contains(library))
    {
      errMsg = TagArb.format(TagArb.LIB_ALREADY_REGISTERED,
        new StringBuffer().append("\"").append(library.getShortLabel()).append("\"").toString());
    }
    
    if (errMsg != null && showMessage)
    {
      showError(comp, errMsg, TITLE);
    }
    return errMsg;
  } // end of method validateNewLibrary

  /**
   * Shows an error dialog centered on the specified component.
   * 
   * @param comp the component to center on.
   * @param errMsg the error message.
   * @param title the title for the error dialog.
   */
  protected static void showError(Component comp, String errMsg, String title)
  {
    MessageDialog.error(comp, errMsg, title, null);
  } // end of method showError
  
}
