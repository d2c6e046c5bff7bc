package oracle.jdevimpl.wizard.servlet;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.java.util.SourceUtils;

/**
 *  This class generates the doGet, doPost, etc. bodies
 */
final class ServletMethods {


  /**
   *  This method gets a generic method with
   *  the request and response parameters.  It also
   *  gets the bodies of the methods.
   *
   *@param  cls         The class that the methods belong to
   *@param  methodName  The name of the method
   *@param  parameters  The parameter list
   */
  public static void createMethod(String contentType, SourceClass cls, String className, String methodName, ArrayList parameters, boolean generateComments) {
    // The generated method always takes request and response, and the statements added below use
    // those two names and the fields CONTENT_TYPE and DOC_TYPE, which the generated class must
    // declare.
    SourceMethod mth = getGenericMethod(cls, methodName);
    //
    // Create local variables for the parameters passed in.
    //
    createParameters(cls, mth.getBlock(), parameters);

    // This condition has no braces, so it guards only the doc-comment step below; the body code
    // after it has its own test. A doc comment is added only for these five names and only when
    // generateComments is set.
    if (methodName.equals("doGet")
        || methodName.equals("doPost")
        || methodName.equals("doPut")
        || methodName.equals("doDelete")
        || methodName.equals("service")
       )
    if (generateComments) {
      SourceUtils.addDocComment(mth, "Process the HTTP " + methodName + " request.");
    }
    // doPut and doDelete get parameter code and a doc comment but no response writing.
    if (methodName.equals("doGet")
        || methodName.equals("doPost")
        || methodName.equals("service")
       ) {
      SourceBlock block = mth.getBlock();
      // The content type is set before getWriter is called, because the servlet API fixes the
      // writer's character encoding when the writer is obtained. Parameter parsing, added above,
      // also runs before any output.
      SourceUtils.addExpressionStatement(block,
                                         "response.setContentType(CONTENT_TYPE);");
      SourceUtils.addLocalVariableDeclaration(block,
                                              "PrintWriter",
                                              "out",
                                              "response.getWriter();");
      //
      // If not XML, add in some filler code
      //
      if (!contentType.equals("XML")) {
        // contentType must be HTML, XHTML or WML here; any other value gives a null array and the
        // loop below fails.
        String[] methodExp = getMethodExpressions(contentType,
                                                  className,
                                                  methodName);
        for (int i = 0; i < methodExp.length; i++) {
          SourceUtils.addExpressionStatement(block, methodExp[i]);
        }
      //
      // If XML, the content type and doc type will be in the CONTENT_TYPE and DOC_TYPE
      // variables.  Simply print out the DOC_TYPE if it is not null.
      //
      } else {
        // For XML only the DOC_TYPE line is emitted; the XML array from getMethodExpressions is
        // not used on this path.
        SourceBlock ifBlk = SourceUtils.getFactory(block).createBlock();
        SourceUtils.addExpressionStatement(ifBlk, "out.println(DOC_TYPE);");
        SourceUtils.addIfStatement(block, "DOC_TYPE != null", ifBlk);
      }
      SourceUtils.addExpressionStatement(block, "out.close()");
    }
  }


  /**
   *  This method gets a generic method with
   *  the request and response parameters
   *
   *@param  cls         The class that the methods belong to
   *@param  methodName  The name of the method
   *@return             An instance of a Method
   */
  public static SourceMethod getGenericMethod(SourceClass cls, String methodName) {
    SourceMethod mth = SourceUtils.addMethod(cls, "void", methodName, Modifier.PUBLIC);
    SourceUtils.addMethodParameter(mth, "HttpServletRequest", "request");
    SourceUtils.addMethodParameter(mth, "HttpServletResponse", "response");

    SourceUtils.addThrows(mth, "ServletException");
    SourceUtils.addThrows(mth, "IOException");
    return mth;
  }


