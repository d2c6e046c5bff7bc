package oracle.jdevimpl.webapp.util;

import java.util.Iterator;
import java.util.LinkedList;

import oracle.jdevimpl.webapp.metadata.MetadataUtils;
import oracle.jdevimpl.webapp.model.content.dom.AbstractContentVisitor;
import oracle.jdevimpl.webapp.model.content.dom.OCommentContent;
import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.model.content.dom.OElement;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.OTextContent;

public class ContentList extends AbstractContentVisitor
{
    /**
     * Shared instance. Each search keeps its state in fields, so calls on it must not overlap,
     * neither from other threads nor nested inside a search.
     */
    public static final ContentList INSTANCE = new ContentList();

    /**
     * The list to be filled with content nodes with given metadata.
     */
    private LinkedList _mList;

    /**
     * The metadata by which the content nodes are filtered.
     */
    private Object _mMetadataKey;
    
    /**
     * Gets a content node iterator of all ONode whose metadata key is the same object as the metadataKey.
     * @param doc The XML Document to search in.
     * @param metadataKey the requested metadata.
     * @return a Iterator object.
     */
    public Iterator getContentList(ODocument doc, Object metadataKey)
    {
        // A null document or key gives an empty iterator rather than an exception.
        if ((doc == null) || (metadataKey == null))
        {
            return EmptyIterator.getInstance();
        }
        _mList = new LinkedList();
        _mMetadataKey = metadataKey;
        // Fills _mList as a side effect; the document node itself is never tested, only its
        // descendants.
        visitContent(doc);
        if (_mList.isEmpty())
        {
            return EmptyIterator.getInstance();
        }
        else
        {
            return _mList.iterator();
        }
    }

    /**
     * The recursive search.
     * @param content the node whose descendants are searched
     */
    public void visitContent(ONode content)
    {
        // Any node that may have children is cast to OElement.
        if (content.mayHaveChildren())
        {
            int count = ((OElement) content).getChildCount();
            if (count > 0)
            {
                for (int i = 0; i < count; i++)
                {
                    ONode child = ((OElement) content).getChildAt(i);
                    // Matches by identity, not equals. A match is added before its own descendants
                    // are searched, so the list is in document pre-order.
                    if (_mMetadataKey == MetadataUtils.getContentMetadataKey(child))
                    {
                        _mList.add(child);
                    }
                    visitContent(child);
                }
            }
        }
    }

    /**
     * No-ops: visitContent walks the tree itself.
     */
    public void preVisit(OElement nodeContent)
    {
    }

    public void postVisit(OElement nodeContent)
    {
    }

    public void preVisit(OTextContent nodeContent)
    {
    }

    public void preVisit(OCommentContent nodeContent)
    {
    }
}
