/*
 * Leaf tree node standing for one subcomponent of an orphan model. Its labels, tooltip, data and
 * URL are all derived from that subcomponent. release removes the subcomponent from the model's
 * component source. The constructors take the subcomponent from a memento, create a new one in the
 * source, or wrap one they are given.
 */
package oracle.jdevimpl.uieditor.orphancanvas;

import java.net.URL;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;

import oracle.ide.model.Attributes;
import oracle.ide.model.DefaultAttributes;
import oracle.ide.model.Element;
import oracle.ide.net.URLFactory;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.jdeveloper.cmt.CmtComponentSource;
import oracle.jdeveloper.cmt.CmtModel;
import oracle.jdeveloper.cmt.CmtModelNode;
import oracle.jdeveloper.cmt.CmtSubcomponent;
import oracle.jdeveloper.uieditor.uicanvas.LayoutAssistant;
import oracle.jdevimpl.uieditor.uicanvas.NodeMemento;

final class OrphanNode extends DefaultMutableTreeNode implements CmtModelNode {
	private OrphanModel model;
	private CmtSubcomponent subcomponent;

	OrphanNode() {
		// The node starts detached, with no parent.
		setParent(null);
	}

	OrphanNode(OrphanModel model, NodeMemento memento) {
		this();
		this.model = model;
		// With a null memento the node holds no subcomponent, and release and getURL then do
		// nothing or return null.
		subcomponent = memento != null ? memento.subcomponent : null;
	}

	OrphanNode(OrphanModel model, String type, String name, String value) {
		this();
		this.model = model;
		// The subcomponent is created in the model's component source, so model must be non-null
		// and must have a source.
		subcomponent = model.getComponentSource().addSubcomponent(type, name, value, 2);
	}

	OrphanNode(OrphanModel model, CmtSubcomponent subcomponent) {
		this();
		this.model = model;
		this.subcomponent = subcomponent;
	}

	public boolean getAllowsChildren() {
		return false;
	}

	public CmtModel getCmtModel() {
		return model;
	}

	public void setCmtModel(CmtModel model) {
		this.model = (OrphanModel) model;
	}

	public CmtSubcomponent getSubcomponent() {
		return subcomponent;
	}

	public String getName() {
		return subcomponent.getName();
	}

	public void release() {
		// The field is cleared after removal, so a second release call does nothing.
		if (subcomponent != null) {
			model.getComponentSource().removeSubcomponent(subcomponent);
			subcomponent = null;
		}
	}

	public String getShortLabel() {
		return subcomponent.getName();
	}

	public String getLongLabel() {
		return getShortLabel();
	}

	public Object getData() {
		return getSubcomponent();
	}

	public Icon getIcon() {
		return Res.getIcon(Res.NON_VISUAL_ICON);
	}

	public String getToolTipText() {
		// Produces "name: qualified class", for example "button1: javax.swing.JButton".
		return (new StringBuffer()).append(getShortLabel()).append(": ")
				.append(getSubcomponent().getDeclaredClass().getQualifiedName()).toString();
	}

	public boolean mayHaveChildren() {
		return getAllowsChildren();
	}

	public Iterator getChildren() {
		return null;
	}

	public Attributes getAttributes() {
		return DefaultAttributes.EMPTY_ATTRIBUTES;
	}

	public boolean add(Element element) {
		// The Element argument is cast to MutableTreeNode, so passing an element that is not a
		// tree node throws ClassCastException.
		add((MutableTreeNode) element);
		return true;
	}

	public boolean remove(Element element) {
		remove((MutableTreeNode) element);
		return true;
	}

	public boolean canRemove(Element element) {
		return false;
	}

	public boolean canAdd(Element element) {
		return false;
	}

	public boolean containsChild(Element element) {
		return false;
	}

	public int size() {
		return 0;
	}

	public void removeAll() {
	}

	public final Object getUserObject() {
		// Returns the node itself instead of a stored user object, and final keeps subclasses from
		// changing that.
		return this;
	}

	public URL getURL() {
		if (subcomponent == null)
			return null;
		// Any missing link in the chain, whether model, source, file or file URL, makes the method
		// return null.
		CmtComponentSource source = model != null ? model.getComponentSource() : null;
		JavaFile jfile = source != null ? source.getFile() : null;
		URL url = jfile != null ? jfile.getURL() : null;
		// Builds a jdev.cmt URL from the file URL's path plus a "name=" query. For file path
		// /src/Frame1.java and subcomponent button1 the result has path /src/Frame1.java and query
		// name=button1.
		return url == null ? null
				: URLFactory.newURL("jdev.cmt", null, null, -1, url.getPath(),
						(new StringBuffer()).append("name=").append(subcomponent.getName()).toString(), null);
	}

	public void setURL(URL url) {
	}

	public boolean isComponent() {
		return false;
	}

	public boolean isContainer() {
		return false;
	}

	public CmtSubcomponent getLayout() {
		return null;
	}

	public LayoutAssistant getLayoutAssistant() {
		return null;
	}

	public void adjustPosition(boolean flag) {
	}
}
