<%@ page contentType="text/html; charset=UTF-8" import="oracle.security.sso.server.pages.SSOPageData" %>
<%! static String h(Object o) { return o == null ? "" : String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;"); } %>
<jsp:useBean id="bean" class="oracle.security.sso.server.pages.ExtAppLoginPageBean" scope="request"/>
<%
    SSOPageData data = bean.init(request, response);
    if (data == null || response.isCommitted()) return;
    String error = bean.getErrorCode(request);
%>
<html><head><title><%= h(bean.getParameterValue(request, "p_app_name")) %></title></head>
<body>
<h1><%= h(bean.getParameterValue(request, "p_app_name")) %></h1>
<% if (error != null && error.length() > 0) { %><p id="error"><%= h(error) %></p><% } %>
<form method="POST" action="<%= h(bean.getNextURL(request)) %>">
<input type="hidden" name="ID" value="<%= h(bean.getParameterValue(request, "ID")) %>">
<% if (bean.isPortalRequest(request)) { %>
<input type="hidden" name="mode" value="modify">
<input type="hidden" name="done" value="<%= h(bean.getParameterValue(request, "done")) %>">
<% } %>
User name: <input type="text" name="p_app_username"><br>
Password: <input type="password" name="p_app_pwd"><br>
<% for (int i = 1; request.getParameter("extappfieldname" + i) != null; i++) {
       String name = bean.getParameterValue(request, "extappfieldname" + i);
       if (name.length() == 0) continue; %>
<input type="hidden" name="extappfieldname<%= i %>" value="<%= h(name) %>">
<% if ("true".equals(bean.getParameterValue(request, "extappfielddisplay" + i))) { %>
<%= h(name) %>: <input type="text" name="extappfieldvalue<%= i %>" value="<%= h(bean.getParameterValue(request, "extappfieldvalue" + i)) %>"><br>
<% } else { %>
<input type="hidden" name="extappfieldvalue<%= i %>" value="<%= h(bean.getParameterValue(request, "extappfieldvalue" + i)) %>">
<% } } %>
Remember my login information: <input type="checkbox" name="p_remember_credentials" value="Y"><br>
<button type="submit" name="p_action" value="OK">Login</button>
</form>
</body></html>
