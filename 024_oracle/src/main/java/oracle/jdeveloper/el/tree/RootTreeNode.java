/*
 * Hidden top node of the EL providers tree, holding the context, location, EL type, filter and
 * segregation flag the tree was built with. Its children load on first use: one node for each
 * variable provider from ELManager that supports the context and has children, followed, when no
 * property filter is set, by nodes from providers registered through registerTreeNodeProvider. The
 * base class then sorts the result by label, so the order built here is not the displayed order.
 */
package oracle.jdeveloper.el.tree;

import java.util.ArrayList;
import java.util.Vector;

import javax.swing.tree.TreeNode;

import oracle.ide.Context;
import oracle.jdeveloper.el.ELManager;
import oracle.jdeveloper.el.ELType;
import oracle.jdeveloper.el.PropertyFilter;
import oracle.jdeveloper.el.VariableProvider;

public class RootTreeNode extends AbstractELProvidersTreeNode
{
  RootTreeNode(final Context context,
               final Object location,
               final ELType type,
               final PropertyFilter propFilter,
               final boolean segregatedVariableProvider)
  {
    super(null, null);
    m_Context = context;
    m_Location = location;
    m_Type = type;
    m_PropertyFilter = propFilter;
    m_SegregatedVariableProvider = segregatedVariableProvider;
  }

  public final Context getContext()
  {
    return m_Context;
  }

  public final ELType getType()
  {
    return m_Type;
  }

  public final Object getLocation()
  {
    return m_Location;
  }

  public final PropertyFilter getPropertyFilter()
  {
    return m_PropertyFilter;
  }

  public final boolean isSegregatedVariableProvider()
  {
    return m_SegregatedVariableProvider;
  }

  /**
   * The registry is static, shared by every root and never emptied; a provider registered twice is
   * asked twice.
   */
  public static void registerTreeNodeProvider(
    final TreeNodeProvider treeNodeProvider)
  {
    m_TreeNodeProviders.add(treeNodeProvider);
  }

  protected Vector lazilyGetChildren()
  {
    final Vector result = new Vector();
    final VariableProvider[] variableProviders =
      ELManager.getELManager().getVariableProviders();
    for (int i=0; i<variableProviders.length; i++)
    {
      final VariableProvider variableProvider = variableProviders[i];
      if (variableProvider.supportsContext(m_Context, m_Location, m_Type))
      {
        final VariableProviderTreeNode variableProviderTreeNode =
          new VariableProviderTreeNode(this, variableProvider);
        // Asking the count makes the provider node load its children, so providers with nothing to
        // show are left out.
        if (variableProviderTreeNode.getChildCount() != 0)
          result.add(variableProviderTreeNode);
      }
    }
    if (m_PropertyFilter == null && !m_TreeNodeProviders.isEmpty())
    {
      final int numProviders = m_TreeNodeProviders.size();
      for (int i=0; i<numProviders; i++)
      {
        final TreeNodeProvider treeNodeProvider =
          (TreeNodeProvider)m_TreeNodeProviders.get(i);
        // A provider that throws adds no nodes, and the remaining providers are still asked.
        try
        {
          TreeNode[] treeNodes =
            treeNodeProvider.getTreeNodes(this, m_Context, m_Location, m_Type);
          for (int n=0; n<treeNodes.length; n++)
            result.add(treeNodes[n]);
        }
        catch ( Exception be )
        {
          // a failing provider simply contributes no nodes
        }
      }
    }
    return result;
  }

  private final Context m_Context;
  private final Object m_Location;
  private final ELType m_Type;
  private final PropertyFilter m_PropertyFilter;
  private final boolean m_SegregatedVariableProvider;
  private final static ArrayList m_TreeNodeProviders = new ArrayList();
}
