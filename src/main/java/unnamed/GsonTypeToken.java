package unnamed;

import com.google.gson.reflect.TypeToken;

/**
 * Empty subclass. TypeToken's no-argument constructor is protected, so creating an instance needs
 * a subclass.
 */
public final class GsonTypeToken extends TypeToken {
}
