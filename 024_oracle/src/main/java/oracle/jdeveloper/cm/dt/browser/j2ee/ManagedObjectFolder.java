/*
 * Fills a browser folder node with child managed-object nodes, loading them through a cancelable
 * progress task that may run in a background thread. Opening calls loadChildren, which hands back
 * an empty list at once; ChildRunnable later fills that same list with getChildList's result and
 * reports it to a callback. On open the callback fires an opened or closed update on the Swing
 * event thread, and on refresh it closes old children that vanished. The collection methods of
 * Folder act on the shared _children list, call ensureOpen first and treat a null list as empty.
 */
package oracle.jdeveloper.cm.dt.browser.j2ee;

import java.awt.EventQueue;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.management.ObjectName;
import javax.swing.SwingUtilities;

import oracle.ide.dialogs.ProgressException;
import oracle.ide.dialogs.ProgressRunnable;
import oracle.ide.model.Element;
import oracle.ide.model.Folder;
import oracle.ide.model.Subject;
import oracle.ide.model.UpdateMessage;
import oracle.jdeveloper.cm.dt.CmUtil;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdeveloper.cm.dt.browser.Refreshable;
import oracle.jdeveloper.cm.dt.dialog.ExceptionDialogRunnable;

abstract class ManagedObjectFolder extends ManagedObjectNode implements Refreshable, Folder {
    /**
     * Null before the first open and after closeImpl; otherwise the list object returned by
     * loadChildren, which can still be empty while loading runs.
     */
    protected List _children;

    public final Iterator getChildren() {

        ensureOpen();
        // A null list, as for a closed folder, gives an empty iterator rather than null.
        return (_children != null) ? _children.iterator() : Collections.EMPTY_LIST.iterator();
    }

    protected final void openImpl() throws IOException {

        super.openImpl();

        // Children load once per open; a later open with a list already present loads nothing.
        if (mayHaveChildren() && _children == null)
            _children = loadChildren(new LoadFinishCallback() {

                public void finishLoading(List list) {

                    // The callback gets null when the task's result was not a List, and the folder
                    // then closes itself again.
                    final boolean success = list != null;
                    if (!success)
                        try {
                            close();
                        } catch (java.io.UncheckedIOException e) {
                            e.printStackTrace();
                        }

                    final Subject subject = ManagedObjectFolder.this;

                    // The notification is posted with invokeLater, so listeners hear it on the
                    // Swing event thread whatever thread ran the callback.
                    SwingUtilities.invokeLater(new Runnable() {

                        public void run() {

                            if (success)
                                UpdateMessage.fireObjectOpened(subject);
                            else
                                UpdateMessage.fireObjectClosed(subject);
                        }
                    });
                }
            });
    }

    protected void closeImpl() throws IOException {

        // Dropping the list first makes the next open load the children again.
        _children = null;
        super.closeImpl();
    }

    public void refresh() {

        if (isOpen()) {
            // A copy is needed because the next statement points _children at the new list that is
            // still being filled.
            final List oldChildren = new ArrayList(_children);
            _children = loadChildren(new LoadFinishCallback() {

                public void finishLoading(List children) {

                    // Example: old children [A, B, C] and new [B, C, D] leave [A] in oldChildren,
                    // so only A is closed, without notification; a null result closes every old
                    // child.
                    if (children != null) {
                        Iterator iter = children.iterator();
                        while (iter.hasNext()) {
                            Object child = iter.next();
                            oldChildren.remove(child);
                        }
                    }
                    Iterator iter = oldChildren.iterator();
                    while (iter.hasNext())
                        recursiveClose((ManagedObjectNode)iter.next(), false);
                }
            });
        }
    }

    /**
     * Closes depth first, children before their parent; nodes that are not open are skipped with
     * their whole subtree, and with notify set each closed node fires a closed update on the event
     * thread.
     */
    protected static void recursiveClose(final ManagedObjectNode node, boolean notify) {

        if (node.isOpen()) {
            Iterator iter;

            iter = node.getChildren();
            while (iter.hasNext()) {
                ManagedObjectNode child = (ManagedObjectNode)iter.next();
                recursiveClose(child, notify);
            }

            try {
                node.close();
            } catch (java.io.UncheckedIOException e) {
                e.printStackTrace();
            }

            if (notify) {
                SwingUtilities.invokeLater(new Runnable() {
                    
                    public void run() {
                        
                        UpdateMessage.fireObjectClosed(node);
                    }
                });
            }
        }
    }

    // Template methods.

    protected List getChildList() throws Jsr77Exception {

        // Default gives no children; subclasses override this, often with createChildList.
        return Collections.EMPTY_LIST;
    }

