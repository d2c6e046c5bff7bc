/*
 * Maps each source child of a UIX tag to the design-time rendered nodes that belong to it.
 * getChildDTRNodes first tries id matching, which also searches all nested nodes; if that finds
 * nothing, it falls back to comment matching, which collects the nodes that follow a " Start:"
 * comment naming the child's local name. After doStartTag, the tag's UI node is given the source
 * id, or a generated unique id, by reflection. setTagAttribute skips setId so the id is applied
 * only that way, and passThruOutput writes nothing.
 */
package oracle.jdevimpl.webapp.design.renderer;

import java.lang.reflect.Method;
import java.util.ArrayList;

import javax.servlet.jsp.PageContext;

import oracle.jdevimpl.webapp.design.DesignTimeDocumentContext;
import oracle.jdevimpl.webapp.design.DesignTimeUtil;
import oracle.jdevimpl.webapp.model.content.dom.CommentContent;
import oracle.jdevimpl.webapp.model.content.dom.OAttribute;
import oracle.jdevimpl.webapp.model.content.dom.ONode;

/** ------------------------------------------------------------------------------------------- **
 ** UixActionRenderer specific to jsf-uix Action Tags
 ** ------------------------------------------------------------------------------------------- **/
public class UixActionRenderer extends DesignTimeJspActionRenderer
{

	/*------------------------------------------------------------------------*
	  - IdMapping
	 *------------------------------------------------------------------------*/
	public static void IdMapping(ONode foreignSourceNodeChild, ArrayList dtrNodes, ArrayList childDTRNodes)
	{
		OAttribute attribute = foreignSourceNodeChild.getAttribute("id");
		boolean idExistsInSource = (attribute != null);
		// Source Node has 'id' attribute
		String id = (attribute != null ? attribute.getValue() : foreignSourceNodeChild.toString() + "_");
		for(int i=0; i<dtrNodes.size(); i++)
		{
			ONode node = (ONode)dtrNodes.get(i);
			attribute = node.getAttribute("id");
			if( attribute != null )
			{
				// Example: with source id "btn", a rendered id of "btn" or "btn__uix1" matches.
				// Without a source id, a rendered id "abc_7" gives the prefix "abc_", which
				// matches when the key starts with "abc_".
				String nodeId = (idExistsInSource ? attribute.getValue() : getAttributeIdPrefix(attribute));
				if( idExistsInSource )
				{
					if( nodeId.equals(id) || nodeId.startsWith(id+"__uix") )
					childDTRNodes.add(node);
				}
				else
				{
					// An id with no underscore gives an empty prefix, and the length check stops
					// that prefix from matching every key.
					if( id.equals(nodeId) || (nodeId.length() > 0 && id.startsWith(nodeId)) )
					childDTRNodes.add(node);
				}
			}
			// Check allChildren for 'id' attribute
			if(node.mayHaveChildren() && node.getChildCount() > 0)
				nestedIdLookup(node, idExistsInSource, id, childDTRNodes);
		}
	}

	/*------------------------------------------------------------------------*
	  - CommentMapping
	 *------------------------------------------------------------------------*/
	public static void CommentMapping(ONode foreignSourceNodeChild, ArrayList dtrNodes, ArrayList childDTRNodes)
	{
		String marker = " Start:";
		// For example, a child named "button" is matched by a Start comment ending in
		// "localName='button' ".
		String targetMarker = "localName='" + foreignSourceNodeChild.getName() + "' ";
		boolean markerFound = false;
		for(int i=0; i<dtrNodes.size(); i++)
		{
			ONode node = (ONode)dtrNodes.get(i);
			
			// content type 3 is a comment node
			if( node.getOContentType() == 3 )
			{
				String comment = ((CommentContent)node).getText();
				if( comment.startsWith(marker) )
				{
					// Collection covers only the nodes between the matching Start comment and the
					// next Start comment.
					if( markerFound )
						break;
					if( comment.endsWith(targetMarker))
						markerFound = true;
				}
			}
			else
			{
				if( markerFound )
					childDTRNodes.add(node);
				else if( node.mayHaveChildren() && node.getChildCount() > 0)
					nestedCommentLookup(node, marker, targetMarker, childDTRNodes);
			}
		}
	}

	/**---------------------------------------------------------------------------------------**
	 - setAttributesAfterDoStartTag
	 *----------------------------------------------------------------------------------------**/
	protected void setAttributesAfterDoStartTag(
		DesignTimeDocumentContext docContext, 
		PageContext pageContext, 
		ONode foreignSourceNode,
		Object obj) throws Exception
	{
		OAttribute attribute = foreignSourceNode.getAttribute("id");
		// The generated fallback id is built from the node's string form plus "_".
		String idValue = (attribute != null ? attribute.getValue() : DesignTimeUtil.getUniqueID(foreignSourceNode.toString()+"_") );
				
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		// Loaded through the context class loader. Failures to load the class or find the method
		// are thrown to the caller, while errors during invocation below are swallowed.
		Class c = loader.loadClass("oracle.cabo.ui.jsps.tags.UINodeTag");		
		Method m = c.getMethod("getUINode", (Class[])null );
		if (m != null )
		{
			try 
			{
				Object uiNode = m.invoke(obj, (Object[])null );
				c = loader.loadClass("oracle.cabo.ui.MutableUINode");
				Class[] paramTypes = { String.class };
				m = c.getMethod("setID", paramTypes );
				if( m != null )
				{
					Object[] args = { idValue };
					m.invoke(uiNode, args );
				}
			}
			catch(Exception ex)
			{
			}
		}
	}
	
