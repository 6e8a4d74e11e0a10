/*
 * Describes a remote call: target URL, method name and named parameters.
 */
package com.lannoro.net.webservice;

import java.util.Map;

public interface IServiceProxy {
    Map<String, Object> getParameterMap();

    String getRemoteUrl();

    String getMethodName();
}
