// Part of the stand-in for the IDE's Java source model: JavaParser modifiers of java.lang.reflect.Modifier bits.
package oracle.javatools.parser.java.v2.model;

import java.lang.reflect.Modifier;

import com.github.javaparser.ast.NodeList;

public final class SourceModifiers
{
  private SourceModifiers()
  {
  }

  /** The JavaParser modifiers of java.lang.reflect.Modifier bits. */
  public static NodeList<com.github.javaparser.ast.Modifier> of(int modifiers)
  {
    NodeList<com.github.javaparser.ast.Modifier> list = new NodeList<com.github.javaparser.ast.Modifier>();
    int[] bits = { Modifier.PUBLIC, Modifier.PROTECTED, Modifier.PRIVATE, Modifier.ABSTRACT,
                   Modifier.STATIC, Modifier.FINAL, Modifier.TRANSIENT, Modifier.VOLATILE,
                   Modifier.SYNCHRONIZED, Modifier.NATIVE, Modifier.STRICT };
    com.github.javaparser.ast.Modifier.Keyword[] keywords = {
      com.github.javaparser.ast.Modifier.Keyword.PUBLIC, com.github.javaparser.ast.Modifier.Keyword.PROTECTED,
      com.github.javaparser.ast.Modifier.Keyword.PRIVATE, com.github.javaparser.ast.Modifier.Keyword.ABSTRACT,
      com.github.javaparser.ast.Modifier.Keyword.STATIC, com.github.javaparser.ast.Modifier.Keyword.FINAL,
      com.github.javaparser.ast.Modifier.Keyword.TRANSIENT, com.github.javaparser.ast.Modifier.Keyword.VOLATILE,
      com.github.javaparser.ast.Modifier.Keyword.SYNCHRONIZED, com.github.javaparser.ast.Modifier.Keyword.NATIVE,
      com.github.javaparser.ast.Modifier.Keyword.STRICTFP };
    for (int i = 0; i < bits.length; i++)
      if ((modifiers & bits[i]) != 0)
        list.add(new com.github.javaparser.ast.Modifier(keywords[i]));
    return list;
  }

}
