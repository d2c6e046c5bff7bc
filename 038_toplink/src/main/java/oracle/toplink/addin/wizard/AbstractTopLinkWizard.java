/*
 * Lets subclasses assemble a multi-step IDE wizard, run it as a modal dialog and do their
 * completion work off the event thread. On each invoke call the wizard clears its old steps, makes
 * a fresh Namespace and lets the subclass fill it. It then calls buildWizardPanels, in which the
 * subclass registers an optional welcome step, ordered middle steps and an optional finish step.
 * These steps are chained into a finite state machine that drives the dialog. If the user
 * completes the dialog, doFinish runs on a SwingWorker, and any registered progress monitors are
 * told when the task starts and ends.
 */
package oracle.toplink.addin.wizard;

import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controls.WaitCursor;
import oracle.ide.editor.EditorManager;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.Namespace;
import oracle.ide.util.SwingWorker;
import oracle.ide.wizard.FSM;
import oracle.ide.wizard.FSMBuilder;
import oracle.ide.wizard.FSMInvalidException;
import oracle.ide.wizard.FSMWizard;
import oracle.ide.wizard.FinishPanel;
import oracle.ide.wizard.Step;
import oracle.ide.wizard.Wizard;
import oracle.toplink.addin.application.TopLinkContext;
import oracle.toplink.addin.utils.ProgressMonitor;
import oracle.toplink.utility.ExceptionHandler;
import oracle.toplink.workbench.tools.CollectionTools;

/**
 * Abstract class intended to manage common functionality ot all the
 * various Mapping Workbench wizards.
 */
public abstract class AbstractTopLinkWizard extends Wizard {

   private Step finishStep;
   private Namespace namespace;
   /**
    * Middle steps in the order addStep received them; they go between the welcome and finish
    * steps.
    */
   private List stepList;
   private Step welcomeStep;
   /**
    * A HashSet, so adding the same monitor twice registers it once, and the order of notification
    * is unspecified.
    */
   private HashSet progressMonitors;

   /**
    * The fields are created in initialize, so a subclass that overrides it must still create
    * stepList and progressMonitors or addStep and the fire methods will fail.
    */
   public AbstractTopLinkWizard() {
      this.initialize();
   }

   protected final void addStep(final Step step) {
      this.stepList.add(step);
   }

   protected final Step buildFinishStep(
      final String windowTitle,
      final String title,
      final String description,
      final String tag
   ) {
      // Both constructor parameter types are String, matching the two values set below.
      final Class[] argTypeArray = new Class[2];
      Arrays.fill(argTypeArray, String.class);

      final Object[] argValueArray = new Object[2];
      argValueArray[0] = title;
      argValueArray[1] = description;

      final Step step = this.buildStep(FinishPanel.class.getName(), windowTitle, tag, argTypeArray, argValueArray);
      step.setPageTitle(windowTitle);
      step.setHelpID(tag);

      return step;
   }
   protected Step buildStep(String traversableClass, String pageTitle, String helpID) 
   {
      return buildStep (traversableClass, pageTitle, helpID, null, null);
   }

   protected Step buildStep(String traversableClass, String pageTitle, String helpID,
         Class[] argTypeArray, Object[] argValueArray) {
      
      Class clazz = null;
      try {
         // Loads the panel class through this wizard's own class loader rather than the caller's.
         clazz = getClass().getClassLoader().loadClass(traversableClass);
      } catch (Exception e) {
         // Any loading failure yields a null step instead of an exception.
         return null;
      }
      
      Step step;
      
      // When either array is null, the panel's no-argument constructor is used.
      if(argTypeArray == null || argValueArray == null)
         step = new Step(clazz);
      else
         step = new Step(clazz, argTypeArray, argValueArray);

      // Empty or missing help IDs and titles are left unset on the step.
      if ( ModelUtil.hasLength(helpID)){
         step.setHelpID (helpID);
      }      
      if ( ModelUtil.hasLength(pageTitle) ) {
         step.setPageTitle(pageTitle);
      }
      
      return step;
   }

   protected final Step buildWelcomeStep(
      final String title,
      final String header,
      final String description,
      final String tag
   ) {
      // All four constructor arguments are Strings: title, header, description and help tag, in
      // that order.
      final Class[] argTypeArray = new Class[4];
      Arrays.fill(argTypeArray, String.class);

      final Object[] argValueArray = new Object[4];
      argValueArray[0] = title;
      argValueArray[1] = header;
      argValueArray[2] = description;
      argValueArray[3] = tag;

      return this.buildStep("oracle.ide.panels.WelcomePanel", title, tag, argTypeArray, argValueArray);
   }

   protected abstract void buildWizardPanels();

   protected abstract void doFinish();

   private Step getFinishStep() {
      return this.finishStep;
   }

   protected Namespace getNamespace() {
      return this.namespace;
   }

   /**
    * Builds the ordered step array for the state machine; for example, a welcome step, two added
    * steps and no finish step give an array of three, with welcome at index 0.
    */
   private Step[] getTraversableSteps() {

      final List steps = new ArrayList();
      if (this.hasWelcomeStep()) {
         steps.add(this.getWelcomeStep());
      }

      CollectionTools.addAll(steps, this.stepList.iterator());

      if (this.hasFinishStep()) {
         steps.add(this.getFinishStep());
      }

      return (Step[]) steps.toArray(new Step[steps.size()]);
   }

   private Step getWelcomeStep() {
      return this.welcomeStep;
   }

   protected abstract String getWizardTitle();

