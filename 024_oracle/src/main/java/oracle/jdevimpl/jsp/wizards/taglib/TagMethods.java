/*
 * Static helpers that insert tag handler members into a SourceClass through SourceUtils and a
 * SourceFactory. They cover lifecycle methods whose return expression is passed in as text,
 * property setter and getter pairs with backing fields, and member sets for body tags, simple
 * tags, TryCatchFinally and parent lookup. Each helper adds its members to the given class as a
 * side effect, and some return the new method so callers can extend it. Accessor names come from
 * upper-casing the first letter of the variable name, so an empty name throws. The class holds no
 * state and cannot be instantiated.
 */
package oracle.jdevimpl.jsp.wizards.taglib;

import java.lang.reflect.Modifier;

import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFieldDeclaration;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.doc.SourceDocComment;
import oracle.jdeveloper.java.util.SourceUtils;

/**
 * This class handles adding of generic methods to a tag class.
 */
public final class TagMethods
{
  
    /**
     * Builds the method body with the factory before creating the method, then adds the method to
     * the class. strReturn is expression text, for example "SKIP_BODY" yields "return SKIP_BODY;".
     */
    public static SourceMethod getStartTagMethod (final SourceClass cls, final String strReturn, boolean isClassNotInterface)
{
	SourceFactory factory = cls.getOwningSourceFile().getFactory();
 
 SourceBlock mainBlock = factory.createBlock();
	
    // Only when the flag is set does a try block declaring out from pageContext.getOut(), with a
    // catch that prints the stack trace, come before the return.
    if (isClassNotInterface)  {
	    SourceBlock tryBlock  = factory.createBlock();
	    factory.createLocalVariableDeclaration
	    	(factory.createType("JspWriter"),"out", factory.createExpressionFromText("pageContext.getOut();")).addSelf(tryBlock);
		
	    
	    SourceBlock catchBlock = factory.createBlock();  
	    factory.createStatementFromText("e.printStackTrace();").addSelf(catchBlock);  
	    
	    factory.createTryCatchStatement(
	    factory.createBlockStatement(tryBlock),
	    factory.createLocalVariable(factory.createType("Exception"),"e"),
	    factory.createBlockStatement(catchBlock)).addSelf(mainBlock);            
    }
    // Added last, so the return follows the try statement in the block.
    factory.createReturnStatement(factory.createExpressionFromText(strReturn)).addSelf(mainBlock);
    
    // primitive int return type
    final SourceMethod method = factory.createMethod(
    factory.createType((byte) 4),
    "doStartTag",
    null,
    factory.createThrowsClause(factory.createType("JspException")),
    mainBlock
    ); 
   
    method .setModifiers( Modifier.PUBLIC  );
    final SourceDocComment  comment = SourceUtils.addDocComment(method, "Method called at start of tag.");
    // The @return tag repeats the return expression text.
    factory.createDocBlockTag(factory.createDocTagName("@return"), factory.createDocDescription(factory.createDocTextFragment(strReturn))).addSelf(comment);
    // Unlike the SourceUtils.addMethod helpers, this method is not part of the class until it is
    // added here.
    cls.getSourceMethods().add(method); 
    return method;
}

 
  /**
   * Unlike doStartTag, no throws clause is added.
   */
  public static SourceMethod getEndTagMethod( final SourceClass cls,
                                             final String strReturn )
  {
    final SourceMethod method = SourceUtils.addMethod( cls,"int", "doEndTag", Modifier.PUBLIC  );
    final SourceDocComment  newComment = SourceUtils.addDocComment(method, "Method called at end of tag.");
    SourceUtils.addDocTag(newComment, "@return", strReturn);       
    SourceUtils.addReturn( method.getBlock(), strReturn );
    SourceUtils.addBlankLine( method, true );
    return method;
  }


