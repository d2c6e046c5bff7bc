package oracle.jdevimpl.jsp.wizards.taglib;

import oracle.javatools.parser.java.v2.model.SourceClass;

/**
 * A tag handler that evaluates its body: it extends BodyTagSupport, buffers the body on start and
 * evaluates it once more after each pass until doAfterBody says otherwise.
 */
final class BodyTag extends TlTag
{
  BodyTag(TagModel model)
  {
    super(model);
  }

  String getSuperClass()
  {
    return "BodyTagSupport";
  }

  void createMethods(SourceClass cls)
  {
    TagMethods.getStartTagMethod(cls, TagWizard.EVAL_BODY_BUFFERED, true);
    TagMethods.getDoAfterBody(cls, TagWizard.SKIP_BODY, true);
    TagMethods.getEndTagMethod(cls, TagWizard.EVAL_PAGE);
    createTryCatchFinally(cls);
  }
}
