/*
 * Registers a JSP-only VariableProvider once for the class, then builds ELBuilderPanel instances
 * and drives them through Swing components found by type and button text. The provider answers by
 * token path: invoice has customer, customer has city, and only the path invoice, customer names a
 * Property. The first test selects tree paths and presses Insert to check the text each panel mode
 * adds. The second checks that ELUtils resolves a JSP expression to that Property and resolves
 * nothing for the JSF delimiters or for a bare path.
 */
package oracle.jdeveloper.el;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.Component;
import java.awt.Container;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.AbstractButton;
import javax.swing.JTree;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import oracle.ide.Context;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** An EL expression built from the variables tree, and the property an expression names. */
class ELBuilderPanelTest
{
  /** Offers "invoice" (with "customer", whose "city") to JSP EL. */
  private static final class InvoiceProvider extends VariableProvider
  {
    /**
     * There is a single shared instance, so the second test can use assertSame on what ELUtils
     * returns.
     */
    static final Property CUSTOMER = new Property()
    {
      public String getType() { return "demo.Customer"; }
      public String getComponentType() { return null; }
      public String getShortLabel() { return "customer"; }
      public String getLongLabel() { return "customer"; }
      public javax.swing.Icon getIcon() { return null; }
      public String getToolTipText() { return null; }
    };

    public boolean supportsContext(Context context, ELType type)
    {
      // Only JSP is supported, so lookups for any other EL type never reach this provider.
      return type == ELType.JSP;
    }

    public Set getVariables(Context context, Object location, ELType type)
    {
      return new TreeSet(Arrays.asList("invoice"));
    }

    /**
     * tokens is the path so far. invoice yields customer, invoice.customer yields city, and every
     * other path, including invoice.customer.city, yields the empty set.
     */
    public Set getProperties(Context context, Object location, ELType type, List tokens)
    {
      if (tokens.equals(List.of("invoice")))
        return Collections.singleton("customer");
      if (tokens.equals(List.of("invoice", "customer")))
        return Collections.singleton("city");
      return Collections.EMPTY_SET;
    }

    public Property getProperty(Context context, Object location, ELType type, List tokens)
    {
      // Only the two-token path has a Property; ${invoice.customer} in the second test reaches
      // CUSTOMER through this method.
      return tokens.equals(List.of("invoice", "customer")) ? CUSTOMER : null;
    }

    public String getDescription()
    {
      // The tree path helper matches the provider's node by this text, as "Invoices".
      return "Invoices";
    }
  }

  @BeforeAll
  static void register()
  {
    // The manager is shared by all tests, so the provider is registered once before any of them
    // runs.
    ELManager.getELManager().registerVariableProvider(new InvoiceProvider());
  }

  /**
   * Searches c's children depth-first and returns the first one of the given type, or null if none
   * matches. When text is given, the match is cast to AbstractButton and must carry that text, so
   * text is meant only for button types.
   */
  private static <T> T find(Container c, Class<T> type, String text)
  {
    for (Component child : c.getComponents())
    {
      if (type.isInstance(child) && (text == null || text.equals(((AbstractButton)child).getText())))
        return type.cast(child);
      if (child instanceof Container)
      {
        T found = find((Container)child, type, text);
        if (found != null)
          return found;
      }
    }
    return null;
  }

  /**
   * Walks from the model root one label at a time, taking at each level the last child whose
   * toString equals the label. A label with no match puts null into pathByAddingChild, which
   * throws NullPointerException.
   */
  private static TreePath path(JTree tree, String... labels)
  {
    Object node = tree.getModel().getRoot();
    TreePath path = new TreePath(node);
    for (String label : labels)
    {
      TreeNode parent = (TreeNode)node;
      // Reset before each level so that a label with no match is not answered by the node from the
      // level above.
      node = null;
      for (int i = 0; i < parent.getChildCount(); i++)
        if (parent.getChildAt(i).toString().equals(label))
          node = parent.getChildAt(i);
      path = path.pathByAddingChild(node);
    }
    return path;
  }

  @Test
  void theSelectedVariableIsInsertedIntoTheExpression()
  {
    // The final false selects the mode that wraps the selected path in ${ }; the body panel below
    // passes true.
    ELBuilderPanel panel = new ELBuilderPanel(new Context(), null, ELType.JSP, false);
    panel.setExpression("Ship to ");
    JTree tree = find(panel, JTree.class, null);
    AbstractButton insert = find(panel, AbstractButton.class, "Insert >");
    // Insert starts disabled because nothing in the tree is selected yet.
    assertFalse(insert.isEnabled());
    tree.setSelectionPath(path(tree, "Invoices", "invoice", "customer", "city"));
    insert.doClick();
    // The nodes under the provider give the tokens invoice, customer and city. They are joined
    // with dots, wrapped in ${ } and appended after the existing "Ship to ".
    assertEquals("Ship to ${invoice.customer.city}", panel.getExpression());

    // within an expression's body only the path goes in
    ELBuilderPanel body = new ELBuilderPanel(new Context(), null, ELType.JSP, true);
    JTree bodyTree = find(body, JTree.class, null);
    bodyTree.setSelectionPath(path(bodyTree, "Invoices", "invoice"));
    find(body, AbstractButton.class, "Insert >").doClick();
    // The body panel had no prior text, so the bare path invoice is the whole expression.
    assertEquals("invoice", body.getExpression());

    // a provider node itself is not inserted
    tree.setSelectionPath(path(tree, "Invoices"));
    assertFalse(insert.isEnabled());
  }

  @Test
  void anExpressionNamesThePropertyOfItsPath()
  {
    // ${invoice.customer} becomes the tokens invoice and customer, and for that path the provider
    // returns CUSTOMER.
    assertSame(InvoiceProvider.CUSTOMER,
               ELUtils.getPropertyFromExpression(new Context(), null, ELType.JSP, "${invoice.customer}"));
    // the other expression type's delimiters, or none, name nothing
    assertNull(ELUtils.getPropertyFromExpression(new Context(), null, ELType.JSP, "#{invoice.customer}"));
    assertNull(ELUtils.getPropertyFromExpression(new Context(), null, ELType.JSP, "invoice.customer"));
  }
}