	/**---------------------------------------------------------------------------------------**
	 - setTagAttribute
	 *----------------------------------------------------------------------------------------**/
	protected void setTagAttribute(PageContext pageContext, Method m, Object obj, String value) throws Exception
	{
		// The tag's own setId is never called; the id reaches the UI node only through
		// setAttributesAfterDoStartTag.
		if( m.getName().equals("setId") )
			return;
		super.setTagAttribute(pageContext, m, obj, value);
	}
	
	/**---------------------------------------------------------------------------------------**
	 - passThruOutput
	 *----------------------------------------------------------------------------------------**/
	protected void passThruOutput(
		DesignTimeDocumentContext docContext, 
		PageContext pageContext, 
		ONode sourceNode,
		String s) throws Exception
	{
		return;
	}
	
	/*------------------------------------------------------------------------*
	 - getChildDTRNodes
	 * INTERNALS
	 *------------------------------------------------------------------------*/
	protected ArrayList getChildDTRNodes(DesignTimeDocumentContext docContext, ONode foreignSourceNode, ArrayList dtrNodes, ONode foreignSourceNodeChild)
	{
		ArrayList childDTRNodes = new ArrayList();
		IdMapping(foreignSourceNodeChild, dtrNodes, childDTRNodes);
		if( childDTRNodes.size() == 0 )
		{
			// rawText carries no id, so the search walks up the ancestors until one has a
			// non-empty list of rendered nodes, comment-maps against that list, and returns
			// without trying the given dtrNodes.
			if( foreignSourceNodeChild.getName().equals("rawText") )
			{
				ONode parent = foreignSourceNodeChild.getParent();
				Object viewObject = DesignTimeUtil.getdtrNodes(docContext, parent);
				while(parent != null && (viewObject == null || !(viewObject instanceof ArrayList) || ((ArrayList)viewObject).isEmpty()))
				{
					parent = parent.getParent();
					viewObject = DesignTimeUtil.getdtrNodes(docContext, parent);
				}
				if( viewObject != null && viewObject instanceof ArrayList )
					CommentMapping(foreignSourceNodeChild, (ArrayList)viewObject, childDTRNodes);
				return childDTRNodes;
			}
			CommentMapping(foreignSourceNodeChild, dtrNodes, childDTRNodes);
		}
		return childDTRNodes;
	}

	/*------------------------------------------------------------------------*
	  - nestedIdLookup
	  - internal - recursive
	 *------------------------------------------------------------------------*/
	 private static void nestedIdLookup(ONode node, boolean idExistsInSource, String id, ArrayList childDTRNodes)
	 {
		// Applies the same matching rules as IdMapping, one level at a time.
		int numChildren = node.getChildCount();
		for(int i=0; i<numChildren; i++)
		{
			ONode n = node.getChildAt(i);
			OAttribute attribute = n.getAttribute("id");
			if( attribute != null )
			{
				String nodeId = (idExistsInSource ? attribute.getValue() : getAttributeIdPrefix(attribute));
				if( idExistsInSource )
				{
					if( nodeId.equals(id) || nodeId.startsWith(id+"__uix") )
						childDTRNodes.add(n);
				}
				else
				{
					if( id.equals(nodeId) || (nodeId.length() > 0 && id.startsWith(nodeId)) )
						childDTRNodes.add(n);
				}
			}	
			// Check allChildren for 'id' attribute
			if(n.mayHaveChildren() && n.getChildCount() > 0)
				nestedIdLookup(n, idExistsInSource, id, childDTRNodes);
		}
		return;
	 }		

	/*------------------------------------------------------------------------*
	  - nestedCommentLookup
	  - internal - recursive
	 *------------------------------------------------------------------------*/
	private static void nestedCommentLookup(ONode node, String marker, String targetMarker, ArrayList childDTRNodes)
	{
		boolean markerFound = false;
		int numChildren = node.getChildCount();
		for(int i=0; i<numChildren; i++)
		{
			ONode n = node.getChildAt(i);
			// content type 3 is a comment node
			if( n.getOContentType() == 3 )
			{
				String comment = ((CommentContent)n).getText();
				if( comment.startsWith(marker) )
				{
					if( markerFound )
						return;
					if( comment.endsWith(targetMarker))
						markerFound = true;
				}
			}
			else
			{
				if( markerFound )
					childDTRNodes.add(n);
				else if( n.mayHaveChildren() && n.getChildCount() > 0)
					nestedCommentLookup(n, marker, targetMarker, childDTRNodes);
			}
		}
	}
	
	/*------------------------------------------------------------------------*
	  - getAttributeIdPrefix
	  - internal
	 *------------------------------------------------------------------------*/
	private static String getAttributeIdPrefix(OAttribute attribute)
	{
		String idValue = attribute.getValue();
		// Example: "foo_bar_1" gives "foo_", and "x" gives "" because indexOf returns -1.
		return (idValue != null ? idValue.substring(0, idValue.indexOf('_')+1) : ""); 
	}
}
