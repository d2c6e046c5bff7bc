/*
 * Supplies the English texts for the Java API usage audit. There are label, tip and description
 * rows for the api category, and each of its eleven rules has label, tip, message and description
 * rows, keyed as rule.<id>.<kind>. Only the messages of the three null-return rules and the
 * no-tostring rule carry a {0} slot, so only those need an argument when formatted. Some
 * descriptions are wrapped in <html> tags, while others contain only inline tags such as <code>.
 * Any code that renders them must accept both forms.
 */
package oracle.jdevimpl.audit.java;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle subclass, it is found by ResourceBundle.getBundle under its fully
 * qualified name. A locale variant would be a sibling class whose name adds a locale suffix, and
 * any key that variant lacks falls back to the rows here.
 */
public class APIAnalyzerBundle extends ListResourceBundle
{
  /**
   * Returns the static array itself rather than a copy. ListResourceBundle reads it on the first
   * lookup to build its key table, so changes made to the array after that point do not reach this
   * bundle instance.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each row is a key followed by its value. ListResourceBundle stores the rows in a map, so a
   * repeated key replaces the earlier row. A null key or value fails with NullPointerException on
   * the first lookup. Row order has no effect on lookup. In message texts, {0} is the slot filled
   * with the method or class name. Descriptions may hold HTML markup, and their code samples write
   * the opening brace as the &#123; entity, so keep that form when adding code samples. Renaming a
   * key breaks every caller that looks it up by the old name.
   */
  static final Object[][] contents = {
    {"rule.string-constructor.message", "Superfluous string constructor should be removed."},
    {"rule.null-map-return.label", "Null Map Return"},
    {"rule.classic-forname.message", "forName(String) should be replaced with forName(String,boolean,ClassLoader) using context class loader."},
    {"rule.class-literal.tip", "Replace class literal with forName()"},
    {"rule.class-literal.description", "This is likely to be removed. Although class literals nominally have the same problem as <code>forName(String)</code>, I suspect that in practice the classes referenced are highly likely to be visible to the current class loader (or one of its parents)."},
    {"rule.classic-forname.description", "The <code>forName(String)</code> method dynamically loads the named class using the class loader of the calling class. Dynamic class loading typically allows a service to load classes supplied by its clients. However, in modern class loading environments, the current class loader of a service class may or may not be the class loader that should be used to load client classes. <p>To address this, Java allows containers and libraries to establish the correct class loader as the thread context class loader. Nothing requires that this class loader be used, but in many environments, including those involving servlets, EJBs, RMI, and JNDI, it is the correct one, and the bugs that arise from not using it can be very obscure. Although class loader usage rules do vary, something like the following is adequate for a wide variety of contexts:<code><br>&nbsp;&nbsp;loader = Thread.currentThread().getContextClassLoader();<br>&nbsp;&nbsp;if (loader != null) &#123;<br>&nbsp;&nbsp;&nbsp;&nbsp;Class.forName(\"MyClass\", true, loader);<br>&nbsp;&nbsp;} else &#123;<br>&nbsp;&nbsp;&nbsp;&nbsp;Class.forName(\"MyClass\"); // fall back to current class loader<br>&nbsp;&nbsp;}</code>"},
    {"rule.classic-forname.label", "Classic ForName"},
    {"rule.class-literal.label", "Class Literal"},
    {"rule.null-map-return.tip", "Null returned from Map-valued method."},
    {"rule.boolean-constructor.message", "Boolean constructor should be replaced with valueOf method."},
    {"rule.null-array-return.tip", "Null returned from array-valued method."},
    {"rule.string-constructor.label", "String Constructor"},
    {"rule.equals-without-hashcode.message", "Override hashCode() when overriding equals(Object)"},
    {"rule.hashcode-without-equals.message", "Override equals(Object) when overriding hashCode()"},
    {"rule.null-collection-return.description", "Collection-valued methods which return null instead of an empty collection unnecessarily expose the program to failures when client code neglects to test for null. Further, testing for null adds unnecessary clutter to client code which can be eliminated if the method documents that it does not return null."},
    {"rule.boolean-constructor.tip", "Boolean constructor should be replaced with valueOf method"},
    {"rule.finalizer.message", "finalize() rarely needs overriding."},
    {"rule.classic-forname.tip", "Replace forName(String) with forName(String,boolean,ClassLoader)."},
    {"rule.null-array-return.description", "Array-valued methods which return null instead of a zero-length array unnecessarily expose the program to failures when client code neglects to test for null. Further, testing for null adds unnecessary clutter to client code which can be eliminated if the method documents that it does not return null."},
    {"rule.null-collection-return.message", "Collection-valued method {0} returns null."},
    {"category.api.description", "Rules which verify proper usage of common Java APIs."},
    {"rule.equals-without-hashcode.tip", "Override hashCode() when overriding equals(Object)"},
    {"rule.null-collection-return.label", "Null Collection Return"},
    {"rule.string-constructor.tip", "Superfluous string constructor should be removed"},
    {"category.api.label", "API"},
    {"rule.null-array-return.message", "Array-valued method {0} returns null."},
    {"rule.hashcode-without-equals.description", "<html>The contract for the <code>equals(Object)</code> and <code>hashCode()</code> methods in <code>java.lang.Object</code> requires that equal objects have equal hash codes. If <code>hashCode()</code> is overridden, the contract can generally only be satisfied by overriding <code>equals(Object)</code> as well.</html>"},
    {"rule.null-collection-return.tip", "Null returned from Collection-valued method."},
    {"rule.null-map-return.description", "Map-valued methods which return null instead of an empty map unnecessarily expose the program to failures when client code neglects to test for null. Further, testing for null adds unnecessary clutter to client code which can be eliminated if the method documents that it does not return null."},
    {"rule.finalizer.description", "<html>Finalizers (methods that override <code>Object.finalizer()</code>) are generally appropriate only in two circumstances: (1) when an object has a termination method which frees critical resources, a <code>finalize()</code> method should invoke it in case the client neglected to; and (2) when an object manages external state which must be explicitly freed, but that state is not critical and so does not require that the object offer a termination method. <p>Examples of classes with termination methods in the JDK are <code>java.awt.Window.dispose()</code>, <code>java.io.InputStream.close()</code>, and <code>java.lang.Timer.cancel()</code>."},
    {"rule.no-tostring.message", "Class {0} does not override toString()."},
    {"rule.equals-without-hashcode.label", "Equals Without HashCode"},
    {"rule.no-tostring.tip", "No toString()"},
    {"rule.equals-without-hashcode.description", "<html>The contract for the <code>equals(Object)</code> and <code>hashCode()</code> methods in <code>java.lang.Object</code> requires that equal objects have equal hash codes. If <code>equals(Object)</code> is overridden, the contract can generally only be satisfied by overriding <code>hashCode()</code> as well.</html>"},
    {"rule.boolean-constructor.description", "<html>Because java.lang.Boolean is immutable, use the predefined constants <code>Boolean.TRUE</code> or <code>Boolean.FALSE</code> instead of creating redundant objects. For the <code>String</code> variant, use <code>Boolean.valueOf(String)</code>. For the <code>boolean</code> variant, use <code>Boolean.valueOf(boolean)</code> for JDK 1.4, and for earlier JDKs, use an equivalent locally defined method:<code><br>&nbsp;&nbsp;public static final Boolean valueOf(boolean b) &#123;<br>&nbsp;&nbsp;&nbsp;&nbsp;return b ? Boolean.TRUE : Boolean.FALSE;<br>&nbsp;&nbsp;}</code></html>"},
    {"rule.no-tostring.description", "<html>The contract for the <code>toString(Object)</code> method in <code>java.lang.Object</code> suggests that all objects return a string that is \"a concise but informative representation that is easy for a person to read\". The information in this string often proves valuable when reporting exceptions, using JDK 1.4 <code>assert</code>s, any of various logging facilities, exceptions, and, of course, traditional <code>println</code>  diagnostics. The default <code>java.lang.Object</code> representation is <i>not</i> informative. </html>"},
    {"rule.null-array-return.label", "Null Array Return"},
    {"rule.class-literal.message", "Class literal should be replaced with context class loader invocation."},
    {"rule.null-map-return.message", "Map-valued method {0} returns null."},
    {"rule.string-constructor.description", "The <code>String(String)</code> constructor creates an exact copy of its parameter. Since Strings are immutable, there is no reason not to use the parameter by removing the constructor (note that creating copies of objects with nonprivate constructors in order to use == for comparison is very questionable style). The no-argument constructor is similarly superfluous."},
    {"rule.boolean-constructor.label", "Boolean Constructor"},
    {"rule.no-tostring.label", "No ToString"},
    {"rule.hashcode-without-equals.tip", "Override equals(Object) when overriding hashCode()"},
    {"category.api.tip", "Java API usage"},
    {"rule.finalizer.tip", "Avoid finalizers"},
    {"rule.finalizer.label", "Finalizer"},
    {"rule.hashcode-without-equals.label", "HashCode Without Equals"}
  };
}
