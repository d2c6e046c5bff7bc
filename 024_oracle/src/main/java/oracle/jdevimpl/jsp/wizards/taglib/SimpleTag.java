package oracle.jdevimpl.jsp.wizards.taglib;

import oracle.javatools.parser.java.v2.model.SourceClass;

/**
 * A tag handler without a body: it extends TagSupport, skips the body and goes on with the page.
 */
final class SimpleTag extends TlTag
{
  SimpleTag(TagModel model)
  {
    super(model);
  }

  String getSuperClass()
  {
    return "TagSupport";
  }

  void createMethods(SourceClass cls)
  {
    TagMethods.getStartTagMethod(cls, TagWizard.SKIP_BODY, true);
    TagMethods.getEndTagMethod(cls, TagWizard.EVAL_PAGE);
    createTryCatchFinally(cls);
  }
}
