/*
 * Reports NSD registration problems for one requested service name to NsdRegistry under the given
 * tag. A failed registration and a registration under a different name both count as failures,
 * while unregistration callbacks are ignored.
 */
package app.nsd

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

class NsdRegistrationListener(private val serviceName: String, private val tag: String) :
    NsdManager.RegistrationListener {

    override fun onRegistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
        // The error code is dropped; only the tag reaches the registry.
        NsdRegistry.handleRegistrationFailure(tag)
    }

    override fun onUnregistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {

    }

    override fun onServiceRegistered(info: NsdServiceInfo) {
        // A changed service name means the requested one could not be registered
        if (serviceName != info.serviceName) NsdRegistry.handleRegistrationFailure(tag)
    }

    override fun onServiceUnregistered(serviceInfo: NsdServiceInfo) {

    }

}
