/*
 * Builds a TLS socket factory together with its X509TrustManager from optional inputs: a BKS
 * client key store with its password, trusted X.509 certificate streams, or an explicit trust
 * manager. Every public overload funnels into getSslSocketFactoryBase, which prepares key managers
 * and trust managers, picks one X509TrustManager and initialises an SSLContext with them. With
 * neither a trust manager nor certificates, it falls back to UnSafeTrustManager, which defers to
 * the platform default trust manager.
 */
package com.tornenia.snetwork.net

import java.io.IOException
import java.io.InputStream
import java.security.KeyStore
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManager
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object HttpsUtil {

    /**
     * Every check is forwarded to the platform trust manager, which is looked up lazily on first
     * use, so a lookup failure surfaces as IllegalStateException from that first check.
     */
    var UnSafeTrustManager: X509TrustManager = object : X509TrustManager {
        private val delegate: X509TrustManager by lazy { platformTrustManager() }

        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
            delegate.checkClientTrusted(chain, authType)
        }

        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
            delegate.checkServerTrusted(chain, authType)
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return delegate.acceptedIssuers
        }
    }

    /**
     * Defers hostname checks to the default HttpsURLConnection verifier.
     */
    var UnSafeHostnameVerifier: HostnameVerifier = HostnameVerifier { hostname, session ->
        HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }

    /**
     * Initialising the factory with a null KeyStore loads the system default trust anchors.
     */
    private fun platformTrustManager(): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        return chooseTrustManager(factory.trustManagers)
            ?: throw IllegalStateException("No X509TrustManager available")
    }

    /**
     * Returns the first X509TrustManager in array order, skipping nulls and other types, or null
     * if there is none.
     */
    private fun chooseTrustManager(trustManagers: Array<TrustManager?>): X509TrustManager? {
        for (trustManager in trustManagers) {
            if (trustManager is X509TrustManager) {
                return trustManager
            }
        }
        return null
    }

    private fun getSslSocketFactoryBase(
        trustManager: X509TrustManager?,
        bksFile: InputStream?,
        password: String?,
        vararg certificates: InputStream?
    ): SSLParams? {
        var sslParams: SSLParams? = null
        try {
            val keyManagers = prepareKeyManager(bksFile, password)
            val trustManagers = prepareTrustManager(*certificates)
            var x509TrustManager: X509TrustManager?
            x509TrustManager = trustManager ?: trustManagers?.let { chooseTrustManager(it) } ?: UnSafeTrustManager
            val sslContext = SSLContext.getInstance("TLS")
            // Null key managers mean no client certificate is offered.
            sslContext.init(keyManagers, arrayOf<TrustManager?>(x509TrustManager), null)
            sslParams = SSLParams(sslContext.socketFactory, x509TrustManager!!)
        } catch (e: NoSuchAlgorithmException) {
            //ignore
        } catch (e: KeyManagementException) {
            //ignore
        }
        // The result is null only when NoSuchAlgorithmException or KeyManagementException was
        // caught above.
        return sslParams
    }

    /**
     * Keeps the socket factory together with the trust manager it was built from.
     */
    class SSLParams(
        var sSLSocketFactory: SSLSocketFactory,
        var trustManager: X509TrustManager
    )

    private fun prepareKeyManager(
        bksFile: InputStream?,
        password: String?
    ): Array<KeyManager?>? {
        /**
         * Both the stream and the password are required, and any load failure is printed and
         * treated as having no key managers.
         */
        if (bksFile == null || password == null) return null
        return try {
            val clientKeyStore = KeyStore.getInstance("BKS")
            // use closes the BKS stream after loading, whether or not loading succeeds, and the
            // same password unlocks both the store and its keys.
            bksFile.use { clientKeyStore.load(it, password.toCharArray()) }
            val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            kmf.init(clientKeyStore, password.toCharArray())
            kmf.getKeyManagers()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun prepareTrustManager(vararg certificates: InputStream?): Array<TrustManager?>? {
        // Returning null for no certificates sends getSslSocketFactoryBase on to its fallback
        // trust manager.
        if (certificates.isEmpty()) return null
        return try {
            val certificateFactory = CertificateFactory.getInstance("X.509")
            // creating an empty key store
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            keyStore.load(null)
            for (i in certificates.indices) {
                // Each certificate is stored under its index as the alias, so three streams become
                // entries 0, 1 and 2.
                keyStore.setCertificateEntry(i.toString(), certificateFactory.generateCertificate(certificates[i]))
                certificates[i]?.let {
                    try {
                        it.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            // creating default trust manager
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // The resulting managers trust the certificates in this key store, not the system
            // anchors.
            trustManagerFactory.init(keyStore)
            trustManagerFactory.getTrustManagers()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            // Closes every stream even when parsing threw part way through, and only prints any
            // IOException.
            for (certificate in certificates) {
                try {
                    certificate?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * With no inputs, the result uses UnSafeTrustManager and no client key.
     */
    fun getSslSocketFactory(): SSLParams? {
        return getSslSocketFactoryBase(null, null, null)
    }

    /**
     * An explicit trustManager is used directly, and bksFile with password adds a client key.
     */
    fun getSslSocketFactory(
        bksFile: InputStream?,
        password: String?,
        trustManager: X509TrustManager?
    ): SSLParams? {
        return getSslSocketFactoryBase(trustManager, bksFile, password)
    }

    fun getSslSocketFactory(
        bksFile: InputStream?,
        password: String?,
        vararg certificates: InputStream?
    ): SSLParams? {
        return getSslSocketFactoryBase(null, bksFile, password, *certificates)
    }

    fun getSslSocketFactory(trustManager: X509TrustManager?): SSLParams? {
        return getSslSocketFactoryBase(trustManager, null, null)
    }

    fun getSslSocketFactory(vararg certificates: InputStream?): SSLParams? {
        return getSslSocketFactoryBase(null, null, null, *certificates)
    }

}
