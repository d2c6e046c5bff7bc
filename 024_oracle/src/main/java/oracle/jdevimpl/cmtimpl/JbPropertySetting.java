package oracle.jdevimpl.cmtimpl;

import oracle.jdeveloper.cmt.CmtMethodCall;
import oracle.jdeveloper.cmt.CmtProperty;
import oracle.jdeveloper.cmt.CmtPropertySetting;
import oracle.jdeveloper.cmt.CmtSubcomponent;
import oracle.jdeveloper.cmt.CmtValue;

/**
 * A setting of a property in the init method: the setter call (<code>jButton1.setText("OK");</code>)
 * whose one argument is the value.
 */
final class JbPropertySetting implements CmtPropertySetting
{
  private final CmtProperty property;
  private final JbMethodCall call;

  JbPropertySetting(CmtProperty property, JbMethodCall call)
  {
    this.property = property;
    this.call = call;
  }

  public CmtProperty getProperty()
  {
    return property;
  }

  public CmtSubcomponent getSubcomponent()
  {
    return call.getSubcomponent();
  }

  public String getValueSource()
  {
    CmtValue[] args = call.getArguments();
    return (args.length > 0) ? args[0].getText() : null;
  }

  /** A listener registration is the pseudo-property of its event set ("action&lt;es&gt;"). */
  public boolean isEventSetting()
  {
    return property.getName().endsWith("<es>");
  }

  public CmtMethodCall getMethodCall()
  {
    return call;
  }

  public String toString()
  {
    return call.toString();
  }
}
