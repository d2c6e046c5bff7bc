// Stand-in for the IDE's XML library: a token that lets several edits join one transaction (undone as one).
package oracle.bali.xml.share;

public class TransactionToken
{
}
