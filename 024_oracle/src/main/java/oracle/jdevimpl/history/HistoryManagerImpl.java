package oracle.jdevimpl.history;

import java.awt.Component;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.ide.Context;
import oracle.ide.config.ClientSetting;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Node;
import oracle.ideimpl.history.HistoryOptions;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.history.HistoryManager;
import oracle.jdeveloper.history.HistoryProvider;

/**
 * History manager registered in JNDI. It also listens to the history options, registering or
 * removing the local provider as they change.
 */
public final class HistoryManagerImpl extends HistoryManager 
                                      implements ChangeListener {

    /**
     * Must run before anything else in the constructor: stateChanged below passes _localProvider,
     * which has to exist by then.
     */
    void initFields() {
      _userFilters   = new ArrayList(); 

      _localProvider = new LocalHistoryProvider();
    }
                        
    HistoryManagerImpl() 
    {
        initFields();
        // Register this object in the naming context.
        try
        {
            InitialContext ic =
              new InitialContext();
            // The "jdeveloper" subcontext is created only when looking it up fails, so the bind
            // below has a parent.
            try { 
                ic.lookup("jdeveloper"); 
            } 
            catch (NamingException ne) { 
                ic.createSubcontext("jdeveloper");
            }
                ic.bind("jdeveloper/history-manager", this);

            // Track whether local history is enabled in the preferences.

            ClientSetting settings = 
                ClientSetting.findOrCreate("oracle.ide");
            HistoryOptions options = 
                (settings != null) ? (HistoryOptions) settings.getData("HistoryOptions") : null;

            if (options != null)
                options.addChangeListener(this);
            // Applies the current enabled setting straight away instead of waiting for the first
            // options change.
            stateChanged(null);
        } 
        catch (NamingException ne) 
        { 
            // On a naming failure the error is shown and the constructor returns. Listening for
            // option changes and the initial provider registration are skipped.
            ExceptionDialog.showExceptionDialog((Component)null, ne);
        }
    }

    /**
     * Returns the HistoryProvider for the local disk
     * history file revisions.
     *
     * @see HistoryProvider
     */
    public HistoryProvider getLocalHistoryProvider() {
      return _localProvider;
    }

    /**
     * Shows history for this context.
     *
     * @param context the object to show history for.
     */
    public void showHistory(Context context)
    {
        EditorManager mgr = EditorManager.getEditorManager();
        if(mgr != null)
        {
          HistoryViewer historyViewer = null;
          Iterator iter = mgr.findEditors(context).iterator();

          while(iter.hasNext()) {
             Object editor = iter.next();
             if(editor instanceof HistoryViewer) {
                historyViewer = (HistoryViewer)editor;
                break;
             }
          }

            // In the event of already open History Viewer for this
            // Target Node, find it and with that go to the All
            // Filter prior to realigning to the new given context.

          if ( historyViewer != null )
              historyViewer.getLeftFilter().setSelectedFilter(getAllFilter());

            // Now open/ find existing open History Viewer and with it
            // align to the new given context.

          Class viewer = historyViewerClass;
          // The viewer class is resolved by name once and then cached in a static field shared by
          // both showHistory overloads.
          if (viewer == null) {
              viewer = classForName("oracle.jdevimpl.history.HistoryViewer");
              historyViewerClass = viewer;
          }

            mgr.openEditorInFrame(viewer, context);
            // An existing viewer may still show its old context, so it is pointed at the new one
            // and refreshed.
            if ( historyViewer != null ) {
                historyViewer.setContext(context);
                historyViewer.refresh();
            }
        }
    }

    /**
     * Shows history for this node.
     *
     * @param node the object to show history for.
     */
    public void showHistory(Node node)
    {
        EditorManager mgr = EditorManager.getEditorManager();
        if(mgr != null) {
            Class viewer = historyViewerClass;
            if (viewer == null) {
                viewer = classForName("oracle.jdevimpl.history.HistoryViewer");
                historyViewerClass = viewer;
            }

            mgr.openEditorInFrame(viewer, Context.newIdeContext(node));
        }
    }

    public void updateHistory(URL urlFile) 
    {   
    }   

    public void stateChanged(ChangeEvent ce) {
           ClientSetting settings = ClientSetting.findOrCreate("oracle.ide");
           HistoryOptions options;
           
           if (settings != null)
               options = (HistoryOptions) settings.getData("HistoryOptions");
           else
               options = null;

           // A missing settings object or options record counts as disabled and unregisters the
           // local provider.
           if (options != null && options.isEnabled()) 
               registerProvider(_localProvider);
           else 
               unregisterProvider(_localProvider);
    }

    /**
     * Filters available in "Show History" 
     */
    private ArrayList _userFilters;

    private LocalHistoryProvider _localProvider;

    private static Class historyViewerClass = null;
   /**
    * Turns ClassNotFoundException into the unchecked NoClassDefFoundError, so callers need no
    * checked exception handling.
    */
   static final Class classForName(String name) {
     try {
         return Class.forName(name);
     }
     catch (ClassNotFoundException cnfe) {
         throw new NoClassDefFoundError(cnfe.getMessage());
     }
   }
}
