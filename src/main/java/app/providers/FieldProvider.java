/*
 * Hands out objects held in fields of a source object through the Provider interface. Kinds 0 to 3
 * cast the source to y_2 and return one of its four fields after a non-null check. Any other kind
 * treats the source as an e_2 and delegates to its get().
 */
package app.providers;

import bh.e_2;

import com.google.firebase.messaging.y_2;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import app.util6.h_2;

import tg.d_2;

public final class FieldProvider implements Provider {
    public final int kind;
    /**
     * Must be a y_2 for kinds 0 to 3 and an e_2 for any other kind, or the cast in get() throws
     * ClassCastException.
     */
    public final Object source;

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                h_2 fieldA = (h_2) ((y_2) this.source).a_4;
                Preconditions.checkNotNullFromProvides(fieldA);
                return fieldA;
            case 1:
                d_2 fieldB = (d_2) ((y_2) this.source).b_3;
                Preconditions.checkNotNullFromProvides(fieldB);
                return fieldB;
            case 2:
                sg.b fieldC = (sg.b) ((y_2) this.source).c;
                Preconditions.checkNotNullFromProvides(fieldC);
                return fieldC;
            case 3:
                sg.b fieldD = (sg.b) ((y_2) this.source).d;
                Preconditions.checkNotNullFromProvides(fieldD);
                return fieldD;
            default:
                // Unlike the other branches, this result is returned without a non-null check.
                return ((e_2) this.source).get();
        }
    }

    public FieldProvider(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }
}
