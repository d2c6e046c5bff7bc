package oracle.jdevimpl.uieditor.uicanvas;

import oracle.jdeveloper.cmt.CmtComponentSource;
import oracle.jdeveloper.cmt.CmtComponents;
import oracle.jdeveloper.cmt.CmtException;
import oracle.jdeveloper.cmt.CmtMethodCall;
import oracle.jdeveloper.cmt.CmtValue;

/**
 * An add call of the init method (add, addTab, addSeparator): the container it is made on and
 * the subcomponent it adds (none for addSeparator).
 */
final class NodeAddCall
{
  private final CmtMethodCall call;
  private final Object container;
  private final Object containee;

  /** Throws CmtException when an add or addTab call adds no subcomponent of the class. */
  NodeAddCall(CmtMethodCall call, CmtComponentSource outer, CmtComponents manager) throws CmtException
  {
    this.call = call;
    this.container = (call.getSubcomponent() != null) ? call.getSubcomponent() : outer.getSubcomponent("this");
    Object added = null;
    CmtValue[] args = call.getArguments();
    for (int i = 0; i < args.length && added == null; i++)
      added = args[i].getSubcomponent();
    if (added == null && !NodeMemento.ADD_SEPARATOR_NAME.equals(call.getMethodName()))
      throw new CmtException(call.getMethodName() + ": no component of the class is added");
    this.containee = added;
  }

  /** The call as written: "add(jButton1, null)". */
  String getValueText()
  {
    StringBuffer sb = new StringBuffer(call.getMethodName()).append('(');
    CmtValue[] args = call.getArguments();
    for (int i = 0; i < args.length; i++)
      sb.append((i > 0) ? ", " : "").append(args[i].getText());
    return sb.append(')').toString();
  }

  Object getContainer()
  {
    return container;
  }

  Object getContainee()
  {
    return containee;
  }
}
