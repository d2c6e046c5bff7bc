package oracle.jdeveloper.library;

import oracle.ide.model.Node;

/**
 * A library definition kept in its own file (.library).
 */
public class JLibraryNode extends Node
{
}
