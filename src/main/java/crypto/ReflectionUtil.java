package crypto;

import java.lang.reflect.Field;

public final class ReflectionUtil {
    /** Finds the name of an int constant of clazz with the given value and name prefix, or defaultName if none matches. */
    public static String findConstantName(Class clazz, final String prefix, final int value, final String defaultName) {
        String resultString = "";
        try {
            for (Field field : clazz.getDeclaredFields()) {
                if (!field.getType().equals(int.class)) {
                    continue;
                }
                // getInt(null) works only on accessible static fields. Any other int field throws,
                // which ends the search with defaultName plus the exception text.
                int fieldValue = field.getInt(null);
                String fieldName = field.getName();
                // The first match in getDeclaredFields order wins, and that order is unspecified.
                if (fieldValue == value && fieldName.startsWith(prefix)) {
                    resultString = fieldName;
                    break;
                }
            }
        } catch (Exception e) {
            return defaultName + "(" + e + ")";
        }
        if (Strings.isNullOrEmpty(resultString)) {
            return defaultName;
        }
        return resultString;
    }
}
