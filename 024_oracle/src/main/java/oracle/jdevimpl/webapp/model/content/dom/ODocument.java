/*
 * Contract for the root of a page's node model: the document is itself an element with CSS
 * support, and adds its content type and namespace, URL resolution against a base, resource
 * producers, listeners, load bracketing, factories for nodes, text, comments, ranges, edit
 * positions and node iterators, and named edits.
 */
package oracle.jdevimpl.webapp.model.content.dom;

import java.net.URL;
import java.util.Iterator;

import oracle.jdevimpl.webapp.model.content.EditPosition;
import oracle.jdevimpl.webapp.model.content.dom.traversal.NodeFilter;
import oracle.jdevimpl.webapp.model.content.dom.traversal.NodeIterator;
import oracle.jdevimpl.webapp.model.css.dom.ODocumentCSS;
import oracle.jdevimpl.webapp.model.events.DocumentListener;
import oracle.jdevimpl.webapp.model.producer.ResourceProducer;
import oracle.jdevimpl.webapp.model.range.Range;
import oracle.jdevimpl.webapp.model.range.RangeException;

public  interface ODocument extends ODocumentCSS, OElement
{
	/**
	 * Node name reported by the document node, as in the W3C DOM.
	 */
	public static final String NODE_NAME = "#document";
	
	public abstract String getContentType();
	public abstract String getContentNamespace();

	public URL getURL();

	public OElement getODocumentElement();

	public URL getBaseURL();

	public URL resolveURL(String urlSpec);

	public ResourceProducer getResourceProducer(String paramString);

	public void addDocumentListener(DocumentListener paramDocumentListener);

	public void removeDocumentListener(DocumentListener paramDocumentListener);

	public void loadBegin();

	public void loadEnd();

	public Iterator getStyleSheetList();

	public  ONode createNode(String nsUri, String nameInNS);

	public  OTextContent createTextContent(String paramString);

	public  OCommentContent createComment(String paramString);

	public Range createRange();

	public Range createRange(EditPosition paramEditPosition);

	public  EditPosition createPosition(ONode paramONode) throws RangeException;

	/**
	 * The two-argument position factories differ only in argument order, node then int versus int
	 * then node, so the overload is chosen by that order alone.
	 */
	public  EditPosition createPosition(ONode paramONode, int paramInt)
			throws RangeException;

	public  EditPosition createPosition(int paramInt, ONode paramONode)
			throws RangeException;

	public EditPosition createPosition(int paramInt1, ONode paramONode, int paramInt2)
			throws RangeException;

	public EditPosition createPosition(int paramInt, OAttribute paramOAttribute)
			throws RangeException;

	public NodeIterator createNodeIterator(ONode root, NodeFilter filter);

	public NodeIterator createNodeIterator(ONode root, NodeFilter filter, boolean expandEntityReferences);

	/**
	 * beginEdit opens a named edit that endEdit or cancelEdit closes; isEditOpen and
	 * getModelEventsDuringEdit query it.
	 */
	public void beginEdit(String name) throws IllegalStateException;

	public void endEdit() throws IllegalStateException;

	public void cancelEdit() throws IllegalStateException;

	public boolean isEditOpen();

	public Iterator getModelEventsDuringEdit();
}
