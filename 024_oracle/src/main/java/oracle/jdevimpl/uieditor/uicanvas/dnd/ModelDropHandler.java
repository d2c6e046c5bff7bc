/*
 * Drop-target listener for the UI canvas: for each drag event it works out whether the dragged
 * data can be dropped under the cursor and with which drag-and-drop action, then on drop either
 * applies one clear operation or opens a menu of choices. Every drag and drop event goes through
 * _considerPossibilities, which stores the dragged transferable in UIManager, creates an
 * OperationProcessor if none exists, collects candidate UIPositions under the cursor and asks the
 * processor which operations fit. The processor, the transferable held in UIManager and the cached
 * popup flag are shared across the events of one drag. _cleanupDrop resets all three together on
 * exit, rejection or completion. Subclasses can add candidate positions and hook into the start
 * and stop of a drop.
 */
package oracle.jdevimpl.uieditor.uicanvas.dnd;

import java.awt.Component;
import java.awt.Point;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.javatools.datatransfer.ExtendedTransferable;
import oracle.javatools.datatransfer.TransferUtils;
import oracle.javatools.dnd.DndUtils;
import oracle.jdeveloper.cmt.CmtModel;
import oracle.jdeveloper.cmt.CmtModelNode;
import oracle.jdeveloper.uieditor.UIEditor;
import oracle.jdeveloper.uieditor.UIManager;
import oracle.jdeveloper.uieditor.datatransfer.DataAndPositions;
import oracle.jdeveloper.uieditor.datatransfer.Operation;
import oracle.jdeveloper.uieditor.datatransfer.OperationProcessor;
import oracle.jdeveloper.uieditor.datatransfer.UIPosition;
import oracle.jdeveloper.uieditor.dnd.DropMenuInvoker;
import oracle.jdevimpl.uieditor.uicanvas.ModelNode;
import oracle.jdevimpl.uieditor.uicanvas.UICanvas;

public class ModelDropHandler implements DropTargetListener {

    /**
     * Created on the first consideration of a drag and discarded by _cleanupDrop, so each new drag
     * starts with a fresh processor; in between it keeps the transferable, action mask and
     * positions of the latest consideration, and the drop applies those.
     */
    private transient OperationProcessor _processor;
    private transient Component _dropComponent;
    private transient Point _dropPoint;
    /**
     * DnDConstants mask given at construction; in the code here it is only read back through
     * getActionsSupported.
     */
    private final int _actionsSupported;
    private final UICanvas _gui;
    /**
     * Cached answer of _isPopupDrop for the current drag; null means not yet decided, and
     * _cleanupDrop resets it so the next drag tests its own trigger.
     */
    private transient Boolean _isPopupDrop;

    private static final Logger _LOGGER =
        Logger.getLogger(ModelDropHandler.class.getName());

    /**
     * gui must be non-null because the model, view and context are all reached through it.
     */
    public ModelDropHandler(UICanvas gui, int actionsSupported) {
        super();
        if (gui == null) {
            throw new IllegalArgumentException("No UICanvas specified");
        }
        _gui = gui;
        _actionsSupported = actionsSupported;
    }
    
    public final UICanvas getGui() {
        return _gui;
    }
    
    public final UIEditor getView() {
        return _gui.getUIEditor();
    }
    
    public final CmtModel getModel() {
        return getGui().getModel();
    }
    
    public void dragEnter(DropTargetDragEvent event) {
            _considerPossibilitiesAndAcceptOrReject(event);
    }

    public void dragOver(DropTargetDragEvent event) {
            // The start hook runs on every drag-over event rather than once per drag, and
            // dragEnter does not call it, so overriding code must tolerate repeated calls.
            dropStartedHook();
            _considerPossibilitiesAndAcceptOrReject(event);
        }

    public void dropActionChanged(DropTargetDragEvent event) {
            _considerPossibilitiesAndAcceptOrReject(event);
    }

