// Stands in for the embedded server's extended Properties: a java.util.Properties read from a stream.
package oracle.aurora.util;

import java.util.Properties;

public class ExProperties extends Properties
{
}
