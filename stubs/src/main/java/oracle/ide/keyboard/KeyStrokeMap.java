// Stand-in for the IDE host's map of key strokes to actions.
package oracle.ide.keyboard;

import java.util.HashMap;

public class KeyStrokeMap extends HashMap
{
}
