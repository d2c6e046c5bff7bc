/*
 * Walks a node tree depth-first and prints one line per element, text or comment node, indented
 * two spaces per level. visitContent picks the action by node type: comment and text nodes are
 * printed as leaves, and any other node has its children visited in order, bracketed by preVisit
 * and postVisit only when it is an element. _depth is the shared state: preVisit(OElement) raises
 * it after printing the element's line and postVisit lowers it, so the element's children print
 * one level deeper.
 */
package oracle.jdevimpl.webapp.test;

import java.io.PrintWriter;
import java.io.Writer;
import java.util.Iterator;

import oracle.jdevimpl.webapp.model.content.dom.AbstractContentVisitor;
import oracle.jdevimpl.webapp.model.content.dom.OAttribute;
import oracle.jdevimpl.webapp.model.content.dom.OCommentContent;
import oracle.jdevimpl.webapp.model.content.dom.OElement;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.OTextContent;

/**
 * Dumps a web DOM tree as indented lines: an element as its name with its attributes
 * (name="value"), text as "#text: ..." and comments as "#comment: ...".
 */
public class ContentVisitorImpl extends AbstractContentVisitor
{
  private final PrintWriter _out;
  private int _depth;

  public ContentVisitorImpl(Writer writer)
  {
    _out = writer instanceof PrintWriter ? (PrintWriter) writer : new PrintWriter(writer);
  }

  /** Visits the node and everything under it. */
  public void visitContent(ONode node)
  {
    if (node instanceof OCommentContent)
    {
      preVisit((OCommentContent) node);
      postVisit((OCommentContent) node);
    }
    else if (node instanceof OTextContent)
    {
      preVisit((OTextContent) node);
      postVisit((OTextContent) node);
    }
    else
    {
      // A node that is neither element, text nor comment prints nothing and adds no depth, but its
      // children are still visited at the current level.
      boolean element = node instanceof OElement;
      if (element) preVisit((OElement) node);
      for (int i = 0; i < node.getChildCount(); i++)
        visitContent(node.getChildAt(i));
      if (element) postVisit((OElement) node);
    }
    // Runs on every recursive call, so output is flushed after each node, not only at the end.
    _out.flush();
  }

  private void indent()
  {
    // For example, depth 2 prints four spaces.
    for (int i = 0; i < _depth; i++) _out.print("  ");
  }

  public void preVisit(OElement element)
  {
    indent();
    _out.print(element.getName());
    // A null iterator counts as no attributes, and entries that are not OAttribute are skipped; an
    // input with type text prints as: input type="text".
    for (Iterator it = element.getElementAttributes(); it != null && it.hasNext(); )
    {
      Object a = it.next();
      if (a instanceof OAttribute)
        _out.print(" " + ((OAttribute) a).getName() + "=\"" + ((OAttribute) a).getValue() + "\"");
    }
    _out.println();
    // Raised only after println, so the element's own line stays at its parent's depth.
    _depth++;
  }

  public void postVisit(OElement element)
  {
    _depth--;
  }

  public void preVisit(OTextContent text)
  {
    indent();
    _out.println("#text: " + text.getText());
  }

  public void preVisit(OCommentContent comment)
  {
    indent();
    _out.println("#comment: " + comment.getText());
  }
}
