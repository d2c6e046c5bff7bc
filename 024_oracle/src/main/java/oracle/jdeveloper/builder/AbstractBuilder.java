/*
 * Base wizard for builders; the wizard state is whatever model the subclass returns from
 * _buildModel.
 */
package oracle.jdeveloper.builder;

import oracle.ide.Context;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.wizard.common.BaliWizard;
import oracle.jdeveloper.wizard.common.BaliWizardState;

public abstract class AbstractBuilder extends BaliWizard
{
  public AbstractBuilder()
  {
    // This runs inside the superclass constructor, so an override must not rely on its own
    // instance fields; a null result keeps the inherited wizName.
    String titleString = _getTitleString();

    if (titleString != null)
      wizName = titleString;
  }


  protected final BaliWizardState buildState(Context context)
  {
    return _buildModel(context);
  }


  protected String getDialogTitle()
  {
    return BuilderArb.format(0,
                             wizName);
  }


  protected String getHeaderDescription()
  {
    return BuilderArb.getString(1);
  }


  protected abstract AbstractBuilderModel _buildModel(Context context);


  protected String _getTitleString()
  {
    return null;
  }
}
