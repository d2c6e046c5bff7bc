package oracle.jdeveloper.library;

import oracle.ide.model.Node;

/**
 * A J2SE definition kept in its own file (.jdk).
 */
public class JDKNode extends Node
{
}
