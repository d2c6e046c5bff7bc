/*
 * Hosts a design view of a Java source node: setContext attaches the editor to the
 * CmtComponentSource for the node's URL, and the selection in that source decides which canvas
 * fills the content pane and whose toolbar sits in the top margin. Changes reported to update()
 * are applied at once while the editor is shown; otherwise the message id is kept and sync(),
 * called from activate(), replays it through open() or fail(). open() rebuilds the model, logs its
 * messages and reinstalls the default canvas, and setSelectionInternal swaps canvases afterwards.
 * IDE actions go through a chained controller, first to the active canvas's controller and then to
 * the shared UIEditorController. While active, the editor replaces the current repaint manager
 * with one that logs paint and validation failures, and deactivate() restores the saved manager.
 */
package oracle.jdevimpl.uieditor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.net.URL;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.Toolbar;
import oracle.ide.editor.EditorManager;
import oracle.ide.layout.Layout;
import oracle.ide.log.LogPage;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;
import oracle.ide.palette.ADAPaletteListener;
import oracle.ide.palette.PaletteEvent;
import oracle.ide.palette.PaletteManager;
import oracle.ide.palette.PaletteWindow;
import oracle.ide.print.PrintManager;
import oracle.ide.view.View;
import oracle.ide.view.ViewSelectionEvent;
import oracle.ide.view.ViewSelectionListener;
import oracle.jdeveloper.cmt.CmtComponentManager;
import oracle.jdeveloper.cmt.CmtComponentSource;
import oracle.jdeveloper.cmt.CmtComponents;
import oracle.jdeveloper.cmt.CmtMessage;
import oracle.jdeveloper.cmt.CmtModel;
import oracle.jdeveloper.cmt.CmtModelNode;
import oracle.jdeveloper.cmt.CmtParseException;
import oracle.jdeveloper.cmt.CmtSelectionEvent;
import oracle.jdeveloper.cmt.CmtSelectionListener;
import oracle.jdeveloper.cmt.CmtSelectionModel;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.uieditor.ModelFactory;
import oracle.jdeveloper.uieditor.UIEditor;
import oracle.jdeveloper.uieditor.UIEditorCanvas;
import oracle.jdeveloper.uieditor.UIManager;

/**
 * The default UI editor implementation that integrates the UI Editor
 * Framework into the IDE environment.
 */
