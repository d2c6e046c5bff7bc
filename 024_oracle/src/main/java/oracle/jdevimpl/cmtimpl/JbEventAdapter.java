package oracle.jdevimpl.cmtimpl;

import com.github.javaparser.StaticJavaParser;
import com.github.javaparser.ast.body.MethodDeclaration;
import com.github.javaparser.ast.body.TypeDeclaration;

import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.jdeveloper.cmt.CmtEvent;

/**
 * How a subcomponent's listener of one event set reaches the designed class: the listener is
 * registered in the init method and each of its events calls a handler method of the designed
 * class. There is one adapter per subcomponent and event set.
 */
abstract class JbEventAdapter
{
  final JbSubcomponent subcomponent;
  final JbEventSet eventSet;

  JbEventAdapter(JbSubcomponent subcomponent, JbEventSet eventSet)
  {
    this.subcomponent = subcomponent;
    this.eventSet = eventSet;
  }

  /** The adapter of the set: a listener written as an anonymous class in the init method. */
  static JbEventAdapter newEventAdapter(JbSubcomponent sub, JbEventSet set, JbPropertySetting setting)
  {
    return new JbInnerEventAdapter(sub, set, setting);
  }

  /**
   * Adds the handler method of the event to the designed class, taking the event's parameters,
   * unless the class has a method of that name already.
   */
  void generateStub(CmtEvent event, String handlerName)
  {
    if (handlerName == null)
      return;
    SourceClass outer = (SourceClass)subcomponent.getOuterComponent().getType();
    TypeDeclaration<?> decl = outer.getTypeDeclaration();
    if (!decl.getMethodsByName(handlerName).isEmpty())
      return;
    StringBuilder params = new StringBuilder();
    JavaType[] types = ((JbEvent)event).getListenerMethod().getParameterTypes();
    for (int i = 0; i < types.length; i++)
      params.append(i > 0 ? ", " : "").append(types[i].getQualifiedName()).append(" e").append(i > 0 ? "" + i : "");
    MethodDeclaration method = StaticJavaParser.parseMethodDeclaration("void " + handlerName + "(" + params + ")\n{\n}");
    decl.addMember(method);
  }

  /** Removes what the adapter added to the source besides the registration. */
  abstract void removeAdapterClass();
}
