/*
 * Extends the entity options panel with an eager-fetch checkbox placed below the superclass's
 * rows, and offers three collection types without the generated-collection-types check. onEntry
 * loads the checkbox from Entity30CodegenOptions and onExit writes it back, each after the
 * superclass has handled its own options.
 */
package oracle.jdevimpl.ejb.panels;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JCheckBox;

import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.resource.EJBArb;
import oracle.jdevimpl.ejb.codegen.Entity30CodegenOptions;

public final class EntityOptions30Panel extends EntityOptionsPanel
{
  private JCheckBox         _useEagerFetch;

  // context-sensitive help id
  public static String HELP_ID = "f1_ejb_entity30options_html";   //NOI18N

  protected String getHelpId()
  {
    return HELP_ID;
  }

  protected int layoutComponents(int gridy)
  {
    // The checkbox is created only here, so layoutComponents must run before onEntry or onExit
    // touches it.
    _useEagerFetch = new JCheckBox();
    
    gridy = super.layoutComponents(gridy);

    ResourceUtils.resButton(_useEagerFetch, EJBArb.getString(838));

    Insets insets = new Insets(5,5,5,5);
    
    // The checkbox goes one row below the last row the superclass used. For example, if super
    // returns 4, it lands on row 5 and 5 is returned, so callers can keep stacking rows.
    add(_useEagerFetch,                   gbc(0,++gridy,2,1,
                                              0.0,0.0,
                                              GridBagConstraints.WEST,
                                              GridBagConstraints.HORIZONTAL,
                                              insets,
                                              0,0));
    
    return gridy;
  }


  private final static String[] _cmrCollTypes =
    {
      "java.util.Collection",                   //NOI18N
      "java.util.List",                         //NOI18N
      "java.util.Set",                          //NOI18N
    };
  
  protected boolean        includeGenCollTypesCheck() 
  {
    return false;
  }
  
  protected String[]       getCmrCollTypes()       
  {
    return _cmrCollTypes; 
  }



  

  public void onEntry(TraversableContext con)
  {
    super.onEntry(con);

    
    // Reads the stored flag after the superclass has loaded its own options from the same context.
    _useEagerFetch.setSelected(Entity30CodegenOptions.getUseEagerFetch(con));
    

  }

  public void onExit(TraversableContext con)
  {
    super.onExit(con);
    
    Entity30CodegenOptions.setUseEagerFetch (con, _useEagerFetch.isSelected());
    
  }

  private String getDialogTitle()
  {
    return EJBArb.getString(837);
  }

}
