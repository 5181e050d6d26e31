/*
 * Supplies an IV that is created once and then reused. On first use, 12 random bytes are
 * RSA-encrypted with the IvKeyStore key pair and stored through EncryptedPrefs. Each process
 * decrypts the stored value and caches it in cachedIv. Creation is serialized by a lock on
 * IvKeyStore. A failed or empty decryption falls back to StaticIVProvider.a().
 */
package encryption

import android.util.Base64
import com.instabug.library.encryption.iv.StaticIVProvider
import com.instabug.library.util.InstabugSDKLogger
import kf.ErrorReporter
import rf.EncryptedPrefs
import java.io.ByteArrayInputStream
import java.security.KeyStore
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.CipherInputStream

public object EncryptionIv {

    lateinit var cachedIv: ByteArray

    @JvmStatic
    fun getIv(): ByteArray {
        if (!::cachedIv.isInitialized) {
            if (EncryptedPrefs.getEncryptedIv().isEmpty()) {
                //synchronized with IvKeyStore
                //so that one thread initializes and the others
                //wait using the synchronized to use the initialized instance.
                synchronized(IvKeyStore) {
                    // Checked again under the lock because another thread may have stored an IV
                    // while this one waited, and generating a new one would overwrite it.
                    if (EncryptedPrefs.getEncryptedIv().isNotEmpty()) return@synchronized
                    val keyStore = IvKeyStore.keyStore
                    // Create RSA keys if they don't exist.
                    if (keyStore != null && !keyStore.containsAlias("iv_rsa_keys")) {
                        IvKeyStore.createKeys()
                    }

                    // The raw IV is twelve SecureRandom bytes. Only the output of
                    // IvKeyStore.encrypt is persisted, or an empty string when that returns null.
                    val iv = ByteArray(12)
                    val secureRandom = SecureRandom()
                    secureRandom.nextBytes(iv)
                    val encryptedIv = IvKeyStore.encrypt(iv) ?: ""
                    // Store encryptedIv in preferences.
                    EncryptedPrefs.editor?.apply {
                        putString("ib_encryption_iv",
                            encryptedIv)
                        apply()
                    }
                }
            }
            // Read the stored encrypted IV from preferences.
            val encryptedIv = EncryptedPrefs.getEncryptedIv()
            // Decrypt encryptedIv using keystore. If it is not present, use StaticIvProvider.
            val keyStore = IvKeyStore.keyStore
            var decryptedIvWithException: ByteArray? = null

            if (keyStore != null) {
                try {
                    val encrypted = Base64.decode(encryptedIv, Base64.DEFAULT)
                    // If the alias is missing, getEntry returns null and the cast throws. The
                    // catch below then handles it, and the result stays null.
                    val privateKeyEntry = keyStore.getEntry("iv_rsa_keys",
                        null) as KeyStore.PrivateKeyEntry
                    val input = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                    input.init(Cipher.DECRYPT_MODE, privateKeyEntry.privateKey)
                    val cinput = CipherInputStream(ByteArrayInputStream(encrypted),
                        input)

                    // Bytes are read one at a time into a list and then copied into an array. The
                    // result's length therefore matches the decrypted data rather than being fixed
                    // at twelve.
                    val values = ArrayList<Byte>()
                    var nextByte: Int
                    while ((cinput.read().also { nextByte = it }) != -1) {
                        values.add(nextByte.toByte())
                    }

                    decryptedIvWithException = ByteArray(values.size)
                    for (i in decryptedIvWithException.indices) {
                        decryptedIvWithException[i] = values[i]
                    }
                } catch (e: Exception) {
                    InstabugSDKLogger.e("Post18KeyGenerator", "Error while decrypting encryption IV using RSA", e)
                    ErrorReporter.reportError(e, "Error while decrypting encryption IV using RSA")
                } catch (e: OutOfMemoryError) {
                    InstabugSDKLogger.e("Post18KeyGenerator", "OOM while decrypting IV using RSA", e)
                    ErrorReporter.reportError(e, "OOM while decrypting encryption IV using RSA")
                }
            }
            // For example, a null keystore skips decryption, so the result stays null and the
            // fallback is used. An empty decrypted array also falls back.
            cachedIv = if (decryptedIvWithException != null && decryptedIvWithException.isNotEmpty())
                decryptedIvWithException
            else
                StaticIVProvider.a()
        }
        return cachedIv
    }
}