  /**
   *  This method returns sample code based on content type and method
   *  name.
   *
   *@param  contentType  The content type of the servlet
   *@param  className    The class name used as the page title
   *@param  methodName   The name of the method
   *@return     The methodExpressions value, or null for an unknown content type
   */
  public static String[] getMethodExpressions(String contentType, String className, String methodName) {
    // Maps the method to the word shown in the sample reply: doGet gives "GET", service gives
    // "POST or GET", and every other name, including doPut and doDelete, gives "POST".
    String shortMethodName = null;
    if (methodName.equals("doGet")) {
      shortMethodName = "GET";
    } else if (methodName.equals("service")){
      shortMethodName = "POST or GET";
    } else {
      shortMethodName = "POST";
    }
    if (contentType.equals("HTML")) {
      // Each entry is the source of one generated statement. className is placed inside a
      // generated string literal as is.
      String[] blk =
          {"out.println(\"<html>\")",
              "out.println(\"<head><title>" + className + "</title></head>\")",
              "out.println(\"<body>\")",
          "out.println(\"<p>The servlet has received a " + shortMethodName +
          ". This is the reply.</p>\")",
              "out.println(\"</body></html>\")"};
      return blk;
    } else if (contentType.equals("XHTML")) {
      // The language of the machine running the wizard, e.g. "en", is fixed into the page as
      // xml:lang="en" lang="en". Escapes nest twice: \\\" here becomes \" in the generated source
      // and a plain quote in the servlet's output.
      String langISO639 = Locale.getDefault().getLanguage();
      String[] blk =
        {"out.println(\"<?xml version=\\\"1.0\\\"?>\")",
          "out.println(DOC_TYPE)",
          "out.println(\"<html xmlns=\\\"http://www.w3.org/1999/xhtml\\\" xml:lang=\\\"" + langISO639 +
          "\\\" lang=\\\"" + langISO639 + "\\\">\")",
          "out.println(\"<head><title>" + className + "</title></head>\")",
          "out.println(\"<body>\")",
          "out.println(\"<p>The servlet has received a " + shortMethodName +
          ". This is the reply.</p>\")",
          "out.println(\"</body></html>\")"};
      return blk;
    } else if (contentType.equals("WML")) {
      String[] blk =
          {"out.println(\"<?xml version=\\\"1.0\\\"?>\")",
              "out.println(DOC_TYPE)",
              "out.println(\"<wml>\")",
              "out.println(\"<card>\")",
          "out.println(\"<p>The servlet has received a " + shortMethodName +
          ". This is the reply.</p>\")",
              "out.println(\"</card></wml>\")"};
      return blk;
    } else if (contentType.equals("XML")) {
      String[] blk =
          {"out.println(\"<?xml version=\\\"1.0\\\"?>\")",
              "if (DOC_TYPE != null) {",
              "out.println(DOC_TYPE);",
              "}"};
          return blk;
    }
        return null;
  }


