// Stand-in for ProtocolLib 4: reads and writes a packet's fields of one kind, by index.
package com.comphenix.protocol.reflect;

import java.util.List;

public class StructureModifier<T> {
    private final List<T> fields;

    public StructureModifier(List<T> fields) {
        this.fields = fields;
    }

    public T read(int index) {
        return fields.get(index);
    }

    public StructureModifier<T> write(int index, T value) {
        fields.set(index, value);
        return this;
    }
}
