package oracle.jdeveloper.model;

import oracle.ide.model.TextNode;

/**
 * A text node holding Java code (source or SQLJ); the base of the Java node types.
 */
public abstract class JavaNode extends TextNode
{
}
