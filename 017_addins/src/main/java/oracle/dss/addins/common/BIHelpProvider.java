package oracle.dss.addins.common;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;

import javax.swing.JComponent;
import javax.swing.JDialog;

import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.help.HelpUnavailableException;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.ewt.util.WindowUtils;
import oracle.dss.util.help.HelpContext;
import oracle.help.library.helpset.HelpSet;
import oracle.help.library.helpset.HelpSetParseException;
import oracle.ide.Ide;
import oracle.ide.config.IdeSettings;
import oracle.ide.net.URLFactory;
import oracle.jdevimpl.help.HelpOptions;

/**
 * Wraps the help system's current HelpProvider and sets the help IDs of
 * instrumented components (HelpContext) before passing them on to it.
 */
public class BIHelpProvider implements HelpProvider {
  HelpProvider m_currentHelpProvider = null;

  public BIHelpProvider(HelpProvider curHelpProvider) {
    super();
    m_currentHelpProvider = curHelpProvider;
  }

  // the wrapped HelpProvider
  public HelpProvider getCurrentHelpProvider() {
    return m_currentHelpProvider;
  }

  /**
   * Handle the instrumentation of a passed component for help through the Help Navigator.
   */
  public void showHelp(Component component) throws HelpUnavailableException {
    // The component that is handed on; it changes only for an instrumented JDialog.
    Component displayJComponent = component;

    if (component != null) {
      /*
       * case #1 topmost component is an instrumented component.
       */

      if (component instanceof HelpContext) {
        /*
         * case #1a: topmost component is an instrumented JDialog; register it as
         * a window and pass the root pane of the dialog on to the Help Navigator.
         */
        if (component instanceof JDialog) {
          // A JDialog is not a JComponent, so its help ID is placed on its root pane. The window
          // stays registered until WindowTracker sees it close.
          WindowUtils.registerWindow((Window) component);

          displayJComponent = ((JDialog) component).getRootPane();

          ((JDialog) component).addWindowListener(new WindowTracker(this));
        }

        if (displayJComponent instanceof JComponent) {
          HelpUtils.setHelpID((JComponent) displayJComponent,
              ((HelpContext) component).getHelpContextID());
        }
      } else {
        /*
         * case #2 topmost component is not an instrumented component.
         * walk up the parents and set the help ID on every instrumented
         * JComponent or JDialog found.
         */

        for (Component container = component.getParent(); container != null; container = container
            .getParent()) {
          if (container instanceof HelpContext) {
            if (container instanceof JDialog) {
              HelpUtils.setHelpID(((JDialog) container).getRootPane(),
                  ((HelpContext) container).getHelpContextID());
            } else if (container instanceof JComponent) {
              HelpUtils.setHelpID((JComponent) container,
                  ((HelpContext) container).getHelpContextID());
            }
          }
        }
      }
    }
    // A null component is passed through unchanged.
    m_currentHelpProvider.showHelp(displayJComponent);
  }

  /**
   * Unregisters a tracked dialog once it is closed.
   */
  public static class WindowTracker extends WindowAdapter {
    private final BIHelpProvider owner;

    /** Create a new WindowTracker
     * @param p BIHelpProvider which we operate upon
     */
    public WindowTracker(BIHelpProvider p) {
      this.owner = p;
    }

    public void windowClosed(WindowEvent e) {
      if ((e != null) && (e.getWindow() != null)) {
        Window window = e.getWindow();

        // Removes itself first, so the dialog is unregistered only once even if more close events
        // follow.
        window.removeWindowListener(this);

        WindowUtils.unregisterWindow(e.getWindow());
      }
    }
  }
  
  /**
   * Returns null when the help jar is missing or the help set cannot be parsed.
   */
  public static HelpSet getLocalHelpSet(String helpJar, String helpBook)
  {
    try {
      IdeSettings settings = Ide.getSettings();
      HelpOptions opts = (HelpOptions)settings.getData("HelpOptions");
      String sDocRoot = opts.getLocalDocPath();
      if (sDocRoot==null || sDocRoot.length()==0) 
      	sDocRoot = Ide.getHomeDirectory()+ "doc/ohj";
      File jarFile = new File(sDocRoot, helpJar);
  	  
  	  if (jarFile == null || !jarFile.exists()){
  	    return null;
      }
      
      //get the URL of the helpSet
      URL helpUrl = URLFactory.newJarURL(jarFile,helpBook);
        
      return new HelpSet(helpUrl);
      
    } catch (HelpSetParseException e) {
      return null;
    }
  } 
}
