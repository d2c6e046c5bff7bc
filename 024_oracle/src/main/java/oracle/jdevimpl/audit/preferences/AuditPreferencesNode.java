package oracle.jdevimpl.audit.preferences;

import oracle.ide.panels.Navigable;
import oracle.ide.panels.Traversable;
import oracle.javatools.util.Log;
import oracle.jdevimpl.audit.AuditBundle;
import oracle.jdevimpl.audit.profile.AuditProfilePanel;
import oracle.jdevimpl.audit.profile.ProfileModel;
import oracle.jdevimpl.audit.util.FormatBundle;

/**
 * AuditPreferencesNode defines the navigable for the preferences pane. This
 * navigable is used to add the audit preferences pane in the
 * editors/audit and editors/audit/profiles panel of the preferences
 * dialog.
 * <p>
 * This class also creates the two navigables that comprise the
 * navigators. One navigable is the traversable for the
 * editors/audit preferences panel, and the other is the traversable
 * for the editors/audit/profile panel.
 *
 */
public class AuditPreferencesNode extends Navigable {

    /**
     * Profile model shared by this node's panel and its child's panel. It is created lazily by
     * getProfiles, never in a constructor.
     */
    private ProfileModel profiles;

    private AuditPreferencesNode parent;

    private Navigable[] children;

    private static final FormatBundle bundle =
        new FormatBundle(AuditBundle.class);

    private static final Log LOG = new Log("preferences");

    /**
     * Creates the navigable for the root panel, i.e.,
     * editors/audit.
     */
    public AuditPreferencesNode() {
        super(bundle.get("preferences.audit.node.label"));
        LOG.trace("created root preferences node {0}", this);
    }

    /**
     * Creates the navigable for the "editors/audit/profile"
     * panel. If a non-null parent pointer is provided, then
     * the parent node must be an "editors/audit" panel.
     * @param parent the parent panel; this must be an instance
     * or subclass of AuditPreferencesNode.
     */
    public AuditPreferencesNode(AuditPreferencesNode parent) {
        super(bundle.get("preferences.audit.profiles.node.label"));
        this.parent = parent;
        LOG.trace("created child preferences node {0}", this);
    }

    /**
     * A null parent marks the root "editors/audit" node. Any other node gets the profile panel.
     * Both panels receive the same model from getProfiles.
     */
    protected Traversable newTraversable() {
        if (parent == null) {
            LOG.trace("creating new root traversable");
            return new AuditPreferencesPanel(getProfiles());
        } else {
            LOG.trace("creating new profile traversable");
            return new AuditProfilePanel(getProfiles());
        }
    }

    protected Navigable[] getChildNavigables() {

        // Children are built once and cached, so every call returns the same array.
        if (children == null)
            children = createChildren();

        return children;
    }

    protected Navigable[] createChildren() {
        if (parent == null) {
            // Only the root has a child, and that child has no children, so the tree is two levels
            // deep.
            return new Navigable[]{new AuditPreferencesNode(this)};
        } else {
            return new Navigable[0];
        }
    }

    private ProfileModel getProfiles() {
        if (profiles == null) {
            if (parent == null) {
                profiles = new ProfileModel();
            } else {
                // The child reuses the root's model, so both panels edit one shared set of
                // profiles.
                profiles = parent.getProfiles();
            }
        }

        return profiles;
    }

}
