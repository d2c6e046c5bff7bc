/*
 * Registers a JSF-only provider, OrderProvider, then builds ELProvidersTreeModel once for JSF and
 * once for JSP. Under the root, the provider has a node labelled by its description, whose
 * children are its variables, with the properties it returns for each token path below them. The
 * JSF test walks down to order, customer, city and inserts that node into a text field. The JSP
 * test checks that the provider's node is absent.
 */
package oracle.jdeveloper.el.tree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JTextField;
import javax.swing.tree.TreeNode;

import oracle.ide.Context;
import oracle.jdeveloper.el.ELManager;
import oracle.jdeveloper.el.ELType;
import oracle.jdeveloper.el.VariableProvider;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The variables of the registered providers shown as a tree, and an expression inserted from it.
 */
class ELProvidersTreeModelTest
{
  /** Offers "order" (with "customer", whose "city") and "page", for JSF EL only. */
  private static final class OrderProvider extends VariableProvider
  {
    public boolean supportsContext(Context context, ELType type)
    {
      // Only JSF is supported, which is why the JSP model below has no Orders node.
      return type == ELType.JSF;
    }

    public Set getVariables(Context context, Object location, ELType type)
    {
      // The names are listed out of order, page then order, and the TreeSet sorts them; the test
      // expects order first.
      return new TreeSet(Arrays.asList("page", "order"));
    }

    public Set getProperties(Context context, Object location, ELType type, List tokens)
    {
      // order has total and customer, order.customer has city, and every other path, including
      // order.customer.city, has none.
      if (tokens.equals(List.of("order")))
        return new TreeSet(Arrays.asList("total", "customer"));
      if (tokens.equals(List.of("order", "customer")))
        return Collections.singleton("city");
      return Collections.EMPTY_SET;
    }

    public String getDescription()
    {
      return "Orders";
    }
  }

  @BeforeAll
  static void register()
  {
    ELManager.getELManager().registerVariableProvider(new OrderProvider());
  }

  /**
   * Returns the first child whose toString equals label, or null; the JSP test relies on that
   * null.
   */
  private static TreeNode child(TreeNode parent, String label)
  {
    for (int i = 0; i < parent.getChildCount(); i++)
      if (parent.getChildAt(i).toString().equals(label))
        return parent.getChildAt(i);
    return null;
  }

  @Test
  void variablesAndPropertiesAsTreeAndInsertion() throws Exception
  {
    ELProvidersTreeModel model = new ELProvidersTreeModel(new oracle.ide.Context(), null, ELType.JSF, false);
    TreeNode provider = child((TreeNode)model.getRoot(), "Orders");
    assertNotNull(provider);
    // children sorted by label
    assertEquals("order", provider.getChildAt(0).toString());
    assertEquals("page", provider.getChildAt(1).toString());
    TreeNode city = child(child(provider.getChildAt(0), "customer"), "city");
    // The provider returns no properties for order.customer.city, and its node is expected to be a
    // leaf.
    assertTrue(city.isLeaf());

    JTextField field = new JTextField("Ship to: ");
    // The caret is moved to the end so the insertion is appended after "Ship to: ".
    field.setCaretPosition(field.getText().length());
    ((AbstractELProvidersTreeNode)city).doInsert(null, null, ELType.JSF, false, "#{", field);
    // doInsert was given the opener #{, and it wrote the path order.customer.city between #{ and }
    // at the caret.
    assertEquals("Ship to: #{order.customer.city}", field.getText());
  }

  @Test
  void providerForOtherExpressionTypeLeftOut()
  {
    ELProvidersTreeModel model = new ELProvidersTreeModel(new oracle.ide.Context(), null, ELType.JSP, false);
    // The result is null because OrderProvider refuses JSP in supportsContext.
    assertEquals(null, child((TreeNode)model.getRoot(), "Orders"));
  }
}
