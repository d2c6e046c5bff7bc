package oracle.toplink.addin.wizard;

import java.awt.EventQueue;
import java.util.HashSet;
import java.util.Iterator;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controls.WaitCursor;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.editor.EditorManager;
import oracle.ide.util.SwingWorker;
import oracle.ide.wizard.Wizard;
import oracle.toplink.addin.application.TopLinkContext;
import oracle.toplink.addin.utils.ProgressMonitor;

/**
 * Abstract class intended to manage common functionality ot all the
 * various TopLink wizards.
 *
 */
public abstract class AbstractTopLinkWizardDialog extends Wizard {
   /**
    * When false, openEditor does nothing. initialize sets it to true.
    */
   private boolean openEditor;
   /**
    * A set, so a monitor added twice is notified once, in no defined order.
    */
   private HashSet progressMonitors;
   private static Class mwEditorClass;

   public AbstractTopLinkWizardDialog() {
      this.initialize();
   }

   /**
    * Add a <code>ProgressMonitor</code> to be notified
    * @param pm the <code>ProgressMonitor</code> to add
    */
   public final void addProgressMonitor(final ProgressMonitor pm) {
      this.progressMonitors.add(pm);
   }
   
   /**
    * Build the wizard to be invoked
    * @param context the <code>Context</code>
    * @return the <code>JEWTDialog</code>
    */
   protected abstract JEWTDialog buildWizardDialog(Context context);
   
   /**
    * Finish the wizard
    * @param context the <code>Context</code>
    */
   protected abstract void doFinish(Context context);
   
   /**
    * Fire a task completed to all registered <code>ProgressMonitor</code>s
    */
   protected final void fireTaskComplete() {
      for (final Iterator i = this.progressMonitors.iterator(); i.hasNext();) {
         final ProgressMonitor taskRunner = (ProgressMonitor) i.next();
         taskRunner.taskComplete();
      }
   }
   
   /**
    * Fire a task started to all registered <code>ProgressMonitor</code>s
    */
   protected final void fireTaskStarted() {
      for (final Iterator i = this.progressMonitors.iterator(); i.hasNext();) {
         final ProgressMonitor taskRunner = (ProgressMonitor) i.next();
         taskRunner.taskStarted();
      }
   }

   /**
    * Fire a task updated to all registered <code>ProgressMonitor</code>s
    */
   protected final void fireTaskUpdated(final String updateMessage) {
      for (final Iterator i = this.progressMonitors.iterator(); i.hasNext();) {
         final ProgressMonitor taskRunner = (ProgressMonitor) i.next();
         taskRunner.updateTask(updateMessage);
      }
   }
   
   /**
    * Run the wizard's completion steps using a SwingWorker
    * @param context the <code>Context</code>
    */
   private final void handleWizardCompletion(final Context context) {
      // preprocess, doFinish and postProcess all run on the worker thread, not the caller's
      // thread, and invoke returns before they end.
      final SwingWorker sw = new SwingWorker() {
         public Object construct() {
            WaitCursor waitCursor = null;
            try {
               preprocess(context);
               waitCursor = Ide.getWaitCursor();
               waitCursor.show();
               fireTaskStarted();
               doFinish(context);
            }
            finally {
               fireTaskComplete();
               postProcess(context);
               if (waitCursor != null) {
                  waitCursor.hide();
               }
            }
            return null;
         }

         public void finished() {
            get();
         }
      };
      
      sw.start();
   }
   
   /**
    * Initialize this object 
    */
   protected void initialize() {
      this.progressMonitors  = new HashSet();
      this.openEditor        = true;
   }

   /**
    * Invoke the wizard under the context provided
    * @param context the <code>Context</code>
    * @return true if the wizard dialog was completed, false otherwise
    */
   public final boolean invoke(final Context context) {
      // The subclass builds the whole dialog. runDialog returns true only when the wizard was
      // completed.
      final JEWTDialog wizardDialog = this.buildWizardDialog(context);
      if (WizardLauncher.runDialog(wizardDialog)) {
         this.handleWizardCompletion(context);
         wizardDialog.dispose();
         return true;
      }
      wizardDialog.dispose();
      return false;
   }
       
   protected final void openEditor(final TopLinkContext topLinkContext) {
      if (!this.openEditor) {
         return;
      }
      // Opens the MWEditor for the context's node later on the event thread. The class is looked
      // up by name once and cached.
      EventQueue.invokeLater(new Runnable() {

												  public void run() {
													 Context context = Context.newIdeContext(topLinkContext.getNode());
													 EditorManager em = EditorManager.getEditorManager();
													 em.openEditorInFrame(mwEditorClass == null ? mwEditorClass = (classForName("oracle.toplink.addin.ui.view.MWEditor")) : mwEditorClass, context);
												  }
			Class classForName(String className) {
				try {
					return Class.forName(className);
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
												  });
   }
   
   /**
    * Methode to be overidden by any post processing
    * @param context the <code>Context</code>
    */
   protected void postProcess(final Context context) {}
   /**
    * Methode to be overidden by any pre processing
    * @param context the <code>Context</code>
    */
   protected void preprocess(final Context context)  {}   
   
   
   /**
    * Remove a <code>ProgressMonitor</code> so it no longer receives notifications
    * @param pm the <code>ProgressMonitor</code> to remove
    */
   public final void removeProgressMonitor(final ProgressMonitor pm) {
      this.progressMonitors.remove(pm);
   }   

   /**
    * @param openEditor the openEditor to set
    */
   public void setOpenEditor(boolean openEditor) {
      this.openEditor = openEditor;
   }
}
