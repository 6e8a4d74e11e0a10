/*
 * Produces a random UUID as 32 hex characters with hyphens removed.
 */
package com.lannoro.foundation.utils;

import java.util.UUID;

public class SysX {
   public static String getJavaUuid() {
	   String uuid = UUID.randomUUID().toString();
       return uuid.replaceAll("-", "");
   }
}
