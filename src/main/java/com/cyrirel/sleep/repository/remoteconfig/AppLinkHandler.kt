/*
 * Receives app link data once it has been fetched.
 */
package com.cyrirel.sleep.repository.remoteconfig

import com.facebook.applinks.AppLinkData

interface AppLinkHandler {

    fun handleAppLink(appLink: AppLinkData)

}