    public void dragExit(DropTargetEvent event) {
            // Leaving the canvas discards the transferable, processor and popup flag, so
            // re-entering recomputes everything from scratch.
            _cleanupDrop();
    }

    // A drop is either a popup drop, which lets the user choose from a menu,
    // or a regular drop, which is applied directly when the choice is unambiguous.
    // Both run as one batch of project changes.

    public void drop(final DropTargetDropEvent dropEvent) {
        // Context and project are looked up on the calling thread; the whole drop, including
        // setting up any menu, runs inside applyBatchChanges.
        final Context ctx = getGui().getContext();
        final Project prj = ctx.getProject();
        Runnable task = new Runnable() { public void run() {
            if (_isPopupDrop(dropEvent)) {
                _doPopupDrop(dropEvent);
            } else {
                _doRegularDrop(dropEvent);
            }
        }};
        prj.applyBatchChanges(task);
    }
    
    /**
     * Overridable by ModelDropHandler subclasses: find UIPositions at point 'location' which are
     * "close enough" to be the selected location for the dropped items.  The 'closestPosition'
     * (value of getClosestDropPosition(); can be null) is already the first item in the list.
     * Subclasses can add additional positions.
     * @param dropComponent the component over which the drop is taking place
     * @param location the point in dropComponent (as per getLocation()) of the drop
     * @param closestPosition the value from getClosestDropPosition() at this location
     * @param out  a list in which to store additional positions; will be non-null
     */
    protected void findOtherClosePositions(Component dropComponent, Point location, 
                                           UIPosition closestPosition, List out) {
        // Filled by findContainerNode with the location translated into the found container's
        // coordinates.
        final Point relative  = new Point(0,0);
        CmtModelNode node = getModel().getRoot();

        node = getGui().findContainerNode(null, location, relative, null);
        if (node != null) {
            UIPosition pos = new UIPosition(relative, node);
            // A position that equals one already listed, such as the closest position, is not
            // added a second time.
            if (out != null && !out.contains(pos)) {
                out.add(pos);
            }
        }
    }
    
    /**
     * Searches from the model root for the node under location; findNode fills relative with the
     * offset inside that node. Returns null when nothing is hit, and the candidate list then
     * starts empty.
     */
    protected UIPosition getClosestDropPosition(Component dropComponent, Point location) {
        final Point relative  = new Point(0,0);
        ModelNode node = (ModelNode)getModel().getRoot();
        node = getGui().findNode(node, location, relative, null);
        return node != null ? new UIPosition(relative, node) : null;
    }

    public int getActionsSupported() {
        return _actionsSupported;
    }
    
    /**
     * Called on each drag-over before the drop possibilities are considered.
     */
    protected void dropStartedHook() {}
    
    /**
     * Called whenever the drop state is cleaned up, whether or not a drop occurred.
     */
    protected void dropStoppedHook() {}
    
    private void _doPopupDrop(DropTargetDropEvent dropEvent) {
        // For popup drops the result is only 1 or 0, meaning whether any operation fits, so it is
        // not passed on; the menu lets the user choose.
        int action = _considerPossibilities(dropEvent);
        if (action <= 0) {
            dropEvent.rejectDrop();
            _cleanupDrop();
        } else {
            _showPopupMenu(dropEvent);
        }
    }
    
