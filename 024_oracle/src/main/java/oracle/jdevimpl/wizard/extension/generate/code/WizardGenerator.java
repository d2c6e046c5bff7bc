package oracle.jdevimpl.wizard.extension.generate.code;

import static oracle.jdevimpl.wizard.extension.generate.code.GeneratorUtils.*;

import java.lang.reflect.Modifier;

import oracle.ide.wizard.Wizard;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdevimpl.wizard.extension.ExtensionUtil;
import oracle.jdevimpl.wizard.extension.model.Model;

/**
 * Generate Wizard Source Code (oracle.ide.wizard.Wizard). The generated code includes: <br>      
 * <ol>
 * <li>classes, fields and methods of Wizard interface.</li>
 * </ol>
 *
 * The generated class implements the following methods of oracle.ide.wizard.Wizard: 
 * getName(); getMenuLabel(); getMenuSpecification(); invoke(); isAvailable(); toString(); getIcon()   
 *
 */
public final class WizardGenerator extends BaseGenerator implements Generator
{  
    /**
     * Holds the fully qualified name of the Wizard interface. It is set by init(), which the
     * constructor calls.
     */
    private String CLASS_NAME;
    
    void init() 
    {
        CLASS_NAME = Wizard.class.getName();
    }

    /**
	 * Generate class header code.
	 *
	 * @param  mgr      Java source generator instance.
	 * @param  file     Wizard source file.
	 * @param  cls      Wizard class.
	 * @param  model 	Model, containing all wizard specification info.
	 *
	 */
    public boolean generateClassHeader(final JavaManager mgr, final SourceFile file, final SourceClass cls, Model model)
    {
        return true;
    }

	/**
	 * Generate class method code.
	 *
	 * @param  mgr      Java source generator instance.
	 * @param  file     Wizard source file.
	 * @param  cls      Wizard class.
	 * @param  mthd 	The method to be implemented by the generator.
	 * @param  retType 	Return type.
	 * @param  methodName  Name of the method.
	 * @param  model 	Model, containing all wizard specification info.
	 *
	 * @return <code>false</code> if the method is not handled by this generator.
	 */
    public boolean generateMethod(final JavaManager mgr, final SourceFile file, final SourceClass cls, final SourceMethod mthd, final SourceTypeReference retType, final String methodName, Model model)
    {
        final SourceBlock block = mthd.getBlock();
        // Dispatch is by method name only. Names not listed return false so the method is left for
        // other handling.
        if (methodName.equals("getName"))
        {
            // Generates a string literal, for example class name "MyWizard" gives return
            // "MyWizard";. The name is placed between the quotes without escaping.
            addReturn(file, block, new StringBuffer().append("\"").append(model.getClassName()).append("\"").toString());
        }
        else if (methodName.equals("getMenuLabel"))
        {
            addReturn(file, block, "null");
        }
        else if (methodName.equals("getMenuSpecification"))
        {
            addReturn(file, block, "null");
        }
        else if (methodName.equals("invoke"))
        {
            // Assumes invoke has at least two parameters; getMethodParameter returns null
            // otherwise and setName would throw.
            getMethodParameter(mthd, 0).setName("context");
            getMethodParameter(mthd, 1).setName("params");
            // invoke's generated body calls the new execute method with no arguments, then returns
            // true.
            final SourceMethod execMethod = addExecuteMethod(file, cls, model);

            addMethodCallStatement(file, block, null, execMethod.getName(), (String[])null);
            addReturn(file, block, "true");
        }
        else if (methodName.equals("isAvailable"))
        {
            // Assumes isAvailable has at least one parameter.
            final SourceVariable param = getMethodParameter(mthd, 0);
            param.setName("context");
            addReturn(file, block, "true");
        }
        else if (methodName.equals("toString"))
        {
            addReturn(file, block, "getName()");
        }
        else if (methodName.equals("getIcon"))
        {
            // The ImageIcon import is needed because the generated code writes "new
            // ImageIcon(url)" by simple name. The URL and Icon types are written fully qualified.
            addImport(file, "java.net.URL");
            addImport(file, "javax.swing.ImageIcon");
            addField(file, cls, "javax.swing.Icon", "_icon",  Modifier.PRIVATE, null);
            
            final SourceFactory factory = file.getFactory();
            final SourceBlock ifBlock1 = factory.createBlock();
            // The generated body has this shape: if (_icon == null) { java.net.URL url =
            // getClass().getResource("name"); if (url != null) { _icon = new ImageIcon(url); } }
            // return _icon;
            addIfStatement(file, block, "_icon == null", ifBlock1);
            
            // Only the file name is used, so getResource resolves it relative to the generated
            // class's package.
            final String resource = ExtensionUtil.getFileName(model.getWizardIcon());
            addLocalVariableDeclaration(file, ifBlock1,
                                        "java.net.URL", "url", 
                                        new StringBuffer().append("getClass().getResource( \"").
                                                append(resource).
                                                append("\")").toString());
            
            final SourceBlock ifBlock2 = factory.createBlock();
            addIfStatement(file, ifBlock1, "url != null", ifBlock2);
            // If the resource is missing, _icon stays null. The generated getIcon then returns
            // null and tries again on the next call.
            addAssignStatement(file, ifBlock2, "_icon", "new ImageIcon(url)");
        
            addReturn(file, block, "_icon");
        }
        else
        {
            return false;
        }
        return true;
    }

    public WizardGenerator()
    {
        init();
    }
}
