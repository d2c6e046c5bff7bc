/*
 * Supplies the texts of the JSP audit category, its three rules and their three fixes as one
 * ListResourceBundle table. Keys follow a prefix.id.suffix pattern: "category.jsp.", "rule.<id>."
 * with label, description and message, and "transform.<id>.label". Placeholders in braces are left
 * in the text to be filled in later.
 */
package oracle.jdevimpl.webapp.jsp.audit;

import java.util.ListResourceBundle;

/**
 * The texts of the JSP audit rules, their category and their fixes. A message names the
 * violation's parameters ({element}, {id}, {Namespace} ...).
 */
public class JspAnalyzerBundle extends ListResourceBundle
{
  /**
   * ListResourceBundle builds its key lookup from this result. The method hands back the shared
   * static table itself, not a copy, so a caller that changes a row changes it for every caller.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a {key, text} pair. A rule's three keys share one id, and the fix for that rule
   * uses its own transform id.
   */
  static final Object[][] contents = {
    {"category.jsp.label", "JSP"},
    {"category.jsp.description", "Rules of JSP pages: the ids of their elements, their method bindings and their tag libraries."},
    {"rule.duplicate-id.label", "Duplicate Element ID"},
    {"rule.duplicate-id.description", "An element needs an id of its own: no two elements of a page may have the same id."},
    {"rule.duplicate-id.message", "<{element}> needs an id of its own: \"{id}\" is the id of another element"},
    {"rule.missing-method-binding-method.label", "Method Binding Method Missing"},
    {"rule.missing-method-binding-method.description", "A method binding (#{bean.method}) names a method that the managed bean's class does not have."},
    {"rule.missing-method-binding-method.message", "The {attribute} of <{element}> binds method {MethodName}, which {class} does not have"},
    {"rule.missing-jsp-tag-library.label", "Tag Library Not in Project"},
    {"rule.missing-jsp-tag-library.description", "A page uses the tags of a tag library that the project does not have."},
    {"rule.missing-jsp-tag-library.message", "The project has no tag library for the namespace {Namespace} of <{element}>"},
    {"transform.generate-unique-id.label", "Generate Unique ID"},
    {"transform.add-method-binding-method.label", "Add Method to Bean Class"},
    {"transform.install-jsp-tag-library.label", "Install Tag Library"},
  };
}
