/*
 * Swing tree model whose root is a RootTreeNode built from the given arguments, which loads its
 * children only when first asked for them.
 */
package oracle.jdeveloper.el.tree;

import javax.swing.tree.DefaultTreeModel;

import oracle.ide.Context;
import oracle.jdeveloper.el.ELType;
import oracle.jdeveloper.el.PropertyFilter;

public class ELProvidersTreeModel extends DefaultTreeModel {
  public ELProvidersTreeModel(Context context, Object location) {
    this(context, location, ELType.JSP, false);
  }

  public ELProvidersTreeModel(Context context, Object location, ELType type) {
    this(context, location, type, false);
  }

  public ELProvidersTreeModel(Context context, Object location,
                              boolean segregatedVariableProvider) {
    this(context, location, ELType.JSP, null, segregatedVariableProvider);
  }

  public ELProvidersTreeModel(Context context, Object location, ELType type,
                              boolean segregatedVariableProvider) {
    this(context, location, type, null, segregatedVariableProvider);
  }

  public ELProvidersTreeModel(Context context, Object location, ELType type,
                              PropertyFilter propFilter,
                              boolean segregatedVariableProvider) {
    // Every shorter constructor ends here, with ELType.JSP, a null filter and a false segregation
    // flag standing in for arguments not given.
    super(new RootTreeNode(context, location, type, propFilter,
                           segregatedVariableProvider));
  }

}
