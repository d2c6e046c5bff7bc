/*
 * Shows help topics in a dialog that a help content panel fills, and keeps that panel alive while
 * modal owners close. The dialog records a chain of owner dialogs, newest first. When the dialog
 * closes without a user request, cleanup looks down that chain for another owner that is still
 * showing. If it finds one, it builds a new dialog under that owner, which takes over the panel,
 * size, location and remaining chain from the old one and then disposes it. Otherwise it disposes
 * the panel and clears the help system's modal dialog.
 */
package oracle.jdevimpl.help;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;

import oracle.bali.ewt.util.WindowUtils;
import oracle.help.common.Topic;
import oracle.help.common.util.java.StaticLocaleContext;
import oracle.help.library.Library;
import oracle.ide.help.HelpSystem;

public final class ModalHelpContentDialog extends JDialog
{

  private ModalContentWindowAdapter _windowAdapter;
  private HelpContentPanel _helpContentPanel;
  /**
   * Owner windows in order: index 0 is this dialog's own owner, and later entries are earlier
   * owners carried over from replaced dialogs. It stays empty for a dialog built with a Frame
   * owner.
   */
  private ArrayList _ownerList;
  private Library _library;

  void initializeFields()
  {
    _ownerList = new ArrayList();
  }

  public ModalHelpContentDialog(Dialog owner, Library library,
    ModalHelpContentDialog modalDialog)
  {
    super(owner);

    this.initializeFields();

    // The Dialog owner goes in first, so any chain copied in _commonInit follows it.
    _ownerList.add(owner);
    _commonInit(owner, library, modalDialog);
  }

  public ModalHelpContentDialog(Frame owner, Library library,
    ModalHelpContentDialog modalDialog)
  {
    super(owner);
    this.initializeFields();

    _commonInit(owner, library, modalDialog);
  }

  private void _commonInit(Component owner, Library library,
    ModalHelpContentDialog modalDialog)
  {
    WindowUtils.registerWindow(this);

    _library = library;

    if(modalDialog == null)
    {
      // A fresh dialog builds its own panel and takes its size from the help defaults bundle;
      // parseInt throws if those entries are not numbers.
      _helpContentPanel = new HelpContentPanel(library, false, true, this);
      setTitle(HelpArb.getString(HelpArb.HELP_EDITOR_TAB));
      ResourceBundle defaults =
        ResourceBundle.getBundle("oracle.help.resource.Defaults", StaticLocaleContext.getLocale());
      String width = defaults.getString("topicwin.width");
      String height = defaults.getString("topicwin.height");
      setSize(Integer.parseInt(width), Integer.parseInt(height));
      setLocationRelativeTo(owner);
    }
    else
    {
      _helpContentPanel = modalDialog._getHelpContentPanel();
      // Nulling the old dialog's panel keeps its later cleanup from disposing the panel this
      // dialog now owns.
      modalDialog._clearHelpContentPanel();

      // The old chain is appended after this dialog's own owner, so with a new owner B and an old
      // chain [A, B, C] the list becomes [B, A, B, C] before cleanup trims it.
      _ownerList.addAll(modalDialog._getOwnerList());
      WindowUtils.unregisterWindow(modalDialog);
      setSize(modalDialog.getSize());
      setLocation(modalDialog.getLocation());

      // The old adapter is removed before dispose so that closing the old dialog does not run its
      // cleanup and start another handover.
      if(modalDialog._getWindowAdapter() != null)
        modalDialog.removeWindowListener(modalDialog._getWindowAdapter());

      modalDialog.dispose();
    }

    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(_helpContentPanel.getGUI(), BorderLayout.CENTER);

    _windowAdapter = new ModalContentWindowAdapter();

    addWindowListener(_windowAdapter);
  }

  public void show(Topic topic)
  {
    super.show();
    // The panel shows the topic only after the call to show returns.
    _helpContentPanel.getTopicPanel().displayTopic(topic);
  }

  private HelpContentPanel _getHelpContentPanel()
  {
    return _helpContentPanel;
  }

