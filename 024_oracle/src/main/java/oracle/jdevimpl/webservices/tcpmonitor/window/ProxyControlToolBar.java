/*
 * Builds an IDE toolbar with three text fields followed by a start button bound to one IdeAction:
 * a host defaulting to localhost, a port defaulting to 8099, and an empty destination. The toolbar
 * registers itself as that action's controller. Its handleEvent and update both return true for
 * any action and context.
 */
package oracle.jdevimpl.webservices.tcpmonitor.window;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.NullableJTextField;
import oracle.ide.controls.ToolButton;
import oracle.ide.controls.Toolbar;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.tcpmonitor.model.PacketMonitorModel;

/*
 * Proxy Control Toolbar.
 */
 public final class ProxyControlToolBar extends Toolbar implements Controller {

     private IdeAction m_createNewProxyAction;
     private ToolButton m_createNewProxyButton;
     private NullableJTextField m_proxyHost;
     private NullableJTextField m_portNo;
     private NullableJTextField m_proxyDestination;

     PacketMonitorModel m_model;


     /* 
      * Initialize fields
      */
     void initFields() {
         // The constructor calls this first, so every field is null until it is assigned below.
         m_createNewProxyAction = null;
         m_createNewProxyButton = null;
         m_proxyHost = null;
         m_portNo = null;
         m_proxyDestination = null;
         m_model = null;
     }

     public ProxyControlToolBar(PacketMonitorModel model) {
         initFields();
         m_model = model;
         String thisClass = this.getClass().toString();
         // The command id is found or created from the localized start text, so it follows that
         // resource string; thisClass is getClass().toString(), which gives "class " followed by
         // the full class name.
         m_createNewProxyAction = IdeAction.get(Ide.findOrCreateCmdID(WebServicesArb.getString(WebServicesArb.TCPPM_START)),
                                                thisClass,
                                                WebServicesArb.getString(WebServicesArb.TCPPM_START),
                                                null,
                                                null,
                                                WebServicesArb.getInstance(), 503, null, true);
         // Registering this toolbar as controller routes the action's handleEvent and update calls
         // to the methods below.
         m_createNewProxyAction.addController(this);
         m_proxyHost = new NullableJTextField();
         m_proxyHost.setColumns(20);
         m_proxyHost.setText("localhost");

         m_portNo = new NullableJTextField();
         m_portNo.setColumns(6);
         m_portNo.setText("8099");

         m_proxyDestination = new NullableJTextField();
         m_proxyDestination.setColumns(20);

         // Components go in the order host, port, destination with fillers between them, and the
         // action button comes last.
         this.addComponent(m_proxyHost, -1);
         this.addFiller();
         this.addComponent(m_portNo, -1);
         this.addFiller();
         this.addComponent(m_proxyDestination, -1);
         m_createNewProxyButton = this.add(m_createNewProxyAction);
         m_createNewProxyButton.setEnabled(true);
     }

     /**
      * Returns true for any action and context.
      */
     public boolean handleEvent(IdeAction action, Context context) {
         return true;
     }

     /**
      * Returns true for every call, whatever the context.
      */
     public boolean update(IdeAction action, Context context) {
         return true;
     }

 }
