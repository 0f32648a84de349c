/* Stand-in for Gson's TypeToken under the obfuscated name the app code uses: a subclass names the type it stands
   for as its type argument, and b() returns that type for com.d.a.k (Gson). */
package com.d.a.c;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class a_2<T> {
    private final Type type;

    protected a_2() {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    /** TypeToken.getType. */
    public Type b() {
        return type;
    }
}