  /**
   *       Generate code to create parameter variables
   *
   *@param  block       The block that the method statements belong to
   *@param  parameters  The parameters for this method from the comboboxes
   */
  private static void createParameters(SourceClass cls, SourceBlock block, ArrayList parameters) {
    // Each element is an Object[5] of name, type, variable, description and default, in the
    // table's column order. Every cell must be non-null because each is read with toString().
    Iterator iter = parameters.iterator();
    String requestString = "";
    while (iter.hasNext()) {
      Object[] obj = (Object[]) iter.next();
      String name = obj[0].toString();
      String type = obj[1].toString();
      String variable = obj[2].toString();
      String desc = obj[3].toString();
      String defaultVal = obj[4].toString();

      // Only a String default is wrapped in quotes, so "abc" becomes "\"abc\"". Other defaults go
      // into the declaration as source text verbatim, e.g. 5 for an int.
      if (type.equals("String")) {
        defaultVal = "\"" + defaultVal + "\"";
        requestString = "request.getParameter(\"" + name + "\")";
      } else if (type.equals("int")) {
        requestString = "Integer.parseInt(request.getParameter(\"" + name + "\"))";
      } else if (type.equals("boolean")) {
        requestString = "Boolean.valueOf(request.getParameter(\"" + name + "\")).booleanValue()";
      } else if (type.equals("short")) {
        requestString = "(short) Integer.parseInt(request.getParameter(\"" + name + "\"))";
      } else if (type.equals("long")) {
        requestString = "Long.parseLong(request.getParameter(\"" + name + "\"))";
      } else if (type.equals("float")) {
        requestString = "Float.valueOf(request.getParameter(\"" + name + "\")).floatValue()";
      } else if (type.equals("double")) {
        requestString = "Double.valueOf(request.getParameter(\"" + name + "\")).doubleValue()";
      } else if (type.equals("hex int")) {
        // A "hex int" is declared as a plain int, and only the parse uses radix 16, e.g. "ff"
        // gives 255.
        type = "int";
        requestString = "Integer.parseInt(request.getParameter(\"" + name + "\"), 16)";
      }

      // Declarations come first, so every variable keeps its default when a parse in the try block
      // fails.
      SourceUtils.addLocalVariableDeclaration(block, type, variable, defaultVal);
      if (desc != null && desc.trim().length() > 0) {
      }
    }
    // No try block is generated for an empty list.
    if (parameters.size() > 0) {
      createTryBlock(cls, block, parameters);
    }
  }


  /**
   *  This creates a try block and sets the respective variables
   *  through the request parameter
   *
   *@param  block       The block that the parameters statements belong to
   *@param  parameters  The parameters for this method from the comboboxes
   */
  private static void createTryBlock(SourceClass cls, SourceBlock block, ArrayList parameters) {
    Iterator iter = parameters.iterator();
    String requestString = "";
    // All assignments share one try. The first failing parse, e.g. Integer.parseInt on a missing
    // parameter throwing NumberFormatException, skips the remaining assignments and leaves them at
    // their defaults.
    SourceBlock tryBlk = SourceUtils.getFactory(block).createBlock();
    SourceBlock catchBlk = SourceUtils.getFactory(block).createBlock();

    while (iter.hasNext()) {
      Object[] obj = (Object[]) iter.next();
      String name = obj[0].toString();
      String type = obj[1].toString();
      String desc = obj[3].toString();

      String variable = obj[2].toString();
      String defaultVal = obj[4].toString();

      if (type.equals("String")) {
        defaultVal = "\"" + defaultVal + "\"";
        requestString = "request.getParameter(\"" + name + "\")";
      } else if (type.equals("int")) {
        requestString = "Integer.parseInt(request.getParameter(\"" + name + "\"))";
      } else if (type.equals("boolean")) {
        requestString = "Boolean.valueOf(request.getParameter(\"" + name + "\")).booleanValue()";
      } else if (type.equals("short")) {
        requestString = "(short) Integer.parseInt(request.getParameter(\"" + name + "\"))";
      } else if (type.equals("long")) {
        requestString = "Long.parseLong(request.getParameter(\"" + name + "\"))";
      } else if (type.equals("float")) {
        requestString = "Float.valueOf(request.getParameter(\"" + name + "\")).floatValue()";
      } else if (type.equals("double")) {
        requestString = "Double.valueOf(request.getParameter(\"" + name + "\")).doubleValue()";
      } else if (type.equals("hex int")) {
        // The type is reset as in createParameters; only requestString is used here.
        type = "int";
        requestString = "Integer.parseInt(request.getParameter(\"" + name + "\"), 16)";
      }
      SourceUtils.addExpressionStatement(tryBlk, SourceUtils.createAssign(tryBlk, variable, requestString), null, false);
    }
    SourceUtils.addExpressionStatement(catchBlk, "e.printStackTrace();");
    // Catching Exception also covers the NullPointerException that Float.valueOf and
    // Double.valueOf throw on a missing parameter. Boolean.valueOf gives false instead of
    // throwing.
    SourceUtils.createTryCatchStatement(block, tryBlk, "Exception", "e", catchBlk);
  }
}
