<%@ page contentType="text/html; charset=UTF-8" import="oracle.security.sso.server.pages.SSOPageData, oracle.security.sso.server.pages.LoginPageBean" %>
<%! static String h(Object o) { return o == null ? "" : String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;"); } %>
<jsp:useBean id="bean" class="oracle.security.sso.server.pages.PasswordPageBean" scope="request"/>
<%
    SSOPageData data = bean.init(request, response);
    if (data == null || response.isCommitted()) return;
    String submit = bean.getParameterValue(request, "p_submit_url");
    String error = bean.getErrorCode(request);
%>
<html><head><title>Change Password</title></head>
<body>
<h1>Change Password</h1>
<% if (error != null && error.length() > 0) { %><p id="error"><%= h(LoginPageBean.getErrorString(request, error)) %></p><% } %>
<form method="POST" action="<%= h(submit == null || submit.length() == 0 ? bean.getNextURL(request) : submit) %>">
<input type="hidden" name="site2pstoretoken" value="<%= h(bean.getParameterValue(request, "site2pstoretoken")) %>">
<input type="hidden" name="p_done_url" value="<%= h(bean.getParameterValue(request, "p_done_url")) %>">
<input type="hidden" name="p_username" value="<%= h(bean.getParameterValue(request, "p_username")) %>">
<input type="hidden" name="p_subscribername" value="<%= h(bean.getParameterValue(request, "p_subscribername")) %>">
<input type="hidden" name="p_pwd_is_exp" value="<%= h(bean.getParameterValue(request, "p_pwd_is_exp")) %>">
<input type="hidden" name="locale" value="<%= h(bean.getPreferredLocale(request)) %>">
Old password: <input type="password" name="p_old_password"><br>
New password: <input type="password" name="p_new_password"><br>
Confirm new password: <input type="password" name="p_new_password_confirm"><br>
<button type="submit" name="p_action" value="OK">OK</button>
<button type="submit" name="p_action" value="CANCEL">Cancel</button>
</form>
</body></html>
