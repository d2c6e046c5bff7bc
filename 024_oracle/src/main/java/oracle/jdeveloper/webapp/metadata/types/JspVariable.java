package oracle.jdeveloper.webapp.metadata.types;

import java.util.Set;

import oracle.jdeveloper.el.Property;

/**
 * An EL variable a JSP declares (a JspVariableGatherer finds it in the page): its property (name
 * and type), the scope it lives in (page, request, session, application: 0 to 3), whether it is
 * added (operator 0) or removed (1) there, and, when its properties are known rather than given
 * by a class, the variables it holds.
 */
public abstract class JspVariable
{
  public abstract Property getProperty();

  public abstract int getScope();

  public abstract int getOperator();

  /** The variables the variable holds; null when its class gives its properties. */
  public abstract Set getChildrenVariables();
}
