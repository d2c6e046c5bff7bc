package oracle.jdevimpl.jsp.wizards.taglib;

import oracle.javatools.parser.java.v2.model.SourceClass;

/**
 * A tag handler to generate from the tag dialog's model: the imports and superclass of its class
 * and the methods it overrides. The kind of handler (with a body or without) decides these.
 */
abstract class TlTag
{
  private final TagModel _model;

  TlTag(TagModel model)
  {
    _model = model;
  }

  TagModel getModel()
  {
    return _model;
  }

  /** The imports of the handler's source: the JSP and tag extension packages. */
  String[] getImports()
  {
    return new String[] { "javax.servlet.jsp.*", "javax.servlet.jsp.tagext.*" };
  }

  /** The superclass of the handler when the model names none. */
  abstract String getSuperClass();

  /** Adds the tag methods the handler overrides to its class. */
  abstract void createMethods(SourceClass cls);

  /** Adds doCatch and doFinally when the model asks for try/catch/finally handling. */
  void createTryCatchFinally(SourceClass cls)
  {
    if (_model.getUseTryCatchFinally())
    {
      TagMethods.addTryCatchFinally(cls);
    }
  }
}