public final
    class UIEditorImpl
    extends UIEditor
    implements CmtSelectionListener, ADAPaletteListener
{
/**
 * A private class to ensure that when an exception occurs during a paint() call,
 * the problem is logged instead of being propagated.
 */
private
    final
        class TolerantRepaintManager
        extends RepaintManager
{
    /**
     * Runs the normal paint pass; ThreadDeath is rethrown so thread termination still works, and
     * any other failure is swallowed after clearing the UI Editor log and writing the PAINT_FAILED
     * text, so one broken component cannot stop painting of the IDE.
     */
    public void   paintDirtyRegions()
    {
        try {
            super.paintDirtyRegions();
        } catch (ThreadDeath td) { throw td;
        } catch (Throwable t) {
            LogPage lp = UIEditor.getErrorLog();
            if (lp != null) {
                lp.clearAll();
                lp.log(UIEditorArb.getString(UIEditorArb.PAINT_FAILED));
            }
        }
    }

    /**
     * Same guard as paintDirtyRegions for the validation pass: ThreadDeath escapes, every other
     * Throwable becomes a single PAINT_FAILED entry in a freshly cleared log, or is dropped when
     * there is no log.
     */
    public void   validateInvalidComponents()
    {
        try {
            super.validateInvalidComponents();
        } catch (ThreadDeath td) { throw td;
        } catch (Throwable t) {
            LogPage lp = UIEditor.getErrorLog();
            if (lp != null) {
                lp.clearAll();
                lp.log(UIEditorArb.getString(UIEditorArb.PAINT_FAILED));
            }
        }
    }
}



/**
 * A private class to ensure that when an exception occurs during a validateTree() call,
 * that the IDE doesn't die.
 */
private
    static
    final
        class TolerantPanel
        extends JPanel
{
    /**
     * An override that catches all <i>Exception</i> and <i>Error</i> instances
     * thrown while invoking <code>validateTree()</code>. Whenever an exception
     * is reported the problem is recorded in the <i>UI Editor</i> log.
     * If the <i>UI Editor</i> log does not exist nothing is logged.
     */
    protected void   validateTree()
    {
        try {
            super.validateTree();
        } catch (ThreadDeath td) { throw td;
        } catch (Throwable t) {
            // The flag stops a nested failure on this same panel, raised while the log is being
            // written, from clearing and logging again inside the first report.
            if (!isLogging) {
                isLogging = true;
                LogPage lp = UIEditor.getErrorLog();
                if (lp != null) {
                    lp.clearAll();
                    lp.log(UIEditorArb.getString(UIEditorArb.PAINT_FAILED));
                }
                isLogging = false;
            }
        }
    }

    /**
     * True only while this panel is writing its failure to the log.
     */
    private boolean   isLogging;
}



private final
    class ChainedController
    implements Controller
{
    /**
     * Offers the action to the active canvas's controller first; if it declines and is not the
     * shared UIEditorController, the shared one gets a chance. The identity check keeps the shared
     * controller from being asked twice when the canvas already uses it.
     */
    public boolean   handleEvent(IdeAction ia, Context c)
    {
        UIEditorCanvas    canvas      = getActiveCanvas();
        Controller        controller  = canvas != null? canvas.getController(): null;

        if (controller != null && controller.handleEvent(ia, c)) {
            return true;
        }
        if (controller != UIEditorController.getInstance()) {
            return UIEditorController.getInstance().handleEvent(ia, c);
        }
        return false;
    }

    /**
     * Mirrors handleEvent for enabling actions: the canvas controller decides first, then the
     * shared UIEditorController unless it was the one already asked.
     */
    public boolean   update(IdeAction ia, Context c)
    {
        UIEditorCanvas    canvas      = getActiveCanvas();
        Controller        controller  = canvas != null? canvas.getController(): null;

        if (controller != null && controller.update(ia, c)) {
            return true;
        }
        if (controller != UIEditorController.getInstance()) {
            return UIEditorController.getInstance().update(ia, c);
        }
        else {
            return false;
        }
    }
}




/**
 * The editor's main panel.
 */
private JPanel             gui;
/**
 * Always the one child of gui; only its contents change when canvases are swapped.
 */
private JPanel             contentPane;
/**
 * Holds the current canvas's toolbar, or nothing when the canvas has none; handed out by
 * getFixedTopMargin.
 */
private JPanel             topMargin;
private Controller         controller;
private Toolbar            toolbar;
private DefaultCanvas      defaultCanvas;
/**
 * The canvas now shown; it starts as defaultCanvas and is replaced by setSelectionInternal and
 * open.
 */
private UIEditorCanvas     canvas;
      /**
       * Observed source for the node; null before setContext, after fail, after close, or when the
       * project holds no source for the URL.
       */
      CmtComponentSource         componentModel;
/**
 * Set by editorShown and cleared by editorHidden; syncEditor reads it to choose between applying
 * and deferring an update.
 */
private boolean            isShown;
/**
 * True while an update was deferred; getSelectionFromUI then reports an empty selection, and sync
 * clears it.
 */
private boolean            isDirty;
/**
 * Message id of the last deferred update, or -1 when none is pending; only the latest id is kept.
 */
private int                delayedUpdate;

/**
 * The logging manager installed by activate, or null while inactive; non-null also means
 * oldRepaintManager holds the manager to restore.
 */
private RepaintManager     repaintManager;
private RepaintManager     oldRepaintManager;

/** A counter used to get unique IDs */
private static int      COUNTER = 0;

    /**
     * Constructor called by the IDE to create a new instance of this object.
     */
    public UIEditorImpl()
    {
        super();
        initFields();

        // Registers for palette create requests (handled by defaultCreate); close removes the same
        // listener.
        PaletteManager pMgr = PaletteManager.getPaletteManager();
        if(pMgr != null)
        {
            PaletteWindow pWin = pMgr.getPaletteWindow();
            if(pWin != null)
            {
                pWin.addADAPaletteListener(this);
            }
        }

        BorderLayout bl = new BorderLayout();
              bl.setHgap(0);
              bl.setVgap(0);
        topMargin       = new JPanel();
        topMargin.setLayout(bl);
        topMargin.setBorder(BorderFactory.createEmptyBorder());

        // The fallback canvas, shown with the ERROR_SEE_LOG text whenever there is no selection or
        // no factory supplies a canvas.
        defaultCanvas   = new DefaultCanvas(UIEditorArb.getString(UIEditorArb.ERROR_SEE_LOG),this);
        canvas = defaultCanvas;

        bl              = new BorderLayout();
        bl.setHgap(0);
        bl.setVgap(0);
        contentPane.setLayout(bl);

        gui.setLayout(new GridBagLayout());
        // The content pane sits in grid row 1 with full weight and BOTH fill, so it takes all
        // space in gui.
        gui.add(contentPane, new GridBagConstraints(0, 1, 1, 1,  1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0,0,0,0), 0, 0 ));
        PrintManager printManager = PrintManager.getPrintManager();
        // Both class references are resolved once by name and cached in static fields, then the
        // print factory class is registered for this editor class.
        Class pmCls1 = uiEditorImplClass;
        if (pmCls1 == null) {
            Class pmCls2 = loadClass("oracle.jdevimpl.uieditor.UIEditorImpl");
            pmCls1 = pmCls2;
            uiEditorImplClass = pmCls2;
        }
        Class pmCls4 = printFactoryClass;
        if (pmCls4 == null) {
           Class pmCls3 = loadClass("oracle.jdeveloper.uieditor.UIEditorPrintFactory");
           pmCls4 = pmCls3;
           printFactoryClass = pmCls3;
        }
        printManager.registerDocumentPrintFactory(pmCls1,pmCls4);
    }



