// Stand-in for the IDE's Java doc comment (oracle.javatools.parser.java.v2.model.doc.SourceDocComment), over a JavaParser Javadoc comment.
package oracle.javatools.parser.java.v2.model.doc;

import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.comments.JavadocComment;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;

public class SourceDocComment extends SourceDocElement // a doc-comment element
{
  public SourceDocComment(Node node, SourceFile file)
  {
    super(node, file);
  }

  /** Makes the comment the doc comment of method. */
  public void addSelf(SourceMethod method)
  {
    method.getCallableDeclaration().setComment((JavadocComment) node);
    getOwningSourceFile().regenerate();
  }

  /** A copy of the comment, belonging to file. */
  public SourceElement cloneSelf(SourceFile file)
  {
    return new SourceDocComment(node.clone(), file);
  }

  /** Adds a block tag ("@return") with its description at the end of the comment. */
  public void addTag(String tag, String description)
  {
    JavadocComment comment = (JavadocComment) node;
    String content = comment.getContent();
    int end = content.lastIndexOf('\n');
    String head = end < 0 ? content : content.substring(0, end + 1);
    comment.setContent(head + " * " + tag + " " + description + "\n ");
    getOwningSourceFile().regenerate();
  }

  /** Its block tags of that name ("@param"), in order, each with the word after it as its reference. */
  public java.util.Collection findTags(String tagName)
  {
    java.util.List tags = new java.util.ArrayList();
    String text = getText();
    java.util.regex.Matcher m = java.util.regex.Pattern.compile(java.util.regex.Pattern.quote(tagName) + "\\s+([^\\s*]+)").matcher(text);
    while (m.find())
      tags.add(new SourceDocTag(tagName, new SourceDocReference(node, getOwningSourceFile(), getStartOffset() + m.start(1), m.group(1))));
    return tags;
  }
  // the description: the text from the opening "/**" to the first block tag or the closing
  // "*/", starting at its first character that is no blank or line asterisk
  public SourceDocDescription getDescription()
  {
    String text = getText();
    int end = text.length() - 2;
    java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?m)^\\s*\\*?\\s*@").matcher(text);
    if (m.find(3) && m.start() < end)
      end = m.start();
    int start = 3;
    while (start < end && (Character.isWhitespace(text.charAt(start)) || text.charAt(start) == '*'))
      start++;
    if (start == end)
      start = 3;
    return new SourceDocDescription(text.substring(start, end), getStartOffset() + start, getStartOffset() + end);
  }
}
