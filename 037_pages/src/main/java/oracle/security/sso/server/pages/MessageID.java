package oracle.security.sso.server.pages;

import oracle.security.sso.server.mesg.GenericMsgID;

/**
 * A collection of message IDs used by the SSO pages.
 */
public class MessageID implements GenericMsgID
{}
