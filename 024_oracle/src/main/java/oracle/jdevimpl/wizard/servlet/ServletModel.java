package oracle.jdevimpl.wizard.servlet;

import java.util.ArrayList;

/**
 * This is the data model for the wizard panel.  This model
 * is utilized in the generation phase of the wizard.
 */
final class ServletModel {

  /** The package name of the servlet */
  private String _packageName;
  /** The name of the class of the servlet */
  private String _className;
  /** The content type of the servlet */
  private String _contentType;
  /** Defines whether header comments are generated or not */
  private boolean _generateHeaderComments;
  /** Defines whether single thread model should be used or not */
  private boolean _useSingleThreadModel;

  /** The methods of the servlet */
  private ArrayList _methods;
  /** The parameters of the servlet */
  private ArrayList _parameters;


  /**
   * Initializes the list fields that make up the wizard model database
   */
  void initFields() {
    // Replaces both lists, so calling this again discards methods and parameters already added.
    _methods = new ArrayList();
    _parameters = new ArrayList();
  }


  /**
   * Sets the package name of the wizard
   *
   * @param packageName The package name of the wizard
   */
  void setPackageName(String packageName) {
    _packageName = packageName;
  }


  /**
   * This method retrieves the package name of the
   * wizard.
   *
   * @return The package name of the wizard
   */
  String getPackageName() {
    return _packageName;
  }


  /**
   * This method sets the class name for the whole
   * servlet.
   *
   * @param className The class name of the whole servlet
   */
  void setClassName(String className) {
    _className = className;
  }

  /**
   * This method retrieves the class name of the
   * wizard.
   *
   * @return The class name of the wizard
   */
  String getClassName() {
    return _className;
  }


  /**
   * This method sets the content type of the
   * wizard.
   *
   * @param contentType The content type of the wizard
   */
  void setContentType(String contentType) {
    _contentType = contentType;
  }


  /**
   * This method retrieves the content type of the
   * wizard.
   *
   * @return The content type of the wizard
   */
  String getContentType() {
    return _contentType;
  }



  /**
   * This method sets the boolean value that defines
   * whether the header comments should be generated or not.
   *
   * @param headerComments The boolean determing whether the
   * header comments should be generated or not
   */
  void setHeaderComments(boolean headerComments) {
    _generateHeaderComments = headerComments;
  }


  /**
   * This method retrieves the value that defines
   * whether the header comments will be generated.
   *
   * @return The value determing whether the header comments
   * will be generated
   */
  boolean getHeaderComments() {
    return _generateHeaderComments;
  }


  /**
   * This method setts the value that defines whether
   * single thread model will be configured.
   *
   * @param threadModel The boolean value determining whether
   * single thread model will be configured
   */
  void setSingleThreadModel(boolean threadModel) {
    _useSingleThreadModel = threadModel;
  }


  /**
   * This method returns the value that defines whether
   * single thread model will be used.
   *
   * @return The value defining whether single thread model
   * will be used
   */
  boolean getSingleThreadModel() {
    return _useSingleThreadModel;
  }


  /**
   * This method adds a method name to the list of methods
   * to be generated.
   *
   * @param method The name of the method to be generated
   */
  void addMethod(String method) {
    _methods.add(method);
  }


  /**
   * This method retrieves all the methods that should be
   * generated.
   *
   * @return An ArrayList of the names of methods that should
   * be generated
   */
  ArrayList getMethods() {
    // Returns the live list, not a copy, so changes made by the caller show in the model.
    return _methods;
  }


  /**
   * This method sets the list of the parameters of the particular
   * tab.
   *
   * @param parameterList The list of the parameters to be
   * generated/configured
   */
  void setParameterList(ArrayList parameterList) {
    // The model keeps the caller's list itself, so later changes to it are visible here.
    _parameters = parameterList;
  }

  /**
   * This method returns the list of parameters of a particular
   * tab.
   *
   * @return The list of the parameters to be generated/configured
   */
  ArrayList getParameters() {
    return _parameters;
  }


  /**
   * Returns the source text of the doc type for the content type,
   * or the text "null" when there is none.
   */
  String getDocType() {
    // The result is Java source text for the DOC_TYPE field initialiser, not the doc type itself.
    // HTML and XML get the literal null, which is why the generated code tests DOC_TYPE != null.
    String returnDocType = "null";
     // Throws NullPointerException if the content type has not been set.
     if (getContentType().equals("XHTML")) {
      // This yields two string literals joined with "+" in the generated source. The \\n there
      // becomes a newline between the public id and the system id in the servlet's output.
      returnDocType =
        "\"<!DOCTYPE html  \\\"-//W3C//DTD XHTML 1.0 Strict//EN\\\"\\n\"" +
        "+\"\\\"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\\\">\"";
    } else if (getContentType().equals("WML")) {
      returnDocType =
        "\"<!DOCTYPE wml  \\\"-//WAPFORUM//DTD WML 1.2//EN\\\"\\n\"" +
        "+\"\\\"http://www.wapforum.org/DTD/wml12.dtd\\\">\"";
    }
    return returnDocType;
  }


  /**
   *  Creates a new model to be used in the servlet wizard
   */
  ServletModel() {
    // The lists exist from construction, so addMethod works without a separate initFields call.
    initFields();
  }
}
