/*
 * Shows a tree of help links that follow whatever the IDE user is working on, rebuilt from the
 * active view, its document node and its current selection. While the panel is visible it listens
 * for active-view changes. On each change it builds three key lists (document, selection, view)
 * that share one seen-keys list, so no key appears twice. It then maps the keys through the
 * DynamicLinkMap read from the help view data and rebuilds one top node per list under a hidden
 * root. Selection changes in the tracked view refresh only the selection and document nodes,
 * unless the pin state is set. Palette windows also get a palette listener. When the tree has no
 * rows, a fixed set of default topics and an explanatory label are shown instead. Double-click or
 * Space opens a link as a help topic, a cue card or a browser page, depending on the topic type.
 */
package oracle.jdevimpl.help;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.ToolTipManager;
import javax.swing.event.MouseInputAdapter;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import oracle.help.common.Topic;
import oracle.help.library.Library;
import oracle.help.navigator.LazyNavigator;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.JMultiLineLabel;
import oracle.ide.controls.Toolbar;
import oracle.ide.docking.DockStation;
import oracle.ide.help.DynamicHelpProvider;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Displayable;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Workspaces;
import oracle.ide.navigator.NavigatorWindow;
import oracle.ide.palette.PaletteEvent;
import oracle.ide.palette.PaletteItem;
import oracle.ide.palette.PaletteListener;
import oracle.ide.palette.PaletteWindow;
import oracle.ide.resource.IdeArb;
import oracle.ide.resource.IdeIcons;
import oracle.ide.util.ModelUtil;
import oracle.ide.view.ActiveViewEvent;
import oracle.ide.view.ActiveViewListener;
import oracle.ide.view.View;
import oracle.ide.view.ViewSelectionEvent;
import oracle.ide.view.ViewSelectionListener;
import oracle.ide.webbrowser.BrowserRunner;
import oracle.jdevimpl.uieditor.uicanvas.ModelNode;

