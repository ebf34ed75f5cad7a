// Stand-in for ProtocolLib 4: reads and writes the fields of one kind in a packet, by index.
package com.comphenix.protocol.reflect;

import java.util.List;

public class StructureModifier<T> {
    private final List<Object> fields;
    private final Class<T> kind;

    public StructureModifier(List<Object> fields, Class<T> kind) {
        this.fields = fields;
        this.kind = kind;
    }

    public T read(int index) {
        check(index);
        return kind.cast(fields.get(index));
    }

    public StructureModifier<T> write(int index, T value) {
        check(index);
        fields.set(index, value);
        return this;
    }

    public int size() {
        return fields.size();
    }

    private void check(int index) {
        if (index < 0 || index >= fields.size()) {
            throw new IllegalArgumentException("No field with type " + kind.getName() + " exists at index " + index);
        }
    }
}