  /**
   * The body is left empty apart from a blank line.
   */
  public static SourceMethod addReleaseMethod( final SourceClass cls )
  {
    final SourceMethod method = SourceUtils.addMethod( cls,"void", "release", Modifier.PUBLIC  ) ;
    SourceUtils.addDocComment( method,"Release all data kept by the tag at this time." );
    SourceUtils.addBlankLine( method, true );
    return method;
  }


/**
 * doInitBody is added only for a 1.2 or later TLD. The bodyContent accessors and protected field
 * are added after the parent, pageContext and release members.
 */
public static void addBodyTagInformation( final SourceClass cls )
{
  addParentMethods( cls );
  addPageContextMethods( cls );
  addReleaseMethod( cls );

  if ( TagWizard.IS_12_TLD ) {
    final SourceMethod method = SourceUtils.addMethod( cls,"void", "doInitBody", Modifier.PUBLIC  );    
    SourceUtils.addDocComment( method, "method is only invoked if doStartTag() returns EVAL_BODY_BUFFERED" );
    SourceUtils.addBlankLine( method, true );
  }

  addAttributeWithComments( cls, "bodyContent", "BodyContent", "set the BodyContent", "get the BodyContent" );
  addField( cls, "bodyContent", "BodyContent", null, "body content for this tag", Modifier.PROTECTED  );
}


/**
 * Both methods get empty bodies; doCatch declares Throwable so generated code may rethrow.
 */
public static void addTryCatchFinally( final SourceClass cls )
{
  SourceMethod method = SourceUtils.addMethod( cls,"void", "doCatch", Modifier.PUBLIC  );
  SourceUtils.addMethodParameter( method, "Throwable", "throwable" );
  SourceUtils.addThrows( method, "Throwable" );
  SourceUtils.addDocComment( method, "Called by the container if the element's body or any of doStartTag(), \ndoEndTag(), doInitBody(), or doAfterBody() throws a Throwable. The \nmethod can rethrow the Throwable, or a different exception, after handling the problem." );
  SourceUtils.addBlankLine( method, true );

  method = SourceUtils.addMethod( cls,"void", "doFinally", Modifier.PUBLIC  );
  SourceUtils.addDocComment( method, "Always called by the container, after doEndTag() in case of normal \nexecution or after doCatch() in the exception case." );
  SourceUtils.addBlankLine( method, true );
}


/**
 * For pTag "OuterTag" and pTagVarName "outer", this adds a private field outer and a getOuter()
 * method. That method assigns findAncestorWithClass(this, OuterTag.class), cast to OuterTag, when
 * outer is null, and then returns outer.
 */
public static void addParentTag( final SourceClass cls, final String pTag, final String pTagVarName )
{
  addField( cls, pTagVarName, pTag, null, "contains the enclosing tag", Modifier.PRIVATE  );

  String variableName             = pTagVarName .substring( 0, 1 ) .toUpperCase();
  variableName                    = new StringBuffer() .append( variableName )
                                    .append( pTagVarName .substring( 1 ))
                                    .toString();
  final SourceMethod  pTagMethod  = SourceUtils.addMethod( cls,pTag,
    new StringBuffer() .append( "get" ) .append( variableName ) .toString(), Modifier.PUBLIC  );

  final SourceDocComment comment = SourceUtils.addDocComment( pTagMethod, new StringBuffer()
                                                .append( "get the parent tag of type " )
                                                .append( pTag ) .toString() );

  SourceUtils.addDocTag( comment, "@return", new StringBuffer() .append( "parent tag of type " )
                         .append( pTag ) .toString() );


  final SourceBlock block              = pTagMethod.getBlock();
  final SourceFactory factory	       = SourceUtils.getFactory( block );
  final SourceBlock  ifBlk             = factory.createBlock();

  SourceUtils.addExpressionStatement( ifBlk, new StringBuffer() .append( pTagVarName )
                                      .append( " = ("   ) .append( pTag ) .append(")" )
                                      .append( "findAncestorWithClass(this, " )
                                      .append( pTag ) .append( ".class);" ) .toString() );

  // The lookup runs only while the field is still null, so later calls return the cached ancestor.
  SourceUtils.addIfStatement( block, new StringBuffer() .append( pTagVarName ) .append( " == null" ) .toString(), ifBlk );
  SourceUtils.addReturn( block, pTagVarName );
}


