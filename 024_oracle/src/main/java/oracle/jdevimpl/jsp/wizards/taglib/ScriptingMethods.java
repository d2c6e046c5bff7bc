/*
 * Generates the source of a TEI class's getVariableInfo(TagData) method from a TlScriptingVar
 * model. addMethods fills a new class: it declares a local list named vars, calls one builder,
 * adds the return, then adds isValid. updateMethods instead appends to the getVariableInfo an
 * existing class already has. The model's howDetermined value picks the builder: 0 for a fixed
 * name, 1 for a name read from a tag attribute, and any other value for a generated helper method.
 * Each builder copies the model values into the shared fields, then emits code text through
 * SourceUtils that calls vars.add, so vars must already be declared.
 */
package oracle.jdevimpl.jsp.wizards.taglib;

import java.util.List;

import oracle.ide.Context;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.doc.SourceDocComment;
import oracle.jdeveloper.java.util.SourceUtils;

/**
 * This class is used to add the  methods to the TEI 
 * java source file.
 */
final class ScriptingMethods
{
    private Context _context;
    private TlScriptingVar _model;

    /**
     * Scratch values for the builder now running; every builder overwrites them from the model
     * before use, so they hold nothing between calls.
     */
    private String _varName;
    private String _varType;
    private String _scope;
    private String _declaredVariable;
    private String _value;
    private boolean _newDeclaration;

    /** Creates a new instance of ScriptingMethods */
    public ScriptingMethods(Context context, TlScriptingVar model)
    { 
        setContext(context);
        setModel(model);
    }

    /**
     * cls must already declare getVariableInfo, since the first method of that name from the
     * iterator is taken without a check for an empty result.
     */
    protected final SourceMethod updateMethods(SourceClass cls)
    {
        // Get the getVariableInfo.
        SourceMethod method = (SourceMethod)cls.getMethods("getVariableInfo").iterator().next();

        if(method != null)
        {
            // Add the declaration of the scripting variables
            // based on the current model.
            if(getModel().getHowDetermined() == 0)
                _buildFixedMethod(method);
            else
            {
                // Remove the return statement so that we can reinsert at the end of the 
                // method.
                List codeElements = method.getBlock().getCodeElements();
                Object returnStatement = codeElements.remove(codeElements.size()-1);
                if (getModel().getHowDetermined() == 1)
                    _buildAttributeMethod(method);
                else
                    _buildOtherMethod(method, cls);
                codeElements.add(returnStatement);
            }
        }

        return method;
    }

    /**
     * Steps run in this order: signature, doc comment, vars declaration, model-specific
     * statements, return, then the isValid method.
     */
    protected final void addMethods(SourceClass cls)
    {
        // Add the getVariableInfo method
        SourceMethod method = SourceUtils.addMethod(cls, "VariableInfo[]", "getVariableInfo", 
            1);

        SourceUtils.addMethodParameter(method, "TagData", "data");
        
        {
            String commentText = "This method is called to set up the scripting variables for this tag.";
            
            SourceUtils.addDocComment(method, commentText);
        }    

        // Add the declaration of the list variable
        SourceBlock block = method.getBlock();
        // Must come before the builder call, because every builder emits vars.add(...) statements
        // that use this list.
        SourceUtils.addLocalVariableDeclaration(block, "ArrayList", "vars", "new ArrayList();" );
        SourceUtils.addBlankLine(block);

        // Add the declaration of the scripting variables
        // based on the current model.
        if(getModel().getHowDetermined() == 0)
            _buildFixedMethod(method);
        else if (getModel().getHowDetermined() == 1)
            _buildAttributeMethod(method);
        else
            _buildOtherMethod(method, cls);

        // If no variable is added at run time, for example when an attribute is null, the empty
        // list gives an empty VariableInfo array.
        SourceUtils.addReturn(block, "(VariableInfo[])vars.toArray( new VariableInfo[0] )");

        // Add the isValid method
        SourceMethod isValidMethod = SourceUtils.addMethod(cls, "boolean", "isValid", 1);

        SourceUtils.addMethodParameter(isValidMethod, "TagData", "data");

        {
            String commentText = "This method is called to verify that the attributes are valid. ";
            
            SourceDocComment comm = SourceUtils.addDocComment(isValidMethod, commentText);
            SourceUtils.addDocTag(comm, "@return", "true or false");
        }

        // The generated isValid accepts every TagData by returning true.
        SourceUtils.addReturn(isValidMethod.getBlock(), "true");
    }