  private List _getOwnerList()
  {
    return _ownerList;
  }

  private void _clearHelpContentPanel()
  {
    _helpContentPanel = null;
  }

  private WindowAdapter _getWindowAdapter()
  {
    return _windowAdapter;
  }

  public void cleanup(boolean userRequestedClose)
  {
    WindowUtils.unregisterWindow(this);

    if(_windowAdapter != null)
    {
      // Removing the adapter first keeps the windowClosing calls sent below from calling cleanup
      // again.
      removeWindowListener(_windowAdapter);
      _windowAdapter = null;
    }

    boolean destroyWindow = true;

    if(!userRequestedClose)
    {
      int listSize = _ownerList.size();

      // With one owner there is nowhere to move. An empty list from a Frame owner also ends up
      // destroying, because the loop below does not run.
      if(listSize == 1)
      {
        destroyWindow = true;
      }
      else
      {
        boolean foundNewOwner = false;

        for(int i = 1; (i < listSize) && !foundNewOwner; i++)
        {
          Dialog dlg = (Dialog)_ownerList.get(i);

          if(dlg.isShowing())
          {
            destroyWindow = false;
            foundNewOwner = true;
            // Drops the closed owner at index 0 and the entry after it. With [A, B, C] and B
            // showing, [C] is left, and the new dialog under B then holds [B, C].
            _ownerList.remove(0);
            _ownerList.remove(0);
            ModalHelpContentDialog mcd =
              new ModalHelpContentDialog(dlg, _library, this);
            mcd.show();

            Window currWindow = WindowUtils.getActiveWindow();
            currWindow.show();
     
            if(HelpSystem.getHelpSystem() instanceof JDevHelpSystemImpl)
            {
              JDevHelpSystemImpl helpsys = (JDevHelpSystemImpl)HelpSystem.getHelpSystem();
              helpsys.setModalDialog(mcd);
            }
          }
        }
      }
    }

    if(destroyWindow)
    {
      // Notify the remaining window listeners that the window is closing
      WindowListener[] winListeners = getWindowListeners();
      if(winListeners != null)
      {
        for(int i = 0; i < winListeners.length; i++)
          winListeners[i].windowClosing(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
      }

      // The panel is null when a replacement dialog took it over.
      if( _helpContentPanel != null)
        _helpContentPanel.dispose();

      if(HelpSystem.getHelpSystem() instanceof JDevHelpSystemImpl)
      {
        JDevHelpSystemImpl helpsys = (JDevHelpSystemImpl)HelpSystem.getHelpSystem();
        helpsys.clearModalDialog();
      }
    }
  }

  protected JRootPane createRootPane()
  {
    final Window win = this;

    ActionListener actionListener = new ActionListener()
    {
      public void actionPerformed(ActionEvent actionEvent)
      {
        // Escape hides the dialog and then sends the adapter the same closing event, id 201, that
        // a user close would send, so cleanup runs with userRequestedClose true.
        ModalHelpContentDialog.this.hide();
        // send window closing
        WindowEvent winEvent = new WindowEvent(win,201);
        _windowAdapter.windowClosing(winEvent);
      }
    };

    JRootPane rootPane = new JRootPane();
    KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);

    rootPane.registerKeyboardAction(actionListener, stroke,
      JComponent.WHEN_IN_FOCUSED_WINDOW);

    return rootPane;
  }

  /**
   * windowClosing marks a close the user asked for, which always destroys the dialog. windowClosed
   * marks any other close, which may move the dialog to another owner that is still showing.
   */
  private static class ModalContentWindowAdapter extends WindowAdapter
  {
    public void windowClosing(WindowEvent e)
    {
      ModalHelpContentDialog dialog = (ModalHelpContentDialog)e.getWindow();
      dialog.cleanup(true);
    }

    public void windowClosed(WindowEvent e)
    {
      ModalHelpContentDialog dialog = (ModalHelpContentDialog)e.getWindow();
      dialog.cleanup(false);
    }
  }

}
