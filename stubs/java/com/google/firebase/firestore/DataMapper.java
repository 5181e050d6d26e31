// Part of the Cloud Firestore stand-in (not served): turns the app's objects into document
// fields and back. Plain values are kept (whole numbers as Long, decimals as Double, Date as
// Timestamp, enums by name); maps and lists are copied; any other object is taken as a bean whose
// getters ("getPhone_number" -> "phone_number") and public fields become fields. Reading back
// fills a new instance (no-argument constructor) through setters or fields of those names.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DataMapper {
    private static final int MAX_DEPTH = 500;

    private DataMapper() {
    }

    static Map<String, Object> toFields(Object data) {
        Object value = toValue(data, 0);
        if (!(value instanceof Map)) {
            throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was of type: "
                    + data.getClass().getName());
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> fields = (Map<String, Object>) value;
        return fields;
    }

    static Object toValue(Object value) {
        return toValue(value, 0);
    }

    private static Object toValue(Object value, int depth) {
        if (depth > MAX_DEPTH) {
            throw new IllegalArgumentException("Exceeded maximum depth of " + MAX_DEPTH + ", which likely indicates there's an object cycle");
        }
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Long
                || value instanceof Double || value instanceof Timestamp || value instanceof DocumentReference
                || value instanceof byte[]) {
            return value;
        }
        // Short and Byte are widened to Long here, but the real Firestore mapper rejects them and
        // accepts only int, long, float and double.
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        // A char becomes a one-letter String here, but the real mapper throws and asks for
        // Strings.
        if (value instanceof Character) {
            return value.toString();
        }
        if (value instanceof Date) {
            return new Timestamp((Date) value);
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Map) {
            Map<String, Object> out = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (!(e.getKey() instanceof String)) {
                    throw new IllegalArgumentException("Maps with non-string keys are not supported");
                }
                out.put((String) e.getKey(), toValue(e.getValue(), depth + 1));
            }
            return out;
        }
        if (value instanceof Collection) {
            List<Object> out = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                out.add(toValue(item, depth + 1));
            }
            return out;
        }
        // Arrays other than byte[] become lists here, but the real mapper throws and asks for
        // Lists.
        if (value.getClass().isArray()) {
            List<Object> out = new ArrayList<>();
            int length = java.lang.reflect.Array.getLength(value);
            for (int i = 0; i < length; i++) {
                out.add(toValue(java.lang.reflect.Array.get(value, i), depth + 1));
            }
            return out;
        }
        String name = value.getClass().getName();
        if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.") || name.startsWith("kotlin.")) {
            // Library values that are no bean are kept as they are.
            return value;
        }
        return beanToMap(value, depth);
    }

    private static Map<String, Object> beanToMap(Object bean, int depth) {
        Map<String, Object> out = new LinkedHashMap<>();
        // Annotations such as @Exclude and @PropertyName are not read, so every public getter
        // becomes a field, unlike with the real mapper.
        for (Method method : bean.getClass().getMethods()) {
            if (Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 0
                    || method.getDeclaringClass() == Object.class) {
                continue;
            }
            String property = propertyOfGetter(method);
            if (property == null) {
                continue;
            }
            try {
                out.put(property, toValue(method.invoke(bean), depth + 1));
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Could not serialize object: " + e, e);
            }
        }
        for (Field field : bean.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers()) || out.containsKey(field.getName())) {
                continue;
            }
            try {
                out.put(field.getName(), toValue(field.get(bean), depth + 1));
            } catch (IllegalAccessException e) {
                throw new IllegalArgumentException("Could not serialize object: " + e, e);
            }
        }
        return out;
    }

    private static String propertyOfGetter(Method method) {
        String name = method.getName();
        String rest;
        if (name.startsWith("get") && name.length() > 3) {
            rest = name.substring(3);
        } else if (name.startsWith("is") && name.length() > 2
                && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)) {
            rest = name.substring(2);
        } else {
            return null;
        }
        if (method.getReturnType() == void.class) {
            return null;
        }
        return Character.toLowerCase(rest.charAt(0)) + rest.substring(1);
    }

    static boolean sameValue(Object stored, Object wanted) {
        if (stored instanceof Number && wanted instanceof Number) {
            return ((Number) stored).doubleValue() == ((Number) wanted).doubleValue();
        }
        return stored == null ? wanted == null : stored.equals(wanted);
    }

    // ---- reading back ----

    @SuppressWarnings("unchecked")
    static <T> T toObject(Map<String, Object> fields, Class<T> type) {
        return (T) convert(fields, type, type);
    }

    private static Object convert(Object value, Class<?> type, Type generic) {
        if (value == null) {
            if (type.isPrimitive()) {
                return type == boolean.class ? Boolean.FALSE : type == char.class ? (Object) '\0' : convertNumber(0L, type);
            }
            return null;
        }
        if (type == Object.class || type.isInstance(value) && !(value instanceof Map) && !(value instanceof List)) {
            return value;
        }
        // Any stored value becomes text through toString here, but the real mapper fails when the
        // stored value is not a String.
        if (type == String.class) {
            return value.toString();
        }
        // The value goes on unchecked, so a stored value that is not a boolean fails only later,
        // when the setter or field receives it; the real mapper throws a conversion error at once.
        if (type == boolean.class || type == Boolean.class) {
            return value;
        }
        // convertNumber narrows with no range check, so a stored Long of 3000000000 becomes the
        // int -1294967296; the real mapper rejects a value outside the 32-bit range.
        if (value instanceof Number && (type.isPrimitive() || Number.class.isAssignableFrom(type))) {
            return convertNumber((Number) value, type);
        }
        if (type.isEnum() && value instanceof String) {
            for (Object constant : type.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(value)) {
                    return constant;
                }
            }
            throw new IllegalArgumentException("Could not find enum value of " + type.getName() + " for value \"" + value + "\"");
        }
        if (type == Date.class && value instanceof Timestamp) {
            return ((Timestamp) value).toDate();
        }
        if (Map.class.isAssignableFrom(type) && value instanceof Map) {
            Type valueType = Object.class;
            if (generic instanceof ParameterizedType) {
                valueType = ((ParameterizedType) generic).getActualTypeArguments()[1];
            }
            Map<String, Object> out = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                out.put((String) e.getKey(), convert(e.getValue(), rawClass(valueType), valueType));
            }
            return out;
        }
        if (Collection.class.isAssignableFrom(type) && value instanceof List) {
            Type itemType = Object.class;
            if (generic instanceof ParameterizedType) {
                itemType = ((ParameterizedType) generic).getActualTypeArguments()[0];
            }
            List<Object> out = new ArrayList<>();
            for (Object item : (List<?>) value) {
                out.add(convert(item, rawClass(itemType), itemType));
            }
            return out;
        }
        if (value instanceof Map) {
            return mapToBean((Map<?, ?>) value, type);
        }
        throw new IllegalArgumentException("Could not deserialize object. Can't convert object of type "
                + value.getClass().getName() + " to type " + type.getName());
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        return Object.class;
    }

    private static Object convertNumber(Number n, Class<?> type) {
        if (type == long.class || type == Long.class) {
            return n.longValue();
        } else if (type == int.class || type == Integer.class) {
            return n.intValue();
        } else if (type == double.class || type == Double.class) {
            return n.doubleValue();
        } else if (type == float.class || type == Float.class) {
            return n.floatValue();
        } else if (type == short.class || type == Short.class) {
            return n.shortValue();
        } else if (type == byte.class || type == Byte.class) {
            return n.byteValue();
        }
        return n;
    }

    private static Object mapToBean(Map<?, ?> fields, Class<?> type) {
        Object bean;
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("Could not deserialize object. Class " + type.getName() + " does not define a no-argument constructor.");
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not deserialize object. " + e, e);
        }
        for (Map.Entry<?, ?> e : fields.entrySet()) {
            String property = (String) e.getKey();
            try {
                if (!setBySetter(bean, property, e.getValue())) {
                    setByField(bean, property, e.getValue());
                }
            } catch (ReflectiveOperationException ex) {
                throw new IllegalArgumentException("Could not deserialize object. " + ex, ex);
            }
        }
        return bean;
    }

    private static boolean setBySetter(Object bean, String property, Object value) throws ReflectiveOperationException {
        String setter = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
        for (Method method : bean.getClass().getMethods()) {
            if (method.getName().equals(setter) && method.getParameterCount() == 1 && !Modifier.isStatic(method.getModifiers())) {
                method.invoke(bean, convert(value, method.getParameterTypes()[0], method.getGenericParameterTypes()[0]));
                return true;
            }
        }
        return false;
    }

    private static void setByField(Object bean, String property, Object value) throws ReflectiveOperationException {
        for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Field field;
            try {
                field = c.getDeclaredField(property);
            } catch (NoSuchFieldException e) {
                continue;
            }
            if (Modifier.isStatic(field.getModifiers())) {
                return;
            }
            field.setAccessible(true);
            field.set(bean, convert(value, field.getType(), field.getGenericType()));
            return;
        }
        // Fields the class does not know are ignored, as the real mapper does (with a warning).
    }
}
