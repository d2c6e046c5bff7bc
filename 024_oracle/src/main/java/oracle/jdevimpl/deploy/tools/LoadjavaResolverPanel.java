/*
 * Copies four settings of the LoadjavaOptions that LoadjavaEditor finds in the traversable context
 * into check boxes and a resolver field on entry, and back out on exit. Three boxes map one to one
 * onto boolean flags. The resolver box and its field together decide whether a resolver spec is
 * stored.
 */
package oracle.jdevimpl.deploy.tools;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.controls.GridBagConstants;
import oracle.ide.controls.ItemSelectableTracker;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.deploy.tools.LoadjavaOptions;
import oracle.jdevimpl.deploy.res.ToolsArb;

/**
 * The loadjava Resolver page: resolving after loading, the bytecode verifier, a custom resolver
 * spec and loading in dependency order.
 */
public final class LoadjavaResolverPanel extends DefaultTraversablePanel
  implements GridBagConstants
{
  private JCheckBox cbResolve = new JCheckBox();

  private JCheckBox cbNoVerify = new JCheckBox();

  private JCheckBox cbResolver = new JCheckBox();

  private JTextField tfResolver = new JTextField();

  private JCheckBox cbOrder = new JCheckBox();

  public LoadjavaResolverPanel()
  {
    ResourceUtils.resButton(cbResolve, ToolsArb.getString(ToolsArb.RESOLVE_CHECKBOX));
    ResourceUtils.resButton(cbNoVerify, ToolsArb.getString(ToolsArb.DISABLE_BYTECODE_VERIFIER_CHECKBOX));
    ResourceUtils.resButton(cbResolver, ToolsArb.getString(ToolsArb.CUSTOM_RESOLVER_CHECKBOX));
    ResourceUtils.resButton(cbOrder, ToolsArb.getString(ToolsArb.ORDER_FLAG_CHECKBOX));

    new ItemSelectableTracker(cbResolver, new JTextField[]{tfResolver});

    setLayout(new GridBagLayout());
    // Rows run from 1 in a single column, and the resolver field is indented 35 pixels under its
    // box.
    int row = 1;
    Insets insets = new Insets(5, 5, 0, 5);
    add(cbResolve, new GridBagConstraints(0, row++, 1, 1, 0.0, 0.0, WEST, NONE, insets, 0, 0));
    add(cbNoVerify, new GridBagConstraints(0, row++, 1, 1, 0.0, 0.0, WEST, NONE, insets, 0, 0));
    add(cbResolver, new GridBagConstraints(0, row++, 1, 1, 0.0, 0.0, WEST, NONE, insets, 0, 0));
    add(tfResolver, new GridBagConstraints(0, row++, 1, 1, 1.0, 0.0, WEST, HORIZONTAL,
                                           new Insets(5, 35, 5, 5), 0, 0));
    add(cbOrder, new GridBagConstraints(0, row++, 1, 1, 0.0, 0.0, WEST, NONE, insets, 0, 0));
    // This empty label at row 20 is the only component with vertical weight, so it takes all the
    // spare height and keeps the controls packed at the top.
    add(new JLabel(), new GridBagConstraints(0, 20, 1, 1, 0.0, 1.0, NORTHWEST, NONE, insets, 0, 0));

    setHelpID("f1_deploadjava_html"); //NOI18N
  }

  public void onEntry(TraversableContext tc)
  {
    LoadjavaOptions options = LoadjavaEditor.getLoadjavaOptions(tc);
    cbResolve.setSelected(options.getResolveFlag());
    cbNoVerify.setSelected(options.getNoVerifyFlag());
    String resolver = options.getResolver();
    // The resolver box is ticked only when a non-empty spec is stored; the box itself is not
    // saved.
    cbResolver.setSelected(ModelUtil.hasLength(resolver));
    tfResolver.setText(resolver);
    cbOrder.setSelected(options.getOrderFlag());
  }

  /** An unticked resolver box, or a blank spec, stores no resolver. */
  public void onExit(TraversableContext tc) throws TraversalException
  {
    LoadjavaOptions options = LoadjavaEditor.getLoadjavaOptions(tc);
    // Each flag is saved from its box on every exit, changed or not.
    options.setResolveFlag(cbResolve.isSelected());
    options.setNoVerifyFlag(cbNoVerify.isSelected());
    // The spec is trimmed before the blank test, so a field holding only spaces stores null; the
    // guard makes a null text count as blank too.
    String resolver = tfResolver.getText() == null ? "" : tfResolver.getText().trim();
    options.setResolver(cbResolver.isSelected() && resolver.length() > 0 ? resolver : null);
    options.setOrderFlag(cbOrder.isSelected());
  }
}
