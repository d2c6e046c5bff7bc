/*
 * Builds the JSP markup for inserting a custom tag, in the form "<prefix:name attr=\"value\"
 * ...>", using the library prefix and the tag name. The three overloads differ only in where the
 * attributes come from: attribute fields, none, or name/value pairs. Each one ends with an empty
 * open/close pair when the tag has a body, and otherwise with a self-closing " />". All of them
 * share the static buffer, which is cleared at the start of each call, so the returned string
 * holds only that call's output.
 */
package oracle.jdevimpl.jsp.tags.wizard;

import java.util.ArrayList;
import java.util.Iterator;

import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdevimpl.jsp.tags.taglib.model.Tag;

public class JspTagBuilder {

  /**
   * Shared by every overload and reset with setLength(0) before each build.
   */
  private static StringBuffer _buf = new StringBuffer();
  private static JspLibrary _jspLib;

  /**
   * Each element of attributeSet must be an AttributeField. An optional field with an empty value
   * is left out. A required field is always written, so a required "id" with an empty value still
   * gives id="".
   */
  public static String buildInsertTag(Tag tag, JspLibrary jspLib, ArrayList attributeSet) {
        _jspLib = jspLib;
        _buf.setLength(0);
        String prefix = jspLib.getPrefix();
        String name = tag.getName();

        _buf.append("<" + prefix + ":" + name);

        Iterator iter = attributeSet.iterator();
        while (iter.hasNext()) {

          AttributeField atField = (AttributeField)iter.next();

          if (!atField.getIsRequired()) {
            if (atField.getFieldInfo().length() == 0)
                    continue;
            else
                    _buf.append(" "  + atField.getName() + "=\"" + atField.getFieldInfo() + "\"");                 }
          else {
            _buf.append(" " + atField.getName() + "=\"" + atField.getFieldInfo() + "\"");
          }

        }

        // Example: prefix "c" and tag "out" give "<c:out></c:out>" with a body and "<c:out />"
        // without one.
        if (hasBody(tag)) {
            _buf.append("></" + prefix + ":" + name + ">");
        }
        else {
            _buf.append(" />");
        }

        return _buf.toString();
  }

  public static String buildInsertTag(Tag tag, JspLibrary jspLib) {

        _jspLib = jspLib;
        _buf.setLength(0);
        String prefix = jspLib.getPrefix();
        String name = tag.getName();

        _buf.append("<" + prefix + ":" + name);

        if (hasBody(tag)) {
            _buf.append(">");
            _buf.append("</" + prefix + ":" + name + ">");
        }
        else {
            _buf.append(" />");
        }

        return _buf.toString();
  }

  /**
   * Each item from iter must be an Object[] whose element 0 is the attribute name and element 1 is
   * the value. toString() is called on both.
   */
  public static String buildInsertTag(Tag tag, JspLibrary jspLib, Iterator iter) {

        _jspLib = jspLib;
        _buf.setLength(0);
        String prefix = jspLib.getPrefix();
        String name = tag.getName();

        _buf.append("<" + prefix + ":" + name);

        while (iter.hasNext()) {

          Object[] obj = (Object[])iter.next();

          String attname = obj[0].toString();
          String attvalue = obj[1].toString();
          // parse out the '*' implying required attribute.
          int asteriks = attname.indexOf("*");
          // Only a "*" after the first character cuts the name, so "value*" becomes "value" while
          // a leading "*" is kept.
          if (asteriks > 0)
            attname = attname.substring(0, asteriks);

          _buf.append(" " + attname + "=\"" + attvalue + "\"");
        }

        if (hasBody(tag)) {
            _buf.append("></" + prefix + ":" + name + ">");
        }
        else {
            _buf.append(" />");
        }
        return _buf.toString();
  }

  /**
   * Decided by the tag's getBodyContent flag alone.
   */
  public static boolean hasBody(Tag tag) {
    return tag.getBodyContent();
  }

  public static boolean hasAttributes(Tag tag) {
        if (tag.hasAttributes())
            return true;
        else
            return false;
  }
}
