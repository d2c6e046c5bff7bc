/*
 * Defines the "convert-for" transform, which rewrites a classic for statement as an enhanced for
 * loop when ConvertForHelper accepts it. apply builds the loop variable from the element
 * declaration's type and name and an expression from the collection text. It then removes that
 * declaration from the body and moves the body into the new statement, which replaces the old one.
 * For example, for (int i = 0; i < list.size(); i++) { String s = (String) list.get(i); use(s); }
 * becomes for (String s : list) { use(s); }.
 */
package oracle.jdevimpl.audit.java;

import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceLocalVariableDeclaration;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceForStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceStatement;
import oracle.jdeveloper.audit.java.JavaTransformAdapter;
import oracle.jdeveloper.audit.java.JavaTransformContext;
import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.transform.Transform;

public class ConvertForTransform extends Transform
{

    /**
     * Creates a new ConvertForTransform.
     */
    public ConvertForTransform()
    {
        // Registers the "convert-for" identifier with a localizer built from the bundle class that
        // is looked up by name.
        super(new JavaTransformAdapter(),
              "convert-for",
              Localizer.instance(assistAnalyzerBundleClass()));
    }

    public void apply(final JavaTransformContext context,
                      final SourceForStatement construct)
    {

      ConvertForHelper helper = new ConvertForHelper();

      // When analysis fails the statement is left untouched.
      if (helper.analyze(construct))
      {

        SourceFile sourceFile =
          context.getSourceFile();

        SourceFactory factory =
          context.getSourceFactory();

        SourceTypeReference sourceType =
          helper.getSourceType();

        // The type reference is cloned because the declaration that owns it is removed below.
        SourceTypeReference dupSourceType =
          (SourceTypeReference)sourceType.cloneSelf(sourceFile);

        String variableName = helper.getVariableName();

        SourceLocalVariable loopVariable =
          factory.createLocalVariable(dupSourceType,
                                      variableName);

        String collectionName =
          helper.getCollectionName();

        // The collection is rebuilt from its source text, which the helper has checked contains no
        // '('.
        SourceExpression collection =
          factory.createExpression(collectionName);

        SourceLocalVariableDeclaration sourceLocalsDeclaration =
          helper.getSourceLocalVariableDeclaration();

        // Removes the old element declaration from the body, since the new loop header declares
        // that variable.
        sourceLocalsDeclaration.removeSelf();

        SourceStatement primaryClause =
          construct.getPrimaryClause();

        // The body is detached from the old statement before it is passed into the new one.
        primaryClause.removeSelf();

        SourceForStatement forEnhancedStatement =
          factory.createForEnhancedStatement(loopVariable,
                                             collection,
                                             primaryClause);

        construct.replaceSelf(forEnhancedStatement);

      }

    }

    private static Class assistAnalyzerBundleClassCache;


    /**
     * The bundle class is looked up once and then kept in the static cache.
     */
    private static Class assistAnalyzerBundleClass()
    {

        Class cls = assistAnalyzerBundleClassCache;
        if (cls == null) {
            cls = classForName("oracle.jdevimpl.audit.java.AssistAnalyzerBundle");
            assistAnalyzerBundleClassCache = cls;
        }
        return cls;

    }
    
    
    /**
     * Converts ClassNotFoundException into NoClassDefFoundError so the constructor chain need not
     * declare it.
     */
    static Class classForName(String name)
    {

        try
        {
            return Class.forName(name);
        }
        catch (final ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }

    }


}
