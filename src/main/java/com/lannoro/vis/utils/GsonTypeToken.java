package com.lannoro.vis.utils;

import com.google.gson.reflect.TypeToken;

/**
 * Empty subclass. TypeToken's no-argument constructor is protected, so creating an instance needs
 * a subclass, and the type it captures is its type argument: Object, which Gson parses into plain
 * maps, lists, strings and numbers.
 */
public final class GsonTypeToken extends TypeToken<Object> {
}
