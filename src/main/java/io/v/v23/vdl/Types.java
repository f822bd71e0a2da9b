package io.v.v23.vdl;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Builds VDL types from Java classes.
 */
public final class Types {
    private Types() {}

    /**
     * The name comes from the class's {@code @GeneratedFromVdl}, and the field names from its
     * fields' {@code @GeneratedFromVdl}, ordered by index.
     */
    public static VdlType getVdlTypeFromReflect(Class<?> cls) {
        GeneratedFromVdl typeAnnotation = cls.getAnnotation(GeneratedFromVdl.class);
        String name = typeAnnotation != null ? typeAnnotation.name() : cls.getName();
        SortedMap<Integer, String> fields = new TreeMap<Integer, String>();
        for (Field field : cls.getDeclaredFields()) {
            GeneratedFromVdl fieldAnnotation = field.getAnnotation(GeneratedFromVdl.class);
            if (fieldAnnotation != null) {
                fields.put(fieldAnnotation.index(), fieldAnnotation.name());
            }
        }
        return new VdlType(name, new ArrayList<String>(fields.values()));
    }
}
