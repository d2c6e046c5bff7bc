package oracle.jdevimpl.cmtimpl;

import com.github.javaparser.ast.expr.Expression;
import com.github.javaparser.ast.expr.MethodCallExpr;
import com.github.javaparser.ast.expr.ObjectCreationExpr;

/**
 * An event adapter written as an anonymous listener class in the registration itself:
 * <code>b.addActionListener(new ActionListener() { ... });</code>. Removing the registration
 * removes the class with it.
 */
final class JbInnerEventAdapter extends JbEventAdapter
{
  final JbPropertySetting setting;

  JbInnerEventAdapter(JbSubcomponent subcomponent, JbEventSet eventSet, JbPropertySetting setting)
  {
    super(subcomponent, eventSet);
    this.setting = setting;
  }

  /** The anonymous listener class a registration passes, or null for another argument. */
  static ObjectCreationExpr getAnonymousClass(JbPropertySetting setting)
  {
    if (setting == null)
      return null;
    MethodCallExpr call = ((JbMethodCall)setting.getMethodCall()).getCall();
    if (call.getArguments().isEmpty())
      return null;
    Expression arg = call.getArgument(0);
    if (arg instanceof ObjectCreationExpr && ((ObjectCreationExpr)arg).getAnonymousClassBody().isPresent())
      return (ObjectCreationExpr)arg;
    return null;
  }

  /** The anonymous class lives in the registration: nothing else to remove. */
  void removeAdapterClass()
  {
  }
}