    private void _showPopupMenu(final DropTargetDropEvent dropEvent) {
        // The drop is accepted as a copy whatever the user's drop action was; the operation picked
        // from the menu decides what is actually done.
        dropEvent.acceptDrop(DnDConstants.ACTION_COPY);
        if (!dropEvent.isLocalTransfer()) {
            // For a non-local transfer, prefetch the contents and recompute the
            // possibilities so the menu works on the prefetched data.
            _LOGGER.fine("Prefetching before popup drop since it's ! local");
            Transferable nowTrans = dropEvent.getTransferable();
            Transferable prefetched = TransferUtils.prefetchTransferableContents(nowTrans);
            UIManager.setDropTransferable(prefetched);
            _processor.setTransferable(_currentTransferable());
            // Rebuilds the processor's options from the prefetched data; the result is only logged
            // and the menu is shown either way.
            final int action = _considerPossibilities(dropEvent);
            if (action<=0) {
                _LOGGER.log(Level.FINE, "Odd, action<=0 after prefetching for popup drop; action was > 0 before! prefetched={0}", prefetched);
            }
        }
        // The processor and transferable must stay in place while the menu is open because the
        // menu works on them; the callback completes the drop and clears state only afterwards.
        new DropMenuInvoker(dropEvent, getModel(), _processor, new Runnable() {
            public void run()  {
                dropEvent.dropComplete(true);
                _cleanupDrop();
            }}).invoke();
    }

    private void _doRegularDrop(DropTargetDropEvent dropEvent) {
        /*
         * The drop is applied directly only if the best operation and the best data item
         * are unambiguous; otherwise the popup menu lets the user choose.
         */
        boolean menuShown = false;
        try {
            final int dropAction = dropEvent.getDropAction();
            final int action = _considerPossibilities(dropEvent);
            if (_LOGGER.isLoggable(Level.FINE)) {
                _LOGGER.log(Level.FINE,
                                            "non-popup drop: proposed action={0} action={1} options={2}",
                                            new Object[] {_getActionText(action),
                                                          _getActionText(dropAction),
                                                          _processor});
            }
            if (action <= 0) {
                dropEvent.rejectDrop();
            } else {
                boolean showMenu = false;
                // The iterator's first element is taken as the best operation; action > 0 means
                // the processor reported a supported operation, so this first next() has an
                // element.
                Iterator itor = _processor.getSupportedOperations();
                Operation firstOp   = (Operation)itor.next();
                // if the first operation ranks the same as the next one, show a menu
                // so the user can choose rather than deciding ourselves.
                if (itor.hasNext()) {
                    Operation nextOp    = (Operation)itor.next();
                    // Example: ranks 5 and 5 open the menu; ranks 5 and 3 let the first operation
                    // be applied directly.
                    if ( firstOp.getSuitabilityRank() == nextOp.getSuitabilityRank() ) {
                        showMenu = true;
                    }
                }      
                
                // likewise if the first two data items of that operation rank the same
                if (!showMenu) {
                    // The first entry of the list is treated as the best data item for the chosen
                    // operation.
                    final List dataAndPosList = _processor.getListOfDataAndPositions(firstOp);
                    final DataAndPositions firstDataAndPos = (DataAndPositions)dataAndPosList.get(0);
                    if (dataAndPosList.size() > 1) {
                        final DataAndPositions secondDataAndPos = (DataAndPositions)dataAndPosList.get(1);
                        showMenu = firstDataAndPos.getData().getSuitabilityRank() == 
                                   secondDataAndPos.getData().getSuitabilityRank();
                    }
                    
                    // otherwise apply the drop directly
                    if ( !showMenu ) {
                        // Accepts with the action that made the processor succeed, which can
                        // differ from the user's: if a proposed MOVE fits nothing but the source
                        // also allows COPY and COPY fits, the drop is accepted as COPY.
                        dropEvent.acceptDrop(action);
                        boolean dropOK = false;
                        try {
                            // The result says whether the apply succeeded; an IOException is
                            // logged and the drop completes as failed, and the finally block makes
                            // sure dropComplete is called on this path.
                            dropOK = _processor.forceSimpleApply();
                        } catch (IOException e) {
                            _LOGGER.log(Level.WARNING, "exception in drop", e);
                        } finally {
                            dropEvent.dropComplete(dropOK);
                            _cleanupDrop();
                        }
                    }
                }
                
                if (showMenu) {
                    _showPopupMenu(dropEvent);
                    menuShown = true;
                }
            }
        } finally {
            // Cleanup runs on every path out of a regular drop, including rejection, except when
            // the popup menu was opened; the menu's callback cleans up then. Repeating it
            // only nulls fields again and reruns the stop hook.
            if (!menuShown) {
                _cleanupDrop();
            }
        }
    }
    
