/*
 * Holds a reflective Type in canonical form together with its raw class, so tokens for equal types
 * compare equal and share a hash. The constructor computes the hash once from the canonical type.
 * A null type fails at construction through requireNonNull.
 */
package reflect.typetoken;

import types.TypeUtils;

import java.lang.reflect.Type;
import java.util.Objects;

public final class TypeToken {
    public final int hash;
    public final Type type;
    public final Class rawType;

    public TypeToken(Type type) {
        //noinspection ConstantConditions
        this.type = TypeUtils.canonicalize(Objects.requireNonNull(type));
        this.rawType = TypeUtils.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        // Equality goes through TypeUtils.typesEqual rather than Type.equals, so tokens built from
        // different Type implementations can still match.
        return o instanceof TypeToken
                && TypeUtils.typesEqual(type, ((TypeToken) o).type);
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final String toString() {
        return TypeUtils.typeToString(type);
    }
}
