/*
 * Runs the frame builder as a chained step of the application wizard. invoke takes an optional
 * reserved class name from the legacy parameters, hands it to the model that super.invoke creates,
 * and records the generated frame's qualified name for getResult.
 */
package oracle.jdeveloper.builder.ui.frame;

import oracle.ide.Context;
import oracle.jdeveloper.builder.application.ApplicationChained;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;

/**
 * Utility wrapper class to plumb the FrameBuilder model for
 * TopLevelFrame generation  into application wizard.
 *
 */
public class TopLevelFrameBuilder extends FrameBuilder
  implements ApplicationChained
{
  private TopLevelFrameBuilderModel _model;
  private String _lastFrameName;
  private String _reservedClassName;

  protected ClassBuilderModel _createModel(Context ctx)
  {
    _model = new TopLevelFrameBuilderModel(ctx);
    _model.setReservedClassName(_reservedClassName);
    return _model;
  }

  public boolean invoke(Context context)
  {
    String[] params = getLegacyParams(context);
    // The reserved name is reset on each run so that a previous run's value cannot carry over. It
    // must be set before super.invoke, because _createModel reads it.
    _reservedClassName = null;
    if (params.length > 0)
    {
      _reservedClassName = params[0];
    }

    boolean result = super.invoke(context);

    // The result is null when the builder fails or no model was created; the model is then dropped
    // so that it is not kept between runs.
    _lastFrameName = (result && _model != null) ? _model.getQualifiedClassName() : null;

    // Release the model
    _model = null;

    return result;
  }

  public String getResult()
  {
    return _lastFrameName;
  }
}
