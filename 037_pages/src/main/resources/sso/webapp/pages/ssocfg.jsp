<%@ page contentType="text/html; charset=UTF-8" import="oracle.security.sso.server.pages.SSOPageData, oracle.security.sso.server.common.ServerConfig, oracle.security.sso.util.SSOUtil" %>
<jsp:useBean id="bean" class="oracle.security.sso.server.pages.ServerConfigPageBean" scope="request"/>
<%
    if (!bean.isAdministrator(request)) { bean.sendErrorPage(request, response); return; }
    SSOPageData data = bean.init(request, response);
    if (data == null || response.isCommitted()) return;
    ServerConfig settings = (ServerConfig) data.getData();
%>
<html><head><title>SSO Server Settings</title></head>
<body>
<h1>SSO Server Settings</h1>
<% if (data.isError()) { %><p id="error"><%= SSOUtil.getGenericNLSMessage(request, data.getErrorID()) %></p><% } %>
<form method="POST" action="ssocfg.jsp">
Single sign-on session duration (hours):
<input type="text" name="p_cookie_life" id="p_cookie_life" value="<%= settings == null ? "" : String.valueOf(settings.getSessionValidityTime()) %>">
<br>Check the IP address of the session:
<input type="checkbox" name="p_cookie_ip_check" id="p_cookie_ip_check" value="Y"<%= settings != null && settings.isIPCheckEnabled() ? " checked" : "" %>>
<br><button type="submit" name="p_action" value="APPLY">Apply</button>
<button type="submit" name="p_action" value="OK">OK</button>
<button type="submit" name="p_action" value="CANCEL">Cancel</button>
</form>
</body></html>
