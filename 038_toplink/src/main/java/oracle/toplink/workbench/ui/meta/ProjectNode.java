/*
 * Builds the root of a package-and-class tree for a class chooser. Each user meta class not in the
 * excluded collection is wrapped in a ClassNode and filed under a PackageNode found or created by
 * package name. Packages left as leaves are then dropped. Adding or removing a package fires a
 * CHILDREN event, so tree listeners follow every change. The label and icon come from the shared
 * root value, and classNodes() and userMetaClasses() stream every class across all packages as one
 * flat sequence.
 */
package oracle.toplink.workbench.ui.meta;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.utility.ResourceBundleManager;
import oracle.toplink.workbench.tools.HashBag;
import oracle.toplink.workbench.tools.app.AbstractDisplayableNode;
import oracle.toplink.workbench.tools.app.DisplayableNode;
import oracle.toplink.workbench.tools.iterators.CompositeIterator;
import oracle.toplink.workbench.tools.iterators.TransformationIterator;

final class ProjectNode extends AbstractDisplayableNode {

    private MultipleClassChooserPane.RootValue rootValue;
    private DisplayableNode parent;
    private List packageNodes;
    private String defaultPackageName;
    /**
     * Loads the localized label used as the package name for classes whose package name is empty,
     * so they all group under one node.
     */
    private void initializeDefaultPackageName() {
        defaultPackageName
            = ResourceBundleManager.getManager().getString(
                "oracle.toplink.workbench.model.desc.ModelDescBundle", "<defaultPackage>"
            );
    }

    ProjectNode(MultipleClassChooserPane.RootValue rootValue, Iterator userMetaClasses, MetaClassAdapter adapter) {
        this(rootValue, userMetaClasses, adapter, new HashBag());
    }

    ProjectNode(MultipleClassChooserPane.RootValue rootValue, Iterator userMetaClasses, MetaClassAdapter adapter, Collection excludedUserMetaClasses) {
        // The default name must be loaded before initialize(), because initialize() adds class
        // nodes and getPackageNodeNamed reads defaultPackageName.
        this.initializeDefaultPackageName();
        this.initialize(rootValue, userMetaClasses, adapter, excludedUserMetaClasses);
    }

    private void initialize(MultipleClassChooserPane.RootValue rootValue, Iterator userMetaClasses, MetaClassAdapter adapter, Collection excludedUserMetaClasses) {
        this.rootValue = rootValue;
        // The list is created here, before any class node is added, since addClassNode reaches it
        // through getPackageNodeNamed.
        this.packageNodes = new ArrayList(1000);

        this.addUserMetaClasses(userMetaClasses, adapter, excludedUserMetaClasses);
        this.removeEmptyPackageNodes();
    }

    private void addUserMetaClasses(Iterator userMetaClasses, MetaClassAdapter adapter, Collection excludedUserMetaClasses) {
        while (userMetaClasses.hasNext()) {
            Object userMetaClass = userMetaClasses.next();
            // Excluded classes are skipped by contains(); with the default HashBag from the short
            // constructor, nothing is excluded.
            if ( ! excludedUserMetaClasses.contains(userMetaClass)) {
                this.addClassNode(new ClassNode(this.rootValue, userMetaClass, adapter));
            }
        }
    }

    private void removeEmptyPackageNodes() {
        Iterator stream = this.packageNodes();
        while (stream.hasNext()) {
            PackageNode packageNode = (PackageNode) stream.next();
            if (packageNode.isLeaf()) {
                this.removePackageNode(packageNode);
            }
        }
    }

    Object getRootValue() {
        return this.rootValue;
    }

    Iterator packageNodes() {
        return this.packageNodes.iterator();
    }

    int packageNodesSize() {
        return this.packageNodes.size();
    }

    /**
     * Routes the class to its package node by name, creating the package on first use, so callers
     * never create PackageNodes directly.
     */
    void addClassNode(ClassNode classNode) {
        this.getPackageNodeNamed(classNode.packageName()).addClassNode(classNode);
    }

    void removeClassNode(ClassNode classNode) {
        PackageNode packageNode = classNode.getPackageNode();
        packageNode.removeClassNode(classNode);

        // When the last class leaves a package that then reports itself a leaf, the package is
        // dropped too, so the tree never shows empty packages.
        if (packageNode.isLeaf()) {
            this.removePackageNode(packageNode);
        }
    }

    private void removePackageNode(PackageNode packageNode) {
        this.packageNodes.remove(packageNode);
        // Clears the package's links back to this project before firing the removal event, so the
        // detached node no longer points into the tree.
        packageNode.setProjectNode(null);
        packageNode.setParent(null);
        fireItemRemoved(CHILDREN, packageNode);
    }

    PackageNode getPackageNodeNamed(String packageName) {
        // A null or blank name maps to the localized default label, so classes in the unnamed
        // package share one node.
        if (SwingUtility.isEmptyString(packageName)) {
            packageName = this.defaultPackageName;
        }

        PackageNode packageNode = null;
    // Linear search by exact name. At most one node per name exists, because a node is only
    // created when this search finds none.
    outer:
        for (Iterator stream = this.packageNodes.iterator(); stream.hasNext(); ) {
            PackageNode next = (PackageNode) stream.next();
            if (next.getName().equals(packageName)) {
                packageNode = next;
                break outer;
            }
        }

        // On a miss the new node is linked to this project as both owner and display parent,
        // appended at the end, and announced to listeners.
        if (packageNode == null) {
            packageNode = new PackageNode(this, packageName);
            packageNode.setParent(this);
            this.packageNodes.add(packageNode);
            fireItemAdded(CHILDREN, packageNode);
        }
        return packageNode;
    }

    //////////////////////////////////////////////////////////////////////
    // DisplayableNode implementation
    //////////////////////////////////////////////////////////////////////

    /**
     * @see DisplayableNode#getParent()
     */
    public DisplayableNode getParent() {
        return this.parent;
    }

    void setParent(DisplayableNode parent) {
        this.parent = parent;
    }

    /**
     * @see DisplayableNode#children()
     */
    public Iterator children() {
        return this.packageNodes();
    }

    /**
     * @see DisplayableNode#displayString()
     */
    public String displayString() {
        return this.rootValue.displayString();
    }

    /**
     * @see DisplayableNode#iconKey()
     */
    public String iconKey() {
        return this.rootValue.iconKey();
    }

    //////////////////////////////////////////////////////////////////////
    // iterator implementation
    //////////////////////////////////////////////////////////////////////

    Iterator classNodes() {
        // Turns each package into an iterator of its class nodes and chains them, for example
        // packages A{x,y} and B{z} yield x, y, z in list order.
        return new CompositeIterator(new TransformationIterator(this.packageNodes()) {
            protected Object transform(Object next) {
                return ((PackageNode) next).classNodes();
            }
        });
    }

    Iterator userMetaClasses() {
        // Maps each class node from classNodes() back to the user object it wraps, giving the
        // chooser's result values in the same order.
        return new TransformationIterator(this.classNodes()) {
            protected Object transform(Object next) {
                return ((ClassNode) next).getUserMetaClass();
            }
        };
    }

    protected void toString(StringBuffer sb) {
        sb.append(this.displayString());
    }

}
