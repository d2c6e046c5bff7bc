/*
 * Preferences page with one tab per device category, each tab holding a DeviceCategoryTab; apply
 * commits emulator and reference-device settings and cancel rolls them back. The tabbed pane is
 * rebuilt on every entry and removed on exit, so the tabs reflect the category list at the time
 * the page is shown.
 */
package oracle.wireless.dt;

import java.awt.BorderLayout;

import javax.swing.Icon;
import javax.swing.JTabbedPane;

import oracle.ide.panels.ApplyEvent;
import oracle.ide.panels.ApplyListener;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.wireless.dt.utils.IconManager;

/**
 *  A panel for mobile.
 * @see         oracle.ide.panels.TraversablePanel
 */
public final class MobilePanel extends DefaultTraversablePanel implements ApplyListener {
    /**
   * The single tabbedpane for the panel.
     */
  private JTabbedPane jtp_;
  
  /** 
     *  ctor
     */
    public MobilePanel () {
        super ();
        setHelpID( "f1_preferencesmobile_html" );
        setLayout (new BorderLayout ());
        // The pane built here is not added to the panel; onEntry replaces it before the page is
        // shown.
        initializeComponent ();
    }
    /**
     * Rebuilds the device category tabs each time the panel is entered.
     */
    public void onEntry(TraversableContext theContext)  {
      initializeComponent();
      add(jtp_, BorderLayout.CENTER);
    }

    
    /* (non-Javadoc)
     * @see TraversablePanel#onExit
     */
    public void onExit(TraversableContext theContext)
        throws TraversalException {
          
          remove(jtp_);
    }
  
    /**
     * Saves emulators and the default reference devices, then copies the in-memory defaults into
     * the DeviceRegistry so that editors see the new preferred devices.
     */
    public void apply(ApplyEvent theEvent) {
      EmulatorManager.getInstance().commit();
      ReferenceDeviceManager.getInstance().commit();  
      MobileADFManager.getInstance().updateDefaultReferenceDevices();
    }

    public void cancel(ApplyEvent theEvent) {
       // Reverts emulator edits and rereads the saved defaults; the registry is not touched here.
       EmulatorManager.getInstance().rollback();
       ReferenceDeviceManager.getInstance().rollback();  
      
    }
    private void initializeComponent () {
        jtp_ = new JTabbedPane ();
        String[] deviceCategoryNames = MobileADFManager.getInstance().deviceCategoryNames();
        for (int i = 0; i < deviceCategoryNames.length; i++){ 
            Icon nextTabIcon = null; 
            try {
                // If the name is not a known category, the tab is still added, with no icon.
                nextTabIcon = IconManager.getInstance().loadSmallIcon(DeviceCategoryName.instance(deviceCategoryNames[i]),0.75);  
            } catch (DeviceCategoryException dce) {
                //shouldn't happen.
                dce.printStackTrace();
            }
            jtp_.addTab(deviceCategoryNames[i], nextTabIcon, new DeviceCategoryTab(deviceCategoryNames[i]));
            
        }
    }
    
}