  /**
   * Adds setParent and getParent for type Tag plus a protected parent field they use.
   */
  public static void addParentMethods( final SourceClass cls )
  {
    addAttributeWithComments( cls, "parent", "Tag", "set the parent of this tag", "get the parent of this tag" );
    addField( cls, "parent", "Tag", null, "Contains the parent of this tag", Modifier.PROTECTED  );
  }


  /**
   * Adds setPageContext and getPageContext plus the protected pageContext field they read and
   * write.
   */
  public static void addPageContextMethods( final SourceClass cls )
  {
    addAttributeWithComments( cls, "pageContext", "PageContext", "set page context for this tag",
      "get the page context for this tag" );

    addField( cls, "pageContext", "PageContext", null, "contains the page context for this tag", Modifier.PROTECTED  );
  }


  /**
   * When bodyTag is set, the try block declares out from getPreviousOut() and bodyContent from
   * getBodyContent(). Any Exception is rethrown as a JspTagException carrying its message, which
   * is why JspException is declared.
   */
  public static SourceMethod getDoAfterBody( final SourceClass cls, final String strReturn, final boolean bodyTag )
  {
    final SourceMethod method        = SourceUtils.addMethod( cls,"int", "doAfterBody", Modifier.PUBLIC  );    
    final SourceDocComment  comment = SourceUtils.addDocComment( method, "Method is invoked after every body evaluation to control whether the body will be reevaluated or not." );
    SourceUtils.addDocTag(comment, "@return", strReturn);     
    SourceUtils.addThrows( method, "JspException" );
    final SourceBlock   block           = method.getBlock();
     
    if ( bodyTag ) {
      final SourceFactory factory	= SourceUtils.getFactory( block );
      final SourceBlock   tryBlk		= factory.createBlock();
      SourceUtils.addLocalVariableDeclaration( tryBlk,
        "JspWriter", "out", "getPreviousOut();" );

      SourceUtils.addLocalVariableDeclaration( tryBlk,
        "BodyContent", "bodyContent", "getBodyContent();" );

      final SourceBlock catchBlk = factory.createBlock();
     
      SourceUtils.addStatement( catchBlk, "throw new JspTagException( e.getMessage() );" );
      SourceUtils.addTryCatchStatement( block, tryBlk, "Exception", "e", catchBlk );
    }

    // The return always comes last, after the optional try statement.
    SourceUtils.addReturn( block, strReturn );
    SourceUtils.addBlankLine( method, true );
    return method;
  }


  /**
   * For "count" and "int", this adds setCount(int value), which assigns count, and getCount(),
   * which returns it. No field is created, and only the setter is returned.
   */
  public static SourceMethod addAttribute( final SourceClass cls, final String pVarName, final String pObjName )
  {
    String name             = pVarName .substring( 0, 1 ) .toUpperCase();
    name                    = new StringBuffer() .append( name )               .append( pVarName .substring( 1 )).toString();
    final SourceMethod setMethod     = SourceUtils.addMethod( cls,"void", new StringBuffer().append( "set" ) .append( name )   .toString(), Modifier.PUBLIC  );

    SourceUtils.addMethodParameter( setMethod, pObjName, "value" );
    SourceUtils.addExpressionStatement( setMethod.getBlock(), new StringBuffer()
                                        .append( pVarName ).append( " = value" ) .toString() );

    SourceUtils.addBlankLine( setMethod, true );
    final SourceMethod getMethod = SourceUtils.addMethod(cls,pObjName, new StringBuffer()
                                        .append( "get" )                    .append( name )
                                        .toString(),Modifier.PUBLIC);

    SourceUtils.addReturn( getMethod.getBlock(), pVarName );
    SourceUtils.addBlankLine( getMethod, true );
    return setMethod;
  }


