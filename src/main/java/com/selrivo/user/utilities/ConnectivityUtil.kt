/*
 * Classifies the current network as a readable label and tests whether the active network is
 * connected. Both paths take the ConnectivityManager from AppController's application context.
 * Both also branch on API level, because the active network is a Network from API 23 and a
 * NetworkInfo below it. The remaining public functions delegate unchanged to these two.
 */
package com.selrivo.user.utilities

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.telephony.TelephonyManager

import com.selrivo.user.app.AppController

import kotlin.jvm.JvmStatic

object ConnectivityUtil {
        @JvmStatic
        fun getConnectionType(): String {
            // If no capabilities are obtained on either path, the result is "Unknown".
            var networkCapabilities: NetworkCapabilities? = null
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                val connectivityManager = getConnectivityManager()
                // Below API 23 there is no activeNetwork property, so the method scans allNetworks
                // instead. The chosen network's capabilities feed the same classification as the
                // newer path.
                for (network in getConnectivityManager().allNetworks) {
                    // Stop at the first network that reports capabilities
                    if (networkCapabilities != null) {
                        break
                    }
                    // Get the capabilities of the network
                    networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                    // Check for Wi-Fi, cellular or ethernet capabilities
                    if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
                        || networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
                        ||
                        networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
                    ) {
                        break
                    }
                }
            } else {
                // Retrieve the active network
                val network = getActiveNetwork()
                if (network != null) {
                    // Any exception here leaves the capabilities null, which ends in "Unknown".
                    try {
                        // Get the capabilities of the active network
                        networkCapabilities = getConnectivityManager().getNetworkCapabilities(network as Network?)
                    } catch (e: Exception) {
                    }
                }
            }

            if(networkCapabilities!=null) {
                // The order of the checks matters: a network reporting both Wi-Fi and cellular
                // transports is labelled "Wi-Fi", and ethernet is checked only after both.
                return when {
                    networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_WIFI
                    ) -> "Wi-Fi"

                    networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR
                    ) -> {
                        // Get the TelephonyManager to retrieve network type (2G, 3G, 4G, 5G)
                        if (AppController.getAppContext().packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                            val telephonyManager =
                                AppController.getAppContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

                            // Reading the network type may need a runtime permission
                            val networkType: Int = try {
                                telephonyManager.networkType
                            } catch (e: SecurityException) {
                                // Permission not granted
                                return "Cellular"
                            }

                            // Example: NETWORK_TYPE_LTE returns "4G". Any type not listed, such as
                            // an unknown one, falls through to "Cellular".
                            when (networkType) {
                                TelephonyManager.NETWORK_TYPE_EDGE,
                                TelephonyManager.NETWORK_TYPE_GPRS,
                                TelephonyManager.NETWORK_TYPE_IDEN,
                                TelephonyManager.NETWORK_TYPE_CDMA,
                                TelephonyManager.NETWORK_TYPE_1xRTT -> return "2G"

                                TelephonyManager.NETWORK_TYPE_UMTS,
                                TelephonyManager.NETWORK_TYPE_HSDPA,
                                TelephonyManager.NETWORK_TYPE_HSPA,
                                TelephonyManager.NETWORK_TYPE_HSUPA,
                                TelephonyManager.NETWORK_TYPE_EVDO_0,
                                TelephonyManager.NETWORK_TYPE_EVDO_A,
                                TelephonyManager.NETWORK_TYPE_EVDO_B,
                                TelephonyManager.NETWORK_TYPE_EHRPD,
                                TelephonyManager.NETWORK_TYPE_HSPAP -> return "3G"

                                TelephonyManager.NETWORK_TYPE_LTE,
                                TelephonyManager.NETWORK_TYPE_IWLAN -> return "4G"

                                TelephonyManager.NETWORK_TYPE_NR -> return "5G"
                            }
                        }

                        return "Cellular"
                    }

                    networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_ETHERNET
                    ) -> "Ethernet"

                    else -> "Unknown"
                }
            }
            // Reached only when no capabilities were obtained.
            return "Unknown"
        }



        /**
         * A new lookup on every call, with no cached instance; each helper here calls this again.
         */
        fun getConnectivityManager(): ConnectivityManager{
            return AppController.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        }

        /**
         * The return type is Any? because the value is a Network from API 23 and a NetworkInfo
         * below it. It is null when no network is active.
         */
        fun getActiveNetwork(): Any? {
            val connectivityManager = getConnectivityManager()
            var network: Any? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                network = connectivityManager.activeNetwork
            } else {
                network = connectivityManager.activeNetworkInfo
            }
            return network
        }


        @JvmStatic
        fun isActiveNetworkConnected(): Boolean {
            // The runtime type of the value decides which test applies.
            var network = getActiveNetwork()
            if(network != null){
                if(network is Network){
                    var networkCapabilities: NetworkCapabilities? = null
                    // A failing capabilities lookup is treated as not connected.
                    try {
                        networkCapabilities = getConnectivityManager().getNetworkCapabilities(network)
                    }catch(windowsLeaked:Exception){

                    }
                    // Only the transport type is tested, and no capability flags are read. A
                    // network with capabilities but none of these three transports gives false.
                    if (networkCapabilities!=null &&
                        (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
                                || networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
                                || networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true)
                    ) {
                        return true
                    }
                }else if(network is NetworkInfo){
                    // Below API 23 the result is NetworkInfo's own connected state.
                    return network.isConnected
                }
            }
            return false
        }

        /** The same check as isActiveNetworkConnected, under the names the screens call. */
        @JvmStatic
        fun isConnected(): Boolean = isActiveNetworkConnected()

        /**
         * Also delegates to isActiveNetworkConnected, so it gives the same transport-based answer
         * under another name.
         */
        @JvmStatic
        fun isInternetAvailable(): Boolean = isActiveNetworkConnected()

        /** The same as getConnectionType, under the name the metrics callers use. */
        @JvmStatic
        fun getNetworkType(): String = getConnectionType()
}
