/*
 * Checks that every value named on one side appears, equal as a string, on the other, where either
 * side may be a Map or an object read through its get methods. object0 drives the check: a Map
 * supplies its keys, and anything else supplies the names of its own declared fields. Each name is
 * looked up in object1 by map get or getProperty until the first mismatch. The check is one-way,
 * so extra keys or fields in object1 are ignored.
 */
package app.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 对象匹配
 */
public class ObjectMatcher {
    /**
     * 判断两个对象相互之间的属性是否匹配,不一定必须类型一致(但不一定必须类型一致)
     *
     * @param object0 对象1
     * @param object1 对象2
     * @return 属性完全匹配返回true,否则返回false
     */
    public static boolean matches(Object object0, Object object1) {
        boolean matches = true;
        // Null on either side never matches, even when both are null.
        if (null == object0 || null == object1) {
            return false;
        }
        if (object0 instanceof Map) {
            matches = matchesMap(object0, object1, matches);
        } else {
            matches = matchesDeclaredFields(object0, object1, matches);
        }
        return matches;
    }

    private static boolean matchesMap(Object object0, Object object1, boolean matches) {
        Map<String, String> map0 = new HashMap<String, String>();
        map0 = (HashMap) object0;
        for (String key : map0.keySet()) {
            if (object1 instanceof Map) {
                Map<String, String> map1 = new HashMap<String, String>();
                map1 = (HashMap) object1;
                if (map1.get(key) == null) {
                    matches = false;
                    break;
                } else if (!map1.get(key).equals(map0.get(key))) {
                    matches = false;
                    break;
                }
            } else {
                // A missing getter or a null value reads as "", so a key mapped to "" matches an
                // object without that property.
                String map12 = getProperty(object1, key) == null ? "" : getProperty(object1, key)
                        .toString();
                if (!map12.equals(map0.get(key))) {
                    matches = false;
                    break;
                }
            }
        }
        return matches;
    }

    private static boolean matchesDeclaredFields(Object object0, Object object1, boolean matches) {
        // Only fields declared in object0's own class are listed, and only their names are used;
        // the values come from getters.
        Field[] fields = object0.getClass().getDeclaredFields();
        for (Field field : fields) {
            String name = field.getName();
            if (object1 instanceof Map) {
                Map<String, String> map1 = new HashMap<String, String>();
                map1 = (HashMap) object1;
                String property00 = getProperty(object0, name) == null ? "" : getProperty(
                        object0, name).toString();
                if (map1.get(name) == null) {
                    matches = false;
                    break;
                } else if (!map1.get(name).equals(property00)) {
                    matches = false;
                    break;
                }
            } else {

                // Both sides read a missing value as "", so a field with no getter on either
                // object counts as equal.
                String property0 = getProperty(object0, name) == null ? "" : getProperty(object0,
                        name).toString();
                String property1 = getProperty(object1, name) == null ? "" : getProperty(object1,
                        name).toString();
                if (!property0.equals(property1)) {
                    matches = false;
                    break;
                }
            }
        }
        return matches;
    }

    /**
     * 调用getter获取值
     */
    public static Object getProperty(Object obj, String PropertyName) {
        Method[] m = null;
        Object o = null;
        try {
            if (obj != null) {
                m = obj.getClass().getMethods();
                for (int i = 0; i < m.length; i++) {
                    // Every get-prefixed public method, getClass included, is invoked until one
                    // matches, so their side effects happen; those needing arguments throw and are
                    // skipped.
                    if (m[i].getName().startsWith("get")) {
                        try {
                            o = m[i].invoke(obj);
                        } catch (Exception ex) {
                            continue;
                        }
                        // A null result is skipped, so a getter returning null reads as absent and
                        // the lookup ends with null.
                        if (o == null) {
                            o = null;
                            continue;
                        }
                        // Names compare case-insensitively with or without the get prefix, so
                        // "name" finds getName().
                        if (m[i].getName().toUpperCase().equals(PropertyName.toUpperCase())
                                || m[i].getName().substring(3).toUpperCase()
                                .equals(PropertyName.toUpperCase())) {
                            return o;
                        } else if (PropertyName.toUpperCase().equals("SID")) {
                            if (m[i].getName().toUpperCase().equals("ID")
                                    || m[i].getName().substring(3).toUpperCase().equals("ID")) {
                                return o;
                            }
                        } else {
                            continue;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            return null;
        }
        return null;
    }
}
