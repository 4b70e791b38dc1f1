/*
 * Keeps the application and builds a ComponentManager whose context is assigned to that
 * application during construction.
 */
package app.common

import app.core.ComponentManager
import ee.evralor.security.MainApplication

class AppComponent(context: MainApplication) : Marker {
    val context: MainApplication
    val service: ComponentManager

    init {
        this.context = context
        val instance = ComponentManager.Companion
        this.service = ComponentManager()
        this.service.context = this.context
    }
}
