package oracle.toplink.workbench.ui.meta;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.toplink.workbench.tools.app.AbstractDisplayableNode;
import oracle.toplink.workbench.tools.app.DisplayableNode;

/**
 * <p>
 * This node wraps a package name string.
 */
final class PackageNode extends AbstractDisplayableNode {
	
	/**
	 * The containing <code>ProjectNode</code>.
	 * This can be null.
	 * 
	 * @see #setProjectNode(ProjectNode)
	 */
	private ProjectNode projectNode;

	/**
	 * The package name.
	 * 
	 * @see #getName()
	 * @see #setName(String)
	 */
	private String name;
	
	/**
	 * The nodes for the classes in this package.
	 * 
	 * @see #classNodes()
	 */
	private List classNodes;
	
	/**
	 * The container of the package.
	 * This can be null.
	 * 
	 * @see #setParent(DisplayableNode)
	 */
	private DisplayableNode parent;


	// ********** constructors **********

	/**
	 * Construct a node for the specified package name.
	 */
	PackageNode(ProjectNode projectNode, String name) {
		super();
		this.projectNode = projectNode;
		this.name = name;
		this.classNodes = new ArrayList();
	}


	// ********** behavior **********

	/**
	 * Return the containing project node.
	 */
	ProjectNode getProjectNode() {
		return this.projectNode;
	}

	/**
	 * Set the containing project node.
	 */
	void setProjectNode(ProjectNode projectNode) {
		this.projectNode = projectNode;
	}

	/**
	 * Return the package name of the contained meta classes.
	 */
	String getName() {
		return this.name;
	}

	/**
	 * Set the package name of the contained meta classes.
	 */
	void setName(String name) {
		this.name = name;
		// displayString is the name, so listeners must redraw.
		this.firePropertyChange("display string");
	}

	/**
	 * Return an iterator on the <code>ClassNode</code>s.
	 * These wrap the package's meta classes.
	 */
	Iterator classNodes() {
		// Iterates the live list. Adding or removing nodes during iteration can throw
		// ConcurrentModificationException.
		return this.classNodes.iterator();
	}

	/**
	 * Return the number of user classes the package contains.
	 */
	int classNodesSize() {
		return this.classNodes.size();
	}

	/**
	 * Add a <code>ClassNode</code> to the package's list of nodes
	 * and set the node's container to be the receiver.
	 */
	void addClassNode(ClassNode classNode) {
		// The back-pointer is set before the event fires, so listeners see the node already in
		// this package.
		classNode.setPackageNode(this);
		this.classNodes.add(classNode);
		this.fireItemAdded(CHILDREN, classNode);
	}

	/**
	 * Remove a <code>ClassNode</code> from the package's list of nodes
	 * and set the node's container to null.
	 */
	void removeClassNode(ClassNode classNode) {
		// If the node was added twice, only its first occurrence is removed, yet its package
		// pointer is cleared regardless.
		this.classNodes.remove(classNode);
		classNode.setPackageNode(null);
		this.fireItemRemoved(CHILDREN, classNode);
	}

	/**
	 * Return an iterator on the containing project node's user meta classes.
	 */
	Iterator userMetaClasses() {
		// Throws NullPointerException when no project node is set.
		return this.getProjectNode().userMetaClasses();
	}


	// ********** displayable node implementation **********

	public DisplayableNode getParent() {
		// Kept separate from projectNode. setParent fires no event.
		return this.parent;
	}

	void setParent(DisplayableNode parent) {
		this.parent = parent;
	}

	public Iterator children() {
		return this.classNodes();
	}

	public String displayString() {
		return this.name;
	}

	public String iconKey() {
		return "package.public";
	}


	// ********** string implementation **********

	protected void toString(StringBuffer sb) {
		sb.append(this.name);
	}

}
