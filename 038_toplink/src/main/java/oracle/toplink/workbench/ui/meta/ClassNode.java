package oracle.toplink.workbench.ui.meta;

import java.util.Iterator;

import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.workbench.tools.app.AbstractDisplayableNode;
import oracle.toplink.workbench.tools.app.DisplayableNode;
import oracle.toplink.workbench.tools.iterators.NullIterator;

/**
 * <p>
 * This internal node wraps a user-specified, system-meta class.
 */
final class ClassNode extends AbstractDisplayableNode {

	/**
	 * The containing <code>PackageNode</code>.
	 * This can be null.
	 * 
	 * @see #setPackageNode(PackageNode)
	 */
	private PackageNode packageNode;
	/**
	 * The user-specified meta class this node wraps.
	 * 
	 * @see #getUserMetaClass()
	 * @see #setUserMetaClass(Object)
	 */
	private Object userMetaClass;

	/** the root to which this node belongs */
	private MultipleClassChooserPane.RootValue rootValue;

	/** tool for obtaining needed metadata from a user meta class */
	private MetaClassAdapter adapter;


	// ********** constructors **********

	/**
	 * Construct a node for the specified user meta class.
	 */
	ClassNode(MultipleClassChooserPane.RootValue rootValue, Object userMetaClass, MetaClassAdapter adapter) {
		super();
		this.rootValue = rootValue;
		this.userMetaClass = userMetaClass;
		// The adapter turns the untyped meta class into names and a description, so this node
		// never casts it itself.
		this.adapter = adapter;
	}


	// ********** behavior **********

	/**
	 * Return the root to which this node belongs.
	 */
	MultipleClassChooserPane.RootValue getRootValue() {
		return this.rootValue;
	}

	/**
	 * Return the containing package node.
	 */
	PackageNode getPackageNode() {
		return this.packageNode;
	}

	/**
	 * Set the containing package node.
	 */
	void setPackageNode(PackageNode packageNode) {
		this.packageNode = packageNode;
	}

	/**
	 * Return the user-specified meta class.
	 */
	Object getUserMetaClass() {
		return this.userMetaClass;
	}

	/**
	 * Set the user-specified meta class.
	 */
	void setUserMetaClass(Object userMetaClass) {
		this.userMetaClass = userMetaClass;
		// displayString is built from the meta class, so listeners must redraw.
		this.firePropertyChange("display string");
	}


	// ********** displayable node implementation **********

	String packageName() {
		return this.adapter.packageName(this.userMetaClass);
	}

	String shortClassName() {
		return this.adapter.shortClassName(this.userMetaClass);
	}

	String description() {
		return this.adapter.description(this.userMetaClass);
	}

	public DisplayableNode getParent() {
		// Null while the node is outside any package.
		return this.packageNode;
	}

	public java.util.Iterator children() {
		// Class nodes are always leaves.
		return NullIterator.instance();
	}

	public String displayString() {
		// A short name "Map" with the description "interface" gives "Map - interface". An empty
		// description gives just "Map".
		StringBuffer sb = new StringBuffer();
		sb.append(this.shortClassName());

		String description = this.description();
		if ( ! SwingUtility.isEmptyString(description)) {
			sb.append(" - ");
			sb.append(description);
		}
		return sb.toString();
	}

	public String iconKey() {
		return "class.public";
	}


	// ********** string implementation **********

	protected void toString(StringBuffer sb) {
		// Only the short name, without the description.
		sb.append(this.shortClassName());
	}

}
