package oracle.toplink.workbench.tools.app;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import oracle.toplink.workbench.tools.Model;

/**
 * Keeps each parent's children sorted after a child is added or a node changes. It fires a
 * structure change for the parent's path because sorting can move any sibling.
 */
public class SortedDisplayableTreeModel 
	extends AbstractDisplayableTreeModel
{
	/**
	 * A null comparator sorts in natural order, so the children must then be Comparable.
	 */
	Comparator comparator;

	/** Constructs a tree model whose children are sorted in natural order.
	 * 
	 * @param rootHolder A value model containing the root
	 * 
	 */
	public SortedDisplayableTreeModel(ValueModel rootHolder, Adapter adapter)
	{
		this(rootHolder,adapter,null);
	}
	

	/** Constructs a tree model whose children are sorted with the given comparator.
		 * 
		 * @param rootHolder A value model containing the root
		 * 
		 */
		public SortedDisplayableTreeModel(ValueModel rootHolder, Adapter adapter, Comparator comparator)
		{
			initialize(rootHolder,adapter,comparator);	
		}
	/**
	 * @param rootHolder
	 */
	protected void initialize(ValueModel rootHolder, Adapter adapter,Comparator comparator)
	{
		// Set before the superclass initializes, so any addChild made during that call sorts with
		// this comparator.
		this.comparator = comparator;
		super.initialize(rootHolder,adapter);
		
	}


	/** Adds a child to a parent and resorts the parent's children.
	 * 
	 * @param parent The parent to which the node is being added
	 * @param child The node being inserted
	 * 
	 */
	protected void addChild(Object parent, Model child)
	{
		super.addChild(parent, child);
		
		// The root has no parent list to sort.
		if(child != root)
		{
			
			Collections.sort((List) childrenMap.get(parent), this.comparator);
			treeChangeSupport.fireTreeStructureChanged(null,path(parent));
			
		}
			
	}
	
	/** The provided node has been changed, resort its parent
		 * 
		 * @param node the node that was changed
		 * 
		 */
	protected void nodeChanged(Object node)
	{
		super.nodeChanged(node);
		if(node != root)
		{
			
			// A changed node may now sort to a different place, so its siblings are sorted again.
			Object parent = parentMap.get(node);
			List children = (List) childrenMap.get(parent);
			Collections.sort(children, comparator);
			treeChangeSupport.fireTreeStructureChanged(null,path(parent));
			
		}
			
	}
	
	
}
