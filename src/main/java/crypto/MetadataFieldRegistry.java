/*
 * Builds, when the class loads, a static map from field name to metadata field out of the
 * StandardFields, TypeFields and ContentFields constants, then answers lookups by name.
 * Registration throws IllegalArgumentException on a second field with a name already used. Inside
 * the static block that fails class initialization, so every registered name must be unique across
 * all three groups.
 */
package crypto;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of the known metadata fields, keyed by field name.
 */
public final class MetadataFieldRegistry {

    /**
     * Written only by the static block below; getField only reads it.
     */
    private static Map fieldsByName = new HashMap();

    static {
        register(StandardFields.a);
        register(StandardFields.y);
        register(StandardFields.r);
        register(StandardFields.w);
        register(StandardFields.z);
        register(StandardFields.l);
        register(StandardFields.m);
        register(StandardFields.j);
        register(StandardFields.o);
        register(StandardFields.u);
        register(StandardFields.b);
        register(StandardFields.t);
        register(StandardFields.d);
        register(StandardFields.k);
        register(StandardFields.e);
        register(StandardFields.f);
        register(StandardFields.g);
        register(StandardFields.q);
        register(StandardFields.n);
        register(StandardFields.s);
        register(StandardFields.v);
        register(StandardFields.A);
        register(StandardFields.B);
        register(StandardFields.i);
        register(StandardFields.h);
        register(StandardFields.x);
        register(StandardFields.p);
        register(StandardFields.c);
        register(StandardFields.C);
        register(TypeFields.a);
        register(TypeFields.c);
        register(TypeFields.d);
        register(TypeFields.e);
        register(TypeFields.b);
        register(ContentFields.a);
        register(ContentFields.b);
    }

    /**
     * Returns null for any name not registered in the static block.
     */
    public static MetadataField getField(String name) {
        return (MetadataField) MetadataFieldRegistry.fieldsByName.get(name);
    }

    private static void register(MetadataField field) {
        // Names are compared as exact strings, so two names that differ only in case both
        // register.
        if(MetadataFieldRegistry.fieldsByName.containsKey(field.getFieldName())) {
            throw new IllegalArgumentException("Duplicate field name registered: " + field.getFieldName());
        }

        MetadataFieldRegistry.fieldsByName.put(field.getFieldName(), field);
    }
}
