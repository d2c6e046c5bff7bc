/*
 * Shows the reference devices known for the editor's device class in a combo box and keeps the
 * editor's reference device in step with it. The constructor fills the list once through
 * initializeList, then adds two listeners. An editor property listener reacts to a user agent
 * change by reselecting the entry from the editor's stored reference device properties and
 * rebuilding the view document. An item listener turns a newly selected entry into a device name
 * and passes it to the editor. The list always starts with a placeholder entry, which maps to a
 * null device name.
 */
package oracle.jdevimpl.webapp.editor;

import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JComboBox;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.jdeveloper.webapp.designer.DeviceRegistry;
import oracle.jdevimpl.webapp.common.WebAppXmlModel;

/**
 * A combo box listing the available devices for reference.
 */
public class ReferenceDeviceChooser extends JComboBox
{
  private final WebAppEditor m_Editor;
  private final PropertyChangeListener m_UserAgentChangeListener;
  /**
   * Registry ID of the device class. It is null when the model gives no device class, the registry
   * has no ID for it, or the class's availability callback rejects the current context.
   */
  private Object m_DeviceClassID;
  /**
   * True only when the list holds at least one reference device. isVisible returns it in place of
   * Swing's own visibility flag.
   */
  private boolean m_Visible;
  private Collection m_ReferenceDeviceNames;
  /**
   * Placeholder shown as the first entry and also used as the prototype display value. Selecting
   * it, or any entry not in the device list, maps to a null device name.
   */
  private static final String DEVICE_NOT_SPECIFIED = "Unspecifed";
  
  public ReferenceDeviceChooser(WebAppEditor editor)
  {
    
    putClientProperty("JComboBox.isTableCellEditor", Boolean.TRUE);
    // Set the width to allow for extra space between the name and the popup box.
    setPrototypeDisplayValue(DEVICE_NOT_SPECIFIED);
    setToolTipText("Select reference device");
    m_Editor = editor;
    m_ReferenceDeviceNames = Collections.EMPTY_LIST;

    initializeList();

    // Fixed height, width from the preferred size but at least the minimum.
    final Dimension dimMin = new Dimension(30,20);
    // Width comes from the preferred size measured after the list is filled, but is never below
    // 30; height is fixed at 20. For example, a preferred width of 120 gives 120 by 20, and 25
    // gives 30 by 20.
    final Dimension dimMax = new Dimension(Math.max(dimMin.width, getPreferredSize().width), dimMin.height);

    // Minimum, maximum and preferred sizes are all set to the same value, so layouts can neither
    // stretch nor shrink the box.
    setMinimumSize(dimMax);
    setMaximumSize(dimMax);
    setPreferredSize(dimMax);

    m_UserAgentChangeListener = new PropertyChangeListener()
    {
      public void propertyChange(PropertyChangeEvent evt)
      {
        // Handle only user agent change
        if ( "user_agent".equals(evt.getPropertyName() ) )
        {
          updateSelection();
          // Need go back to the model and rebuild
          m_Editor.rebuildViewDocument(true);
        }
      }
    };
    m_Editor.addPropertyChangeListener(m_UserAgentChangeListener);

    // This listener is added after initializeList, so filling the list does not send a reference
    // device to the editor.
    addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent e)
      {
        // Only SELECTED events pass and the DESELECTED event for the old entry is ignored, so each
        // change calls selected once.
        if ( e.getStateChange() == ItemEvent.SELECTED )
        {
          selected(e.getItem());
        }
      }
    });

    // Shows the editor's stored reference device. setSelectedItem fires the item listener above
    // when the entry changes, so the same name is passed back to the editor.
    updateSelection();
  }


  public boolean isVisible()
  {
    return m_Visible;
  }

  private void initializeList()
  {
    m_DeviceClassID = null;
    m_Visible = false;
    m_ReferenceDeviceNames = Collections.EMPTY_LIST;

    // Get  the device class first and make sure that it is available
    final JDevXmlContext context = m_Editor.getXmlContext();
    String deviceClass = null;

    if ( context != null &&
         context.getModel() instanceof WebAppXmlModel )
    {
      WebAppXmlModel model = (WebAppXmlModel)context.getModel();

      // The device class is read under the model's read lock, which the finally block releases
      // even if the read throws.
      model.acquireReadLock();
      try
      {
        deviceClass = model.getDeviceClass();
      }
      finally
      {
        model.releaseReadLock();
      }
    }

    if (deviceClass != null)
    {
      m_DeviceClassID = DeviceRegistry.getRegistry().findDeviceClassID(deviceClass);
    }

    // Check availability
    if ( m_DeviceClassID != null &&
         context != null )
    {
      Object callback = DeviceRegistry.getRegistry().getDeviceClassProperties(m_DeviceClassID).get(DeviceRegistry.KEY_DEVICE_CLASS_CALLBACK);
      // If the callback is missing or is not a DeviceRegistry.Callback, the class counts as
      // available.
      if ( callback instanceof DeviceRegistry.Callback )
      {
        if ( !((DeviceRegistry.Callback)callback).isAvailable(JDevXmlContext.createContext(context)) )
        {
          // The web project is not available, mark not available
          m_DeviceClassID = null;
        }
      }
    }

    // The callback is available right now
    if (m_DeviceClassID != null)
    {
      m_ReferenceDeviceNames = DeviceRegistry.getRegistry().getKnownReferenceDevices(m_DeviceClassID);
    }

    // Items are cleared before refilling, so repeated calls never stack entries.
    removeAllItems();
    if (!m_ReferenceDeviceNames.isEmpty())
    {
      Iterator referenceDevicesNames = m_ReferenceDeviceNames.iterator();

      addItem(DEVICE_NOT_SPECIFIED);
      while ( referenceDevicesNames.hasNext() )
      {
        String name = (String) referenceDevicesNames.next();
        addItem(name);
      }
      setEnabled(true);
      m_Visible = true;
      return;
    }

    // With no reference devices, only the placeholder is shown and the box is disabled, which also
    // makes updateSelection return at once.
    addItem(DEVICE_NOT_SPECIFIED);
    setEnabled(false);
  }

  private void selected(Object item)
  {
    String deviceName = findDeviceName(item);

    m_Editor.setReferenceDevice(deviceName);
  }

  private void updateSelection()
  {
    if (!isEnabled())
    {
      return;
    }

    // The editor keeps the reference device as a map under this attribute. Its device name entry
    // picks the shown item, and findItem falls back to the placeholder.
    Map refDeviceProps = (Map)m_Editor.getEditorAttribute("reference_device_properties");
    String referenceDeviceName =  (String) refDeviceProps.get(DeviceRegistry.KEY_DEVICE_NAME);
    setSelectedItem(findItem(referenceDeviceName));
  }

  private String findDeviceName(Object item)
  {
    if ((item == null) || (DEVICE_NOT_SPECIFIED.equals(item)))
    {
      return null;
    }

    Iterator referenceDevicesNames = m_ReferenceDeviceNames.iterator();

    while ( referenceDevicesNames.hasNext() )
    {
      String name = (String) referenceDevicesNames.next();
      if (item.equals(name))
      {
        return name;
      }
    }

    return null;
  }

  private String findItem(String referenceDeviceName)
  {
    // A null name, or one not in the current list, shows as the placeholder.
    if ( referenceDeviceName == null ||
         !m_ReferenceDeviceNames.contains(referenceDeviceName) )
    {
      return DEVICE_NOT_SPECIFIED;
    }

    return referenceDeviceName;
  }
}