private
    void   initFields()
{
        // Must run before the constructor body, which lays out gui and contentPane and may be
        // reached by palette events through the controller.
        gui             = new TolerantPanel();
        contentPane     = new JPanel();
        controller      = new ChainedController();
        // -1 marks that no update is pending.
        delayedUpdate   = -1;
}



    /**
     * Handles a parse failure: logs the source's messages into a cleared log, detaches from the
     * source as observer and selection listener, and passes a null selection so the default canvas
     * shows the ERROR_SEE_LOG text.
     */
    private
        void
    fail()
    {
        if (componentModel != null) {
            Collection    messages  = componentModel.getMessages();
            if (getErrorLog() != null) {
                getErrorLog().clearAll(this);
                if (messages != null) {
                    getErrorLog().log(messages);
                }
            }
            componentModel.detach(this);
            componentModel.getSelectionModel().removeCmtSelectionListener(this);
            componentModel = null;
        }
        setSelectionInternal(null);
    }


    /**
     * Returns whether an update may be applied now. When hidden, the message id is stored for
     * sync, the editor is marked dirty and an empty selection is pushed, which keeps the current
     * canvas but clears what the IDE sees selected. Example: a parse failure followed by another
     * change while hidden leaves delayedUpdate at the later id, so sync calls open rather than
     * fail.
     */
    private
        boolean
    syncEditor(UpdateMessage um)
    {
        boolean    sync = isShown;
        if (!sync) {
            delayedUpdate = um.getMessageID();
            isDirty       = true;
            setSelectionInternal(View.EMPTY_SELECTION);
        }
        return sync;
    }


        public
    Controller   getController()
    {
        return controller;
    }



    public Component getGUI()
    {
        return gui;
    }

    public Toolbar getToolbar()
    {
        return toolbar;
    }

    public Icon getTabIcon()
    {
        return UIEditorArb.getIcon(UIEditorArb.EDITOR_ICON);
    }

        public
    void   setContext(Context context)
    {
        // The context is taken only once and only for Java source nodes; later calls, or nodes of
        // other kinds, are ignored.
        if (context == null || getContext() != null) { return; }

        Node n = context.getNode();
        if (n == null || !(n instanceof JavaSourceNode)) { return; }

        _context = new Context(context);
        _context.setView(this);
        try {
          // The static counter gives each editor a distinct id: UIEditor1, UIEditor2, and so on.
          setId("UIEditor"+ (++COUNTER));

          /**
           * Add the contentPane to the GUI
           * This is never removed; only the contents change since we want to guarantee
           * that getGUI() always returns the same Component.
           */
          contentPane.add(canvas.getGUI(), BorderLayout.CENTER);

          /**
           * The toolbar comes from the current canvas;
           * it may be null in the absence of a toolbar.
           */
          if (toolbar != null) {
            topMargin.remove(toolbar);
            toolbar = null;
          }
          toolbar = canvas.getToolbar();
          if (toolbar != null) {
            topMargin.add(toolbar, BorderLayout.CENTER);
          }

          // Attaching to the source here lets update() receive changes before the first open().
          initComponentModel();
        }
        catch (Exception pe) {}
    }

    /**
     * Returns the component model's current selection, or an empty selection
     * while there is no model or the editor is out of date.
     */
    protected
        Element[]
    getSelectionFromUI()
    {
        CmtSelectionModel csm = componentModel != null && !isDirty? componentModel.getSelectionModel() : null;
        if (csm != null) {
            return csm.getSelection();
        }
        return View.EMPTY_SELECTION;
    }

    public void editorShown()
    {
        isShown = true;
    }

    public void editorHidden()
    {
        isShown = false;
    }


    /**
     * Rebuilds the view from the component source. Errors reading the model become log text; when
     * the source reports any message of type 3 the model is dropped and those messages are logged
     * instead. The default canvas is then reinstalled and a selection picked, the existing one or
     * the first model root found, so the right canvas is chosen through setSelectionInternal.
     */
    public void open() {
        try {
          Object messages = null;
          try {
            if (canvas != null) {
              // The outgoing canvas gets stateChanged(1) before the model it shows is discarded.
              canvas.stateChanged(1);
            }
            if (componentModel != null) {
              componentModel.detach(this);
              componentModel.getSelectionModel().removeCmtSelectionListener(this);
              componentModel = null;
            }
            initComponentModel();
          }
          catch (ClassCastException cce) {
            // Reached when the component found for the URL is not a CmtComponentSource and the
            // cast in initComponentModel fails; the log names the file of the node's URL.
            Node n  = getContext().getNode();
            messages = UIEditorArb.format(UIEditorArb.FILE_NOT_SOURCE,
                        new String[] {
                          n != null? n.getURL().getFile() : null
                        });
            messages = messages + "\n";
          }
          catch (Throwable pe) {
            messages    = pe.getLocalizedMessage();
            // An exception without text, or with empty text, is reported as UNKNOWN_ERROR.
            if (messages == null || messages.toString().length() == 0) {
              messages  = UIEditorArb.getString(UIEditorArb.UNKNOWN_ERROR);
            }
            messages  = messages+"\n";
          }
          // No exception but no source either, for example the project had nothing for the URL,
          // still produces a log entry.
          if (messages == null && componentModel == null) {
            messages = UIEditorArb.getString(UIEditorArb.UNKNOWN_ERROR)+"\n";
          }
          if (messages == null) {
            Collection    cm = componentModel.getMessages();
scan:       for (Iterator i = cm.iterator(); i.hasNext();) {
              // Only a message of type 3 causes the model to be dropped; the first one found ends
              // the scan and the whole message collection is logged.
              if (((CmtMessage)i.next()).getType() != 3) {
                continue scan;
              }
              messages        = cm;
              componentModel.detach(this);
              componentModel.getSelectionModel().removeCmtSelectionListener(this);
              componentModel  = null;
              break scan;
            }
          }

          if (getErrorLog() != null) {
            getErrorLog().clearAll(this);
            if (messages != null) {
              getErrorLog().log(messages);
            }
          }

          CmtModel[]  cm      = componentModel != null? componentModel.getModels(): null;
          // A source with no models yet is annotated with the project's components, and its models
          // are read again.
          if (cm != null && cm.length == 0) {
            Project project = getContext().getProject();
            UIManager.annotate(componentModel,CmtComponentManager.getCmtComponents(project));
            cm            = componentModel.getModels();
          }

          // The default canvas is always reinstalled here, even if another canvas was active, so
          // the canvas choice starts fresh from the selection below.
          contentPane.removeAll();
          canvas              = defaultCanvas;
          contentPane.add(canvas.getGUI(), BorderLayout.CENTER);

          if (toolbar != null) {
              topMargin.remove(toolbar);
              toolbar = null;
          }
          toolbar = canvas.getToolbar();
          if (toolbar != null) {
              topMargin.add(toolbar, BorderLayout.CENTER);
          }

          canvas.stateChanged(0);
          if (cm == null || cm.length == 0) {
            setSelectionInternal(null);
          }
          else {
            // A non-empty existing selection is applied directly; otherwise the first model that
            // has a root gets that root selected in the selection model, and the canvas change
            // follows through selectionChanged if the selection model reports it to this listener.
            Element []selection =  componentModel.getSelectionModel().getSelection();
            CmtModelNode[]   nodes = null;
            if (selection != null && selection.length != 0) {
                setSelectionInternal(selection);
            }
            else {
              for (int i = 0; i < cm.length; i++) {
                  CmtModelNode root = cm[i].getRoot();
                  if (root != null) {
                      nodes = new CmtModelNode[] {root};
                      componentModel.getSelectionModel().setSelection(nodes);
                      break;
                  }
              }
            }
            // Focus moves into the new canvas only when the editor's own panel held it, so opening
            // does not take focus from other IDE windows.
            if (gui.hasFocus()) {
                Component defaultFocusComponent = canvas != null? canvas.getDefaultFocusComponent(): null;
                if (defaultFocusComponent != null) {
                    defaultFocusComponent.requestFocus();
                }
            }

            if (getErrorLog() != null) {
                // Source messages are logged also after a successful open, for example warnings
                // that did not drop the model.
                messages = componentModel.getMessages();
                if (messages != null && !((Collection)messages).isEmpty()) {
                    getErrorLog().log(messages);
                }
            }
          }
        }
        catch (Exception pe) {
          // A failure anywhere in the rebuild is printed and logged as UNKNOWN_ERROR rather than
          // passed to the IDE.
          pe.printStackTrace();
          if (getErrorLog() != null) {
            getErrorLog().log(UIEditorArb.getString(UIEditorArb.UNKNOWN_ERROR));
          }
         }
    }

    public void activate()
    {
        /**
         * Install a repaint manager that logs exceptions thrown while
         * painting instead of propagating them.
         */
        if (repaintManager == null) {
            // The old manager's pending regions are painted first, so nothing queued under it is
            // left behind, and it is saved for deactivate. The null check keeps a second activate
            // from saving the logging manager as the one to restore.
            oldRepaintManager = RepaintManager.currentManager(getGUI());
            oldRepaintManager.paintDirtyRegions();
            repaintManager    = new TolerantRepaintManager();
            RepaintManager.setCurrentManager(repaintManager);
        }
        // Deferred updates are replayed before the canvas is activated, so it activates against
        // the current model.
        sync();
        if (canvas != null) {
            canvas.activate();
        }
        else {
            super.activate();
        }
    }

    public
        void
    deactivate()
    {
        // Pending regions are painted by the logging manager before the saved manager is put back.
        if (repaintManager != null) {
            repaintManager.paintDirtyRegions();
            repaintManager    = null;
            RepaintManager.setCurrentManager(oldRepaintManager);
            oldRepaintManager = null;
        }
        if (canvas != null) {
            canvas.deactivate();
        }
        else {
            super.deactivate();
        }
    }

        public
    void   sync()
    {
        // Replays the update deferred by syncEditor(). A parse failure drops the model, anything
        // else reopens it; -1 then marks no pending update. An editor left without a model (its
        // source did not read) reads the source again.
        if (isDirty || componentModel == null) {
            isDirty     = false;
            if (delayedUpdate == CmtComponentSource.FILE_PARSE_FAILED) {
                fail();
            }
            else {
                open();
            }
            delayedUpdate = -1;
        }
    }

    /**
     * Reacts to changes of the component source; updates are deferred
     * while the editor is not shown.
     */
        public
    void   update(Object o, UpdateMessage um)
    {
        // STRUCTURE_CHANGING, OBJECT_CLOSED and child add, remove and rename messages are ignored;
        // a parse failure runs fail when shown; anything else either refreshes the view, when it
        // comes from this editor's own source, or reloads through open and retitles the editor.
        if (um == null) {
            return;
        }
        int   mid = um.getMessageID();
        if (mid == CmtComponentSource.STRUCTURE_CHANGING) {
            return;
        }
        if (mid == CmtComponentSource.FILE_PARSE_FAILED) {
            if (syncEditor(um)) {
                fail();
            }
        }
        else if (mid == UpdateMessage.OBJECT_CLOSED) {  //ignore document/node removal notifications
            return;
        }
        else if (mid == UpdateMessage.CHILD_ADDED || mid == UpdateMessage.CHILD_REMOVED || mid == UpdateMessage.CHILD_RENAMED) {
            return;
        }
        else if (syncEditor(um)) {
            if (um.getOrigin() == getComponentSource()) {
                /** Just make sure that things are good visually **/
                contentPane.validate();
                UIEditorCanvas c = getActiveCanvas();
                if (c instanceof ViewSelectionListener) {
                    ((ViewSelectionListener)c).viewSelectionChanged(new ViewSelectionEvent(this));
                }
            }
            else {
                /** Reload the component model **/
                   open();
                   // After a reload the owner, when there is one, refreshes the editor's title.
                   if (owner() != null) {
                        owner().updateTitle(this);
                   }
            }
        }
    }

    public UIEditorCanvas getActiveCanvas()
    {
        return canvas;
    }

