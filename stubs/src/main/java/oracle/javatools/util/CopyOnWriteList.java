// Stand-in for the IDE's copy-on-write list (listener lists): the JDK's CopyOnWriteArrayList.
package oracle.javatools.util;

import java.util.concurrent.CopyOnWriteArrayList;

public class CopyOnWriteList extends CopyOnWriteArrayList
{
}
