package oracle.jdeveloper.samples.extension.basic10;

import java.awt.event.KeyEvent;
import java.io.File;
import java.io.PrintWriter;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.log.Href;
import oracle.ide.log.LogManager;
import oracle.ide.model.DeployableTextNode;
import oracle.ide.model.Element;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.net.URLTempFile;
import oracle.ide.webbrowser.BrowserRunner;

// This demo simulates a click of a url.
// The same idea can be used on another class by changing the code
// in the logLink method.
public final class ClickableURLGenerator implements Controller, Addin {
    /**
     * One command id is shared by both menu items and checked in both handleEvent and update.
     */
    public static final int CLICK_URL_CMD_ID =
        Ide.findOrCreateCmdID("Samples.CLICK_URL_CMD_ID");

    /**
     * Returns true, after setting the status bar text, whenever the context has an element.
     * Returns false for other commands or a missing element. Only a DeployableTextNode gets a
     * logged link; any other element gets a warning dialog.
     */
    public boolean handleEvent(IdeAction action, Context context) {
        int cmdId = action.getCommandId();
        String msg = null;

        if (cmdId == CLICK_URL_CMD_ID) {
            Element element = (context == null )? null : context.getElement();
            if ( element != null ) {
                // Just put the class of the element in the status bar
                msg = "Element class : "+element.getClass().getName();
                if ( element instanceof DeployableTextNode ) {
                    DeployableTextNode dtn = (DeployableTextNode)element;

                    // log the URL of the DeployableTextNode, as a Href.
                    // Note that logLink does two things:
                    //   a) it makes the ide (view) show
                    //   b) it logs the element that was clicked
                    String str = dtn.getURL().toExternalForm();
                    logLink(str, element.getShortLabel() );
                } else {
                    // put up an error.
                    JOptionPane.showMessageDialog(null,
                        element.getShortLabel() + " cannot be represented as a URL",
                        "Click", JOptionPane.WARNING_MESSAGE);
                }
                
            }
            
        }
        if ( msg != null ) {
            Ide.getStatusBar().setText(msg);
            return true;
        }
        return false;

    }


    /**
     * Created on the first logged link and reused afterwards, so every link goes to the same page.
     */
    static MessageWindow gmp = null;
    protected static IdeAction eiAction;

    // Logs a clickable href for the given url to a message page.
    private static void logLink(String urlTxt, String mess ) {
        try {
            // this is the url we want to convert to an href
            URL url = new URL(urlTxt);
            // Here's the href.
            final String str = mess;
            final URL furl = url;
            // The anonymous Href can only use final locals, hence the copies above. Clicking the
            // link calls go(), which opens the browser on the URL.
            Href href = new Href(str, url) {
                    public void go() {
                        // launchBrowserImpl will launch the highlevel
                        // browser using the url.
                        launchBrowserImpl(str, furl);
                    }
                };
            LogManager.getLogManager().showLog();

            if (gmp == null) {
                gmp = new MessageWindow("I made it!");
            }

            gmp.show();

            // and log the href
            gmp.log(href);
            gmp.log("\n");

        } catch ( Exception e ) {
            System.err.println("Writing href:" + e.toString() );
            e.printStackTrace();
        }
    }

    private static void launchBrowserImpl(String browserURLStr, URL browserURL) {
        URLTempFile htmlTempFile = null;
        File htmlFile = null;
        BrowserRunner browserRunner = BrowserRunner.getBrowserRunner();
        // No HTML file is passed, and the runner's output goes to System.out.
        browserRunner.runBrowserOnURL(browserURL, htmlFile, new PrintWriter(System.out));
    }

    static boolean enableElementInfo(Context context) {
        Element element = ( context != null )?  context.getElement() : null;
        return ( element != null );
        
    }
    /**
     * The command is enabled only when the context has an element. Returning true marks the update
     * as handled by this controller.
     */
    public boolean update(IdeAction action, Context context) {
        int cmdId = action.getCommandId();

        if (cmdId == CLICK_URL_CMD_ID) {
            action.setEnabled(enableElementInfo(context) );
            return true;
        }

        return false;
    }

    /**
     * Separate menu items are built for the workspace navigator and the explorer, both bound to
     * the same action. A null node type matches every node.
     */
    public void initialize() {

        Controller controller = this;
        JMenuItem navigatorMenuItem = 
            createMenuItem ( controller, "Generate URL", new Integer(KeyEvent.VK_U) );
        ContextMenuListener navigatorListener = new ctxMenuListener( navigatorMenuItem );
        Class matchingNodeType = null; // null => all
        NavigatorManager.getWorkspaceNavigatorManager().
            addContextMenuListener( navigatorListener, matchingNodeType );

        JMenuItem explorerMenuItem = 
            createMenuItem ( controller, "Generate URL", new Integer(KeyEvent.VK_U) );
        ContextMenuListener explorerListener = new ctxMenuListener( explorerMenuItem );
        ExplorerManager.getExplorerManager().getContextMenu()
            .addContextMenuListener( explorerListener, matchingNodeType );

    }
    
    private static JMenuItem createMenuItem(Controller ctrlr, 
                                            String menuLabel, 
                                            Integer mnemonic ) {
        IdeAction actionTM;
        JMenuItem menuItem;
        String category = null;
        String cmdClass = null;
        Icon icon = null;
        actionTM = IdeAction.get(CLICK_URL_CMD_ID, cmdClass, menuLabel, 
                                 category, mnemonic, icon, null, true);
        actionTM.addController(ctrlr);
        
        menuItem =
            Ide.getMenubar().createMenuItem(actionTM);
        return menuItem;
    }
    
    private static final class ctxMenuListener implements ContextMenuListener {
        private JMenuItem menuItem;
        ctxMenuListener( JMenuItem ctxMenuItem ) {
            menuItem = ctxMenuItem;
        }
        
        /**
         * The item is added only when the popup has a context to act on.
         */
        public void menuWillShow( ContextMenu popup ) {
            Context context = ( popup == null )? null : popup.getContext();
            // if there's no context, we definitely don't want to show
            if (context == null) {
                return;
            }
            popup.add( menuItem );
        }
        public void menuWillHide( ContextMenu popup ) {
        }
        /**
         * Returning false leaves the default action to other listeners.
         */
        public boolean handleDefaultAction( Context context) {
            return false;
        }
    }
}