/**
  * Looks up and attaches to the component source of the context's node,
  * unless one is already attached.
  */
    private void initComponentModel() throws CmtParseException
    {
      // Runs only when no source is attached, so calls from setContext and open never attach
      // twice; each attach is undone in fail, open or close by detaching and removing the
      // selection listener.
      if (componentModel == null) {
        Context       context   = getContext();
        Project       prj       = context.getProject();
        Node          node      = context != null? context.getNode(): null;
        URL           url       = node != null? node.getURL(): null;
        if (url != null) {
          CmtComponents cm    = CmtComponentManager.getCmtComponents(prj);
          // The cast throws ClassCastException when the component for the URL is of another type;
          // open catches that case.
          componentModel  = cm != null?
            ((CmtComponentSource) cm.getComponent(url)) : null;
          if (componentModel != null) {
            componentModel.attach(this);
            componentModel.getSelectionModel().addCmtSelectionListener(this);
          }

        }
      }
    }

      public
    CmtComponentSource   getComponentSource()
    {
        return componentModel;
    }

        public
    void   selectionChanged(CmtSelectionEvent cse)
    {
        // Every selection change in the attached source goes through setSelectionInternal, which
        // may swap the canvas.
        setSelectionInternal(((CmtSelectionModel)cse.getSource()).getSelection());
    }

  /**
   * Chooses and installs the canvas for a selection. Null selects the default canvas with its
   * ERROR_SEE_LOG message; an empty array keeps the current canvas and model; otherwise the model
   * of the first node picks a factory by its class, and a missing factory or view falls back to
   * the default canvas. Example: a node whose model class has a registered factory returning
   * canvas X makes X replace the current canvas, receive stateChanged(0), and get that model set.
   */
  private void setSelectionInternal(Element[] s) {

    UIEditorCanvas        createView  = null;
    CmtModel              cmtView     = null;
    if (s != null) {
      if (s.length > 0) {
        CmtModelNode ctnv  = (CmtModelNode) s[0];
        cmtView           = ctnv.getCmtModel();
        ModelFactory  f   = cmtView != null? UIManager.getFactory(cmtView.getClass()): null;
        chainEnteredExited: createView     = f != null? f.getView(this): null;
        if (createView == null) {
          createView = defaultCanvas;
        }
      }
      else {
        createView  = canvas;
        cmtView     = canvas.getModel();
      }
    }
    else {
      createView = defaultCanvas;
    }
    // On a swap the old canvas gets stateChanged(1), its GUI and toolbar are replaced by the new
    // one's, and the new canvas gets stateChanged(0).
    if (createView != canvas) {
        contentPane.removeAll();
        chainExited:{
          if (canvas != null) {
            canvas.stateChanged(1);
          }
        }
        canvas  = createView != null? createView: defaultCanvas;
        contentPane.add(canvas.getGUI(), BorderLayout.CENTER);

        if (toolbar != null) {
            topMargin.remove(toolbar);
            toolbar = null;
        }
        toolbar = canvas.getToolbar();
        if (toolbar != null) {
            topMargin.add(toolbar, BorderLayout.CENTER);
        }
        topMargin.repaint();
        chainEntered: {
          if (canvas != null) {
            canvas.stateChanged(0);
          }
        }
    }
    setCanvasObjectChain: {
      // The model is set only when it differs, so repeated selections within one model do not
      // reload the canvas.
      if (canvas != null && canvas.getModel() != cmtView) {
        canvas.setModel(cmtView);
      }
    }
    chainSetSelection: {
      if (canvas == defaultCanvas && s == null) {
        defaultCanvas.setMessage(UIEditorArb.getString(UIEditorArb.ERROR_SEE_LOG));
      }
        // Runs on every call, so the IDE sees the new selection even when no canvas was swapped.
        updateSelection();
    }
    contentPane.repaint();
    gui.validate();
  }