   /**
    * Runs doFinish on a background worker so the dialog can close without waiting for it. The
    * completion notice and hiding of the cursor happen only if a wait cursor was obtained.
    */
   private void handleWizardCompletion() {

      final SwingWorker sw = new SwingWorker() {
         public Object construct() {
            WaitCursor waitCursor = null;
            try {
               waitCursor = Ide.getWaitCursor();
               waitCursor.show();
               fireTaskStarted();
               doFinish();
            } finally {
               if (waitCursor != null) {
                  fireTaskComplete();
                  waitCursor.hide();
               }
            }
            return null;
         }

         public void finished() {
            get();
         }
      };

      // Returns at once; doFinish may still be running when invoke returns true.
      sw.start();

   }

   private boolean hasFinishStep() {
      return (this.finishStep != null);
   }

   private boolean hasWelcomeStep() {
      return (this.welcomeStep != null);
   }

   protected void initialize() {
      this.stepList     = new ArrayList();
      progressMonitors  = new HashSet();
   }
   /**
    * Hook that runs with the fresh namespace before the panels are built; by default it does
    * nothing.
    */
   protected void initializeNamespace(final Namespace namespace, final Context context) {}

   /**
    * Returns true only if the user completed the dialog; cancelling or an invalid step chain
    * returns false.
    */
   public final boolean invoke(final Context context) {

      // Clears the state left by any earlier run so that repeated invocations do not pile up
      // steps.
      this.setWelcomeStep(null);
      this.stepList.clear();
      this.setFinishStep(null);
      this.setNamespace(new Namespace());

      this.initializeNamespace(this.namespace, context);
      this.buildWizardPanels();

      // The builder receives the steps in welcome, middle, finish order.
      final FSMBuilder fsmBuilder = new FSMBuilder(this.getTraversableSteps());
      try {
         final FSM fsm = fsmBuilder.getFSM();
         final FSMWizard fsmWizard = new FSMWizard(fsm, this.getNamespace());
         fsmWizard.setWizardTitle(this.getWizardTitle());
         fsmWizard.setShowStepNumber(shouldShowStepNumber());
         // These flags tell the wizard whether the first and last states are the welcome and
         // finish pages.
         fsmWizard.setWelcomePageAdded(this.hasWelcomeStep());
         fsmWizard.setFinishPageAdded(this.hasFinishStep());

         final WizardDialog dialog = fsmWizard.getDialog(Ide.getMainWindow());
         // The worker starts before the dialog is disposed; on both paths the dialog is disposed
         // before returning.
         if (dialog.runDialog()) {
            this.handleWizardCompletion();
            dialog.dispose();

            return true;
         }
         dialog.dispose();
      } catch (FSMInvalidException e) {
         // An invalid step chain is passed to the shared exception handler, and no dialog is
         // shown.
         ExceptionHandler.getHandler().handleException(e);
      }

      return false;
   }
       
   protected final void openEditor(final TopLinkContext topLinkContext) {
      // Opening is deferred to the event dispatch thread; the editor class is looked up by name on
      // the first run and then cached in mwEditorClass.
      EventQueue.invokeLater(new Runnable() { private static Class mwEditorClass;

												  public void run() {
													 Context context = Context.newIdeContext(topLinkContext.getNode());
													 EditorManager em = EditorManager.getEditorManager();
													 em.openEditorInFrame(mwEditorClass == null ? mwEditorClass = (classForName("oracle.toplink.addin.ui.view.MWEditor")) : mwEditorClass, context);
												  }
			// Converts a missing class into NoClassDefFoundError, an unchecked error that run can
			// throw.
			static Class classForName(String className) {
				try {
					return Class.forName(className);
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
												  });
   }

   protected final void setFinishStep(final Step step) {
      this.finishStep = step;
   }

   private void setNamespace(final Namespace namespace) {
      this.namespace = namespace;
   }

   protected final void setWelcomeStep(final Step step) {
      this.welcomeStep = step;
   }

   /**
    * Subclasses override this to hide step numbers in the dialog.
    */
   protected boolean shouldShowStepNumber() {
      return true;
   }

   /**
    * Adds a ProgressMonitor that will be informed about the progress of the
    * wizard's completion task.
    */
   public final void addProgressMonitor(final ProgressMonitor progressMonitor) {
      this.progressMonitors.add(progressMonitor);
   }

   /**
    * Removes a ProgressMonitor from this wizard.
    */
   public final void removeProgressMonitor(final ProgressMonitor progressMonitor) {
      this.progressMonitors.remove(progressMonitor);
   }

   /**
    * Informs all of the registered ProgressMonitors that the completion task
    * has started.
    */
   protected final void fireTaskStarted() {
      // Runs on the worker thread from the completion task, so monitors are called off the event
      // thread.
      for (final Iterator i = this.progressMonitors.iterator(); i.hasNext();) {
         final ProgressMonitor taskRunner = (ProgressMonitor) i.next();
         taskRunner.taskStarted();
      }
   }

   /**
    * Informs all of the registered ProgressMonitors that the completion task
    * has completed.
    */
   protected final void fireTaskComplete() {
      for (final Iterator i = this.progressMonitors.iterator(); i.hasNext();) {
         final ProgressMonitor taskRunner = (ProgressMonitor) i.next();
         taskRunner.taskComplete();
      }
   }

   /**
    * Informs all of the registered ProgressMonitors that the completion task
    * has been updated.
    */
   protected final void fireTaskUpdated(final String updateMessage) {
      for (final Iterator i = this.progressMonitors.iterator(); i.hasNext();) {
         final ProgressMonitor taskRunner = (ProgressMonitor) i.next();
         taskRunner.updateTask(updateMessage);
      }
   }
   
}
