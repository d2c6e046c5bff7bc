// Generates an entity's primary key class: serializable, with a public no-argument constructor, an equals that compares the key fields (the "areEqual" form the primary key engine keeps in step with the fields it adds) and a hashCode.
package oracle.jdevimpl.ejb.codegen;

import java.lang.reflect.Modifier;
import java.util.List;

import oracle.jdeveloper.ejb.EjbGenerator;
import oracle.jdeveloper.ejb.EntityEngine;
import oracle.jdeveloper.engine.EngineException;
import oracle.jdeveloper.engine.MethodInfo;

public class EjbPkGenerator extends JavaClassGenerator
{
  /** The key class of a new entity bean, as its generator names it. */
  public EjbPkGenerator(EjbGenerator ejbGenerator)
  {
    super(ejbGenerator.getContext());
    setName(ejbGenerator.getPKClass());
  }

  /** The key class the entity's descriptor names. */
  public EjbPkGenerator(EntityEngine entityEngine)
  {
    this(entityEngine, entityEngine.getEntity().getPrimKeyClass());
  }

  public EjbPkGenerator(EntityEngine entityEngine, String pkClass)
  {
    super(entityEngine.getProject());
    setName(pkClass);
  }

  protected void code()
    throws EngineException
  {
    super.code();
    addInterface("java.io.Serializable");
    List methods = getSourceClass().getSourceMethods();
    String other = "other" + shortName;

    MethodInfo equals = new MethodInfo("boolean", "equals", Modifier.PUBLIC);
    equals.addParameter("Object", "other");
    methods.add(equals.createSourceMethod(getSourceFile(),
      "if (other instanceof " + shortName + ")\n    {\n" +
      "      final " + shortName + " " + other + " = (" + shortName + ")other;\n" +
      "      final boolean areEqual = true;\n" +
      "      return areEqual;\n    }\n    return false;"));

    MethodInfo hashCode = new MethodInfo("int", "hashCode", Modifier.PUBLIC);
    methods.add(hashCode.createSourceMethod(getSourceFile(),
      "return super.hashCode();"));
  }
}
