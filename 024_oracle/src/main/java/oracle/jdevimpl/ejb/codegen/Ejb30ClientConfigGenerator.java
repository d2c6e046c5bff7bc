/*
 * Generates a configuration class without a default constructor whose public static getClassList
 * method returns a Vector of entity bean class names. The names come from the project and each of
 * its dependencies that resolve to a project, taking modules whose version id is 4 and beans of
 * type 2, each class listed once.
 */
package oracle.jdevimpl.ejb.codegen;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.ide.model.DependencyConfiguration;
import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.ejb.EjbEngine;
import oracle.jdeveloper.ejb.EjbModuleEngine;
import oracle.jdeveloper.engine.EngineException;
import oracle.jdeveloper.engine.EngineUtils;
import oracle.jdeveloper.engine.MethodInfo;
import oracle.jdeveloper.library.ProjectLibrary;

/**
 * Java source code generator for the Client Config class for EJB container.
 */
public class Ejb30ClientConfigGenerator extends JavaClassGenerator {

  public  Ejb30ClientConfigGenerator(Project project, String configClass)
  {
    super(project);
    setName(configClass);
    setGenDefaultConstructor(false);
  }

  /**
   * Returns false, so any existing class is not preserved during generation.
   */
  protected boolean preserveExistingClasses() {
    return false;
  }

  protected void code() throws EngineException {
    super.code();
    _genGetClassList();
  }

  /**
   * Implements the getClassList client method.
   */
  private void _genGetClassList() {
    SourceFactory factory = getFactory();
    SourceFile    srcFile = getSourceFile();
    SourceClass   srcClass = getSourceClass();
    SourceBlock   srcBlock = factory.createBlock();
    List          elems = srcBlock.getCodeElements();
    // Needed because the local declaration uses the short name Vector.
    EngineUtils.addImport("java.util.Vector", srcFile);
    
    // Implementation
    elems.add(factory.createLocalVariableDeclaration(Modifier.FINAL, factory.createType("Vector"), "classes", factory.createExpression("new Vector()")));
    
    // Deduplicates class names across projects, so a class found in two dependent projects is
    // added once.
    Set ejbClassSet = new HashSet();
    
    StringBuffer strBuf = new StringBuffer();
    // The generating project comes first, followed by all of its dependencies.
    List projList = new ArrayList();
    projList.add(_project);
    DependencyConfiguration dependencyConfiguration = DependencyConfiguration.getInstance(_project);
    List depList = dependencyConfiguration.getAllDependenciesList();
    if (depList != null) {
      projList.addAll(depList);
    }

    for (Iterator children = projList.iterator(); children.hasNext(); ) {
      EjbModuleEngine eme;
      Object obj = children.next();
      // A project library is resolved to its source project; dependencies of any other kind are
      // skipped.
      if (obj instanceof ProjectLibrary) {
        eme = EjbAppManager.getEjbModuleEngine((Project) ((ProjectLibrary) obj).getSource());
      } else if (obj instanceof Project) {
        eme = EjbAppManager.getEjbModuleEngine((Project) obj);
      } else {
        continue;
      }
      // Modules whose version id is not 4 add no classes.
      if (eme.getEjbVersionId() == 4) {
        // Only entity beans are added to the class list.
        for (Iterator iter = eme.getEjbEngines().iterator(); iter.hasNext(); ) {
          EjbEngine ejbEngine = (EjbEngine) iter.next();
          if (ejbEngine.getEjbType() == 2) {
            String ejbClass = ejbEngine.getEjbClass();
            if (ejbClassSet.add(ejbClass)) {
              strBuf.setLength(0);
              strBuf.append("classes.add(\"");
              strBuf.append(ejbClass);
              strBuf.append("\");");
              // For the class "com.acme.Emp" this emits the statement classes.add("com.acme.Emp");
              elems.add(factory.createStatement(strBuf.toString()));
            }
          }
        }
      }
    }

    // Added after every add statement so the method body ends with the return.
    elems.add(factory.createStatement("return classes;"));

    // Add the getClassList method.
    MethodInfo mi = new MethodInfo();
    // Declares the method as public static java.util.Collection getClassList() with the built
    // block as its body.
    mi.name = "getClassList";         
    mi.type = "java.util.Collection"; 
    mi.modifiers = Modifier.PUBLIC | Modifier.STATIC;   
    srcClass.getSourceMethods().add(mi.createSourceMethod(srcFile, srcBlock));
  }
}