    protected boolean loadInThread() {

        // Passed to ProgressRunnable.start to ask for loading in a separate thread.
        return true;
    }

    protected String getLoadingMessage() {

        // Text shown in the progress dialog while children load.
        return "Loading...";
    }

    // Convenience methods.

    protected ObjectName[] getChildObjects(String childType) throws Jsr77Exception {

        // The attribute may hold an array or a single value: an array of three entries gives three
        // names, and any other value, null included, gives a one-element array.
        ObjectName[] result = new ObjectName[0];

        Object obj = getAttributeValue(childType);

        if (obj instanceof Object[]) {
            Object[] objs = (Object[])obj;

            result = new ObjectName[objs.length];

            for (int i = 0; i < objs.length; i++)
                result[i] = convertToObjectName(objs[i]);

            return result;
        }

        result = new ObjectName[] { convertToObjectName(obj) };

        return result;
    }

    protected List createChildList(String childAttrName) throws Jsr77Exception {

        List l = new ArrayList();
        ObjectName children[] = getChildObjects(childAttrName);

        for (int i = 0; i < children.length; i++) {
            // Null names are skipped, and so are names for which the factory returns no node.
            if (children[i] != null) {
                ManagedObjectNode child = findOrCreateNode(children[i]);
                if (child != null)
                    l.add(child);
            }
        }

        return l;
    }

    protected ManagedObjectNode findOrCreateNode(ObjectName name) throws Jsr77Exception {

        // Node creation uses this node's server and the connection name taken from its URL.
        return J2EENodeFactory.createJ2EENode(name, getServer(),
            CmUtil.getConnName(getURL()));
    }

    protected ManagedObjectNode findNode(ObjectName name) throws Jsr77Exception {

        // Only looks up an existing node; unlike findOrCreateNode it never creates one.
        return J2EENodeFactory.findJ2EENode(name, CmUtil.getConnName(getURL()));
    }

    // Folder implementation.

    public boolean add(Element child) {

        ensureOpen();
        return (_children != null && _children.add(child));
    }

    public boolean canAdd(Element element) {

        ensureOpen();
        // canAdd refuses an element already present, while add appends without that check.
        return (_children != null && !_children.contains(element));
    }

    public boolean canRemove(Element element) {

        // Removal is allowed exactly for the current children.
        return containsChild(element);
    }

    public boolean containsChild(Element child) {

        ensureOpen();
        return (_children != null && _children.contains(child));
    }

    public boolean remove(Element child) {

        ensureOpen();
        return (_children != null && _children.remove(child));
    }

    public void removeAll() {

        ensureOpen();
        if (_children != null)
            _children.clear();
    }

    public int size() {

        ensureOpen();
        return (_children != null) ? _children.size() : 0;
    }

    public boolean mayHaveChildren() {

        // openImpl loads children only while this returns true.
        return true;
    }

    protected List loadChildren(LoadFinishCallback cb) {

        // The caller keeps this very list, so it fills in when ChildRunnable finishes.
        List children = new ArrayList();
        ProgressRunnable loader = new ChildRunnable(children, cb);
        try {
            loader.start(loadInThread());
        } catch (ProgressException ex) {
            // If the task cannot start, its cause is shown in a dialog on the event thread and the
            // shared empty list is returned instead.
            EventQueue.invokeLater(new ExceptionDialogRunnable(ex.getCause()));
            children = Collections.EMPTY_LIST;
        }
        return children;
    }
    
    private interface LoadFinishCallback {
        public void finishLoading(List list);
    }

    /**
     * Shares its list with the folder: doWork fetches the children through getChildList, and
     * finish copies them into the shared list before calling the callback.
     */
    private class ChildRunnable extends ProgressRunnable {
        private List _children;
        private LoadFinishCallback _cb;
        
        private ChildRunnable(List children, LoadFinishCallback cb) {
            _children = children;
            _cb = cb;
            
            // The title comes from the connection resources, the message from the overridable
            // getLoadingMessage, and the user may cancel.
            setTitle( ConnectionArb.getString(ConnectionArb.TITLE_RETR_INFO ) );
            setMessage( getLoadingMessage() );
            setCancelable( true );
        }

        protected Object doWork() throws Jsr77Exception {

            return getChildList();
        }

        protected final void finish( Object result ) {

            List list = null;
            // A result that is not a List leaves the shared list empty and passes null to the
            // callback.
            if ( result instanceof List ) {
                list = (List)result;
                _children.addAll( list );
            }
            if ( _cb != null ) {
                _cb.finishLoading( list );
            }
        }
    }
}
