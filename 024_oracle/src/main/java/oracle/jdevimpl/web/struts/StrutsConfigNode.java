package oracle.jdevimpl.web.struts;

import java.awt.Component;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Element;
import oracle.ide.model.Folder;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.common.DescriptorIO;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.web.struts.model.Action;
import oracle.jdeveloper.web.struts.model.StrutsConfig;
import oracle.jdeveloper.web.struts.model.StrutsConfigIO;
import oracle.jdevimpl.deploy.DescriptorNode;

/**
 * StrutsConfigNode in the Applications Navigator. This is like
 * the TagLibraryNode for Struts Tag Libraries.
 */
public final class StrutsConfigNode extends DescriptorNode
        implements Folder {


    /**
     * Creates a new StrutsConfigNode and registers the context menu listener for its actions.
     */
    public StrutsConfigNode() {
        // init must run first, because getChildren and the structure-change events both use
        // _childrenList.
        init();
        NavigatorManager navMgr = NavigatorManager.getWorkspaceNavigatorManager();
        // This ActionNode only serves as the context menu listener for ActionNode children; it is
        // never added to the children list.
        if (!_actionListenerRegistered) {
            ActionNode node = new ActionNode(this);
            navMgr.addContextMenuListener(node, ActionNode.class);
            _actionListenerRegistered = true;
        }
    }

    protected boolean showDialog(Component component, Object object, Context context) {
        //do nothing.
        return false;
    }

    void init() {
        _childrenList = new ArrayList();
    }

    public void readNewContentsAndUpdate() {
        // Called only to rebuild _childrenList from the current config before listeners are
        // notified.
        getChildren();
        UpdateMessage.fireStructureChanged(this, _childrenList);
    }

    /*
     *
     * Gets the icon for this node.
     *
     */
    protected Icon getIconImpl() {
        return DeployArb.getIcon(DeployArb.WEB_XML_ICON);
    }

    /**
     * Gets the Struts configuration held by this node.
     * *
     */
    public StrutsConfig getStrutsConfig()
            throws IOException {
        return (StrutsConfig) getDescriptor();
    }

    public static StrutsConfigNode findInElement(Element element) {
        return (StrutsConfigNode) DescriptorNode.findInElement(element, StrutsConfigNode.class);
    }


    /**
     * Not allowed !
     *
     * @param element not relevant
     */
    public boolean add(Element element, boolean fire) {
        // Children are derived from the config's action mappings, so every direct add or remove is
        // refused.
        return false;
    }

    /**
     * Not allowed ?
     *
     * @param element not relevant
     */
    public boolean remove(Element element, boolean fire) {
        return false;
    }

    public void removeAll(boolean fire) {
        //do nothing
    }

    /**
     * Not allowed!
     *
     * @param element not relevant
     */
    public boolean canAdd(Element element) {
        return false;
    }

    public boolean add(Element element) {
        return false;
    }


    /**
     * Not allowed!
     *
     * @param element not relevant
     */
    public boolean canRemove(Element element) {
        return false;
    }

    public boolean remove(Element element) {
        return false;
    }

    /**
     * The action children are not really stored in here, so search doesn't
     * parse down to them.
     *
     * @return false
     */
    public boolean containsChild(Element element) {
        return false;
    }

    /**
     *
     * @return always 0
     */
    public int size() {
        // The action nodes are not stored children; they exist only in the list that getChildren
        // builds.
        return 0;
    }

    public void removeAll() {
        //do nothing
    }

    /**
     * Return an iterator over the Struts Actions in the config
     *
     * @return an iterator over the Struts Actions in the config
     */
    public Iterator getChildren() {
        // Each call replaces the list, so iterators from earlier calls keep walking the old list.
        _childrenList = new ArrayList();
        try {

            Project prj = Ide.getActiveProject();
            // With no active project or no action mappings, the result is empty.
            if (prj == null || getStrutsConfig().getActionMappings() == null) return _childrenList.iterator();

            Action[] actions = getStrutsConfig().getActionMappings().getAction();
            // A null action array counts as no actions.
            int no = (actions != null ? actions.length : 0);
            URL associatedURL = null;
            String path = null;
            String forward = null;
            String include = null;
            String action = null;
            int nType = -1;
            for (int i = 0; i < no; i++) {
                ActionNode node = new ActionNode(this);
                path = actions[i].getPath();
                forward = actions[i].getForward();
                include = actions[i].getInclude();
                action = actions[i].getType();
                associatedURL = null;
                // Type codes: 0 forward, 1 include, 2 otherwise. Forward wins over include, which
                // wins over type; an action with both forward and include gets type 0.
                nType = 2;
                if (forward != null) {
                    nType = 0;
                    // Forward and include targets (context-relative, "/a.jsp") are resolved
                    // against the project's HTML root directory.
                    associatedURL = URLFactory.newURL(
                            J2eeSettings.getInstance(prj).getHtmlRootDirectory(),
                            forward.replaceFirst("^/", ""));
                } else if (include != null) {
                    nType = 1;
                    associatedURL = URLFactory.newURL(
                            J2eeSettings.getInstance(prj).getHtmlRootDirectory(),
                            include.replaceFirst("^/", ""));
                } else if (action != null) {
                    node.setActionType(action);
                    associatedURL = null;
                }
                node.setAssociatedURL(associatedURL);


                // Each action node carries this config file's URL and uses the action path as its
                // label.
                node.setURL(getURL());
                node.setShortLabel(path);
                node.setType(nType);
                _childrenList.add(node);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // If reading fails partway, the nodes built before the failure are still returned, and
        // the error is printed.
        return _childrenList.iterator();
    }

    /**
     * Does this element possibly have children?
     *
     * @return true if yes
     */
    public boolean mayHaveChildren() {
        return true;
    }

    protected DescriptorIO getDescriptorIO() {
        return StrutsConfigIO.newLatest();
    }

    public void save(StrutsConfig config) throws DeployException {
        writeToBuffer(config, getTextBufferDirectly());
    }

    protected void saveImpl() throws IOException {
        super.saveImpl();
        // The list is not rebuilt here, so listeners receive whatever the last getChildren call
        // produced.
        UpdateMessage.fireStructureChanged(this, _childrenList);
    }

    private ArrayList _childrenList;

    private static boolean _actionListenerRegistered;

}
