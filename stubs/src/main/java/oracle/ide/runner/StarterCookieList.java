// Stand-in for the IDE host's list of starter cookies: the ways a starter factory offers to start one target (the host takes one).
package oracle.ide.runner;

import java.util.ArrayList;

public class StarterCookieList extends ArrayList
{
}