/**
 * The canvas is detached from its model and closed first, with any failure swallowed so the source
 * is still detached and the palette listener still removed.
 */
public void   close() {
    chainExitedEntered:{
        try {
            if (canvas != null) {
                canvas.setModel(null);
                canvas.close();
            }
        }
        catch (Throwable t) {}
    }
    super.close();
    if (componentModel != null) {
      componentModel.detach(this);
      componentModel.getSelectionModel().removeCmtSelectionListener(this);
      componentModel = null;
    }
    PaletteManager palman = PaletteManager.getPaletteManager();
    if(palman != null){
          PaletteWindow paletteWindow = palman.getPaletteWindow();
          if(paletteWindow != null){
                  paletteWindow.removeADAPaletteListener(this);
          }
    }
  }

/**
Commits pending changes to the component source.
**/
    public void commit(String reason)
    {
        // When focus is inside the editor, it is moved to the editor panel before the source
        // commits, so the focused inner component loses focus first.
        KeyboardFocusManager    kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        if (kfm != null) {
            Component  fo = kfm.getFocusOwner();
            if (fo != null && SwingUtilities.isDescendingFrom(fo, gui)) {
                gui.requestFocus();
            }
        }
        getComponentSource().commit(reason);
        if (canvas != null && canvas.getGUI() != null) {
            // The canvas is revalidated after the commit so its layout matches the committed
            // source.
            canvas.getGUI().validate();
        }
    }

    /**
     * Asks the layout to show the structure, inspector, palette and constraints windows, each
     * property set to the text "true".
     */
    public void   initializeLayout(Layout layout)
    {
        super.initializeLayout(layout);
        layout.setProperty("Layout.ShowStructure"    , Boolean.TRUE.toString());
        layout.setProperty("Layout.ShowInspector"    , Boolean.TRUE.toString());
        layout.setProperty("Layout.ShowPalette"      , Boolean.TRUE.toString());
        layout.setProperty("Layout.ShowConstraints"  , Boolean.TRUE.toString());
    }


    /**
     * Handles a palette create request only when this is the current editor and the first selected
     * element is a model node. The walk climbs to the nearest ancestor that may have children;
     * when it moved up, the selected node becomes the referent. Example: a selected button inside
     * a panel gives node = panel, referent = button. If no ancestor accepts children, node and
     * referent both stay the selected node. A failure, or no usable selection, beeps; toolUsed
     * runs whether or not the add succeeded.
     */
    public void defaultCreate(PaletteEvent event) {
        EditorManager em  = EditorManager.getEditorManager();
        if (em.getCurrentEditor() != this) { return; }
        Element []e = getSelection();
        if (e != null && e.length > 0 && e[0] instanceof CmtModelNode) {
          CmtModelNode   node      = (CmtModelNode) e[0];
          CmtModelNode   referent  = null;

          /**
           * If this node cannot have children, try parent
           */
          CmtModelNode parent = node;
          while (parent != null && !parent.mayHaveChildren()) {
            parent    = (CmtModelNode) parent.getParent();
          }
          referent  = parent != node? node: null;
          node      = parent      != null? parent: node;
          try {
            UIEditorController.getInstance().addNode(getContext(), UIUtils.getToolName(), node, referent);
          }
          catch (Exception x) {
            Toolkit.getDefaultToolkit().beep();
          }
          finally {
            UIUtils.toolUsed();
          }
        }
        else {
          Toolkit.getDefaultToolkit().beep();
        }
    }

    public Component getFixedTopMargin()
    {
        // Returns the panel that holds the active canvas's toolbar.
        return topMargin;
    }



    static private Class uiEditorImplClass;


/**
 * Loads a class by name and turns ClassNotFoundException into NoClassDefFoundError carrying the
 * same message, so callers need no checked-exception handling.
 */
static Class  loadClass(String name)
{
    try {
        return Class.forName(name);
    }
    catch (ClassNotFoundException cnfe) {
        throw new NoClassDefFoundError(cnfe.getMessage());
    }
}


static private Class printFactoryClass;


}  //class UIEditorImpl