final public class DynamicLinksNavigator extends LazyNavigator
                                         implements ViewSelectionListener,
                                                    ActiveViewListener {

    /**
     * Tree widgets and nodes. The root is never shown, and each top node is attached to the root
     * only while it has children; updateNodeForKey and provideDefaultTopics attach and detach
     * them.
     */
    private JScrollPane _scrollPane;
    private JTree _tree;
    private DefaultTreeModel _treeModel;
    private  DefaultMutableTreeNode _rootNode;
    private  DefaultMutableTreeNode _selectionTopNode;
    private  DefaultMutableTreeNode _documentTopNode;
    private  DefaultMutableTreeNode _viewTopNode;


    /**
     * Key-listing nodes, created and attached only for doc writers; they stay null otherwise, and
     * updateDebugNode checks the same condition before touching them.
     */
    private DefaultMutableTreeNode  _selectionDebugNode;
    private DefaultMutableTreeNode  _documentDebugNode;
    private DefaultMutableTreeNode  _viewDebugNode;

    /**
     * View whose selection listener (and palette listener, for palette windows) is registered, so
     * removeViewListeners knows what to detach.
     */
    private View _currentView;
    /**
     * Link map taken from the last help view whose data could be read; while it is null,
     * active-view changes build no links and only default topics can appear.
     */
    private DynamicLinkMap _dynamicLinkMap;
    private Toolbar _toolbar;

    /**
     * When true, viewSelectionChanged ignores selection events so the links stay fixed;
     * active-view changes still rebuild the tree.
     */
    private boolean _pinState;
    private HelpWindow _helpWindow;

    /**
     * Kept so the same listener instance can be removed from the palette window later.
     */
    private DLPaletteWindowListener _paletteWindowListener;
    /**
     * _labelAdded records whether the empty-tree label is currently in the layout, so it is not
     * added twice; _activated keeps listener registration from happening twice.
     */
    private JMultiLineLabel _label;
    private boolean _labelAdded;
    private boolean _activated;

    /**
     * Default constructor to inflate a new Navigator.
     */
    public DynamicLinksNavigator() {
        super();
        // The tree and label are created eagerly, so getTree returns a component even before the
        // lazy initialization has built the model.
        initFields();
    }

    /**
     * Initializes all instance fields.
     */
    void initFields() {
        // The tree starts with no model of this class's own; doInitializationNow installs the real
        // one.
        _tree = new JTree();
        _label = new JMultiLineLabel(HelpArb.getString(HelpArb.DYNAMIC_LINK_NAVIGATOR_TITLE_LINE));
    }

    /**
     * Does subclass initialization.
     */
    protected void doInitializationNow() {
        // The root's text is never displayed because the root is hidden. The three top nodes are
        // created detached and only join the root once they have links.
        _rootNode = new DefaultMutableTreeNode(new DynamicLinkTreeNodeData("rootNode"));
        _treeModel = new DefaultTreeModel(_rootNode);
        _selectionTopNode = new DefaultMutableTreeNode(new DynamicLinkTreeNodeData(HelpArb.getString(HelpArb.DYNAMIC_LINKS_SELECTION_NODE_LABEL)));
        _documentTopNode = new DefaultMutableTreeNode(new DynamicLinkTreeNodeData("Document Links"));
        _viewTopNode = new DefaultMutableTreeNode(new DynamicLinkTreeNodeData("View Links:"));

        // Debug nodes go straight under the root, so they are present before any top node; their
        // types sort after the top nodes in getInsertLocation, which keeps them at the bottom.
        if (JDevHelpSystemImpl.isDocWriter()) {
            _selectionDebugNode = new DefaultMutableTreeNode(new DynamicLinkTreeNodeData("Debug: Selection View Keys"));
            _rootNode.add(_selectionDebugNode);
            _documentDebugNode = new DefaultMutableTreeNode(new DynamicLinkTreeNodeData("Debug:Document Keys:"));
            _rootNode.add(_documentDebugNode);
            _viewDebugNode = new DefaultMutableTreeNode(new DynamicLinkTreeNodeData("Debug:View Keys"));
            _rootNode.add(_viewDebugNode);
        }

        _tree.setModel(_treeModel);

        DynamicLinkTreeCellRenderer treeRenderer =
            new DynamicLinkTreeCellRenderer();

        //add support for using the space key to bring up the selected topic
        _tree.getInputMap().put(KeyStroke.getKeyStroke("SPACE"), "pressed");
        // Space on a selected row runs PressAction, the keyboard counterpart of the double-click
        // handling in LinkMouseInputAdapter.
        _tree.getActionMap().put("pressed", new PressAction());

        // Registration is needed for the tooltips set by DynamicLinkTreeCellRenderer to be shown
        // at all.
        ToolTipManager.sharedInstance().registerComponent(_tree);
        LinkMouseInputAdapter mouseAdapter = new LinkMouseInputAdapter();
        _tree.addMouseListener(mouseAdapter);
        _tree.setCellRenderer(treeRenderer);

        // With the root hidden and root handles shown, each top node looks like a separate
        // expandable section.
        _tree.setRootVisible(false);
        _tree.setShowsRootHandles(true);

        _scrollPane = new JScrollPane(_tree);
        _scrollPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

        _toolbar = new Toolbar();
        // A shared IDE action is looked up by id; if it exists, a local copy bound to the current
        // _helpWindow becomes a toggle button whose initial State mirrors the pin state.
        // _helpWindow is read here, so whatever setHelpWindow stored beforehand is what gets
        // bound.
        IdeAction action = IdeAction.find(68);
        if (action != null) {
            action.addController(_helpWindow);
            action = action.newLocalAction(_helpWindow);
            action.putValue("State",
                            getPinState() ? Boolean.TRUE : Boolean.FALSE);
            action.setEnabled(true);
            action.addController(_helpWindow);
            _toolbar.addToggleButton(action);
        }
        // Row 0 holds the toolbar and row 2 the scroll pane with all vertical weight; row 1 is
        // left free for the empty-tree label added by provideDefaultTopics and activeViewChanged.
        setLayout(new GridBagLayout());
        Insets ins0000 = new Insets(0, 0, 0, 0);
        add(_toolbar,
            new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                   GridBagConstraints.HORIZONTAL, ins0000, 0, 0));

        add(_scrollPane,
            new GridBagConstraints(0, 2, 1, 2, 1.0, 1.0, GridBagConstraints.WEST,
                                   GridBagConstraints.BOTH, ins0000, 0, 0));

        // Each initial view goes through addViewNow, so with several views the last one whose data
        // reads successfully provides the link map.
        oracle.help.common.View[] initialViews = getInitialViewsArray();
        
        if(initialViews != null) {
            for (int i = 0; i < initialViews.length; i++) 
              {
                addViewNow(initialViews[i]);
              }
        }
    }

    /**
     * Handles a newly added view by reading its dynamic link data.
     */
    protected void addViewNow(oracle.help.common.View view) {
        // The view data is cast to DynamicLinkMap, so a view whose data is of another type fails
        // with a ClassCastException rather than being skipped.
        try {
            _dynamicLinkMap = (DynamicLinkMap)(view.getViewData());
        } catch (IOException e) {
            // the link map stays unchanged
        }
    }

    /**
     * Handles a removed view; nothing to do here.
     */
    protected void removeViewNow(oracle.help.common.View view) {
    }

    public String getDefaultLabel() {
        return HelpArb.getString(HelpArb.DYNAMIC_LINKS_TAB_TITLE);
    }


    /**
     * Returns the currently selected Topic, or null if there is no
     * current selection.
     *
     * @return the current selected Topic
     */
    public Topic getCurrentSelection() {
        // Only link nodes carry a topic, so a selected section or "more links" node also yields
        // null.
        Topic topic = null;
        TreePath treePath = _tree.getSelectionPath();
        if (treePath != null) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) treePath.getLastPathComponent();
            if (node != null) {
                DynamicLinkTreeNodeData data =
                    (DynamicLinkTreeNodeData) node.getUserObject();
                topic = data.getTopic();
            }
        }
        return topic;
    }

    public Component getTree() {
        return _tree;
    }

    /**
     * Activates or deactivates tracking of the active view.
     *
     * @param visible a boolean
     */
    public void setVisible(boolean visible) {
        // Listener registration follows visibility: showing the panel starts tracking the active
        // view and hiding it stops tracking, while the tree contents are left as they are.
        super.setVisible(visible);
        if (visible)
            activate();
        else
            deactivate();
    }

    public Toolbar getToolbar() {
        return _toolbar;
    }

    void setHelpWindow(HelpWindow helpWindow) {
        _helpWindow = helpWindow;
    }

    boolean getPinState() {
        return _pinState;
    }

    void setPinState(boolean pinState) {
        _pinState = pinState;
    }

    void activate() {
        // The listener is registered before a synthetic change event for the last active view is
        // sent, so the tree is filled at once instead of waiting for the next real view switch.
        if (!_activated) {
            Ide.getMainWindow().addActiveViewListener(this);
            View activeView = Ide.getMainWindow().getLastActiveView();
            activeViewChanged(new ActiveViewEvent(this, null, activeView));
            _activated = true;
        }
    }

    /**
     * Only listeners are detached; _currentView is kept and the tree is not cleared.
     */
    void deactivate() {
        if (_activated) {
            Ide.getMainWindow().removeActiveViewListener(this);
            removeViewListeners();
            _activated = false;
        }
    }

    /**
     * Palette windows also get a palette listener, because palette item presses and palette
     * selection changes must rebuild the links through handleView.
     */
    private void addViewListeners(View view) {
        _currentView = view;
        _currentView.addViewSelectionListener(this);
        if (view instanceof PaletteWindow) {
            _paletteWindowListener = new DLPaletteWindowListener(view);
            ((PaletteWindow) view).addPaletteListener(_paletteWindowListener);
        }
    }

    /**
     * The palette listener is removed only when the tracked view is a palette, matching the
     * condition under which addViewListeners created it.
     */
    private void removeViewListeners() {
        if (_currentView != null) {
            _currentView.removeViewSelectionListener(this);
            if (_currentView instanceof PaletteWindow) {
                ((PaletteWindow) _currentView).removePaletteListener(_paletteWindowListener);
                _paletteWindowListener = null;
            }
        }
    }

    /**
     * Replaces the children of one top node with the links for keyList, then attaches, re-expands
     * or detaches that node. The key list may hold String keys or List keys from handleElement.
     * keyType decides where a newly attached node goes under the root.
     */
    private void updateNodeForKey(DefaultMutableTreeNode node,
                                  List keyList,
                                  int keyType)
    {
        // The collapsed state is read before the children are removed, because removing them
        // collapses the node; it is used afterwards to restore the expansion.
        boolean collapsed = _tree.isCollapsed(new TreePath(node.getPath()));
        DynamicLinkTreeNodeData nodeData =
            (DynamicLinkTreeNodeData)node.getUserObject();
        // Document and view nodes take their text from the first matching entry, so their old
        // label is cleared first; the selection node keeps its fixed label.
        if (node != _selectionTopNode)
            nodeData.setLabel(null);

        List linkList = new ArrayList();
        DynamicLinkEntry entry = null;

        int numKeys = keyList.size();
        Object key = null;
        for (int i = 0; i < numKeys; i++) {
            key = keyList.get(i);
            // Keys that name java. or javax. classes become JavaDoc topics built from the class
            // name, without a map lookup.
            if ((key instanceof String) &&
                (((String) key).startsWith("java.") ||
                 ((String) key).startsWith("javax."))) 
            {
                // Show a JavaDoc link
                MultipleTypeTopic topic =
                    new MultipleTypeTopic(HelpArb.format(138, key), (String)key, "language");
                linkList.add(new DynamicLinkTreeNodeData(topic));
            }
            else {
                // Every other key goes through getEntryForKey; keys with no entry add no links.
                entry = getEntryForKey(key);
                if (entry != null) {
                    // Only the first matching entry's user text becomes the section label; later
                    // entries just add topics.
                    if ((node != _selectionTopNode) && (nodeData.getLabel() == null)) {
                        nodeData.setLabel(entry.getUserText());
                        _treeModel.nodeChanged(node);
                    }
                    List topicList = entry.getTopicList();
                    if (topicList != null) {
                        int listLen = topicList.size();
                        MultipleTypeTopic mTopic = null;
                        for (int j = 0; j < listLen; j++) {
                            mTopic = (MultipleTypeTopic)topicList.get(j);
                            linkList.add(new DynamicLinkTreeNodeData(mTopic));
                        }
                    }
                }
            }
        }

        // All old children are removed and reported in one nodesWereRemoved event listing every
        // index, so the tree view drops its rows for them.
        int childCount = node.getChildCount();
        int[] childIndices = new int[childCount];
        Object[] removedChildren = new Object[childCount];
        for (int i = 0; i < childCount; i++) {
            childIndices[i] = i;
            removedChildren[i] = node.getChildAt(i);
        }
        node.removeAllChildren();
        _treeModel.nodesWereRemoved(node, childIndices, removedChildren);
        // A single selection link is placed directly under the root rather than in a section (see
        // below), so those loose nodes, which have node type -1, must also be removed before the
        // rebuild.
        if (node == _selectionTopNode) {
            // The selection top node has each selection node stored as a
            // single child directly under the root node
            Enumeration childEnum = _rootNode.children();
            while (childEnum.hasMoreElements()) {
                DefaultMutableTreeNode cNode = (DefaultMutableTreeNode)childEnum.nextElement();
                if (getNodeType(cNode) == -1) {
                    // This was a selection node, so remove it
                    _rootNode.remove(cNode);
                    childIndices = new int[] { 0 };
                    removedChildren = new Object[] { cNode };
                    _treeModel.nodesWereRemoved(_rootNode, childIndices, removedChildren);
                }
            }
        }
        DefaultMutableTreeNode childNode;
        int listSize = linkList.size();

        DefaultMutableTreeNode subNode = null;
        for (int i = 0; i < listSize; i++) {
            DynamicLinkTreeNodeData data =
                                (DynamicLinkTreeNodeData)linkList.get(i);
            childNode = new DefaultMutableTreeNode(data);
            // Exactly one selection link goes directly under the root at index 0 instead of under
            // the selection section. That section then stays childless and is detached or left
            // out.
            if ((node == _selectionTopNode) && (listSize == 1)) {
                _treeModel.insertNodeInto(childNode, _rootNode, 0);
            }
            else {
                // The first five links (indices 0 to 4) become direct children, and the rest go
                // into one "more links" sub-node appended after them. For example, seven links
                // give five children plus a sub-node holding links six and seven.
                if (i > 4) {
                    if (subNode == null) {
                        DynamicLinkTreeNodeData ndata =
                            new DynamicLinkTreeNodeData(HelpArb.getString(HelpArb.DYNAMIC_LINKS_MORE_LINKS_NODE_LABEL));
                        subNode = new DefaultMutableTreeNode(ndata);
                        _treeModel.insertNodeInto(subNode, node, node.getChildCount());
                        _treeModel.insertNodeInto(childNode, subNode, subNode.getChildCount());
                    }
                    else {
                        _treeModel.insertNodeInto(childNode, subNode, subNode.getChildCount());
                    }
                }
                else {
                    _treeModel.insertNodeInto(childNode, node, node.getChildCount());
                }
            }
        }
        _treeModel.nodeChanged(node);
        // A node with links that is not yet attached is inserted at its sorted position and
        // expanded; an attached node is re-expanded only if the user had not collapsed it.
        if (node.getChildCount() > 0) {
            if (node.getParent() == null) {
                _treeModel.insertNodeInto(node, _rootNode, getInsertLocation(keyType));
                _tree.expandPath(new TreePath(node.getPath()));
            }
            else if (!collapsed) {
                _tree.expandPath(new TreePath(node.getPath()));
            }
        }
        else if (node.getParent() != null) {
            _treeModel.removeNodeFromParent(node);
        }
    }

    /**
     * Node type order used for sorting the root's children: selection, then document, then view,
     * with debug nodes after them.
     */
    private static final int SELECTION_DATA = 0;
    private static final int DOCUMENT_DATA = 1;
    private static final int VIEW_DATA = 2;

    /**
     * Finds the index of the first root child whose type is greater than keyType, so sections stay
     * in type order. For example, with children [selection (0), view (2)], inserting the document
     * node (1) skips the selection node and returns 1. Loose single-link nodes have type -1 and
     * are always skipped. The selection node always goes to index 0.
     */
    private int getInsertLocation(int keyType) {
        int location = 0;
        if (keyType != SELECTION_DATA) {
            // Sort so selection nodes end up on top, document second,
            // and view third
            Enumeration childEnum = _rootNode.children();
            while (childEnum.hasMoreElements()) {
                DefaultMutableTreeNode cNode = (DefaultMutableTreeNode)childEnum.nextElement();
                int nodeType = getNodeType(cNode);
                if (keyType < nodeType)
                    return location;
                location++;
            }
        }
        else {
            location = 0;
        }
        return location;
    }

    /**
     * Maps a root child to its type by identity against the section and debug nodes; any other
     * node, in practice a loose single selection link, gets -1.
     */
    private int getNodeType(DefaultMutableTreeNode node) {
        if (node == _selectionTopNode)
            return SELECTION_DATA;
        else if (node == _documentTopNode)
            return DOCUMENT_DATA;
        else if (node == _viewTopNode)
            return VIEW_DATA;
        else if (node == _selectionDebugNode)
            return VIEW_DATA + 1;
        else if (node == _documentDebugNode)
            return VIEW_DATA + 2;
        else if (node == _viewDebugNode)
            return VIEW_DATA + 3;
        else
            return -1;
    }

    /**
     * String keys are looked up in the link map, and a List key (topics from a help provider) is
     * wrapped in an entry with no user text. Any other key type yields null and contributes
     * nothing.
     */
    private DynamicLinkEntry getEntryForKey(Object key) {
        DynamicLinkEntry entry = null;

        if (key instanceof String) {
            entry = _dynamicLinkMap.getEntryForKey((String)key);
        }
        else if (key instanceof List) {
            entry = new DynamicLinkEntry(null, (List)key);
        }

        return entry;
    }

    /**
     * For doc writers, lists every raw key as a plain text child. A List key shows as its toString
     * output. For other users the method does nothing, so the null debug nodes are never touched.
     */
    private void updateDebugNode(DefaultMutableTreeNode node, List keyList) {
        if (JDevHelpSystemImpl.isDocWriter()) {
            // The node is reloaded after clearing so the tree drops the old rows before the new
            // ones are inserted.
            node.removeAllChildren();
            _treeModel.reload(node);
            DefaultMutableTreeNode childNode;
            int numkeys = keyList.size();
            for (int i = 0; i < numkeys; i++) {
            childNode =
                new DefaultMutableTreeNode(new DynamicLinkTreeNodeData(String.valueOf(keyList.get(i))));
            _treeModel.insertNodeInto(childNode, node, node.getChildCount());
            }
            if (node.getChildCount() > 0) {
                _treeModel.reload(node);
                _tree.expandPath(new TreePath(node.getPath()));
            }
        }
    }

    /**
     * Returns true for the help window, the main window implementation, the help topic editor, and
     * any class whose name contains "IdeMainWindow". For these views activeViewChanged keeps the
     * previous links instead of rebuilding them.
     */
    private boolean ignoreView(View view) {
        String viewKey = view.getClass().getName();
        if (!viewKey.equals("oracle.jdevimpl.help.HelpWindow") &&
            !viewKey.equals("oracle.ideimpl.MainWindowImpl")   &&
            !viewKey.equals("oracle.jdevimpl.help.HelpTopicEditor") &&
            viewKey.indexOf("IdeMainWindow") == -1) {
            return false;
        }
        return true;
    }

    /**
     * Rebuilds the link nodes for the given view, or shows the default
     * topics for the help and main windows.
     */
    private void handleView(View view) {

        // Palette-triggered counterpart of activeViewChanged. Help and main window classes show
        // only default topics. Unlike activeViewChanged, this method does not remove the
        // empty-tree label.
        if (_dynamicLinkMap != null) {
            String viewKey = view.getClass().getName();
            if (viewKey.equals("oracle.jdevimpl.help.HelpWindow") ||
                viewKey.equals("oracle.ideimpl.MainWindowImpl")   ||
                viewKey.equals("oracle.jdevimpl.help.HelpTopicEditor")) {
                provideDefaultTopics();
                return;
            }
            // Listeners come off first and go back on at the end. This replaces the palette
            // listener instance that triggered this call with a fresh one for the same view.
            removeViewListeners();

            // The lists are built in document, selection, view order against one shared seen-keys
            // list. A key found earlier is left out of later lists, so the document list wins over
            // the others.
            List allKeysList = new ArrayList();
            List docKeyList = buildDocumentKeyList(view, allKeysList);
            List selectionKeyList = buildSelectionKeyList(view, allKeysList);
            List viewKeyList = buildViewKeyList(view, allKeysList);

            updateNodeForKey(_selectionTopNode, selectionKeyList, SELECTION_DATA);
            updateNodeForKey(_documentTopNode, docKeyList, DOCUMENT_DATA);
            updateNodeForKey(_viewTopNode, viewKeyList, VIEW_DATA);

            updateDebugNode(_selectionDebugNode, selectionKeyList);
            updateDebugNode(_documentDebugNode, docKeyList);
            updateDebugNode(_viewDebugNode, viewKeyList);

            provideDefaultTopics();
            addViewListeners(view);
        }
    }

    private List buildDocumentKeyList(View view, List allKeysList) {
        List keyList = new ArrayList();
        Context viewCtx = view.getContext();
        Node node = viewCtx.getNode();
        // With a context node, its short label (when non-empty) is added before its class name, so
        // the label-based entry is tried first for the section text.
        if (node != null) {
            String label = node.getShortLabel();
            if (ModelUtil.hasLength(label)) {
                addKeyToList(label, keyList, allKeysList);
            }
            String keyStr = node.getClass().getName();
            addKeyToList(keyStr, keyList, allKeysList);
        }
        else if (view instanceof NavigatorWindow) {
            Element selElement = viewCtx.getElement();
            if (selElement instanceof Workspaces) {
                Workspaces workspaces = Ide.getWorkspaces();
                Class clazz = workspaces.getClass();
                String keyStr = clazz.getName();
                addKeyToList(keyStr, keyList, allKeysList);
            }
            else {
                if (selElement instanceof Displayable) {
                    addKeyToList(selElement.getShortLabel(), keyList, allKeysList);
                }
                if (selElement != null) {
                    handleElement(selElement, keyList, allKeysList);
                }
            }
        }

        return keyList;
    }

    private List buildSelectionKeyList(View view,
                                       List allKeysList)
    {
        // A null selection is treated as empty. The "reference-info" key is still added unless an
        // earlier list already holds it.
        Element[] elements = view.getSelection();
        List keyList = new ArrayList();
        if (elements != null) {
            for (int i = 0; i < elements.length; i++) {
                handleElement(elements[i], keyList, allKeysList);
            }
        }
        // Always add the selection reference-info class to allow
        // showing a top level selection reference info topic
        addKeyToList("reference-info", keyList, allKeysList);

        return keyList;
    }

    /**
     * Derives help keys from one element, depending on its kind: UI editor nodes use the live
     * component's class, palette items use the class they name, help providers supply topic ids,
     * and anything else uses its own class name.
     */
    private void handleElement(Element element,
                               List keyList,
                               List allKeysList)
    {
        if (element instanceof ModelNode) {
            //uieditor node
            String key = ((ModelNode) element).getLiveComponent().getClass().getName();
            addKeyToList(key, keyList, allKeysList);
        }
        else if (element instanceof PaletteItem) {
            //palette item
            String key = ((PaletteItem)element).getClassName();
            addKeyToList(key, keyList, allKeysList);
        }
        else if (element instanceof DynamicHelpProvider) {
            //help topic ids supplied by the element
            Collection topicCol =
                     ((DynamicHelpProvider)element).getDynamicHelpIds();
            // Provider ids are resolved to topics here and passed on as a single List key, which
            // getEntryForKey wraps into an entry. If the help system is not the JDeveloper one,
            // the element contributes nothing.
            if (topicCol != null && topicCol.size() > 0) {
                HelpSystem hSys = HelpSystem.getHelpSystem();
                JDevHelpSystemImpl helpSys = null;
                if (hSys instanceof JDevHelpSystemImpl) {
                    helpSys = (JDevHelpSystemImpl)hSys;
                } else {
                    return;
                }

                List topicList = new ArrayList();
                String helpTopicId = null;
                for (Iterator iterator = topicCol.iterator();
                     iterator.hasNext(); )
                  {
                    helpTopicId = (String)iterator.next();
                    // Ids seen earlier, in any list, are skipped and recorded, so the same topic
                    // is not repeated across sections.
                    if (!allKeysList.contains(helpTopicId))
                      {
                        allKeysList.add(helpTopicId);
                        Topic topic =
                            helpSys.getTopicForString(helpTopicId, false);
                        if (topic != null)
                          {
                            String label = topic.getLabel();
                            // A topic without a label falls back to the title read from its target
                            // URL. If the URL is malformed or still yields no title, the topic is
                            // dropped.
                            if ((label == null) && topic.hasTarget())
                              {
                                try
                                  {
                                    label =
                                        HelpTopicDocument.getTitleFromURL(topic.getTarget().getURL());
                                  }
                                catch (MalformedURLException ex)
                                  {
                                    // just leave the label null in this case
                                  }
                              }
                            if (label != null)
                              {
                                MultipleTypeTopic mTopic =
                                    new MultipleTypeTopic(label, helpTopicId, "dynamiclink");
                                topicList.add(mTopic);
                              }
                          }
                      }
                  }
                // The topic list is added even if it ended up empty, in which case the wrapped
                // entry supplies no links.
                keyList.add(topicList);
            }
        }
        else {
            //UI selection
            addKeyToList(element.getClass().getName(), keyList, allKeysList);
        }
    }

    private List buildViewKeyList(View view, List allKeysList) {
        List keyList = new ArrayList();

        String key = null;
        // Navigator windows are keyed by their view id with all digits removed, so numbered
        // instances share one key; for example, an id "Explorer12" becomes "Explorer". Other views
        // use their class name.
        if (view instanceof NavigatorWindow) {
            key = view.getId();
            key = key.replaceAll("\\d", "");
        }
        else {
            key = view.getClass().getName();
        }
        if (key != null) {
            addKeyToList(key, keyList, allKeysList);
        }

        return keyList;
    }

    /**
     * Adds the key to both lists only on first sight, which keeps keys unique across the document,
     * selection and view lists built for one update.
     */
    private void addKeyToList(String key, List keyList, List allKeysList) {
        if (!allKeysList.contains(key)) {
            keyList.add(key);
            allKeysList.add(key);
        }
    }

    private class LinkMouseInputAdapter extends MouseInputAdapter {

        /**
         * Only double clicks on a link row open a topic; section rows and clicks outside any row
         * give null and are ignored.
         */
        public void mouseClicked(MouseEvent e) {
            if (e.getClickCount() == 2) {
                MultipleTypeTopic topic = getTopic(e);
                if (topic != null) {
                    showTopic(topic);
                }
            }
        }

        private MultipleTypeTopic getTopic(MouseEvent e) {
            JTree tree = (JTree)e.getComponent();
            // getPathForLocation returns null when the point is not on a row, so clicks on empty
            // space do nothing.
            TreePath treePath = tree.getPathForLocation(e.getX(),
                                                                  e.getY());
            if (treePath != null) {
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) treePath.getLastPathComponent();
                if (node != null) {
                    DynamicLinkTreeNodeData data =
                        (DynamicLinkTreeNodeData) node.getUserObject();
                    return data.getTopic();
                }
            }
            return null;
        }
    }

    /**
     * Opens a link according to its topic type, the same type the renderer uses to choose the
     * icon. Type 2 shows a cue card set in the docked help window, type 3 opens the target URL in
     * a browser, and any other type is shown by the help system.
     */
    private void showTopic(MultipleTypeTopic topic) {
        if (topic != null) {
            int topicType = topic.getTopicType();
            switch (topicType) {
              case 2:
                  HelpSystem helpSys = HelpSystem.getHelpSystem();
                  // The cue card is shown only when the help system is the JDeveloper one, has a
                  // library, and the help window is found on the dock station; otherwise nothing
                  // happens.
                  if (helpSys != null && helpSys instanceof JDevHelpSystemImpl) {
                          JDevHelpSystemImpl helpSysImpl =
                              (JDevHelpSystemImpl)helpSys;
                          Library library = helpSysImpl.getLibrary();
                          if (library != null) {
                              DockStation dockStation =
                                            DockStation.getDockStation();
                              HelpWindow helpWindow =
                                      (HelpWindow)dockStation.findDockable(HelpWindow.getHelpWindowViewId());
                              if (helpWindow != null) {
                                  helpWindow.showCueCardSetForId(topic.getCueCardId());
                              }
                          }
                  }
                  break;
              case 3:
                  try {
                      // A malformed target URL is ignored, so nothing opens.
                      URL url = topic.getTarget().getURL(); 
                      BrowserRunner.getBrowserRunner().runBrowserOnURL(url, null, null);
                  }
                  catch (MalformedURLException mue) {
                      // nothing to open
                  }
                  break;
              default:
                  HelpSystem helpSys1 = HelpSystem.getHelpSystem();
                  // The default branch casts the help system without a type check, unlike the cue
                  // card branch.
                  JDevHelpSystemImpl jHelpSys = (JDevHelpSystemImpl)helpSys1;
                  jHelpSys.showTopic(topic);
                  break;
            }
        }
    }

    // Shows the default topics when the tree has no rows
    private void provideDefaultTopics() {
        // Zero rows means no section is attached to the hidden root. The label is added once, and
        // the view section is relabelled and filled with the default topics.
        if (_tree.getRowCount() == 0) {
            if (!_labelAdded) {
                add(_label,
                    new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                           GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
                _labelAdded = true;
            }

            DynamicLinkTreeNodeData nodeData =
                (DynamicLinkTreeNodeData)_viewTopNode.getUserObject();
            nodeData.setLabel(HelpArb.getString(HelpArb.DEFAULT_LINKS_LABEL));
            List topicList = getDefaultTopicList();
            if (topicList != null) {
                int listLen = topicList.size();
                MultipleTypeTopic mTopic = null;
                for (int j = 0; j < listLen; j++) {
                    mTopic = (MultipleTypeTopic)topicList.get(j);
                    DynamicLinkTreeNodeData data =
                        new DynamicLinkTreeNodeData(mTopic);
                    DefaultMutableTreeNode childNode =
                        new DefaultMutableTreeNode(data);
                    // Topics are appended after any children the view node already has; the node
                    // is not cleared here.
                    _treeModel.insertNodeInto(childNode, _viewTopNode, _viewTopNode.getChildCount());
                }
                _treeModel.nodeChanged(_viewTopNode);
                if (_viewTopNode.getParent() == null) {
                    // The view node is inserted at most at index 2. With an empty root, for
                    // example, min(2, 0) places it at index 0.
                    _treeModel.insertNodeInto(_viewTopNode, _rootNode, Math.min(2, _rootNode.getChildCount()));
                    _tree.expandPath(new TreePath(_viewTopNode.getPath()));
                }
                else {
                    if (!_tree.isCollapsed(new TreePath(_viewTopNode.getPath())))
                        _tree.expandPath(new TreePath(_viewTopNode.getPath()));
                }
            }
        }
    }

    /**
     * Builds the default links from two parallel arrays, where labels[i] names topics[i]. Entries
     * beginning with "http" become "external" topics and the rest "dynamiclink" topic ids. The
     * loop runs over labels.length, so both arrays must have the same length.
     */
    private List getDefaultTopicList() {
        String[] labels = {
            HelpArb.getString(HelpArb.CUE_CARDS_DYN_LINK),
            HelpArb.getString(HelpArb.ONLINE_DEMOS_DYN_LINK),
            HelpArb.getString(HelpArb.ORACLE_BY_EXAMPLE_DYN_LINK),
            HelpArb.getString(HelpArb.NEW_FEATURES_DYN_LINK),
            HelpArb.getString(HelpArb.CODE_SAMPLES_DYN_LINK),
            HelpArb.getString(HelpArb.ABOUT_JDEV_DYN_LINK),
            HelpArb.getString(HelpArb.WORKING_WITH_SOURCE_FILES_DYN_LINK),
            HelpArb.getString(HelpArb.MANAGING_APPS_DYN_LINK),
            HelpArb.getString(HelpArb.USING_ONLINE_HELP_DYN_LINK),
            HelpArb.getString(HelpArb.USING_DYNAMIC_LINKS_DYN_LINK)
        };
        String[] topics = {
            "cc_jdevmain_html", 
            HelpArb.getString(HelpArb.ONLINE_DEMOS_URL),
            HelpArb.getString(HelpArb.ORACLE_BY_EXAMPLE_URL),
            HelpArb.getString(HelpArb.NEW_FEATURES_URL),
            HelpArb.getString(HelpArb.CODE_SAMPLES_URL),
            "ide_ajdeveloper_html", 
            "ide_psourcefilesworkingwith_html", 
            "ide_papplicationsprojectsmanaging_html", 
            "ide_ponlinehelpusing_html", 
            "ide_ponlinehelpusingdlinks_html"   
        };

        List topicList = new ArrayList(9);
        for (int i=0; i < labels.length; i++ ) {
            topicList.add(new MultipleTypeTopic(labels[i], 
                                                topics[i],
                                                topics[i].startsWith("http") ? "external" : "dynamiclink"));
        }
        return topicList;
    }

    public void activeViewChanged(ActiveViewEvent e) {
        // Listeners always move off the previous view, and the new view is recorded even when it
        // is ignored or no link map exists.
        View view = e.getNewView();

        removeViewListeners();
        _currentView = view;

        if ((_dynamicLinkMap != null) && (!ignoreView(view))) {

            // The label is removed before the rebuild and added back only if the rebuilt tree has
            // no rows, so it shows only when there are no links.
            remove(_label);
            _labelAdded = false;

            List allKeysList = new ArrayList();
            List docKeyList = buildDocumentKeyList(view, allKeysList);
            List selectionKeyList = buildSelectionKeyList(view, allKeysList);
            List viewKeyList = buildViewKeyList(view, allKeysList);

            updateNodeForKey(_selectionTopNode, selectionKeyList, SELECTION_DATA);
            updateNodeForKey(_documentTopNode, docKeyList, DOCUMENT_DATA);
            updateNodeForKey(_viewTopNode, viewKeyList, VIEW_DATA);

            updateDebugNode(_selectionDebugNode, selectionKeyList);
            updateDebugNode(_documentDebugNode, docKeyList);
            updateDebugNode(_viewDebugNode, viewKeyList);

            if (_tree.getRowCount() == 0) {
                add(_label,
                    new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                           GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
                _labelAdded = true;
            }
            addViewListeners(view);
        }
        // Runs on every change, including ignored views and a missing map, so an empty tree always
        // falls back to the default topics.
        provideDefaultTopics();
    }

    public void viewSelectionChanged(ViewSelectionEvent e) {
        // While pinned, selection changes leave the links as they are.
        if (getPinState())
            return;
        View view = e.getView();
        View lastActiveView = Ide.getMainWindow().getLastActiveView();
        // Events from any view other than the last active one are dropped. Only the selection and
        // document sections are rebuilt, and the view section is left unchanged.
        if (view == lastActiveView) {
            List allKeysList = new ArrayList();
            List docKeyList = buildDocumentKeyList(view, allKeysList);

            List selectionKeyList = buildSelectionKeyList(view, allKeysList);
            updateNodeForKey(_selectionTopNode, selectionKeyList, SELECTION_DATA);
            updateNodeForKey(_documentTopNode, docKeyList, DOCUMENT_DATA);
            // Debug nodes are only updated for doc writers
            updateDebugNode(_selectionDebugNode, selectionKeyList);
            updateDebugNode(_documentDebugNode, docKeyList);
        }
    }



    /**
     * User object of every tree node. It holds either a plain label (for the root, sections and
     * the "more links" node) or a topic (for link nodes).
     */
    private static class DynamicLinkTreeNodeData {
        private String _label;
        private MultipleTypeTopic _topic;

        public DynamicLinkTreeNodeData(String label) {
            _label = label;
        }

        public DynamicLinkTreeNodeData(MultipleTypeTopic topic) {
            _topic = topic;
        }

        /**
         * A topic's label takes precedence, so setLabel has no visible effect on link nodes.
         */
        public String toString() {
            if (_topic == null)
                return _label;
            else
                return _topic.getLabel();
        }

        public String getLabel() {
            return toString();
        }

        public void setLabel(String label) {
            _label = label;
        }

        public MultipleTypeTopic getTopic() {
            return _topic;
        }
    }

    /**
     * Handles the Space binding. With no selected row it returns; a section row has no topic, and
     * showTopic ignores null.
     */
    private class PressAction extends AbstractAction {

        public void actionPerformed(ActionEvent e) {
            JTree tree = (JTree)e.getSource();
            TreePath treePath = tree.getSelectionPath();
            if (treePath == null)
                return;
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) treePath.getLastPathComponent();
            DynamicLinkTreeNodeData data =
                (DynamicLinkTreeNodeData)node.getUserObject();
            MultipleTypeTopic topic = data.getTopic();
            showTopic(topic);
        }
    }

    /**
     * Sections get open and closed folder icons, and link rows get an icon chosen by topic type.
     * Every row's tooltip repeats its text, so labels cut off by a narrow panel can still be read.
     */
    private static class DynamicLinkTreeCellRenderer
                                        extends DefaultTreeCellRenderer {
        private Icon defaultLeafIcon = IdeIcons.getIcon(2);

        public DynamicLinkTreeCellRenderer() {
            super.setOpenIcon(IdeArb.getIcon(55));
            super.setClosedIcon(IdeIcons.getIcon(4));
        }

        public Component getTreeCellRendererComponent(JTree tree,
                                                      Object value,
                                                      boolean sel,
                                                      boolean expanded,
                                                      boolean leaf,
                                                      int row,
                                                      boolean hasFocus) {

            // The superclass call is made first so the selection colors and default icons are set;
            // the text, tooltip and link icon are then overridden.
            super.getTreeCellRendererComponent(tree, value, sel, expanded,
                                               leaf, row, hasFocus);

            if (value != null) {
                DefaultMutableTreeNode node = (DefaultMutableTreeNode)value;
                DynamicLinkTreeNodeData data =
                    (DynamicLinkTreeNodeData)node.getUserObject();

                setToolTipText(data.getLabel());
                setText(data.getLabel());

                MultipleTypeTopic mTopic = data.getTopic();
                // Rows without a topic keep the icon chosen by the superclass.
                if (mTopic != null) {
                    int type = mTopic.getTopicType();
                    if (type == 2) {
                        setIcon(HelpArb.getIcon(HelpArb.CUE_CARD_ICON));
                    }
                    else if (type == 3) {
                        setIcon(HelpArb.getIcon(HelpArb.EXTERNAL_LINK_ICON));
                    }
                    else {
                        setIcon(defaultLeafIcon);
                    }
                }
            }
            return this;
        }
    }

    /**
     * Holds the palette view so palette events can rebuild the links for it through handleView.
     * Only item presses and selection changes trigger a rebuild; the other palette events are
     * ignored.
     */
    private class DLPaletteWindowListener implements PaletteListener {
        private View _view;

        public DLPaletteWindowListener(View view) {
            _view = view;
        }

        public void itemPressed(PaletteEvent e) {
            handleView(_view);
        }

        public void paletteClosed(PaletteEvent e) {
        }

        public void paletteOpened(PaletteEvent e) {
        }

        public void stickyModeActivated(PaletteEvent e) {
        }

        public void stickyModeDeactivated(PaletteEvent e) {
        }

        public void selectionChanged(PaletteEvent e) {
            handleView(_view);
        }
    }
}
