package oracle.jdeveloper.model;

import oracle.ide.model.Node;

/**
 * A compiled Java class file (.class) in a project; its content is binary.
 */
public class JavaClassNode extends Node
{
}
