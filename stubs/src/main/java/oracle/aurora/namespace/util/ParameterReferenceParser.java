// Stands in for the embedded server's parser of a published object's parameter references (StringMatcher only accepts it and ignores it).
package oracle.aurora.namespace.util;

public class ParameterReferenceParser
{
}