  /**
   * Same pair as addAttribute, but each method gets a doc comment and nothing is returned.
   */
  public static void addAttributeWithComments( final SourceClass cls, final String pVarName,
    final String pObjName, final String pSetDesc, final String pGetDesc )
  {
    String name                      = pVarName .substring( 0, 1 ) .toUpperCase();
    
    name                             = new StringBuffer() .append( name )
                                       .append( pVarName .substring( 1 ))
                                       .toString();

    final SourceMethod setMethod              = SourceUtils.addMethod(cls,"void",
      new StringBuffer() .append( "set" ) .append( name ) .toString(), Modifier.PUBLIC  );

    SourceUtils.addDocComment( setMethod, pSetDesc );
    SourceUtils.addMethodParameter( setMethod, pObjName, "value" );
    SourceUtils.addExpressionStatement( setMethod.getBlock(), new StringBuffer()
                                                              .append( pVarName )
                                                              .append( " = value" )
                                                              .toString());

    SourceUtils.addBlankLine( setMethod, true );

    final SourceMethod getMethod              = SourceUtils.addMethod(cls,pObjName,
      new StringBuffer() .append( "get" ) .append( name ) .toString(), Modifier.PUBLIC  );

    SourceUtils.addDocComment( getMethod, pGetDesc );

    SourceUtils.addReturn( getMethod.getBlock(), pVarName );
    SourceUtils.addBlankLine( getMethod, true );
  }


  public static void addField( final SourceClass cls, final String pVarName,
                               final String pObjName, final String pInitStr,
                               final String pDesc, final int pAccess)
  {
    final SourceFieldDeclaration newField = SourceUtils.addField(cls,pObjName,pVarName,pAccess, pInitStr );
    // A null description skips the doc comment.
    if ( pDesc != null )
      SourceUtils.addDocComment( newField, pDesc );
  }


  /**
   * doTag is added with an empty body and no throws clause.
   */
  public static void addDoTag( final SourceClass cls )
  {
    final SourceMethod method   = SourceUtils.addMethod( cls,"void", "doTag", Modifier.PUBLIC  );
  }


  /**
   * Adds doTag, getParent and the three setters, then the private parent, jspContext and jspBody
   * fields they use. None of them get doc comments.
   */
  public static void addSimpleTagMethods( final SourceClass cls )
  {
    // add the doTag method
    addDoTag( cls );
    // add other methods
    SourceMethod method      = SourceUtils.addMethod( cls,"JspTag", "getParent", Modifier.PUBLIC  );
    SourceUtils.addReturn( method.getBlock(), "parent" );

    method    = SourceUtils.addMethod( cls,"void", "setJspBody", Modifier.PUBLIC  );
    SourceUtils.addMethodParameter( method, "JspFragment", "jspBody" );
    SourceUtils.addExpressionStatement( method.getBlock(), "this.jspBody = jspBody" );


    method    = SourceUtils.addMethod( cls,"void", "setJspContext", Modifier.PUBLIC  );
    SourceUtils.addMethodParameter( method, "JspContext", "jspContext" );
    SourceUtils.addExpressionStatement( method.getBlock(), "this.jspContext = jspContext" );


    method    = SourceUtils.addMethod( cls,"void", "setParent", Modifier.PUBLIC  );
    SourceUtils.addMethodParameter( method, "JspTag", "parent" );
    SourceUtils.addExpressionStatement( method.getBlock(), "this.parent = parent" );


    // add the fields
    addField( cls, "parent", "JspTag", null, null, Modifier.PRIVATE  );
    addField( cls, "jspContext", "JspContext", null, null, Modifier.PRIVATE  );
    addField( cls, "jspBody", "JspFragment", null, null, Modifier.PRIVATE  );
  }


  /**
   * Private so that the class is used only through its static methods.
   */
  private TagMethods()
  {}
}