    /**
     * Used only in log messages; a combined or unknown mask such as 3 is printed as "?3?".
     */
    private String _getActionText(int dropAction) {
        if (dropAction == DnDConstants.ACTION_COPY) {
            return "COPY";
        }
        if (dropAction == DnDConstants.ACTION_MOVE) {
            return "MOVE";
        }
        if (dropAction == DnDConstants.ACTION_LINK) {
            return "LINK";
        }
        if (dropAction == DnDConstants.ACTION_NONE) {
            return "NONE";
        }
        return new StringBuffer().append("?").append(dropAction).append("?").toString();
    }
    
    private void _considerPossibilitiesAndAcceptOrReject(DropTargetDragEvent event) {
        // The action returned here only decides between accept and reject; the drag is accepted
        // with the event's own proposed action, and dropPos is used only for logging.
        int action = _considerPossibilities(event, event.getLocation(), 
                                               event.getSourceActions(), event.getDropAction());
        UIPosition dropPos = _processor.getRepresentativeOperationPosition();
        if (action > 0) {
            if (_LOGGER.isLoggable(Level.FINER)) {
                _LOGGER.log(Level.FINER, "Accepting drag with action {0}; pos={1}", 
                                    new Object[] {_getActionText(action),dropPos});
            }
            event.acceptDrag(event.getDropAction());
        } else {
            _LOGGER.finer("Rejecting drag!");
            event.rejectDrag();
        }
    }
    
    private int _considerPossibilities(DropTargetDropEvent event) {
        return _considerPossibilities(event, event.getLocation(), 
                                             event.getSourceActions(), event.getDropAction());
    }
    
    /**
     * Returns the action mask that found a supported operation, 1 for a popup drop with any
     * supported operation, or 0 if nothing fits. The transferable is set first because both the
     * processor and the popup test read it.
     */
    private int _considerPossibilities(DropTargetEvent event, final Point location, 
                                       int sourceActions, int proposedDropAction) {
        _setCurrentTransferableIfNeeded(event);
        final ExtendedTransferable transferable = _currentTransferable();
        if (_processor == null) {
            _processor = new OperationProcessor(getView());
        }
        _processor.setTransferable(transferable);
        // A read-only component source makes the processor non-editable.
        _processor.setEditable(!getView().getComponentSource().isReadOnly());
            Component dropComponent = event.getDropTargetContext().getComponent();
            SwingUtilities.convertPoint(dropComponent, location.x, location.y, _gui.getContentPane());
            // The closest position, if any, is placed first in the list, ahead of positions added
            // by findOtherClosePositions.
            UIPosition initialPosition   = getClosestDropPosition(dropComponent, location);
            List closePositions = new LinkedList();
            if (initialPosition != null) {
                closePositions.add(initialPosition);
            }
            findOtherClosePositions(dropComponent, location, initialPosition, closePositions);
            int x;
                if (_isPopupDrop(event)) {
                    // A mask of -1 has every bit set, so the processor considers operations for
                    // all actions, and the menu can offer any of them.
                    _updateProcessor(-1, closePositions);
                    if (_processor.hasSupportedOperation()) {
                        return 1;
                    } else {
                        return 0;
                    }
                } else {
                    x = _updateProcessor(proposedDropAction, closePositions);
                    if (x > 0) {
                        return x;
                    }
                    // try the remaining source actions in order of preference
                    sourceActions &= ~proposedDropAction;
                    int[] tries = {DnDConstants.ACTION_MOVE, DnDConstants.ACTION_COPY, 
                                   DnDConstants.ACTION_LINK,  };
                    for (int i = 0; i < tries.length; i++) {
                        int curTry = tries[i];
                        if ((sourceActions & curTry) > 0) {
                            x = _updateProcessor(curTry, closePositions);
                            if (x > 0) {
                                return x;
                            }
                        }
                    }
                    return 0;
                }
    }
    