    /**
     * Example: name count, type int, scope NESTED and new declaration true give VariableInfo
     * count_Var = new VariableInfo("count", "int", true, VariableInfo.NESTED); followed by
     * vars.add(count_Var);, with each argument on its own line.
     */
    private final void _buildFixedMethod(SourceMethod method)
    {
        _varName = getModel().getVariableName();
        _varType = getModel().getVariableType();
        // The scope string is used as a VariableInfo constant name, so it must be one of the names
        // ScriptingPnl offers.
        _scope = "VariableInfo."+getModel().getScope();
        _declaredVariable = _varName+"_Var";
        _newDeclaration = getModel().getNewDeclaration();

        // Add the declaration of the scripting variables
        SourceBlock block = method.getBlock();

        // Removes the last element and re-adds it after the new lines. Under updateMethods that
        // element is the existing return. Under addMethods the return is not added yet, so
        // whatever is last at that point is moved behind the new statements.
        List codeElements = block.getCodeElements();
        // Remove the return statement so that we can reinsert at the end of the 
        // method.

        Object returnStatement = codeElements.remove(codeElements.size()-1);

        // Prepare the new variable initialization
        String initializer = "new VariableInfo(" + "\"" + _varName + "\",\n" +
                                 "\"" + _varType + "\",\n" +
                                 _newDeclaration + ",\n" +
                                 _scope + ");";

        SourceUtils.addLocalVariableDeclaration(block, "VariableInfo", _declaredVariable, initializer);
        SourceUtils.addBlankLine(block);

        SourceUtils.addExpressionStatement(block, "vars.add("+_declaredVariable+");");
        codeElements.add(returnStatement);
    }

    /**
     * Example: attribute id gives String id_Value = data.getAttributeString("id"); if (id_Value ==
     * null ) {} else { VariableInfo id_attrVar = new VariableInfo(id_Value, "int", true,
     * VariableInfo.NESTED); vars.add(id_attrVar); }. At run time the attribute value becomes the
     * variable name.
     */
    private final void _buildAttributeMethod(SourceMethod method)
    {
        // Get the currently selected attribute and create a value variable
        String attribute = getModel().getAttribute();
        String attributeValue = attribute + "_Value";

        _varName = getModel().getVariableName();
        _varType = getModel().getVariableType();
        _scope = new StringBuffer("VariableInfo.").append(getModel().getScope()).toString();
        // The local name comes from the attribute rather than the variable name, because the
        // variable name is only known at run time.
        _declaredVariable = attribute + "_attrVar";
        _newDeclaration = getModel().getNewDeclaration();

        // Build the code
        SourceBlock block = method.getBlock();
            
        // Add the local variable holding the attribute value
        SourceUtils.addLocalVariableDeclaration(block, "String", attributeValue, 
            new StringBuffer("data.getAttributeString(\"").append(attribute).append("\");").toString());

        // Add the if body
        SourceFactory factory = SourceUtils.getFactory(block);
        // The if branch stays empty, so a missing attribute adds no variable.
        SourceBlock ifBlock = factory.createBlock();
        SourceBlock elseBlock = factory.createBlock();

        String initializer = "new VariableInfo("+attributeValue+",\""+_varType+"\","+
                    _newDeclaration+","+_scope+");";
        SourceUtils.addLocalVariableDeclaration(elseBlock, "VariableInfo", _declaredVariable, initializer);
        SourceUtils.addExpressionStatement(elseBlock, "vars.add("+_declaredVariable+");");

        // Add the if statement
        SourceUtils.addIfElseStatement(block, attributeValue+" == null ", ifBlock, elseBlock);
    }

    /**
     * Example: name x adds a helper createOtherVariable_x_Var() that declares String variableName
     * = "x", builds VariableInfo x_Var from it and returns it. getVariableInfo then gets
     * VariableInfo x_Var = createOtherVariable_x_Var(); and if (x_Var != null ) vars.add(x_Var);.
     */
    private final void _buildOtherMethod(SourceMethod method, SourceClass cls)
    {
        _varName = getModel().getVariableName();
        _declaredVariable = _varName+"_Var";
        _varType = getModel().getVariableType();
        _scope = new StringBuffer("VariableInfo.").append(getModel().getScope()).toString();
        _newDeclaration = getModel().getNewDeclaration();

        // The helper's name includes the declared variable name, so helpers for different variable
        // names get different method names.
        String methodName = new StringBuffer("createOtherVariable_").append(_declaredVariable).toString();

        SourceMethod subMethod = SourceUtils.addMethod(cls, "VariableInfo", methodName, 1);

        SourceBlock block = subMethod.getBlock();

        SourceUtils.addLocalVariableDeclaration(block, "String", "variableName", 
            "\""+_varName+"\"");

        String initializer = "new VariableInfo(variableName,\""+_varType+"\","+
                    _newDeclaration+","+_scope+");";

        SourceUtils.addLocalVariableDeclaration(block, "VariableInfo", _declaredVariable, 
            initializer);

        SourceUtils.addReturn(block, _declaredVariable);

        SourceBlock methodBlock = method.getBlock();

        SourceUtils.addLocalVariableDeclaration(methodBlock, "VariableInfo", _declaredVariable, 
            methodName+"();");

        SourceFactory factory = SourceUtils.getFactory(block);
        SourceBlock ifBlock = factory.createBlock();

        SourceUtils.addExpressionStatement(ifBlock, "vars.add("+_declaredVariable+");");

        // Add the if statement
        SourceUtils.addIfStatement(methodBlock, _declaredVariable+" != null ", ifBlock);
    }

    public void setContext(Context context)
    {
        _context = context;    
    }
    public Context getContext()
    {
        return _context;    
    }    
   
    /**
     * Set the model for this wizard
     */
    public void setModel(TlScriptingVar model)
    {
        _model = model;
    }    
   
    /**
     * Get the model for this wizard
     */
    public TlScriptingVar getModel()
    {
        return _model;
    }    
}
