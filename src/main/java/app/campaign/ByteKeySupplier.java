/*
 * Lazily yields one of five decoded values from KeystoreManager, chosen by the type code given at
 * construction. Types 0, 2 and 3, and any other code, each decode a single encoded array through
 * xorDecode. Type 1 XOR-decodes three chunks with the shared 8-byte mask, then passes each decoded
 * chunk and the whole list through further helpers before returning. Before each decode, owner is
 * only null-checked with getClass.
 */
package app.campaign;

import java.util.ArrayList;

import app.security.ui.SwitchLambda;

import kotlin.jvm.functions.Function0;

public final class ByteKeySupplier implements Function0 {
    public final int type;
    public final KeystoreManager owner;

    public ByteKeySupplier(KeystoreManager keystoreManager, int type) {
        this.type = type;
        this.owner = keystoreManager;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                byte[] kA = KeystoreManager.encodedKeyA;
                // Throws NullPointerException if the supplier was built with a null owner, even
                // though the decode itself is static.
                owner.getClass();
                return KeystoreManager.xorDecode(kA);
            }
            case 1: {
                owner.getClass();
                byte[][] chunks = KeystoreManager.encodedChunks;
                // Sized for exactly three chunks, and the loop reads only indices 0 to 2.
                // encodedChunks must therefore hold at least three entries, or an
                // ArrayIndexOutOfBoundsException is thrown.
                ArrayList<byte[]> list = new ArrayList<>(3);
                // XOR each chunk with the repeating 8-byte mask
                for (int i = 0; i < 3; i++) {
                    byte[] chunk = chunks[i];
                    int length = chunk.length;
                    byte[] decoded = new byte[length];
                    for (int j = 0; j < length; j++) {
                        // j % 8 wraps the mask index. For example, byte 10 of a chunk uses mask
                        // byte 2, so chunks of any length work with the 8-byte mask.
                        decoded[j] = (byte) (chunk[j] ^ KeystoreManager.xorMask[j % 8]);
                    }
                    list.add(decoded);
                }
                ArrayList list1 = new ArrayList<>(oo.p_2.M(list, 10));
                for (byte[] decoded : list) {
                    list1.add(oo.m_2.X(decoded, "", new SwitchLambda(15), 30));
                }
                return oo.n_2.i0(list1, "", null, null, null, 62);
            }
            case 2: {
                byte[] kB = KeystoreManager.encodedKeyB;
                owner.getClass();
                return KeystoreManager.xorDecode(kB);
            }
            case 3: {
                byte[] kC = KeystoreManager.encodedKeyC;
                owner.getClass();
                return KeystoreManager.xorDecode(kC);
            }
            // Every type code other than 0 to 3 lands here, so an unexpected code returns the
            // fourth key rather than failing.
            default: {
                byte[] kD = KeystoreManager.encodedKeyD;
                owner.getClass();
                return KeystoreManager.xorDecode(kD);
            }
        }
    }
}
