<%@ page contentType="text/html; charset=UTF-8" import="oracle.security.sso.server.pages.SSOPageData, oracle.security.sso.server.pages.LoginPageBean" %>
<%! static String h(Object o) { return o == null ? "" : String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;"); } %>
<jsp:useBean id="bean" class="oracle.security.sso.server.pages.LoginPageBean" scope="request"/>
<%
    SSOPageData data = bean.init(request, response);
    if (data == null || response.isCommitted()) return;
    String submit = bean.getParameterValue(request, "p_submit_url");
    String error = bean.getErrorCode(request);
%>
<html><head><title>Single Sign-On</title></head>
<body>
<h1>Single Sign-On</h1>
<% if (error != null && error.length() > 0) { %><p id="error"><%= h(LoginPageBean.getErrorString(request, error)) %></p><% } %>
<form method="POST" action="<%= h(submit == null || submit.length() == 0 ? bean.getNextURL(request) : submit) %>">
<input type="hidden" name="site2pstoretoken" value="<%= h(bean.getParameterValue(request, "site2pstoretoken")) %>">
<input type="hidden" name="locale" value="<%= h(bean.getPreferredLocale(request)) %>">
<input type="hidden" name="appctx" value="<%= h(bean.getParameterValue(request, "appctx")) %>">
<input type="hidden" name="p_cancel_url" value="<%= h(bean.getParameterValue(request, "p_cancel_url")) %>">
User name: <input type="text" name="ssousername" value="<%= h(bean.getParameterValue(request, "ssousername")) %>"><br>
Password: <input type="password" name="password"><br>
<% if (bean.isHostingEnabled(request)) { %>
Company: <input type="text" name="subscribername" value="<%= h(bean.getParameterValue(request, "subscribername")) %>"><br>
<% } %>
<button type="submit" name="p_action" value="OK">Login</button>
<button type="submit" name="p_action" value="CANCEL">Cancel</button>
</form>
</body></html>