    /**
     * The mask must be set before update so the operations are recomputed for this action at these
     * positions. On success the mask itself is returned, which callers pass on as the chosen
     * action.
     */
    private int _updateProcessor(int actionMask, List positions) {
        if (_LOGGER.isLoggable(Level.FINER)) {
            _LOGGER.log(Level.FINER, "UpdateProcessor: positions={0} actionMask={1}", 
                                    new Object[] {positions, String.valueOf(actionMask)});
        }
        _processor.setActionMask(actionMask);
        _processor.update(positions);
        if (_processor.hasSupportedOperation()) {
            return actionMask;
        } else {
            return 0;
        }
    }
    
    /**
     * The transferable is held in UIManager, not in a field here, so the prefetched replacement
     * set in _showPopupMenu is also what this returns.
     */
    private ExtendedTransferable _currentTransferable() {
        return UIManager.getDropTransferable();
    }
    
    private void _cleanupDrop() {
        // Clearing the stored transferable makes the next drag's _setCurrentTransferableIfNeeded
        // fetch a fresh one.
        UIManager.setDropTransferable(null);
        _dropComponent = null;
        _dropPoint     = null;
        _isPopupDrop   = null;
        _processor     = null;
        dropStoppedHook();
    }
    
    private void _setCurrentTransferableIfNeeded(DropTargetEvent event) {
        // Fetches only when nothing is stored, so during one drag the first event's transferable,
        // or a prefetched replacement, stays in use.
        if (_currentTransferable() == null) {
            UIManager.setDropTransferable(DndUtils.getTransferable(event));
        }
    }
    
    private boolean _isPopupDrop(DropTargetEvent dropEvent) {
        if (_isPopupDrop == null) {
            // The trigger comes from the transferable; a trigger that is not a mouse event,
            // including none, makes the drop a regular one.
            InputEvent triggerEvent = DndUtils.getTriggerEvent(_currentTransferable());
            if ( triggerEvent instanceof MouseEvent ) {
                // re-target the drag trigger at the drop point and ask a menu whether it is a popup trigger
                Component dropComponent = ((JComponent)dropEvent.getDropTargetContext().getComponent());
                // Only drag and drop events reach this method here, and each of them sets the
                // point.
                Point dropPoint = null;
                if (dropEvent instanceof DropTargetDragEvent) {
                    dropPoint = ((DropTargetDragEvent)dropEvent).getLocation();
                } else if (dropEvent instanceof DropTargetDropEvent) {
                    dropPoint = ((DropTargetDropEvent)dropEvent).getLocation();
                }
                // The menu is never shown; a MOUSE_RELEASED event with the original modifiers,
                // click count and button placed at the drop point lets the look and feel's
                // popup-trigger rule judge the trigger as if the button were released there.
                final JPopupMenu dummyMenu = new JPopupMenu();
                MouseEvent convertedTrigger = 
                    (MouseEvent)triggerEvent;
                convertedTrigger = 
                    new MouseEvent(dropComponent, 
                                   MouseEvent.MOUSE_RELEASED,
                                   System.currentTimeMillis(), 
                                   convertedTrigger.getModifiers(),
                                   dropPoint.x, dropPoint.y, 
                                   convertedTrigger.getClickCount(),
                                   convertedTrigger.isPopupTrigger(), 
                                   convertedTrigger.getButton());
                _isPopupDrop = dummyMenu.
                    isPopupTrigger(convertedTrigger) ? Boolean.TRUE : 
                                    Boolean.FALSE;
            } else {
                _isPopupDrop = Boolean.FALSE;
            } 
        }
        return _isPopupDrop;
    }
}
