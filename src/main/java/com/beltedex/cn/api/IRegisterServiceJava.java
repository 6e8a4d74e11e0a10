/*
 * Contract by which a module adds its entries, each an interface name mapped to an implementation
 * class, to a shared map.
 */
package com.beltedex.cn.api;

import java.util.Map;

public interface IRegisterServiceJava {

    void registerService(Map<String, Class> service);
}
