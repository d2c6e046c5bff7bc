package oracle.jdeveloper.offlinedb.explorer;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;

import oracle.ide.Context;
import oracle.ide.explorer.Explorer;
import oracle.ide.model.Observer;
import oracle.ide.model.Subject;
import oracle.ide.model.UpdateMessage;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;

/*
 Base offline DB explorer implementation
*/
abstract class AbstractExplorer extends Explorer implements Observer
{

  /*
    Offline DB object provider for default project
  */
  private OfflineDBObjectProvider m_pro;

  /*
    Scroll pane containing the GUI
  */
  private JScrollPane m_scrollPane;

  /*
    True if currently observing the object
  */
  private boolean m_observing;

  /*
    The object being observed
  */
  private Subject m_obj;

  protected AbstractExplorer()
  {
  }

  public void setContext(Context context)
  {
    super.setContext(context);

    // When there is no default project, m_pro keeps its previous value, which may be null.
    // Subclasses must handle a null getProvider.
    if (super.defaultProject != null)
    {
      m_pro = OfflineDBObjectProvider.getDBObjectProvider(super.defaultProject);
    }
  }

  /*
    Retrieve the offline DB object provider for this context
  */
  protected final OfflineDBObjectProvider getProvider()
  {
    return m_pro;
  }

  /*
    Set the object to be observed
  */
  protected final void setSubject(Subject subj)
  {
    boolean wasObserving = m_observing;
    stopObserving();
    m_obj = subj;
    if (wasObserving)
    {
      startObserving();
    }
  }

  /*
    Returns the GUI for this explorer, creating it on first use.
  */
  public final Component getGUI()
  {
    // The scroll pane is created only once. After that, update and stateChanged only replace its
    // viewport view.
    if (m_scrollPane == null)
    {
      m_scrollPane = new JScrollPane();
      m_scrollPane.setBorder(BorderFactory.createEmptyBorder());
      m_scrollPane.setViewportView(createComponent(m_obj));
    }
    return m_scrollPane;
  }

  /*
    Creates the explorer component. Will be added to the scroller.
   
    Parameters:
      obj The object to represent. May be null
   
    Returns:
      The new component
  */
  protected abstract Component createComponent(Subject obj);

  /*
    Start observing the object
  */
  private void startObserving()
  {
    // m_observing keeps attach and detach paired, so this path attaches the explorer to the
    // subject at most once.
    if (!m_observing && m_obj != null)
    {
      m_observing = true;
      m_obj.attach(this);
    }
  }

  /*
    Stop observing the object
  */
  private void stopObserving()
  {
    if (m_observing && m_obj != null)
    {
      m_observing = false;
      m_obj.detach(this);
    }
  }

  public void update(Object object, UpdateMessage updateMessage)
  {
    // Rebuilds only on STRUCTURE_CHANGED, and only after getGUI has created the scroll pane. Other
    // messages are ignored.
    if (m_observing && m_obj != null &&
        updateMessage.getMessageID() == UpdateMessage.STRUCTURE_CHANGED && 
        m_scrollPane != null)
    {
      m_scrollPane.setViewportView(createComponent(m_obj));
    }
  }

  public void stateChanged(int state)
  {
    switch (state)
    {
      // State 0 rebuilds and starts observing, but only once the GUI exists. State 2 stops
      // observing. Every other state does nothing.
      case 0 :
        if (m_scrollPane != null)
        {
          m_scrollPane.setViewportView(createComponent(m_obj));
          startObserving();
        }
        break;
      case 2 :
        stopObserving();
        break;
    }
  }
}
